/*
 * Bottom sheet of text choices built once at creation: setters collect an optional title and the
 * entries, then onCreate adds one centred TextView per entry in insertion order. Tapping an entry
 * dismisses the dialog and passes its text to the callback; cancel and back only dismiss.
 */
package com.velnono.manager.ui.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velnono.manager.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部选项弹框：可选标题，点击一项后回调该项文字并关闭。
 */
public class ItemDialog extends Dialog {
    TextView tv_title;
    LinearLayout ll_items;
    TextView tv_cancel;

    String title;
    /**
     * Grows with every setData call and is never cleared, so adding the same list twice shows each
     * entry twice.
     */
    List<String> items = new ArrayList<>();
    CallBack callBack;

    public interface CallBack {
        void clickItem(String value);
    }

    public ItemDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    /**
     * Only stored; onCreate reads it once, so it must be set before the first show.
     */
    public ItemDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * 追加一项
     */
    public ItemDialog setData(String item) {
        items.add(item);
        return this;
    }

    public ItemDialog setData(List<String> list) {
        items.addAll(list);
        return this;
    }

    public ItemDialog setClickListener(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_item);
        tv_title = findViewById(R.id.tv_title);
        ll_items = findViewById(R.id.ll_items);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_title.setText(title);
        // A null or empty title hides the header instead of leaving a blank row.
        tv_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 14 dp in pixels, truncated: at density 2.75 this is 38.5, giving 38 px on every side.
        int padding = (int) (14 * getContext().getResources().getDisplayMetrics().density);
        // Entries added after the first show are not drawn, since rows are built only here.
        for (final String item : items) {
            TextView tv = new TextView(getContext());
            tv.setText(item);
            tv.setGravity(Gravity.CENTER);
            // The float overload takes scaled pixels, so 16 follows the user's font size setting.
            tv.setTextSize(16);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setPadding(padding, padding, padding, padding);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // callBack must be set before an entry is tapped; it is used without a null
                    // check.
                    callBack.clickItem(item);
                }
            });
            ll_items.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        setCancelable(true);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Anchored to the bottom edge at full width, with the height fitted to the rows.
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }
}
