/*
 * Text view that centres its text together with a left or right compound drawable as one block.
 * onDraw adds the text width, the drawable padding and the drawable's width. It then shifts the
 * canvas right by half the leftover width before the normal drawing runs.
 */
package com.velnono.manager.ui.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class DrawableCenterTextView extends TextView {

    public DrawableCenterTextView(Context context) {
        this(context, null);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            // getCompoundDrawables orders its result as left, top, right, bottom, so index 0 is
            // left and index 2 is right.
            Drawable drawableLeft = drawables[0];
            Drawable drawableRight = drawables[2];
            //设置了左边或右边的drawable时居中绘制
            if (drawableLeft != null || drawableRight != null) {
                //获取文字的宽度
                float textWidth = getPaint().measureText(getText().toString());
                //获取文字与drawable之间的间距
                int drawablePadding = getCompoundDrawablePadding();
                //文字与图片的总宽度
                float contentWidth;
                // When both side drawables are set, only the left one's width is counted.
                if (drawableLeft != null) {
                    int drawableWidth = drawableLeft.getIntrinsicWidth();
                    contentWidth = textWidth + drawablePadding + drawableWidth;
                } else {
                    int drawableWidth = drawableRight.getIntrinsicWidth();
                    contentWidth = textWidth + drawablePadding + drawableWidth;
                    //设置右边drawable的内边距即可，会在屏幕最右边显示出来
                    setPadding(0, 0, (int) (getWidth() - contentWidth), 0);
                }

                // Example: a 300 px wide view with 100 px of text, 10 px padding and a 40 px left
                // drawable gives a contentWidth of 150, so the canvas shifts 75 px right.
                canvas.translate((getWidth() - contentWidth) / 2, 0);
            }
        }
        super.onDraw(canvas);
    }


}
