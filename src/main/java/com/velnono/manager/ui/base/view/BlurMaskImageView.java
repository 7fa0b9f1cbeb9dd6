/*
 * Image view that paints a red rectangle over its bounds, blurred by half its height, instead of
 * drawing an image, giving a soft red glow. onMeasure feeds the height spec into both dimensions,
 * so the view is laid out from its height constraint alone.
 */
package com.velnono.manager.ui.base.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class BlurMaskImageView extends ImageView {
	public BlurMaskImageView(Context context) {
		super(context);
	}

	public BlurMaskImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BlurMaskImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

	}

	/**
	 * BlurMaskFilter 需要软件图层绘制
	 *
	 * @param canvas
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.RED);
		// Integer division halves the height, so a 41 px tall view gets a 20 px blur radius.
		MaskFilter filter = new BlurMaskFilter(getHeight() / 2, BlurMaskFilter.Blur.NORMAL);
		paint.setMaskFilter(filter);
		canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The width spec is discarded; for example, a height spec of EXACTLY 100 px measures the
		// view as 100 by 100.
		super.onMeasure(heightMeasureSpec, heightMeasureSpec);
	}

}
