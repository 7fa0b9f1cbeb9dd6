/*
 * Screen for adding a diary entry to a project point. It reads the point id and title from the
 * launching intent, lets the user pick up to nine images into an UploadMultyImagesView, and sends
 * them with a text description as one multipart request. Picking images goes through a permission
 * request and then the picture selector, whose result comes back through onActivityResult under
 * request code 10001. Submit is refused until at least one image has been added. On success an
 * EventUpdateDialy is posted on EventBus and the screen closes.
 */
package com.velnono.manager.ui.project;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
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
import com.velnono.manager.ui.index.model.EventUpdateDialy;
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

public class ProjectPointAddDialyActivity extends BaseActivity {

    @BindView(R.id.upload)
    UploadMultyImagesView upload;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_desc)
    EditText et_desc;
    /**
     * The point id and title come from the intent extras data_id and data_title. The id falls back
     * to 0 when the extra is missing, and it is later sent as the id form field.
     */
    int id;String name;


    @Override
    protected int getContentResourseId() {
        return R.layout.activity_add_dialy;
    }

    @Override
    protected void init() {
        id = getIntent().getIntExtra("data_id",0);
        name = getIntent().getStringExtra("data_title");
        tv_title.setText(name);

        // Caps the upload view at nine images. The picker below does not use this number directly;
        // it asks the view how many slots are still free.
        upload.setMax(9);
        upload.setClickListener(new UploadMultyImagesView.ClickListener() {
            @Override
            public void AddImage() {
                selectImg();
            }
        });
    }

    @OnClick({R.id.iv_back,R.id.ll_apply})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_apply:
                // An empty getFirst is taken to mean no image has been added, so the request is
                // never sent without images. The description itself may be empty.
                if (TextUtils.isEmpty(upload.getFirst())){
                    ToastUtils.showSafeToast("还未上传图片");
                    return;
                }
                add_dialy(et_desc.getText().toString());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored. The code 10001 must match the request
        // code passed to forResult in selectImg.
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
                // The picker opens only when every requested permission, both storage read and
                // camera, was granted. A partial grant does nothing.
                if (all){
                    PictureSelector.create(ProjectPointAddDialyActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(upload.getAbleSelCount())
                            .minSelectNum(1)
                            .isWeChatStyle(true)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .imageSpanCount(3)
                            .compress(true)
                            .minimumCompressSize(1024)
                            .isCamera(true)
                            .selectionMode(upload.getAbleSelCount()>1?PictureConfig.MULTIPLE :PictureConfig.SINGLE)
                            .forResult(10001);
                }
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {

            }
        });
    }

    private void add_dialy(String desc) {
        HttpHelper.http(
                RetrofitUtils.getInstance().mApiUrl.project_point_dialy_add(filesToMultipartBody(upload.getImages(),desc))
        ,new MyObserver<Object>(this,true){

            @Override
            protected void onSuccess(Object data) {
                ToastUtils.showSafeToast("添加成功");
                // Posting EventUpdateDialy before finish lets subscribers reload their diary data
                // once this entry exists on the server.
                EventBus.getDefault().post(new EventUpdateDialy());
                finish();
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
    public MultipartBody filesToMultipartBody(List<String> files,String desc) {
        MultipartBody.Builder builder = new MultipartBody.Builder();

        // Parts are named by position, so two images produce image[0] and image[1]. Each part is
        // labelled image/png and carries the file's name.
        for (int i = 0; i < files.size(); i++) {
            File file = new File(files.get(i));
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            builder.addFormDataPart("image[" + i + "]", file.getName(), requestBody);
        }
        //业务上的其他参数，后台需求给接上就行
        builder.addFormDataPart("id", id+"");
        builder.addFormDataPart("description", desc);

        // FORM makes the body multipart/form-data. build then fixes the image parts plus the id
        // and description fields added above.
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }


}
