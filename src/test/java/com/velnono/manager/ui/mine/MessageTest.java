/*
 * Covers reminder messages through MessageActivity, MessageSendActivity and the FriendListActivity
 * picker, with friendships and messages set up through the API. In the first test, friends chosen
 * in the picker end up in the send screen's upload grid, read through getImages. After the message
 * is sent, the recipient sees it on their account. The second pages one project's reminders past a
 * refused pull up. The third feeds the grid directly with an EventChoseFriend on EventBus and
 * checks the add tile after deletions.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velnono.manager.R;
import com.velnono.manager.TestSupport;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.mine.event.EventChoseFriend;
import com.velnono.manager.ui.mine.model.FriendMineItem;
import com.velnono.manager.ui.mine.model.MessageItem;
import com.velnono.manager.ui.mine.model.UserModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.Faults;

/** Reminder messages: sending to chosen friends, reading them, one project's reminders. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @Test
    public void sendAReminderToAChosenFriendWhoThenReadsIt() {
        String theirPhone = TestSupport.register();
        UserModel them = TestSupport.login(theirPhone);
        UserModel me = TestSupport.login();
        // An extra friend is added first and given the remark 老同学; at that moment they are the
        // only friend, so records get(0) is them.
        MineTabTest.befriend(TestSupport.register(), me);
        int old = call(RetrofitUtils.mApiUrl.friend_list_mine("", 0)).data.getRecords().get(0).getId();
        call(RetrofitUtils.mApiUrl.friend_add_remark("老同学", old));
        MineTabTest.befriend(theirPhone, me);

        MessageActivity list = Robolectric.buildActivity(MessageActivity.class).setup().get();
        click(list.findViewById(R.id.tv_right));
        MessageSendActivity send = TestSupport.open(shadowOf(list).getNextStartedActivity(), MessageSendActivity.class);
        // Row 0 of the empty grid is the add tile; it opens the picker with the current choice in
        // data_content, which reads [] while nothing is chosen.
        row(send.upload.findViewById(R.id.recyclerview), 0).performClick();
        Intent toPicker = shadowOf(send).getNextStartedActivity();
        assertEquals("[]", toPicker.getStringExtra("data_content"));
        FriendListActivity pick = Robolectric.buildActivity(FriendListActivity.class, toPicker).setup().get();
        // Both friends are listed, with the remarked one in row 0.
        await(() -> rows(pick.mRecyclerView) == 2);
        assertEquals("老同学", TestSupport.text(row(pick.mRecyclerView, 0).findViewById(R.id.tv_remark)));
        call(RetrofitUtils.mApiUrl.friend_remove(old)); // gone meanwhile: a pull down reuses the row
        TestSupport.refresh(pick.refreshLayout);
        await(() -> rows(pick.mRecyclerView) == 1);
        // The surviving friend now sits in the reused row 0, which must show no remark.
        assertEquals("", TestSupport.text(row(pick.mRecyclerView, 0).findViewById(R.id.tv_remark)));
        row(pick.mRecyclerView, 0).performClick();
        click(pick.findViewById(R.id.tv_right));
        // Confirming finishes the picker and hands the choice back, so the grid's first item is
        // them.
        assertTrue(pick.isFinishing());
        assertEquals(them.getId(), send.upload.getImages().get(0).getFriendId());

        send.et_content.setText("明天上午验收水电");
        click(send.findViewById(R.id.ll_apply));
        TestSupport.awaitToast("发送成功");

        TestSupport.login(theirPhone);
        MineFragment tab = MineTabTest.mineTab();
        // Their Mine tab shows the point badge for the unread message.
        await(() -> tab.getView().findViewById(R.id.point).getVisibility() == View.VISIBLE);
        MessageActivity theirs = Robolectric.buildActivity(MessageActivity.class).setup().get();
        await(() -> rows(theirs.mRecyclerView) == 1);
        assertEquals("明天上午验收水电", TestSupport.<MessageItem>data(theirs.mRecyclerView).get(0).getContent());
    }

    @Test
    public void oneProjectsRemindersPagePastAFailedPullUp() {
        UserModel me = TestSupport.login();
        int project = TestSupport.paid(TestSupport.project("name", "测试项目"));
        for (int i = 0; i < 11; i++) {
            // Eleven reminders go to this project and one to another project; the list opened with
            // this project's data_id must show only the eleven.
            call(RetrofitUtils.mApiUrl.message_send(project, String.valueOf(me.getId()), "提醒" + i));
        }
        call(RetrofitUtils.mApiUrl.message_send(TestSupport.paid(TestSupport.project("name", "别的")), String.valueOf(me.getId()), "别的项目"));

        MessageActivity list = Robolectric.buildActivity(MessageActivity.class,
                new Intent().putExtra("data_id", project)).setup().get();
        await(() -> rows(list.mRecyclerView) == 10 && list.has_next);
        // Faults.refused fails the pull up while it runs; the following loadMore must still fetch
        // the eleventh row.
        Faults.refused("app/cyMessage/getByProjectId", () -> loadMore(list.refreshLayout));
        loadMore(list.refreshLayout);
        await(() -> rows(list.mRecyclerView) == 11);
        assertFalse(list.has_next);
        // The list comes newest first, so 提醒0, the first one sent, is the last of the eleven rows.
        assertEquals("提醒0", TestSupport.<MessageItem>data(list.mRecyclerView).get(10).getContent());
    }

    @Test
    public void deletingFromAFullRecipientGridKeepsOneAddTile() {
        MessageSendActivity send = Robolectric.buildActivity(MessageSendActivity.class).setup().get();
        List<FriendMineItem> nine = new ArrayList<>();
        for (int i = 1; i <= 9; i++) {
            FriendMineItem f = new FriendMineItem();
            f.setId(i);
            f.setFriendId(100 + i);
            nine.add(f);
        }
        // Nine chosen friends fill the grid to nine rows, with no add tile.
        EventBus.getDefault().post(new EventChoseFriend(nine));
        RecyclerView grid = send.upload.findViewById(R.id.recyclerview);
        assertEquals(9, rows(grid));

        // Two deletes from row 0 leave 7 friends and 8 rows; the extra row is the add tile, which
        // comes back once the grid is not full.
        row(grid, 0).findViewById(R.id.iv_del).performClick();
        row(grid, 0).findViewById(R.id.iv_del).performClick();
        assertEquals(8, rows(grid));
        assertEquals(7, send.upload.getImages().size());
        // Every remaining item has a real friendId, so the add tile is not counted among the
        // images.
        for (FriendMineItem f : send.upload.getImages()) assertTrue(f.getFriendId() > 0);
    }
}
