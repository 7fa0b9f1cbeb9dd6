/*
 * Builds a Retrofit client for the app's API and exposes the generated ApiUrl implementation
 * through the static mApiUrl field. The constructor passes an OkHttpClient into a Retrofit
 * instance. The client adds an auth header, logging and timeouts. Retrofit is based on
 * HttpUrl.BaseUrl and uses Gson conversion and RxJava2 call adapters.
 */
package com.velnono.manager.network;

import android.text.TextUtils;

import com.velnono.manager.EnjoyApplication;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {

    /**
     * The holder class is initialized on first access, so the instance and mApiUrl are built
     * lazily. The JVM runs that initialization once even under concurrent calls.
     */
    public static RetrofitUtils getInstance(){
        return Singleton.retrofitUtils;
    }
    public static ApiUrl mApiUrl;



    //内部类单例模式
    public static class Singleton{
        public static final RetrofitUtils retrofitUtils = new RetrofitUtils();
    }

    private static final String TAG = "RetrofitUtils";


    public RetrofitUtils(){
        mApiUrl= initRetrofit(initOkHttp()).create(ApiUrl.class);
    }

    private Retrofit initRetrofit(OkHttpClient client){
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(HttpUrl.BaseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private okhttp3.OkHttpClient initOkHttp(){
        return new OkHttpClient().newBuilder()
               .addInterceptor(chain -> {//处理固定的header
                   // The token is read on every request, so a login or logout takes effect without
                   // rebuilding the client. A null or empty token still sends the header, with an
                   // empty value.
                   Request request = chain.request().newBuilder().addHeader("authToken", TextUtils.isEmpty(EnjoyApplication.getInstance().getToken())?"":EnjoyApplication.getInstance().getToken()).build();
                   return chain.proceed(request);
               })
                .addNetworkInterceptor(new LogInterceptor())//这里解决所有的日志打印
                .readTimeout(HttpUrl.DEFAULT_TIME, TimeUnit.SECONDS)//读超时
                .connectTimeout(HttpUrl.DEFAULT_TIME, TimeUnit.SECONDS)//连接超时
                .writeTimeout(HttpUrl.DEFAULT_TIME, TimeUnit.SECONDS)//写超时
                .retryOnConnectionFailure(true)//失败重连
                .build();


    }


}
