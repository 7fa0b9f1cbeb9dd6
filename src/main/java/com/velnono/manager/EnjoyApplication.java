/*
 * Holds process-wide app state: a static handle to the single Application instance, the login
 * token and the cached UserModel, with copies kept in UserLocalData storage. onCreate stores the
 * instance, then runs init only when the stored "first" preference is true. init sets sContext,
 * loads the saved user and token, and starts the clipboard, push, analytics, crash-reporting and
 * WeChat SDKs. putToken, putUserModel and clearUser keep the in-memory fields and the stored
 * copies in step. clearUser and a successful RequestNewUserinfo post EventUpdateUserinfo so
 * subscribers can refresh.
 */
package com.velnono.manager;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.utils.ClipboardUtils;
import com.velnono.manager.ui.base.utils.GlideUtils;
import com.velnono.manager.ui.base.utils.PreferencesUtils;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.base.utils.UserLocalData;
import com.velnono.manager.ui.base.utils.Utils;
import com.velnono.manager.ui.mine.event.EventUpdateUserinfo;
import com.velnono.manager.ui.mine.model.UserModel;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import org.greenrobot.eventbus.EventBus;

public class EnjoyApplication extends Application {

    /**
     * Set only in init, so it stays null while the "first" flag is false.
     */
    public static Context sContext;

    /**
     * Assigned in onCreate before the first-flag check, so getInstance and getApplication return
     * it even when init is skipped.
     */
    private static EnjoyApplication mInstance;

    public static EnjoyApplication getInstance() {
        return mInstance;
    }

    /**
     * Null until initUser runs. Afterwards an empty string means signed out, and
     * RequestNewUserinfo checks for that before calling the server.
     */
    private String token;

    public UserModel userModel;

    final String TAG = "EnjoyshopApplication";

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;

        // When the stored flag is false, onCreate returns here: no SDK is started, sContext stays
        // null and no saved user is loaded.
        if (!getFirst(getApplicationContext())) {
            return;
        }

        init();

    }

    public void init() {
        sContext = getApplicationContext();
        // Crash reporting starts before the other SDKs, so exceptions thrown while they start are
        // reported.
        initCrashDefender();
        initUser();

        Utils.init(this);
        ClipboardUtils.init(this);

        JPushInterface.init(this);
        JPushInterface.setDebugMode(false);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY"
                , "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");

    }


    /**
     * 初始化崩溃日志捕获
     * 测试环境false
     */
    private void initCrashDefender() {
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    public static boolean getFirst(Context context) {
        return PreferencesUtils.getBoolean(context, "first");
    }

    public static void putFirst(Context context, Boolean first) {
        PreferencesUtils.putBoolean(context, "first", first);
    }

    private void initUser() {
        userModel = UserLocalData.getUser(this);
        // A missing or empty stored token becomes "", so getToken does not return null once init
        // has run.
        if (TextUtils.isEmpty(UserLocalData.getToken(this))) {
            token = "";
        } else {
            token = UserLocalData.getToken(this);
        }
        if (userModel != null) {
            GlideUtils.setDefault(userModel.getDefault_header());
        }
    }


    public UserModel getUserModel() {
        return userModel;
    }

    public void putToken(String token) {
        this.token = token;
        UserLocalData.putToken(this, token);
    }

    public void putUserModel(UserModel user) {
        this.userModel = user;
        UserLocalData.putUser(this, userModel);
    }

    /**
     * Clears memory and storage together, then notifies subscribers. After this,
     * RequestNewUserinfo does nothing until putToken stores a new token.
     */
    public void clearUser() {
        this.token = "";
        this.userModel = null;
        UserLocalData.clearToken(this);
        UserLocalData.clearUser(this);
        EventBus.getDefault().post(new EventUpdateUserinfo());
    }

    public String getToken() {
        return this.token;
    }

    public void RequestNewUserinfo() {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        HttpHelper.http(
                RetrofitUtils.getInstance().mApiUrl.user_info()
                , new MyObserver<UserModel>(EnjoyApplication.this) {
                    @Override
                    protected void onSuccess(UserModel data) {
                        // A null payload leaves the cached user unchanged and posts no event.
                        if (data != null) {
                            userModel = data;
                            // Persisting the fresh model means the next cold start's initUser
                            // loads it.
                            putUserModel(userModel);
                            EventBus.getDefault().post(new EventUpdateUserinfo());
                        }
                    }

                    @Override
                    protected void onError(String error) {
                        ToastUtils.showSafeToast(error);
                    }
                });
    }

    public static EnjoyApplication getApplication() {
        return mInstance;
    }


}
