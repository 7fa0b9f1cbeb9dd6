/*
 * Exercises the friend screens with several registered users, switching accounts with
 * TestSupport.login between steps. The first test searches for a user and sends a request; it then
 * logs in as that user to accept the request and finds the requester in their friend list. The
 * second seeds eleven requests through the API and pages both lists past injected failures. It
 * then sets a remark and deletes a friend through MaterialDialogs, checking Store.friends at the
 * end. FriendActivity keeps the mine list at fragments index 0 and the find list at index 1, and
 * both are filtered by its et_search box.
 */
package com.velnono.manager.ui.mine;

import static com.velnono.manager.TestSupport.await;
import static com.velnono.manager.TestSupport.call;
import static com.velnono.manager.TestSupport.click;
import static com.velnono.manager.TestSupport.loadMore;
import static com.velnono.manager.TestSupport.row;
import static com.velnono.manager.TestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.velnono.manager.R;
import com.velnono.manager.TestSupport;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.mine.model.FriendItem;
import com.velnono.manager.ui.mine.model.FriendMineItem;
import com.velnono.manager.ui.mine.model.RequestUserItem;
import com.velnono.manager.ui.mine.model.UserModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.Faults;
import server.Store;

/** Friends: find users and ask them, answer requests, and manage my friends. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /**
     * Reads a row's tv_status label, which shows the request state or, in edit mode, 编辑.
     */
    private static String status(View row) {
        return ((TextView) row.findViewById(R.id.tv_status)).getText().toString();
    }

    @Test
    public void findAUserSendARequestAndTheyAcceptIt() {
        TestSupport.register(); // one more user, so that the search narrows the list
        String theirPhone = TestSupport.register();
        // Logging in as them first yields their model; logging in as me afterwards leaves me as
        // the current user for the screens below.
        UserModel them = TestSupport.login(theirPhone);
        UserModel me = TestSupport.login();

        FriendActivity friends = Robolectric.buildActivity(FriendActivity.class).setup().get();
        click(friends.findViewById(R.id.tv_tab_add));
        FriendListFragment find = (FriendListFragment) friends.fragments.get(1);
        // mRecyclerView stays null until the fragment's view is created, hence the null check
        // before counting rows.
        await(() -> find.mRecyclerView != null && rows(find.mRecyclerView) > 0);
        friends.et_search.setText(them.getPhone());
        click(friends.findViewById(R.id.tv_search));
        // Searching by their phone narrows the list to one row, which must be them by id.
        await(() -> rows(find.mRecyclerView) == 1);
        assertEquals(them.getId(), TestSupport.<FriendItem>data(find.mRecyclerView).get(0).getId());

        // The row's tv_status acts as the request button; after the toast the same row reads 已申请.
        row(find.mRecyclerView, 0).findViewById(R.id.tv_status).performClick();
        TestSupport.awaitToast("申请成功");
        assertEquals("已申请", status(row(find.mRecyclerView, 0)));

        TestSupport.login(theirPhone);
        RequestUserActivity requests = Robolectric.buildActivity(RequestUserActivity.class).setup().get();
        await(() -> rows(requests.mRecyclerView) == 1);
        assertEquals(me.getUserName(), TestSupport.<RequestUserItem>data(requests.mRecyclerView).get(0).getNickName());
        row(requests.mRecyclerView, 0).findViewById(R.id.tv_status).performClick();
        // IsAudit turns true once the agree call has returned and the row has been updated.
        await(() -> TestSupport.<RequestUserItem>data(requests.mRecyclerView).get(0).IsAudit());
        assertEquals("已同意", status(row(requests.mRecyclerView, 0)));

        FriendActivity theirFriends = Robolectric.buildActivity(FriendActivity.class).setup().get();
        // Their own friend list at index 0 now holds me.
        FriendMineFragment mine = (FriendMineFragment) theirFriends.fragments.get(0);
        await(() -> mine.mRecyclerView != null && rows(mine.mRecyclerView) == 1);
        assertEquals(me.getUserName(), TestSupport.<FriendMineItem>data(mine.mRecyclerView).get(0).getNickName());
    }

    @Test
    public void requestsAndFriendsPageThenARemarkAndADelete() {
        UserModel me = TestSupport.login();
        List<String> phones = new ArrayList<>();
        // Eleven new users each log in and send me a request, so each list holds one more than a
        // page of ten.
        for (int i = 0; i < 11; i++) {
            phones.add(TestSupport.register());
            TestSupport.login(phones.get(i));
            call(RetrofitUtils.mApiUrl.friend_add(me.getId()));
        }
        TestSupport.login(me.getPhone());

        // Arming the failure before the screen opens makes its first page load fail, which
        // failedFirstAndMore expects.
        Faults.failNext("app/cyFriendApply/getCyFriendApplyPageList");
        RequestUserActivity requests = Robolectric.buildActivity(RequestUserActivity.class).setup().get();
        MineTabTest.failedFirstAndMore(requests.mRecyclerView, requests.refreshLayout, "app/cyFriendApply/getCyFriendApplyPageList");
        TestSupport.pages(requests.mRecyclerView, requests.refreshLayout, 11);
        // Agreeing to every loaded request through the API makes all eleven users my friends.
        for (RequestUserItem r : TestSupport.<RequestUserItem>data(requests.mRecyclerView)) {
            call(RetrofitUtils.mApiUrl.friend_apply_agree(r.getId()));
        }

        // Only the mine list's route is failed; the find list on another route loads 10 rows and
        // pages past them normally.
        Faults.failNext("app/cyFriend/getCyFriendPageList");
        FriendActivity friends = Robolectric.buildActivity(FriendActivity.class).setup().get();
        FriendListFragment find = (FriendListFragment) friends.fragments.get(1);
        await(() -> find.mRecyclerView != null && rows(find.mRecyclerView) == 10);
        loadMore(find.refreshLayout);
        await(() -> rows(find.mRecyclerView) > 10);
        FriendMineFragment mine = (FriendMineFragment) friends.fragments.get(0);
        MineTabTest.failedFirstAndMore(mine.mRecyclerView, mine.refreshLayout, "app/cyFriend/getCyFriendPageList");
        TestSupport.pages(mine.mRecyclerView, mine.refreshLayout, 11);
        friends.et_search.setText(phones.get(0));
        click(friends.findViewById(R.id.tv_search));
        // Searching by the first phone narrows the mine list to that one friend.
        await(() -> rows(mine.mRecyclerView) == 1);

        // In edit mode each row's status reads 编辑, and ll_status opens a remark dialog.
        click(mine.tv_edit);
        assertEquals("编辑", status(row(mine.mRecyclerView, 0)));
        row(mine.mRecyclerView, 0).findViewById(R.id.ll_status).performClick();
        MaterialDialog remark = (MaterialDialog) ShadowDialog.getLatestDialog();
        remark.getInputEditText().setText("王");
        // The single-character 王 keeps the positive button disabled, while 老同学 below is accepted.
        assertFalse(remark.getActionButton(DialogAction.POSITIVE).isEnabled());
        remark.getInputEditText().setText("老同学");
        remark.getActionButton(DialogAction.POSITIVE).performClick();
        await(() -> "老同学".equals(TestSupport.<FriendMineItem>data(mine.mRecyclerView).get(0).getRemark()));

        // After a second tv_edit click, ll_status opens the dialog whose positive button deletes
        // the friend.
        click(mine.tv_edit);
        row(mine.mRecyclerView, 0).findViewById(R.id.ll_status).performClick();
        MaterialDialog delete = (MaterialDialog) ShadowDialog.getLatestDialog();
        friends.et_search.setText(""); // the rows change under the open dialog
        click(friends.findViewById(R.id.tv_search));
        await(() -> rows(mine.mRecyclerView) == 10);
        // After the reload, row 0 shows an empty remark, so a rebound row does not carry 老同学 over.
        assertEquals("", TestSupport.text(row(mine.mRecyclerView, 0).findViewById(R.id.tv_remark)));
        // The delete is confirmed after the rows changed, yet it must remove the friend chosen
        // when the dialog opened: searching that phone then finds nothing.
        delete.getActionButton(DialogAction.POSITIVE).performClick();
        // With one of eleven friends deleted, ten remain, exactly one page, so has_next turns
        // false.
        await(() -> !mine.has_next);
        friends.et_search.setText(phones.get(0));
        click(friends.findViewById(R.id.tv_search));
        await(() -> rows(mine.mRecyclerView) == 0);
        assertEquals(View.VISIBLE, mine.empty_view.getVisibility());
        synchronized (Store.class) {
            int left = 0;
            // My rows in Store.friends: eleven friends minus the one deleted leaves 10.
            for (java.util.Map<String, Object> f : Store.friends) if (f.get("userId").equals(me.getId())) left++;
            assertEquals(10, left);
        }
    }
}
