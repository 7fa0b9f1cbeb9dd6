/*
 * Lists score records in the item_score layout, showing the points obtained, when they were
 * recorded and how they were earned.
 */
package com.velnono.manager.ui.mine.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnono.manager.R;
import com.velnono.manager.ui.mine.model.ScoreItem;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class ScoreAdapter extends BaseQuickAdapter<ScoreItem, BaseViewHolder> {

    public ScoreAdapter( @Nullable List<ScoreItem> data) {
        super(R.layout.item_score,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreItem item) {
        if (item != null) {

            // Each field is written only when non-empty; an empty one leaves whatever text the
            // view already had.
            if (!TextUtils.isEmpty(item.getGetNumber()))
                helper.setText(R.id.tv_score, item.getGetNumber());

            if (!TextUtils.isEmpty(item.getCreateTime()))
                helper.setText(R.id.tv_time, item.getCreateTime());

            if (!TextUtils.isEmpty(item.getGetWay()))
                helper.setText(R.id.tv_way, item.getGetWay());

        }
    }
}
