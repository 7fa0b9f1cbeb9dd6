/*
 * Text view for empty lists; its XML constructor centres the text and sets the fixed label and
 * grey colour, overriding any layout attributes for these.
 */
package com.velnono.manager.ui.base.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 列表无数据时显示的占位文字"暂无数据"。
 */
@SuppressLint("AppCompatCustomView")
public class EmptyView extends TextView {

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText("暂无数据");
        setTextColor(Color.parseColor("#999999"));
    }
}
