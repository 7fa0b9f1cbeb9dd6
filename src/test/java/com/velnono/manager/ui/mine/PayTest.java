/*
 * Drives ProjectPayActivity against the local test server and checks the server's Store to see
 * which payment paths leave a project paid. The first test sends a WeChat pay request through the
 * real SDK. It then feeds WXPayEntryActivity a cancel and a success response by calling onResp
 * directly, and tries Alipay in between; none of these marks the project paid. The second test
 * grants points straight in Store, pays with them, refetches the user, and checks the orders list,
 * whose first page is made to fail, and the points history. Each read or write of Store happens
 * inside synchronized (Store.class).
 */
package com.velnono.manager.ui.mine;

import static com.velnono.manager.TestSupport.await;
import static com.velnono.manager.TestSupport.click;
import static com.velnono.manager.TestSupport.rows;
import static com.velnono.manager.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.velnono.manager.EnjoyApplication;
import com.velnono.manager.R;
import com.velnono.manager.TestSupport;
import com.velnono.manager.ui.mine.model.OrderItem;
import com.velnono.manager.ui.mine.model.ScoreItem;
import com.velnono.manager.ui.mine.model.UserModel;
import com.velnono.manager.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import server.Faults;
import server.Store;

/** Paying a project's fee: points, WeChat Pay and Alipay; then my orders and points history. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /** The pay screen as the project screens open it, for a new project of mine. */
    private static ProjectPayActivity payScreen(int project) {
        // Extras as the project screens pass them. data_num 1980.0 is the fee: it reads "￥1980.0元"
        // in WeChat mode and 19800.0 points in points mode, as ProjectListTest shows.
        // data_original 2980.0 is the price shown there as "￥2980.0元".
        Intent i = new Intent().putExtra("data_id", project).putExtra("data_num", 1980.0).putExtra("data_original", 2980.0);
        return Robolectric.buildActivity(ProjectPayActivity.class, i).setup().get();
    }

    /**
     * Boolean.TRUE.equals counts a missing or null "paid" entry as unpaid; the project id must
     * still be a key of Store.projects.
     */
    private static boolean paid(int project) {
        synchronized (Store.class) {
            return Boolean.TRUE.equals(Store.projects.get(project).get("paid"));
        }
    }

    private static boolean wechatLogged(String start) {
        // ShadowLog keeps the android.util.Log output, so the prefix of a message logged under the
        // SDK's tag shows which SDK call ran, with no WeChat installed.
        return ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith(start));
    }

    @Test
    public void theWalletsLeaveItUnpaid() {
        TestSupport.login();
        int project = TestSupport.project("name", "测试项目");
        ProjectPayActivity pay = payScreen(project);
        // registered under the app id that the pay answer and WXPayEntryActivity use
        synchronized (Store.class) {
            assertTrue(wechatLogged("registerApp, appId = " + Store.config.get("wechatAppId")));
        }
        // (the points refusal for a new user is in ProjectListTest)
        pay.rb_wx.setChecked(true);
        assertEquals("￥1980.0元", text(pay, R.id.tv_money_top));
        click(pay.findViewById(R.id.tv_pay));
        // the real WeChat SDK gets the PayReq and, without WeChat here, sends nothing
        await(() -> wechatLogged("sendReq"));

        // Built with no intent; calling onResp directly stands in for the SDK delivering WeChat's
        // answer.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp cancel = new PayResp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(cancel);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        // A cancel closes just the entry screen; the pay screen stays open for another method.
        assertFalse(pay.isFinishing());

        pay.rb_ali.setChecked(true);
        click(pay.findViewById(R.id.tv_pay));
        TestSupport.awaitToast("支付失败");
        // Neither the cancelled WeChat payment nor the failed Alipay one changed the Store.
        assertFalse(paid(project));

        // WeChat's "paid" answer closes the pay screen; only the backend marks a project paid
        PayResp ok = new PayResp();
        ok.errCode = BaseResp.ErrCode.ERR_OK;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(ok);
        assertTrue(pay.isFinishing());
        assertFalse(paid(project));
    }

    @Test
    public void pointsAPaymentWhenTheUserHasThemThenOrdersAndPointsShowIt() {
        UserModel me = TestSupport.login();
        int project = TestSupport.project("name", "测试项目");
        // 20000 covers the 19800 points the 1980.0 fee costs, leaving 200.
        synchronized (Store.class) { // points only a test can give: users start with none
            Store.users.get(me.getId()).put("integral", 20000);
        }
        ProjectPayActivity pay = payScreen(project);
        // No radio button is checked here, and the payment goes through in points.
        click(pay.findViewById(R.id.tv_pay));
        TestSupport.awaitToast("支付成功");
        assertTrue(pay.isFinishing());
        assertTrue(paid(project));

        EnjoyApplication.getInstance().RequestNewUserinfo();
        // The cached user changes only once RequestNewUserinfo answers: 20000 − 19800 = 200.
        await(() -> EnjoyApplication.getInstance().getUserModel().getIntegral() == 200);
        synchronized (Store.class) { // ten older orders
            for (int i = 0; i < 10; i++) {
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("userId", me.getId());
                o.put("name", "旧订单" + i);
                // These go to the front of Store.orders, yet the list's first row below is still
                // the new fee order; with it there are 11 rows, more than one page.
                Store.orders.add(0, o);
            }
        }
        // Fails the next getOrder call, so the screen's first load fails and the MineTabTest
        // helper checks that state before paging on.
        Faults.failNext("app/cyPerson/getOrder");
        MineOrderActivity orders = Robolectric.buildActivity(MineOrderActivity.class).setup().get();
        MineTabTest.failedFirstAndMore(orders.mRecyclerView, orders.refreshLayout, "app/cyPerson/getOrder");
        TestSupport.loadMore(orders.refreshLayout);
        await(() -> rows(orders.mRecyclerView) == 11);
        assertEquals("项目管理费-测试项目", TestSupport.<OrderItem>data(orders.mRecyclerView).get(0).getName());
        MineScoreActivity points = Robolectric.buildActivity(MineScoreActivity.class).setup().get();
        assertEquals("200", text(points, R.id.tv_score));
        await(() -> rows(points.mRecyclerView) == 1);
        // The single points row is the debit, written as negative points text.
        assertEquals("-19800", TestSupport.<ScoreItem>data(points.mRecyclerView).get(0).getGetNumber());
    }
}
