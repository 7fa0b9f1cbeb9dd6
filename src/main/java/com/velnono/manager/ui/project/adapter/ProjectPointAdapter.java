/*
 * Draws project points as a vertical timeline. Each row has a line segment above and below a
 * status dot, and is colored by status 0, 1 or 2, which pick the gray, green and blue drawables
 * with matching colors. The segment above a row is colored from the previous item's status, and
 * the segments below from the row's own status, so adjacent rows join into one colored line. The
 * edit flag swaps the viewing controls for the add, edit and delete icons. Every button click is
 * passed to the adapter's child-click listener instead of being handled here.
 */
package com.velnono.manager.ui.project.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnono.manager.R;
import com.velnono.manager.ui.base.utils.GlideUtils;
import com.velnono.manager.ui.base.utils.StringUtils;
import com.velnono.manager.ui.project.model.ProjectPointItem;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class ProjectPointAdapter extends BaseQuickAdapter<ProjectPointItem, BaseViewHolder> {
    public boolean isEdit() {

        return edit;

    }

    /**
     * Changing the mode rebinds every row, because each row's control visibility depends on this
     * flag.
     */
    public void setEdit(boolean edit) {
        this.edit = edit;
        notifyDataSetChanged();
    }

    boolean edit;

    public ProjectPointAdapter(@Nullable List<ProjectPointItem> data) {
        super(R.layout.item_project_point, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectPointItem item) {
        // Visibility for the current mode is applied before the position branches, and only the
        // last-row branch overrides it. The view-daily text shows only outside edit mode and only
        // for a status other than 0.
        helper.setGone(R.id.tv_watch_dialy, !edit && item.getStatus() != 0);
        helper.setGone(R.id.ll_left, !edit);

        helper.setGone(R.id.view_status_point, !edit);

        // In edit mode the add, delete and edit icons appear, and the left column and status dot
        // are hidden.
        helper.setGone(R.id.iv_add_point, edit);
        helper.setGone(R.id.iv_delete, edit);
        helper.setGone(R.id.iv_edit, edit);


        if (item != null) {
            // With a single item, position 0 is also the last position, and this first-row branch
            // takes it.
            if (helper.getLayoutPosition() == 0) {

                // INVISIBLE keeps the top segment's space so the dot stays aligned with other rows
                // while no line shows above the first point.
                helper.setVisible(R.id.view_status_up, false);
                helper.setGone(R.id.view_status_down, true);
                helper.setGone(R.id.view_status_down1, true);

                // Only the first row colors from its own status, since there is no earlier point
                // to join.
                switch (item.getStatus()) {
                    case 0:
                        helper.setBackgroundColor(R.id.view_status_down, Color.parseColor("#E3E3E3"));
                        helper.setBackgroundColor(R.id.view_status_down1,Color.parseColor("#E3E3E3"));
                        helper.setImageResource(R.id.iv_add_point, R.drawable.iv_add_point_gray);
                        helper.setBackgroundRes(R.id.view_status_point, R.drawable.ovel_gray);
                        helper.setTextColor(R.id.tv_watch_dialy, Color.parseColor("#E3E3E3"));

                        break;
                    case 1:
                        helper.setBackgroundColor(R.id.view_status_down, Color.parseColor("#00A962"));
                        helper.setBackgroundColor(R.id.view_status_down1, Color.parseColor("#00A962"));
                        helper.setBackgroundRes(R.id.view_status_point, R.drawable.ovel_green);
                        helper.setImageResource(R.id.iv_add_point, R.drawable.iv_add_point_green);
                        helper.setTextColor(R.id.tv_watch_dialy, Color.parseColor("#00A962"));
                        break;
                    case 2:
                        helper.setBackgroundColor(R.id.view_status_down, Color.parseColor("#07AEFF"));
                        helper.setBackgroundColor(R.id.view_status_down1, Color.parseColor("#07AEFF"));
                        helper.setBackgroundRes(R.id.view_status_point, R.drawable.ovel_blue);
                        helper.setImageResource(R.id.iv_add_point, R.drawable.iv_add_point_blue);
                        helper.setTextColor(R.id.tv_watch_dialy, Color.parseColor("#07AEFF"));
                    default:
                        break;
                }
            } else if (helper.getLayoutPosition() == getData().size() - 1) {
                helper.setGone(R.id.tv_watch_dialy, false);
                helper.setGone(R.id.iv_add_point, false);

                helper.setVisible(R.id.view_status_up, true);
                helper.setVisible(R.id.view_status_down, false);
                helper.setGone(R.id.view_status_down1, false);

                helper.setGone(R.id.view_status_point, false);


                // Colors the segment above from the previous item. For example, if item 2 of 3 has
                // status 1, row 3's upper segment uses the green color, which continues row 2's
                // lower segments.
                switch (getData().get(helper.getLayoutPosition() - 1).getStatus()) {
                    case 0:
                        helper.setBackgroundColor(R.id.view_status_up, Color.parseColor("#E3E3E3"));

                        break;
                    case 1:
                        helper.setBackgroundColor(R.id.view_status_up, Color.parseColor("#00A962"));

                        break;
                    case 2:
                        helper.setBackgroundColor(R.id.view_status_up, Color.parseColor("#07AEFF"));

                    default:
                        break;
                }
            } else {

                // Middle rows show both segments, reset here because a reused view may come from
                // the first or last row, where one was hidden.
                helper.setVisible(R.id.view_status_up, true);
                helper.setVisible(R.id.view_status_down, true);
                helper.setVisible(R.id.view_status_down1, true);

                // The upper segment takes the previous item's color so it meets that row's lower
                // segments.
                switch (getData().get(helper.getLayoutPosition() - 1).getStatus()) {
                    case 0:
                        helper.setBackgroundColor(R.id.view_status_up, Color.parseColor("#E3E3E3"));

                        break;
                    case 1:
                        helper.setBackgroundColor(R.id.view_status_up, Color.parseColor("#00A962"));

                        break;
                    case 2:
                        helper.setBackgroundColor(R.id.view_status_up, Color.parseColor("#07AEFF"));

                    default:
                        break;
                }
                // Lower segments, dot, add icon and view-daily text take this item's own status
                // color.
                switch (item.getStatus()) {
                    case 0:

                        helper.setBackgroundColor(R.id.view_status_down, Color.parseColor("#E3E3E3"));
                        helper.setBackgroundColor(R.id.view_status_down1, Color.parseColor("#E3E3E3"));
                        helper.setImageResource(R.id.iv_add_point, R.drawable.iv_add_point_gray);
                        helper.setBackgroundRes(R.id.view_status_point, R.drawable.ovel_gray);
                        helper.setTextColor(R.id.tv_watch_dialy, Color.parseColor("#E3E3E3"));

                        break;
                    case 1:
                        helper.setBackgroundColor(R.id.view_status_down, Color.parseColor("#00A962"));
                        helper.setBackgroundColor(R.id.view_status_down1, Color.parseColor("#00A962"));
                        helper.setBackgroundRes(R.id.view_status_point, R.drawable.ovel_green);
                        helper.setImageResource(R.id.iv_add_point, R.drawable.iv_add_point_green);
                        helper.setTextColor(R.id.tv_watch_dialy, Color.parseColor("#00A962"));
                        break;
                    case 2:
                        helper.setBackgroundColor(R.id.view_status_down, Color.parseColor("#07AEFF"));
                        helper.setBackgroundColor(R.id.view_status_down1, Color.parseColor("#07AEFF"));
                        helper.setBackgroundRes(R.id.view_status_point, R.drawable.ovel_blue);
                        helper.setImageResource(R.id.iv_add_point, R.drawable.iv_add_point_blue);
                        helper.setTextColor(R.id.tv_watch_dialy, Color.parseColor("#07AEFF"));
                    default:
                        break;

                }
            }
            // An empty name is set to an empty string so a recycled row does not keep the old
            // name.
            if (!TextUtils.isEmpty(item.getName())) {
                helper.setText(R.id.tv_name, item.getName());

            } else {
                helper.setText(R.id.tv_name, "");
            }


            if (!TextUtils.isEmpty(item.getImage())) {
                // Only the first entry from splitString is used as the cover; without an image the
                // placeholder replaces any picture left from a reused row.
                GlideUtils.load(StringUtils.splitString(item.getImage()).get(0), (ImageView) helper.getView(R.id.iv_cover));

            } else {
                helper.setImageResource(R.id.iv_cover, R.drawable.ic_place_holder);
            }

            if (!TextUtils.isEmpty(item.getIcon())) {
                // Without an icon, the logo drawable fills the point image so a reused row shows
                // no stale icon.
                GlideUtils.load(item.getIcon(), (ImageView) helper.getView(R.id.iv_piont));


            } else {
                helper.setImageResource(R.id.iv_piont, R.drawable.ic_logo);
            }


        }


        // These ids are registered on every bind, so taps on them reach the adapter's item-child
        // click listener, which reads the tapped view id and position.
        helper.addOnClickListener(R.id.iv_edit);
        helper.addOnClickListener(R.id.iv_delete);
        helper.addOnClickListener(R.id.iv_add_point);
        helper.addOnClickListener(R.id.tv_watch_dialy);
        helper.addOnClickListener(R.id.iv_cover);
    }


}
