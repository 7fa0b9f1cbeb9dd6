/*
 * Shows one project's node list and its action buttons for the project id passed in the launching
 * intent. init reads the id and title, registers for EventBus updates and loads the node list
 * through getData, while onResume reloads the project detail into the shared info field. Most
 * buttons and every node action are gated on info through checkPermission. Node add, edit, delete
 * and cover uploads are sent as requests, and each success calls getData so the list refreshes in
 * place. Image picks come back through onActivityResult and are matched to their purpose by
 * request code.
 */
package com.velnono.manager.ui.project;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.BaseActivity;
import com.velnono.manager.ui.base.PhotoEditActivity;
import com.velnono.manager.ui.base.WebViewActivity;
import com.velnono.manager.ui.base.dialog.AddProjectPointDialog;
import com.velnono.manager.ui.base.dialog.CommonDialog;
import com.velnono.manager.ui.base.utils.GlideEngine;
import com.velnono.manager.ui.base.utils.GlideUtils;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.index.CaseListActivity;
import com.velnono.manager.ui.mine.MessageActivity;
import com.velnono.manager.ui.mine.ProjectPayActivity;
import com.velnono.manager.ui.project.adapter.ProjectPointAdapter;
import com.velnono.manager.ui.project.model.EventUpdatePoint;
import com.velnono.manager.ui.project.model.ProjectItem;
import com.velnono.manager.ui.project.model.ProjectPointItem;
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
import org.greenrobot.eventbus.Subscribe;

public class ProjectInfoActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.tv_status)
    TextView tv_status;

    @BindView(R.id.ll_hide_action)
    LinearLayout ll_hide_action;

    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.tv_ar)
    TextView tv_ar;

    /**
     * Created on the first successful list load and kept afterwards, so later loads only swap its
     * data and the edit flag and click listener survive.
     */
    private ProjectPointAdapter adapter;
    /**
     * Title from the "data_title" extra; shown in the header and forwarded to member and
     * after-sale screens.
     */
    String name;
    /**
     * Project id from the "data_id" extra, defaulting to 0 when the extra is absent, and sent with
     * every project-level request and screen launch.
     */
    int id;
    Intent intent;
    /**
     * One dialog instance is reused for both adding and editing nodes, and onActivityResult writes
     * the picked image path into it.
     */
    AddProjectPointDialog dialog;
    /**
     * Latest project detail from getDetail, null until the first success; branches that read it
     * either check for null or go through checkPermission, which returns false while it is null.
     */
    ProjectItem info;
    private int state = STATE_NORMAL;
    /**
     * Sent as the "id" form field when a 10002 result uploads a cover, converted with + "" so 0
     * becomes "0".
     */
    int cover_id = 0;
    private final static int STATE_NORMAL = 0;
    private final static int STATE_REFREH = 1;
    private final static int STATE_MORE = 2;
    @Override
    protected int getContentResourseId() {
        return R.layout.activity_project_info;
    }

    @Override
    protected void init() {
        // EventBus refuses to register the same subscriber twice, so the guard keeps a second init
        // call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // 0 is used when the extra is missing, and requests then go out for id 0.
        id = getIntent().getIntExtra("data_id", 0);
        name = getIntent().getStringExtra("data_title");
        tv_title.setText(name);

        // Only the node list is fetched here; project detail comes from onResume so it is re-read
        // every time the screen returns to the foreground.
        getData();
    }

    /**
     * Any posted EventUpdatePoint reloads the node list; the event's fields are not read.
     */
    @Subscribe
    public void event(EventUpdatePoint event) {
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading on every resume picks up changes made on the pay, data and member screens
        // launched from here, such as a new paid state.
        getDetail();
    }

    private void getDetail() {
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.project_detail(id),
                new MyObserver<ProjectItem>(this) {
                    @Override
                    protected void onSuccess(ProjectItem data) {
                        info = data;
                        // The pay entry is shown only while the project is unpaid.
                        tv_pay.setVisibility(data.isPaid() ? View.GONE : View.VISIBLE);
                        // For role type 5 the action row is hidden; there is no branch that shows
                        // it again.
                        if (data.getRoleType() == 5) {
                            ll_hide_action.setVisibility(View.GONE);
                        }
                        // TextUtils.isEmpty treats null and "" alike, so the AR entry appears only
                        // for a non-empty link.
                        tv_ar.setVisibility(TextUtils.isEmpty(data.getArLink()) ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    protected void onError(String message) {
                        ToastUtils.showSafeToast(message);
                        // A detail failure closes the screen, because the buttons rely on info.
                        finish();
                    }
                });
    }

    private void getData() {

        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.project_point_list(id),
                new MyObserver<List<ProjectPointItem>>(this) {
                    @Override
                    protected void onSuccess(List<ProjectPointItem> list) {
                        // A null list leaves the rows already shown unchanged.
                        if (list != null) {
                            if (adapter == null) {
                                adapter = new ProjectPointAdapter(list);
                                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
                                        // Every node action, including viewing the diary, first
                                        // passes checkPermission, which shows its own prompt when
                                        // it refuses.
                                        if (!checkPermission()) return;

                                        switch (view.getId()) {
                                            case R.id.iv_delete://删除节点
                                                new CommonDialog(ProjectInfoActivity.this).setTitle("确定要删除该节点？")
                                                        .setClickListener(new CommonDialog.CallBack() {
                                                            @Override
                                                            public void clickOK() {
                                                                // The node is looked up by the tapped position when
                                                                // OK is pressed, and its id is sent to the delete
                                                                // request.
                                                                deletePoint(((ProjectPointItem) adapter.getData().get(position)).getId());
                                                            }
                                                        }).show();
                                                break;
                                            case R.id.iv_edit://修改节点
                                                // Edit mode: the dialog is prefilled with this
                                                // node's name and icon, and its id later goes out as
                                                // the "id" field.
                                                showDialog(false, (ProjectPointItem) adapter.getData().get(position));
                                                break;
                                            case R.id.tv_watch_dialy://查看施工日记
                                                clickReview(position);
                                                break;
                                            case R.id.iv_add_point://添加施工节点
                                                // Add mode: this node's id becomes the parent; for
                                                // example, node 12 flows through showDialog, the
                                                // dialog callback and addPoint into a "pid"=12 form
                                                // field.
                                                showDialog(true, (ProjectPointItem) adapter.getData().get(position));
                                                break;
                                            case R.id.iv_cover://查看完工图
                                                clickCover(position);
                                                break;

                                        }

                                    }
                                });

                                mRecyclerView.setAdapter(adapter);
                                // The overridden manager returns false from canScrollVertically,
                                // so the RecyclerView never scrolls vertically on its own.
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()) {
                                    @Override
                                    public boolean canScrollVertically() {//禁止滑动
                                        return false;
                                    }
                                });
                            } else {
                                // Later loads replace the rows in the existing adapter instead of
                                // building a new one.
                                adapter.replaceData(list);
                            }
                        }
                    }

                    @Override
                    protected void onError(String message) {
                        // Unlike a detail failure, a list failure only shows a toast and keeps the
                        // screen open.
                        ToastUtils.showSafeToast(message);
                    }
                });
    }

    //查看施工日记
    private void clickReview(int position) {
        // Reads the row currently at the tapped position from the adapter's data.
        ProjectPointItem item = adapter.getData().get(position);
        if (item != null) {
            Intent intent = new Intent(getBaseContext(), CaseListActivity.class);
            // Type 3 together with the node's id and name opens the case list for this node.
            intent.putExtra("data_type", 3);
            intent.putExtra("data_id", item.getId());
            intent.putExtra("data_title", item.getName());
            startActivity(intent);
        }
    }

    //查看完工图
    private void clickCover(int position) {
        ProjectPointItem item = adapter.getData().get(position);
        if (item != null) {
            Intent intent = new Intent(ProjectInfoActivity.this, PhotoEditActivity.class);

            // Passes the node's image, id and name plus the viewer's role type; info is non-null
            // here because this path runs only after checkPermission returned true.
            intent.putExtra("data_content", item.getImage());
            intent.putExtra("data_id", item.getId());
            intent.putExtra("data_type", info.getRoleType());
            intent.putExtra("data_title", item.getName());
            startActivity(intent);
        }
    }


    /**
     * This id parameter is the node id and shadows the project id field inside this method.
     */
    private void deletePoint(int id) {
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.project_point_delete(id),
                new MyObserver<Object>(this) {
                    @Override
                    protected void onSuccess(Object object) {
                        ToastUtils.showSafeToast("删除成功");
                        // A successful delete reloads the list so the removed node disappears.
                        getData();
                    }

                    @Override
                    protected void onError(String message) {
                        ToastUtils.showSafeToast(message);
                    }
                });
    }

    /**
     * All header and action buttons are routed through this single handler by view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_xmtg, R.id.tv_zcgz, R.id.tv_pay, R.id.tv_xmzl, R.id.tv_clsb, R.id.tv_xmjl, R.id.tv_xxtx, R.id.tv_shfw, R.id.tv_xmcy, R.id.tv_ar, R.id.tv_edit})
    public void viewClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_pay: //项目支付
                // The pay entry needs only loaded detail, not checkPermission, so it stays usable
                // while the project is unpaid.
                if (info == null) return;
                intent = new Intent(this, ProjectPayActivity.class);
                intent.putExtra("data_id", id);
                // The total and original prices from the detail go to the pay screen;
                // checkPermission's pay prompt sends the same extras.
                intent.putExtra("data_num", info.getTotalPrice());
                intent.putExtra("data_original", info.getOriginalPrice());
                startActivity(intent);
                break;
            case R.id.tv_xmtg: //项目推广
                // The branches guarded by checkPermission need a paid, complete project whose
                // manager flag is 1.
                if (!checkPermission()) return;
                intent = new Intent(this, ProjectShareActivity.class);
                intent.putExtra("data_id", id);
                startActivity(intent);
                break;
            case R.id.tv_zcgz: // 装材跟踪
                if (!checkPermission()) return;
                intent = new Intent(this, ProjectMaterialFollowActivity.class);
                intent.putExtra("data_id", id);
                // info is non-null here because checkPermission returned true.
                intent.putExtra("data_type", info.getRoleType());
                startActivity(intent);
                break;
            // Not gated, so the project data screen stays reachable while the project is
            // incomplete, which is the state checkPermission sends users here to fix.
            case R.id.tv_xmzl://项目资料
                intent = new Intent(this, ProjectDetailActivity.class);
                intent.putExtra("data_id", id);
                startActivity(intent);
                break;
            case R.id.tv_clsb://材料申报
                if (!checkPermission()) return;
                intent = new Intent(this, ProjectMaterialAddActivity.class);
                intent.putExtra("data_id", id);
                startActivity(intent);
                break;
            case R.id.tv_xmjl://项目交流
                if (!checkPermission()) return;
                intent = new Intent(this, ProjectChatListActivity.class);
                intent.putExtra("data_id", id);
                startActivity(intent);
                break;
            case R.id.tv_xxtx://消息提醒
                if (!checkPermission()) return;
                intent = new Intent(this, MessageActivity.class);
                intent.putExtra("data_id", id);
                startActivity(intent);
                break;
            case R.id.tv_xmcy://项目成员
                // The member list needs only loaded detail, so it can be opened before a manager
                // flag of 1 is recorded.
                if (info == null) return;
                intent = new Intent(this, ProjectMembersListActivity.class);
                intent.putExtra("data_id", id);
                intent.putExtra("data_title", name);
                intent.putExtra("data_type", info.getRoleType());
                intent.putExtra("data_create", info.getIsCreateBy());
                startActivity(intent);
                break;
            case R.id.tv_shfw: //售后服务
                if (!checkPermission()) return;
                intent = new Intent(this, ProjectEvaluateListActivity.class);
                intent.putExtra("data_id", id);
                intent.putExtra("data_title", name);
                startActivity(intent);
                break;
            case R.id.tv_edit: //节点管理
                if (!checkPermission()) return;
                // Only role type 1 may toggle node management; every other role gets a toast and
                // nothing changes.
                if (1 != info.getRoleType()) {
                    ToastUtils.showSafeToast("项目经理才有此权限");
                    return;
                }
                // The flag is flipped first and the labels read it back; for example, false
                // becomes true, the button then reads "完成" and the status reads "管理节点".
                adapter.setEdit(!adapter.isEdit());
                tv_edit.setText(adapter.isEdit() ? "完成" : "节点管理");
                tv_status.setText(adapter.isEdit() ? "管理节点" : "项目进程");
                break;
            case R.id.tv_ar:
                if (info == null) return;
                // Opens the project's AR link in the in-app web view.
                WebViewActivity.jumpInnerWeb(this,"VR详情",info.getArLink());
                break;


        }
    }

    /**
     * Returns true only when info is loaded, paid, perfect and has a manager flag of 1. The checks
     * run in that order, so an unpaid project always gets the pay prompt first even if it is also
     * incomplete. Each refusal shows a dialog whose positive button opens the screen that fixes
     * that condition, and the method returns false at once without waiting for the choice. A null
     * info returns false with no prompt.
     */
    private boolean checkPermission() {

        if (info != null) {
            if (!info.isPaid()) { //项目是否支付
                new MaterialDialog.Builder(this)
                        .title("项目还未支付，是否立即去支付？")
                        .positiveText("确认支付")
                        .negativeText("暂不支付")
                        .theme(Theme.LIGHT)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Sends the same extras as the pay button in viewClick.
                                intent = new Intent(ProjectInfoActivity.this, ProjectPayActivity.class);
                                intent.putExtra("data_id", id);
                                intent.putExtra("data_num", info.getTotalPrice());
                                intent.putExtra("data_original", info.getOriginalPrice());
                                startActivity(intent);
                            }
                        })
                        .show();
                return false;
            } else if (!info.isPerfect()) {//是否完善信息
                new MaterialDialog.Builder(this)
                        .title("项目还未完善，是否立即去完善项目信息？")
                        .positiveText("确认")
                        .negativeText("取消")
                        .theme(Theme.LIGHT)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Opens the same project data screen as the project data button.
                                intent = new Intent(ProjectInfoActivity.this, ProjectDetailActivity.class);
                                intent.putExtra("data_id", id);
                                startActivity(intent);
                            }
                        })
                        .show();
                return false;
            } else if (info.getIsHaveManager() != 1) {//是否添加经理
                new MaterialDialog.Builder(this)
                        .title("还未添加项目经理，是否立即去添加项目经理？")
                        .positiveText("确认")
                        .negativeText("取消")
                        .theme(Theme.LIGHT)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Sends the same extras as the member button in viewClick.
                                intent = new Intent(ProjectInfoActivity.this, ProjectMembersListActivity.class);
                                intent.putExtra("data_id", id);
                                intent.putExtra("data_title", name);
                                intent.putExtra("data_type", info.getRoleType());
                                intent.putExtra("data_create", info.getIsCreateBy());
                                startActivity(intent);

                            }
                        })
                        .show();
                return false;
            }
            return true;
        }

        return false;


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled picker, is ignored.
        if (resultCode == RESULT_OK) {
            // selectImg restricts the picker to one image, so only the first entry is read below.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            switch (requestCode) {

                // 10001 comes from the node dialog's add-image button; the path is stored in the
                // dialog and uploaded only when the dialog is confirmed.
                case 10001:
                    if (dialog != null) {
                        LocalMedia media = selectList.get(0);
                        if (media != null) {
                            // The picker is started with compression on, so the compressed file is
                            // preferred when one was produced and the original path is used
                            // otherwise.
                            dialog.setPath(media.isCompressed() ? media.getCompressPath() : media.getPath());
                        }
                    }
                    break;
                // 10002 uploads a cover right away, with an empty description and cover_id as the
                // node id.
                case 10002:
                    LocalMedia media = selectList.get(0);
                    if (media != null) {
                        addCover(media.isCompressed() ? media.getCompressPath() : media.getPath(), "", cover_id + "");
                    }
                    break;
            }
        }
    }


    private void showDialog(boolean isAdd, ProjectPointItem item) {
        // The listener is attached only when the dialog is first created; the isAdd it receives
        // comes from the dialog, not from this method's argument.
        if (dialog == null) {
            dialog = new AddProjectPointDialog(this);
            dialog.setClickListener(new AddProjectPointDialog.CallBack() {
                @Override
                public void clickOK(boolean isAdd, String image, String id, String name) {
                    if (isAdd) {
                        addPoint(image, name, id);
                    } else {
                        // In edit mode the image may still be the node's remote icon; a value
                        // starting with "http" is swapped for Glide's cached local file before
                        // upload.
                        if (image.startsWith("http")) {
                            File f = GlideUtils.getCacheFile(getBaseContext(),
                                    image);
                            String path = f.getAbsolutePath();
                            // An empty cache path shows a toast and no request is sent.
                            if (TextUtils.isEmpty(path)) {
                                ToastUtils.showSafeToast("缓存地址不存在");
                            } else {
                                modify(path, name, id);
                            }
                        } else {

                            // A local path picked through the 10001 result is uploaded as it is.
                            modify(image, name, id);
                        }
                    }
                }

                @Override
                public void clickAdd() {
                    // Image picks for the dialog use request code 10001 so onActivityResult routes
                    // the path back into the dialog.
                    selectImg(10001);
                }
            });
        }

        if (isAdd) {
            // Add mode clears the name and image and keeps only the parent node id; edit mode
            // prefills the node's current name and icon.
            dialog.setContent(isAdd, item.getId() + "", null, null);
        } else {
            dialog.setContent(isAdd, item.getId() + "", item.getName(), item.getIcon());
        }
        dialog.show();

    }


    private void selectImg(final int request_code) {


        // Both storage read and camera are requested, because the picker also offers a camera
        // entry.
        XXPermissions.with(this)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE,

                        Manifest.permission.CAMERA
                )
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // The gallery opens only when every requested permission is granted; a
                        // partial grant or a denial does nothing.
                        if (isAll) {
                            PictureSelector.create(ProjectInfoActivity.this)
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


    private void modify(String path, String name, String id) {

        // The form is built with isAdd false, so the node id goes out as "id" rather than "pid".
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.project_point_modify(filesToMultipartBody(false, path, name, id)),
                new MyObserver<Object>(this, true) {
                    @Override
                    protected void onSuccess(Object object) {
                        ToastUtils.showSafeToast("修改成功");
                        // A successful change reloads the list so the new name or icon shows.
                        getData();
                    }

                    @Override
                    protected void onError(String message) {
                        ToastUtils.showSafeToast(message);
                    }
                });

    }

    private void addPoint(String path, String name, String id) {

        // The form is built with isAdd true, so the id from the dialog, the parent node's id, goes
        // out as "pid".
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.project_point_add(filesToMultipartBody(true, path, name, id)),
                new MyObserver<Object>(this, true) {
                    @Override
                    protected void onSuccess(Object object) {
                        ToastUtils.showSafeToast("添加成功");
                        getData();
                    }

                    @Override
                    protected void onError(String message) {
                        ToastUtils.showSafeToast(message);
                    }
                });
    }

    //添加完工图
    private void addCover(String path, String desc, String id) {

        // The cover form carries the file as "image" plus the "id" and "description" fields.
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.project_point_cover_add(filesToMultipartBody(path, desc, id)),
                new MyObserver<Object>(this, true) {
                    @Override
                    protected void onSuccess(Object object) {
                        ToastUtils.showSafeToast("添加完工图成功");
                        getData();
                    }

                    @Override
                    protected void onError(String message) {
                        ToastUtils.showSafeToast(message);
                    }
                });
    }


    //添加完工图
    public MultipartBody filesToMultipartBody(String path, String desc, String id) {
        // Builds the cover upload: the file part is declared as image/png whatever its real
        // format, and the part's file name is taken from the path.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        builder.addFormDataPart("image", file.getName(), requestBody);

        builder.addFormDataPart("id", id);
        builder.addFormDataPart("description", desc);

        // OkHttp's builder defaults to multipart/mixed, so FORM is set to send
        // multipart/form-data.
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    /**
     * The "icon" part is added only for a non-empty path, so an edit without a new image sends
     * just the id and name. The id goes out as "pid" when adding and as "id" when editing; for
     * example, isAdd true with "12" yields pid=12.
     */
    public MultipartBody filesToMultipartBody(boolean isAdd, String path, String name, String id) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        if (!TextUtils.isEmpty(path)) {
            File file;
            // A path starting with "http" is read from Glide's cache file for that URL, and any
            // other value is treated as a local file path.
            if (path.startsWith("http"))//是否http下载下来的图片
            {
                file = GlideUtils.getCacheFile(getBaseContext(), path);
            } else {
                file = new File(path);
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            builder.addFormDataPart("icon", file.getName(), requestBody);
        }


        if (isAdd) {
            builder.addFormDataPart("pid", id);
        } else {
            builder.addFormDataPart("id", id);
        }
        builder.addFormDataPart("name", name);
        // As in the cover overload, FORM replaces OkHttp's default multipart/mixed type.
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }
}
