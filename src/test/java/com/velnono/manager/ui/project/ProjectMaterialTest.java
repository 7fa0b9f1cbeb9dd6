/*
 * Robolectric tests drive a project's material screens against a local test server, and read or
 * change the server's shared Store directly. Helpers build a paid project with complete
 * information and put users on its posts through the members API. They open screens the way the
 * project page does, and run screen setups while a route is refused through Faults. The tests
 * declare an arrival and confirm its receipt, then follow a main-material record through its
 * status, date, quantity and copies. They also check that screens whose first load was refused
 * load on a later pull, and ignore actions until their record arrives.
 */
package com.velnono.manager.ui.project;

import static com.velnono.manager.TestSupport.awaitToast;
import static com.velnono.manager.TestSupport.open;
import static com.velnono.manager.TestSupport.picked;
import static com.velnono.manager.TestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.velnono.manager.R;
import com.velnono.manager.TestSupport;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.mine.FriendListActivity;
import com.velnono.manager.ui.project.model.EventUpdateMaterial;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import server.Faults;
import server.Store;

/** Declaring a material arrival and confirming it; following main materials. */
@RunWith(RobolectricTestRunner.class)
public class ProjectMaterialTest {

    @Before
    public void setUp() {
        // The server must be running before any helper below calls the API or reads Store.
        TestSupport.startServer();
    }

    /** The name and complete information of a project, as form fields in pairs. */
    static final String[] COMPLETE = {"name", "滨江花园", "style", "现代", "area", "98", "huoseType", "三室两厅", "address", "杭州", "type", "全包"};

    /** A paid project with complete information of the signed-in user, with this manager (none if null), and further fields. */
    static int managed(String manager, String... fields) {
        // COMPLETE is copied into an ArrayList because the list from Arrays.asList is fixed-size,
        // so the extra pairs could not be appended to it; the complete information always comes
        // first and the caller's pairs after it.
        List<String> all = new ArrayList<>(Arrays.asList(COMPLETE));
        all.addAll(Arrays.asList(fields));
        // The project is created from the flattened pairs and then paid; the id returned is the
        // project's.
        int id = TestSupport.paid(TestSupport.project(all.toArray(new String[0])));
        // Role type 1 is the manager post, so a non-null phone becomes the project's manager.
        if (manager != null) join(id, manager, 1);
        return id;
    }

    /** The same for a newly logged-in user, who takes its manager post. */
    static int paidProject(String... fields) {
        // Logging in first makes the new user both the signed-in owner the project is made for and
        // the manager joined to it.
        return managed(TestSupport.login().getPhone(), fields);
    }

    /** A new user put on the project's first post of the roleType (1 manager, 3 construction); answers the user id. */
    static int join(int project, String phone, int roleType) {
        int post = 0, user = 0;
        // Both scans hold the Store.class lock, so the server cannot change posts or users while
        // they are iterated.
        synchronized (Store.class) {
            for (Map<String, Object> p : Store.posts) {
                // The post == 0 guard keeps the first matching post in Store order, so a project
                // with two posts of the same role type always fills the earlier one; if none
                // match, the add call is sent with post 0.
                if (p.get("projectId").equals(project) && p.get("roleType").equals(roleType) && post == 0) post = (Integer) p.get("id");
            }
            // If no user has the phone, the answer stays 0; if several have it, the last one in
            // the map's order wins.
            for (Map<String, Object> u : Store.users.values()) if (phone.equals(u.get("phone"))) user = (Integer) u.get("id");
        }
        // The first argument is sent empty, and a null error means the server accepted the member.
        assertNull(TestSupport.call(RetrofitUtils.mApiUrl.project_members_add("", post, phone)).error);
        return user;
    }

    /** Opens the project's page as its list row does, clicks a menu button and answers what it starts. */
    static Intent fromProject(int id, int button) {
        ProjectInfoActivity info = Robolectric.buildActivity(ProjectInfoActivity.class,
                new Intent().putExtra("data_id", id).putExtra("data_title", "滨江花园")).setup().get();
        // The menu button is clicked only once the page holds its project info.
        TestSupport.await(() -> info.info != null);
        TestSupport.click(info.findViewById(button));
        // If the click started nothing, this answers null.
        return shadowOf(info).getNextStartedActivity();
    }

    static void plus(RecyclerView goods) {
        // Child 2 of the first row's add_view is the plus button: two clicks from zero give a
        // quantity of 2.0, and one click on a record of 2 gives 3.0.
        TestSupport.click(((ViewGroup) row(goods, 0).findViewById(R.id.add_view)).getChildAt(2));
    }

    /** The only person FriendListActivity offers, picked and confirmed. */
    static void pickTheOnlyPerson(Intent intent) {
        FriendListActivity friends = open(intent, FriendListActivity.class);
        RecyclerView people = friends.findViewById(R.id.recyclerview);
        // Waits until exactly one person is offered, so the click below can only pick that person.
        TestSupport.await(() -> people.getAdapter().getItemCount() == 1);
        TestSupport.click(row(people, 0));
        // tv_right confirms the picked person and returns them to the caller.
        TestSupport.click(friends.findViewById(R.id.tv_right));
    }

    static RecyclerView awaitRows(Activity a, int n) {
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        // Waits for exactly n rows, so a list that shows more than n keeps this waiting.
        TestSupport.await(() -> TestSupport.rows(rv) == n);
        return rv;
    }

    static <T extends Activity> T openRefused(Class<T> type, Intent intent, String route) {
        // The list carries the activity out of the lambda, since a lambda may only capture
        // effectively final locals.
        List<T> a = new ArrayList<>();
        // The activity is built and set up inside the refused window, so its first load of that
        // route fails while later loads go through.
        Faults.refused(route, () -> a.add(Robolectric.buildActivity(type, intent).setup().get()));
        return a.get(0);
    }

    /** Pulls down on a list that shows rows; answers its first row after the reload and a layout. */
    static View reloaded(Activity a, RecyclerView rv) {
        // The wait compares by identity, so a reload that brings back new objects with the same
        // contents still counts as done.
        Object first = TestSupport.data(rv).get(0);
        TestSupport.refresh(a.findViewById(R.id.refreshLayout));
        TestSupport.await(() -> TestSupport.data(rv).get(0) != first);
        return row(rv, 0);
    }

    /** Binds the view holder of row from again, to row to, as a recycled row is. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static View rebind(RecyclerView rv, int from, int to) {
        RecyclerView.ViewHolder h = rv.getChildViewHolder(row(rv, from));
        ((RecyclerView.Adapter) rv.getAdapter()).bindViewHolder(h, to);
        return h.itemView;
    }

    /** A main-material record of the project, with this supplier. */
    static Map<String, Object> record(int project, int supplier) {
        // Quantity 2 is the starting number that the follow-up test raises to 3.0 with one plus.
        TestSupport.call(RetrofitUtils.mApiUrl.project_material_add(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("projectId", "" + project).addFormDataPart("userId", "" + supplier).addFormDataPart("businessParentId", "3")
                .addFormDataPart("materialId", "301").addFormDataPart("materialNumber", "2").build()));
        // The record just added is taken to be the last one in Store.records.
        return last(Store.records);
    }

    static Map<String, Object> last(List<Map<String, Object>> rows) {
        synchronized (Store.class) {
            // An empty list throws here instead of answering null.
            return rows.get(rows.size() - 1);
        }
    }

    private static Object firstNumber(Map<String, Object> record) {
        // The record keeps its materials as a list of maps, and this is the number of the first
        // one.
        return ((Map<?, ?>) ((List<?>) record.get("materials")).get(0)).get("number");
    }

    private static void choose(ProjectMaterialAddActivity a, int field, int position) {
        // Each field opens the shared rv_pop list, and the row picked there sets that field.
        TestSupport.click(a.findViewById(field));
        TestSupport.click(row(a.rv_pop, position));
    }

    @Test
    public void declaresAnArrivalAndConfirmsItsReceipt() throws Exception {
        // The tv_clsb menu button of the project page opens the arrival form.
        ProjectMaterialAddActivity add = open(fromProject(paidProject(), R.id.tv_clsb), ProjectMaterialAddActivity.class);
        // Three types are offered; picking the first one then loads two goods.
        TestSupport.await(() -> add.popAdapter.getItemCount() == 3);
        choose(add, R.id.tv_type, 0);
        TestSupport.await(() -> add.goodAdapter.getItemCount() == 2);
        plus(add.rv_good);
        plus(add.rv_good);
        choose(add, R.id.tv_man, 0);
        // Request code 10001 delivers a picked image; the saved record's image is then a URL on
        // the local server.
        add.onActivityResult(10001, Activity.RESULT_OK, picked());
        add.et_desc.setText("放在车库");
        TestSupport.click(add.findViewById(R.id.ll_apply));
        awaitToast("添加成功");
        assertTrue(add.isFinishing());
        Map<String, Object> record = last(Store.records);
        assertEquals("放在车库", record.get("custom"));
        assertTrue(record.get("image").toString().startsWith("http://127.0.0.1"));
        // Two plus clicks from zero give 2.0, stored as a double.
        assertEquals(2.0, firstNumber(record));

        // tv_right on the form opens the arrival list.
        TestSupport.click(add.findViewById(R.id.tv_right));
        ProjectMaterialListActivity list = open(shadowOf(add).getNextStartedActivity(), ProjectMaterialListActivity.class);
        row(awaitRows(list, 1), 0).performClick();
        synchronized (Store.class) {
            // Status 4 is written before the detail screen opens, so the detail loads as delivered
            // and offers the receipt button.
            record.put("status", 4); // delivered, as the follow-up sets it
        }
        ProjectMaterialDetailActivity detail = open(shadowOf(list).getNextStartedActivity(), ProjectMaterialDetailActivity.class);
        TestSupport.await(() -> "已交付".equals(detail.tv_status.getText().toString()));
        assertEquals("客厅地砖\n厨卫墙砖\n", detail.tv_good_name.getText().toString());
        // Clicking ll_apply first asks in a dialog, and only its positive button confirms; after
        // that the status is 5 and the button is hidden.
        TestSupport.click(detail.ll_apply);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        awaitToast("确认收获成功");
        assertEquals(5, record.get("status"));
        assertEquals(View.GONE, detail.ll_apply.getVisibility());
    }

    @Test
    public void declaringNeedsTypeAndSupplierAndARetapOfTheTypeKeepsTheSupplier() {
        // Built directly with only data_id, without going through the project page.
        ProjectMaterialAddActivity add = Robolectric.buildActivity(ProjectMaterialAddActivity.class,
                new Intent().putExtra("data_id", paidProject())).setup().get();
        TestSupport.await(() -> add.popAdapter.getItemCount() == 3);
        // Before a type is chosen, a supplier tap only toasts.
        TestSupport.click(add.findViewById(R.id.tv_man));
        assertEquals("还未选择类型", ShadowToast.getTextOfLatestToast());
        // Applying checks the type first, then the supplier, so each missing field gives its own
        // toast.
        TestSupport.click(add.findViewById(R.id.ll_apply));
        assertEquals("类型未选择", ShadowToast.getTextOfLatestToast());
        choose(add, R.id.tv_type, 1);
        TestSupport.click(add.findViewById(R.id.ll_apply));
        assertEquals("材料商未选择", ShadowToast.getTextOfLatestToast());

        choose(add, R.id.tv_man, 0);
        String supplier = add.tv_man.getText().toString();
        // Picking the same type again keeps the supplier already chosen.
        choose(add, R.id.tv_type, 1);
        assertEquals(supplier, add.tv_man.getText().toString());
        TestSupport.click(add.findViewById(R.id.ll_apply));
        awaitToast("添加成功");
        assertEquals("地板", last(Store.records).get("businessName"));
    }

    @Test
    public void followsAMainMaterialStatusDateQuantitiesAndCopies() throws Exception {
        int id = paidProject();
        // The supplier is a new user put on the project's construction post (role type 3), and the
        // record is made for that user's id.
        int supplier = join(id, TestSupport.register(), 3);
        Map<String, Object> record = record(id, supplier);

        ProjectMaterialFollowActivity follow = open(fromProject(id, R.id.tv_zcgz), ProjectMaterialFollowActivity.class);
        RecyclerView rv = awaitRows(follow, 1);
        // Tapping ll_status sets the record's ownerShow to 1, and the row's checkbox turns checked
        // to match.
        TestSupport.click(row(rv, 0).findViewById(R.id.ll_status));
        TestSupport.await(() -> ((CheckBox) row(rv, 0).findViewById(R.id.ck_status)).isChecked());
        assertEquals(1, record.get("ownerShow"));
        row(rv, 0).performClick();

        ProjectMaterialFollowDetailActivity d = open(shadowOf(follow).getNextStartedActivity(), ProjectMaterialFollowDetailActivity.class);
        TestSupport.await(() -> d.info != null);
        TestSupport.click(d.tv_progress);
        // Row 4 of the progress list is the one labelled "已交付", and it is saved as status 4 below.
        TestSupport.click(row(d.rv_pop, 4));
        assertEquals("已交付", d.tv_progress.getText().toString());
        TestSupport.click(d.findViewById(R.id.ll_date));
        // DatePicker months count from zero, so (2024, 2, 7) is the seventh of March; the date is
        // stored as its epoch milliseconds in the default time zone, turned into a string.
        d.datePickerDialog.updateDate(2024, 2, 7);
        TestSupport.click(d.datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE));

        TestSupport.click(d.findViewById(R.id.tv_update));
        ProjectMaterialUpdateActivity update = open(shadowOf(d).getNextStartedActivity(), ProjectMaterialUpdateActivity.class);
        // The update screen lists the record's one material, and one plus raises its 2 to 3.
        TestSupport.await(() -> update.adapter.getItemCount() == 1);
        plus(update.rv_good);
        TestSupport.click(update.findViewById(R.id.ll_apply));

        TestSupport.click(d.findViewById(R.id.ll_insert));
        Intent pick = shadowOf(d).getNextStartedActivity();
        // The copy picker is given the project id, so it offers that project's people.
        assertEquals(id, pick.getIntExtra("data_id", 0));
        // The supplier is the only person offered, so the carbon field then holds the supplier's
        // id as a string.
        pickTheOnlyPerson(pick);
        assertEquals("已抄送1人", d.tv_num.getText().toString());
        TestSupport.click(d.ll_all);
        ProjectFollowMembersActivity copied = open(shadowOf(d).getNextStartedActivity(), ProjectFollowMembersActivity.class);
        assertEquals(1, copied.adapter.getItemCount());
        assertTrue(copied.adapter.getChoseList().isEmpty()); // nobody is marked on opening

        TestSupport.click(d.findViewById(R.id.ll_apply));
        awaitToast("修改成功");
        assertEquals(4, record.get("status"));
        assertEquals("" + new SimpleDateFormat("yyyy-MM-dd").parse("2024-03-07").getTime(), record.get("deliveryTime"));
        assertEquals("" + supplier, record.get("carbon"));
        assertEquals(3.0, firstNumber(record));

        // 移除 takes exactly the people tapped.
        TestSupport.click(row(copied.mRecyclerView, 0));
        // tv_right removes only the rows that were tapped, so the list empties and the detail's
        // count drops from 1 to 0.
        TestSupport.click(copied.tv_right);
        assertEquals(0, copied.adapter.getItemCount());
        assertEquals("已抄送0人", d.tv_num.getText().toString());
    }

    @Test
    public void followUpScreensLoadOnAPullAfterAFailedLoadAndWaitForTheirRecord() {
        int id = paidProject();
        Map<String, Object> record = record(id, join(id, TestSupport.register(), 3));
        // The follow list's first load is refused, so the rows only come with the pull below.
        ProjectMaterialFollowActivity follow = openRefused(ProjectMaterialFollowActivity.class, fromProject(id, R.id.tv_zcgz),
                "app/cyMaterialsRecord/getMaterialsRecordList");
        TestSupport.refresh(follow.refreshLayout);
        row(awaitRows(follow, 1), 0).performClick();
        // The detail's getInfo is refused, so its info never arrives: apply, copy and progress
        // then do nothing, no activity starts, the progress text stays empty and the record keeps
        // status 0.
        ProjectMaterialFollowDetailActivity d = openRefused(ProjectMaterialFollowDetailActivity.class,
                shadowOf(follow).getNextStartedActivity(), "app/cyMaterialsRecord/getInfo");
        TestSupport.click(d.findViewById(R.id.ll_apply));
        TestSupport.click(d.findViewById(R.id.ll_insert));
        assertNull(shadowOf(d).getNextStartedActivity());
        TestSupport.click(d.tv_progress);
        TestSupport.click(row(d.rv_pop, 4));
        assertEquals("", d.tv_progress.getText().toString());
        // An update event with no info loaded must not make the subscriber throw.
        EventBus.getDefault().post(new EventUpdateMaterial(new ArrayList<>()));
        assertEquals("[]", ShadowLog.getLogsForTag("EventBus").toString()); // where a subscriber's exception goes
        assertEquals(0, record.get("status"));
    }

    @Test
    public void theArrivalListLoadsOnAPullAfterAFailedLoadAndRedrawsOnTheNext() {
        int id = paidProject();
        record(id, join(id, TestSupport.register(), 3));
        // The arrival list's first load is refused, and the pull after it brings the one record.
        ProjectMaterialListActivity a = openRefused(ProjectMaterialListActivity.class, new Intent().putExtra("data_id", id), "app/cyMaterialsRecord/getList");
        TestSupport.refresh(a.refreshLayout);
        // Pulls down a second time and waits for new row objects, so the check reads a row drawn
        // after the redraw.
        View first = reloaded(a, awaitRows(a, 1));
        assertEquals("数量:1", TestSupport.text(first.findViewById(R.id.tv_num)));
    }
}
