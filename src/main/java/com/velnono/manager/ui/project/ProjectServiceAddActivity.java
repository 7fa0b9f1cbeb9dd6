/*
 * Screen for filing an after-sales request against a project. It takes the project id from the
 * intent, collects up to nine images and a text, and posts them as a multipart request. The title
 * bar's right button opens ProjectServiceListActivity for the same id. Picked images travel
 * through a permission request, the picker, and onActivityResult under code 10001 into the upload
 * view. After a successful submit the form is cleared and the screen stays open for another
 * request.
 */
package com.velnono.manager.ui.project;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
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

public class ProjectServiceAddActivity extends BaseActivity {

    @BindView(R.id.upload)
    UploadMultyImagesView upload;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_desc)
    EditText et_desc;
    @BindView(R.id.tv_right)
    TextView tv_right;
    /**
     * The project id comes from the data_id extra and is 0 if that extra is absent. It is sent as
     * projectId and passed on to the list screen.
     */
    int id;


    @Override
    protected int getContentResourseId() {
        return R.layout.activity_add_service;
    }

    @Override
    protected void init() {
        id = getIntent().getIntExtra("data_id",0);
        tv_title.setText("申请售后");
        tv_right.setText("申请列表");
        tv_right.setVisibility(View.VISIBLE);

        upload.setMax(9);
        upload.setClickListener(new UploadMultyImagesView.ClickListener() {
            @Override
            public void AddImage() {
                selectImg();
            }
        });
    }

    @OnClick({R.id.iv_back,R.id.ll_apply,R.id.tv_right})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_apply:
                add();
                break;
            case R.id.tv_right:
                // The list screen reads the same data_id extra, so both screens work on one
                // project.
                Intent intent = new Intent(this,ProjectServiceListActivity.class);
                intent.putExtra("data_id",id);startActivity(intent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Images are added only on a RESULT_OK return carrying request code 10001, the code used
        // in selectImg.
        if (resultCode ==  RESULT_OK){
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (requestCode == 10001){
                upload.addLocalMedias(result);
            }
        }
    }

    private void selectImg() {
        XXPermissions.with(this).
                permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean all) {
                if (all){
                    PictureSelector.create(ProjectServiceAddActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(upload.getAbleSelCount())
                            .minSelectNum(1)
                            .isWeChatStyle(true)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .imageSpanCount(3)
                            .compress(true)
                            .minimumCompressSize(1024)
                            .isCamera(true)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .forResult(10001);
                }
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {

            }
        });
    }

    public void add() {
        // The body is built from the text and image list as they stand at the moment of the tap.
        HttpHelper.http(
                RetrofitUtils.getInstance().mApiUrl.project_service_add(filesToMultipartBody(id,upload.getImages(),et_desc.getText().toString()))
        ,new MyObserver<Object>(this,true){

            @Override
            protected void onSuccess(Object data) {
                ToastUtils.showSafeToast("添加成功");
                // Resetting the text and images after success leaves the form empty for the next
                // request instead of closing the screen.
                et_desc.setText("");
                upload.clearData();
            }

            @Override
            protected void onError(String msg) {
                ToastUtils.showSafeToast(msg);
            }
        });
    }


    /**
     * 多文件上传
     */
    public MultipartBody filesToMultipartBody(int projectId,List<String> files,String desc) {
        MultipartBody.Builder builder = new MultipartBody.Builder();

        // Each image becomes a part named by its index; for example, three images give image[0],
        // image[1] and image[2], all labelled image/png.
        for (int i = 0; i < files.size(); i++) {
            File file = new File(files.get(i));
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            builder.addFormDataPart("image[" + i + "]", file.getName(), requestBody);
        }
        //业务上的其他参数，后台需求给接上就行
        builder.addFormDataPart("projectId", projectId+"");
        builder.addFormDataPart("content", desc);

        builder.setType(MultipartBody.FORM);
        return builder.build();
    }


}
