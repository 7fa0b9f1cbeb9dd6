/*
 * OkHttp interceptor that writes two debug lines per call: the method and URL before the call
 * proceeds, then the response code with that URL after it returns.
 */
package com.velnono.manager.network;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 打印请求的方法、地址和响应码，不读取body
 */
public class LogInterceptor implements Interceptor {

    private static final String TAG = "LogInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(TAG, request.method() + " " + request.url());
        // An IOException from the rest of the chain passes straight through, so a failed call logs
        // only the first line.
        Response response = chain.proceed(request);
        Log.d(TAG, response.code() + " " + request.url());
        return response;
    }
}
