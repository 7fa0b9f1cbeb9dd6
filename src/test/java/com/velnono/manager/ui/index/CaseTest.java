/*
 * Exercises the case and effect-picture screens against the stub server's shared store, with
 * Faults making single requests fail or be refused. One test seeds twelve effect pictures,
 * recovers from a failed first page by refreshing, pages past a refused request and opens a
 * detail. The other test logs in a new user and sees empty favourites. It then favourites and
 * applies for case 1, checks both through toasts and the store, opens the case's photo viewer, and
 * finds the case among its favourites.
 */
package com.velnono.manager.ui.index;

import static com.velnono.manager.TestSupport.row;
import static com.velnono.manager.TestSupport.rows;
import static com.velnono.manager.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.velnono.manager.R;
import com.velnono.manager.TestSupport;
import com.velnono.manager.ui.base.PhotoViewActivity;
import com.velnono.manager.ui.mine.model.UserModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Faults;
import server.Store;

/** Cases and effect pictures: the paged lists, a case's detail, favourite and apply, and my favourites. */
@RunWith(RobolectricTestRunner.class)
public class CaseTest {

    /**
     * Rows this test adds to Store.cases; tearDown removes these same objects, so later tests see
     * the store as it was.
     */
    private final List<Map<String, Object>> added = new ArrayList<>();

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        // The store is also read while requests are answered on other threads, so each access here
        // locks on Store.class.
        synchronized (Store.class) {
            Store.cases.removeAll(added);
        }
    }

    /**
     * The type travels as data_type; as the titles checked below show, 1 lists effect pictures and
     * 2 lists my favourites.
     */
    private static CaseListActivity list(int type) {
        return Robolectric.buildActivity(CaseListActivity.class, new Intent().putExtra("data_type", type)).setup().get();
    }

    @Test
    public void effectPicturesPageAndOpenOne() {
        synchronized (Store.class) {
            // Twelve type-1 entries added to what the store already holds; the list below ends at
            // 14 rows, so two of this type were there before.
            for (int i = 0; i < 12; i++) {
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("id", 9000 + i);
                c.put("type", 1);
                c.put("name", "测试效果图" + i);
                added.add(c);
            }
            Store.cases.addAll(added);
        }
        // The first page request fails once, so the screen opens on the error toast.
        Faults.failNext("app/cyCase/getPageList");
        CaseListActivity a = list(1);
        assertEquals("效果图", a.tv_title.getText().toString());
        TestSupport.awaitToast(Faults.FAILED);
        TestSupport.refresh(a.refreshLayout); // after a failed first page
        TestSupport.await(() -> rows(a.mRecyclerView) == 10);
        // One pull up runs while the page request is refused; pages below still starts from ten
        // rows and gets all 14 on the next pull.
        Faults.refused("app/cyCase/getPageList", () -> TestSupport.loadMore(a.refreshLayout));
        TestSupport.pages(a.mRecyclerView, a.refreshLayout, 14);

        row(a.mRecyclerView, 0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // Row 0 opens id 4, an entry the store held before the test, and the list type is passed
        // on with it.
        assertEquals(4, next.getIntExtra("data_id", 0));
        assertEquals(1, next.getIntExtra("data_type", -1));
        CaseInfoActivity info = TestSupport.open(next, CaseInfoActivity.class);
        assertEquals("效果图详情", text(info, R.id.tv_title));
        // The detail loads by id, and the name shows only after the answer arrives and the looper
        // has run.
        TestSupport.await(() -> "轻奢客厅效果图".equals(text(info, R.id.tv_name)));
    }

    @Test
    public void caseDetailFavouriteApplyThenMyFavouritesOnceEmpty() {
        UserModel me = TestSupport.login();
        // A fresh user has no favourites, so the list answers with zero rows and shows the empty
        // view.
        CaseListActivity none = list(2);
        TestSupport.await(() -> rows(none.mRecyclerView) == 0);
        assertEquals(View.VISIBLE, none.empty_view.getVisibility());

        // Type 0 opens the detail as a case, which the title checked next reflects.
        Intent open = new Intent().putExtra("data_id", 1).putExtra("data_type", 0);
        CaseInfoActivity info = Robolectric.buildActivity(CaseInfoActivity.class, open).setup().get();
        assertEquals("案例详情", text(info, R.id.tv_title));
        TestSupport.await(() -> "现代简约三居室".equals(text(info, R.id.tv_name)));
        assertEquals("装修公司：示例装饰工程有限公司", text(info, R.id.tv_company));
        // The description is shown as text with no raw HTML tags left in it.
        assertFalse(text(info, R.id.tv_desc).contains("<p>"));

        TestSupport.click(info.findViewById(R.id.tv_fav));
        TestSupport.awaitToast("收藏成功");
        // A second favourite is answered with its own refusal message instead of a second success.
        TestSupport.click(info.findViewById(R.id.tv_fav));
        TestSupport.awaitToast("您已收藏过该案例");
        TestSupport.click(info.findViewById(R.id.tv_apply));
        TestSupport.awaitToast("申请成功");
        // Both actions are also checked in the store: an apply record for this user, and a collect
        // row pointing at case 1.
        synchronized (Store.class) {
            assertNotNull(Store.find(Store.caseApplies, "userId", me.getId()));
            assertEquals(1, Store.find(Store.collects, "userId", me.getId()).get("caseId"));
        }

        // a picture of the case opens the viewer at that picture
        ViewPager pages = (ViewPager) info.banner.getChildAt(0);
        // The banner's first child is its ViewPager; tapping its second page child starts the
        // viewer.
        pages.getChildAt(1).performClick();
        Intent photos = shadowOf(info).getNextStartedActivity();
        // The viewer gets both picture paths and starts at index 1.
        assertEquals(2, photos.getStringArrayListExtra("data_content").size());
        assertEquals(1, photos.getIntExtra("data_num", -1));
        PhotoViewActivity viewer = Robolectric.buildActivity(PhotoViewActivity.class, photos).setup().get();
        ViewPager shown = viewer.findViewById(R.id.viewpager);
        assertEquals(2, shown.getAdapter().getCount());
        assertEquals(1, shown.getCurrentItem());
        // Tapping a picture closes the viewer.
        shown.getChildAt(0).performClick();
        assertTrue(viewer.isFinishing());

        // Reopening type 2 now lists the case just favourited.
        CaseListActivity favs = list(2);
        assertEquals("我的收藏", favs.tv_title.getText().toString());
        TestSupport.await(() -> rows(favs.mRecyclerView) == 1);
        row(favs.mRecyclerView, 0).performClick();
        Intent again = shadowOf(favs).getNextStartedActivity();
        assertEquals(1, again.getIntExtra("data_id", 0));

        // Opened without extras, the viewer finishes at once.
        assertTrue(Robolectric.buildActivity(PhotoViewActivity.class).setup().get().isFinishing());
    }
}
