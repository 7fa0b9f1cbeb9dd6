/*
 * Each test logs in, then builds a fresh SettingsActivity, taps one entry and starts the intent it
 * recorded as the named screen. Phone and password changes are first checked against an
 * empty-field toast. They are then checked against the Store and a fresh login with the new
 * details. Logging out is checked on the cleared token and stored user, on the login intent it
 * starts, and on an earlier MainActivity finishing.
 */
package com.velnono.manager.ui.mine;

import static com.velnono.manager.TestSupport.await;
import static com.velnono.manager.TestSupport.click;
import static com.velnono.manager.ui.main.LoginTest.sendCode;
import static com.velnono.manager.ui.main.LoginTest.set;
import static com.velnono.manager.ui.main.RegisterTest.loginError;
import static com.velnono.manager.ui.main.RegisterTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.velnono.manager.EnjoyApplication;
import com.velnono.manager.R;
import com.velnono.manager.TestSupport;
import com.velnono.manager.ui.base.utils.UserLocalData;
import com.velnono.manager.ui.main.ChangeMobileActivity;
import com.velnono.manager.ui.main.MainActivity;
import com.velnono.manager.ui.main.MobileLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The settings screen: change the phone number, change the password, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Phone of the user logged in by setUp; the phone change and the password change act on this
     * account.
     */
    private String phone;

    @Before
    public void setUp() {
        TestSupport.startServer();
        phone = TestSupport.login().getPhone();
    }

    /** Opens SettingsActivity, taps the entry and starts the screen it opens. */
    private static <T extends Activity> T open(int entry, Class<T> screen) {
        // Each call builds a new SettingsActivity, so tests share no screen state.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(settings.findViewById(entry));
        return TestSupport.open(shadowOf(settings).getNextStartedActivity(), screen);
    }

    @Test
    public void changeThePhoneNumber() {
        ChangeMobileActivity a = open(R.id.tv_change_phone, ChangeMobileActivity.class);
        String newPhone = TestSupport.newPhone();
        // sendCode, from LoginTest, asks for a code for the new number and returns it; the code
        // field stays empty until it is set below.
        String code = sendCode(a, newPhone);
        click(a.findViewById(R.id.tv_ok));
        // An empty code is refused with a toast before any change is made.
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());

        set(a, R.id.et_code, code);
        click(a.findViewById(R.id.tv_ok));
        await(a::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The old number no longer finds a user, and the new number logs in with the unchanged
        // password "pw1234".
        assertNull(user(phone));
        assertNull(loginError(newPhone, "pw1234"));
        // The app's cached user model updates asynchronously, so this is awaited.
        await(() -> newPhone.equals(EnjoyApplication.getInstance().getUserModel().getPhone()));
    }

    @Test
    public void changeThePassword() {
        UpdatePwdActivity a = open(R.id.tv_reset_pwd, UpdatePwdActivity.class);
        set(a, R.id.new_password, "new123");
        set(a, R.id.confirm_password, "new123");
        click(a.findViewById(R.id.save_button));
        // The original password is checked for emptiness first, even with both new fields filled.
        assertEquals("原密码不能为空", ShadowToast.getTextOfLatestToast());

        set(a, R.id.original_password, "pw1234");
        click(a.findViewById(R.id.save_button));
        await(a::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The new password now logs in without an error.
        assertNull(loginError(phone, "new123"));
    }

    @Test
    public void logOutClosesTheOtherScreens() {
        // Built first so the test can see logout finishing a screen other than settings.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(settings.findViewById(R.id.tv_logout));
        assertTrue(settings.isFinishing());
        // Logout sets the token to an empty string and removes the stored user.
        assertEquals("", EnjoyApplication.getInstance().getToken());
        assertNull(UserLocalData.getUser(settings));

        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(MobileLoginActivity.class.getName(), next.getComponent().getClassName());
        // The login screen is started with data_type 10001.
        assertEquals(10001, next.getIntExtra("data_type", 0));
        MobileLoginActivity login = Robolectric.buildActivity(MobileLoginActivity.class, next).setup().get();
        // MainActivity finishes asynchronously, so this waits; the newly built login screen stays
        // open.
        TestSupport.await(main::isFinishing);
        assertFalse(login.isFinishing());
    }
}
