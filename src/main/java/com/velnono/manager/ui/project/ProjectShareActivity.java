/*
 * Shows a project's two publication switches, public plan and public share, and lets the user flip
 * each one on the server. init reads the project id from the "data_id" extra. getData then fetches
 * the project detail and fills is_plan, is_share and has_code, and initUI copies the two flags
 * into the check boxes. Tapping a row sends a toggle request, and the matching flag is inverted
 * locally only when that request succeeds. The share row shows a toast instead of toggling until
 * the detail reply has carried a non-empty company code.
 */
package com.velnono.manager.ui.project;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.BaseActivity;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.project.model.ProjectItem;

public class ProjectShareActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.cb_plan)
    CheckBox cb_plan;
    @BindView(R.id.cb_share)
    CheckBox cb_share;

    /**
     * Project id taken from the intent, 0 when the extra is absent; it is sent as is with the
     * detail and toggle requests and passed on to both plan screens.
     */
    int id;
    boolean is_share;//是否公开分享
    boolean is_plan;//是否公开策划
    /**
     * Stays false until getData succeeds with a non-empty company code, and nothing here sets it
     * back to false.
     */
    boolean has_code;//是否有填充公司编码

    Intent intent;

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_project_share;
    }

    @Override
    protected void init() {
        id = getIntent().getIntExtra("data_id", 0);
        tv_title.setText("项目推广");
        getData();
    }

    @OnClick({R.id.iv_back, R.id.tv_create_plan, R.id.ll_plan, R.id.ll_share, R.id.tv_right})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_create_plan:
                intent = new Intent(this, ProjectPlanAddActivity.class);
                intent.putExtra("data_id", id);
                startActivity(intent);
                break;
            case R.id.tv_right:
                intent = new Intent(this, ProjectPlanListActivity.class);
                intent.putExtra("data_id", id);
                startActivity(intent);
                break;
            case R.id.ll_plan:
                setPlan();
                break;
            case R.id.ll_share:
                // Until the detail reply arrives has_code is still false, so an early tap only
                // shows the toast.
                if (has_code) {
                    setShare();
                } else {
                    ToastUtils.showSafeToast("还未填写公司编码，请先去完善");
                }
                break;
        }
    }

    private void getData() {
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.project_detail(id), new MyObserver<ProjectItem>(this) {
            @Override
            protected void onSuccess(ProjectItem data) {
                is_plan = data.isPlan();
                is_share = data.isSpread();
                if (!TextUtils.isEmpty(data.getCompanyCode())) {
                    has_code = true;
                }
                initUI();
            }

            @Override
            protected void onError(String msg) {
                ToastUtils.showSafeToast(msg);
            }
        });
    }

    private void setShare() {
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.project_set_share(id), new MyObserver<Object>(this) {
            @Override
            protected void onSuccess(Object e) {
                // The reply body is not read; the flag is inverted locally so the box mirrors the
                // toggle just sent, e.g. false becomes true.
                is_share = !is_share;
                initUI();
            }

            @Override
            protected void onError(String msg) {
                ToastUtils.showSafeToast(msg);
            }
        });
    }

    private void setPlan() {
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.project_set_plan(id), new MyObserver<Object>(this) {
            @Override
            protected void onSuccess(Object e) {
                is_plan = !is_plan;
                initUI();
            }

            @Override
            protected void onError(String msg) {
                ToastUtils.showSafeToast(msg);
            }
        });
    }

    /**
     * Called only from the success callbacks, so the boxes keep their layout defaults until the
     * detail reply arrives.
     */
    private void initUI() {
        cb_plan.setChecked(is_plan);
        cb_share.setChecked(is_share);
    }
}
