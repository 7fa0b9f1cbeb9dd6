/*
 * Resets a forgotten password in two steps. sendCode requests an SMS code for the typed number and
 * starts the resend countdown. resetPwd then checks all four fields locally and posts the phone,
 * the new password, its confirmation and the code. Both calls report server errors by toast. On
 * the client the steps are independent, so resetPwd can be tried without sending a code here;
 * matching the code is up to the server.
 */
package com.velnono.manager.ui.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.BaseActivity;
import com.velnono.manager.ui.base.utils.CountTimerView;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.mine.model.UserModel;

/**
 * Reset a forgotten password: phone, SMS code and the new password twice.
 */
public class ForgetPwdActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.et_pwd_confirm)
    EditText et_pwd_confirm;
    @BindView(R.id.tv_send_code)
    TextView tv_send_code;

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void init() {
        tv_title.setText("忘记密码");
    }

    @OnClick({R.id.iv_back, R.id.tv_send_code, R.id.tv_ok})
    public void viewclick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_code:
                sendCode();
                break;
            case R.id.tv_ok:
                resetPwd();
                break;
        }
    }

    private void sendCode() {
        // Only emptiness is checked; the number's format is left to the server, whose error is
        // toasted.
        if (TextUtils.isEmpty(et_phone.getText().toString())) {
            ToastUtils.showSafeToast("手机号不合法");
            return;
        }
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.user_send_sms(et_phone.getText().toString()), new MyObserver<Object>(this) {
            @Override
            protected void onSuccess(Object result) {
                // The countdown starts only after the server accepted the send.
                new CountTimerView(CountTimerView.getMillisInFuture(), tv_send_code).start();
            }

            @Override
            protected void onError(String message) {
                ToastUtils.showSafeToast(message);
            }
        });
    }

    /**
     * Fields are checked in screen order; the first empty one stops the request with its toast.
     */
    private void resetPwd() {
        // All four values are read once, up front, so the checks and the request use the same
        // text.
        String phone = et_phone.getText().toString();
        String code = et_code.getText().toString();
        String pwd = et_pwd.getText().toString();
        String pwd_confirm = et_pwd_confirm.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showSafeToast("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showSafeToast("验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showSafeToast("新密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(pwd_confirm)) {
            ToastUtils.showSafeToast("确认密码不能为空");
            return;
        }
        // equals is exact and nothing is trimmed, so "abc" and "abc " count as different and stop
        // the request.
        if (!pwd.equals(pwd_confirm)) {
            ToastUtils.showSafeToast("两次输入的密码不一致");
            return;
        }

        // The arguments go in the order phone, pwd, pwd_confirm, code, which differs from the
        // order of the fields on screen. Both passwords are sent even though they were just found
        // equal.
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.user_forget_pwd(phone, pwd, pwd_confirm, code), new MyObserver<UserModel>(this) {
            @Override
            protected void onSuccess(UserModel result) {
                // Nothing is stored: the user logs in again with the new password.
                ToastUtils.showSafeToast("密码重置成功");
                finish();
            }

            @Override
            protected void onError(String message) {
                ToastUtils.showSafeToast(message);
            }
        });
    }
}
