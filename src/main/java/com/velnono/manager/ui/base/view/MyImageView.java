/*
 * ImageView subclass with no behaviour of its own; its only constructor takes an AttributeSet, as
 * layout inflation supplies.
 */
package com.velnono.manager.ui.base.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 封面图片控件。
 */
@SuppressLint("AppCompatCustomView")
public class MyImageView extends ImageView {

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
