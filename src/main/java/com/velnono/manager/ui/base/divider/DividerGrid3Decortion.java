/*
 * Spaces a three-column RecyclerView grid by giving each item left and right insets according to
 * its column, plus a 6dp gap beneath it. The column is the adapter position modulo the literal 3;
 * the span field and its accessors do not feed into the offsets.
 */
package com.velnono.manager.ui.base.divider;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velnono.manager.ui.base.utils.ScreenUtils;

public class DividerGrid3Decortion extends RecyclerView.ItemDecoration {
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    int span=3;

    public DividerGrid3Decortion() {
    }

    public DividerGrid3Decortion(int span) {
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
        // Insets sum to 6dp in every column (6+0, 3+3, 0+6), which keeps cell widths equal; a view
        // with no adapter position yields -1, and -1 % 3 is -1 in Java, so no branch matches and
        // left and right stay zero.
        if ((parent.getChildAdapterPosition(view) % 3) == 0) {//0,3,6位置的left为6dp，right为0
            outRect.left = ScreenUtils.dip2px(6);
            outRect.right = ScreenUtils.dip2px(0f);
        } else if ((parent.getChildAdapterPosition(view) % 3) == 2) {//2,5,8位置 left为0， right为6dp
            outRect.right = ScreenUtils.dip2px(6);
            outRect.left = ScreenUtils.dip2px(0f);
        } else if ((parent.getChildAdapterPosition(view) % 3) == 1) {//中间一列左右各3dp
            outRect.right = ScreenUtils.dip2px(3);
            outRect.left = ScreenUtils.dip2px(3f);
        }
        outRect.bottom = ScreenUtils.dip2px(6f);// 上下间距为6dp

    }
}
