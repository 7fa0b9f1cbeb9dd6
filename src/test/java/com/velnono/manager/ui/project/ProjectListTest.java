/*
 * Covers the project tab and the screens around it against the local test server: the tab's list
 * with its login redirect, paging and search; project creation from validation through pickers and
 * uploads to the pay offer; and detail editing. It also covers file download, opening and removal
 * through the shadowed DownloadManager, and the home case and company lists recovering from failed
 * pages. Pickers and item dialogs are driven by walking the latest dialog's views. Rows added to
 * the static Store.cases and Store.companies are tracked in added and removed after each test, so
 * they do not leak into later tests.
 */
package com.velnono.manager.ui.project;

import static com.velnono.manager.TestSupport.await;
import static com.velnono.manager.TestSupport.click;
import static com.velnono.manager.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.velnono.manager.R;
import com.velnono.manager.TestSupport;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.main.MobileLoginActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.velnono.manager.ui.mine.ProjectPayActivity;
import com.velnono.manager.ui.mine.event.EventSearchKey1;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import server.Faults;
import server.Store;

/** The project tab's list, creating a project (then the pay screen), its information and files. */
@RunWith(RobolectricTestRunner.class)
public class ProjectListTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /**
     * The view must be a TextView; setText fills it as if typed.
     */
    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** Sets the options picker's columns and confirms. */
    private static void pick(int... values) {
        // Gathers the views under the dialog breadth-first: the list grows while it is walked, so
        // an index loop visits each added child in turn.
        List<View> all = new ArrayList<>(Collections.singletonList(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i) instanceof ViewGroup) for (int c = 0; c < ((ViewGroup) all.get(i)).getChildCount(); c++) all.add(((ViewGroup) all.get(i)).getChildAt(c));
        }
        int k = 0;
        // NumberPickers take values in the order they were found, so values needs an entry for
        // each picker or values[k++] runs out. For example, pick(3, 2, 1) on the layout picker
        // yields 3室2厅1卫 in the create test.
        for (View v : all) if (v instanceof NumberPicker) ((NumberPicker) v).setValue(values[k++]);
        // All values are set before any button is clicked; each Button found in the dialog is
        // clicked.
        for (View v : all) if (v instanceof Button) click(v);
    }

    /** Taps the ItemDialog entry that reads s. */
    private static void choose(String s) {
        LinearLayout items = ShadowDialog.getLatestDialog().findViewById(R.id.ll_items);
        // Compares exact text and clicks every match; each child of ll_items must be a TextView.
        for (int i = 0; i < items.getChildCount(); i++) if (((TextView) items.getChildAt(i)).getText().toString().equals(s)) click(items.getChildAt(i));
    }

    @Test
    public void listsPagesSearchesAndOpensMyProjects() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProjectFragment tab = new ProjectFragment();
        // The tab is hosted in a bare FragmentActivity and added with commitNow, so its views
        // exist right away.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Logged out, the tab shows the empty view.
        assertEquals(View.VISIBLE, a.findViewById(R.id.empty_view).getVisibility()); // not logged in: nothing asked
        click(a.findViewById(R.id.tv_create));
        assertEquals(MobileLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // After login the same tab, not rebuilt, opens the create screen.
        TestSupport.login();
        click(a.findViewById(R.id.tv_create));
        assertEquals(ProjectCreateActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // %02d pads the numbers, so the names run from 新居01号 to 新居11号 and the search "新居07" below
        // matches only 新居07号.
        for (int i = 1; i <= 11; i++) TestSupport.project("name", String.format("新居%02d号", i));
        click(a.findViewById(R.id.tv_search));
        // The search tap with an empty field loads the list; pages checks the 11 rows across more
        // than one page.
        TestSupport.pages(tab.mRecyclerView, tab.refreshLayout, 11);

        type(a, R.id.et_search, "新居07");
        click(a.findViewById(R.id.tv_search));
        await(() -> TestSupport.rows(tab.mRecyclerView) == 1);
        TestSupport.row(tab.mRecyclerView, 0).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(ProjectInfoActivity.class.getName(), open.getComponent().getClassName());
        // The row passes its name as data_title and a positive server id as data_id.
        assertEquals("新居07号", open.getStringExtra("data_title"));
        assertTrue(open.getIntExtra("data_id", 0) > 0);
    }

    @Test
    public void createsAProjectThenOffersThePayScreen() throws Exception {
        TestSupport.login();
        ProjectCreateActivity a = Robolectric.buildActivity(ProjectCreateActivity.class).setup().get();
        // The style options come from the server; filling starts once all 6 are in.
        await(() -> a.styles.size() == 6);
        type(a, R.id.et_case_name, "新居");
        click(a.findViewById(R.id.ll_apply));
        // "新居" has 2 characters, under the 3 to 8 allowed; "滨江新居" has 4 and passes.
        assertEquals("项目名称最少3字最多8字", ShadowToast.getTextOfLatestToast());

        type(a, R.id.et_case_name, "滨江新居");
        type(a, R.id.et_address_detail, "3栋1201");
        click(a.findViewById(R.id.tv_style));
        choose("北欧");
        click(a.findViewById(R.id.tv_type));
        choose("半包");
        click(a.findViewById(R.id.tv_hx));
        pick(3, 2, 1);
        click(a.findViewById(R.id.tv_address));
        pick(2, 0);
        // 10001 adds the plan image, which uploads asynchronously into imgStrs; 10002 adds picked
        // file paths to adapter_file at once.
        a.onActivityResult(10001, Activity.RESULT_OK, TestSupport.picked());
        await(() -> a.imgStrs.size() == 1);
        a.onActivityResult(10002, Activity.RESULT_OK, new Intent().putStringArrayListExtra("paths", new ArrayList<>(Collections.singletonList("/sdcard/a.pdf"))));
        assertEquals(1, a.adapter_file.getData().size());
        click(a.findViewById(R.id.ll_apply));
        // The MaterialDialog appears after the create call returns, and by then the project is in
        // Store.
        await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        Map<String, Object> p;
        synchronized (Store.class) {
            p = Store.find(new ArrayList<>(Store.projects.values()), "name", "滨江新居");
            // Store keeps the layout under the key huoseType.
            assertEquals("[北欧, 半包, 3室2厅1卫, 广东省广州市, 3栋1201]", "[" + p.get("style") + ", " + p.get("type") + ", "
                    + p.get("huoseType") + ", " + p.get("address") + ", " + p.get("houseNumber") + "]");
            // The stored plan image is the URL the upload returned.
            assertEquals(a.imgStrs.get(0), p.get("planImage"));
        }

        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Intent pay = shadowOf(a).getNextStartedActivity();
        // Confirming starts the pay screen with the new project's id and finishes the create
        // screen.
        assertEquals(p.get("id"), pay.getIntExtra("data_id", 0));
        assertTrue(a.isFinishing());
        // Points cost money x rate; a new user has none, so the project stays unpaid.
        ProjectPayActivity payScreen = Robolectric.buildActivity(ProjectPayActivity.class, pay).setup().get();
        // Points cost the fee times 10: 1980.0 × 10 = 19800.0 points; the yuan line shows the
        // original price.
        assertEquals("19800.0积分", text(payScreen, R.id.tv_money_top));
        assertEquals("￥2980.0元", text(payScreen, R.id.tv_money_yuan));
        click(payScreen.findViewById(R.id.tv_pay));
        TestSupport.awaitToast("积分不足");
        // The API itself, not just the screen, still reports the project unpaid.
        assertFalse(TestSupport.call(RetrofitUtils.mApiUrl.project_detail((Integer) p.get("id"))).data.isPaid());
    }

    @Test
    public void perfectsTheInformationInEditMode() throws Exception {
        TestSupport.login();
        int id = TestSupport.project("name", "待完善居");
        ProjectDetailActivity a = Robolectric.buildActivity(ProjectDetailActivity.class, new Intent().putExtra("data_id", id)).setup().get();
        await(() -> "待完善居".equals(text(a, R.id.et_case_name)));
        // The screen opens read-only; tv_right enables the editable fields while the project name
        // stays locked.
        assertFalse(a.findViewById(R.id.et_area).isEnabled());
        click(a.findViewById(R.id.tv_right));
        assertTrue(a.findViewById(R.id.et_area).isEnabled());
        assertFalse(a.findViewById(R.id.et_case_name).isEnabled());
        click(a.findViewById(R.id.ll_apply));
        // Style is the first empty field checked.
        assertEquals("风格不能为空", ShadowToast.getTextOfLatestToast());

        // The pickers are tried on the create screen; here their results are typed in.
        type(a, R.id.tv_style, "日式");
        type(a, R.id.tv_type, "全包");
        type(a, R.id.tv_hx, "2室1厅1卫");
        type(a, R.id.tv_address, "北京市");
        type(a, R.id.et_area, "75");
        a.onActivityResult(10001, Activity.RESULT_OK, TestSupport.picked());
        await(() -> a.imgStrs.size() == 1);
        click(a.findViewById(R.id.ll_apply));
        // On success the screen finishes; the Store then holds the typed area and the uploaded
        // image.
        await(a::isFinishing);
        synchronized (Store.class) {
            assertEquals("75", Store.projects.get(id).get("area"));
            assertEquals(a.imgStrs.get(0), Store.projects.get(id).get("planImage"));
        }
        // With these fields filled, the server reports the project perfected.
        assertTrue(TestSupport.call(RetrofitUtils.mApiUrl.project_detail(id)).data.isPerfect());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void downloadsAFileOpensItAndRemovesItInEditMode() throws Exception {
        TestSupport.login();
        int id = TestSupport.project("name", "有图纸的家");
        // Uploads a short PDF body to the test server and keeps the URL it returns.
        String url = (String) TestSupport.call(RetrofitUtils.mApiUrl.uploadToOOS(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "plan.pdf", RequestBody.create(MediaType.parse("application/pdf"), "%PDF-1.4")).build())).data;
        synchronized (Store.class) {
            Map<String, Object> f = new HashMap<>();
            f.put("id", id + 100000);
            f.put("file", url);
            f.put("fileName", "plan.pdf");
            ((List<Object>) Store.projects.get(id).get("fileList")).add(f);
        }
        ProjectDetailActivity a = Robolectric.buildActivity(ProjectDetailActivity.class, new Intent().putExtra("data_id", id)).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_file);
        await(() -> rv.getAdapter().getItemCount() == 1);
        rv.layout(0, 0, 1080, 1920);
        // The shadowed DownloadManager records requests but fetches nothing; the test sets their
        // status, and writes the file, itself.
        ShadowDownloadManager dm = shadowOf((DownloadManager) a.getSystemService(Activity.DOWNLOAD_SERVICE));

        // A failed download: the manifest's receiver reports it.
        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_download));
        // downloadId holds the id of the latest request, whose URI is the file's URL.
        assertEquals(url, shadowOf(dm.getRequest(a.downloadId)).getUri().toString());
        shadowOf(dm.getRequest(a.downloadId)).setStatus(DownloadManager.STATUS_FAILED);
        // complete sends the completion broadcast that the manifest's receiver handles.
        complete(a);
        assertEquals("下载失败，请重试!", ShadowToast.getTextOfLatestToast());

        // The system fetches the file into Downloads; the screen opens it.
        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_download));
        File target = new File(shadowOf(dm.getRequest(a.downloadId)).getDestination().getPath());
        // The parent directory may not exist yet, and Files.copy fails if the target file already
        // exists.
        target.getParentFile().mkdirs();
        try (InputStream in = new URL(url).openStream()) {
            Files.copy(in, target.toPath());
        }
        shadowOf(dm.getRequest(a.downloadId)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        complete(a);
        // A successful download starts an ACTION_VIEW intent on the downloaded file.
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(target.getAbsolutePath(), view.getData().getPath());
        // The saved file takes its name from fileName.
        assertEquals("plan.pdf", target.getName());

        // Only in edit mode can a file be removed: one picked here just leaves the list, the server's goes there too.
        assertEquals(View.GONE, rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).getVisibility());
        click(a.findViewById(R.id.tv_right));
        // A file picked here joins the list as row 1 without reaching the server.
        a.onActivityResult(10002, Activity.RESULT_OK, new Intent().putStringArrayListExtra("paths", new ArrayList<>(Collections.singletonList("/sdcard/new.pdf"))));
        click(TestSupport.row(rv, 1).findViewById(R.id.iv_delete));
        // Removing the picked file drops its row at once.
        assertEquals(1, TestSupport.rows(rv));
        View delete = TestSupport.row(rv, 0).findViewById(R.id.iv_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        click(delete);
        // Removing the server's file is asynchronous, so it is awaited and then checked in Store.
        await(() -> TestSupport.rows(rv) == 0);
        synchronized (Store.class) {
            assertTrue(((List<?>) Store.projects.get(id).get("fileList")).isEmpty());
        }
    }

    private static void complete(ProjectDetailActivity a) {
        // The broadcast carries downloadId so the receiver can match it to the request.
        a.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, a.downloadId));
        await(() -> true);
    }

    /**
     * Store entries this test adds; tearDown takes them out of the static lists so later tests see
     * the Store as before.
     */
    private final List<Map<String, Object>> added = new ArrayList<>();

    @After
    public void tearDown() {
        synchronized (Store.class) {
            Store.cases.removeAll(added);
            Store.companies.removeAll(added);
        }
    }

    /** A home list whose first page fails: a search builds it; a failed next page comes on the next pull up. */
    private static void retries(Fragment f, String route, int type, int total) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Faults.refused refuses the route while the fragment is added, so its first page fails.
        Faults.refused(route, () -> a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow());
        // A search with an empty key and the list's type builds the list again.
        EventBus.getDefault().post(new EventSearchKey1(type, ""));
        RecyclerView rv = f.getView().findViewById(R.id.recyclerview);
        RefreshLayout layout = f.getView().findViewById(R.id.refreshLayout);
        // The first page holds 10 rows.
        await(() -> TestSupport.rows(rv) == 10);
        // The next page is refused during this pull up; the following pull up asks for it again.
        Faults.refused(route, () -> TestSupport.loadMore(layout));
        TestSupport.loadMore(layout);
        // total counts the rows of both pages.
        await(() -> TestSupport.rows(rv) == total);
    }

    @Test
    public void homeCaseAndCompanyListsBuildOnASearchAfterAFailedFirstPageAndAskAgainForAFailedPage() {
        synchronized (Store.class) {
            for (int i = 0; i < 9; i++) {
                Map<String, Object> c = new HashMap<>(), co = new HashMap<>();
                // Nine cases and nine companies with ids from 9300; together with entries already
                // in Store they make 12 cases and 11 companies.
                c.put("id", 9300 + i);
                c.put("type", 0);
                c.put("name", "案例" + i);
                co.put("id", 9300 + i);
                co.put("status", 2);
                co.put("conpanyName", "公司" + i);
                co.put("phone", "");
                Store.cases.add(c);
                Store.companies.add(co);
                added.addAll(Arrays.asList(c, co));
            }
        }
        // Type 1 builds the case list and type 0 the company list.
        retries(new CaseListFragment(), "app/cyCase/getPageList", 1, 12);
        retries(new CompanyListFragment(), "app/cyCompany/getPageList", 0, 11);
    }
}
