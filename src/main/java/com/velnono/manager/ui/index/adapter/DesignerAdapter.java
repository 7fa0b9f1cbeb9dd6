/*
 * Shows each designer's head photo, nickname, level and style, and a tap opens
 * DesignerInfoActivity with the designer id as data_id. The photo is loaded as one address, and a
 * default head image stands in when it is empty.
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
import com.velnono.manager.ui.index.DesignerInfoActivity;
import com.velnono.manager.ui.index.model.DesignerItem;

import io.reactivex.annotations.Nullable;

import java.util.List;

/**
 * 设计师列表。点击打开设计师详情。
 */
public class DesignerAdapter extends BaseQuickAdapter<DesignerItem, BaseViewHolder> {

    public DesignerAdapter(@Nullable List<DesignerItem> data) {
        super(R.layout.item_designer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DesignerItem item) {
        if (TextUtils.isEmpty(item.getHeadPhoto())) {
            // TextUtils.isEmpty covers null and "", and setting the default image also clears a
            // recycled row.
            helper.setImageResource(R.id.iv_head, R.drawable.default_head);
        } else {
            GlideUtils.load(item.getHeadPhoto(), (ImageView) helper.getView(R.id.iv_head));
        }
        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_level, item.getLevelName());
        // An empty or null style shows a fixed placeholder word after the prefix instead of
        // "null".
        helper.setText(R.id.tv_style, "擅长风格：" + (TextUtils.isEmpty(item.getStyle()) ? "暂无" : item.getStyle()));

        // The listener is set again on every bind, so it always captures the designer the row
        // shows now.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DesignerInfoActivity.class);
                intent.putExtra("data_id", item.getId());
                mContext.startActivity(intent);
            }
        });
    }
}
