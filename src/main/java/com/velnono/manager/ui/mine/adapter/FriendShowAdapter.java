/*
 * Shows users as rows with account, remark, formatted phone and avatar, plus a status button
 * driven by is_add. The values are 0 for not yet added (加好友), 1 for applied (已申请) and 2 for added
 * (已添加). A tap sends friend_add for the item's id through HttpHelper. On success the item is set
 * to 1, a toast confirms (申请成功) and the row is redrawn; on failure only the returned message is
 * toasted.
 */
package com.velnono.manager.ui.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.utils.GlideUtils;
import com.velnono.manager.ui.base.utils.StringUtils;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.mine.model.FriendItem;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class FriendShowAdapter extends BaseQuickAdapter<FriendItem, BaseViewHolder> {
    public FriendShowAdapter(@Nullable List<FriendItem> data) {
        super(R.layout.item_request_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FriendItem item) {
        if (item != null) {

            // The account gets the label prefix 账号:, so an account abc shows as 账号:abc.
            if (!TextUtils.isEmpty(item.getAccount()))
                helper.setText(R.id.tv_name, "账号:"+item.getAccount());
            else
                helper.setText(R.id.tv_name, "");
            if (!TextUtils.isEmpty(item.getRemark()))
                helper.setText(R.id.tv_remark, item.getRemark());
            else
                helper.setText(R.id.tv_remark, "");
            // The phone is shown through StringUtils.formatPhone rather than raw.
            if (!TextUtils.isEmpty(item.getPhone()))
                helper.setText(R.id.tv_phone, StringUtils.formatPhone(item.getPhone()));
            else
                helper.setText(R.id.tv_phone, "");


            if (!TextUtils.isEmpty(item.getHeadImg()))
                GlideUtils.load(item.getHeadImg(), (ImageView) helper.getView(R.id.iv_cover));
            else
                helper.setImageResource(R.id.iv_cover, R.drawable.default_head);


            // Only is_add 0 enables the button; 1 and 2 leave it disabled.
            helper.getView(R.id.tv_status).setEnabled((item.getIs_add() == 0));
            // Any other is_add value matches no case and leaves the label text as it was.
            switch (item.getIs_add()) {
                case 0:
                    helper.setText(R.id.tv_status, "加好友");
                    break;
                case 1:
                    helper.setText(R.id.tv_status, "已申请");
                    break;
                case 2:
                    helper.setText(R.id.tv_status, "已添加");
                    break;
            }

            // Set on every bind, replacing the previous listener, so a tap always acts on the item
            // bound now.
            helper.setOnClickListener(R.id.tv_status, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.friend_add(item.getId()), new MyObserver<Object>(mContext) {
                        @Override
                        protected void onSuccess(Object data) {
                            // The model is updated before notifyItemChanged, so the rebind reads
                            // 1: the button becomes disabled and shows 已申请.
                            item.setIs_add(1);
                            ToastUtils.showSafeToast("申请成功");
                            // The position is read when the response arrives, not when the tap
                            // happened.
                            notifyItemChanged(helper.getLayoutPosition());
                        }

                        @Override
                        protected void onError(String msg) {
                            ToastUtils.showSafeToast(msg);
                        }
                    });
                }
            });


        }
    }
}
