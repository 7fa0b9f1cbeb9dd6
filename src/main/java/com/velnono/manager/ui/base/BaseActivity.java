/*
 * Base for the app's screens. onCreate inflates the layout a subclass names, binds its views,
 * registers for an app-wide exit broadcast, colours the status bar and only then calls init.
 * sendExitBroadcast lets any screen finish every BaseActivity still registered, and
 * showLoading/hideLoading share one lazily built progress dialog. onDestroy closes that dialog and
 * undoes the registrations.
 */
package com.velnono.manager.ui.base;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.velnono.manager.R;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Private action string; sendExitBroadcast also pins the package, so only receivers in this
     * app get it.
     */
    private static final String ACTION_EXIT = "com.velnono.manager.EXIT";

    /**
     * 收到退出广播时关闭本页面
     */
    protected BroadcastReceiver exitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentResourseId());
        // Binding must follow setContentView so the views exist; init runs last for the same
        // reason, so subclasses can use bound fields there.
        ButterKnife.bind(this);
        IntentFilter filter = new IntentFilter(ACTION_EXIT);
        // From Android 13 (API 33) the not-exported flag keeps other apps from delivering this
        // action; older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(exitReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(exitReceiver, filter);
        }
        setStatusBar();
        init();
    }

    /**
     * Activity对应的布局资源id
     * @return
     */
    protected abstract @LayoutRes
    int getContentResourseId();

    /**
     * 初始化Activity数据
     */
    protected abstract void init();

    /**
     * 状态栏颜色，子类可重写
     */
    protected void setStatusBar() {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.main_color));
    }

    /**
     * 关闭所有页面
     */
    public void sendExitBroadcast() {
        Intent intent = new Intent(ACTION_EXIT);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    public void showLoading() {
        // Created on first use and reused, so repeated calls never stack dialogs.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
        }
        // A finishing Activity is skipped because its window is going away.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before super.onDestroy so it is not left attached to a destroyed
        // window.
        hideLoading();
        // 子类(如MobileLoginActivity)可能已自行注销
        try {
            unregisterReceiver(exitReceiver);
        } catch (IllegalArgumentException e) {
            // already unregistered
        }
        // Subclasses that subscribe to EventBus need not unregister themselves; this check skips
        // those that never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
