/*
 * Holds one Retrofit setup for the old API. It combines an OkHttpClient with 5 s read and connect
 * timeouts, built through RetrofitUrlManager, and a Retrofit on the old base URL with an RxJava2
 * call adapter and a Gson converter. The OldNetService is created from that Retrofit. The holder
 * class creates the instance on the first getInstance call, and JVM class initialization makes
 * that creation happen once.
 */
package com.sankuai.meituan.meituanwaimaibusiness.utils;

import cn.syrora.net.KuanyiEnvironmentConfig;
import cn.syrora.net.client.GsonConverterFactory;
import cn.syrora.net.retrofiturlmanager.RetrofitUrlManager;

import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.OldNetService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class NetWorkManager {

    private OkHttpClient mOkHttpClient;

    private Retrofit mRetrofit;

    private OldNetService mOneApiService;

    public static final NetWorkManager getInstance() {
        return NetWorkManagerHolder.INSTANCE;
    }

    private static class NetWorkManagerHolder {
        private static final NetWorkManager INSTANCE = new NetWorkManager();
    }


    private NetWorkManager() {
            //定制OkHttpClient
            //通过 RetrofitUrlManager 动态切换 Domain
            mOkHttpClient = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder())
                    .readTimeout(5, TimeUnit.SECONDS)
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .build();

            // The base URL is read once, when the singleton is built.
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(KuanyiEnvironmentConfig.getOldUrl())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(mOkHttpClient)
                    .build();

            mOneApiService = mRetrofit.create(OldNetService.class);
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    public OldNetService getmOneApiService() {
        return mOneApiService;
    }

    /**
     * Replacing the service leaves getRetrofit and getOkHttpClient returning the original objects.
     */
    public void setmOneApiService(OldNetService mOneApiService) {
        this.mOneApiService = mOneApiService;
    }

}
