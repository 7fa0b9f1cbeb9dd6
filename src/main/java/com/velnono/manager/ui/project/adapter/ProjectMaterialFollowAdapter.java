/*
 * Lists material follow-up records with user, work type, other business name and time, plus a
 * toggle for the owner-show flag. role_type is kept on the adapter and decides whether the toggle
 * area appears. Tapping the toggle sends a request by id; only after it succeeds is the local flag
 * flipped and the row rebound. Tapping elsewhere opens the follow detail screen.
 */
package com.velnono.manager.ui.project.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.project.ProjectMaterialFollowDetailActivity;
import com.velnono.manager.ui.project.model.ProjectMaterialFollowItem;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class ProjectMaterialFollowAdapter extends BaseQuickAdapter<ProjectMaterialFollowItem, BaseViewHolder> {

    public ProjectMaterialFollowAdapter(@Nullable List<ProjectMaterialFollowItem> data) {
        super(R.layout.item_project_material_follow, data);
    }

    public int getRole_type() {
        return role_type;
    }

    public void setRole_type(int role_type) {
        this.role_type = role_type;
    }

    /**
     * Read only in convert, and setRole_type does not refresh the list. A new value therefore
     * applies only to rows bound after it is set, so set it before the data is shown or refresh
     * the list afterwards.
     */
    int role_type;

    @Override
    protected void convert(BaseViewHolder helper, ProjectMaterialFollowItem item) {
        if (item != null) {
            if (!TextUtils.isEmpty(item.getUserName())) {
                helper.setText(R.id.tv_name, item.getUserName());
            }
            if (!TextUtils.isEmpty(item.getUserType())) {
                helper.setText(R.id.tv_type, "工种:" + item.getUserType());
            }
            helper.setText(R.id.tv_other, "其它:" + item.getBusinessName());
            if (!TextUtils.isEmpty(item.getCreateTime())) {
                helper.setText(R.id.tv_time, "创建时间:" + item.getCreateTime());
            }

            // The toggle area is shown only when role_type is 1; any other value hides it with
            // GONE.
            helper.setGone(R.id.ll_status, 1 == role_type);

            // The checkbox shows the flag as stored on the item, where 1 means checked and
            // anything else means unchecked.
            helper.setChecked(R.id.ck_status, 1 == item.getOwnerShow());
            helper.getView(R.id.ll_status).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // project_material_show is called with the item's id, and the result object
                    // itself is not read.
                    HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.project_material_show(item.getId()), new MyObserver<Object>(mContext) {
                        @Override
                        protected void onSuccess(Object result) {


                            // The flip is local: 1 becomes 0 and any other value becomes 1. The
                            // rebind at the holder's current position then redraws the checkbox
                            // from the new value.
                            item.setOwnerShow(1 == item.getOwnerShow() ? 0 : 1);
                            notifyItemChanged(helper.getLayoutPosition());

                        }

                        @Override
                        protected void onError(String message) {
                            // On failure the item stays unchanged, so the checkbox keeps its old
                            // state and only a toast reports the message.
                            ToastUtils.showSafeToast(message);
                        }
                    });
                }


            });


        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens ProjectMaterialFollowDetailActivity with the item id under "data_id".
                Intent intent = new Intent(mContext, ProjectMaterialFollowDetailActivity.class);
                intent.putExtra("data_id", item.getId());
                mContext.startActivity(intent);
            }
        });
    }


}
