/*
 * Checks the two login screens against the test server, SMS code and password, with their input
 * checks and the agreement gating the confirm button. It also covers the links from these screens
 * to others. The static helpers set, started and sendCode are shared with RegisterTest.
 * loggedInAndMainOpens checks the common end of a login: the screen finishes, MainActivity starts,
 * and the application's token is mapped by Store to the user's id and saved in local data.
 */
package com.velnono.manager.ui.main;

import static com.velnono.manager.TestSupport.await;
import static com.velnono.manager.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.velnono.manager.EnjoyApplication;
import com.velnono.manager.R;
import com.velnono.manager.TestSupport;
import com.velnono.manager.ui.base.WebViewActivity;
import com.velnono.manager.ui.base.utils.UserLocalData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Store;
import server.StubServer;

/** Logging in with an SMS code (MobileLoginActivity) and with a password (PwdLoginActivity). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /**
     * Types text into the EditText with the given id on the activity.
     */
    public static void set(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Returns the class name of the next started activity, or null when none was started; each
     * call takes one intent off the queue.
     */
    static String started(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Asks for a code on the screen and returns the code the stand-in sent. */
    public static String sendCode(Activity a, String phone) {
        set(a, R.id.et_phone, phone);
        TextView send = a.findViewById(R.id.tv_send_code);
        click(send);
        // The send button disables itself once the request goes out; waiting for that means the
        // server has issued a code before it is read back.
        await(() -> !send.isEnabled());
        return StubServer.smsCode(phone);
    }

    static void loggedInAndMainOpens(Activity a, String phone) {
        await(a::isFinishing);
        assertEquals(MainActivity.class.getName(), started(a));
        // The token the application holds must be the one Store maps to this user's id, and the
        // same token must be saved in local data.
        String token = EnjoyApplication.getInstance().getToken();
        assertEquals(RegisterTest.user(phone).get("id"), Store.tokens.get(token));
        assertEquals(token, UserLocalData.getToken(a));
        assertEquals(phone, EnjoyApplication.getInstance().getUserModel().getPhone());
    }

    @Test
    public void smsCodeLogsIn() {
        String phone = TestSupport.register();
        MobileLoginActivity a = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
        set(a, R.id.et_code, sendCode(a, phone));
        TextView ok = a.findViewById(R.id.tv_ok);
        // With phone and code filled, confirming stays disabled until the agreement row is
        // clicked.
        assertFalse(ok.isEnabled());
        click(a.findViewById(R.id.ll_rule));
        assertTrue(ok.isEnabled());

        click(ok);
        loggedInAndMainOpens(a, phone);
    }

    @Test
    public void smsLoginChecks() {
        MobileLoginActivity a = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
        // With the phone field empty, asking for a code shows a toast that is read without
        // waiting, so this check happens on the screen.
        click(a.findViewById(R.id.tv_send_code));
        assertEquals("手机号不合法", ShadowToast.getTextOfLatestToast());

        set(a, R.id.et_phone, TestSupport.register());
        set(a, R.id.et_code, "12");
        ((CheckBox) a.findViewById(R.id.ck_rule)).setChecked(true);
        // Checking ck_rule directly enables confirming; a two-character code is sent, and the
        // server's error shows as a toast while the screen stays open.
        click(a.findViewById(R.id.tv_ok));
        TestSupport.awaitToast("验证码错误");
        assertFalse(a.isFinishing());

        click(a.findViewById(R.id.tv_user_rule));
        Intent rule = shadowOf(a).getNextStartedActivity();
        // The agreement link opens WebViewActivity with its title in data_title.
        assertEquals(WebViewActivity.class.getName(), rule.getComponent().getClassName());
        assertEquals("用户协议", rule.getStringExtra("data_title"));
        click(a.findViewById(R.id.tv_pwd_login));
        assertEquals(PwdLoginActivity.class.getName(), started(a));
        click(a.findViewById(R.id.tv_register));
        assertEquals(RegisterActivity.class.getName(), started(a));
    }

    @Test
    public void passwordLogsIn() {
        String phone = TestSupport.register();
        PwdLoginActivity a = Robolectric.buildActivity(PwdLoginActivity.class).setup().get();
        set(a, R.id.et_account, phone);
        TextView ok = a.findViewById(R.id.tv_ok);
        // Confirming is enabled only once both account and password are filled; no agreement click
        // is needed on this screen.
        assertFalse(ok.isEnabled());
        set(a, R.id.et_pwd, "pw1234");
        assertTrue(ok.isEnabled());

        click(ok);
        loggedInAndMainOpens(a, phone);
    }

    @Test
    public void passwordLoginChecks() {
        PwdLoginActivity a = Robolectric.buildActivity(PwdLoginActivity.class).setup().get();
        EditText pwd = a.findViewById(R.id.et_pwd);
        CheckBox eye = a.findViewById(R.id.ck_eye);
        // The eye checkbox switches the password field between visible and masked text input
        // types, one click each way.
        click(eye);
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT, pwd.getInputType());
        click(eye);
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT, pwd.getInputType());

        set(a, R.id.et_account, TestSupport.register());
        set(a, R.id.et_pwd, "wrong");
        // A wrong password keeps the screen open and shows the server's error as a toast.
        click(a.findViewById(R.id.tv_ok));
        TestSupport.awaitToast("账号或密码错误");
        assertFalse(a.isFinishing());

        click(a.findViewById(R.id.tv_forget_pwd));
        assertEquals(ForgetPwdActivity.class.getName(), started(a));
    }
}
