/*
 * Screen for posting a project chat message with up to nine images. init reads the project id from
 * the data_id extra and wires the image grid's add action to selectImg. selectImg asks for storage
 * and camera permissions and opens the gallery picker under request code 10001, and
 * onActivityResult feeds the picked media back into the grid. Tapping ll_apply calls add, which
 * checks the text, builds a multipart form from the grid's image paths plus projectId and content,
 * and uploads it. On success it posts EventUpdateChat, so subscribed screens reload, and then
 * finishes.
 */
package com.velnono.manager.ui.project;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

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
import com.velnono.manager.ui.project.model.EventUpdateChat;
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

public class ProjectChatAddActivity extends BaseActivity {
    @BindView(R.id.et_desc)
    EditText et_desc;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.upload)
    UploadMultyImagesView upload;
    /**
     * Project id taken from the launching intent; it is 0 when the extra is absent, and it is sent
     * as the projectId form field.
     */
    int project_id;

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_add_chat;
    }

    @Override
    protected void init() {
        tv_title.setText("项目交流");
        project_id = getIntent().getIntExtra("data_id", 0);
        // Caps the grid at nine images; selectImg passes upload.getAbleSelCount() to the picker as
        // its maximum selection.
        upload.setMax(9);
        upload.setClickListener(new UploadMultyImagesView.ClickListener() {
            @Override
            public void AddImage() {
                selectImg();
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.ll_apply})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_apply:
                add();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return another result code and are ignored; only results tagged 10001,
        // the code selectImg uses, reach the grid.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (requestCode == 10001) {
                upload.addLocalMedias(result);
            }

        }
    }


    private void selectImg() {
        XXPermissions.with(ProjectChatAddActivity.this)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // The gallery opens only when every requested permission is granted; a
                        // partial grant or a denial does nothing, since noPermission is empty.
                        if (isAll) {
                            PictureSelector.create(ProjectChatAddActivity.this)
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
        // Only the text is required; a post with no images is allowed and yields a form holding
        // just projectId and content.
        if (TextUtils.isEmpty(et_desc.getText().toString())) {
            ToastUtils.showSafeToast("消息不能为空");
            return;
        }
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.project_chat_add(filesToMultipartBody(upload.getImages())),
                new MyObserver<Object>(ProjectChatAddActivity.this, true) {
            @Override
            protected void onSuccess(Object s) {
                ToastUtils.showSafeToast("发布成功");
                // ProjectChatListActivity subscribes to EventUpdateChat and reloads its list from
                // the first page when it arrives.
                EventBus.getDefault().post(new EventUpdateChat());
                finish();
            }

            @Override
            protected void onError(String msg) {
                ToastUtils.showSafeToast(msg);

            }
        });
    }

    /**
     * Each path becomes a part named image[i] carrying the file's own name, e.g. two images give
     * image[0] and image[1], followed by projectId and content; every file is sent with the
     * image/png media type whatever its real format.
     */
    public MultipartBody filesToMultipartBody(List<String> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (int i = 0; i < files.size(); i++) {
            File file = new File(files.get(i));
            RequestBody imageBody = RequestBody.create(MediaType.parse("image/png"), file);
            builder.addFormDataPart("image[" + i + "]", file.getName(), imageBody);
        }
        builder.addFormDataPart("projectId", project_id + "");
        builder.addFormDataPart("content", et_desc.getText().toString());
        // FORM makes the body multipart/form-data, which the server reads as form fields.
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

}
