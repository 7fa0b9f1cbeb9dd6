/*
 * Loads the contact record once from init and shows it. The record is kept in info so that a later
 * tap on the phone text can dial the number. Until the request succeeds with a body, and also if
 * it fails or returns null, info stays null and a tap only shows a toast.
 */
package com.velnono.manager.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.BaseActivity;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.mine.model.ContactUsInfo;

/**
 * 联系我们: hotline, WeChat id and address. Tapping the hotline opens the dialer with it.
 */
public class ContactUsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_wx)
    TextView tv_wx;
    @BindView(R.id.tv_address)
    TextView tv_address;

    /**
     * Null until contact_us succeeds with a non-null body; viewClick reads it.
     */
    ContactUsInfo info;

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected void init() {
        tv_title.setText("联系我们");
        getData();
    }

    private void getData() {
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.contact_us(), new MyObserver<ContactUsInfo>(this) {
            @Override
            protected void onSuccess(ContactUsInfo data) {
                // A null body leaves both info and the text views unchanged, so the layout
                // defaults stay.
                if (data != null) {
                    info = data;
                    tv_phone.setText(data.getServiceInline());
                    tv_wx.setText(data.getWxCode());
                    tv_address.setText(data.getServiceAddress());
                }
            }

            @Override
            protected void onError(String msg) {
                ToastUtils.showSafeToast(msg);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_phone})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_phone:
                // The stored record is checked, not the text view, so a tap before the data
                // arrives or with an empty number never builds a bare tel: URI.
                if (info == null || TextUtils.isEmpty(info.getServiceInline())) {
                    ToastUtils.showSafeToast("电话号码不存在");
                    return;
                }
                // ACTION_DIAL only fills in the number, so no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + info.getServiceInline())));
                break;
        }
    }
}
