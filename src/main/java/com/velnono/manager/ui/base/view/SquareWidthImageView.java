/*
 * Measures as a normal ImageView, then replaces the height with the measured width, so a view 300
 * px wide is 300 px tall whatever the layout height says.
 */
package com.velnono.manager.ui.base.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 正方形图片：高度等于宽度。
 */
@SuppressLint("AppCompatCustomView")
public class SquareWidthImageView extends ImageView {

    public SquareWidthImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
