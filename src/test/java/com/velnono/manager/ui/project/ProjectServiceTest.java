/*
 * Robolectric tests for the project rating list and the after-sales screens, run against the
 * server started before each test. Ratings and service requests are made through the screens or
 * posted straight through RetrofitUtils.mApiUrl, then read back both from Store and from the rows
 * of the lists. Two private checks are shared: assertRow checks the first row's text and its
 * single photo, and assertOwnPhotos checks two rows, refreshes, and checks them again after they
 * are bound a second time. The last two tests cover paging over eleven ratings and a list opened
 * through openRefused on its own route.
 */
package com.velnono.manager.ui.project;

import static com.velnono.manager.TestSupport.awaitToast;
import static com.velnono.manager.TestSupport.open;
import static com.velnono.manager.TestSupport.picked;
import static com.velnono.manager.TestSupport.row;
import static com.velnono.manager.ui.project.ProjectMaterialTest.awaitRows;
import static com.velnono.manager.ui.project.ProjectMaterialTest.fromProject;
import static com.velnono.manager.ui.project.ProjectMaterialTest.last;
import static com.velnono.manager.ui.project.ProjectMaterialTest.openRefused;
import static com.velnono.manager.ui.project.ProjectMaterialTest.rebind;
import static com.velnono.manager.ui.project.ProjectMaterialTest.paidProject;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.velnono.manager.R;
import com.velnono.manager.TestSupport;
import com.velnono.manager.network.RetrofitUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MultipartBody;
import server.Store;

/** Rating the project and reading the ratings; after-sales requests and their list. */
@RunWith(RobolectricTestRunner.class)
public class ProjectServiceTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /**
     * Looks only at row 0: its tv_content must equal content, and its rv_photos adapter must hold
     * exactly one item. Callers reach it right after sending one entry with picked() attached.
     */
    private static void assertRow(RecyclerView rv, String content) {
        assertEquals(content, ((TextView) row(rv, 0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals(1, ((RecyclerView) row(rv, 0).findViewById(R.id.rv_photos)).getAdapter().getItemCount());
    }

    /** Two rows, one with photos; a reload binds them into used rows. Each shows only its own photos, spaced once. */
    private static void assertOwnPhotos(RecyclerView rv, RefreshLayout layout, String withPhotos) {
        // Pass 0 checks the rows as first bound. Pass 1 first refreshes, then waits until data
        // item 0 is a different object, so the same checks run on rows bound again after the
        // reload.
        for (int pass = 0; pass < 2; pass++) {
            if (pass == 1) {
                // The old first item is kept by reference, so the wait can tell when the refresh
                // has replaced the data.
                Object first = TestSupport.data(rv).get(0);
                TestSupport.refresh(layout);
                TestSupport.await(() -> TestSupport.data(rv).get(0) != first);
            }
            for (int i = 0; i < 2; i++) {
                View r = row(rv, i);
                RecyclerView photos = r.findViewById(R.id.rv_photos);
                // A row counts as the photo row by its text alone, so the two rows must differ in
                // tv_content; the other row's photo list must be GONE.
                boolean has = withPhotos.equals(TestSupport.text(r.findViewById(R.id.tv_content)));
                assertEquals(has ? View.VISIBLE : View.GONE, photos.getVisibility());
                if (has) {
                    // Exactly one decoration, so a rebound row that adds its spacing again would
                    // fail here with a count of 2.
                    assertEquals(1, photos.getItemDecorationCount());
                }
            }
        }
    }

    @Test
    public void ratesTheProjectAndReadsTheRating() throws Exception {
        // The intent fromProject gives for tv_shfw is opened as the rating list, whose title must
        // read 滨江花园.
        ProjectEvaluateListActivity a = open(fromProject(paidProject(), R.id.tv_shfw), ProjectEvaluateListActivity.class);
        assertEquals("滨江花园", a.tv_title.getText().toString());
        awaitRows(a, 0);
        // An empty box must toast at once on the click, before anything is awaited.
        TestSupport.click(a.findViewById(R.id.tv_send));
        assertEquals("评价内容不能为空", ShadowToast.getTextOfLatestToast());
        a.et_content.setText("工期准时，做工细致");
        // A picked image is fed straight into onActivityResult with request code 10001, skipping
        // the picker, so this rating goes out with one photo.
        a.onActivityResult(10001, Activity.RESULT_OK, picked());
        TestSupport.click(a.findViewById(R.id.tv_send));
        awaitToast("评价成功");
        assertEquals("工期准时，做工细致", last(Store.evaluates).get("evaluate"));
        assertRow(awaitRows(a, 1), "工期准时，做工细致");
        // The second rating goes out without a new photo, giving the two-row case in which only
        // the first rating's row may show photos.
        a.et_content.setText("回访及时");
        TestSupport.click(a.findViewById(R.id.tv_send));
        assertOwnPhotos(awaitRows(a, 2), a.refreshLayout, "工期准时，做工细致");
    }

    @Test
    public void ratingsPageTenAtATime() {
        int id = paidProject();
        // Eleven ratings are posted directly, before the screen exists, so the list starts with
        // them all stored; pages is then given the total of 11.
        for (int i = 1; i <= 11; i++) {
            TestSupport.call(RetrofitUtils.mApiUrl.project_evaluate_add(new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("projectId", "" + id).addFormDataPart("evaluate", "评价" + i).build()));
        }
        ProjectEvaluateListActivity a = Robolectric.buildActivity(ProjectEvaluateListActivity.class, new Intent().putExtra("data_id", id)).setup().get();
        TestSupport.pages(a.mRecyclerView, a.refreshLayout, 11);
    }

    @Test
    public void requestsServiceAndListsTheRequests() throws Exception {
        int id = paidProject();
        ProjectEvaluateListActivity rating = open(fromProject(id, R.id.tv_shfw), ProjectEvaluateListActivity.class);
        // The after-sales form is reached from tv_right on the rating list.
        TestSupport.click(rating.tv_right);
        ProjectServiceAddActivity add = open(shadowOf(rating).getNextStartedActivity(), ProjectServiceAddActivity.class);
        add.et_desc.setText("卫生间漏水");
        add.onActivityResult(10001, Activity.RESULT_OK, picked());
        TestSupport.click(add.findViewById(R.id.ll_apply));
        awaitToast("添加成功");
        assertEquals("卫生间漏水", last(Store.services).get("content"));
        // After success the form is cleared, with an empty description and no images, and the
        // screen stays open for another request.
        assertEquals("", add.et_desc.getText().toString());
        assertEquals(0, add.upload.getImages().size());
        assertFalse(add.isFinishing());

        // The form's own tv_right leads to the list of requests.
        TestSupport.click(add.tv_right);
        ProjectServiceListActivity list = open(shadowOf(add).getNextStartedActivity(), ProjectServiceListActivity.class);
        assertRow(awaitRows(list, 1), "卫生间漏水");
        // A second request, without a photo, is posted directly and the list is pulled to refresh,
        // giving the two rows that assertOwnPhotos needs.
        TestSupport.call(RetrofitUtils.mApiUrl.project_service_add(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("projectId", "" + id).addFormDataPart("content", "门锁松动").build()));
        TestSupport.refresh(list.refreshLayout);
        assertOwnPhotos(awaitRows(list, 2), list.refreshLayout, "卫生间漏水");
    }

    @Test
    public void aFailedFirstLoadLoadsOnAPullAndARowWithoutTextShowsNone() {
        int id = paidProject();
        // Two requests for the project, the second with empty content.
        for (String content : new String[]{"卫生间漏水", ""}) {
            TestSupport.call(RetrofitUtils.mApiUrl.project_service_add(new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("projectId", "" + id).addFormDataPart("content", content).build()));
        }
        // The map is edited while holding the Store.class lock, the same lock Faults takes when it
        // swaps a route, so the newest request ends up with neither content nor createTime.
        synchronized (Store.class) {
            last(Store.services).put("createTime", "");
        }
        // The list opens through openRefused for its route app/cyAfterSale/getList, and the pull
        // below must still fill it with both rows.
        ProjectServiceListActivity a = openRefused(ProjectServiceListActivity.class, new Intent().putExtra("data_id", id), "app/cyAfterSale/getList");
        TestSupport.refresh(a.refreshLayout);
        View recycled = rebind(awaitRows(a, 2), 1, 0); // the newest, without text, in the older one's row
        // The two texts are joined so that one equality shows neither kept the older row's text; a
        // bind that skipped empty values would leave that text behind.
        assertEquals("", TestSupport.text(recycled.findViewById(R.id.tv_content)) + TestSupport.text(recycled.findViewById(R.id.tv_time)));
    }
}
