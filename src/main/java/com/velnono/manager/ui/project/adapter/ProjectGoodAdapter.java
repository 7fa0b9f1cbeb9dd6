/*
 * Shows a read-only line for one material good: its name, its unit and its quantity.
 */
package com.velnono.manager.ui.project.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnono.manager.R;
import com.velnono.manager.ui.project.model.ProjectMaterialGoodItem;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class ProjectGoodAdapter extends BaseQuickAdapter<ProjectMaterialGoodItem, BaseViewHolder> {
    public ProjectGoodAdapter(@Nullable List<ProjectMaterialGoodItem> data) {
        super(R.layout.item_project_good, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectMaterialGoodItem item) {
        if (item != null) {
            if (!TextUtils.isEmpty(item.getName())) {
                helper.setText(R.id.tv_good_name, item.getName());
            }
            if (!TextUtils.isEmpty(item.getUnit())) {
                helper.setText(R.id.tv_good_unit, item.getUnit());
            }
            // The quantity is shown after an "x" with no empty check, so it is set on every bind.
            helper.setText(R.id.tv_good_num, "x" + item.getNumber());

        }
    }
}
