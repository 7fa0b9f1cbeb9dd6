/*
 * Shows one main-material tracking record, fetched by the id passed as "data_id", and lets the
 * user change its status, delivery date, note, images, copied members and material quantities,
 * then posts everything back as one multipart form. init registers on the EventBus, builds the
 * status popup, caps the image uploader and starts getData. When the fetch succeeds it stores the
 * record in info and initUi fills the views. Member and material changes arrive later as bus
 * events and update list and info in place. add reads that shared state plus the date text views,
 * sends it, and closes the screen on success.
 */
package com.velnono.manager.ui.project;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.BaseActivity;
import com.velnono.manager.ui.base.multyUpLoad.UploadMultyImagesView;
import com.velnono.manager.ui.base.utils.GlideEngine;
import com.velnono.manager.ui.base.utils.GlideUtils;
import com.velnono.manager.ui.base.utils.StringUtils;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.mine.FriendListActivity;
import com.velnono.manager.ui.mine.event.EventChoseFriend;
import com.velnono.manager.ui.mine.model.FriendMineItem;
import com.velnono.manager.ui.project.adapter.ProjectGoodAdapter;
import com.velnono.manager.ui.project.model.EventUpdateMaterial;
import com.velnono.manager.ui.project.model.ProjectMaterialDetail;
import com.velnono.manager.ui.project.model.ProjectMaterialGoodItem;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.annotations.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProjectMaterialFollowDetailActivity extends BaseActivity {

    @BindView(R.id.upload)
    UploadMultyImagesView upload;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.tv_date_year)
    TextView tv_date_year;
    @BindView(R.id.tv_date_month)
    TextView tv_date_month;
    @BindView(R.id.tv_date_day)
    TextView tv_date_day;
    @BindView(R.id.et_desc)
    EditText et_desc;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.ll_user)
    LinearLayout ll_user;

    /**
     * Status popup, built once in init and shown or hidden by showPop; rv_pop is its list.
     */
    PopupWindow mPopWindow;
    RecyclerView rv_pop;

    /**
     * Null until getData's first non-null success, so add, the ll_insert branch, the status popup
     * and the material event all check it first. Its status and materials are changed in place and
     * sent back by add.
     */
    ProjectMaterialDetail info;
    DatePickerDialog datePickerDialog;
    ProjectGoodAdapter adapter_good;
    MineAdapter popAdapter;
    Intent intent;
    /**
     * Members to copy on the submission. Order matters: the header shows only index 0, and iv_del
     * removes index 0.
     */
    List<FriendMineItem> list = new ArrayList<>();
    /**
     * Record id from the "data_id" extra, 0 if absent. It is used for the detail request, the "id"
     * form field and the extras for the update and members screens.
     */
    int id;

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_material_follow_detail;
    }

    @Override
    protected void init() {
        // EventBus rejects a second registration of the same subscriber, so the check keeps init
        // from failing if it runs twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        id = getIntent().getIntExtra("data_id",0);
        // Must run before any tv_progress click, because showPop uses mPopWindow without a null
        // check.
        initPopupWindow();
        tv_title.setText("主材跟踪");
        // selectImg later asks upload.getAbleSelCount for the slots left under this cap of nine.
        upload.setMax(9);
        upload.setClickListener(new UploadMultyImagesView.ClickListener() {
            @Override
            public void AddImage() {
                selectImg();
            }
        });
        initAdapter();
        // The fetch is asynchronous, so info stays null until onSuccess assigns it.
        getData();
    }


    /**
     * The adapter starts empty; initUi and EventUpdateMaterial fill it with info's materials.
     */
    private void initAdapter(){
        adapter_good = new ProjectGoodAdapter(new ArrayList<>());
        rv.setAdapter(adapter_good);
        rv.setLayoutManager(new LinearLayoutManager(this));
    }


    /**
     * The count label is always refreshed, but the header shows only the first member; for
     * example, 3 members gives a count of 3 plus the first member's avatar and name. A null first
     * item leaves ll_user as it was.
     */
    private void updateMembers(){
        tv_num.setText("已抄送"+list.size()+"人");
        if(list.size()>0){
            ll_all.setVisibility(View.VISIBLE);
            FriendMineItem item = list.get(0);
            if(item!=null){
                ll_user.setVisibility(View.VISIBLE);
                GlideUtils.load(item.getHeadImg(),iv_head);
                tv_name.setText(item.getName());
            }
        }else{
            ll_all.setVisibility(View.GONE);
            ll_user.setVisibility(View.GONE);
        }
    }


    @Subscribe
    public void event(EventChoseFriend events) {
        // Type 0 appends without filtering duplicates, and type 3 replaces the whole list. Any
        // other type changes nothing but still refreshes the header.
        if(events.getType()==0){//新增
            list.addAll(events.getList());
        }else if(events.getType()==3){//全部替换
            list.clear();
            list.addAll(events.getList());
        }
        updateMembers();
    }


    @Subscribe
    public void event(EventUpdateMaterial events) {
        // The materials are replaced on info itself, so the next add() submits these ids and
        // quantities. Before info has loaded there is nothing to replace them on.
        if (info == null) return;
        info.setMaterials(events.getList());
        adapter_good.replaceData(info.getMaterials());
    }


    /**
     * Status codes 0 to 4 map to fixed labels; any other code leaves tv_progress unchanged. The
     * delivery time is read as an epoch-millisecond string. If it does not parse, the exception is
     * caught and the three date fields stay empty, so getTime returns "" unless a date is picked.
     */
    private void initUi(){
        tv_num.setText("已抄送"+list.size()+"人");
        if (null != info) {
            tv_user_name.setText("申请人:" + info.getUserName() + "(" + info.getUserType() + ")");
            et_desc.setText(info.getCustom());
            switch (info.getStatus()) {
                case 0:
                    tv_progress.setText("已下单");
                    break;
                case 1:
                    tv_progress.setText("已量尺");
                    break;
                case 2:
                    tv_progress.setText("制作中");
                    break;
                case 3:
                    tv_progress.setText("已完成");
                    break;
                case 4:
                    tv_progress.setText("已交付");
                    break;
            }

            upload.addImages(StringUtils.splitString(info.getImage()));
            adapter_good.replaceData(info.getMaterials());
            if (!TextUtils.isEmpty(info.getDeliveryTime())) {
                try {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(Long.valueOf(info.getDeliveryTime()));
                    tv_date_year.setText(""+calendar.get(Calendar.YEAR));
                    // Calendar months are zero-based, so a stored March date gives 2 and is shown
                    // as 3.
                    tv_date_month.setText(""+(calendar.get(Calendar.MONTH)+1));
                    tv_date_day.setText(""+calendar.get(Calendar.DAY_OF_MONTH));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * 获取数据
     */
    public void getData() {
        // A null result is ignored and keeps any earlier info; errors are only shown as a toast.
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.project_material_detail(id), new MyObserver<ProjectMaterialDetail>(this) {
            @Override
            protected void onSuccess(ProjectMaterialDetail data) {
                if (null != data) {
                    info = data;
                    initUi();
                }
            }

            @Override
            protected void onError(String msg) {
                ToastUtils.showSafeToast(msg);
            }
        });
    }


    /**
     * ll_insert passes the project id from info along with the current members as JSON, while
     * tv_update and ll_all pass this record's id.
     */
    @OnClick({R.id.iv_back,R.id.tv_progress, R.id.ll_date,R.id.ll_apply, R.id.iv_del, R.id.tv_update,R.id.ll_all,R.id.ll_insert})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_progress:
                showPop(tv_progress);
                break;
            case R.id.ll_date:
                showPick();
                break;
            case R.id.ll_insert:
                if (info == null) return;
                intent = new Intent(this,FriendListActivity.class);
                intent.putExtra("data_content", JSON.toJSONString(list));
                intent.putExtra("data_id",info.getProjectId());
                startActivity(intent);
                break;
            case R.id.ll_apply:
                add();
                break;
            case R.id.iv_del:
                // Removes the member shown in the header, which is always list index 0.
                list.remove(0);
                updateMembers();
                break;
            case R.id.tv_update:
                intent = new Intent(this,ProjectMaterialUpdateActivity.class);
                intent.putExtra("data_id",id);
                startActivity(intent);
                break;
            case R.id.ll_all:
                intent = new Intent(this,ProjectFollowMembersActivity.class);
                intent.putExtra("data_content", JSON.toJSONString(list));
                intent.putExtra("data_id",id);
                startActivity(intent);
                break;
        }
    }

    /**
     * The dialog is created once and starts at today's date on first open; later opens keep its
     * last selection. A picked date is written only to the three text views, and getTime reads it
     * back from there at submit.
     */
    private void showPick(){
        if(datePickerDialog==null){
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            datePickerDialog = new DatePickerDialog(this,AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                //这三个变量分别对应文本框中的年月日
                //选择改变时调用
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                    //这就是改变文本框里的年月日的时间
                    tv_date_year.setText(year + "");
                    // The picker's month is zero-based; picking March gives 2, which is shown as
                    // 3.
                    tv_date_month.setText( (month + 1) + "");
                    tv_date_day.setText(dayOfMonth + "");
                }
            }, year, month, day);
        }
        datePickerDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored.
        if (resultCode != RESULT_OK) return;
        List<LocalMedia> selectedImages = PictureSelector.obtainMultipleResult(data);
        switch (requestCode) {
            // 10001 is the request code selectImg passes to forResult.
            case 10001:
                upload.addLocalMedias(selectedImages);
                break;
        }
    }

    /**
     * The gallery opens only when both storage read and camera are granted; a partial or denied
     * grant does nothing. The selection limit is the uploader's free capacity, so with 4 of 9
     * images already present, up to 5 can be picked.
     */
    private void selectImg() {
        XXPermissions.with(this)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            PictureSelector.create(ProjectMaterialFollowDetailActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .maxSelectNum(upload.getAbleSelCount())
                                    .minSelectNum(1)
                                    .imageSpanCount(3)
                                    .isWeChatStyle(true)
                                    .loadImageEngine(GlideEngine.createGlideEngine())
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

    /**
     * Reused on every submit; add empties all three before building the strings.
     */
    StringBuffer sb_ids = new StringBuffer();
    StringBuffer sb_nums = new StringBuffer();
    StringBuffer sb_members = new StringBuffer();

    /**
     * Builds comma-joined strings. For example, materials (id 5, number 2) and (id 8, number 1)
     * give "5,8" and "2,1", matched by position, and members with user ids 11 and 12 give "11,12".
     * An empty list gives "". On success the screen finishes.
     */
    public void add() {
        if (info == null) return;
        sb_ids.delete(0,sb_ids.length());
        sb_nums.delete(0,sb_nums.length());
        sb_members.delete(0,sb_members.length());
        for (ProjectMaterialGoodItem item : info.getMaterials()) {
            if (sb_ids.length() == 0) {
                sb_ids.append(item.getId());
            } else {
                sb_ids.append("," + item.getId());
            }

            if (sb_nums.length() == 0) {
                sb_nums.append(item.getNumber());
            } else {
                sb_nums.append("," + item.getNumber());
            }
        }

        for (FriendMineItem item : list) {
            if (sb_members.length() == 0) {
                sb_members.append(item.getUserId());
            } else {
                sb_members.append("," + item.getUserId());
            }
        }

        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.project_material_update(filesToMultipartBody(upload.getImages(),sb_members.toString(),sb_ids.toString(),sb_nums.toString(),getTime())), new MyObserver<Object>(this, true) {
            @Override
            protected void onSuccess(Object data) {
                ToastUtils.showSafeToast("修改成功");
                finish();
            }

            @Override
            protected void onError(String msg) {
                ToastUtils.showSafeToast(msg);

            }
        });
    }

    /**
     * Returns "" when no date was loaded or picked. Month and day are zero-padded, so year Y,
     * month 3, day 7 gives "Y-03-07".
     */
    private String getTime(){
        String time ="";
        // Only the year is checked. The month and day are expected to be filled with it, because
        // initUi and the date picker always set all three together.
        if(tv_date_year.getText().toString().length()>0){
            int month = Integer.valueOf(tv_date_month.getText().toString());
            int day = Integer.valueOf(tv_date_day.getText().toString());
            time = tv_date_year.getText().toString()+"-"+(month<10?("0"+month):month+"")+"-"+(day<10?("0"+day):day+"");
        }
        return time;
    }


    /**
     * The list parameter hides the member field and holds image paths from the uploader. Each
     * image becomes a part named image[0], image[1] and so on, followed by the text fields. info
     * must be non-null, which add guarantees before calling.
     */
    public MultipartBody filesToMultipartBody(List<String> list, String members,String ids,String number,String time) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (int i = 0; i < list.size(); i++) {
            File file;
            // Addresses starting with "http" are turned into a local file through
            // GlideUtils.getCacheFile. Anything else is treated as a local path.
            if (list.get(i).startsWith("http")) {
                file = GlideUtils.getCacheFile(getBaseContext(), list.get(i));
            } else {
                file = new File(list.get(i));
            }
            // Every file is labelled image/png whatever its real format.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            builder.addFormDataPart("image[" + i + "]", file.getName(), requestBody);
        }
        builder.addFormDataPart("deliveryTime", time);
        builder.addFormDataPart("carbon",members);
        // The record id from the intent, not the project id sent to the friend list.
        builder.addFormDataPart("id",id+"");
        builder.addFormDataPart("custom",et_desc.getText().toString());
        builder.addFormDataPart("status",info.getStatus()+"");
        builder.addFormDataPart("materialId",ids);
        builder.addFormDataPart("materialNumber",number);
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    /**
     * 显示主材状态选择
     *
     * @param v
     */
    private void showPop(View v) {
        // Toggles the popup: a second tap on tv_progress closes it.
        if (mPopWindow.isShowing()) {
            mPopWindow.dismiss();
        } else {
            mPopWindow.showAsDropDown(v);
        }
    }

    /**
     * 初始化主材状态选择PopWindow
     */
    private void initPopupWindow() {
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_filter_news, null);
        mPopWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        rv_pop = customView.findViewById(R.id.rv);
        // The row order of this string array becomes the status code when a row is picked.
        popAdapter = new MineAdapter(Arrays.asList(getResources().getStringArray(R.array.arrays_material_status)));
        popAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking the highlighted row again, or any row before info has loaded, only closes
                // the popup. Otherwise the row position becomes the status code, so the status
                // array order must match the 0 to 4 labels in initUi.
                if (info != null && position != popAdapter.getIndex()) {
                    popAdapter.setIndex(position);
                    popAdapter.notifyDataSetChanged();
                    tv_progress.setText(popAdapter.getData().get(position));
                    info.setStatus(position);
                }
                mPopWindow.dismiss();

            }
        });
        rv_pop.setAdapter(popAdapter);
        rv_pop.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Holds the highlighted row in index, which starts at -1. initUi never sets it, so until a row
     * is picked no row is highlighted and any pick counts as a change. convert toggles the check
     * icon and switches between the two colours for the row at index; an empty string leaves the
     * recycled row as it was.
     */
    public class MineAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        int index = -1;

        public MineAdapter(@Nullable List<String> data) {
            super(R.layout.item_pop, data);
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            if (!TextUtils.isEmpty(item)) {
                helper.setText(R.id.tv_name, item);
                if (index == helper.getLayoutPosition()) {
                    helper.setGone(R.id.iv_status, true);
                    helper.setTextColor(R.id.tv_name, Color.parseColor("#07AEFF"));
                } else {
                    helper.setGone(R.id.iv_status, false);
                    helper.setTextColor(R.id.tv_name, Color.parseColor("#333333"));
                }
            }
        }
    }
}
