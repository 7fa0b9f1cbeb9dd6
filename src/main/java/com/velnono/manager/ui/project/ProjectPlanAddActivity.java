/*
 * Collects up to nine images plus four text fields and submits them as one multipart request to
 * project_plan_add, closing the screen on success. Image picking runs in a chain: the upload
 * view's AddImage callback calls selectImg, which requests the storage and camera permissions and
 * opens PictureSelector. The picker's result comes back to onActivityResult under request code
 * 10001 and is added to the upload view. On apply, create reads the fields as they are at that
 * moment and filesToMultipartBody turns them and the image paths into the request body.
 */
package com.velnono.manager.ui.project;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.velnono.manager.EnjoyApplication;
import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.BaseActivity;
import com.velnono.manager.ui.base.multyUpLoad.UploadMultyImagesView;
import com.velnono.manager.ui.base.utils.GlideEngine;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProjectPlanAddActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.upload)
    UploadMultyImagesView upload;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.et_help)
    EditText et_help;
    @BindView(R.id.et_plan)
    EditText et_plan;
    @BindView(R.id.et_sum)
    EditText et_sum;

    /**
     * Read from the "data_id" extra, with 0 as the default, and sent as the projectId form field.
     */
    int id;

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_project_plan_add;
    }

    @Override
    protected void init() {
        id = getIntent().getIntExtra("data_id",0);
        tv_title.setText("施工计划");
        upload.setMax(9);
        upload.setClickListener(new UploadMultyImagesView.ClickListener() {
            @Override
            public void AddImage() {
                // Passes the upload view's getAbleSelCount() as the picker maximum, along with
                // 10001, the code that onActivityResult matches.
                selectImg(upload.getAbleSelCount(),10001);
            }
        });
    }

    private void selectImg(final int maxSize, final int request_code) {
        XXPermissions.with(this).permission(Permission.READ_EXTERNAL_STORAGE,Permission.CAMERA).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean all) {
                // The picker opens only when every requested permission is granted; a denial does
                // nothing, because noPermission is empty.
                if(all){
                    // Selection is single-choice when at most one image can still be added; for
                    // example, with the limit of 9 and 8 images already chosen, maxSize is 1 and
                    // the picker switches to single mode.
                    PictureSelector.create(ProjectPlanAddActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(maxSize)
                            .minSelectNum(1)
                            .isWeChatStyle(true)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .imageSpanCount(3)
                            .compress(true)    // 是否压缩
                            .minimumCompressSize(1024)
                            .isCamera(true)
                            .selectionMode(maxSize > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                            .forResult(request_code);
                }

            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {

            }
        });
    }

    @OnClick({R.id.iv_back,R.id.ll_apply})
    public void viewClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_apply:
                create();
                break;
        }
    }

    private void create(){
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.project_plan_add(
                filesToMultipartBody(upload.getImages(),et_content.getText().toString(),
                        et_help.getText().toString(),
                        et_plan.getText().toString(),
                        et_sum.getText().toString())), new MyObserver<Object>(this,true) {
            @Override
            protected void onSuccess(Object data) {
                finish();
            }

            @Override
            protected void onError(String err) {
                ToastUtils.showSafeToast(err);
            }
        });
    }


    /**
     * Adds one part per path, named image[0], image[1] and so on in list order and carrying the
     * file's name, followed by the text fields and the logged-in user's id. For example, two paths
     * produce image[0] and image[1]. Every image part is labelled image/png, whatever the file's
     * actual format.
     */
    public MultipartBody filesToMultipartBody(List<String> paths,String content,String demand,String plan,String summarize) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (int i = 0; i < paths.size(); i++) {
            File file = new File(paths.get(i));
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            builder.addFormDataPart("image[" + i + "]", file.getName(), requestBody);
        }
        builder.addFormDataPart("projectId", ""+id);
        builder.addFormDataPart("content", content);
        builder.addFormDataPart("demand", demand);
        builder.addFormDataPart("plan", plan);
        builder.addFormDataPart("summarize", summarize);
        builder.addFormDataPart("userId", ""+ EnjoyApplication.getInstance().getUserModel().getId());
        // FORM makes the request multipart/form-data; an OkHttp builder otherwise defaults to
        // multipart/mixed.
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored.
        if(resultCode == Activity.RESULT_OK){
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            LocalMedia media = selectList.get(0);
            switch (requestCode){
                // Only the picker's request code is handled, and the whole selection is appended
                // to the upload view.
                case 10001:
                    upload.addLocalMedias(selectList);
                    break;
            }
        }
    }

}
