/*
 * Lists incoming friend requests with nickname, phone, avatar and an agree button. The button
 * reads 同意 (agree) and stays enabled until the request is audited; then it reads 已同意 (agreed) and
 * is disabled. A tap posts friend_apply_agree for the request id. On success the item's audit flag
 * flips and the row is redrawn; on failure the returned message is toasted.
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
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.mine.model.RequestUserItem;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class RequestUserAdapter extends BaseQuickAdapter<RequestUserItem, BaseViewHolder> {
    public RequestUserAdapter(@Nullable List<RequestUserItem> data) {
        super(R.layout.item_request_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RequestUserItem item) {

        if (item != null) {
            // The nickname fills both the name and remark views, and with no nickname both are
            // cleared.
            if (!TextUtils.isEmpty(item.getNickName())) {
                helper.setText(R.id.tv_name, item.getNickName());
                helper.setText(R.id.tv_remark, item.getNickName());
            } else {
                helper.setText(R.id.tv_name, "");
                helper.setText(R.id.tv_remark, "");
            }

            if (!TextUtils.isEmpty(item.getPhone()))
                helper.setText(R.id.tv_phone, item.getPhone());
            else
                helper.setText(R.id.tv_phone, "");

            if (!TextUtils.isEmpty(item.getHeadPhoto()))
                GlideUtils.load(item.getHeadPhoto(), (ImageView) helper.getView(R.id.iv_cover));
            else
                helper.setImageResource(R.id.iv_cover, R.drawable.default_head);


            // Both the enabled state and the label come from IsAudit, so they agree after every
            // bind.
            helper.getView(R.id.tv_status).setEnabled(!item.IsAudit());
            helper.setText(R.id.tv_status, item.IsAudit() ? "已同意" : "同意");

            // Set on every bind, so the listener always holds the currently bound item.
            helper.setOnClickListener(R.id.tv_status, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.friend_apply_agree(item.getId()), new MyObserver<Object>(mContext) {
                        @Override
                        protected void onSuccess(Object data) {
                            // The flag is toggled, not set, so false becomes true and the rebind
                            // disables the button.
                            item.setIsAudit(!item.IsAudit());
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
