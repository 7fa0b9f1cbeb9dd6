package com.velnono.manager.network;

import static com.velnono.manager.TestSupport.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;

import com.velnono.manager.EnjoyApplication;
import com.velnono.manager.TestSupport;
import com.velnono.manager.TestSupport.Outcome;
import com.velnono.manager.ui.base.utils.UserLocalData;
import com.velnono.manager.ui.mine.event.EventUpdateUserinfo;
import com.velnono.manager.ui.mine.model.UserModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The account requests through RetrofitUtils, HttpHelper and MyObserver against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountApiTest {

    private int updates;

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @Test
    public void registerThenLogInWithPassword() {
        String phone = TestSupport.register();
        Outcome<UserModel> login = call(RetrofitUtils.mApiUrl.user_login(phone, "pw1234"));
        assertNull(login.error);
        assertFalse(TextUtils.isEmpty(login.data.getAuthToken()));

        Outcome<UserModel> wrong = call(RetrofitUtils.mApiUrl.user_login(phone, "other"));
        assertNull(wrong.data);
        assertEquals("账号或密码错误", wrong.error);
    }

    @Test
    public void logInWithSmsCodeOnlyWithTheSentCode() {
        String phone = TestSupport.register();
        call(RetrofitUtils.mApiUrl.user_send_sms(phone));
        String code = StubServer.smsCode(phone);
        String wrongCode = code.equals("000000") ? "111111" : "000000";

        assertEquals("验证码错误", call(RetrofitUtils.mApiUrl.user_login_sms(phone, wrongCode)).error);
        Outcome<UserModel> login = call(RetrofitUtils.mApiUrl.user_login_sms(phone, code));
        assertNull(login.error);
        assertFalse(TextUtils.isEmpty(login.data.getAuthToken()));
    }

    @Test
    public void authTokenHeaderCarriesTheToken() {
        String phone = TestSupport.register();
        EnjoyApplication app = EnjoyApplication.getInstance();
        app.putToken("");
        assertNotNull(call(RetrofitUtils.mApiUrl.user_info()).error);

        app.putToken(call(RetrofitUtils.mApiUrl.user_login(phone, "pw1234")).data.getAuthToken());
        Outcome<UserModel> info = call(RetrofitUtils.mApiUrl.user_info());
        assertNull(info.error);
        assertEquals(phone, info.data.getPhone());
    }

    @Test
    public void requestNewUserinfoStoresTheUserAndPostsTheUpdate() {
        String phone = TestSupport.register();
        EnjoyApplication app = EnjoyApplication.getInstance();
        app.putToken(call(RetrofitUtils.mApiUrl.user_login(phone, "pw1234")).data.getAuthToken());
        EventBus.getDefault().register(this);
        try {
            app.RequestNewUserinfo();
            TestSupport.await(() -> updates > 0);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(phone, app.getUserModel().getPhone());
        assertEquals(phone, UserLocalData.getUser(app).getPhone());
        assertTrue(app.getToken().length() > 0);
    }

    @Subscribe
    public void onEvent(EventUpdateUserinfo event) {
        updates++;
    }
}
