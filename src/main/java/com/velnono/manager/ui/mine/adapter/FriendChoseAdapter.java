/*
 * Binds friend entries into a selectable list. Tapping a row flips that entry's select flag and
 * redraws the row, and getChoseList later gathers every flagged entry. The project_member flag
 * decides which FriendMineItem fields fill the row. convert reads it on every bind, and the setter
 * triggers no refresh, so set it before the list is bound.
 */
package com.velnono.manager.ui.mine.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnono.manager.R;
import com.velnono.manager.ui.base.utils.GlideUtils;
import com.velnono.manager.ui.mine.model.FriendMineItem;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class FriendChoseAdapter  extends BaseQuickAdapter<FriendMineItem, BaseViewHolder> {

    boolean project_member;


    public boolean isProject_member() {
        return project_member;
    }

    public void setProject_member(boolean project_member) {
        this.project_member = project_member;
    }

    public FriendChoseAdapter(@Nullable List<FriendMineItem> data) {
        super(R.layout.item_friend_chose, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendMineItem item) {
        if (item != null) {
            // Project members are shown from name, userPhone and headImg; other friends from
            // nickName, remark, phone and headPhoto. tv_remark is not written in this branch.
            if (project_member) {
                // Empty values are written as "", so a reused view shows no text from an earlier
                // item.
                if (!TextUtils.isEmpty(item.getName()))
                    helper.setText(R.id.tv_name, item.getName());
                else
                    helper.setText(R.id.tv_name, "");
                if (!TextUtils.isEmpty(item.getUserPhone()))
                    helper.setText(R.id.tv_phone, item.getUserPhone());
                else
                    helper.setText(R.id.tv_phone, "");

                // With no image URL the default head drawable is set, replacing any image the view
                // still holds.
                if (!TextUtils.isEmpty(item.getHeadImg()))
                    GlideUtils.load(item.getHeadImg(), (ImageView) helper.getView(R.id.iv_cover));
                else
                    helper.setImageResource(R.id.iv_cover, R.drawable.default_head);
            } else {
                if (!TextUtils.isEmpty(item.getNickName()))
                    helper.setText(R.id.tv_name, item.getNickName());
                else
                    helper.setText(R.id.tv_name, "");
                if (!TextUtils.isEmpty(item.getRemark()))
                    helper.setText(R.id.tv_remark, item.getRemark());
                else
                    helper.setText(R.id.tv_remark, "");
                if (!TextUtils.isEmpty(item.getPhone()))
                    helper.setText(R.id.tv_phone, item.getPhone());
                else
                    helper.setText(R.id.tv_phone, "");

                if (!TextUtils.isEmpty(item.getHeadPhoto()))
                    GlideUtils.load(item.getHeadPhoto(), (ImageView) helper.getView(R.id.iv_cover));
                else
                    helper.setImageResource(R.id.iv_cover, R.drawable.default_head);
            }


            // Selected rows get a light grey background and the rest white, so one tap turns a
            // white row #F7F7F7.
            if (item.isSelect())
                helper.setBackgroundColor(R.id.ll_parent, Color.parseColor("#F7F7F7"));
            else
                helper.setBackgroundColor(R.id.ll_parent, Color.parseColor("#ffffff"));

            // The select flag is passed straight to setGone, so the status icon's visibility
            // follows selection.
            helper.setGone(R.id.iv_status, item.isSelect());

        }

        // The listener toggles the bound data object itself. notifyItemChanged then reruns
        // convert, which repaints the background and icon from the new flag. The position is read
        // at tap time.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.setSelect(!item.isSelect());
                notifyItemChanged(helper.getLayoutPosition());
            }
        });
    }

    /**
     * Returns a new list of the selected items in adapter order, or an empty list when none are
     * selected. Selection is stored on the items, so it survives rebinds.
     */
    public List<FriendMineItem> getChoseList() {
        List<FriendMineItem> list = new ArrayList<>();
        for (FriendMineItem item : getData()) {
            if (item.isSelect())
                list.add(item);
        }
        return list;
    }
}
