/*
 * Video view that fills whatever space its parent allows instead of keeping the video's aspect
 * ratio.
 */
package com.velnono.manager.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class AlbumsVideoView extends VideoView {

    public AlbumsVideoView(Context context) {
        super(context);
    }

    public AlbumsVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlbumsVideoView(Context context, AttributeSet attrs,
                           int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with a zero fallback returns the spec size under EXACTLY or AT_MOST and 0
        // under UNSPECIFIED, so the video's own dimensions are never consulted.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
