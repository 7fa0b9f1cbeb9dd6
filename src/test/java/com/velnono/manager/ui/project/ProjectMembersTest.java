/*
 * Robolectric tests cover a project's member list and its chat against a local test server, with a
 * newly logged-in user for each test. The member-list helpers open the list with a role type and a
 * creator flag, then wait for its four groups. They reach post headers through a second
 * ExpandableListView nested in a group's first child. The tests have the owner pick the manager
 * from friends, and the manager add a post and a typed-in person, then call and remove them. The
 * chat tests post with a mention and a photo, page back through a refused first attempt, and load
 * a refused first page on a pull-up.
 */
package com.velnono.manager.ui.project;

import static com.velnono.manager.TestSupport.await;
import static com.velnono.manager.TestSupport.click;
import static com.velnono.manager.TestSupport.text;
import static com.velnono.manager.ui.project.ProjectMaterialTest.managed;
import static com.velnono.manager.ui.project.ProjectMaterialTest.openRefused;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velnono.manager.R;
import com.velnono.manager.TestSupport;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.mine.FriendListActivity;
import com.velnono.manager.ui.mine.MineTabTest;
import com.velnono.manager.ui.mine.model.UserModel;
import com.velnono.manager.ui.project.model.ProjectChatItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import server.Faults;
import server.Store;

/** A project's members (posts, people from friends or typed in, calls, removal) and its chat. */
@RunWith(RobolectricTestRunner.class)
public class ProjectMembersTest {

    /**
     * Set anew before each test, so every test runs as a freshly logged-in user.
     */
    private UserModel me;

    @Before
    public void setUp() {
        TestSupport.startServer();
        me = TestSupport.login();
    }

    private static ProjectMembersListActivity open(int id, int roleType, int isCreateBy) {
        // The role type goes as data_type and the creator flag as data_create; the title is shown
        // with a fixed suffix.
        ProjectMembersListActivity a = Robolectric.buildActivity(ProjectMembersListActivity.class, new Intent().putExtra("data_id", id)
                .putExtra("data_title", "成员之家").putExtra("data_type", roleType).putExtra("data_create", isCreateBy)).setup().get();
        // Waiting for four groups means the adapter exists and the members have loaded.
        await(() -> adapter(a).getGroupCount() == 4);
        return a;
    }

    private static ExpandableListAdapter adapter(ProjectMembersListActivity a) {
        return ((ExpandableListView) a.findViewById(R.id.expand_list)).getExpandableListAdapter();
    }

    /** The view the member list shows for group g (child -1) or its child c. */
    private static View row(ProjectMembersListActivity a, int g, int c) {
        ExpandableListView list = a.findViewById(R.id.expand_list);
        // With a null convertView the adapter builds a new view from its current data, so the view
        // matches the latest load and not what is on screen.
        return c < 0 ? adapter(a).getGroupView(g, true, null, list) : adapter(a).getChildView(g, c, false, null, list);
    }

    /** The header of post p inside group g. */
    private static View post(ProjectMembersListActivity a, int g, int p) {
        // A group's first child holds a nested ExpandableListView whose groups are the posts.
        ExpandableListView nested = row(a, g, 0).findViewById(R.id.expand_list);
        return nested.getExpandableListAdapter().getGroupView(p, false, null, nested);
    }

    private static ProjectAddManActivity addScreen(ProjectMembersListActivity a, View add) {
        click(add);
        return TestSupport.open(shadowOf(a).getNextStartedActivity(), ProjectAddManActivity.class);
    }

    @Test
    public void theOwnerPicksTheManagerFromFriendsAndTheGateOpens() {
        String friendPhone = TestSupport.register();
        MineTabTest.befriend(friendPhone, me);
        // The project has no manager, and the logged-in user is its owner.
        int id = managed(null);

        ProjectMembersListActivity a = open(id, 5, 1);
        assertEquals("成员之家项目成员组织架构", text(a.findViewById(R.id.tv_name)));
        assertEquals(View.GONE, row(a, 1, -1).findViewById(R.id.tv_add).getVisibility()); // posts: the manager's
        // The manager post of group 0 shows 0 people, and its add button opens the add screen for
        // that post.
        assertEquals("项目经理(0人)", text(post(a, 0, 0).findViewById(R.id.tv_name)));
        ProjectAddManActivity add = addScreen(a, post(a, 0, 0).findViewById(R.id.tv_add));
        assertEquals("添加项目经理", text(add.findViewById(R.id.tv_title)));
        click(add.findViewById(R.id.ll_apply));
        // Applying with nobody chosen only toasts, and the screen stays open.
        assertEquals("还未选择好友", ShadowToast.getTextOfLatestToast());

        click(add.findViewById(R.id.tv_chose_friend));
        SearchFriendDialog d = (SearchFriendDialog) ShadowDialog.getLatestDialog();
        RecyclerView rv = d.findViewById(R.id.recyclerview);
        await(() -> rv.getAdapter().getItemCount() == 2); // me and my friend
        ((EditText) d.findViewById(R.id.et_key)).setText(friendPhone);
        click(d.findViewById(R.id.tv_search));
        await(() -> rv.getAdapter().getItemCount() == 1);
        // Without a layout the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition would answer null.
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Picking a friend in the dialog fills the add screen's phone field with that friend's
        // phone.
        assertEquals(friendPhone, text(add.findViewById(R.id.et_phone)));
        click(add.findViewById(R.id.ll_apply));
        await(add::isFinishing);
        assertTrue(ShadowToast.showedToast("添加成功"));
        // The list reloads once the add screen closes, and the post's count goes from 0 to 1.
        await(() -> text(post(a, 0, 0).findViewById(R.id.tv_name)).equals("项目经理(1人)"));
        // The server's project detail now reports a manager as well.
        assertEquals(1, TestSupport.call(RetrofitUtils.mApiUrl.project_detail(id)).data.getIsHaveManager());
    }

    @Test
    public void theManagerAddsAPostAndAPersonThenCallsAndRemovesThem() {
        String other = TestSupport.register();
        // The logged-in user is the manager here.
        int id = managed(me.getPhone());
        ProjectMembersListActivity a = open(id, 1, 1);

        // Group 1's add button asks for a post name in an input dialog.
        click(row(a, 1, -1).findViewById(R.id.tv_add));
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        d.getInputEditText().setText("软");
        assertFalse(d.getActionButton(DialogAction.POSITIVE).isEnabled()); // 2-8 characters
        d.getInputEditText().setText("软装设计师");
        click(d.getActionButton(DialogAction.POSITIVE));
        // Group 1's child 0 is the list of posts, which grows from one to two.
        await(() -> ((List<?>) adapter(a).getChild(1, 0)).size() == 2);
        assertEquals("软装设计师(0人)", text(post(a, 1, 1).findViewById(R.id.tv_name)));

        // The flat group (业主及成员): a person typed in by name and phone.
        assertEquals(1, adapter(a).getChildrenCount(3));
        // Group 3's add button opens the form for a person typed in by name and phone.
        ProjectAddManActivity add = addScreen(a, row(a, 3, -1).findViewById(R.id.tv_add));
        assertEquals("添加业主及成员", text(add.findViewById(R.id.tv_title)));
        ((EditText) add.findViewById(R.id.et_name)).setText("监工老李");
        ((EditText) add.findViewById(R.id.et_phone)).setText(other);
        click(add.findViewById(R.id.ll_apply));
        await(() -> adapter(a).getChildrenCount(3) == 2);
        View person = row(a, 3, 1);
        assertEquals("监工老李", text(person.findViewById(R.id.tv_name)));

        // Tapping the phone opens a list of actions, and its first item dials the number.
        click(person.findViewById(R.id.tv_phone));
        LinearLayout items = ShadowDialog.getLatestDialog().findViewById(R.id.ll_items);
        assertEquals("呼叫 " + other, text(items.getChildAt(0)));
        click(items.getChildAt(0));
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial goes out as ACTION_DIAL with a tel: URI, so nothing is called without the user.
        assertEquals("tel:" + other, dial.getData().toString());

        click(person.findViewById(R.id.iv_delete));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        await(() -> adapter(a).getChildrenCount(3) == 1);
        assertTrue(ShadowToast.showedToast("删除成功"));
    }

    private static List<ProjectChatItem> thread(ProjectChatListActivity a) {
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        // Before the first load the list has no adapter, and an empty list is answered instead.
        return rv.getAdapter() == null ? new ArrayList<>() : TestSupport.data(rv);
    }

    private static void pullDown(ProjectChatListActivity a) {
        ((SmartRefreshLayout) a.findViewById(R.id.refreshLayout)).autoRefresh();
        // autoRefresh is posted to the main looper, so idling it for three seconds lets the
        // refresh and its load run.
        shadowOf(a.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void chatsWithMentionsAndPhotosAndPagesBack() throws Exception {
        int id = managed(TestSupport.register());
        // Ten messages with no image are posted through the API before the screen opens.
        for (int i = 1; i <= 10; i++) TestSupport.call(RetrofitUtils.mApiUrl.project_chat_add(id, "第" + i + "条", ""));

        ProjectChatListActivity a = Robolectric.buildActivity(ProjectChatListActivity.class, new Intent().putExtra("data_id", id)).setup().get();
        await(() -> thread(a).size() == 10);
        assertEquals("第10条", thread(a).get(9).getContent()); // newest at the bottom
        click(a.findViewById(R.id.tv_send));
        // Sending empty content only toasts.
        assertEquals("消息不能为空", ShadowToast.getTextOfLatestToast());

        // @: pick the manager among the project's people.
        click(a.findViewById(R.id.tv_chose));
        FriendListActivity pick = TestSupport.open(shadowOf(a).getNextStartedActivity(), FriendListActivity.class);
        RecyclerView people = pick.findViewById(R.id.recyclerview);
        await(() -> people.getAdapter().getItemCount() == 1);
        people.layout(0, 0, 1080, 1920);
        people.findViewHolderForAdapterPosition(0).itemView.performClick();
        click(pick.findViewById(R.id.tv_right));
        assertEquals(1, a.adapter_user.getDatas().size());
        // The id of the mentioned person is kept to check the reminder the send creates.
        int managerId = a.adapter_user.getDatas().get(0).getUserId();

        ((EditText) a.findViewById(R.id.et_content)).setText("明天开工");
        click(a.findViewById(R.id.tv_send));
        // After the send the screen still shows ten messages, the ten newest, with the sent one
        // last.
        await(() -> thread(a).size() == 10 && "明天开工".equals(thread(a).get(9).getContent()));
        assertEquals("", text(a.findViewById(R.id.et_content)));
        synchronized (Store.class) {
            // The last message in Store is the reminder, and its toIds hold only the mentioned
            // manager.
            Map<String, Object> reminder = Store.messages.get(Store.messages.size() - 1);
            assertEquals(Collections.singletonList(managerId), reminder.get("toIds"));
        }

        // Pull down for the older page: it fails once, then comes; then nothing more.
        Faults.refused("app/cyProjectExchange/getPageList", () -> pullDown(a));
        pullDown(a);
        await(() -> thread(a).size() == 11);
        assertEquals("第1条", thread(a).get(0).getContent());
        // A third pull finds no older page and only toasts.
        pullDown(a);
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());

        // A post with a photo.
        click(a.findViewById(R.id.iv_add));
        ProjectChatAddActivity add = TestSupport.open(shadowOf(a).getNextStartedActivity(), ProjectChatAddActivity.class);
        click(add.findViewById(R.id.ll_apply));
        assertEquals("消息不能为空", ShadowToast.getTextOfLatestToast());
        // Request code 10001 delivers a picked image, and the posted message's image is then a
        // local server URL.
        add.onActivityResult(10001, Activity.RESULT_OK, TestSupport.picked());
        ((EditText) add.findViewById(R.id.et_desc)).setText("现场照片");
        click(add.findViewById(R.id.ll_apply));
        await(add::isFinishing);
        assertTrue(ShadowToast.showedToast("发布成功"));
        // Publishing reloads the newest page, so the photo message is last among ten.
        await(() -> thread(a).size() == 10 && "现场照片".equals(thread(a).get(9).getContent()));
        assertTrue(thread(a).get(9).getImage().startsWith("http://127.0.0.1"));
    }

    @Test
    public void aChatWhoseFirstPageFailedLoadsOnAPullUp() {
        int id = managed(TestSupport.register());
        TestSupport.call(RetrofitUtils.mApiUrl.project_chat_add(id, "第1条", ""));
        // The first page is refused, so the pull-up below is what loads the one message.
        ProjectChatListActivity a = openRefused(ProjectChatListActivity.class, new Intent().putExtra("data_id", id), "app/cyProjectExchange/getPageList");
        TestSupport.loadMore(a.refreshLayout);
        await(() -> thread(a).size() == 1);
    }
}
