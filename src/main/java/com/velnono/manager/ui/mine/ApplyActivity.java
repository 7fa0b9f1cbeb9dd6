/*
 * Shows the state of the user's company and designer applications and routes each to the screen
 * that fits its current status. Each time the screen resumes, getData fetches both statuses,
 * stores them along with the response, and initUI restyles the two buttons from them. viewClick
 * later reads the same stored statuses and response to pick the next activity and the extras it
 * passes, so a click acts on whatever the last successful response said.
 */
package com.velnono.manager.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.BaseActivity;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.project.model.ApplyStatus;

public class ApplyActivity extends BaseActivity {

    @BindView(R.id.tv_designer_apply)
    TextView tv_designer_apply;
    @BindView(R.id.tv_company_apply)
    TextView tv_company_apply;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Reused for every launch in viewClick; it holds only the most recently built Intent.
     */
    Intent intent;
    /**
     * Last non-null response; viewClick reads the failure causes from it.
     */
    ApplyStatus info;
    /**
     * Until a response arrives, this and status_designer keep Java's default of 0, so initUI has
     * not run yet and clicks take the 0 branch.
     */
    int status_company;
    int status_designer;

    @Override
    protected void init() {
        tv_title.setText("入驻申请");
    }

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_apply;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in init refreshes the statuses whenever the user comes back
        // from one of the form or status screens, for example after submitting a form.
        getData();
    }

    private void getData() {
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.user_apply_status(), new MyObserver<ApplyStatus>(this) {
            @Override
            protected void onSuccess(ApplyStatus data) {
                // A null body changes nothing and leaves the previous statuses and buttons in
                // place.
                if (data != null) {
                    info = data;
                    status_company = data.getCompanyStatus();
                    status_designer = data.getDesignerStatus();

                    initUI();
                }
            }

            @Override
            protected void onError(String error) {
                // On failure the stored statuses are kept and only the error text is shown.
                ToastUtils.showSafeToast(error);
            }
        });
    }

    // Status: -1 not applied, 0 under review, 1 rejected, 2 approved
    private void initUI() {
        // Values outside the four known codes match no case and leave the button as the layout or
        // a prior call set it. Only code 2 switches to the gray background; the other three codes
        // keep blue here and orange below, and differ only in text.
        switch (status_company) {
            case -1:
                tv_company_apply.setText("去入驻");
                tv_company_apply.setBackgroundResource(R.drawable.corner_5dp_blue);
                break;
            case 0:
                tv_company_apply.setText("审核中");
                tv_company_apply.setBackgroundResource(R.drawable.corner_5dp_blue);
                break;
            case 1:
                tv_company_apply.setText("失败");
                tv_company_apply.setBackgroundResource(R.drawable.corner_5dp_blue);
                break;
            case 2:
                tv_company_apply.setText("已入驻");
                tv_company_apply.setBackgroundResource(R.drawable.corner_5dp_gray);
                break;
        }

        switch (status_designer) {
            case -1:
                tv_designer_apply.setText("去入驻");
                tv_designer_apply.setBackgroundResource(R.drawable.corner_5dp_orange);
                break;
            case 0:
                tv_designer_apply.setText("审核中");
                tv_designer_apply.setBackgroundResource(R.drawable.corner_5dp_orange);
                break;
            case 1:
                tv_designer_apply.setText("失败");
                tv_designer_apply.setBackgroundResource(R.drawable.corner_5dp_orange);
                break;
            case 2:
                tv_designer_apply.setText("已入驻");
                tv_designer_apply.setBackgroundResource(R.drawable.corner_5dp_gray);
                break;
        }

    }

    @OnClick({R.id.iv_back, R.id.ll_company, R.id.ll_designer})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_company:
                // Status -1 opens the empty company form, 0 and 1 open the shared status page, and
                // 2 opens the company info page.
                switch (status_company) {
                    case -1:
                        intent = new Intent(this, CompanyApplyActivity.class);
                        intent.putExtra("data_type", status_company);
                        startActivity(intent);
                        break;
                    case 0:
                    case 1:
                        intent = new Intent(this, ApplyStatusActivity.class);
                        intent.putExtra("data_type", status_company);
                        // info stays null until a non-null response arrives, so the cause is
                        // attached only after one; ApplyStatusActivity shows it only for status 1.
                        if (info != null) {
                            intent.putExtra("data_reson", info.getCompanyFailCause());
                        }
                        // ApplyStatusActivity shows this title and compares it with the designer
                        // title; any title other than that one, this one included, sends its retry
                        // button to the company form.
                        intent.putExtra("data_title", "装饰公司入驻");
                        startActivity(intent);
                        break;
                    case 2:
                        startActivity(new Intent(this, CompanyApplyInfoActivity.class));
                        break;
                }
                break;
            case R.id.ll_designer:
                // Mirrors the company branch, using the designer form, the designer failure cause
                // and the designer info page.
                switch (status_designer) {
                    case -1:
                        intent = new Intent(this, DesignerApplyActivity.class);
                        intent.putExtra("data_type", status_designer);
                        startActivity(intent);
                        break;
                    case 0:
                    case 1:
                        intent = new Intent(this, ApplyStatusActivity.class);
                        intent.putExtra("data_type", status_designer);
                        if (info != null) {
                            intent.putExtra("data_reson", info.getDesignerFailCause());
                        }
                        intent.putExtra("data_title", "设计师入驻");
                        startActivity(intent);
                        break;
                    case 2:
                        startActivity(new Intent(this, DesignerApplyInfoActivity.class));
                        break;
                }
                break;
        }
    }
}
