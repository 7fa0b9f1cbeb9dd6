/*
 * Lists plan entries with their content as title and their creation time. Tapping a row opens
 * ProjectPlanDetailActivity with that plan's id.
 */
package com.velnono.manager.ui.project.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnono.manager.R;
import com.velnono.manager.ui.project.ProjectPlanDetailActivity;
import com.velnono.manager.ui.project.model.ProjectPlanItem;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class ProjectPlanAdapter extends BaseQuickAdapter<ProjectPlanItem, BaseViewHolder> {
    public ProjectPlanAdapter(@Nullable List<ProjectPlanItem> data) {
        super(R.layout.item_project_plan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectPlanItem item) {
        if (item != null) {
            if (!TextUtils.isEmpty(item.getContent())) {
                helper.setText(R.id.tv_title, item.getContent());
            }
            if (!TextUtils.isEmpty(item.getCreateTime())) {
                helper.setText(R.id.tv_time, item.getCreateTime());
            }
        }

        // Set on every bind so the captured item matches the row currently shown; the id is passed
        // under "data_id".
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ProjectPlanDetailActivity.class);
                intent.putExtra("data_id", item.getId());
                mContext.startActivity(intent);
            }
        });

    }
}
