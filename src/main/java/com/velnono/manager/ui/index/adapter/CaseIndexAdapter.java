/*
 * Binds each CaseItem to a cover picture and one line of text. The image string is split by
 * StringUtils.splitString and only the first picture is loaded through GlideUtils. The type field
 * is read at bind time, so it should be set before rows are shown; changing it later does not
 * redraw rows that are already visible.
 */
package com.velnono.manager.ui.index.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnono.manager.R;
import com.velnono.manager.ui.base.utils.GlideUtils;
import com.velnono.manager.ui.base.utils.StringUtils;
import com.velnono.manager.ui.index.model.CaseItem;

import io.reactivex.annotations.Nullable;

import java.util.List;

/**
 * 案例瀑布流：首张图 + 文字。type 3(日常施工图文)显示描述，其余显示案例名称。
 */
public class CaseIndexAdapter extends BaseQuickAdapter<CaseItem, BaseViewHolder> {

    /**
     * Starts at 0, so items show their name unless setType(3) is called.
     */
    int type;

    public CaseIndexAdapter(@Nullable List<CaseItem> data) {
        super(R.layout.item_case_index, data);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseItem item) {
        List<String> images = StringUtils.splitString(item.getImage());
        if (images.isEmpty()) {
            // The placeholder is set explicitly so a recycled row does not keep the previous
            // item's picture.
            helper.setImageResource(R.id.iv_cover, R.drawable.ic_place_holder);
        } else {
            GlideUtils.load(images.get(0), (ImageView) helper.getView(R.id.iv_cover));
        }
        String text = type == 3 ? item.getDescription() : item.getName();
        helper.setText(R.id.tv_name, text);
    }
}
