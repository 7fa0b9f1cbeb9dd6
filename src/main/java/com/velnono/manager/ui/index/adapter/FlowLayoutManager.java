/*
 * Each layout pass places every item at once: it measures the items in order and wraps to a new
 * row when one no longer fits. Scrolling is not overridden, so nothing is recycled while items are
 * on screen, which suits short tag lists. Wraps depend on the width at layout time, so a width
 * change reflows all rows.
 */
package com.velnono.manager.ui.index.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 流式布局：子项从左到右排列，放不下时换行。
 * autoMeasure 为 true 时 RecyclerView 按子项总高度测量自身(用于 wrap_content)。
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Returned from isAutoMeasureEnabled; when true, RecyclerView runs this layout to work out its
     * own size.
     */
    private final boolean autoMeasure;

    public FlowLayoutManager(Context context, boolean autoMeasure) {
        this.autoMeasure = autoMeasure;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return autoMeasure;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Wrap-content defaults let each tag size itself to its content.
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every view is scrapped first, so getViewForPosition can reuse them rather than inflate
        // new ones.
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // A row breaks only if it already holds an item, so an item wider than the space is
            // placed alone at the left edge. Example: left 0, right 300, x 250, w 80 gives 330 >
            // 300, so x goes back to 0.
            if (x + w > right && x > left) {
                x = left;
                // The next row starts below the tallest item in the row just closed.
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y, x + w, y + h);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
