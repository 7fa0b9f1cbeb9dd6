/*
 * Grid of upload tiles: an empty or null entry draws the add placeholder, and any other URL loads
 * through Glide with a delete badge controlled by show_edit.
 */
package com.velnono.manager.ui.base.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnono.manager.R;
import com.velnono.manager.ui.base.utils.GlideUtils;
import com.velnono.manager.ui.base.view.SquareWidthImageView;

import io.reactivex.annotations.Nullable;

import java.util.List;

/**
 * 上传图片宫格。空字符串是"添加"格；编辑状态下图片显示删除角标。
 * iv_img / iv_del 的点击由 UploadMultyImagesView 处理。
 */
public class UploadsImagesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts true, so badges show until setShow_edit(false) is called.
     */
    boolean show_edit = true;

    public UploadsImagesAdapter(@Nullable List<String> data) {
        super(R.layout.item_upload_images, data);
    }

    public void setShow_edit(boolean show_edit) {
        this.show_edit = show_edit;
        // A full rebind, so every tile's badge follows the new flag.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String url) {
        if (TextUtils.isEmpty(url)) {
            helper.setImageResource(R.id.iv_img, R.drawable.ic_add_image);
            // The add tile never has a badge, whatever show_edit is.
            helper.setGone(R.id.iv_del, false);
        } else {
            // 带磁盘缓存：提交时 http 图片从 Glide 缓存取文件重新上传（GlideUtils.getCacheFile）
            GlideUtils.load(url, (SquareWidthImageView) helper.getView(R.id.iv_img));
            helper.setGone(R.id.iv_del, show_edit);
        }
        // Registered on every tile, the add tile included, so the handler must check the item to
        // tell adding from viewing.
        helper.addOnClickListener(R.id.iv_img, R.id.iv_del);
    }
}
