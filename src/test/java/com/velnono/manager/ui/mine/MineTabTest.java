package com.velnono.manager.ui.mine;

import static com.velnono.manager.TestSupport.await;
import static com.velnono.manager.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.velnono.manager.EnjoyApplication;
import com.velnono.manager.R;
import com.velnono.manager.TestSupport;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.main.MainActivity;
import com.velnono.manager.ui.main.MobileLoginActivity;
import com.velnono.manager.ui.mine.model.ScoreItem;
import com.velnono.manager.ui.mine.model.UserModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Store;

/** The Mine tab: the account summary, its login gate, sharing, the FAQ and the points history. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /** Opens the Mine tab of the main screen as a user does. */
    static MineFragment mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rb_mine));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return (MineFragment) f;
        }
        throw new AssertionError("no Mine tab");
    }

    static String started(Fragment f) {
        return shadowOf(f.getActivity()).getNextStartedActivity().getComponent().getClassName();
    }

    /** Pulls up for the next page: the load-more listener, as the footer calls it. */
    static void loadMore(RefreshLayout layout) {
        try {
            Field f = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
            f.setAccessible(true);
            ((OnLoadMoreListener) f.get(layout)).onLoadMore(layout);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The row view at position after a layout pass. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> data(RecyclerView list) {
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    /** The user with this phone asks me to be friends and I agree (through the API). */
    static void befriend(String phone, UserModel me) {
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

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void summaryShowsTheAccountTheRequestBadgeAndMemberEntries() {
        String other = TestSupport.register();
        UserModel me = TestSupport.login();
        TestSupport.login(other);
        TestSupport.call(RetrofitUtils.mApiUrl.friend_add(me.getId()));
        TestSupport.login(me.getPhone());

        MineFragment mine = mineTab();
        View v = mine.getView();
        await(() -> v.findViewById(R.id.is_request_friend).getVisibility() == View.VISIBLE);
        assertEquals(me.getUserName(), text(v, R.id.tv_name));
        assertEquals("账号:" + me.getAccount(), text(v, R.id.tv_id));
        assertEquals(View.GONE, v.findViewById(R.id.point).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_score).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_order).getVisibility());
        click(v.findViewById(R.id.ll_info));
        assertEquals(SettingsActivity.class.getName(), started(mine)); // not a designer
    }

    @Test
    public void loggedOutEntriesOpenTheLoginButTheFaqOpens() {
        EnjoyApplication.getInstance().clearUser();
        MineFragment mine = mineTab();
        shadowOf(mine.getActivity()).getNextStartedActivity(); // the tab itself asks for a login
        assertEquals("立即登录", text(mine.getView(), R.id.tv_name));
        click(mine.getView().findViewById(R.id.ll_apply));
        assertEquals(MobileLoginActivity.class.getName(), started(mine));
        click(mine.getView().findViewById(R.id.ll_question));
        assertEquals(QuestionListActivity.class.getName(), started(mine));
    }

    @Test
    public void shareBoardOffersWeChatAndMoments() {
        TestSupport.login();
        MineFragment mine = mineTab();
        click(mine.getView().findViewById(R.id.iv_share));
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, board.getListView().getAdapter().getCount());
        assertEquals("微信朋友圈", board.getListView().getAdapter().getItem(1));
        shadowOf(board).clickOnItem(1); // our board callback builds the web page and shares it
        assertFalse(board.isShowing());
    }

    @Test
    public void faqPagesAndOpensAnAnswer() {
        QuestionListActivity faq = Robolectric.buildActivity(QuestionListActivity.class).setup().get();
        await(() -> count(faq.mRecyclerView) == 10);
        loadMore(faq.refreshLayout);
        await(() -> count(faq.mRecyclerView) == 11);
        loadMore(faq.refreshLayout);
        assertEquals("没有更多数据啦", ShadowToast.getTextOfLatestToast());

        row(faq.mRecyclerView, 1).performClick();
        Intent open = shadowOf(faq).getNextStartedActivity();
        assertEquals(2, open.getIntExtra("data_id", 0));
        QuestionDetailActivity answer = Robolectric.buildActivity(QuestionDetailActivity.class, open).setup().get();
        await(() -> "项目管理费如何支付？".equals(text(answer.getWindow().getDecorView(), R.id.tv_question_title)));
    }

    @Test
    public void pointsHistoryPages() {
        UserModel me = TestSupport.login();
        synchronized (Store.class) {
            for (int i = 0; i < 11; i++) {
                Map<String, Object> s = new LinkedHashMap<>();
                s.put("userId", me.getId());
                s.put("getWay", "邀请好友");
                s.put("getNumber", "+" + i);
                Store.scores.add(s);
            }
        }
        MineScoreActivity points = Robolectric.buildActivity(MineScoreActivity.class).setup().get();
        await(() -> count(points.mRecyclerView) == 10);
        assertEquals("+10", MineTabTest.<ScoreItem>data(points.mRecyclerView).get(0).getGetNumber());
        loadMore(points.refreshLayout);
        await(() -> count(points.mRecyclerView) == 11);
        loadMore(points.refreshLayout);
        assertEquals("没有更多数据啦", ShadowToast.getTextOfLatestToast());
    }
}
