/*
 * Collects a designer application. init caps the upload view at nine images, hooks its add button
 * to the image picker and starts loading the style names that the style dialog offers. Picked
 * photos come back through onActivityResult into the upload view. add checks the required inputs
 * in a fixed order and stops at the first gap with a toast. It then submits the form, and on
 * success it passes type 0 and this page's title to ApplyStatusActivity before closing itself.
 */
package com.velnono.manager.ui.mine;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.BaseActivity;
import com.velnono.manager.ui.base.dialog.ItemDialog;
import com.velnono.manager.ui.base.multyUpLoad.UploadMultyImagesView;
import com.velnono.manager.ui.base.utils.PictureUtils;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.index.model.StyleItem;
import com.velnono.manager.ui.mine.model.ArticleInfo;
import com.luck.picture.lib.PictureSelector;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * 设计师入驻 form. The application goes out as one multipart body with the work photos as
 * image[i]; after it is accepted the screen hands over to the "under review" status page.
 */
public class DesignerApplyActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_style)
    TextView tv_style;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_intro)
    EditText et_intro;
    @BindView(R.id.upload)
    UploadMultyImagesView upload;
    @BindView(R.id.ck_agree)
    CheckBox ck_agree;

    /**
     * Filled asynchronously by getStyles; it stays empty if that request fails or returns null.
     */
    List<String> styles = new ArrayList<>();
    /**
     * Built on the first tap and reused afterwards, so setData runs only once, with whatever
     * styles holds at that moment.
     */
    ItemDialog dialog_style;

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_designer_apply;
    }

    @Override
    protected void init() {
        tv_title.setText("设计师入驻");
        upload.setMax(9);
        upload.setClickListener(new UploadMultyImagesView.ClickListener() {
            @Override
            public void AddImage() {
                PictureUtils.selectImages(DesignerApplyActivity.this, upload.getAbleSelCount());
            }
        });
        getStyles();
    }

    private void getStyles() {
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.designer_style_list(), new MyObserver<List<StyleItem>>(this) {
            @Override
            protected void onSuccess(List<StyleItem> info) {
                if (info != null) {
                    // Each StyleItem contributes its getStyles() string in response order, and
                    // duplicates are kept as sent.
                    for (StyleItem item : info) {
                        styles.add(item.getStyles());
                    }
                }
            }

            @Override
            protected void onError(String msg) {
                ToastUtils.showSafeToast(msg);
            }
        });
    }

    private void showStyleDialog() {
        if (dialog_style == null) {
            dialog_style = new ItemDialog(this);
            dialog_style.setTitle("选择风格");
            dialog_style.setData(styles);
            dialog_style.setClickListener(new ItemDialog.CallBack() {
                @Override
                public void clickItem(String data) {
                    // The label is the only record of the choice; add reads it back from tv_style
                    // and requires it to be non-empty.
                    tv_style.setText(data);
                }
            });
        }
        dialog_style.show();
    }

    @OnClick({R.id.iv_back, R.id.tv_style, R.id.tv_agreement, R.id.ll_apply})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_style:
                showStyleDialog();
                break;
            case R.id.tv_agreement:
                showAgreement(this);
                break;
            case R.id.ll_apply:
                add();
                break;
        }
    }

    /**
     * Shows the settlement notice (article_user_apply) in a dialog.
     */
    static void showAgreement(BaseActivity activity) {
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.article_user_apply(), new MyObserver<ArticleInfo>(activity) {
            @Override
            protected void onSuccess(ArticleInfo info) {
                if (info != null) {
                    // A blank title falls back to a fixed heading and null content to an empty
                    // string, so Html.fromHtml never receives null; a null body shows no dialog at
                    // all.
                    new MaterialDialog.Builder(activity).title(TextUtils.isEmpty(info.getTitle()) ? "入驻须知" : info.getTitle())
                            .content(Html.fromHtml(info.getContent() == null ? "" : info.getContent()))
                            .positiveText("我知道了").theme(Theme.LIGHT).show();
                }
            }

            @Override
            protected void onError(String msg) {
                ToastUtils.showSafeToast(msg);
            }
        });
    }

    private void add() {
        // Checks run in form order and return at the first failure, so only one toast appears. For
        // example, an empty name together with no photos reports only the name. Name and phone are
        // trimmed, so input made only of whitespace counts as empty.
        if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
            ToastUtils.showSafeToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
            ToastUtils.showSafeToast("请输入联系电话");
            return;
        }
        if (TextUtils.isEmpty(tv_style.getText().toString())) {
            ToastUtils.showSafeToast("请选择擅长风格");
            return;
        }
        if (upload.getImages().size() == 0) {
            ToastUtils.showSafeToast("请上传作品图片");
            return;
        }
        if (!ck_agree.isChecked()) {
            ToastUtils.showSafeToast("请先阅读并同意入驻须知");
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // Photos are added before the text parts. Price, address and intro are sent untrimmed and
        // may be empty, because they are never checked.
        PictureUtils.addImages(builder, upload.getImages());
        builder.addFormDataPart("name", et_name.getText().toString().trim());
        builder.addFormDataPart("phone", et_phone.getText().toString().trim());
        builder.addFormDataPart("style", tv_style.getText().toString());
        builder.addFormDataPart("price", et_price.getText().toString());
        builder.addFormDataPart("serviceAddress", et_address.getText().toString());
        builder.addFormDataPart("personIntro", et_intro.getText().toString());
        // FORM makes the body multipart/form-data; without it OkHttp's builder defaults to
        // multipart/mixed.
        builder.setType(MultipartBody.FORM);

        // Nothing from the response is read; success alone moves the flow on.
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.designer_add(builder.build()), new MyObserver<Object>(this, true) {
            @Override
            protected void onSuccess(Object data) {
                ToastUtils.showSafeToast("提交成功");
                Intent intent = new Intent(DesignerApplyActivity.this, ApplyStatusActivity.class);
                intent.putExtra("data_type", 0);
                intent.putExtra("data_title", "设计师入驻");
                startActivity(intent);
                // Finishing after the start removes the submitted form from the back stack, so
                // Back from the status page does not return to it.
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
        // Only a successful result with request code 10001 is taken; cancelled picks and other
        // codes leave the upload view unchanged.
        if (resultCode == RESULT_OK && requestCode == 10001) {
            upload.addLocalMedias(PictureSelector.obtainMultipleResult(data));
        }
    }
}
