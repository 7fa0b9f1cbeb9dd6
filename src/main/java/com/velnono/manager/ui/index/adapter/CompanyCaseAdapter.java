/*
 * Shows each case of a company as its first picture and its name. The image field is split by
 * StringUtils.splitString and only the first entry is loaded. Rows have no click handling.
 */
package com.velnono.manager.ui.index.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnono.manager.R;
import com.velnono.manager.ui.base.utils.GlideUtils;
import com.velnono.manager.ui.base.utils.StringUtils;
import com.velnono.manager.ui.index.model.CaseByCompanyId;

import io.reactivex.annotations.Nullable;

import java.util.List;

/**
 * 公司详情里的案例列表：首张图 + 案例名称。
 */
public class CompanyCaseAdapter extends BaseQuickAdapter<CaseByCompanyId, BaseViewHolder> {

    public CompanyCaseAdapter(@Nullable List<CaseByCompanyId> data) {
        super(R.layout.item_company_case, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseByCompanyId item) {
        List<String> images = StringUtils.splitString(item.getImage());
        if (images.isEmpty()) {
            // The placeholder is set explicitly so that a recycled row does not keep the last
            // item's picture.
            helper.setImageResource(R.id.iv_cover, R.drawable.ic_place_holder);
        } else {
            GlideUtils.load(images.get(0), (ImageView) helper.getView(R.id.iv_cover));
        }
        helper.setText(R.id.tv_name, item.getName());
    }
}
