/*
 * Shrinks the text size after each text change so the text fits the view's width, or its height
 * when wrapped onto several lines. initialise copies the current paint into a private measuring
 * paint and fixes the size range in sp. onTextChanged then passes the current width and height to
 * refitText. refitText steps the size down 2 sp at a time from the maximum and applies the result
 * with setTextSize.
 */
package com.velnono.manager.ui.base.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class AutoTextView extends TextView {

	private static float DEFAULT_MAX_TEXT_SIZE = 16;
	private static float DEFAULT_MIN_TEXT_SIZE = 8;

	private String TAG = "ShadowTextView";

	private Paint testPaint;
	private float maxTextSize;
	private float minTextSize;

	public AutoTextView(Context context) {
		super(context);

		initialise();
	}

	public AutoTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initialise();
	}

	public AutoTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initialise();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
	}

	@Override
	protected void onTextChanged(final CharSequence text, final int start,
								 final int before, final int after) {
		super.onTextChanged(text, start, before, after);
		refitText(text.toString(), this.getWidth(), this.getHeight());
	}

	/**
	 * The max size is the current text size in sp, raised to at least 16; the min is always 8.
	 */
	private void initialise() {
		testPaint = new Paint();
		testPaint.set(this.getPaint());
		// getTextSize is in pixels; dividing by scaledDensity converts it to sp, the unit that
		// setTextSize(float) later uses.
		this.maxTextSize = this.getTextSize() / getResources().getDisplayMetrics().scaledDensity;
		if (this.maxTextSize <= DEFAULT_MAX_TEXT_SIZE) {
			this.maxTextSize = DEFAULT_MAX_TEXT_SIZE;
		}
		this.minTextSize = DEFAULT_MIN_TEXT_SIZE;
	}

	// Re size the font so the specified text fits in the text box
	// assuming the text box is the specified width.
	private void refitText(String text, int textWidth, int textHight) {
		int textLen = text.length();
		// Width is 0 before the first layout, so text set while the view is being built is not
		// refit until a later change.
		if (textWidth > 0) {
			int availableWidth = textWidth - this.getPaddingLeft()
					- this.getPaddingRight();
			float trySize = maxTextSize;
			float scaledDensity = getContext().getResources()
					.getDisplayMetrics().scaledDensity;
			// The measuring paint works in pixels, so each sp candidate is multiplied by
			// scaledDensity before measuring.
			testPaint.setTextSize(trySize * scaledDensity);

			float testWidth = 0;
			while (trySize > this.minTextSize) {
				testWidth = testPaint.measureText(text);
				if (testWidth <= (float) availableWidth) {
					break;
				}
				trySize -= 2;

				Paint.FontMetrics fm = testPaint.getFontMetrics();

				double intHeight = Math.ceil(fm.descent - fm.top) + 2;
				// Estimates wrapped height as line count times line height times 1.9: with text
				// 600 px wide, 200 px available and a 20 px line, 3 × 20 × 1.9 = 114 < 120 px view
				// height stops the shrinking. The paint still holds the previous size while
				// trySize has already dropped by 2, so a break here applies a size 2 sp below the
				// one measured.
				if ((testPaint.measureText(text) / availableWidth * intHeight * 1.9) < getHeight()) {
					break;
				}
				// With the defaults the sizes tried are 16, 14, 12 and 10 sp, and the next step
				// lands on 8 sp, the minimum.
				if (trySize <= this.minTextSize) {
					trySize = this.minTextSize;
					break;
				}
				testPaint.setTextSize(trySize * scaledDensity);
			}
			this.setTextSize(trySize);
		}

	}
}
