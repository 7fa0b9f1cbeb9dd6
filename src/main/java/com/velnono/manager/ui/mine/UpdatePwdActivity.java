/*
 * Lets the user change their password. Three bound fields hold the old, new and confirmed
 * passwords, and a click on save runs updatePwd. updatePwd checks each field for emptiness in
 * order and stops at the first blank one with a toast. It then sends all three values to
 * user_update_pwd through HttpHelper, closes the screen on a non-null success response and shows
 * the server message on error.
 */
package com.velnono.manager.ui.mine;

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
import com.velnono.manager.ui.base.utils.ToastUtils;

public class UpdatePwdActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.original_password)
    EditText originalPassword;
    @BindView(R.id.new_password)
    EditText newPassword;
    @BindView(R.id.confirm_password)
    EditText confirmPassword;

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_editor_password;
    }

    @Override
    protected void init() {
        tv_title.setText("修改密码");

    }


    /**
     * One handler serves both back and save, and the action is chosen by view id.
     */
    @OnClick({R.id.iv_back, R.id.save_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.save_button:
                updatePwd();
                break;
        }
    }

    /**
     * The checks run in field order, so with both the old and new fields blank the user sees only
     * the old-password toast.
     */
    private void updatePwd() {
        if (TextUtils.isEmpty(originalPassword.getText().toString())) {
            ToastUtils.showSafeToast("原密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(newPassword.getText().toString())) {
            ToastUtils.showSafeToast("新密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(confirmPassword.getText().toString())) {
            ToastUtils.showSafeToast("确认密码不能为空");
            return;
        }

        // The values are read from the fields at send time and passed in the order old, new,
        // confirm.
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.user_update_pwd(originalPassword.getText().toString(),
                newPassword.getText().toString(), confirmPassword.getText().toString()), new MyObserver<Object>(UpdatePwdActivity.this) {
            @Override
            protected void onSuccess(Object responseBody) {
                // A null body leaves the screen open and shows no toast.
                if (responseBody != null) {
                    ToastUtils.showSafeToast("修改成功");
                    finish();
                }
            }

            @Override
            protected void onError(String msg) {

                ToastUtils.showSafeToast(msg);
            }
        });

    }
}
