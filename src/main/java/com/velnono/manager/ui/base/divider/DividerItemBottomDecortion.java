/*
 * Adds a bottom gap beneath each RecyclerView item, sized in dp and turned into pixels by
 * ScreenUtils.dip2px on every offset pass; the draw overrides only call the base class.
 */
package com.velnono.manager.ui.base.divider;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velnono.manager.ui.base.utils.ScreenUtils;

/*列表项底部间距*/
public class DividerItemBottomDecortion extends RecyclerView.ItemDecoration {

    float dp=10;

    public DividerItemBottomDecortion() {
    }

    public DividerItemBottomDecortion(float dp) {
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
        // Only bottom is set; RecyclerView zeroes outRect before this call, so the other sides
        // stay 0.
        outRect.bottom = ScreenUtils.dip2px(dp);
    }
}
