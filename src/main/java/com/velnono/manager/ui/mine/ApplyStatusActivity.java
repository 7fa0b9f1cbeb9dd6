/*
 * Shows the outcome of a pending or rejected application, chosen by the data_type extra, with the
 * title and rejection reason also taken from extras. Its retry button opens the matching
 * application form and closes this screen.
 */
package com.velnono.manager.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.manager.R;
import com.velnono.manager.ui.base.BaseActivity;

public class ApplyStatusActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_status_desc)
    TextView tv_status_desc;
    @BindView(R.id.iv_status)
    ImageView iv_status;
    @BindView(R.id.ll_apply)
    LinearLayout ll_apply;

    int type;

    @Override
    protected void init() {
        // A missing extra reads as 0, the under-review layout; any type other than 0 or 1 leaves
        // the layout's default image and text.
        type = getIntent().getIntExtra("data_type", 0);
        tv_title.setText(getIntent().getStringExtra("data_title"));
        switch (type) {
            case 0:
                iv_status.setImageResource(R.drawable.ic_apply_wait);
                tv_status.setText("入驻审核中");
                // INVISIBLE rather than GONE keeps the retry area's space, so the layout does not
                // shift.
                ll_apply.setVisibility(View.INVISIBLE);
                break;
            case 1:
                iv_status.setImageResource(R.drawable.ic_apply_fail);
                tv_status.setText("入驻审核失败");
                ll_apply.setVisibility(View.VISIBLE);
                // A null reason, as when the caller had no response yet, leaves the description
                // empty.
                tv_status_desc.setText(getIntent().getStringExtra("data_reson"));
                break;
        }
    }

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_apply_designer_status;
    }

    @OnClick({R.id.iv_back, R.id.ll_apply})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_apply:
                // Only an exact match with the designer title goes to the designer form; any other
                // or missing title goes to the company form.
                if ("设计师入驻".equals(getIntent().getStringExtra("data_title"))) {
                    startActivity(new Intent(this, DesignerApplyActivity.class));
                } else {
                    startActivity(new Intent(this, CompanyApplyActivity.class));
                }
                // Finishing means that pressing back on the form returns to the screen that
                // launched this one, which refetches statuses on resume.
                this.finish();
                break;
        }
    }
}
