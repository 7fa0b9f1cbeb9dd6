// Small working replacement for MagicIndicator's LinePagerIndicator (hackware1993), written from
// this app's callers; not the library's code. Paints a line along the bottom of the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View selectedTitle;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    /** Every mode draws the line across the selected title's width. */
    public void setMode(int mode) {
    }

    public void setColors(Integer... colors) {
        paint.setColor(colors[0]);
        invalidate();
    }

    @Override
    public void onTitleSelected(View title) {
        selectedTitle = title;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (selectedTitle != null) {
            float lineHeight = 3 * getResources().getDisplayMetrics().density;
            canvas.drawRect(selectedTitle.getLeft(), getHeight() - lineHeight, selectedTitle.getRight(),
                    getHeight(), paint);
        }
    }
}
