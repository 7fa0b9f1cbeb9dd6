/*
 * Collects a company application: name, phone, address, introduction, up to nine qualification
 * photos picked through PictureUtils, and acceptance of the agreement. Picked photos come back
 * through onActivityResult into the upload grid, and add reads them from there when the form is
 * submitted. add checks the required parts locally, builds a form-data multipart body and posts it
 * through company_add. On success it opens ApplyStatusActivity and closes itself.
 */
package com.velnono.manager.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.BaseActivity;
import com.velnono.manager.ui.base.multyUpLoad.UploadMultyImagesView;
import com.velnono.manager.ui.base.utils.PictureUtils;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * 装饰公司入驻 form. The application goes out as one multipart body with the qualification
 * photos as image[i]; after it is accepted the screen hands over to the "under review" status page.
 */
public class CompanyApplyActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_company_name)
    EditText et_company_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_intro)
    EditText et_intro;
    @BindView(R.id.upload)
    UploadMultyImagesView upload;
    @BindView(R.id.ck_agree)
    CheckBox ck_agree;

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_company_apply;
    }

    @Override
    protected void init() {
        tv_title.setText("装饰公司入驻");
        // The grid is capped at nine photos, and AddImage hands the picker the number of slots
        // still free from getAbleSelCount.
        upload.setMax(9);
        upload.setClickListener(new UploadMultyImagesView.ClickListener() {
            @Override
            public void AddImage() {
                PictureUtils.selectImages(CompanyApplyActivity.this, upload.getAbleSelCount());
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_agreement, R.id.ll_apply})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_agreement:
                // The agreement screen is opened through a static helper shared with the designer
                // application.
                DesignerApplyActivity.showAgreement(this);
                break;
            case R.id.ll_apply:
                add();
                break;
        }
    }

    private void add() {
        // Name and phone are trimmed before the empty check, so input of only spaces is rejected.
        // Address and introduction are optional.
        if (TextUtils.isEmpty(et_company_name.getText().toString().trim())) {
            ToastUtils.showSafeToast("请输入公司名称");
            return;
        }
        if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
            ToastUtils.showSafeToast("请输入联系电话");
            return;
        }
        // Photos are required: an empty grid stops the submission before the agreement check is
        // reached.
        if (upload.getImages().size() == 0) {
            ToastUtils.showSafeToast("请上传资质图片");
            return;
        }
        if (!ck_agree.isChecked()) {
            ToastUtils.showSafeToast("请先阅读并同意入驻须知");
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder();
        PictureUtils.addImages(builder, upload.getImages());
        builder.addFormDataPart("companyName", et_company_name.getText().toString().trim());
        builder.addFormDataPart("phone", et_phone.getText().toString().trim());
        // Address and introduction are sent untrimmed and may be empty strings.
        builder.addFormDataPart("address", et_address.getText().toString());
        builder.addFormDataPart("synopsis", et_intro.getText().toString());
        // OkHttp's MultipartBody.Builder defaults to multipart/mixed; FORM makes the body
        // multipart/form-data, the type needed for form fields and file parts.
        builder.setType(MultipartBody.FORM);

        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.company_add(builder.build()), new MyObserver<Object>(this, true) {
            @Override
            protected void onSuccess(Object data) {
                ToastUtils.showSafeToast("提交成功");
                Intent intent = new Intent(CompanyApplyActivity.this, ApplyStatusActivity.class);
                intent.putExtra("data_type", 0);
                intent.putExtra("data_title", "装饰公司入驻");
                startActivity(intent);
                // finish after startActivity takes the filled form off the back stack, so Back
                // from the status page does not reopen it.
                finish();
            }

            @Override
            protected void onError(String msg) {
                ToastUtils.showSafeToast(msg);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 10001 is used; a cancelled pick or another request
        // leaves the grid unchanged. obtainMultipleResult reads the chosen media out of the
        // returned intent.
        if (resultCode == RESULT_OK && requestCode == 10001) {
            upload.addLocalMedias(PictureSelector.obtainMultipleResult(data));
        }
    }
}
