/*
 * Edits the quantity of each material good in place. Each row shows name and unit, and a
 * NumberAddSubView is seeded from the item's number. Every change from that view is written
 * straight back into the same item, so the adapter's data list carries the edited quantities for
 * whoever reads it later.
 */
package com.velnono.manager.ui.project.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnono.manager.R;
import com.velnono.manager.ui.base.view.NumberAddSubView;
import com.velnono.manager.ui.project.model.ProjectMaterialGoodItem;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class ProjectMaterialGoodAdapter extends BaseQuickAdapter<ProjectMaterialGoodItem,BaseViewHolder> {

    public ProjectMaterialGoodAdapter(@Nullable List<ProjectMaterialGoodItem> data) {
        super(R.layout.item_material_good, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectMaterialGoodItem item) {
        if(item!=null){
            if(!TextUtils.isEmpty(item.getName())){
                helper.setText(R.id.tv_name,item.getName());
            }
            if(!TextUtils.isEmpty(item.getUnit())){
                helper.setText(R.id.tv_unit,item.getUnit());
            }

            ((NumberAddSubView) helper.getView(R.id.add_view)).setValue(item.getNumber());

            ((NumberAddSubView) helper.getView(R.id.add_view)).setOnButtonClickListener(new NumberAddSubView.OnButtonClickListener() {
                @Override
                public void onButtonAddClick(double value) {
                    // Add, subtract and direct entry all store the view's reported value, so the
                    // item always holds the last value shown.
                    item.setNumber(value);
                }
                @Override
                public void onButtonSubClick(double value) {
                    item.setNumber(value);
                }

                @Override
                public void onChange(double value) {
                    item.setNumber(value);

                }
            });

        }
    }

    /**
     * Giving each position its own view type means RecyclerView only reuses a holder for the same
     * position. A listener that captured one row's item is then never bound under another row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
