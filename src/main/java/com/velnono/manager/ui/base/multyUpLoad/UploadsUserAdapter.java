/*
 * Binds FriendMineItem entries to user tiles: convert takes the head image and name from the
 * id-based fields when id is positive, from the userId-based fields when only userId is, and
 * otherwise draws the add icon with an empty name and a hidden delete button.
 */
package com.velnono.manager.ui.base.multyUpLoad;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.velnono.manager.R;
import com.velnono.manager.ui.base.utils.GlideUtils;
import com.velnono.manager.ui.mine.model.FriendMineItem;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class UploadsUserAdapter extends CommonAdapter<FriendMineItem> {
    /**
     * Receives delete taps; supplied through the constructor.
     */
    ClickRemove clickRemove;

    public UploadsUserAdapter(Context context, List<FriendMineItem> datas, ClickRemove clickRemove) {
        super(context, R.layout.item_upload_user, datas);
        this.clickRemove = clickRemove;
    }

    @Override
    protected void convert(ViewHolder holder, FriendMineItem item, int position) {

        // id takes precedence when both ids are positive.
        if (item.getId()>0) {
            GlideUtils.load(item.getHeadPhoto(), (ImageView) holder.getView(R.id.iv_img));
            holder.setText(R.id.tv_name,item.getNickName());
            holder.getView(R.id.iv_del).setVisibility(View.VISIBLE);
        }else if(item.getUserId()>0){
            GlideUtils.load(item.getHeadImg(), (ImageView) holder.getView(R.id.iv_img));
            holder.setText(R.id.tv_name,item.getName());
            holder.getView(R.id.iv_del).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) holder.getView(R.id.iv_img)).setImageResource(R.drawable.ic_user_upload);
            holder.getView(R.id.iv_del).setVisibility(View.GONE);
            holder.setText(R.id.tv_name,"");
        }

        // Set again on every bind; reads holder.getLayoutPosition() at tap time, so the index
        // reported to ClickRemove matches the tile's current place after earlier removals.
        holder.getView(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickRemove.delete(holder.getLayoutPosition());
            }
        });
    }

    public interface ClickRemove {
        void delete(int position);
    }

}
