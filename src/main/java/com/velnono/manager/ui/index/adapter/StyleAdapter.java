/*
 * Keeps the selection as a list of style names, not positions. convert colours each row by whether
 * its name is in that list, and a tap toggles the name and redraws only that row. setStyles
 * replaces the whole selection and getLabels returns it as text.
 */
package com.velnono.manager.ui.index.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnono.manager.R;
import com.velnono.manager.ui.index.model.StyleItem;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 风格多选标签：点击切换选中。选中项按名称保存，所以 replaceData 之后仍保留。
 */
public class StyleAdapter extends BaseQuickAdapter<StyleItem, BaseViewHolder> {

    /**
     * Names are stored in the order they were chosen, and getLabels joins them in that order.
     */
    List<String> selected = new ArrayList<>();

    public StyleAdapter(@Nullable List<StyleItem> data) {
        super(R.layout.item_style, data);
    }

    /**
     * addAll throws on a null list; the selection is cleared before the copy.
     */
    public void setStyles(List<String> styles) {
        selected.clear();
        selected.addAll(styles);
        notifyDataSetChanged();
    }

    /**
     * 选中的风格名称，逗号分隔
     */
    public String getLabels() {
        // Example: with "A" and then "B" selected, the result is "A,B"; with nothing selected it
        // is "".
        StringBuilder sb = new StringBuilder();
        for (String s : selected) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(s);
        }
        return sb.toString();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final StyleItem item) {
        boolean isSelected = selected.contains(item.getStyles());
        helper.setText(R.id.tv_name, item.getStyles());
        helper.setBackgroundRes(R.id.tv_name, isSelected ? R.drawable.corner_5dp_blue : R.drawable.label_bg);
        helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(isSelected ? R.color.white : R.color.text_color));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove returns false when the name is absent, so one tap either deselects or
                // adds the name.
                if (!selected.remove(item.getStyles())) {
                    selected.add(item.getStyles());
                }
                // The position is read when the tap happens, so the redrawn row is the one that
                // was tapped.
                notifyItemChanged(helper.getLayoutPosition());
            }
        });
    }
}
