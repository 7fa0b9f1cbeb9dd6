/*
 * Binds a list of ProjectMemberItem names into a popup-style list and highlights one row.
 * show_type chooses whether the highlight follows index_parend or index_child, so a single adapter
 * can serve either level of a two-level pick. The matching row gets the accent colour and true for
 * iv_status; every other row gets the default colour and false.
 */
package com.velnono.manager.ui.project.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnono.manager.R;
import com.velnono.manager.ui.project.model.ProjectMemberItem;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class PopAdapter extends BaseQuickAdapter<ProjectMemberItem, BaseViewHolder> {
    /**
     * Both indexes start at -1, which matches no bound row, so nothing is highlighted until one is
     * set.
     */
    int index_parend = -1;
    int index_child = -1;
    boolean show_type = true;

    public PopAdapter(@Nullable List<ProjectMemberItem> data) {
        super(R.layout.item_pop, data);
    }

    public int getIndex_parend() {
        return index_parend;
    }

    public void setIndex_parend(int index_parend) {
        this.index_parend = index_parend;
    }

    public int getIndex_child() {
        return index_child;
    }

    /**
     * The index setters do not redraw, so the caller must refresh the adapter for the highlight to
     * move. setShow_type is the only setter that notifies.
     */
    public void setIndex_child(int index_child) {
        this.index_child = index_child;
    }

    public boolean isShow_type() {
        return show_type;
    }

    public void setShow_type(boolean show_type) {
        this.show_type = show_type;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectMemberItem item) {
        if (item == null) {
            return;
        }

        // The chosen index is compared with the holder's layout position. For example, with
        // show_type false and index_child 2, only the third row gets #07AEFF; the others get
        // #333333.
        if (show_type) {
            if (index_parend == helper.getLayoutPosition()) {
                helper.setGone(R.id.iv_status, true);
                helper.setTextColor(R.id.tv_name, Color.parseColor("#07AEFF"));
            } else {
                helper.setGone(R.id.iv_status, false);
                helper.setTextColor(R.id.tv_name, Color.parseColor("#333333"));
            }
        } else {
            if (index_child == helper.getLayoutPosition()) {
                helper.setGone(R.id.iv_status, true);
                helper.setTextColor(R.id.tv_name, Color.parseColor("#07AEFF"));
            } else {
                helper.setGone(R.id.iv_status, false);
                helper.setTextColor(R.id.tv_name, Color.parseColor("#333333"));
            }
        }

        // The empty text is set explicitly so a recycled row does not keep the previous item's
        // name.
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_name, item.getName());
        } else {
            helper.setText(R.id.tv_name, "");
        }
    }
}
