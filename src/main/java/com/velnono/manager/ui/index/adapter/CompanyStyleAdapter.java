/*
 * Shows each label string as it is in the item's tv_name view; rows have no click handling.
 */
package com.velnono.manager.ui.index.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnono.manager.R;

import io.reactivex.annotations.Nullable;

import java.util.List;

/**
 * 公司标签
 */
public class CompanyStyleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CompanyStyleAdapter(@Nullable List<String> data) {
        super(R.layout.item_company_style, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String label) {
        // A null label is passed on to setText unchanged.
        helper.setText(R.id.tv_name, label);
    }
}
