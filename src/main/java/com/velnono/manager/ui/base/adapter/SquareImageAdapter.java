/*
 * Shows URLs as square tiles; when can_view is set, each tile opens PhotoViewActivity with the
 * whole list and its own index as the start page.
 */
package com.velnono.manager.ui.base.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnono.manager.R;
import com.velnono.manager.ui.base.PhotoViewActivity;
import com.velnono.manager.ui.base.utils.GlideUtils;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 正方形图片宫格。can_view 为 true 时点击图片进入大图浏览，从点中的那张开始。
 */
public class SquareImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Fixed at construction, so recycled rows never carry a stale listener that would need
     * clearing.
     */
    boolean can_view;

    public SquareImageAdapter(@Nullable List<String> data, boolean can_view) {
        super(R.layout.item_square_image, data);
        this.can_view = can_view;
    }

    @Override
    protected void convert(final BaseViewHolder helper, String url) {
        GlideUtils.load(url, (ImageView) helper.getView(R.id.iv_img));
        if (can_view) {
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                    // A fresh ArrayList copy, because the extra needs that type; the viewer pages
                    // the list as it is at tap time.
                    intent.putStringArrayListExtra("data_content", new ArrayList<>(getData()));
                    // Read at tap time: tapping the third tile sends 2, and the viewer opens at
                    // index 2.
                    intent.putExtra("data_num", helper.getLayoutPosition());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
