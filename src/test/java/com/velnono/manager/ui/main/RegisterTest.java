/*
 * Tests registration with and without a valid invitation code, and the reset of a forgotten
 * password, reusing LoginTest's helpers to fill fields and ask for SMS codes. user looks a user up
 * by phone in Store. loginError calls the login API directly and returns null on success or the
 * error text. Together they let the tests check the server's state rather than only the screens.
 */
package com.velnono.manager.ui.main;

import static com.velnono.manager.TestSupport.await;
import static com.velnono.manager.TestSupport.click;
import static com.velnono.manager.ui.main.LoginTest.sendCode;
import static com.velnono.manager.ui.main.LoginTest.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.velnono.manager.R;
import com.velnono.manager.TestSupport;
import com.velnono.manager.network.RetrofitUtils;

import java.util.ArrayList;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Registering (RegisterActivity) and resetting a forgotten password (ForgetPwdActivity). */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    public static Map<String, Object> user(String phone) {
        synchronized (Store.class) {
            // Copies the users map's values under the Store lock before searching; the tests
            // expect null for a phone no user has.
            return Store.find(new ArrayList<>(Store.users.values()), "phone", phone);
        }
    }

    public static String loginError(String phone, String pwd) {
        return TestSupport.call(RetrofitUtils.mApiUrl.user_login(phone, pwd)).error;
    }

    /**
     * Opens a new registration screen and fills code, two matching passwords and the invite code;
     * the agreement is left unchecked so each caller decides when to enable confirming.
     */
    private RegisterActivity fill(String phone, String invite) {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        set(a, R.id.et_code, sendCode(a, phone));
        set(a, R.id.et_pwd, "new123");
        set(a, R.id.et_pwd_confirm, "new123");
        set(a, R.id.et_invite_code, invite);
        return a;
    }

    @Test
    public void registerWithInvitationCode() {
        // The invite code of a freshly registered user is taken for the new phone's registration.
        String invite = (String) user(TestSupport.register()).get("invitationCode");
        String phone = TestSupport.newPhone();
        RegisterActivity a = fill(phone, invite);
        TextView ok = a.findViewById(R.id.tv_ok);
        assertFalse(ok.isEnabled());
        click(a.findViewById(R.id.ll_rule));
        assertTrue(ok.isEnabled());

        click(ok);
        await(a::isFinishing);
        assertNotNull(user(phone));
        // A null error means the new account logs in with the chosen password.
        assertNull(loginError(phone, "new123"));
    }

    @Test
    public void unknownInvitationCodeIsRefused() {
        String phone = TestSupport.newPhone();
        // An unknown invite code is refused: the toast shows, the screen stays and no user exists
        // for the phone.
        RegisterActivity a = fill(phone, "NOSUCH");
        click(a.findViewById(R.id.ll_rule));
        click(a.findViewById(R.id.tv_ok));
        TestSupport.awaitToast("邀请码不存在");
        assertFalse(a.isFinishing());
        assertNull(user(phone));
    }

    @Test
    public void forgottenPasswordIsReset() {
        String phone = TestSupport.register();
        ForgetPwdActivity a = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        set(a, R.id.et_code, sendCode(a, phone));
        set(a, R.id.et_pwd, "new123");
        set(a, R.id.et_pwd_confirm, "new124");
        click(a.findViewById(R.id.tv_ok));
        // Mismatched passwords are caught on the screen, since the toast is read without waiting.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        set(a, R.id.et_pwd_confirm, "new123");
        click(a.findViewById(R.id.tv_ok));
        await(a::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        // After the reset the new password logs in, and pw1234, the password the password login
        // test uses for a registered user, no longer does.
        assertNull(loginError(phone, "new123"));
        assertEquals("账号或密码错误", loginError(phone, "pw1234"));
    }
}
