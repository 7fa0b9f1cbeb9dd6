/*
 * Shows and edits the signed-in user's profile. init fills the fields and the label list from the
 * cached UserModel, and tv_edit switches to edit mode through is_edit and updateUI, which unlocks
 * the name, position, avatar and labels. Tapping the avatar in edit mode asks for permissions and
 * opens an image picker, whose result reaches onActivityResult and is stored as head_url. Save
 * builds a multipart form from head_url, the labels and the two text fields, and on success it
 * leaves edit mode and asks the application to reload the user info.
 */
package com.velnono.manager.ui.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.velnono.manager.EnjoyApplication;
import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.BaseActivity;
import com.velnono.manager.ui.base.utils.GlideEngine;
import com.velnono.manager.ui.base.utils.GlideUtils;
import com.velnono.manager.ui.base.utils.StringUtils;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.base.view.CircleImageView;
import com.velnono.manager.ui.index.adapter.FlowLayoutManager;
import com.velnono.manager.ui.mine.adapter.LabelAdapter;
import com.velnono.manager.ui.mine.model.UserModel;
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

public class UserinfoActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    CircleImageView iv_head;

    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.et_account)
    EditText et_account;

    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.et_work)
    EditText et_work;

    @BindView(R.id.tv_invite_code)
    TextView tv_invite_code;

    @BindView(R.id.ll_invite)
    LinearLayout ll_invite;

    @BindView(R.id.iv_edit_header)
    ImageView iv_edit_header;

    @BindView(R.id.ll_save)
    LinearLayout ll_save;

    @BindView(R.id.tv_edit)
    TextView tv_edit;

    @BindView(R.id.tv_add_label)
    TextView tv_add_label;

    @BindView(R.id.rv_label)
    RecyclerView rv_label;

    /**
     * Holds the label strings shown in rv_label, and its list is what getLables joins when saving.
     */
    LabelAdapter adapter;


    /**
     * Stays false until tv_edit is tapped; it decides whether the avatar picker opens and which
     * branch updateUI applies.
     */
    boolean is_edit;

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void init() {

        // Must run before the user data is applied, because replaceData below needs the adapter.
        initAdapter();

        // With no cached user, the fields keep their layout contents and the label list stays
        // empty.
        user = EnjoyApplication.getInstance().getUserModel();
        if (user != null) {
            GlideUtils.load(user.getHeadImg(), iv_head);
            et_name.setText(user.getUserName());
            et_account.setText(user.getAccount());
            et_phone.setText(user.getPhone());
            tv_invite_code.setText(user.getInvitationCode());
            et_work.setText(user.getPosition());
            // The stored label string is split on commas, so "a,b" becomes two tags.
            adapter.replaceData(StringUtils.splitString(user.getLabel(), ","));
        }
    }

    private void initAdapter() {
        adapter = new LabelAdapter(new ArrayList<String>());
        rv_label.setAdapter(adapter);
        FlowLayoutManager layoutManager = new FlowLayoutManager(this, true);

        rv_label.setLayoutManager(layoutManager);
    }


    @OnClick({R.id.iv_back, R.id.iv_head, R.id.ll_save,R.id.tv_edit,R.id.tv_add_label})
    public void viewclick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_head:
                // Outside edit mode a tap on the avatar does nothing, and 10001 is the request
                // code that onActivityResult matches.
                if (is_edit)
                    selectImg(10001);
                break;
            case R.id.ll_save:

                update();

                break;
            case R.id.tv_add_label://增加标签
                // The input must be 2 to 8 characters long. The accepted text is appended to the
                // adapter's current list and replaceData refreshes rv_label, and duplicates are
                // not checked, so the same tag can appear twice.
                new MaterialDialog.Builder(this)
                        .title("添加自定义标签")
                        .inputRange(2, 8)
                        .theme(Theme.LIGHT)
                        .inputType(InputType.TYPE_CLASS_TEXT)
                        .input("输入标签", null, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                List<String> newlist = adapter.getData();
                                newlist.add(input.toString());
                                adapter.replaceData(newlist);
                            }
                        })
                        .negativeText("取消")
                        .positiveText("确定")
                        .show();
                break;
            case R.id.tv_edit:
                // This only enters edit mode; leaving it happens after a successful save in
                // update.
                is_edit = true;
                updateUI();
                break;
        }
    }

    /**
     * In edit mode, the save button, the avatar-edit icon and add-label are shown while the invite
     * row and the edit button are hidden. View mode reverses this and also disables et_account,
     * which the edit branch leaves alone.
     */
    private void updateUI() {
        if (is_edit) {
            adapter.setEdit(true);
            et_name.setEnabled(true);
            et_work.setEnabled(true);
            ll_invite.setVisibility(View.GONE);
            ll_save.setVisibility(View.VISIBLE);
            tv_edit.setVisibility(View.GONE);
            iv_edit_header.setVisibility(View.VISIBLE);
            tv_add_label.setVisibility(View.VISIBLE);
        } else {
            adapter.setEdit(false);
            et_account.setEnabled(false);
            et_name.setEnabled(false);
            et_work.setEnabled(false);
            ll_invite.setVisibility(View.VISIBLE);
            ll_save.setVisibility(View.GONE);
            tv_add_label.setVisibility(View.GONE);
            tv_edit.setVisibility(View.VISIBLE);
            iv_edit_header.setVisibility(View.GONE);
        }

    }

    private void update() {
        // Sends one multipart request holding the avatar (if any), the labels, the position and
        // the name; the account and phone are not sent.
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.user_update_info(filesToMultipartBody(head_url, et_work.getText().toString(),et_name.getText().toString())), new MyObserver<Object>(UserinfoActivity.this,true) {
            @Override
            protected void onSuccess(Object responseBody) {

                ToastUtils.showSafeToast("修改成功");

                // The screen returns to view mode only on success, so after an error the user
                // stays in edit mode with their edits kept.
                is_edit = false;
                updateUI();

                // Refreshes the cached user through the application so that other screens see the
                // new data.
                EnjoyApplication.getInstance().RequestNewUserinfo();
            }

            @Override
            protected void onError(String msg) {

                ToastUtils.showSafeToast(msg);
            }
        });
    }

    /**
     * Path or URL of the chosen avatar. It stays null until a picture is picked, so a save without
     * picking sends no headImg part.
     */
    String head_url;

    UserModel user;

    /**
     * Reused buffer that is emptied at the start of each getLables call.
     */
    StringBuffer sb_labels = new StringBuffer();

    /**
     * Joins the adapter's tags with commas and no trailing separator, so ["red","blue"] gives
     * "red,blue" and an empty list gives "".
     */
    private String getLables(){
        sb_labels.delete(0, sb_labels.length());
        for (String str : adapter.getData()){
            if (sb_labels.length()==0){
                sb_labels.append(str);
            }else {
                sb_labels.append("," + str);
            }
        }

        return sb_labels.toString();
    }

    public MultipartBody filesToMultipartBody(String head, String work,String name) {
        File file=null;
        MultipartBody.Builder builder = new MultipartBody.Builder();
        if(!TextUtils.isEmpty(head)){
            // A value starting with "http" is resolved through Glide's cache to a local file, and
            // anything else is treated as a file path.
            if (head.startsWith("http"))
                file = GlideUtils.getCacheFile(getBaseContext(), head);
            else
                file=new File(head);

            // The part is declared as image/png whatever the picked file's real format is.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            builder.addFormDataPart("headImg", file.getName(), requestBody);
        }
        // label, position and userName are always added, even when they are empty.
        builder.addFormDataPart("label", getLables());
        builder.addFormDataPart("position", work);
        builder.addFormDataPart("userName", name);

        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    //头像选择
    private void selectImg(int request_code) {
        // Both storage-read and camera permission are requested. The picker opens only if every
        // one is granted, and a denial does nothing.
        XXPermissions
                .with(this)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            // Opens a single-image gallery with a camera option and compression,
                            // and the given request code comes back to onActivityResult.
                            PictureSelector.create(UserinfoActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .maxSelectNum(1)
                                    .minSelectNum(1)
                                    .isWeChatStyle(true)
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .imageSpanCount(3)
                                    .compress(true)
                                    .minimumCompressSize(1024)
                                    .isCamera(true)
                                    .selectionMode(PictureConfig.SINGLE)
                                    .forResult(request_code);
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {

                    }
                });
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList;
            LocalMedia resLocalMedia;
            // 图片选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first entry is used, which matches the single-select mode set in selectImg.
            resLocalMedia = selectList.get(0);
            switch (requestCode) {
                case 10001:
                    if (resLocalMedia != null) {
                        // Uses the compressed file when the picker made one and the original path
                        // otherwise. This only updates the preview; the upload waits until save.
                        head_url = resLocalMedia.isCompressed() ? resLocalMedia.getCompressPath() : resLocalMedia.getPath();
                        if (!TextUtils.isEmpty(head_url))
                            GlideUtils.load(head_url, iv_head);
                    }
                    break;
            }
        }
    }
}
