/*
 * Confirmation dialog configured through chained setters before show: onCreate reads the stored
 * title once and binds the two buttons. Cancel and back only dismiss; OK dismisses and then calls
 * clickOK.
 */
package com.velnono.manager.ui.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velnono.manager.R;

/**
 * 确认弹框：显示提示文字，点"确定"回调 clickOK。
 */
public class CommonDialog extends Dialog {
    TextView tv_title;
    TextView tv_cancel;
    TextView tv_ok;

    String title;
    CallBack callBack;

    public interface CallBack {
        void clickOK();
    }

    public CommonDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    /**
     * Overloads Dialog.setTitle for chaining and only stores the text, which onCreate copies into
     * tv_title once, so a change after the first show is not displayed.
     */
    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setClickListener(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        tv_title = findViewById(R.id.tv_title);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_ok = findViewById(R.id.tv_ok);
        tv_title.setText(title);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // callBack must have been set before OK is tapped; it is used without a null
                // check.
                callBack.clickOK();
            }
        });
        // Back dismisses the dialog without calling the callback.
        setCancelable(true);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }
}
