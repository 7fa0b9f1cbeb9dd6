/*
 * Shows strings as tags. With has_color set, each bind tints the tag background and text with one
 * random color. With edit on, a delete icon removes the tapped label from the data.
 */
package com.velnono.manager.ui.mine.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnono.manager.R;

import io.reactivex.annotations.Nullable;

import java.util.List;
import java.util.Random;

public class LabelAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {

    boolean has_color;

    public LabelAdapter(@Nullable List<String> data) {
        super(R.layout.item_label, data);
    }

    public LabelAdapter(@Nullable List<String> data, boolean has_color) {
        super(R.layout.item_label, data);
        this.has_color = has_color;
    }

    public void setHas_color(boolean has_color) {
        this.has_color = has_color;
    }

    boolean edit;

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
        // Rebinds all rows so the delete icons show or hide together.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {

        if (s != null) {
            // Null or empty strings leave tv_name unchanged.
            if (!TextUtils.isEmpty(s))
                helper.setText(R.id.tv_name, s);
        }

        // Colors are picked anew on every bind, so a tag's color can change whenever its row is
        // redrawn.
        if (has_color) {
            int[] colors = randomColor();
            // colors[0] tints the background drawable and colors[1] colors the text.
            helper.getView(R.id.tv_name).getBackground().setTint(colors[0]);
            helper.setTextColor(R.id.tv_name, colors[1]);
        }

        // The delete icon's visibility follows edit.
        helper.setGone(R.id.iv_delete, isEdit());

        helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // remove drops the item at the current layout position from the data, and
                // notifyDataSetChanged then rebinds every row.
                remove(helper.getLayoutPosition());
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Picks one random RGB and returns it twice: index 0 at alpha 70 of 255 (about 27% opaque) for
     * the background, index 1 fully opaque for text. For example r=200, g=100, b=50 gives
     * argb(70,200,100,50) and argb(255,200,100,50).
     */
    private int[] randomColor() {
        int[] colors = new int[2];
        Random random = new Random();
        int r = random.nextInt(256);
        int g = random.nextInt(256);
        int b = random.nextInt(256);

        colors[0] = Color.argb(70, r, g, b);
        colors[1] = Color.argb(255, r, g, b);

        return colors;

    }
}
