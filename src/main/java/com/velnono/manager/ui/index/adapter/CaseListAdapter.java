/*
 * Shows each case as its first picture and its name, and a tap opens CaseInfoActivity for that
 * case. The image field is split by StringUtils.splitString and only the first entry is loaded;
 * when it is empty a placeholder drawable is used instead.
 */
package com.velnono.manager.ui.index.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnono.manager.R;
import com.velnono.manager.ui.base.utils.GlideUtils;
import com.velnono.manager.ui.base.utils.StringUtils;
import com.velnono.manager.ui.index.CaseInfoActivity;
import com.velnono.manager.ui.index.model.CaseItem;

import io.reactivex.annotations.Nullable;

import java.util.List;

/**
 * 装修案例列表。点击打开案例详情。
 */
public class CaseListAdapter extends BaseQuickAdapter<CaseItem, BaseViewHolder> {

    public CaseListAdapter(@Nullable List<CaseItem> data) {
        super(R.layout.item_case_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CaseItem item) {
        List<String> images = StringUtils.splitString(item.getImage());
        if (images.isEmpty()) {
            // Setting the placeholder also clears a picture left over from another item on a
            // recycled row.
            helper.setImageResource(R.id.iv_cover, R.drawable.ic_place_holder);
        } else {
            GlideUtils.load(images.get(0), (ImageView) helper.getView(R.id.iv_cover));
        }
        helper.setText(R.id.tv_name, item.getName());

        // The listener is set again on every bind, replacing the one left on a recycled row, so
        // the captured item is always the item now shown.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CaseInfoActivity.class);
                intent.putExtra("data_id", item.getId());
                // data_type is always 0 here, whereas IndexFragment passes the item's own type.
                intent.putExtra("data_type", 0);
                mContext.startActivity(intent);
            }
        });
    }
}
