/*
 * Binds friend entries with nickname, remark, phone and avatar, plus a status area. The chose flag
 * drives the area's visibility, and the edit flag picks its label: 编辑 (edit) or 删除 (delete). Taps
 * on the area are registered as child clicks, so the hosting screen handles them through the
 * adapter's child-click listener.
 */
package com.velnono.manager.ui.mine.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnono.manager.R;
import com.velnono.manager.ui.base.utils.GlideUtils;
import com.velnono.manager.ui.mine.model.FriendMineItem;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class FriendMineAdapter  extends BaseQuickAdapter<FriendMineItem, BaseViewHolder> {

    /**
     * Read in convert. setChose does not refresh rows, so set it before binding or notify
     * afterwards.
     */
    boolean chose;
    boolean edit;


    public FriendMineAdapter(@Nullable List<FriendMineItem> data) {
        super(R.layout.item_request_user, data);
    }

    public boolean isChose() {
        return chose;
    }

    public void setChose(boolean chose) {
        this.chose = chose;
    }

    public boolean Is_edit() {
        return edit;
    }

    public void setIs_edit(boolean edit) {
        this.edit = edit;
        // Rebinds every row so each status label switches at once.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendMineItem item) {
        if (item != null) {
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


            // The visibility flag passed to setGone is the inverse of chose.
            helper.setGone(R.id.ll_status, !isChose());
            // The label view is disabled on every bind; only ll_status is registered for clicks
            // below.
            helper.getView(R.id.tv_status).setEnabled(false);
            helper.setText(R.id.tv_status, edit ? "编辑" : "删除");

            helper.addOnClickListener(R.id.ll_status);
        }
    }
}
