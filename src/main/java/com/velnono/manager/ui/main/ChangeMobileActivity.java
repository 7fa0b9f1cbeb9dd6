/*
 * Replaces the account's phone number in two steps. sendCode asks the server to text a code to the
 * typed number and starts the resend countdown on tv_send_code; modifyPhone then submits the
 * number and the code together. Both requests go through HttpHelper with a MyObserver tied to this
 * activity, and each shows the server's message when it fails. The client does not require
 * sendCode to have run before modifyPhone; the server decides whether the code matches.
 */
package com.velnono.manager.ui.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.manager.EnjoyApplication;
import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.BaseActivity;
import com.velnono.manager.ui.base.utils.CountTimerView;
import com.velnono.manager.ui.base.utils.ToastUtils;

/**
 * Change the bound phone number: the new number and the SMS code sent to it.
 */
public class ChangeMobileActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_send_code)
    TextView tv_send_code;

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_change_mobile;
    }

    @Override
    protected void init() {
        tv_title.setText("更换手机号");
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
                modifyPhone();
                break;
        }
    }

    private void sendCode() {
        // Only an empty field is rejected here. Any non-empty text is sent as it is, and if the
        // server refuses it, its error message is toasted.
        if (TextUtils.isEmpty(et_phone.getText().toString())) {
            ToastUtils.showSafeToast("手机号不合法");
            return;
        }
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.user_send_sms(et_phone.getText().toString()), new MyObserver<Object>(this) {
            @Override
            protected void onSuccess(Object result) {
                // The countdown is created only in onSuccess, so no countdown runs after a failed
                // send.
                new CountTimerView(CountTimerView.getMillisInFuture(), tv_send_code).start();
            }

            @Override
            protected void onError(String message) {
                ToastUtils.showSafeToast(message);
            }
        });
    }

    private void modifyPhone() {
        if (TextUtils.isEmpty(et_phone.getText().toString())) {
            ToastUtils.showSafeToast("手机号不能为空");
            return;
        }
        // The number is checked before the code, so when both are empty only the phone toast
        // appears.
        if (TextUtils.isEmpty(et_code.getText().toString())) {
            ToastUtils.showSafeToast("验证码不能为空");
            return;
        }
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.user_modify_phone(et_phone.getText().toString(), et_code.getText().toString()), new MyObserver<Object>(this) {
            @Override
            protected void onSuccess(Object result) {
                ToastUtils.showSafeToast("修改成功");
                // The stored user still holds the old number until it is fetched again.
                EnjoyApplication.getInstance().RequestNewUserinfo();
                // finish runs last, after the success toast and the user-info refresh request have
                // been issued.
                finish();
            }

            @Override
            protected void onError(String message) {
                ToastUtils.showSafeToast(message);
            }
        });
    }
}
