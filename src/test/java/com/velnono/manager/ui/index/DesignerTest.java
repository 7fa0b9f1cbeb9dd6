/*
 * Drives the designer screens under Robolectric against the test server, seeding and reading its
 * shared Store directly. The first test seeds twelve designers of one style. It then checks the
 * style tab strip, paging that tab after a refused request, an empty tab, and opening a designer's
 * detail and one of their works. The second test registers a user, files a designer application
 * through the API and sets the new Store row to status 2. It then edits the profile on the update
 * screen and checks both Store and the reloaded detail. Each designer map put into Store is also
 * kept in added, and tearDown removes those maps again.
 */
package com.velnono.manager.ui.index;

import static com.velnono.manager.TestSupport.row;
import static com.velnono.manager.TestSupport.rows;
import static com.velnono.manager.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.velnono.manager.R;
import com.velnono.manager.TestSupport;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.PhotoViewActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import okhttp3.MultipartBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Faults;
import server.Store;

/** Designers: style tabs with paged lists, a designer's detail, and editing my own profile. */
@RunWith(RobolectricTestRunner.class)
public class DesignerTest {

    /**
     * Holds the designer maps this test put into Store.designers; tearDown removes exactly these,
     * so any map added to Store must also be added here or it stays for later tests.
     */
    private final List<Map<String, Object>> added = new ArrayList<>();

    @Before
    public void setUp() {
        // The server must be running before any activity is built, since the screens load their
        // data over HTTP as soon as they are created.
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        // Store is shared with the server's request handling, so every read or change of it in
        // this file holds the Store class lock.
        synchronized (Store.class) {
            // removeAll matches with Map.equals; added holds the very maps put into Store, so each
            // one matches even after the edit changed its fields.
            Store.designers.removeAll(added);
        }
    }

    /**
     * Seeds twelve designers with status 2 and one style, which is the style of the last tab;
     * TestSupport.pages is later told to expect all 12 across the pages of that tab.
     */
    @Test
    public void designersByStyleTabsPagedAndOpenOne() {
        synchronized (Store.class) {
            for (int i = 0; i < 12; i++) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("id", 9200 + i);
                d.put("status", 2);
                d.put("nickName", "测试设计师" + i);
                d.put("style", "日式");
                added.add(d);
            }
            Store.designers.addAll(added);
        }
        DesignerActivity a = Robolectric.buildActivity(DesignerActivity.class).setup().get();
        // Seven pages are expected: the all tab at position 0 plus six styles, with the seeded
        // style at position 6.
        TestSupport.await(() -> a.viewpager.getAdapter() != null && a.viewpager.getAdapter().getCount() == 7);
        // The navigator's first child holds a content layout whose child 0 is the row of title
        // views and whose child 1 is the line indicator; the casts follow that view tree.
        ViewGroup content = (ViewGroup) ((ViewGroup) a.magic_indicator.getChildAt(0)).getChildAt(0);
        ViewGroup titles = (ViewGroup) content.getChildAt(0);
        assertTrue(content.getChildAt(1) instanceof LinePagerIndicator);
        assertEquals("全部", text(titles.getChildAt(0).findViewById(R.id.tv_name)));
        assertEquals("日式", text(titles.getChildAt(6).findViewById(R.id.tv_name)));

        TestSupport.click(titles.getChildAt(6));
        assertEquals(6, a.viewpager.getCurrentItem());
        // The selected title's name view is disabled, which is how the strip marks the current
        // tab.
        assertFalse(titles.getChildAt(6).findViewById(R.id.tv_name).isEnabled());

        FragmentPagerAdapter pages = (FragmentPagerAdapter) a.viewpager.getAdapter();
        DesignerListFragment japanese = (DesignerListFragment) pages.getItem(6);
        // Waits on each of the seven pages in turn before the style tab is paged below.
        for (int i = 0; i < 7; i++) {
            DesignerListFragment f = (DesignerListFragment) pages.getItem(i);
            TestSupport.await(() -> rows(f.mRecyclerView) >= 0);
        }
        // Load-more is tried while the list endpoint refuses connections; TestSupport.pages then
        // pages the same list and expects 12 rows in all, so the failed attempt must leave paging
        // usable.
        Faults.refused("app/cyDesigner/getCyDesignerList", () -> TestSupport.loadMore(japanese.refreshLayout));
        TestSupport.pages(japanese.mRecyclerView, japanese.refreshLayout, 12);

        DesignerListFragment american = (DesignerListFragment) pages.getItem(4);
        // No designer has the style of tab 4, so its list settles at zero rows and shows the empty
        // view.
        TestSupport.await(() -> rows(american.mRecyclerView) == 0);
        assertEquals(View.VISIBLE, american.empty_view.getVisibility());

        DesignerListFragment all = (DesignerListFragment) pages.getItem(0);
        // The all tab's first page has ten rows, and its first row is designer 1 from Store's own
        // data, not a seeded one.
        TestSupport.await(() -> rows(all.mRecyclerView) == 10);
        row(all.mRecyclerView, 0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // The detail screen receives the designer id in the data_id extra.
        assertEquals(1, next.getIntExtra("data_id", 0));

        // logged out: the detail shows, without the edit button; a work opens the viewer at it
        DesignerInfoActivity info = TestSupport.open(next, DesignerInfoActivity.class);
        // Waiting for the name Store holds for designer 1 means the detail request has returned.
        TestSupport.await(() -> "林设计".equals(text(info.tv_name)));
        assertEquals(View.GONE, info.tv_edit.getVisibility());
        assertEquals(2, info.rv_img.getAdapter().getItemCount());
        row(info.rv_img, 1).performClick();
        Intent photos = shadowOf(info).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), photos.getComponent().getClassName());
        // The viewer gets the whole list of work image URLs from the adapter's data and the
        // clicked position, 1, as data_num, so it opens at the second picture.
        assertEquals(TestSupport.<String>data(info.rv_img), photos.getStringArrayListExtra("data_content"));
        assertEquals(1, photos.getIntExtra("data_num", -1));
    }

    /**
     * Runs the whole own-profile path: register and log in, apply through the API, set the new
     * Store row to status 2, log in again so the user model carries a designer id, then edit on
     * the update screen.
     */
    @Test
    public void editMyDesignerProfile() {
        String phone = TestSupport.register();
        TestSupport.login(phone);
        MultipartBody apply = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("name", "测试设计师").build();
        // A null error means the application call succeeded; the test then takes the last entry of
        // Store.designers as this user's application.
        assertEquals(null, TestSupport.call(RetrofitUtils.mApiUrl.designer_add(apply)).error);
        synchronized (Store.class) {
            Map<String, Object> mine = Store.designers.get(Store.designers.size() - 1);
            mine.put("status", 2);
            added.add(mine);
        }
        // Logging in again returns a fresh user model, which must now carry a designer id above 0.
        int id = TestSupport.login(phone).getDesignerId();
        assertTrue(id > 0);

        // The controller is kept so the same activity can be paused and resumed later to make it
        // reload.
        ActivityController<DesignerInfoActivity> c = Robolectric.buildActivity(DesignerInfoActivity.class, new Intent().putExtra("data_id", id));
        DesignerInfoActivity info = c.setup().get();
        TestSupport.await(() -> "测试设计师".equals(text(info.tv_name)));
        TestSupport.click(info.tv_edit);
        DesignerInfoUpdateActivity u = TestSupport.open(shadowOf(info).getNextStartedActivity(), DesignerInfoUpdateActivity.class);
        // Six style rows are offered; clicking row 1 picks the style that Store is checked for
        // after saving.
        TestSupport.await(() -> rows(u.rv_style) == 6);
        u.et_price.setText("200元/平方米");
        row(u.rv_style, 1).performClick(); // 北欧

        // The add-label button opens an input dialog; one character leaves the positive button
        // disabled, two enable it, and confirming puts the label into the adapter.
        TestSupport.click(u.findViewById(R.id.tv_add_label));
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        d.getInputEditText().setText("软");
        assertFalse(d.getActionButton(DialogAction.POSITIVE).isEnabled()); // 2 to 8 characters
        d.getInputEditText().setText("软装");
        TestSupport.click(d.getActionButton(DialogAction.POSITIVE));
        assertEquals(1, u.adapter.getData().size());

        TestSupport.click(u.findViewById(R.id.ll_submit));
        // Submitting finishes the update screen once the save returns, so the toast and Store are
        // checked only after that.
        TestSupport.await(u::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        synchronized (Store.class) {
            // Store now holds the typed price, the picked style and the single label as a plain
            // string.
            Map<String, Object> mine = Store.find(Store.designers, "id", id);
            assertEquals("200元/平方米", mine.get("price"));
            assertEquals("北欧", mine.get("style"));
            assertEquals("软装", mine.get("label"));
        }

        // Pausing and resuming the kept detail activity makes it load the designer again, so the
        // new price and style show without rebuilding the screen.
        c.pause().resume();
        TestSupport.await(() -> "200元/平方米".equals(text(info.tv_price)));
        assertEquals("北欧", text(info.tv_style));
    }
}
