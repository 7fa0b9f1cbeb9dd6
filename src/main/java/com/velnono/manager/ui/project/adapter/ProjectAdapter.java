/*
 * Binds ProjectItem rows into a project card list. Each card shows the name, house number, recent
 * service count, creation time, cover image and a point marker. Tapping a card opens
 * ProjectInfoActivity with the project's id and name.
 */
package com.velnono.manager.ui.project.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnono.manager.R;
import com.velnono.manager.ui.base.utils.GlideUtils;
import com.velnono.manager.ui.base.utils.StringUtils;
import com.velnono.manager.ui.project.ProjectInfoActivity;
import com.velnono.manager.ui.project.model.ProjectItem;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class ProjectAdapter extends BaseQuickAdapter<ProjectItem, BaseViewHolder> {
    public ProjectAdapter(@Nullable List<ProjectItem> data) {
        super(R.layout.item_company_index, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ProjectItem item) {
        if (item == null) {
            return;
        }
        // The name, house number and time are only written when they are non-empty; otherwise the
        // view keeps whatever text it already has.
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_name, item.getName());
        }
        if (!TextUtils.isEmpty(item.getHouseNumber())) {
            helper.setText(R.id.tv_location, "门牌号:" + item.getHouseNumber());
        }
        // This is written on every bind. For example, a serviceNumber of 12 gives "近期服务12人".
        helper.setText(R.id.tv_num,"近期服务"+item.getServiceNumber()+"人");

        if (!TextUtils.isEmpty(item.getCreateTime())) {
            helper.setText(R.id.tv_time, "创建时间:" + item.getCreateTime());
        }
        // The cover loads element 0 of the list StringUtils.splitString returns. An empty
        // planImage shows the placeholder drawable instead.
        if (!TextUtils.isEmpty(item.getPlanImage())) {
            GlideUtils.load(StringUtils.splitString(item.getPlanImage()).get(0), (ImageView) helper.getView(R.id.iv_cover));
        }else{
            helper.setImageResource(R.id.iv_cover,R.drawable.ic_place_holder);
        }
        // isMessage is passed straight to setGone for the point view on every bind.
        helper.setGone(R.id.point,item.isMessage());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,ProjectInfoActivity.class);
                intent.putExtra("data_id",item.getId());
                intent.putExtra("data_title",item.getName());
                mContext.startActivity(intent);
            }
        });
        // The holder is marked non-recyclable, so the fields skipped when empty above can never
        // show text left over from another project.
        helper.setIsRecyclable(false);
    }
}
