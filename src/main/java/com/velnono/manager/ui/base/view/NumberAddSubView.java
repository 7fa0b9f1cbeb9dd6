/*
 * Builds in code a row of a minus button, a decimal text field and a plus button, and keeps the
 * number in value. Button clicks change value through setValue and report the new number to
 * onButtonSubClick or onButtonAddClick. Typing parses the text into value and reports it to
 * onChange. The updating flag stops setValue's own text change from also firing onChange. A
 * listener must be set before any click or typed change reaches it.
 */
package com.velnono.manager.ui.base.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数量加减控件：[-] 数量 [+]，步长 1，最小 0，也可直接输入。
 */
public class NumberAddSubView extends LinearLayout {

    private final TextView tv_sub;
    private final EditText et_value;
    private final TextView tv_add;
    private double value;
    /** setValue 写入文字时不触发 onChange */
    private boolean updating;
    private OnButtonClickListener listener;

    public interface OnButtonClickListener {
        void onButtonAddClick(double value);

        void onButtonSubClick(double value);

        void onChange(double value);
    }

    public NumberAddSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 32 dp in pixels: both buttons are squares of this size and the field is at least twice
        // as wide.
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        tv_sub = createButton(context, "-");
        et_value = new EditText(context);
        et_value.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_value.setGravity(Gravity.CENTER);
        et_value.setSingleLine(true);
        et_value.setMinWidth(size * 2);
        et_value.setTextColor(Color.parseColor("#333333"));
        tv_add = createButton(context, "+");
        addView(tv_sub, new LayoutParams(size, size));
        addView(et_value, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(tv_add, new LayoutParams(size, size));

        tv_sub.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decrements only from 1 upward, so the button never goes below 0; at 0.5 a minus
                // click does nothing.
                if (value >= 1) {
                    setValue(value - 1);
                    listener.onButtonSubClick(value);
                }
            }
        });
        tv_add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setValue(value + 1);
                // Called after setValue, so the listener gets the new value, for example 3 after a
                // click at 2.
                listener.onButtonAddClick(value);
            }
        });
        et_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (updating) {
                    return;
                }
                try {
                    // An empty field counts as 0 without rewriting the text; text that fails to
                    // parse, such as a lone ".", keeps the previous value and skips onChange.
                    value = s.length() == 0 ? 0 : Double.parseDouble(s.toString());
                } catch (NumberFormatException e) {
                    return;
                }
                listener.onChange(value);
            }
        });
        // Runs with updating set and before any listener is attached, so showing the initial 0
        // fires no callback.
        setValue(0);
    }

    private TextView createButton(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(18);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setBackgroundColor(Color.parseColor("#F5F5F5"));
        return tv;
    }

    public void setValue(double value) {
        this.value = value;
        updating = true;
        // 整数不显示小数点，如 2.0 显示为 2
        et_value.setText(value == Math.floor(value) ? String.valueOf((long) value) : String.valueOf(value));
        // Puts the cursor after the last character once the text has been replaced.
        et_value.setSelection(et_value.getText().length());
        updating = false;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }
}
