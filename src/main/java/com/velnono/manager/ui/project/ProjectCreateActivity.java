/*
 * Collects the fields for a new project, uploads its chosen images and submits everything as one
 * multipart form. On success it asks whether to go to payment. Pickers and dialogs write their
 * choices into the form's text views, and create() reads every view when the form is sent. Picked
 * images go to the upload view and are sent to the server in batches of at most nine. The strings
 * each upload returns accumulate in imgStrs, which create() joins into the planImage field.
 * Address data is parsed from a bundled JSON asset, and the style list is fetched from the server
 * in init().
 */
package com.velnono.manager.ui.project;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.BaseActivity;
import com.velnono.manager.ui.base.adapter.UploadFileAdapter;
import com.velnono.manager.ui.base.dialog.ItemDialog;
import com.velnono.manager.ui.base.model.PickerAddressBean;
import com.velnono.manager.ui.base.multyUpLoad.UploadMultyImagesView;
import com.velnono.manager.ui.base.utils.GetJsonDataUtil;
import com.velnono.manager.ui.base.utils.GlideEngine;
import com.velnono.manager.ui.base.utils.GlideUtils;
import com.velnono.manager.ui.base.utils.OpenFileUtil;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.index.model.StyleItem;
import com.velnono.manager.ui.mine.ApplyActivity;
import com.velnono.manager.ui.mine.ProjectPayActivity;
import com.velnono.manager.ui.project.model.FileItem;
import com.velnono.manager.ui.project.model.ProjectCreate;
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

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;

public class ProjectCreateActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_hx)
    TextView tv_hx;

    @BindView(R.id.tv_style)
    TextView tv_style;

    @BindView(R.id.tv_type)
    TextView tv_type;

    @BindView(R.id.et_area)
    EditText et_area;

    @BindView(R.id.et_link)
    EditText et_link;

    @BindView(R.id.et_company_name)
    EditText et_company_name;

    @BindView(R.id.et_company_code)
    EditText et_company_code;

    @BindView(R.id.et_case_name)
    EditText et_case_name;

    @BindView(R.id.et_price)
    EditText et_price;

    @BindView(R.id.et_address_detail)
    EditText et_address_detail;

    @BindView(R.id.et_case_introduce)
    EditText et_case_introduce;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.upload)
    UploadMultyImagesView upload_project;

    /**
     * Strings returned by uploadToOOS, appended in the order the upload responses arrive. It is
     * created in init(), joined with commas by filesToMultipartBody, and set to null in onDestroy.
     */
    List<String> imgStrs;

    @BindView(R.id.rv_file)
    RecyclerView rv_file;

    /**
     * Adapter for the picked local files. Its item count also limits how many more files
     * selectFile lets the user pick, up to nine in all.
     */
    UploadFileAdapter adapter_file;

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_case_create;
    }

    /**
     * Style names filled asynchronously by getStyles. The style dialog is given this same list
     * object the first time it is built.
     */
    List<String> styles=new ArrayList<>();

    @Override
    protected void init() {

        // Runs first and synchronously, so the province and city lists already exist when the
        // address picker is opened.
        initJsonData();

        tv_title.setText("填写项目信息");

        imgStrs = new ArrayList<>();

        // Caps the upload view at 50 images. getAbleSelCount() in selectImg derives the remaining
        // picker capacity from this limit.
        upload_project.setMax(50);

        upload_project.setClickListener(new UploadMultyImagesView.ClickListener() {
            @Override
            public void AddImage() {
                selectImg();
            }
        });

        adapter_file = new UploadFileAdapter(new ArrayList<>());
        adapter_file.setEdit(true);
        // Only a click on the download view of a row is handled. It opens the stored path of the
        // file at that position.
        adapter_file.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_download) {
                    OpenFileUtil.openFile(ProjectCreateActivity.this, adapter_file.getData().get(position).getFile());
                }
            }
        });
        rv_file.setLayoutManager(new LinearLayoutManager(this));
        rv_file.setAdapter(adapter_file);

        // Fills the three layout option lists once. A second call would append all ten labels
        // again.
        initData();

        getStyles();

        et_case_name.setOnClickListener((view)->{

        });

    }

    /**
     * One handler for every bound clickable view, switching on the view id.
     */
    @OnClick({R.id.iv_back,
            R.id.ll_apply,
            R.id.tv_address,
            R.id.tv_get_code,
            R.id.tv_style,
            R.id.tv_hx,
            R.id.tv_type,
            R.id.tv_upload_file})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.ll_apply:
                create();
                break;

            case R.id.tv_address:
                ShowAddressPickerView();
                break;

            case R.id.tv_get_code:
                startActivity(new Intent(this, ApplyActivity.class));
                break;

            case R.id.tv_hx:
                ShowPickerView();
                break;

            case R.id.tv_style:
                showStyleDialog();
                break;


            case R.id.tv_type:
                showTypeDialog();
                break;
            case R.id.tv_upload_file:

                selectFile();
                break;

        }
    }


    /**
     * Adds the style text of each returned item to styles. A null body leaves the list unchanged,
     * and a failure only shows the message as a toast.
     */
    private void getStyles(){


        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.designer_style_list(),new MyObserver<List<StyleItem>>(this){

            @Override
            protected void onSuccess(List<StyleItem> info) {
                if(info!=null){
                    for(StyleItem item:info){
                        styles.add(item.getStyles());
                    }
                }
            }

            @Override
            protected void onError(String msg) {
                ToastUtils.showSafeToast(msg);
            }
        });
    }


    ItemDialog dialog_style;

    /**
     * Builds the dialog lazily on first use and reuses it afterwards, so its title, data and
     * callback are set only once.
     */
    private void showStyleDialog(){
        if(dialog_style==null){
            dialog_style=new ItemDialog(this);
            dialog_style.setTitle("选择风格");
            dialog_style.setData(styles);
            dialog_style.setClickListener(new ItemDialog.CallBack() {
                @Override
                public void clickItem(String data) {
                    tv_style.setText(data);
                }
            });
        }
        dialog_style.show();
    }

    ItemDialog dialog_type;

    /**
     * Built once with three fixed options added by separate setData calls. The chosen text is
     * copied into tv_type.
     */
    private void showTypeDialog(){
        if(dialog_type==null){
            dialog_type=new ItemDialog(this);
            dialog_type.setTitle("选择承包类型");
            dialog_type.setData("全包");
            dialog_type.setData("半包");
            dialog_type.setData("拎包入住");
            dialog_type.setClickListener(new ItemDialog.CallBack() {
                @Override
                public void clickItem(String data) {
                    tv_type.setText(data);
                }
            });
        }
        dialog_type.show();
    }


    /**
     * Three parallel lists of ten labels, one per picker column. Each index maps to the digit at
     * the start of its label.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<String> options2Items = new ArrayList<>();
    private ArrayList<String> options3Items = new ArrayList<>();

    private void initData() {
        String[] items1 = {"0室", "1室", "2室", "3室", "4室", "5室", "6室", "7室", "8室", "9室"},
                items2 = {"0厅", "1厅", "2厅", "3厅", "4厅", "5厅", "6厅", "7厅", "8厅", "9厅"},
                items3 = {"0卫", "1卫", "2卫", "3卫", "4卫", "5卫", "6卫", "7卫", "8卫", "9卫"};
        for (int i = 0; i < items1.length; i++) {
            options1Items.add(items1[i]);
            options2Items.add(items2[i]);
            options3Items.add(items3[i]);
        }

    }

    /**
     * 选择户型
     */
    private void ShowPickerView() {

        // A new picker is built on every call. setNPicker shows three independent columns, and the
        // selection concatenates one label from each, so indices 3, 2 and 1 give items1[3] +
        // items2[2] + items3[1].
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String houseType = options1Items.get(options1) + options2Items.get(options2) + options3Items.get(options3);
                tv_hx.setText(houseType);
            }
        }).setTitleText("选择户型").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).build();

        pvOptions.setNPicker(options1Items, options2Items, options3Items);

        pvOptions.show();

    }


    /**
     * The only check is that the name has at least three characters. Every other field is sent as
     * it stands, so an untouched field is sent as an empty string or its current view text.
     */
    private void create() {

        if (TextUtils.isEmpty(et_case_name.getText().toString()) || et_case_name.getText().toString().length() < 3) {
            ToastUtils.showSafeToast("项目名称最少3字最多8字");
        } else {
            // The arguments are positional and must keep the parameter order of the
            // twelve-argument filesToMultipartBody. For example, et_address_detail fills
            // houseNumber and tv_hx fills houseType.
            HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.project_create(
                    filesToMultipartBody(imgStrs,et_case_name.getText().toString(),et_company_code.getText().toString(),et_company_name.getText().toString()
                    ,et_area.getText().toString(),tv_address.getText().toString(),et_address_detail.getText().toString(),tv_hx.getText().toString(),et_price.getText().toString()
                    ,et_case_introduce.getText().toString(),tv_style.getText().toString(),tv_type.getText().toString())), new MyObserver<ProjectCreate>(this, true) {
                @Override
                protected void onSuccess(ProjectCreate info) {
                    // A null body shows no dialog, and the activity stays open.
                    if (info != null) {
                        show(info);
                    }
                }

                @Override
                protected void onError(String msg) {
                    ToastUtils.showSafeToast(msg);
                }
            });
        }


    }


    /**
     * Parallel lists: address_city.get(i) holds the city names of province address_pro.get(i),
     * which lets the two-level picker link them by index.
     */
    private ArrayList<PickerAddressBean> address_pro = new ArrayList<>();
    private ArrayList<ArrayList<String>> address_city = new ArrayList<>();

    /**
     * Shows a linked province and city picker. It reads indices only from the first two columns,
     * so the third option index is ignored.
     */
    private void ShowAddressPickerView() {

        //返回的分别是三个级别的选中位置
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String opt1tx = address_pro.get(options1).getName();
                String opt2tx = address_city.get(options1).get(options2);
                // When the city name equals the province name, the name is written once; otherwise
                // the two are joined with no separator, so "A" and "B" become "AB".
                String tx = opt1tx.equals(opt2tx) ? opt1tx : opt1tx + opt2tx;

                tv_address.setText(tx);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .build();

        //省、市两级联动
        pvOptions.setPicker(address_pro, address_city);
        pvOptions.show();
    }

    /**
     * Reads the asset, parses the provinces, then builds one list of city names per province in
     * the same order. If parsing fails, both lists stay empty and the address picker has no
     * options.
     */
    private void initJsonData() {
        String JsonData = GetJsonDataUtil.getJson(this, "province.json");
        address_pro = parseData(JsonData);

        /**
         * 添加城市数据
         */
        for (int i = 0; i < address_pro.size(); i++) {
            ArrayList<String> CityList = new ArrayList<>();

            for (int c = 0; c < address_pro.get(i).getCityList().size(); c++) {
                String CityName = address_pro.get(i).getCityList().get(c).getName();
                CityList.add(CityName);
            }
            address_city.add(CityList);

        }
    }


    /**
     * Each array element is mapped to a PickerAddressBean through its JSON text. Any exception,
     * such as an element that is not an object, stops the loop and returns only the entities
     * parsed before it.
     */
    public ArrayList<PickerAddressBean> parseData(String result) {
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
     * Both buttons finish this activity. The positive button first starts the payment screen with
     * the id, total price and original price under these extra keys.
     */
    private void show(ProjectCreate info) {
        new MaterialDialog.Builder(this).title("提示").content("是否立即去支付？")
                .positiveText("确认支付").negativeText("暂不支付")
                .theme(Theme.LIGHT)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        Intent intent = new Intent(ProjectCreateActivity.this, ProjectPayActivity.class);
                        intent.putExtra("data_id",info.getId());
                        intent.putExtra("data_num",info.getTotalPrice());
                        intent.putExtra("data_original",info.getOriginalPrice());
                        startActivity(intent);
                        finish();
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                finish();
            }
        })
                .show();
    }

    /**
     * Opens the file picker only when every requested permission is granted, using request code
     * 10002, which onActivityResult matches. With four files already listed, at most five more can
     * be picked.
     */
    private void selectFile(){
        XXPermissions.with(this).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean isAll) {
                if (isAll) {
                    new LFilePicker().withActivity(ProjectCreateActivity.this)
                            .withRequestCode(10002)
                            .withStartPath("/storage/emulated/0/Download")
                            .withIsGreater(false)
                            .withMaxNum(9-adapter_file.getData().size())//可选文件个数
                            .withFileSize(10*1024*1024)//文件大小（单位：字节） 需要过滤文件大小可以添加  10M=10*1024*1024
                            .start();
                }
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {

            }
        });

    }


    /**
     * Joins the image strings with commas and no trailing comma, so ["a","b","c"] becomes "a,b,c"
     * and an empty list gives "". The link is read directly from et_link rather than passed in,
     * and the part names are kept exactly as the request sends them, including huoseType.
     */
    public MultipartBody filesToMultipartBody(List<String> imgs,String name,String companyCode,String companyName,String area,String address,String houseNumber
    ,String houseType,String price,String projectIntro,String style,String type) {
        MultipartBody.Builder builder = new MultipartBody.Builder();

        String planImage="";

        for(int i=0;i<imgs.size();i++){
            if(i==imgs.size()-1){
                planImage+=imgs.get(i);
            }else{
                planImage+=imgs.get(i)+",";
            }
        }

        builder.addFormDataPart("planImage",planImage );
        builder.addFormDataPart("name",name );
        builder.addFormDataPart("companyCode",companyCode );
        builder.addFormDataPart("companyName",companyName );
        builder.addFormDataPart("area",area );
        builder.addFormDataPart("address",address );
        builder.addFormDataPart("houseNumber",houseNumber );
        builder.addFormDataPart("huoseType",houseType );
        builder.addFormDataPart("price",price );
        builder.addFormDataPart("arLink",et_link.getText().toString() );
        builder.addFormDataPart("projectIntro",projectIntro );
        builder.addFormDataPart("style",style );
        builder.addFormDataPart("type",type );

        builder.setType(MultipartBody.FORM);
        return builder.build();
    }


    /**
     * Opens the image picker with request code 10001 once every permission is granted. The maximum
     * selection is the capacity the upload view still has, so its 50 image cap is not exceeded.
     */
    private void selectImg() {
        XXPermissions.with(this).permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean isAll) {
                if (isAll) {
                    PictureSelector.create(ProjectCreateActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(upload_project.getAbleSelCount())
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
     * Handles only RESULT_OK. The media list is read for every request code but used only for
     * images.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            switch (requestCode) {
                case 10001:
                    // The new selection is added to the view first, so the list read next comes
                    // from the view after this addition.
                    upload_project.addLocalMedias(selectList);

                    List<String> imgs = upload_project.getImgs();
                    if (imgs != null) {
                        if (imgs.size() > 0) {
                            // Nine or fewer images go in a single request. Larger lists are split
                            // into batches of nine by setImgUpload.
                            if (imgs.size() <= 9) {
                                //图片上传
                                uploadToOOS(imgs);
                            } else {
                                setImgUpload(imgs);
                            }
                        }
                    }
                    break;
                case 10002:
                    // 获取返回的文件列表
                    List<String> list = data.getStringArrayListExtra("paths");

                    for(String path:list){
                        FileItem item=new FileItem();
                        item.setFile(path);
                        item.setFileName(path);
                        adapter_file.addData(item);
                    }

                    break;

            }


        }
    }


    /**
     * Receives the delayed nine-image batches posted by setImgUpload and uploads the list stored
     * under "imgs".
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull @NotNull Message msg) {
            Bundle bundle = msg.getData();
            if (bundle != null) {
                ArrayList<String> imgs = bundle.getStringArrayList("imgs");
                if (imgs != null) {
                    uploadToOOS(imgs);
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Walks the list in chunks of nine. Each full chunk is copied, because the working list is
     * cleared right after, and then posted to mHandler with a 300 ms delay. The leftover chunk is
     * uploaded at once, so 20 images give two delayed batches of nine and an immediate upload of
     * two, and the two-image response may arrive first.
     */
    private void setImgUpload(List<String> images) {
        List<String> imgs = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            imgs.add(images.get(i));
            if (imgs.size() == 9) {
                List<String> uploadImgs = new ArrayList<>();
                uploadImgs.addAll(imgs);

                Message msg = mHandler.obtainMessage();
                Bundle bundle = new Bundle();
                // The cast holds because uploadImgs is created as an ArrayList just above.
                bundle.putStringArrayList("imgs", (ArrayList<String>) uploadImgs);
                msg.setData(bundle);
                mHandler.sendMessageDelayed(msg, 300);
                imgs.clear();
            }
        }
        if (imgs.size() != 0) {
            List<String> uploadImgs = new ArrayList<>();
            uploadImgs.addAll(imgs);
            uploadToOOS(uploadImgs);
            imgs.clear();
        }
    }

    /**
     * A string starting with "http" is resolved to Glide's cached copy, and any other string is
     * treated as a local path. Every part is named "file" and labelled image/png, whatever the
     * actual format.
     */
    public MultipartBody filesToMultipartBody(List<String> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (int i = 0; i < files.size(); i++) {
            File file;

            if (files.get(i).startsWith("http")) {
                file = GlideUtils.getCacheFile(this, files.get(i));
            } else {
                file = new File(files.get(i));
            }

            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/png"), file);
            builder.addFormDataPart("file", file.getName(), requestFile);
        }

        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    /**
     * 上传图片文件
     */
    private void uploadToOOS(List<String> imgs) {
        // The response text is split on commas and appended to imgStrs, so "u1,u2" adds two
        // entries. The view then receives the whole accumulated list, not only this batch.
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.uploadToOOS(filesToMultipartBody(imgs)), new MyObserver<Object>(this, true) {
            @Override
            protected void onSuccess(Object info) {
                if (info != null) {
                    try {
                        // Any exception while splitting or updating the view is printed and
                        // swallowed, so a failed batch leaves the earlier entries in imgStrs.
                        List<String> list= Arrays.asList(info.toString().split(","));
                        if (list  != null) {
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
     * Clears the shared image list and the view's copy, then removes all pending handler messages
     * so delayed batches are not uploaded after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        imgStrs = null;
        upload_project.setImgsProject(null);
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }
}
