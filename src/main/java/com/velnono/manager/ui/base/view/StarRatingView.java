/*
 * Draws five stars side by side: each star is first painted grey, then its lit part is painted
 * amber through a clip rectangle covering none, half or all of its width. setRate stores the score
 * and invalidates so the view redraws. onMeasure asks for five 16 dp stars with four 4 dp gaps,
 * plus padding.
 */
package com.velnono.manager.ui.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 五角星评分：rate 取 0-10，每颗星 2 分，奇数显示半星（如 9 = 四颗半）。
 */
public class StarRatingView extends View {

    private static final int STAR_COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int rate;
    private final float starSize;
    private final float space;

    public StarRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        starSize = 16 * density;
        space = 4 * density;
    }

    public void setRate(int rate) {
        this.rate = rate;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2: 5*32 + 4*8 = 192 px wide plus padding; resolveSize then fits this to the
        // parent's constraint.
        int w = (int) (STAR_COUNT * starSize + (STAR_COUNT - 1) * space) + getPaddingLeft() + getPaddingRight();
        int h = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        for (int i = 0; i < STAR_COUNT; i++) {
            float x = left + i * (starSize + space);
            buildStar(x, top);
            paint.setColor(Color.parseColor("#E3E3E3"));
            canvas.drawPath(path, paint);
            // 本颗星点亮的比例：0、0.5 或 1
            float fill = Math.max(0, Math.min(2, rate - i * 2)) / 2f;
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(x, top, x + starSize * fill, top + starSize);
                paint.setColor(Color.parseColor("#FFB400"));
                canvas.drawPath(path, paint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float x, float y) {
        float r = starSize / 2f;
        float cx = x + r;
        float cy = y + r;
        float inner = r * 0.4f;
        path.reset();
        for (int k = 0; k < 10; k++) {
            // Ten vertices 36° apart alternate between the outer radius and the inner radius 0.4r;
            // k=0 sits at 90°, and since y is subtracted, the first point is the top tip.
            double angle = Math.PI / 2 + k * Math.PI / 5;
            float len = k % 2 == 0 ? r : inner;
            float px = cx - (float) (len * Math.cos(angle));
            float py = cy - (float) (len * Math.sin(angle));
            if (k == 0) {
                path.moveTo(px, py);
            } else {
                path.lineTo(px, py);
            }
        }
        path.close();
    }
}
