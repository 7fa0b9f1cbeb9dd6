/*
 * Drives ProjectInfoActivity against the local test server. open starts it for a project and waits
 * until both its detail (info) and its node list arrive; nodes and row read the list's adapter
 * data and laid-out rows. gate answers the dialog shown when 项目交流 is tapped, and reload pauses and
 * resumes the screen so it fetches the detail again. Managed projects, member joins, the perfected
 * fields and row rebinding come from ProjectMaterialTest's helpers. The tests cover the gate's
 * order (unpaid, then unperfected, then no manager), node editing by a manager, daily progress by
 * a non-manager, completion photos moving the current node on, and taps that do nothing before the
 * detail arrives.
 */
package com.velnono.manager.ui.project;

import static com.velnono.manager.TestSupport.await;
import static com.velnono.manager.TestSupport.click;
import static com.velnono.manager.ui.project.ProjectMaterialTest.COMPLETE;
import static com.velnono.manager.ui.project.ProjectMaterialTest.join;
import static com.velnono.manager.ui.project.ProjectMaterialTest.managed;
import static com.velnono.manager.ui.project.ProjectMaterialTest.openRefused;
import static com.velnono.manager.ui.project.ProjectMaterialTest.rebind;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.velnono.manager.EnjoyApplication;
import com.velnono.manager.R;
import com.velnono.manager.TestSupport;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.PhotoEditActivity;
import com.velnono.manager.ui.base.PhotoViewActivity;
import com.velnono.manager.ui.index.CaseListActivity;
import com.velnono.manager.ui.mine.ProjectPayActivity;
import com.velnono.manager.ui.project.model.EventUpdatePoint;
import com.velnono.manager.ui.project.model.ProjectItem;
import com.velnono.manager.ui.project.model.ProjectPointItem;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import okhttp3.MultipartBody;
import server.Store;

/** A project's page and its gate; its nodes, their daily progress and completion photos. */
@RunWith(RobolectricTestRunner.class)
public class ProjectInfoTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        // Every test runs logged in; me() reads that user's phone.
        TestSupport.login();
    }

    private static String me() {
        return EnjoyApplication.getInstance().getUserModel().getPhone();
    }

    private static ActivityController<ProjectInfoActivity> open(int id) {
        // data_title is what tv_title shows; the first test checks it.
        ActivityController<ProjectInfoActivity> c = Robolectric.buildActivity(ProjectInfoActivity.class,
                new Intent().putExtra("data_id", id).putExtra("data_title", "节点之家")).setup();
        // Later steps index into the nodes, so both the detail and a non-empty list are waited
        // for.
        await(() -> c.get().info != null && nodes(c.get()).size() > 0);
        return c;
    }

    private static List<ProjectPointItem> nodes(ProjectInfoActivity a) {
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        // Before the adapter is set this returns an empty list, so await conditions read false
        // instead of throwing.
        return rv.getAdapter() == null ? new ArrayList<>() : TestSupport.data(rv);
    }

    /** A child view of a node row. */
    private static View row(ProjectInfoActivity a, int row, int viewId) {
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        // Without a layout pass findViewHolderForAdapterPosition finds no holders; 8000 pixels of
        // height lets lower rows get holders too.
        rv.layout(0, 0, 1080, 8000);
        return rv.findViewHolderForAdapterPosition(row).itemView.findViewById(viewId);
    }

    private static String text(Object o, int id) {
        // Accepts an Activity or a Dialog; the view found must be a TextView.
        return ((TextView) (o instanceof Activity ? ((Activity) o).findViewById(id) : ((Dialog) o).findViewById(id))).getText().toString();
    }

    /** Taps 项目交流, checks the gate's question, answers yes; returns the screen it opened. */
    private static String gate(ProjectInfoActivity a, String question) {
        click(a.findViewById(R.id.tv_xmjl));
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(question, d.getTitleView().getText().toString());
        d.getActionButton(DialogAction.POSITIVE).performClick();
        d.dismiss();
        // The screen started depends on which gate condition is still unmet; its class name is
        // returned for the caller to compare.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private static void reload(ActivityController<ProjectInfoActivity> c, Predicate<ProjectItem> until) {
        c.pause().resume();
        await(() -> until.test(c.get().info));
    }

    @Test
    public void theGateAsksToPayThenToPerfectThenForAManager() {
        int id = TestSupport.project("name", "节点之家");
        ActivityController<ProjectInfoActivity> c = open(id);
        ProjectInfoActivity a = c.get();
        assertEquals("节点之家", text(a, R.id.tv_title));
        // The project's creator has role 5 and sees no ll_hide_action.
        assertEquals(View.GONE, a.findViewById(R.id.ll_hide_action).getVisibility()); // the owner (role 5)
        assertEquals(7, nodes(a).size());
        // Row 0 is the current node and offers tv_watch_dialy; row 1 does not.
        assertEquals(View.VISIBLE, row(a, 0, R.id.tv_watch_dialy).getVisibility()); // the current node
        assertEquals(View.GONE, row(a, 1, R.id.tv_watch_dialy).getVisibility());
        click(a.findViewById(R.id.tv_xmcy)); // members and information open before the gate
        Intent members = shadowOf(a).getNextStartedActivity();
        assertEquals(ProjectMembersListActivity.class.getName(), members.getComponent().getClassName());
        // The members screen gets the user's role, 5, and data_create 1.
        assertEquals(5, members.getIntExtra("data_type", 0));
        assertEquals(1, members.getIntExtra("data_create", 0));
        click(a.findViewById(R.id.tv_xmzl));
        assertEquals(ProjectDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_pay).getVisibility());
        click(a.findViewById(R.id.tv_pay));
        // tv_pay opens the pay screen directly with the 1980.0 fee; while the project is unpaid
        // the gate leads there too.
        assertEquals(1980.0, shadowOf(a).getNextStartedActivity().getDoubleExtra("data_num", 0), 0.001);
        assertEquals(ProjectPayActivity.class.getName(), gate(a, "项目还未支付，是否立即去支付？"));
        // The edit tap shows a dialog here; once it is dismissed the screen stays out of manage
        // mode and tv_edit keeps its label.
        click(a.findViewById(R.id.tv_edit));
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals("节点管理", text(a, R.id.tv_edit));

        TestSupport.paid(id);
        // TestSupport.paid changes only the server; reload makes the screen fetch the detail again
        // and waits until it reports paid.
        reload(c, ProjectItem::isPaid);
        assertEquals(View.GONE, a.findViewById(R.id.tv_pay).getVisibility());
        assertEquals(ProjectDetailActivity.class.getName(), gate(a, "项目还未完善，是否立即去完善项目信息？"));
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("id", "" + id);
        // COMPLETE holds key, value pairs; starting at 2 skips the first pair, and each later pair
        // goes into the form beside the project id. COMPLETE needs an even length, or COMPLETE[i +
        // 1] runs past the end.
        for (int i = 2; i < COMPLETE.length; i += 2) form.addFormDataPart(COMPLETE[i], COMPLETE[i + 1]);
        TestSupport.call(RetrofitUtils.mApiUrl.project_modify(form.build()));
        reload(c, ProjectItem::isPerfect);
        assertEquals(ProjectMembersListActivity.class.getName(), gate(a, "还未添加项目经理，是否立即去添加项目经理？"));
        // A newly registered user joins with role 1; the reload waits until the detail reports a
        // manager.
        join(id, TestSupport.register(), 1);
        reload(c, i -> i.getIsHaveManager() == 1);
        // With all three conditions met, the tap opens the chat list without a dialog.
        click(a.findViewById(R.id.tv_xmjl));
        assertEquals(ProjectChatListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theManagerAddsRenamesAndDeletesNodes() throws Exception {
        // The logged-in user manages this project, so the edit tap enters manage mode.
        ProjectInfoActivity a = open(managed(me())).get();
        click(a.findViewById(R.id.tv_edit));
        assertEquals("管理节点", text(a, R.id.tv_status));

        click(row(a, 0, R.id.iv_add_point));
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(R.id.tv_ok));
        // An empty name is refused before any call is made.
        assertEquals("请输入节点名称", ShadowToast.getTextOfLatestToast());
        // The node icon is picked while the add dialog is open; the dialog's next submit carries
        // it.
        a.onActivityResult(10001, Activity.RESULT_OK, TestSupport.picked());
        ((TextView) d.findViewById(R.id.et_name)).setText("拆旧清运");
        click(d.findViewById(R.id.tv_ok));
        await(() -> nodes(a).size() == 8);
        assertEquals("拆旧清运", nodes(a).get(1).getName());
        // The new node goes in right after row 0, and its icon was uploaded to the local server.
        assertTrue(nodes(a).get(1).getIcon().startsWith("http://127.0.0.1"));

        click(row(a, 2, R.id.iv_edit));
        d = ShadowDialog.getLatestDialog();
        assertEquals("水电改造", text(d, R.id.et_name));
        ((TextView) d.findViewById(R.id.et_name)).setText("水电");
        click(d.findViewById(R.id.tv_ok));
        // Awaited: the renamed node shows only after an asynchronous call.
        await(() -> "水电".equals(nodes(a).get(2).getName()));

        click(row(a, 2, R.id.iv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        await(() -> nodes(a).size() == 7);
        // Deleting the renamed node brings the list back to 7 and moves the following node up to
        // index 2.
        assertEquals("泥瓦工程", nodes(a).get(2).getName());
    }

    @Test
    public void theOwnerPostsAndDeletesDailyProgressButManagesNoNodes() throws Exception {
        // A different, newly registered user manages this project, so the logged-in user may post
        // progress but the edit tap only gives a toast.
        ProjectInfoActivity a = open(managed(TestSupport.register())).get();
        click(a.findViewById(R.id.tv_edit));
        assertEquals("项目经理才有此权限", ShadowToast.getTextOfLatestToast());

        click(row(a, 0, R.id.tv_watch_dialy));
        CaseListActivity cases = TestSupport.open(shadowOf(a).getNextStartedActivity(), CaseListActivity.class);
        assertEquals("开工交底日常施工图文", text(cases, R.id.tv_title)); // the node's name
        click(cases.findViewById(R.id.tv_right));
        // tv_right on the case list opens the add screen, which carries the same title.
        ProjectPointAddDialyActivity add = TestSupport.open(shadowOf(cases).getNextStartedActivity(), ProjectPointAddDialyActivity.class);
        assertEquals("开工交底日常施工图文", text(add, R.id.tv_title));
        click(add.findViewById(R.id.ll_apply));
        // Submitting with no picture is refused locally.
        assertEquals("还未上传图片", ShadowToast.getTextOfLatestToast());
        add.onActivityResult(10001, Activity.RESULT_OK, TestSupport.picked());
        ((TextView) add.findViewById(R.id.et_desc)).setText("进场放线");
        click(add.findViewById(R.id.ll_apply));
        await(add::isFinishing);
        RecyclerView rv = cases.findViewById(R.id.recyclerview);
        // After the add screen finishes, the case list shows the new entry once it has fetched
        // again.
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);

        // The entry opens in the viewer, where a long press deletes its photo.
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        PhotoViewActivity view = TestSupport.open(shadowOf(cases).getNextStartedActivity(), PhotoViewActivity.class);
        ViewPager pager = view.findViewById(R.id.viewpager);
        pager.layout(0, 0, 1080, 1920);
        // The pager's first child is the photo page; a long press there asks for confirmation, and
        // confirming finishes the viewer and empties the list.
        pager.getChildAt(0).performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        await(view::isFinishing);
        await(() -> rv.getAdapter().getItemCount() == 0);
    }

    @Test
    public void theManagerUploadsCompletionPhotosAndTheNextNodeBecomesCurrent() throws Exception {
        ProjectInfoActivity a = open(managed(me())).get();
        // Tapping row 0's cover opens the photo editor for that node.
        click(row(a, 0, R.id.iv_cover));
        PhotoEditActivity photos = TestSupport.open(shadowOf(a).getNextStartedActivity(), PhotoEditActivity.class);
        assertEquals("开工交底节点日常", text(photos, R.id.tv_title));
        assertEquals(View.VISIBLE, photos.findViewById(R.id.tv_right).getVisibility()); // role 1
        // The picked image arrives under request code 10001; tv_right submits it.
        photos.onActivityResult(10001, Activity.RESULT_OK, TestSupport.picked());
        click(photos.findViewById(R.id.tv_right));
        await(photos::isFinishing);
        assertTrue(ShadowToast.showedToast("添加完工图成功"));
        await(() -> nodes(a).get(0).getStatus() == 1);
        // The first node moves to status 1 and the second to 2, which the test name calls becoming
        // current.
        assertEquals(2, nodes(a).get(1).getStatus());
        assertTrue(nodes(a).get(0).getImage().startsWith("http://127.0.0.1"));

        // The next node, without photos and with its name gone, bound into the row that shows the first.
        synchronized (Store.class) {
            // Store.find looks the node up by id in Store.nodes; its name is blanked under the
            // lock.
            Store.find(Store.nodes, "id", nodes(a).get(1).getId()).put("name", "");
        }
        // Posting EventUpdatePoint makes the screen fetch its nodes again.
        EventBus.getDefault().post(new EventUpdatePoint());
        await(() -> nodes(a).get(1).getName().isEmpty());
        ImageView cover = (ImageView) row(a, 0, R.id.iv_cover);
        // Waits until row 0's cover shows its uploaded photo, so the rebind below starts from a
        // row with an image and a name set.
        await(() -> !placeholder(cover));
        // rebind, from ProjectMaterialTest, binds position 1 into position 0's view holder. The
        // row must then show the empty name and the placeholder, with nothing left over from node
        // 0.
        View recycled = rebind(a.findViewById(R.id.recyclerview), 0, 1);
        assertEquals("", TestSupport.text(recycled.findViewById(R.id.tv_name)));
        assertTrue(placeholder(recycled.findViewById(R.id.iv_cover)));
    }

    private static boolean placeholder(ImageView v) {
        // Compares the resource id the drawable was created from with the placeholder's.
        return shadowOf(v.getDrawable()).getCreatedFromResId() == R.drawable.ic_place_holder;
    }

    @Test
    public void beforeItsDetailArrivesPayMembersAndVrOpenNothing() {
        // openRefused starts the screen while getInfo is refused, so info never arrives.
        ProjectInfoActivity a = openRefused(ProjectInfoActivity.class, new Intent().putExtra("data_id", TestSupport.project("name", "节点之家")),
                "app/cyProject/getInfo");
        for (int b : new int[]{R.id.tv_pay, R.id.tv_xmcy, R.id.tv_ar}) click(a.findViewById(b));
        // None of the three taps started a screen.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
