/*
 * Shows one material request, whose id comes from the data_id intent extra. It fills names,
 * amounts, status, description and an image grid from one detail request. The confirm button is
 * shown only for status 4. After the dialog is accepted, confirm calls the server, and on success
 * the screen updates in place to the received state without reloading.
 */
package com.velnono.manager.ui.project;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.BaseActivity;
import com.velnono.manager.ui.base.adapter.SquareImageAdapter;
import com.velnono.manager.ui.base.divider.DividerGridDecortion;
import com.velnono.manager.ui.base.utils.StringUtils;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.project.model.ProjectMaterialDetail;
import com.velnono.manager.ui.project.model.ProjectMaterialGoodItem;

import java.util.ArrayList;

public class ProjectMaterialDetailActivity extends BaseActivity {
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.rv_img)
    RecyclerView rv_img;
    @BindView(R.id.ll_apply)
    LinearLayout ll_apply;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_good_name)
    TextView tv_good_name;
    @BindView(R.id.tv_good_num)
    TextView tv_good_num;
    @BindView(R.id.et_desc)
    TextView et_desc;

    /**
     * The true flag is passed to SquareImageAdapter's constructor; its meaning depends on that
     * class.
     */
    SquareImageAdapter adapter_photo;

    //申请单id
    int id;
    @Override
    protected int getContentResourseId() {
        return R.layout.activity_material_detail;
    }
    @Override
    protected void init() {
        adapter_photo=new SquareImageAdapter(new ArrayList<>(),true);
        rv_img.setAdapter(adapter_photo);
        rv_img.setLayoutManager(new GridLayoutManager(this,4));
        rv_img.addItemDecoration(new DividerGridDecortion(5f));
        // Falls back to 0 when the extra is missing; that id is then used for both the detail and
        // confirm requests.
        id=getIntent().getIntExtra("data_id",0);
        tv_title.setText("申报单详情");
        getData();
    }
    @OnClick({R.id.iv_back, R.id.ll_apply})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_apply:
                // Nothing is sent until the user taps the positive button; cancelling just closes
                // the dialog.
                new MaterialDialog.Builder(this)
                        .content("确认该申报材料已收到货？")
                        .positiveText("确认").negativeText("取消")
                        .theme(Theme.LIGHT)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                confirm();
                            }
                        }).show();
                break;
        }
    }
    public void getData() {
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.project_material_detail(id), new MyObserver<ProjectMaterialDetail>(this) {
            @Override
            protected void onSuccess(ProjectMaterialDetail data) {
                // A null body leaves the layout as it was inflated, with no error shown.
                if (data!=null){
                    initUi(data);
                }
            }

            @Override
            protected void onError(String errorMessage) {
                ToastUtils.showSafeToast(errorMessage);
            }
        });
    }

    public void confirm() {
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.project_material_confirm(id), new MyObserver<Object>(this) {
            @Override
            protected void onSuccess(Object data) {
                ToastUtils.showSafeToast("确认收获成功");
                // Hides the button and sets the same label as status 5, without fetching the
                // detail again.
                ll_apply.setVisibility(View.GONE);
                tv_status.setText("已收货");
            }

            @Override
            protected void onError(String errorMessage) {
                ToastUtils.showSafeToast(errorMessage);
            }
        });
    }

    private void initUi(ProjectMaterialDetail projectMaterialDetail) {

        // Name and amount lines are built in the same loop, so line n in each text view describes
        // the same material.
        StringBuffer name=new StringBuffer();
        StringBuffer num=new StringBuffer();
        tv_user_name.setText("申请人:"+projectMaterialDetail.getUserName()+"("+projectMaterialDetail.getUserType()+")");
        for (ProjectMaterialGoodItem good:projectMaterialDetail.getMaterials()){
            name.append(good.getName()+"\n");
            // Number and unit are joined with no separator, and each line ends with a newline,
            // including the last.
            num.append(good.getNumber()+good.getUnit()+"\n");
        }
        tv_good_name.setText(name);
        tv_good_num.setText(num);
        // Only statuses 4 and 5 change the button's visibility. Any value outside 0 to 5 leaves
        // both the status text and the button as the layout set them.
        switch (projectMaterialDetail.getStatus()) {
            case 0:
                tv_status.setText("已下单");
                break;
            case 1:
                tv_status.setText("已量尺");
                break;
            case 2:
                tv_status.setText("制作中");
                break;
            case 3:
                tv_status.setText("已完成");
                break;
            case 4:
                tv_status.setText("已交付");
                ll_apply.setVisibility(View.VISIBLE);
                break;
            case 5:
                tv_status.setText("已收货");
                ll_apply.setVisibility(View.GONE);
                break;
        }
        et_desc.setText(projectMaterialDetail.getCustom());
        // The image field is one string split into a list of paths by StringUtils.splitString,
        // which then replaces all cells of the grid.
        adapter_photo.replaceData(StringUtils.splitString(projectMaterialDetail.getImage()));


    }
}
