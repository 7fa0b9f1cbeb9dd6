/*
 * Runs a countdown that ticks every second, keeping a TextView disabled and showing the seconds
 * left, then re-enables it with its idle label; MILLIS_IN_FUTURE exposes the 60-second length for
 * the constructor.
 */
package com.velnono.manager.ui.base.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时：计时中显示剩余秒数且不可点击，结束后恢复“获取验证码”
 */
public class CountTimerView extends CountDownTimer {

    private static final long MILLIS_IN_FUTURE = 60000;

    private TextView view;

    public CountTimerView(long millisInFuture, TextView view) {
        super(millisInFuture, 1000);
        this.view = view;
    }

    public static long getMillisInFuture() {
        return MILLIS_IN_FUTURE;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setEnabled(false);
        // Integer division floors, so 59,400 ms left shows 59.
        view.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        view.setEnabled(true);
        view.setText("获取验证码");
    }
}
