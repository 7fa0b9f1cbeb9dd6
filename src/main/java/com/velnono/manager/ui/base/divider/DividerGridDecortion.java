/*
 * Gives every grid item the same inset on all four sides, so neighbouring items end up two insets
 * apart and outer items one inset from the list border.
 */
package com.velnono.manager.ui.base.divider;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velnono.manager.ui.base.utils.ScreenUtils;

public class DividerGridDecortion extends RecyclerView.ItemDecoration{
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    float divider_width = 3;
    /**
     * Stored for the accessors only; getItemOffsets never reads it.
     */
    int span=2;

    public DividerGridDecortion(float divider_width) {
        this.divider_width = divider_width;
    }

    /**
     * An int argument, e.g. new DividerGridDecortion(4), binds to this overload and changes only
     * span, leaving the inset at 3dp; pass 4f to change the inset.
     */
    public DividerGridDecortion(int span) {
        this.span = span;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }

    public int getSpan() {
        return span;
    }

    public void setSpan(int span) {
        this.span = span;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top =ScreenUtils.dip2px(divider_width);
        outRect.bottom =ScreenUtils.dip2px(divider_width);
        outRect.left=ScreenUtils.dip2px(divider_width) ;
        outRect.right =ScreenUtils.dip2px(divider_width);

    }
}
