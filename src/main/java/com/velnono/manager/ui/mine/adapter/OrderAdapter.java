/*
 * Lists orders in the item_score layout shared with ScoreAdapter, showing the real price as a
 * deduction, the pay time and the order name.
 */
package com.velnono.manager.ui.mine.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnono.manager.R;
import com.velnono.manager.ui.mine.model.OrderItem;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderItem, BaseViewHolder> {

    public OrderAdapter( @Nullable List<OrderItem> data) {
        super(R.layout.item_score,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderItem item) {
        if (item != null) {

            // A minus sign is always prefixed, so a real price of 30 shows as -30. This field is
            // written even when the others are empty.
            helper.setText(R.id.tv_score, "-" + item.getRealPrice());

            // An empty pay time or name leaves its view unchanged rather than clearing it.
            if (!TextUtils.isEmpty(item.getPayTime()))
                helper.setText(R.id.tv_time, item.getPayTime());

            if (!TextUtils.isEmpty(item.getName()))
                helper.setText(R.id.tv_way, item.getName());

        }
    }
}
