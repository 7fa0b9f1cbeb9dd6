/*
 * Drives the settlement flow against the in-process test server and checks the results in the
 * server's Store. Each test opens ApplyActivity, waits for the designer or company label to show a
 * given status, and follows the started intent into the form, status or info screen. Review
 * results are written straight into Store.designers or Store.companies by review. After each
 * review the screen is rebuilt through applyScreen, so the label is read fresh. setUp starts the
 * server and logs in before every test, and tearDown removes the logged-in user's rows from both
 * lists under the Store lock.
 */
package com.velnono.manager.ui.mine;

import static com.velnono.manager.TestSupport.await;
import static com.velnono.manager.TestSupport.click;
import static com.velnono.manager.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.velnono.manager.EnjoyApplication;
import com.velnono.manager.R;
import com.velnono.manager.TestSupport;
import com.velnono.manager.ui.index.DesignerInfoActivity;
import com.velnono.manager.ui.mine.model.UserModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import server.Store;

/** Settlement applications: routing by status, the designer and company forms, review results. */
@RunWith(RobolectricTestRunner.class)
public class ApplyTest {

    /**
     * The user logged in by setUp; its id keys the rows that review changes and tearDown removes.
     */
    private UserModel me;

    @Before
    public void setUp() {
        TestSupport.startServer();
        me = TestSupport.login();
    }

    /** Approved applications join the public designer and company lists that other tests count. */
    @After
    public void tearDown() {
        // The Store lists are shared with the server, so removals take the same class lock that
        // every other Store access here uses.
        synchronized (Store.class) {
            // Integer.valueOf boxes the id so equals can compare it with the boxed userId in each
            // map; a row without a userId gives false and is kept.
            Store.designers.removeIf(a -> Integer.valueOf(me.getId()).equals(a.get("userId")));
            Store.companies.removeIf(a -> Integer.valueOf(me.getId()).equals(a.get("userId")));
        }
    }

    /**
     * Robolectric hands out started intents one at a time, so each call consumes the next one and
     * returns null once none are left.
     */
    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** The settlement screen once its label (tv_designer_apply / tv_company_apply) reads status. */
    private static ApplyActivity applyScreen(int label, String status) {
        // setup() takes the activity through create, start and resume, so its status request is
        // already sent when the wait begins.
        ApplyActivity a = Robolectric.buildActivity(ApplyActivity.class).setup().get();
        await(() -> a.info != null && text(a, label).equals(status)); // the layout reads 去入驻 before the answer
        return a;
    }

    /** The review result, which only a test may set on the server. */
    private static void review(List<Map<String, Object>> list, int userId, int status, String cause) {
        synchronized (Store.class) {
            Map<String, Object> a = Store.find(list, "userId", userId);
            // As the tests show, status 2 makes the label read 已入驻, and status 1 with a failCause
            // makes it read 失败.
            a.put("status", status);
            a.put("failCause", cause);
        }
    }

    @Test
    public void designerAppliesWithPhotosIsApprovedAndSeesTheInfo() throws Exception {
        ApplyActivity apply = applyScreen(R.id.tv_designer_apply, "去入驻");
        click(apply.findViewById(R.id.ll_designer));
        Intent toForm = next(apply);
        // A fresh application is opened with data_type -1; the getIntExtra default of 0 means a
        // missing extra fails this check.
        assertEquals(-1, toForm.getIntExtra("data_type", 0));

        DesignerApplyActivity form = TestSupport.open(toForm, DesignerApplyActivity.class);
        // The style list is fetched after the form opens, and the style dialog can only offer rows
        // once it has arrived.
        await(() -> form.styles.size() > 0);
        click(form.findViewById(R.id.tv_agreement));
        // The agreement text opens in a MaterialDialog; waiting for it confirms the click took
        // effect before the fields are filled.
        await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        form.et_name.setText("王设计");
        form.et_phone.setText("13800000000");
        click(form.findViewById(R.id.tv_style));
        ((ViewGroup) form.dialog_style.findViewById(R.id.ll_items)).getChildAt(0).performClick();
        assertEquals(form.styles.get(0), form.tv_style.getText().toString());
        // Delivers the picker result by hand with request code 10001 and TestSupport.picked(),
        // which gives the form exactly one photo; the info screen later lists 1.
        form.onActivityResult(10001, Activity.RESULT_OK, TestSupport.picked());
        click(form.findViewById(R.id.ll_apply));
        // The agreement box is still unchecked, so submit stops at this toast; only the second
        // click, after checking it, goes through.
        assertEquals("请先阅读并同意入驻须知", ShadowToast.getTextOfLatestToast());
        form.ck_agree.setChecked(true);
        click(form.findViewById(R.id.ll_apply));
        TestSupport.awaitToast("提交成功");
        assertEquals(0, next(form).getIntExtra("data_type", -1)); // the under-review page
        synchronized (Store.class) {
            // The stored image starts with http, so a URL was saved for the picked photo.
            assertTrue(String.valueOf(Store.find(Store.designers, "userId", me.getId()).get("image")).startsWith("http"));
        }
        // The pending row now turns the label to 审核中.
        applyScreen(R.id.tv_designer_apply, "审核中");

        review(Store.designers, me.getId(), 2, null);
        ApplyActivity approved = applyScreen(R.id.tv_designer_apply, "已入驻");
        click(approved.findViewById(R.id.ll_designer));
        DesignerApplyInfoActivity info = TestSupport.open(next(approved), DesignerApplyInfoActivity.class);
        await(() -> text(info, R.id.tv_name).equals("王设计"));
        assertEquals(1, info.adapter_photo.getData().size());

        // now a designer, the account entry of the Mine tab opens the own designer page
        MineFragment mine = MineTabTest.mineTab();
        // The designer id only becomes positive once the refreshed user model reflects the
        // approval, and the head click depends on it.
        await(() -> EnjoyApplication.getInstance().getUserModel().getDesignerId() > 0);
        // Drops the intents started while the main screen opened, so next() returns the one from
        // the head click.
        shadowOf(mine.getActivity()).clearNextStartedActivities();
        click(mine.getView().findViewById(R.id.iv_head));
        Intent own = next(mine.getActivity());
        assertEquals(DesignerInfoActivity.class.getName(), own.getComponent().getClassName());
        assertEquals(EnjoyApplication.getInstance().getUserModel().getDesignerId(), own.getIntExtra("data_id", 0));
    }

    @Test
    public void companyRefusedShowsTheReasonAndReappliesThenApproved() throws Exception {
        ApplyActivity apply = applyScreen(R.id.tv_company_apply, "去入驻");
        click(apply.findViewById(R.id.ll_company));
        CompanyApplyActivity form = TestSupport.open(next(apply), CompanyApplyActivity.class);
        // With every field empty, submit stops at the company-name check first.
        click(form.findViewById(R.id.ll_apply));
        assertEquals("请输入公司名称", ShadowToast.getTextOfLatestToast());
        form.et_company_name.setText("安居装饰");
        form.et_phone.setText("13800000001");
        form.onActivityResult(10001, Activity.RESULT_OK, TestSupport.picked());
        form.ck_agree.setChecked(true);
        click(form.findViewById(R.id.ll_apply));
        TestSupport.awaitToast("提交成功");

        // Status 1 refuses the application, and the cause string is what ApplyStatusActivity shows
        // in tv_status_desc.
        review(Store.companies, me.getId(), 1, "资质不清晰");
        ApplyActivity refused = applyScreen(R.id.tv_company_apply, "失败");
        click(refused.findViewById(R.id.ll_company));
        ApplyStatusActivity status = TestSupport.open(next(refused), ApplyStatusActivity.class);
        assertEquals("资质不清晰", text(status, R.id.tv_status_desc));
        // A refusal shows the apply button, and it leads back to a fresh CompanyApplyActivity.
        assertEquals(View.VISIBLE, status.findViewById(R.id.ll_apply).getVisibility());
        click(status.findViewById(R.id.ll_apply));
        assertEquals(CompanyApplyActivity.class.getName(), next(status).getComponent().getClassName());

        // Approving the same row after the refusal switches the label to 已入驻 and the entry to the
        // info screen.
        review(Store.companies, me.getId(), 2, null);
        ApplyActivity approved = applyScreen(R.id.tv_company_apply, "已入驻");
        click(approved.findViewById(R.id.ll_company));
        CompanyApplyInfoActivity info = TestSupport.open(next(approved), CompanyApplyInfoActivity.class);
        await(() -> text(info, R.id.tv_name).equals("安居装饰"));
    }
}
