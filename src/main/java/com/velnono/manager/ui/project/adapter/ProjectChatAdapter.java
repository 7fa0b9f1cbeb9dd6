/*
 * Binds each chat entry to an item_project_chat row: the sender name with role, a relative time,
 * the text, and an optional three-column image grid. The image grid gets a new adapter on every
 * bind, but its layout manager and divider are set only once per row view.
 */
package com.velnono.manager.ui.project.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnono.manager.R;
import com.velnono.manager.ui.base.adapter.SquareImageAdapter;
import com.velnono.manager.ui.base.divider.DividerGridDecortion;
import com.velnono.manager.ui.base.utils.StringUtils;
import com.velnono.manager.ui.project.model.ProjectChatItem;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class ProjectChatAdapter extends BaseQuickAdapter<ProjectChatItem, BaseViewHolder> {
    public ProjectChatAdapter(@Nullable List<ProjectChatItem> data) {
        super(R.layout.item_project_chat, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectChatItem item) {

        if (item != null) {
            if (!TextUtils.isEmpty(item.getUserName())) {
                // Name and role are joined as name(role), so name "A" with role "B" shows "A(B)".
                helper.setText(R.id.tv_name, item.getUserName()
                        + "(" + item.getUserRole() + ")");
            }
            if (!TextUtils.isEmpty(item.getCreateTime())) {
                try {
                    // The creation time must be numeric text; it is parsed to a long and turned
                    // into relative text by getTimeAgo.
                    helper.setText(R.id.tv_time, StringUtils.getTimeAgo(Long.valueOf(item.getCreateTime())));
                } catch (Exception e) {
                    // a time that is not a number is left out
                }
            }
            RecyclerView rvImages = helper.getView(R.id.rv);
            if (!TextUtils.isEmpty(item.getImage())) {
                rvImages.setVisibility(View.VISIBLE);

                // A null adapter means this row view has never shown images, so the grid setup
                // runs once and dividers do not pile up when the row is recycled.
                if (rvImages.getAdapter() == null) {
                    rvImages.setLayoutManager(new GridLayoutManager(mContext, 3));
                    rvImages.addItemDecoration(new DividerGridDecortion(3));
                }
                rvImages.setAdapter(new SquareImageAdapter(StringUtils.splitString(item.getImage()), true));
            } else{
                // GONE collapses the grid so a row without images takes no space for it.
                rvImages.setVisibility(View.GONE);
            }

            helper.setText(R.id.tv_content, item.getContent());
        }

    }


}
