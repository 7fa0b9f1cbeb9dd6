/*
 * Shows each company's logo, name and rating, and a tap opens CompanyInfoActivity with the company
 * id as data_id. The image field is loaded as one address, not split like the case images.
 */
package com.velnono.manager.ui.index.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnono.manager.R;
import com.velnono.manager.ui.base.utils.GlideUtils;
import com.velnono.manager.ui.index.CompanyInfoActivity;
import com.velnono.manager.ui.index.model.CompanyItem;

import io.reactivex.annotations.Nullable;

import java.util.List;

/**
 * 装修公司列表。点击打开公司详情。
 */
public class CompanyAdapter extends BaseQuickAdapter<CompanyItem, BaseViewHolder> {

    public CompanyAdapter(@Nullable List<CompanyItem> data) {
        super(R.layout.item_company, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CompanyItem item) {
        // TextUtils.isEmpty is true for both null and "", so either case shows the placeholder.
        if (TextUtils.isEmpty(item.getImage())) {
            helper.setImageResource(R.id.iv_cover, R.drawable.ic_place_holder);
        } else {
            GlideUtils.load(item.getImage(), (ImageView) helper.getView(R.id.iv_cover));
        }
        helper.setText(R.id.tv_name, item.getConpanyName());
        // The rate is added to the text as Java prints it: an int 98 gives "98%", while a double
        // 98 gives "98.0%".
        helper.setText(R.id.tv_rate, "好评率 " + item.getFavorableRate() + "%");

        // The listener is set again on every bind, so a recycled row opens the company it shows
        // now.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CompanyInfoActivity.class);
                intent.putExtra("data_id", item.getId());
                mContext.startActivity(intent);
            }
        });
    }
}
