/*
 * Tests the Mine tab of MainActivity and the screens its entries open. It also provides helpers
 * that other test classes call. mineTab opens the tab as a user does, befriend creates a
 * friendship through an API request and its acceptance, and failedFirstAndMore checks the recovery
 * from a failed first page followed by a refused pull up. The tests read the tab's views and the
 * class name of each started activity, seeding data through the API or directly into Store under
 * its lock.
 */
package com.velnono.manager.ui.mine;

import static com.velnono.manager.TestSupport.await;
import static com.velnono.manager.TestSupport.click;
import static com.velnono.manager.TestSupport.row;
import static com.velnono.manager.TestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velnono.manager.EnjoyApplication;
import com.velnono.manager.R;
import com.velnono.manager.TestSupport;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.index.CaseListActivity;
import com.velnono.manager.ui.main.MainActivity;
import com.velnono.manager.ui.main.MainShellTest;
import com.velnono.manager.ui.main.MobileLoginActivity;
import com.velnono.manager.ui.mine.model.ScoreItem;
import com.velnono.manager.ui.mine.model.UserModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import server.Faults;
import server.Store;

/** The Mine tab: the account summary, its login gate, sharing, the FAQ and the points history. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /** Opens the Mine tab of the main screen as a user does. */
    public static MineFragment mineTab() {
        MainActivity main = MainShellTest.main();
        // Clicking rb_mine switches the main screen to the Mine tab, whose fragment is then looked
        // up in the fragment manager.
        click(main.findViewById(R.id.rb_mine));
        return TestSupport.fragment(main.getSupportFragmentManager(), MineFragment.class);
    }

    static String started(Fragment f) {
        // Consumes the next started intent, so each call after a click checks only that click's
        // screen.
        return shadowOf(f.getActivity()).getNextStartedActivity().getComponent().getClassName();
    }

    /** The user with this phone asks me to be friends and I agree (through the API). */
    public static void befriend(String phone, UserModel me) {
        // Logs in as the phone's owner to send the request, then back as me to accept it; the
        // application id is found by scanning Store.friendApplies for the from/to pair, and the
        // last match wins.
        Integer from = TestSupport.login(phone).getId(), id = null;
        TestSupport.call(RetrofitUtils.mApiUrl.friend_add(me.getId()));
        TestSupport.login(me.getPhone());
        synchronized (Store.class) {
            for (Map<String, Object> a : Store.friendApplies) {
                if (from.equals(a.get("fromId")) && a.get("toId").equals(me.getId())) id = (Integer) a.get("id");
            }
        }
        TestSupport.call(RetrofitUtils.mApiUrl.friend_apply_agree(id));
    }

    /** The first page failed: a pull down loads it; then a pull up fails, leaving 10 rows. */
    static void failedFirstAndMore(RecyclerView list, RefreshLayout layout, String route) {
        // The caller armed a Faults.failNext before opening the screen, so the failure toast comes
        // before any rows.
        TestSupport.awaitToast(Faults.FAILED);
        TestSupport.refresh(layout);
        // Ten rows is one full page, and the refused pull up must leave exactly these.
        await(() -> rows(list) == 10);
        Faults.refused(route, () -> TestSupport.loadMore(layout));
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void summaryShowsTheAccountTheRequestBadgeAndMemberEntries() {
        String other = TestSupport.register();
        UserModel me = TestSupport.login();
        TestSupport.login(other);
        // Another user's request to me is what makes the is_request_friend badge appear.
        TestSupport.call(RetrofitUtils.mApiUrl.friend_add(me.getId()));
        TestSupport.login(me.getPhone());

        MineFragment mine = mineTab();
        View v = mine.getView();
        await(() -> v.findViewById(R.id.is_request_friend).getVisibility() == View.VISIBLE);
        assertEquals(me.getUserName(), text(v, R.id.tv_name));
        assertEquals("账号:" + me.getAccount(), text(v, R.id.tv_id));
        // The point badge stays hidden while the request badge shows, so the two are separate
        // indicators.
        assertEquals(View.GONE, v.findViewById(R.id.point).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_score).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_order).getVisibility());
        click(v.findViewById(R.id.ll_info));
        assertEquals(SettingsActivity.class.getName(), started(mine)); // not a designer
        // Each entry, in order, must start the screen at the same index in screens; started
        // consumes the intent after each click.
        int[] entries = {R.id.iv_msg, R.id.ll_fav, R.id.ll_order, R.id.ll_score, R.id.tv_friend_request, R.id.tv_friend_add, R.id.ll_apply};
        Class<?>[] screens = {MessageActivity.class, CaseListActivity.class, MineOrderActivity.class, MineScoreActivity.class,
                RequestUserActivity.class, FriendActivity.class, ApplyActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(v.findViewById(entries[i]));
            assertEquals(screens[i].getName(), started(mine));
        }
    }

    @Test
    public void loggedOutEntriesOpenTheLoginButTheFaqOpens() {
        // clearUser logs out before the tab is opened.
        EnjoyApplication.getInstance().clearUser();
        MineFragment mine = mineTab();
        assertEquals(MobileLoginActivity.class.getName(), started(mine)); // the tab itself asks for a login
        assertEquals("立即登录", text(mine.getView(), R.id.tv_name));
        click(mine.getView().findViewById(R.id.ll_apply));
        assertEquals(MobileLoginActivity.class.getName(), started(mine));
        // The FAQ entry bypasses the login gate that ll_apply hits.
        click(mine.getView().findViewById(R.id.ll_question));
        assertEquals(QuestionListActivity.class.getName(), started(mine));
    }

    @Test
    public void shareBoardOffersWeChatAndMoments() {
        TestSupport.login();
        MineFragment mine = mineTab();
        click(mine.getView().findViewById(R.id.iv_share));
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        // The board offers two items, and the second is 微信朋友圈.
        assertEquals(2, board.getListView().getAdapter().getCount());
        assertEquals("微信朋友圈", board.getListView().getAdapter().getItem(1));
        shadowOf(board).clickOnItem(1); // our board callback builds the web page and shares it
        // Choosing an item closes the board.
        assertFalse(board.isShowing());
    }

    @Test
    public void faqPagesPastFailedRequestsAndOpensAnAnswer() {
        Faults.failNext("app/cyProblem/getPageList");
        QuestionListActivity faq = Robolectric.buildActivity(QuestionListActivity.class).setup().get();
        failedFirstAndMore(faq.mRecyclerView, faq.refreshLayout, "app/cyProblem/getPageList");
        TestSupport.pages(faq.mRecyclerView, faq.refreshLayout, 11);

        row(faq.mRecyclerView, 1).performClick();
        Intent open = shadowOf(faq).getNextStartedActivity();
        // The second row, at position 1, carries question id 2.
        assertEquals(2, open.getIntExtra("data_id", 0));
        QuestionDetailActivity answer = Robolectric.buildActivity(QuestionDetailActivity.class, open).setup().get();
        // The detail title arrives from the server after the screen opens, so wait for it.
        await(() -> "项目管理费如何支付？".equals(text(answer.getWindow().getDecorView(), R.id.tv_question_title)));
    }

    @Test
    public void pointsHistoryPagesPastFailedRequests() {
        UserModel me = TestSupport.login();
        synchronized (Store.class) {
            // Eleven bills with getNumber from +0 to +10 are added, one more than a page.
            for (int i = 0; i < 11; i++) {
                Map<String, Object> s = new LinkedHashMap<>();
                s.put("userId", me.getId());
                s.put("getWay", "邀请好友");
                s.put("getNumber", "+" + i);
                Store.scores.add(s);
            }
        }
        Faults.failNext("app/cyIntegralBill/getBill");
        MineScoreActivity points = Robolectric.buildActivity(MineScoreActivity.class).setup().get();
        failedFirstAndMore(points.mRecyclerView, points.refreshLayout, "app/cyIntegralBill/getBill");
        TestSupport.pages(points.mRecyclerView, points.refreshLayout, 11);
        // The last bill added, +10, comes first in the list.
        assertEquals("+10", TestSupport.<ScoreItem>data(points.mRecyclerView).get(0).getGetNumber());
    }
}
