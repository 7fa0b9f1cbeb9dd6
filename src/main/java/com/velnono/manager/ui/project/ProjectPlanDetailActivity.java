/*
 * Shows one construction plan read-only. init hides the apply row, disables every input and the
 * upload view, and sets up a three-column photo grid. It then fetches the plan whose id comes from
 * the "data_id" intent extra. When the fetch succeeds, initUi fills the text fields and loads the
 * comma-separated image list into the grid. The picker path runs from selectImg to
 * onActivityResult with request code 10001 and puts the chosen images into the upload view.
 * filesToMultipartBody turns local image paths and the four text values into a multipart form
 * body.
 */
package com.velnono.manager.ui.project;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.BaseActivity;
import com.velnono.manager.ui.base.adapter.SquareImageAdapter;
import com.velnono.manager.ui.base.divider.DividerGridDecortion;
import com.velnono.manager.ui.base.multyUpLoad.UploadMultyImagesView;
import com.velnono.manager.ui.base.utils.GlideEngine;
import com.velnono.manager.ui.base.utils.StringUtils;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.project.model.ProjectPlanItem;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProjectPlanDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_apply)
    LinearLayout ll_apply;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.et_sum)
    EditText et_sum;
    @BindView(R.id.et_plan)
    EditText et_plan;
    @BindView(R.id.et_help)
    EditText et_help;
    @BindView(R.id.rv_photos)
    RecyclerView rv_photos;
    @BindView(R.id.upload)
    UploadMultyImagesView upload;
    /**
     * The adapter is created in init before getData runs, so initUi can always call replaceData on
     * it.
     */
    SquareImageAdapter adapter_photo;

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_project_plan_detail;
    }

    @Override
    protected void init() {
        ll_apply.setVisibility(View.GONE);
        tv_title.setText("施工计划详情");
        upload.setClickListener(new UploadMultyImagesView.ClickListener() {
            @Override
            public void AddImage() {
                // The remaining slot count of the upload view caps how many images the picker
                // allows, and code 10001 routes the result to the upload view in onActivityResult.
                selectImg(upload.getAbleSelCount(), 10001);
            }
        });

        et_content.setEnabled(false);
        et_sum.setEnabled(false);
        et_plan.setEnabled(false);
        et_help.setEnabled(false);
        upload.setEnabled(false);

        adapter_photo = new SquareImageAdapter(new ArrayList(),true);
        rv_photos.setAdapter(adapter_photo);
        // Three photos per row, with the decoration below adding spacing between cells.
        rv_photos.setLayoutManager(new GridLayoutManager(this, 3));
        rv_photos.addItemDecoration(new DividerGridDecortion(5f));

        // The fetch is started last, after the adapter exists, because its success callback writes
        // into the adapter.
        getData();
    }

    private void initUi(ProjectPlanItem item) {
        et_content.setText(item.getContent());
        et_help.setText(item.getDemand());
        et_plan.setText(item.getPlan());
        et_sum.setText(item.getSummarize());
        // A value such as "a.jpg,b.jpg" becomes two entries, and replaceData swaps out whatever
        // the grid showed before.
        List<String> photos = StringUtils.splitString(item.getImage(), ",");
        adapter_photo.replaceData(photos);
    }

    private void selectImg(int num, int requestCode) {
        // Both permissions are requested together, and the gallery opens only when isAll is true,
        // so a partial grant does nothing.
        XXPermissions.with(this).permission(Permission.READ_EXTERNAL_STORAGE, Permission.CAMERA)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            PictureSelector.create(ProjectPlanDetailActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .maxSelectNum(num)
                                    .minSelectNum(1)
                                    .isWeChatStyle(true)
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .imageSpanCount(3)
                                    .compress(true).minimumCompressSize(1024)
                                    .isCamera(true)
                                    .selectionMode(num > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                                    .forResult(requestCode);
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {

                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.ll_apply})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The apply row reloads the plan from the server rather than submitting anything.
            case R.id.ll_apply:
                getData();
                break;
        }
    }

    private void getData() {
        // A missing "data_id" extra gives id 0. The observer sends the parsed plan to onSuccess
        // and a message string to onError.
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.project_plan_detail(getIntent().getIntExtra("data_id", 0)), new MyObserver<ProjectPlanItem>(this) {
            @Override
            protected void onSuccess(ProjectPlanItem data) {
                initUi(data);
            }

            @Override
            protected void onError(String msg) {
                ToastUtils.showSafeToast(msg);
            }
        });
    }

    /**
     * Each path becomes a part named by its index, so two paths give "image[0]" and "image[1]",
     * each carrying the file's own name. Every part is declared image/png whatever the file's real
     * format is. The four text fields follow the images, and FORM sets the body's content type to
     * multipart/form-data.
     */
    public MultipartBody filesToMultipartBody(List<String> list, String content, String demand, String plan, String summarize) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (int i = 0; i < list.size(); i++) {
            File file = new File(list.get(i));
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            builder.addFormDataPart("image[" + i + "]", file.getName(),
                    requestBody);
        }
        builder.addFormDataPart("content", content);
        builder.addFormDataPart("demand", demand);
        builder.addFormDataPart("plan", plan);
        builder.addFormDataPart("summarize", summarize);
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picker results are ignored.
        if (resultCode == Activity.RESULT_OK) {

            List<LocalMedia> photos = PictureSelector.obtainMultipleResult(data);
            LocalMedia localMedia = photos.get(0);

            switch (requestCode) {
                case 10001:
                    // Selected media are appended to the upload view instead of replacing its
                    // current images.
                    upload.addLocalMedias(photos);
                    break;
            }
        }
    }
}
