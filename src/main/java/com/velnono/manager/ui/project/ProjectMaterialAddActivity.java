/*
 * Builds a material request for one project: the user picks a type and a member from a shared
 * popup, edits goods quantities, attaches images and submits everything as one multipart form.
 * init must run first: it builds the popup and adapters before getMember fills the type list,
 * because that callback replaces the popup adapter's data. Picking a type loads that type's goods
 * through getGood and resets any chosen member. submit turns the goods list into comma-joined
 * strings, and add checks the selections before filesToMultipartBody packs the form. The fields
 * shop_id, user_id and businessId hold the current selections between these calls.
 */
package com.velnono.manager.ui.project;

import android.app.ActionBar;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.BaseActivity;
import com.velnono.manager.ui.base.divider.DividerBottomLineDecortion;
import com.velnono.manager.ui.base.multyUpLoad.UploadMultyImagesView;
import com.velnono.manager.ui.base.utils.GlideEngine;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.project.adapter.PopAdapter;
import com.velnono.manager.ui.project.adapter.ProjectMaterialGoodAdapter;
import com.velnono.manager.ui.project.model.ProjectMaterialGoodItem;
import com.velnono.manager.ui.project.model.ProjectMemberItem;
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

public class ProjectMaterialAddActivity extends BaseActivity {

    @BindView(R.id.upload)
    UploadMultyImagesView upload;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.et_desc)
    EditText et_desc;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_man)
    TextView tv_man;
    /**
     * One adapter serves both popup modes, types and members; its show_type flag tells onItemClick
     * which selection a tap changes.
     */
    PopAdapter popAdapter;
    @BindView(R.id.rv_good)
    RecyclerView rv_good;
    //prj id
    int id;
    ProjectMaterialGoodAdapter goodAdapter;
    PopupWindow mPopWindow;
    RecyclerView rv_pop;

    /**
     * Types from getMember; each entry also carries the member sub-list that the tv_man popup
     * shows.
     */
    List<ProjectMemberItem> list=new ArrayList<>();
    //商家
    int businessId;
    //供货商
    int shop_id;
    //供货商人员
    int user_id;

    /**
     * Rebuilt from the goods list on every submit.
     */
    StringBuffer sb_ids;
    StringBuffer sb_nums;
    @Override
    protected int getContentResourseId() {
        return R.layout.activity_add_material;
    }

    @Override
    protected void init() {
        tv_title.setText("料品申报");
        tv_right.setText("料品申报记录");
        tv_right.setVisibility(View.VISIBLE);
        // Falls back to 0 when the extra is absent; the same id goes to getMember, the record list
        // screen and the form's projectId.
        id = getIntent().getIntExtra("data_id", 0);

        upload.setMax(9);
        upload.setClickListener(new UploadMultyImagesView.ClickListener() {
            @Override
            public void AddImage() {
                selectImg();
            }
        });
        // Starts empty and is filled only by getGood, so a submit before any type is picked sends
        // empty id and number strings.
        goodAdapter=new ProjectMaterialGoodAdapter(new ArrayList<>());
        rv_good.setAdapter(goodAdapter);
        rv_good.setLayoutManager(new LinearLayoutManager(this));
        rv_good.addItemDecoration(new DividerBottomLineDecortion(1));

        // The popup must exist before getMember, whose success callback writes into popAdapter.
        initPopupWindow();
        getMember();
    }

    /**
     * Creates the focusable drop-down once; showPop then reuses it for both the type list and the
     * member list.
     */
    private void initPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_filter_news, null);
        mPopWindow = new PopupWindow(contentView,
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        rv_pop = contentView.findViewById(R.id.rv);
        popAdapter = new PopAdapter(list);
        popAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Re-tapping the item already selected in the current mode matches neither branch,
                // so it only closes the popup.
                if(popAdapter.isShow_type() && position!=popAdapter.getIndex_parend()){
                    //type
                    popAdapter.setIndex_parend(position);
                    // A new type makes the old member index meaningless, so the member selection
                    // is cleared.
                    popAdapter.setIndex_child(-1);

                    tv_type.setText(popAdapter.getData().get(position).getName());
                    getGood(popAdapter.getData().get(position).getBusinessType());

                    // The type entry's id becomes shop_id, which is later sent as
                    // businessParentId. Zeroing user_id makes add refuse to submit until a member
                    // of the new type is picked.
                    shop_id=popAdapter.getData().get(position).getId();
                    tv_man.setText("");
                    user_id=0;
                }else if (!popAdapter.isShow_type() && position!=popAdapter.getIndex_child()){
                    popAdapter.setIndex_child(position);
                    tv_man.setText(popAdapter.getData().get(position).getName());
                    user_id=popAdapter.getData().get(position).getUserId();
                    // The member's userId and its own id are kept separately; they go out as
                    // userId and businessId.
                    businessId=popAdapter.getData().get(position).getId();
                }
                mPopWindow.dismiss();
            }
        });
        rv_pop.setAdapter(popAdapter);
        rv_pop.setLayoutManager(new LinearLayoutManager(this));
    }
    public void submit(){
        sb_ids=new StringBuffer();
        sb_nums=new StringBuffer();
        for (int i = 0; i < goodAdapter.getData().size(); i++) {
            ProjectMaterialGoodItem item=goodAdapter.getData().get(i);
            // The last item gets no trailing comma: ids 3 and 7 with numbers 2 and 5 give "3,7"
            // and "2,5", with the positions of the two strings matching.
            if (i==goodAdapter.getData().size()-1){
                sb_ids.append(item.getId());
                sb_nums.append(item.getNumber());
            }else{
                sb_ids.append((item.getId()+","));
                sb_nums.append((item.getNumber()+","));
            }
        }
        add(sb_ids.toString(),sb_nums.toString());

    }
    private void showPop(View view){
        if(mPopWindow.isShowing()) {
            mPopWindow.dismiss();
        }else {
            mPopWindow.showAsDropDown(view);
        }
    }
    @OnClick({R.id.iv_back, R.id.ll_apply,R.id.tv_type, R.id.tv_man,R.id.tv_right})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                Intent intent = new Intent(this, ProjectMaterialListActivity.class);
                intent.putExtra("data_id", id);
                startActivity(intent);
                break;
            case R.id.tv_type:
                // The shared adapter may still hold a member list from a tv_man tap, so the type
                // list is put back before the popup opens.
                popAdapter.replaceData(list);
                popAdapter.setShow_type(true);
                showPop(tv_type);
                break;
            case R.id.tv_man:
                // Index -1 means no type is chosen yet; without this check list.get would throw.
                if (popAdapter.getIndex_parend()<0){
                    ToastUtils.showSafeToast("还未选择类型");
                    return;
                }
                popAdapter.replaceData(list.get(popAdapter.getIndex_parend()).getCyProjectMemberQueryVoList());
                popAdapter.setShow_type(false);
                showPop(tv_man);
                break;
            case R.id.ll_apply:
                submit();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 结果回调
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only results tagged with the 10001 request code from selectImg reach the upload
            // view.
            if (requestCode == 10001) {
                upload.addLocalMedias(selectList);
            }
        }
    }

    /**
     * 选择图片
     */
    private void selectImg() {
        // Opens the picker only when both storage and camera are granted. The picker's maximum is
        // the count the upload view reports, so the total stays within the limit of 9 set in init.
        XXPermissions.with(this)
                .permission(Permission.READ_EXTERNAL_STORAGE, Permission.CAMERA)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        if (all) {
                            PictureSelector.create(ProjectMaterialAddActivity.this)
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
                    // A refusal is ignored and the picker is not opened.
                    @Override
                    public void noPermission(List<String> denied, boolean never) {

                    }
                });
    }

    /**
     * Checks the type and member selections in that order and shows a toast for the first one
     * missing. The activity closes only when the server reports success.
     */
    public void add(final String ids,final String nums) {
        if (shop_id<=0){
            ToastUtils.showSafeToast("类型未选择");
            return;
        }
        if (user_id<=0){
            ToastUtils.showSafeToast("材料商未选择");
            return;
        }
        // shop_id fills the businessParentId parameter, matching the form field of that name.
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.project_material_add(filesToMultipartBody(id, user_id, upload.getImages(), businessId,shop_id,
                et_desc.getText().toString(),ids,nums))
                , new MyObserver<Object>(this, true) {
                    @Override
                    protected void onSuccess(Object data) {
                        ToastUtils.showSafeToast("添加成功");
                        finish();
                    }

                    @Override
                    protected void onError(String errorMessage) {
                        ToastUtils.showSafeToast(errorMessage);
                    }
                });
    }
    /**
     * Image parts come first, named image[0], image[1] and so on after their list position. The
     * text fields follow, and the FORM type makes the body multipart/form-data.
     */
    public MultipartBody filesToMultipartBody(int projectId, int userId, List<String> filePaths, int businessId,int businessParentId,String custom,String ids,String nums) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (int i = 0; i < filePaths.size(); i++) {
            File file = new File(filePaths.get(i));
            // Every file is labelled image/png whatever its real format.
            RequestBody body=RequestBody.create(MediaType.parse("image/png"), file);
            builder.addFormDataPart("image["+i+"]",file.getName(),body);
        }
        builder.addFormDataPart("projectId", projectId + "");
        builder.addFormDataPart("userId", userId + "");
        builder.addFormDataPart("businessId", businessId + "");
        builder.addFormDataPart("businessParentId", businessParentId + "");
        builder.addFormDataPart("custom",custom);
        builder.addFormDataPart("materialId",ids);
        builder.addFormDataPart("materialNumber",nums);
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    private void getMember() {
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.project_material_member(id), new MyObserver<List<ProjectMemberItem>>(this) {
            @Override
            protected void onSuccess(List<ProjectMemberItem> list) {
                // Replacing the field, and not just the adapter data, lets later tv_type and
                // tv_man clicks read the fetched types.
                ProjectMaterialAddActivity.this.list=list;
                popAdapter.replaceData(ProjectMaterialAddActivity.this.list);
            }

            @Override
            protected void onError(String errorMessage) {
                ToastUtils.showSafeToast(errorMessage);
            }
        });
    }
    /**
     * Loads the goods for a type's businessType. Each call replaces the goods list entirely, so
     * earlier edits to quantities are lost.
     */
    private void getGood(int business_type) {
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.project_material_good_list(business_type), new MyObserver<List<ProjectMaterialGoodItem>>(this) {
            @Override
            protected void onSuccess(List<ProjectMaterialGoodItem> list) {
                goodAdapter.replaceData(list);
            }

            @Override
            protected void onError(String errorMessage) {
                ToastUtils.showSafeToast(errorMessage);
            }
        });
    }
}
