/*
 * Base RxJava observer for calls that return Result. It unwraps the envelope so subclasses
 * implement only onSuccess(data) and onError(message), and it can show a blocking progress dialog
 * from subscription until the stream completes or fails. Server refusals and network failures both
 * reach the same onError(String), the latter with a fixed message.
 */
package com.velnono.manager.network;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 拆开Result：code为200时回调onSuccess(data)，否则onError(msg)
 */
public abstract class MyObserver<T> implements Observer<Result<T>> {

    private static final String TAG = "MyObserver";

    private Activity activity;

    private ProgressDialog dialog;

    public MyObserver(Context context) {
        this(context, false);
    }

    /**
     * @param showLoading 为true且context是Activity时，请求期间显示加载框
     */
    public MyObserver(Context context, boolean showLoading) {
        // Outside an Activity no dialog is made, so dialog stays null and every later dialog step
        // is skipped.
        if (showLoading && context instanceof Activity) {
            activity = (Activity) context;
            dialog = new ProgressDialog(context);
            dialog.setMessage("加载中...");
            dialog.setCancelable(false);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // A non-null dialog means activity was set too; a finishing Activity gets no dialog
        // because its window is going away.
        if (dialog != null && !activity.isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void onNext(Result<T> result) {
        // Only exactly 200 counts as success; for example, code 401 sends result.getMsg() to
        // onError and the data is ignored.
        if (result.getCode() == 200) {
            onSuccess(result.getData());
        } else {
            onError(result.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "request failed", e);
        // The throwable is only logged; the subclass gets the fixed text instead.
        dismiss();
        onError("网络异常，请稍后重试");
    }

    @Override
    public void onComplete() {
        // onNext never closes the dialog; it goes away here or in onError(Throwable).
        dismiss();
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected abstract void onSuccess(T data);

    protected abstract void onError(String message);
}
