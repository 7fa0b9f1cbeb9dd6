/*
 * Loads the signed-in designer's profile from the server, fills four text fields and two flow-laid
 * tag lists with it, and sends the edited values back on submit. init sets the title, creates both
 * adapters with empty lists, then calls getData. Only a non-null detail response reaches initUi,
 * which fills the fields, passes the designer's styles to the style adapter and then requests the
 * full style list. Custom labels added through the dialog stay local until submit. Submit sends
 * the four texts, the style adapter's labels and the comma-joined custom labels, and the screen
 * closes only when the update succeeds.
 */
package com.velnono.manager.ui.index;

import android.annotation.SuppressLint;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.velnono.manager.EnjoyApplication;
import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.BaseActivity;
import com.velnono.manager.ui.base.utils.StringUtils;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.index.adapter.FlowLayoutManager;
import com.velnono.manager.ui.index.adapter.StyleAdapter;
import com.velnono.manager.ui.index.model.DesignerInfo;
import com.velnono.manager.ui.index.model.StyleItem;
import com.velnono.manager.ui.mine.adapter.LabelAdapter;

import java.util.ArrayList;
import java.util.List;

public class DesignerInfoUpdateActivity extends BaseActivity {
    @BindView(R.id.et_intro)
    EditText et_intro;
    @BindView(R.id.et_area)
    EditText et_area;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.et_service_introduce)
    EditText et_service_introduce;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_style)
    RecyclerView rv_style;
    @BindView(R.id.rv_mark)
    RecyclerView rv_mark;
    DesignerInfo info;
    LabelAdapter adapter;
    StyleAdapter adapter_style;
    /**
     * Reused buffer for getLables; it is emptied at the start of every call.
     */
    StringBuffer sb_labels = new StringBuffer();

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_designer_info_update;
    }

    @Override
    protected void init() {
        tv_title.setText("设计师资料");
        // Both adapters must exist before getData's response reaches initUi, because initUi writes
        // into them.
        initAdapter();
        getData();
    }

    private void initAdapter() {
        adapter = new LabelAdapter(new ArrayList<>());
        adapter.setHas_color(true);
        rv_mark.setAdapter(adapter);
        rv_mark.setLayoutManager(new FlowLayoutManager(this,true));

        adapter_style = new StyleAdapter(new ArrayList<>());
        rv_style.setAdapter(adapter_style);
        rv_style.setLayoutManager(new FlowLayoutManager(this,true));
    }

    private void initUi() {
        if(info != null){
            // Empty or null server values leave the field as it is, so whatever the layout shows
            // by default stays visible.
            if(!TextUtils.isEmpty(info.getPrice())){
                et_price.setText(info.getPrice());
            }
            if(!TextUtils.isEmpty(info.getServiceIntro())){
                et_service_introduce.setText(info.getServiceIntro());
            }
            if(!TextUtils.isEmpty(info.getServiceAddress())){
                et_area.setText(info.getServiceAddress());
            }
            if(!TextUtils.isEmpty(info.getPersonIntro())){
                et_intro.setText(info.getPersonIntro());
            }
            // The stored label string is split by StringUtils.splitString and replaces the tag
            // list; getLables rejoins the entries with commas on submit.
            adapter.replaceData(StringUtils.splitString(info.getLabel()));
            if(adapter_style != null){
                adapter_style.setStyles(StringUtils.splitString(info.getStyle()));
            }
            // The style list is requested only after a designer detail has arrived, and again on
            // each such load.
            getStyles();
        }
    }

    private void getStyles() {
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.designer_style_list(),
                new MyObserver<List<StyleItem>>(this) {
            @Override
            protected void onSuccess(List<StyleItem> list) {
                // A null list leaves the style adapter's current items in place.
                if(list != null){
                    adapter_style.replaceData(list);
                }
            }

            @Override
            protected void onError(String msg) {
                ToastUtils.showSafeToast(msg);
            }
        });
    }

    /**
     * Joins the label adapter's entries with commas and no spaces, e.g. ["A","B","C"] gives
     * "A,B,C" and an empty list gives "". Clearing first stops a second submit from appending to
     * the previous result.
     */
    private String getLables() {
        sb_labels.delete(0, sb_labels.length());
        for(String data:adapter.getData()){
            if(sb_labels.length() == 0){
                sb_labels.append(data);
            }else{
                sb_labels.append("," + data);
            }
        }
        return sb_labels.toString();
    }

    /**
     * 获取
     */
    private void getData() {
        // The designer id comes from the user model held by the application instance.
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.designer_detail(EnjoyApplication.getInstance().getUserModel().getDesignerId()),
                new MyObserver<DesignerInfo>(this) {
                    @Override
                    protected void onSuccess(DesignerInfo designerInfo) {
                        // A null response is ignored, so info stays as it was and the fields are
                        // not filled.
                        if(designerInfo != null){
                            info = designerInfo;
                            initUi();
                        }
                    }

                    @Override
                    protected void onError(String msg) {
                        ToastUtils.showSafeToast(msg);
                    }
                });
    }

    @SuppressLint("AutoDispose")
    private void update() {
        // The values are passed in this fixed order: id, personal intro, price, service area,
        // service intro, styles, labels. Price is sent as the raw field text.
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.designer_update(EnjoyApplication.getInstance().getUserModel().getDesignerId(),
                et_intro.getText().toString(),et_price.getText().toString(),et_area.getText().toString(),
                et_service_introduce.getText().toString(),
                adapter_style.getLabels(),getLables()),
                new MyObserver<Object>(this) {
            @Override
            protected void onSuccess(Object o) {
                ToastUtils.showSafeToast("修改成功");
                // The screen closes only on success; on error it stays open with the user's edits
                // intact.
                finish();
            }

            @Override
            protected void onError(String msg) {
                ToastUtils.showSafeToast(msg);
            }
        });
    }

    /**
     * One handler serves the back, submit and add-label views and tells them apart by id.
     */
    @OnClick({R.id.iv_back,R.id.ll_submit,R.id.tv_add_label})
    public void viewClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_submit:
                update();
                break;
            case R.id.tv_add_label:
                // The dialog accepts 2 to 8 characters. The text is appended to the label
                // adapter's own data list, and replaceData redraws it. The same text can be added
                // more than once.
                new MaterialDialog.Builder(this)
                        .title("添加自定义标签")
                        .inputRange(2,8)
                        .theme(Theme.LIGHT)
                        .inputType( InputType.TYPE_CLASS_TEXT)
                        .input("输入标签", null, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                List<String> list = adapter.getData();
                                list.add(input.toString());
                                adapter.replaceData(list);
                            }
                        }).positiveText("确定").show();
                break;
        }
    }
}
