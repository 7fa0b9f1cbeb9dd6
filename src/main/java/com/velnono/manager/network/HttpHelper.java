/*
 * Subscribes a request Observable on RxJava's io scheduler and delivers its Result to a MyObserver
 * on the Android main thread, so the observer's callbacks can update views.
 */
package com.velnono.manager.network;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HttpHelper {

    /**
     * 请求在io线程执行，结果回到主线程交给observer
     */
    public static <T> void http(Observable<Result<T>> observable, MyObserver<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
