/*
 * Runs the registration screen. Watchers on phone, code, password and confirmation, plus the rules
 * checkbox, all call changeButtonEnable, which enables confirm only when those four fields are
 * non-blank and the rules are accepted. Two eye checkboxes separately toggle visibility of the
 * password and the confirmation. sendCode requests an SMS code for the typed phone and, on
 * success, starts a countdown on the send button. register submits all five fields and closes the
 * screen on success, while any error only shows a toast.
 */
package com.velnono.manager.ui.main;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.BaseActivity;
import com.velnono.manager.ui.base.WebViewActivity;
import com.velnono.manager.ui.base.utils.CountTimerView;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.mine.model.UserModel;

public class RegisterActivity extends BaseActivity {


    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.et_pwd_confirm)
    EditText et_pwd_confirm;
    @BindView(R.id.et_invite_code)
    EditText et_invite_code;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.ck_eye)
    CheckBox ck_eye;
    @BindView(R.id.ck_eye_confirm)
    CheckBox ck_eye_confirm;
    @BindView(R.id.tv_send_code)
    TextView tv_send_code;
    @BindView(R.id.ck_rule)
    CheckBox ck_rule;

    @Override
    protected void init() {
        // Only these four fields are watched; the invite code is not needed to enable confirm.
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeButtonEnable();
            }
        });
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeButtonEnable();
            }
        });
        et_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeButtonEnable();
            }
        });
        et_pwd_confirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeButtonEnable();
            }
        });

        // Each eye checkbox changes only its own field, so the password and confirmation can be
        // shown independently.
        ck_eye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    et_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    et_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }

            }
        });
        ck_eye_confirm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    et_pwd_confirm.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    et_pwd_confirm.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }

            }
        });
        // Ticking or unticking the rules changes no text, so this listener is what updates the
        // button state in that case.
        ck_rule.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                changeButtonEnable();
            }
        });
    }

    /**
     * Example: phone, code, password and confirmation filled but rules unticked gives false for
     * the last test, so the button stays disabled. Equal passwords are not checked here.
     */
    private void changeButtonEnable() {
        if (TextUtils.isEmpty(et_phone.getText().toString().trim())
                || TextUtils.isEmpty(et_pwd.getText().toString().trim())
                || TextUtils.isEmpty(et_pwd_confirm.getText().toString().trim())
                || TextUtils.isEmpty(et_code.getText().toString().trim()) ||
                !ck_rule.isChecked()) {
            tv_ok.setEnabled(false);
        } else {
            tv_ok.setEnabled(true);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_send_code, R.id.tv_ok, R.id.ll_rule, R.id.tv_user_rule})
    public void viewclick(View view) {
        // Each case ends in break, so one tap runs exactly one action.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_code: {
                sendCode();
            }
            break;
            case R.id.ll_rule: {
                // Flipping the checkbox fires its change listener, which recomputes the button
                // state. Tapping the whole row therefore acts like tapping the box.
                ck_rule.setChecked(!ck_rule.isChecked());
            }
            break;
            case R.id.tv_ok: {
                register();
            }
            break;
            case R.id.tv_user_rule: {
                // The second argument is the title string passed to the web page screen.
                WebViewActivity.jumpHTMLUserAgreement(getBaseContext(), "用户协议");

            }
            break;

        }
    }

    private void sendCode() {
        // Only emptiness is tested, and without trim, so a phone of "  " passes. Format checks are
        // left to the server's error message.
        if (TextUtils.isEmpty(et_phone.getText().toString())) {
            ToastUtils.showSafeToast("手机号不合法");
            return;
        }
        // The phone text is read again here, untrimmed, for the request.
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.user_send_sms(et_phone.getText().toString()), new MyObserver<Object>(this) {
            @Override
            protected void onSuccess(Object result) {
                // The countdown starts only after the server accepts the request, so a failed send
                // leaves the button as it was.
                starTimer();
            }

            @Override
            protected void onError(String errorMsg) {
                ToastUtils.showSafeToast(errorMsg);
            }
        });
    }

    private void starTimer() {
        // A new timer is built on each successful send. It takes its duration from CountTimerView
        // and drives tv_send_code.
        CountTimerView cTimerview = new CountTimerView(CountTimerView.getMillisInFuture(), tv_send_code);
        cTimerview.start();
    }

    private void register() {
        // Arguments go in the order phone, password, confirmation, invite code, SMS code, and must
        // match user_register's parameter order. The invite code may be empty.
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.user_register(et_phone.getText().toString(), et_pwd.getText().toString(), et_pwd_confirm.getText().toString(), et_invite_code.getText().toString(), et_code.getText().toString()), new MyObserver<UserModel>(this) {
            @Override
            protected void onSuccess(UserModel result) {
                // The returned UserModel is not stored, and finishing just returns to the previous
                // screen without signing in.
                finish();
            }

            @Override
            protected void onError(String errorMsg) {
                ToastUtils.showSafeToast(errorMsg);
            }
        });

    }


    @Override
    protected int getContentResourseId() {
        // BaseActivity inflates this layout for the screen.
        return R.layout.activity_register;
    }
}
