/*
 * Runs the password sign-in screen. Watchers on the account and password fields, through
 * changeButtonEnable, keep the confirm button enabled only while both fields hold non-blank text.
 * A checkbox shows or hides the password. viewclick routes taps on back, forgot-password, register
 * and confirm. On confirm, pwdLogin sends both field values through HttpHelper. On success it
 * registers the account as the push alias, stores the returned token and user model in the
 * application object, opens MainActivity and finishes; any error only shows a toast.
 */
package com.velnono.manager.ui.main;

import android.content.Intent;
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

import cn.jpush.android.api.JPushInterface;

import com.velnono.manager.EnjoyApplication;
import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.BaseActivity;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.mine.model.UserModel;

public class PwdLoginActivity extends BaseActivity {


    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.ck_eye)
    CheckBox ck_eye;


    @Override
    protected void init() {
        // Both watchers recompute the button state after every edit, so clearing either field
        // disables confirm again. Until the first edit, the button keeps whatever state the layout
        // gives it.
        et_account.addTextChangedListener(new TextWatcher() {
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
        ck_eye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // TYPE_CLASS_TEXT is combined with the variation flag because a variation
                    // alone carries no input class.
                    et_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    et_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }

            }
        });

    }

    /**
     * Each field is trimmed before the test, so account "  " with password "abc" becomes "" and
     * disables the button. The login request itself sends the untrimmed text.
     */
    private void changeButtonEnable() {
        if (TextUtils.isEmpty(et_account.getText().toString().trim()) || TextUtils.isEmpty(et_pwd.getText().toString().trim())) {
            tv_ok.setEnabled(false);
        } else {
            tv_ok.setEnabled(true);
        }
    }

    /**
     * One handler serves four views, and the view id picks the action. Each case ends in break so
     * one tap runs one action.
     */
    @OnClick({R.id.iv_back, R.id.tv_forget_pwd, R.id.tv_register, R.id.tv_ok})
    public void viewclick(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                finish();
            }
            break;
            case R.id.tv_forget_pwd: {
                Intent intent = new Intent(this, ForgetPwdActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.tv_ok: {
                pwdLogin();
            }
            break;
            case R.id.tv_register: {
                Intent intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
            }
            break;
        }
    }

    private void pwdLogin() {
        // Sends the raw, untrimmed field text. MyObserver is bound to this activity and delivers
        // either the parsed UserModel to onSuccess or a message string to onError.
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.user_login(et_account.getText().toString(), et_pwd.getText().toString()), new MyObserver<UserModel>(this) {
            @Override
            protected void onSuccess(UserModel result) {
                // The alias is the account text read from the field at this moment, not a value
                // from the returned model.
                JPushInterface.setAlias(getBaseContext(), 3, et_account.getText().toString());
                // Token and user model are stored before MainActivity is started.
                EnjoyApplication.getInstance().putToken(result.getAuthToken());
                EnjoyApplication.getInstance().putUserModel(result);

                startActivity(new Intent(PwdLoginActivity.this, MainActivity.class));
                // Finishing removes this screen from the back stack, so Back from MainActivity
                // does not return to the login form.
                finish();
            }

            @Override
            protected void onError(String errorMsg) {
                // On failure the fields keep their contents, so the user can correct and retry.
                ToastUtils.showSafeToast(errorMsg);
            }
        });

    }


    @Override
    protected int getContentResourseId() {
        // BaseActivity uses this id as the screen's layout.
        return R.layout.activity_login_pwd;
    }
}
