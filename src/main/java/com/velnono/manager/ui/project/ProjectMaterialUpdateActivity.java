/*
 * Loads the material detail for the id in the "data_id" extra and lists its materials, then on
 * apply posts them to EventBus subscribers as an EventUpdateMaterial and closes. init creates an
 * empty adapter and attaches it before the request starts, and a successful response replaces the
 * adapter's contents. Because the posted list is whatever the adapter holds at click time,
 * applying before the response arrives sends the empty initial list.
 */
package com.velnono.manager.ui.project;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.BaseActivity;
import com.velnono.manager.ui.base.divider.DividerBottomLineDecortion;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.project.adapter.ProjectMaterialGoodAdapter;
import com.velnono.manager.ui.project.model.EventUpdateMaterial;
import com.velnono.manager.ui.project.model.ProjectMaterialDetail;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ProjectMaterialUpdateActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_good)
    RecyclerView rv_good;


    ProjectMaterialGoodAdapter adapter;
    int id;


    @Override
    protected int getContentResourseId() {
        return R.layout.activity_update_material;
    }

    @Override
    protected void init() {
        tv_title.setText("料品申报单");
        // Defaults to 0 when the extra is missing, and 0 is then sent as the detail id.
        id = getIntent().getIntExtra("data_id",0);
        // Starts empty so the list and the apply button work before the detail arrives.
        adapter = new ProjectMaterialGoodAdapter(new ArrayList<>());
        rv_good.setAdapter(adapter);
        rv_good.setLayoutManager(new LinearLayoutManager(this));
        rv_good.addItemDecoration(new DividerBottomLineDecortion(1.0F));
        getData();
    }


    @OnClick({R.id.iv_back,R.id.ll_apply})
    public void viewClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_apply:
                // Posts the adapter's current data list, then closes the screen; subscribers
                // receive it through the default EventBus instance.
                EventBus.getDefault().post(new EventUpdateMaterial(adapter.getData()));
                finish();
                break;
        }
    }


    public void getData() {
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.project_material_detail(id), new MyObserver<ProjectMaterialDetail>(this) {
            @Override
            protected void onSuccess(ProjectMaterialDetail data) {
                // A null detail leaves the list as it was; otherwise replaceData swaps in the
                // detail's materials.
                if (data != null){
                    adapter.replaceData(data.getMaterials());
                }
            }

            @Override
            protected void onError(String err) {
                ToastUtils.showSafeToast(err);
            }
        });
    }
}
