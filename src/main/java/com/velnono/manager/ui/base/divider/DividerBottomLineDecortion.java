/*
 * Adds a fixed gap under every RecyclerView item: getItemOffsets converts the dp value to pixels
 * with ScreenUtils.dip2px on each layout pass, while the draw hooks only defer to the base class
 * and paint nothing.
 */
package com.velnono.manager.ui.base.divider;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velnono.manager.ui.base.utils.ScreenUtils;

public class DividerBottomLineDecortion extends RecyclerView.ItemDecoration{

    /**
     * Gap in dp; 3 unless the float constructor sets another value.
     */
    float dp=3;

    public DividerBottomLineDecortion() {
    }

    public DividerBottomLineDecortion(float dp) {
        this.dp = dp;
    }

    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = ScreenUtils.dip2px(dp);
    }


}
