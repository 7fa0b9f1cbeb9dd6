// Small working replacement for Android-PickerView 3.x's OptionsPickerView (Bigkoo), written from
// this app's callers; not the library's code. A dialog with a title, one to three NumberPicker
// columns and a 确定 button that reports the picked indices.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * Builds its columns from the platform NumberPicker inside a plain Dialog, unlike the library,
 * which draws its own wheel views in its own layout.
 */
public class OptionsPickerView<T> {

    private final Builder builder;
    private final NumberPicker[] columns = new NumberPicker[3];
    private final LinearLayout columnRow;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
        columnRow = new LinearLayout(builder.context);
    }

    /** Two columns; the second lists options2.get(first column's index). */
    public void setPicker(List<T> options1Items, final List<List<T>> options2Items) {
        addColumn(0, options1Items);
        addColumn(1, options2Items.get(0));
        columns[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(columns[1], options2Items.get(newVal));
            }
        });
    }

    /** Up to three independent columns. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        addColumn(0, options1Items);
        addColumn(1, options2Items);
        addColumn(2, options3Items);
    }

    public void show() {
        Context context = builder.context;
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(context);
        title.setText(builder.titleText);
        title.setTextColor(builder.textColorCenter);
        title.setPadding(30, 0, 0, 0);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        final Button ok = new Button(context);
        ok.setText("确定");
        bar.addView(ok);
        root.addView(bar);

        View divider = new View(context);
        divider.setBackgroundColor(builder.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        root.addView(columnRow);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                builder.listener.onOptionsSelect(value(0), value(1), value(2), ok);
            }
        });
        dialog.setContentView(root);
        dialog.show();
    }

    private int value(int column) {
        return columns[column] == null ? 0 : columns[column].getValue();
    }

    private void addColumn(int column, List<T> items) {
        NumberPicker picker = new NumberPicker(builder.context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker.setTextColor exists only from API 29, so below that this stub does not
        // apply textColorCenter to the columns, unlike the library, whose wheels use it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextColor(builder.textColorCenter);
        }
        columns[column] = picker;
        fill(picker, items);
        columnRow.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    private void fill(NumberPicker picker, List<T> items) {
        String[] texts = new String[Math.max(1, items.size())];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(0);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String titleText = "";
        private int dividerColor = 0xFFD5D5D5;
        private int textColorCenter = 0xFF2A2A2A;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
