/*
 * Screen that shows a set of images and uploads them to the project_point_cover_add endpoint. init
 * reads the title, role type and existing images from the launching intent and fills an image grid
 * capped at 24. The add button asks for storage and camera permission and opens PictureSelector;
 * its results are appended to the grid in onActivityResult. The right-hand button is shown only
 * for role type 1. Tapping it packs the grid's images into a multipart form, and success posts
 * EventUpdatePoint and closes the screen.
 */
package com.velnono.manager.ui.base;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.multyUpLoad.UploadMultyImagesView;
import com.velnono.manager.ui.base.utils.GlideEngine;
import com.velnono.manager.ui.base.utils.GlideUtils;
import com.velnono.manager.ui.base.utils.StringUtils;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.project.model.EventUpdatePoint;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class PhotoEditActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.upload)
    UploadMultyImagesView upload;
    @BindView(R.id.tv_right)
    TextView tv_right;

    int role_type;

    @Override
    protected void init() {
      // data_type defaults to 0 when absent, which leaves the submit button hidden.
      role_type=  getIntent().getIntExtra("data_type", 0);
        tv_title.setText(getIntent().getStringExtra("data_title") + "节点日常");
        if (1 ==role_type){
            tv_right.setVisibility(View.VISIBLE);
        }
        // Caps the grid at 24 images. The picker below takes its maximum from
        // upload.getAbleSelCount().
        upload.setMax(24);
        upload.setClickListener(new UploadMultyImagesView.ClickListener() {
            @Override
            public void AddImage() {
                selectImg();
            }
        });
        upload.addImages(StringUtils.splitString(getIntent().getStringExtra("data_content")));



    }

    private void addCover() {
        // The request body is built from upload.getImages() at tap time. On error the message is
        // shown and the screen stays open for another attempt.
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.project_point_cover_add(filesToMultipartBody(upload.getImages())), new MyObserver<Object>(this, true) {
            @Override
            protected void onSuccess(Object data) {
                ToastUtils.showSafeToast("添加完工图成功");
                EventBus.getDefault().post(new EventUpdatePoint());
                finish();
            }

            @Override
            protected void onError(String msg) {
                ToastUtils.showSafeToast(msg);
            }
        });

    }
    /**
     * Turns each path into one file part. Paths starting with http, which also covers https, are
     * resolved to the Glide cache file for that URL; other paths are used as local file paths.
     * Parts are named by position, so two images give image[0] and image[1]. They are followed by
     * the id field from data_id (0 if absent) and an empty description.
     */
    public MultipartBody filesToMultipartBody(List<String> filesPath) {
        MultipartBody.Builder builder = new MultipartBody.Builder();

        for (int i = 0; i < filesPath.size(); i++) {     //对文件进行遍历
            File file;
            if (filesPath.get(i).startsWith("http")) {
                file = GlideUtils.getCacheFile(getBaseContext(), filesPath.get(i));
            } else {
                file = new File(filesPath.get(i));
            }
            // Every file is declared image/png whatever its real format.
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
            builder.addFormDataPart("image[" + i + "]", file.getName(), requestFile);    //给Builder添加上传的文件
        }
        builder.addFormDataPart("id", "" + getIntent().getIntExtra("data_id",0));
        builder.addFormDataPart("description", "");
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }


    private void selectImg() {
        XXPermissions.with(this)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // The picker opens only when every requested permission is granted; a
                        // partial grant does nothing.
                        if (all) {
                            PictureSelector.create(PhotoEditActivity.this)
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
                    public void noPermission(List<String> denied, boolean never) {

                    }
                });

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not compared to 10001, so any RESULT_OK result is read as a
        // PictureSelector selection and appended to the grid.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            upload.addLocalMedias(result);
        }

    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void viewclick(View v) {
        // Back closes the screen without uploading; the right button starts the upload.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                addCover();
                break;
        }
    }

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_edit_photo;
    }
}
