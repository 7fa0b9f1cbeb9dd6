/*
 * Binds message items into item_message rows showing creation time, title and content as plain
 * text, with no click handling of its own.
 */
package com.velnono.manager.ui.mine.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnono.manager.R;
import com.velnono.manager.ui.mine.model.MessageItem;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class MessageAdapter  extends BaseQuickAdapter<MessageItem, BaseViewHolder> {


    public MessageAdapter(@Nullable List<MessageItem> data) {
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageItem item) {
        // A null item leaves the row's views as they were.
        if (item != null) {
            // Empty fields are cleared, so a recycled row keeps nothing of another message.
            if (!TextUtils.isEmpty(item.getCreateTime()))
                helper.setText(R.id.tv_time, item.getCreateTime());
            else
                helper.setText(R.id.tv_time, "");
            if (!TextUtils.isEmpty(item.getTitle()))
                helper.setText(R.id.tv_title, item.getTitle());
            else
                helper.setText(R.id.tv_title, "");
            if (!TextUtils.isEmpty(item.getContent()))
                helper.setText(R.id.tv_content, item.getContent());
            else
                helper.setText(R.id.tv_content, "");
        }
    }
}
