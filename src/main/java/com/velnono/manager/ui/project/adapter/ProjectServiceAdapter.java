/*
 * Binds each service record to an item_service row with its text, creation time and an optional
 * three-column photo grid. Missing text and time are set to empty strings so a recycled row shows
 * nothing left from an earlier record.
 */
package com.velnono.manager.ui.project.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnono.manager.R;
import com.velnono.manager.ui.base.adapter.SquareImageAdapter;
import com.velnono.manager.ui.base.divider.DividerGridDecortion;
import com.velnono.manager.ui.base.utils.StringUtils;
import com.velnono.manager.ui.project.model.ProjectServiceItem;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class ProjectServiceAdapter extends BaseQuickAdapter<ProjectServiceItem, BaseViewHolder> {
    public ProjectServiceAdapter(@Nullable List<ProjectServiceItem> data) {
        super(R.layout.item_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectServiceItem item) {

        if (item != null) {


            // The else branch clears the field so a reused row does not keep the previous record's
            // content.
            if (!TextUtils.isEmpty(item.getContent())) {
                helper.setText(R.id.tv_content, item.getContent());
            } else {
                helper.setText(R.id.tv_content, "");
            }

            if (!TextUtils.isEmpty(item.getCreateTime())) {
                helper.setText(R.id.tv_time, item.getCreateTime());
            } else {
                helper.setText(R.id.tv_time, "");
            }

            // splitString turns the single image field into a list of images for the grid. A
            // row without images hides rv_photos, so a recycled row shows none of another's.
            helper.setGone(R.id.rv_photos, !TextUtils.isEmpty(item.getImage()));
            if (!TextUtils.isEmpty(item.getImage())) {
                // A new SquareImageAdapter and GridLayoutManager are attached on each bind. The
                // divider is added only while the count is 0, so recycling a row never adds a
                // second decoration.
                RecyclerView rvPhotos = helper.getView(R.id.rv_photos);
                SquareImageAdapter squareImageAdapter = new SquareImageAdapter(StringUtils.splitString(item.getImage()), true);
                rvPhotos.setAdapter(squareImageAdapter);
                rvPhotos.setLayoutManager(new GridLayoutManager(mContext, 3));
                if (rvPhotos.getItemDecorationCount() == 0)
                    rvPhotos.addItemDecoration(new DividerGridDecortion(5f));
            }


        }


    }
}
