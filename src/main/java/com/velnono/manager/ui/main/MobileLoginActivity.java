/*
 * Signs a user in with a phone number and an SMS code. The confirm button stays disabled until
 * phone and code are non-blank and the agreement box is ticked, and this is re-checked on every
 * edit or tick. Sending a code starts a countdown on the send button only after the request
 * succeeds. A successful login sets the push alias, stores the token and user model, opens
 * MainActivity and closes this screen; other links open password login, registration or the user
 * agreement.
 */
package com.velnono.manager.ui.main;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.velnono.manager.EnjoyApplication;
import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.BaseActivity;
import com.velnono.manager.ui.base.WebViewActivity;
import com.velnono.manager.ui.base.utils.CountTimerView;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.mine.model.UserModel;

public class MobileLoginActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.ck_rule)
    CheckBox ck_rule;
    @BindView(R.id.tv_send_code)
    TextView tv_send_code;

    @Override
    protected void init() {
        // When launched with data_type 10001, this screen first unregisters its own exitReceiver,
        // so the exit broadcast it then sends does not reach this activity.
        if (10001 == getIntent().getIntExtra("data_type", 0)) {
            unregisterReceiver(exitReceiver);
            sendExitBroadcast();
        }

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Runs on every keystroke, so the button state follows the field.
                changeButtonEnable();
            }


            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                changeButtonEnable();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ck_rule.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                changeButtonEnable();
            }
        });

    }

    private void changeButtonEnable() {

        // Checks are trimmed, so a field of only spaces counts as empty. Example: phone "123",
        // code " " and the box ticked still leave tv_ok disabled.
        if (TextUtils.isEmpty(et_phone.getText().toString().trim())
                || TextUtils.isEmpty(et_code.getText().toString().trim())
                || !ck_rule.isChecked()) {
            tv_ok.setEnabled(false);
        } else {
            tv_ok.setEnabled(true);
        }
    }


    @OnClick({R.id.ll_rule, R.id.tv_ok, R.id.tv_pwd_login, R.id.tv_user_rule, R.id.tv_send_code, R.id.tv_register})
    public void viewclick(View v) {

        switch (v.getId()) {
            case R.id.tv_pwd_login:

                startActivity(new Intent(this, PwdLoginActivity.class));
                break;
            case R.id.ll_rule:
                // Tapping the row flips the box, which fires its listener and so re-evaluates
                // tv_ok.
                ck_rule.setChecked(!ck_rule.isChecked());
                break;
            case R.id.tv_user_rule:

                WebViewActivity.jumpHTMLUserAgreement(getBaseContext(),"用户协议");

                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_ok:

                // Reached only while tv_ok is enabled, so at the last change both fields were
                // non-blank and the box was ticked.
                mobileLogin();

                break;
            case R.id.tv_send_code:

                sendCode();

                break;
        }
    }

    private void sendCode() {

        // Checks the raw text, not trimmed, so only an empty field is stopped here.
        if (TextUtils.isEmpty(et_phone.getText().toString())) {
            ToastUtils.showSafeToast("手机号不合法");
            return;
        }

        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.user_send_sms(et_phone.getText().toString()), new MyObserver<Object>(this) {
            @Override
            protected void onSuccess(Object result) {

                // The countdown starts only once the server accepts the request; on error only the
                // message is shown.
                starTimer();
            }

            @Override
            protected void onError(String message) {

                ToastUtils.showSafeToast(message);
            }
        });

    }

    private void starTimer() {


        // A new timer is built for each successful send, driving tv_send_code for
        // CountTimerView.getMillisInFuture() milliseconds.
        CountTimerView timer = new CountTimerView(CountTimerView.getMillisInFuture(), tv_send_code);
        timer.start();
    }

    private void mobileLogin() {

        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.user_login_sms(et_phone.getText().toString(), et_code.getText().toString()), new MyObserver<UserModel>(this) {
            @Override
            protected void onSuccess(UserModel model) {

                // The alias is the phone as read from the field when the response arrives; 3 is
                // the sequence number passed to JPush.
                JPushInterface.setAlias(getBaseContext(), 3, et_phone.getText().toString());
                EnjoyApplication.getInstance().putToken(model.getAuthToken());
                EnjoyApplication.getInstance().putUserModel(model);

                // The token is stored before MainActivity starts, so its token check finds the
                // user signed in; finish takes the login screen off the back stack.
                startActivity(new Intent(MobileLoginActivity.this,MainActivity.class));
                finish();
            }

            @Override
            protected void onError(String message) {

                ToastUtils.showSafeToast(message);
            }
        });
    }


    @Override
    protected int getContentResourseId() {
        return R.layout.activity_login_mobile;
    }
}
