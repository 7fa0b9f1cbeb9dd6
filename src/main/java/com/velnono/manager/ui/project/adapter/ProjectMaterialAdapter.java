/*
 * Lists material declarations in item_project_material rows, with a title of the declarer's name
 * and type, the creation time and the quantity. Tapping a row opens ProjectMaterialDetailActivity
 * for that record.
 */
package com.velnono.manager.ui.project.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnono.manager.R;
import com.velnono.manager.ui.project.ProjectMaterialDetailActivity;
import com.velnono.manager.ui.project.model.ProjectMaterialItem;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class ProjectMaterialAdapter extends BaseQuickAdapter<ProjectMaterialItem, BaseViewHolder> {

    public ProjectMaterialAdapter(@Nullable List<ProjectMaterialItem> data) {
        super(R.layout.item_project_material, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectMaterialItem item) {
        if (item != null) {
            if (!TextUtils.isEmpty(item.getUserName())) {
                // The title is a fixed label, then the user name, then the user type in
                // parentheses.
                helper.setText(R.id.tv_title, "申报人:" + item.getUserName()
                        + "(" + item.getUserType() + ")");
            }
            if (!TextUtils.isEmpty(item.getCreateTime())) {
                helper.setText(R.id.tv_time, item.getCreateTime());
            }
            helper.setText(R.id.tv_num, "数量:" + item.getNumber());
        }

        // The listener is replaced on every bind and captures the item bound at that moment. So a
        // recycled row view opens the record it currently shows, passed by id under the key
        // "data_id".
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ProjectMaterialDetailActivity.class);
                intent.putExtra("data_id", item.getId());
                mContext.startActivity(intent);
            }
        });
    }


}
