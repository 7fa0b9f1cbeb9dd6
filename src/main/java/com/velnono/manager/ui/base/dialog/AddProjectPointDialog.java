/*
 * Dialog for naming a construction node and choosing its icon. setContent stores the mode, id,
 * name and icon and redraws them if the views exist; onCreate redraws from the same fields, so
 * setContent may come before or after show. Tapping the icon asks the caller to pick one through
 * clickAdd, and the caller hands the path back with setPath. OK checks the trimmed name, closes
 * the dialog, then reports mode, icon, id and name.
 */
package com.velnono.manager.ui.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velnono.manager.R;
import com.velnono.manager.ui.base.utils.GlideUtils;
import com.velnono.manager.ui.base.utils.ToastUtils;

/**
 * 添加/修改施工节点弹框：节点名称 + 图标。
 * 添加时 id 是父节点 id，修改时是节点自身 id，确定时连同 isAdd 原样交回。
 */
public class AddProjectPointDialog extends Dialog {
    TextView tv_title;
    EditText et_name;
    ImageView iv_icon;
    TextView tv_cancel;
    TextView tv_ok;

    boolean isAdd;
    String id;
    String name;
    /** 本地路径或已有图标的 http 地址，空串表示未选 */
    String image = "";
    /**
     * Must be set before any tap; the listeners use it without a null check.
     */
    CallBack callBack;

    public interface CallBack {
        void clickOK(boolean isAdd, String image, String id, String name);

        void clickAdd();
    }

    public AddProjectPointDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    public void setClickListener(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setContent(boolean isAdd, String id, String name, String icon) {
        this.isAdd = isAdd;
        this.id = id;
        this.name = name;
        // A null icon becomes empty so showIcon draws the add placeholder.
        this.image = icon == null ? "" : icon;
        // et_name is null until onCreate; in that case onCreate's own initUi shows these values.
        if (et_name != null) {
            initUi();
        }
    }

    /**
     * 选好的图标本地路径
     */
    public void setPath(String imagePath) {
        // Needs the dialog already created, since showIcon uses iv_icon without a check, as it is
        // when the pick started from clickAdd.
        this.image = imagePath;
        showIcon();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_point);
        tv_title = findViewById(R.id.tv_title);
        et_name = findViewById(R.id.et_name);
        iv_icon = findViewById(R.id.iv_icon);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_ok = findViewById(R.id.tv_ok);
        iv_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.clickAdd();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the trimmed text is checked and returned, so a name of only spaces counts
                // as empty.
                String text = et_name.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    // The dialog stays open so the name can be corrected.
                    ToastUtils.showSafeToast("请输入节点名称");
                    return;
                }
                dismiss();
                // The callback gets the trimmed text, not the name passed to setContent, and image
                // may still be empty.
                callBack.clickOK(isAdd, image, id, text);
            }
        });
        // Applies whatever setContent stored before the first show.
        initUi();
        setCancelable(true);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Centred, full width, with the height fitted to the content.
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    private void initUi() {
        tv_title.setText(isAdd ? "添加节点" : "修改节点");
        et_name.setText(name);
        showIcon();
    }

    private void showIcon() {
        if (TextUtils.isEmpty(image)) {
            iv_icon.setImageResource(R.drawable.ic_add_image);
        } else {
            GlideUtils.load(image, iv_icon);
        }
    }
}
