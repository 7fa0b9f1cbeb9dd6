/*
 * Pads the outer edges of a two-column RecyclerView grid with 5dp: items at even adapter positions
 * get a left inset and odd ones a right inset, with no top or bottom spacing.
 */
package com.velnono.manager.ui.base.divider;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velnono.manager.ui.base.utils.ScreenUtils;

public class DividerGridItemDecortion extends RecyclerView.ItemDecoration{

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    /**
     * Default 2; read only by the odd-position test.
     */
    int span=2;

    public DividerGridItemDecortion() {
    }

    public DividerGridItemDecortion(int span) {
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

        if ((parent.getChildAdapterPosition(view) % 2) == 0) {//偶数位置 left为5dp，right为0
            outRect.left = ScreenUtils.dip2px(5);
            outRect.right = ScreenUtils.dip2px(0f);
        } else  if ((parent.getChildAdapterPosition(view) % 2) == span-1) {
            outRect.right = ScreenUtils.dip2px(5);
            outRect.left = ScreenUtils.dip2px(0f);
        }
    }


}
