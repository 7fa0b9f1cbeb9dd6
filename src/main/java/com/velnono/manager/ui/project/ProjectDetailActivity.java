/*
 * Shows one project record fetched by the id passed in the intent, and lets the user switch it
 * into edit mode, change the fields and submit them back to the server. init wires the views and
 * loads local province data. It then fetches the project detail and the style list; fitData copies
 * the detail into the views. Tapping tv_right flips is_edit, which gates every input, image
 * picking and file picking. Picked images are uploaded in batches of up to 9, and the returned
 * URLs collect in imgStrs. project_modify later joins imgStrs into the submitted form. File rows
 * download through DownloadManager; the EventDownSuccess and EventDownFail subscribers end the
 * loading state that downloadFile starts.
 */
package com.velnono.manager.ui.project;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.BaseActivity;
import com.velnono.manager.ui.base.adapter.UploadFileAdapter;
import com.velnono.manager.ui.base.dialog.ItemDialog;
import com.velnono.manager.ui.base.model.EventDownFail;
import com.velnono.manager.ui.base.model.EventDownSuccess;
import com.velnono.manager.ui.base.model.PickerAddressBean;
import com.velnono.manager.ui.base.multyUpLoad.UploadMultyImagesView;
import com.velnono.manager.ui.base.utils.GetJsonDataUtil;
import com.velnono.manager.ui.base.utils.GlideEngine;
import com.velnono.manager.ui.base.utils.GlideUtils;
import com.velnono.manager.ui.base.utils.OpenFileUtil;
import com.velnono.manager.ui.base.utils.StringUtils;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.index.model.StyleItem;
import com.velnono.manager.ui.mine.ApplyActivity;
import com.velnono.manager.ui.project.model.FileItem;
import com.velnono.manager.ui.project.model.ProjectItem;
import com.leon.lfilepickerlibrary.LFilePicker;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;

/**
 * Screen for viewing and editing one project; the field and view state below is shared by the
 * network callbacks, the pickers and onActivityResult.
 */
public class ProjectDetailActivity extends BaseActivity {

    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_hx)
    TextView tv_hx;
    @BindView(R.id.tv_style)
    TextView tv_style;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_upload_file)
    TextView tv_upload_file;
    @BindView(R.id.et_address_detail)
    EditText et_address_detail;
    @BindView(R.id.et_case_name)
    EditText et_case_name;
    @BindView(R.id.et_area)
    EditText et_area;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.et_case_introduce)
    EditText et_case_introduce;
    @BindView(R.id.et_company_code)
    EditText et_company_code;
    @BindView(R.id.et_company_name)
    EditText et_company_name;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.ll_apply)
    LinearLayout ll_apply;
    @BindView(R.id.et_link)
    EditText et_link;
    /**
     * Project id read from the "data_id" extra, 0 if missing; used both for the detail request and
     * as the "id" form part on submit.
     */
    int id;
    /**
     * Starts false and is only set to true by tapping tv_right, so a freshly opened screen is
     * read-only.
     */
    boolean is_edit;
    /**
     * Filled asynchronously by getStyles, one entry per returned StyleItem; shown by the style
     * dialog.
     */
    List<String> styles=new ArrayList<>();
    /**
     * Last detail returned by the server; stays null until getData succeeds, and fitData does
     * nothing while it is null.
     */
    ProjectItem info;

    /**
     * Both dialogs are created lazily on first tap and reused afterwards.
     */
    ItemDialog dialog_type;
    ItemDialog dialog_style;

    @BindView(R.id.upload)
    UploadMultyImagesView upload_project;

    @BindView(R.id.rv_file)
    RecyclerView rv_file;

    /**
     * Server image URLs that will be comma-joined into "planImage" on submit: the project's
     * existing images plus every URL returned by uploadToOOS. Set to null in onDestroy.
     */
    List<String> imgStrs;

    /**
     * List of FileItem rows; it is created after the first enableView call, which is why
     * enableView null-checks it.
     */
    UploadFileAdapter adapter_file;

    @Override
    protected void init() {

        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // Must exist before getData's callback reaches fitData, which appends to it.
        imgStrs = new ArrayList<>();
        // Province and city lists are parsed synchronously here, so the address picker has data as
        // soon as it can be opened.
        initJsonData();
        et_case_name.setEnabled(false);
        // Runs with is_edit still false, so every input starts disabled; adapter_file is still
        // null at this point.
        enableView();
        id=getIntent().getIntExtra("data_id",0);
        tv_title.setText("项目资料详情");
        // Caps the image grid at 50 entries.
        upload_project.setMax(50);
        upload_project.setClickListener(new UploadMultyImagesView.ClickListener() {
            @Override
            public void AddImage() {
                // The add tile only opens the gallery once edit mode is on.
                if (is_edit)
                    selectImg();
            }
        });

        adapter_file = new UploadFileAdapter(new ArrayList<>());

        adapter_file.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Only the download button inside a row is handled; other child clicks are
                // ignored.
                if (view.getId() == R.id.tv_download) {
                    downloadFile(adapter_file.getData().get(position).getFile(), adapter_file.getData().get(position).getFileName());
                }
            }
        });

        rv_file.setLayoutManager(new LinearLayoutManager(this));
        rv_file.setAdapter(adapter_file);
        // initData fills the room pickers; the two requests after it run concurrently, and their
        // callbacks may arrive in either order.
        initData();
        getData();
        getStyles();
    }

    /**
     * Pairs with showLoading in downloadFile; the loading state set there is cleared only by this
     * event or the fail event below.
     */
    @Subscribe
    public void event(EventDownSuccess event) {
        // Pairs with showLoading in downloadFile. The loading state set there is only cleared by
        // one of these two events.
        hideLoading();
         OpenFileUtil.openFile(this,event.getFilepath());
    }

    @Subscribe
    public void event(EventDownFail event) {
        ToastUtils.showSafeToast("下载失败，请重试!");
        hideLoading();
    }

    /**
     * Appends to styles rather than replacing, so each call adds the full list again.
     */
    private void getStyles(){

        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.designer_style_list(), new MyObserver<List<StyleItem>>(this) {
            @Override
            protected void onSuccess(List<StyleItem> data) {

                if (data != null) {
                    for (StyleItem info : data) {
                        styles.add(info.getStyles());
                    }
                }
            }

            @Override
            protected void onError(String msg) {
                ToastUtils.showSafeToast(msg);
            }
        });
    }

    /**
     * The dialog is built on the first tap from the styles list, and later taps reuse that same
     * dialog.
     */
    private void showStyleDialog() {

         if (dialog_style==null) {

             dialog_style = new ItemDialog(this);
             dialog_style.setTitle("选择风格");
             dialog_style.setData(styles);
             dialog_style.setClickListener(new ItemDialog.CallBack() {
                 @Override
                 public void clickItem(String item) {
                     tv_style.setText(item);
                 }
             });
         }
        dialog_style.show();
    }

    /**
     * Offers three fixed contract types; the chosen text goes straight into tv_type and is sent as
     * "type".
     */
    private void showTypeDialog() {

        if (dialog_type==null) {

            dialog_type = new ItemDialog(this);
            dialog_type.setTitle("选择承包类型");
            dialog_type.setData("全包");
            dialog_type.setData("半包");
            dialog_type.setData("拎包入住");

            dialog_type.setClickListener(new ItemDialog.CallBack() {
                @Override
                public void clickItem(String item) {

                   tv_type.setText(item);
                }
            });
        }

        dialog_type.show();
    }

    /**
     * Single click handler for all bound buttons, dispatched on view id.
     */
    @OnClick(value = {R.id.iv_back, R.id.ll_apply, R.id.tv_get_code, R.id.tv_address,R.id.tv_right,R.id.tv_hx,R.id.tv_upload_file,R.id.tv_style,R.id.tv_type})
    public void viewClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_apply:
                project_modify();
                break;
            case R.id.tv_get_code:
                startActivity(new Intent(this, ApplyActivity.class));
                break;
            case R.id.tv_address:
                ShowAddressPickerView();
                break;

            case R.id.tv_hx:
                ShowPickerView();
                break;
            // Enters edit mode one way only: tv_right is hidden, so edit mode cannot be turned off
            // again on this screen. The submit bar (ll_apply) is shown in its place.
            case R.id.tv_right:
                is_edit = true;
                enableView();
                ll_apply.setVisibility(View.VISIBLE);
                tv_right.setVisibility(View.GONE);
                break;

            case R.id.tv_style:

                showStyleDialog();

                break;
            case R.id.tv_type:
                showTypeDialog();
                break;

            case R.id.tv_upload_file:
                // The upload button is hidden outside edit mode, but the flag is checked again
                // before opening the file picker.
                if (is_edit)
                    selectFile();
                break;

        }
    }


    /**
     * Builds three independent columns of ten options each, 0 to 9, e.g. "0室" through "9室".
     */
    private void initData() {

        for (int i = 0; i < 10; i++) {
            options1Items.add(i + "室");
            options2Items.add(i + "厅");
            options3Items.add(i + "卫");
        }
    }

    /**
     * Three unlinked columns (setNPicker); picking positions 3, 2, 1 yields "3室2厅1卫" in tv_hx.
     */
    private void ShowPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(ProjectDetailActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1)
                        + options2Items.get(options2)
                        + options3Items.get(options3);

                tv_hx.setText(tx);
            }
        }).setTitleText("选择户型").setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .build();

        pvOptions.setNPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Applies is_edit to every editable view. et_case_name is not in this list; init disables it
     * permanently.
     */
    private void enableView() {


        tv_address.setEnabled(is_edit);
        et_address_detail.setEnabled(is_edit);
        et_area.setEnabled(is_edit);
        et_case_introduce.setEnabled(is_edit);
        et_company_code.setEnabled(is_edit);
        et_company_name.setEnabled(is_edit);
        tv_hx.setEnabled(is_edit);
        et_price.setEnabled(is_edit);
        tv_style.setEnabled(is_edit);
        tv_type.setEnabled(is_edit);
        et_link.setEnabled(is_edit);
        upload_project.setEnabled(is_edit);
        upload_project.setIs_edit(is_edit);
        // The file upload button is hidden rather than disabled when not editing.
        tv_upload_file.setVisibility(is_edit?View.VISIBLE:View.GONE);

        if (adapter_file!=null)
            adapter_file.setEdit(is_edit);
    }

    /**
     * Fetches the project by id; on success it stores the result in info and fills the views.
     */
    private void getData() {
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.project_detail(id), new MyObserver<ProjectItem>(this) {
            @Override
            protected void onSuccess(ProjectItem data) {
                info = data;
                fitData();
            }

            @Override
            protected void onError(String msg) {
                ToastUtils.showSafeToast(msg);

            }
        });
    }


    /**
     * planImage arrives as one comma-separated string and is split twice. imgStrs keeps the URLs
     * so they are resubmitted, and upload_project receives them for display.
     */
    private void fitData() {

        if (info != null) {
            et_price.setText(info.getPrice());
            tv_address.setText(info.getAddress());
            et_address_detail.setText(info.getHouseNumber());
            et_case_name.setText(info.getName());
            et_area.setText(info.getArea());
            et_case_introduce.setText(info.getProjectIntro());
            et_company_code.setText(info.getCompanyCode());
            et_company_name.setText(info.getCompanyName());
            tv_type.setText(info.getType());
            tv_hx.setText(info.getHuoseType());
            tv_style.setText(info.getStyle());
            et_link.setText(info.getArLink());
            imgStrs.addAll(StringUtils.splitString(info.getPlanImage()));
            upload_project.setImgsProject(imgStrs);
            upload_project.addImages(StringUtils.splitString(info.getPlanImage()));

            // Replaces any rows already in the list with the server's file list.
            adapter_file.replaceData(info.getFileList());
        }

    }

    /**
     * Checks the required fields in order: style, area, house type, address and contract type. The
     * first empty one shows a toast and stops the submit. Price, introduction, company fields,
     * house number and link may be empty.
     */
    private void project_modify() {

        if (TextUtils.isEmpty(tv_style.getText().toString())) {
            ToastUtils.showSafeToast("风格不能为空");
            return;
        }

        if (TextUtils.isEmpty(et_area.getText().toString())) {
            ToastUtils.showSafeToast("面积不能为空");
            return;
        }

        if (TextUtils.isEmpty(tv_hx.getText().toString())) {
            ToastUtils.showSafeToast("户型不能为空");
            return;
        }



        if (TextUtils.isEmpty(tv_address.getText().toString())) {
            ToastUtils.showSafeToast("地址不能为空");
            return;
        }

        if (TextUtils.isEmpty(tv_type.getText().toString())) {
            ToastUtils.showSafeToast("承包类型不能为空");
            return;
        }

        // Sends the text fields and the joined image URLs as one multipart form; the case name is
        // not part of the request.
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.project_modify(filesToMultipartBody(imgStrs,
                et_company_code.getText().toString(), et_company_name.getText().toString(), et_area.getText().toString(),
                tv_address.getText().toString(), et_address_detail.getText().toString(),
                tv_hx.getText().toString(), et_price.getText().toString(), et_case_introduce.getText().toString(),
                tv_style.getText().toString(), tv_type.getText().toString())), new MyObserver<Object>(this, true) {
            @Override
            protected void onSuccess(Object data) {
                // The screen closes only after the server accepts the change; on error it stays
                // open with the user's edits.
                finish();
            }

            @Override
            protected void onError(String msg) {
                ToastUtils.showSafeToast(msg);
            }
        });
    }

    /**
     * Builds a text-only form for project_modify. Images are joined with commas and no trailing
     * comma: ["a","b","c"] becomes "a,b,c", and an empty list becomes "". arLink is read straight
     * from et_link rather than from a parameter.
     */
    public MultipartBody filesToMultipartBody(List<String> images, String companyCode, String companyName, String area, String address,
                                              String houseNumber, String huoseType, String price, String prjoectIntro, String style,
                                              String type) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        String planImage = "";
        for (int i = 0; i < images.size(); i++) {
            if (i == images.size() - 1)
                planImage += images.get(i);
            else
                planImage += images.get(i) + ",";
        }
        builder.addFormDataPart("planImage", "" + planImage);
        builder.addFormDataPart("id", "" + id);
        builder.addFormDataPart("companyCode", companyCode);
        builder.addFormDataPart("companyName", companyName);
        builder.addFormDataPart("area", area);
        builder.addFormDataPart("address", address);
        builder.addFormDataPart("houseNumber", houseNumber);
        builder.addFormDataPart("huoseType", huoseType);
        builder.addFormDataPart("price", price);
        builder.addFormDataPart("arLink", et_link.getText().toString());
        builder.addFormDataPart("projectIntro", prjoectIntro);
        builder.addFormDataPart("style", style);
        builder.addFormDataPart("type", type);

        // FORM sets multipart/form-data as the body's content type.
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    /**
     * Needs both storage-read and camera permission; if any is denied nothing happens. The
     * selection limit comes from upload_project, and results return under request code 10001.
     */
    private void selectImg() {


        XXPermissions.with(this)
                .permission(Permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            PictureSelector.create(ProjectDetailActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .maxSelectNum(upload_project.getAbleSelCount())// 最多可选图片数
                                    .minSelectNum(1)// 最少选择张图片
                                    .isWeChatStyle(true)
                                    .loadImageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                                    .imageSpanCount(3)// 每行显示个数 int
                                    .compress(true)
                                    .minimumCompressSize(1024)// 小于多少kb的图片不压缩
                                    .isCamera(true)// 是否显示拍照按钮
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
     * Lets the user pick files totalling at most 9 rows: with 3 rows already listed, up to 6 more
     * can be chosen. Only files up to 10 MB are offered, and results return under request code
     * 10002.
     */
    private void selectFile() {

        XXPermissions.with(this)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {//权限已授予

                            new LFilePicker()
                                    .withActivity(ProjectDetailActivity.this)
                                    .withRequestCode(10002)
                                    .withStartPath("/storage/emulated/0/Download")//指定初始显示路径
                                    .withIsGreater(false)//过滤文件大小 小于指定大小的文件
                                    .withMaxNum(9 - adapter_file.getData().size())
                                    .withFileSize(10 * 1024 * 1024)//指定文件大小为10M
                                    .start();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {

                    }
                });
    }


    @Override
    protected int getContentResourseId() {
        return R.layout.activity_case_detail;
    }

    /**
     * Two-level province/city picker. When the city name equals the province name only one copy is
     * shown, so province "P" with city "P" gives "P"; otherwise the names are concatenated, so "P"
     * and "C" give "PC".
     */
    private void ShowAddressPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(ProjectDetailActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx;
                if (address_pro.get(options1).getName().equals(address_city.get(options1).get(options2))) {
                    tx = address_pro.get(options1).getName();
                } else {
                    tx = address_pro.get(options1).getName() + address_city.get(options1).get(options2);
                }

                tv_address.setText(tx);
            }
        }).setTitleText("城市选择").setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .build();

        pvOptions.setPicker(address_pro, address_city);
        pvOptions.show();
    }

    /**
     * Index-aligned with address_city: address_city.get(j) holds the city names of
     * address_pro.get(j).
     */
    private ArrayList<PickerAddressBean> address_pro = new ArrayList<>();

    private ArrayList<ArrayList<String>> address_city = new ArrayList<>();

    /**
     * Reads province.json from assets and flattens each province's city objects into a list of
     * names for the picker's second column.
     */
    private void initJsonData() {//解析数据
        ArrayList<PickerAddressBean> filter = new ArrayList<PickerAddressBean>();
        String JsonData = GetJsonDataUtil.getJson(this, "province.json");//获取assets目录下的json文件数据
        // parseData returns an empty list when parsing fails, leaving both picker levels empty.
        filter = parseData(JsonData);
        /*设置解析好的数据*/
        address_pro = filter;
        for (int j = 0; j < filter.size(); j++) {

            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）

            for (int c = 0; c < filter.get(j).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = filter.get(j).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
            }
            ///添加城市数据

            address_city.add(CityList);
        }
    }


    /**
     * Room, hall and bath options for the house-type picker, filled by initData.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<String> options2Items = new ArrayList<>();
    private ArrayList<String> options3Items = new ArrayList<>();

    /**
     * Re-serialises each array element and maps it with Gson. An exception stops the loop, but
     * entries parsed before it are still returned.
     */
    public ArrayList<PickerAddressBean> parseData(String result) {//Gson 解析

        ArrayList<PickerAddressBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);

            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {

                PickerAddressBean entity = gson.fromJson(data.optJSONObject(i).toString(), PickerAddressBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return detail;
    }

    /**
     * Only successful results are handled. Both request codes share this path, and the picked
     * media are read before the switch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            switch (requestCode) {
                case 10001:
                    // After the new media are added, getImgs supplies the paths to upload. Nine or
                    // fewer go in one request; larger sets are batched by setImgUpload on a
                    // background thread.
                    upload_project.addLocalMedias(images);
                    List<String> imgs = upload_project.getImgs();
                    if (imgs != null && imgs.size() > 0) {
                        if (imgs.size() <= 9) {

                            uploadToOOS(imgs);
                        } else {

                            Thread thread = new Thread() {
                                @Override
                                public void run() {
                                    setImgUpload(imgs);
                                }
                            };
                            //启动新线程
                            thread.start();
                        }
                    }

                    break;

                case 10002:

                    // The picker returns absolute paths. Each becomes a local FileItem whose name
                    // is its full path; nothing is uploaded here.
                    List<String> list_filePath = data.getStringArrayListExtra("paths");

                    for (String path : list_filePath) {
                        FileItem info = new FileItem();
                        info.setFile(path);
                        info.setFileName(path);
                        adapter_file.addData(info);
                    }


                    break;
            }
        }
    }

    /**
     * Builds the image upload form. Entries starting with "http" are resolved to their Glide cache
     * file, and anything else is treated as a local path. Every part is named "file" and typed
     * image/png.
     */
    public MultipartBody filesToMultipartBody(List<String> images) {
        MultipartBody.Builder builder = new MultipartBody.Builder();

        for (int i = 0; i < images.size(); i++) {

            File file_tmp = null;
            if (images.get(i).startsWith("http")) {//网络图
                file_tmp = GlideUtils.getCacheFile(this, images.get(i));
            } else {
                file_tmp = new File(images.get(i));
            }

            RequestBody image = RequestBody.create(MediaType.parse("image/png"), file_tmp);
            builder.addFormDataPart("file", file_tmp.getName(), image);
        }
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    /**
     * Created during activity construction, so it is bound to the main looper; the batches that
     * setImgUpload posts from its background thread are uploaded from the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull @NotNull Message msg) {
            Bundle bd = msg.getData();
            if (bd != null) {
                ArrayList imgs = bd.getStringArrayList("imgs");
                if (imgs != null) {
                    uploadToOOS(imgs);

                }
            }
            super.handleMessage(msg);
        }
    };


    // Splits the images into batches of 9; full batches are uploaded through the handler
    private void setImgUpload(List<String> list) {

        List<String> listTmp = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {

            listTmp.add(list.get(i));
            if (listTmp.size() == 9) {

                List<String> imgs = new ArrayList<>();
                imgs.addAll(listTmp);

                Message msgToHandler = mHandler.obtainMessage();
                Bundle data = new Bundle();
                data.putStringArrayList("imgs", (ArrayList<String>) imgs);
                msgToHandler.setData(data);
                mHandler.sendMessageDelayed(msgToHandler, 300);

                listTmp.clear();
            }
        }

        if (listTmp.size() != 0) {
            List<String> imgs = new ArrayList<>();
            imgs.addAll(listTmp);

            uploadToOOS(imgs);
            listTmp.clear();
        }
    }

    /**
     * The server answers with a comma-separated string of URLs, e.g. "u1,u2", which becomes two
     * entries appended to imgStrs. With several batches, the URLs are appended in the order the
     * responses arrive.
     */
    private void uploadToOOS(List<String> imgs) {

        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.uploadToOOS(filesToMultipartBody(imgs)), new MyObserver<Object>(this, true) {
            @Override
            protected void onSuccess(Object data) {
                if (data != null) {
                    try {
                        List<String> list = Arrays.asList(data.toString().split(","));
                        if (list != null) {

                            imgStrs.addAll(list);
                            upload_project.setImgsProject(imgStrs);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            protected void onError(String msg) {

                ToastUtils.showSafeToast(msg);
            }
        });
    }

    /**
     * Drops batch messages that are still pending, so no upload is started after the screen is
     * gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        imgStrs = null;
        upload_project.setImgsProject(null);
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }


    /**
     * downloadId holds the id returned by enqueue; completion is reported to this screen through
     * the EventBus events, not read from here.
     */
    DownloadManager downloadManager;

    long downloadId;

    String file_path;

    /**
     * For an "http" URL the target path is the public Downloads folder plus fileName, e.g.
     * Downloads/plan.pdf; any other value is treated as an existing local path. If that file
     * exists it is opened at once; otherwise a download is queued.
     */
    private void downloadFile(String fileDownloadUrl, String fileName) {

        if (fileDownloadUrl.startsWith("http")) {
            file_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + fileName;
        } else {
            file_path = fileDownloadUrl;
        }

        File file_download=new File(file_path);
        if (file_download.exists()){


            OpenFileUtil.openFile(this,file_path);
        }else {
            showLoading();
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(fileDownloadUrl));
            // Allows Wi-Fi or mobile data but not roaming.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            request.setTitle(fileName + " Download");
            request.setDescription("Download.....");
            request.setAllowedOverRoaming(false);
            request.setVisibleInDownloadsUi(true);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // Uses the same location computed into file_path above, so a later tap on the same row
            // finds the file and opens it instead of downloading again.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            downloadManager = (DownloadManager) this.getSystemService(Context.DOWNLOAD_SERVICE);

            //启动下载
            downloadId = downloadManager.enqueue(request);
        }
    }
}
