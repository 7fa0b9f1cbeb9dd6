/*
 * Shows the settings screen. init fills the title and the app version into views bound by
 * SettingsActivity_ViewBinding, and viewclick sends every bound click, by view id, either to
 * another screen or to Logout. Logout drops the cached user from EnjoyApplication, calls JPush
 * setAlias, opens MobileLoginActivity and then closes this screen.
 */
package com.velnono.manager.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.velnono.manager.EnjoyApplication;
import com.velnono.manager.R;
import com.velnono.manager.ui.base.BaseActivity;
import com.velnono.manager.ui.base.utils.Utils;
import com.velnono.manager.ui.main.ChangeMobileActivity;
import com.velnono.manager.ui.main.MobileLoginActivity;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView tv_version;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_guess_settings;
    }

    @Override
    protected void init() {
        tv_title.setText("设置");

        // The version text comes from Utils.VersionName, and tv_version must already be bound when
        // init runs.
        tv_version.setText(Utils.VersionName());
    }

    /**
     * One handler serves all five ids, so an id added to this list needs its own case below or its
     * click does nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_logout, R.id.tv_change_phone,R.id.tv_reset_pwd,R.id.tv_info})
    public void viewclick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_info://个人资料
                startActivity(new Intent(getBaseContext(), UserinfoActivity.class));
                break;
            case R.id.tv_change_phone:
                startActivity(new Intent(getBaseContext(), ChangeMobileActivity.class));
                break;
            case R.id.tv_reset_pwd://修改密码
                startActivity(new Intent(getBaseContext(), UpdatePwdActivity.class));
                break;
            case R.id.tv_logout:
                Logout();
                break;

        }
    }

    /**
     * The user is cleared before the login screen starts, and finish removes this screen so that
     * Back does not return to the settings of a logged-out user.
     */
    private void Logout(){
        EnjoyApplication.getInstance().clearUser();
        JPushInterface.setAlias(this, 3,"");
        Intent intent = new Intent(this, MobileLoginActivity.class);
        // The login screen receives data_type 10001 as an extra, and MobileLoginActivity decides
        // what that value means.
        intent.putExtra("data_type", 10001);
        startActivity(intent);
        finish();
    }
}
