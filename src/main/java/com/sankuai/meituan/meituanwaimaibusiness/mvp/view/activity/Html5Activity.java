/*
 * Hosts a WebView page whose URL arrives in the action_url intent extra and, when an action_msg
 * extra is present, polls the repository's appGetLoginInfo for login details. A static Handler and
 * a static Runnable drive the poll: the runnable counts seconds and, once past the limit, sends
 * message 5000 to mHandler, which calls getinitData. A successful response stores store id, secret
 * key, app id, phone and password in the SharedPreferences file named default and cancels the
 * runnable. Back with no page history, a toolbar tap or onDestroy also cancels it, and the toolbar
 * tap first fetches once more.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.syrora.base.gson.GsonUtils;
import cn.syrora.base.widget.AlertToast;
import cn.syrora.base.widget.AppToolbar;
import cn.syrora.net.protocol.YzResponse;

import com.google.gson.reflect.TypeToken;
import com.sankuai.meituan.R;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.ShopHuoRepository;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.APPshopid;
import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml;
import com.sankuai.meituan.meituanwaimaibusiness.utils.YzLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class Html5Activity extends AppCompatActivity {
    private String mUrl;
    private static Context MTcontext;
    private WebView mWebView;
    /**
     * Static, so this one Handler and mRunnable are shared by every instance of this activity; the
     * no-argument constructor binds it to the looper of the thread that initializes the class.
     */
    private static Handler Handler = new android.os.Handler();
    private static Runnable mRunnable = null;

    /**
     * Message 5000 is the only one acted on, and it triggers one login-info fetch.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 5000) {
                getinitData();
            }
        }
    };
    private String action_msgs;

    /**
     * Fetches login info once for action_msgs, running the request on the io scheduler and
     * handling the result on the main thread. A non-empty body is parsed as YzResponse; errcode
     * "0" with a phone present stores the credentials and stops the poll, while any other code
     * shows errmsg in a toast.
     */
    private void getinitData() {
        try {
            ShopHuoRepository.providerShopDataSource(this).appGetLoginInfo(action_msgs)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> {
                        YzLog.e("--appGetLoginInfo----doOnError------" + throwable.toString());
                    })
                    .doOnSuccess(o -> {
                        YzLog.e("--appGetLoginInfo----doOnSuccess------");
                        if (!TextUtils.isEmpty(o)) {
                            YzResponse<Object> resultdata = GsonUtils.fromJson(o, new TypeToken<YzResponse<Object>>() {
                            }.getType());
                            if (resultdata.getErrcode().equals("0")) {
                                APPshopid dataEntity = GsonUtils.fromJson(resultdata.getData().toString(), new TypeToken<APPshopid>() {
                                }.getType());
                                if (dataEntity != null && dataEntity.getPhone() != null) {
                                    SharedPreferences sharedPreferences = Html5Activity.this.getSharedPreferences("default", 0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    // Keeps only the part before the first dot, so a base store id
                                    // of 1024.0 is stored as 1024, while 1024 is stored unchanged.
                                    if (dataEntity.getBase_store_id().contains(".")) {
                                        edit.putString("login_storie", dataEntity.getBase_store_id().substring(0, dataEntity.getBase_store_id().indexOf(".")));
                                    } else {
                                        edit.putString("login_storie", dataEntity.getBase_store_id());
                                    }
                                    edit.putString("appsecret", dataEntity.getSecretkey());
                                    edit.putString("login_appid", dataEntity.getAppid());
                                    edit.putString("phone_login", dataEntity.getPhone());
                                    edit.putString("phone_psw", dataEntity.getPassword());
                                    edit.commit();
                                    // Besides the back key, the toolbar and onDestroy, this is the
                                    // only place that stops the poll.
                                    Handler.removeCallbacks(mRunnable);
                                    HttpPostXml.getHttpPostXml().AppLogString("注册返回成功数据 " + dataEntity.getBase_store_id());

                                }else {
                                    AlertToast.make(Html5Activity.this, "自动填充失败，请手动填写").show();
                                }
                            } else {
                                AlertToast.make(Html5Activity.this, resultdata.getErrmsg()).show();
                            }
                        }
                    })
                    .subscribe();
        } catch (Exception e) {
            YzLog.e("--appGetLoginInfo异常------" + e.getMessage().toString());
        }
    }

    /**
     * Starts a repeating countdown: the first tick is posted after one second, and every tick
     * reposts itself one second later and decrements mSumNum. With timeSecond 5, ticks at seconds
     * 1 to 5 bring the count to 0; the tick at second 6 brings it to -1, sends message 5000,
     * removes the reposted runnable and calls gotoAuthCode again, so a fetch fires about every six
     * seconds until mRunnable is removed.
     */
    private void gotoAuthCode(int timeSecond) {
        mRunnable = new Runnable() {
            int mSumNum = timeSecond;

            @Override
            public void run() {
                Handler.postDelayed(mRunnable, 1000);
                mSumNum--;
                if (mSumNum < 0) {
                    Message message = new Message();
                    message.what = 5000;
                    mHandler.sendMessage(message);
                    // Without this, the copy posted above would still run a second later alongside
                    // the new runnable that gotoAuthCode starts next.
                    Handler.removeCallbacks(mRunnable);
                    gotoAuthCode(timeSecond);
                }
            }
        };
        Handler.postDelayed(mRunnable, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_orderwmnewhorder);
            Intent intent = getIntent();
            mUrl = intent.getStringExtra("action_url");
            final String action_msg = intent.getStringExtra("action_msg");
            // Polling starts only when action_msg is non-empty, with a five-second countdown, so
            // the first fetch comes about six seconds after creation.
            if (!TextUtils.isEmpty(action_msg)) {
                action_msgs = action_msg;
                gotoAuthCode(5);
            }

            mWebView = (WebView) findViewById(R.id.web_h5orders);
            AppToolbar mToolbar = (AppToolbar) findViewById(R.id.h5toolbar);
            mToolbar.setTitle("返回设置页面");
            WebSettings settings = mWebView.getSettings();
            settings.setSupportZoom(true);
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);//设置代码和手机自适应
            settings.setDefaultTextEncodingName("utf-8");//设置默认的编码
            settings.setLoadsImagesAutomatically(true);//加载图片
            settings.setJavaScriptEnabled(true);//设置支持js
            saveData(settings);
            newWin(settings);
            mWebView.addJavascriptInterface(new JsInteration(), "kyandroid");//设置js起始交互
            mWebView.setWebChromeClient(webChromeClient);
            mWebView.setWebViewClient(webViewClient);
            // URLs containing this host string are handed to another app through ACTION_VIEW
            // instead of this WebView, which then stays empty.
            if (!mUrl.contains("docs.qq.com")) {
                mWebView.loadUrl(mUrl);
            } else {
                Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl));
                startActivity(intent1);
            }
            // When polling was started, the tap issues one last fetch and cancels the countdown
            // before finish(); the fetch is asynchronous, so its result arrives after finish() has
            // been called.
            mToolbar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(action_msg)) {
                        try {
                            getinitData();
                            if (Handler != null && mRunnable != null) {
                                Handler.removeCallbacks(mRunnable);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    finish();
                }
            });
        } catch (Exception e) {
            HttpPostXml.getHttpPostXml().AppLogString("H5页面异常" + e.getMessage());
        }

    }

    /**
     * Enables DOM storage, Web SQL databases and the app cache, placing the cache in the app's
     * cache directory; any exception is logged rather than thrown.
     */
    private void saveData(WebSettings settings) {
        try {
// 启用数据库
            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);
            settings.setAppCacheEnabled(true);
            settings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        } catch (Exception e) {
            HttpPostXml.getHttpPostXml().AppLogString("H5页面saveData异常" + e.getMessage());

        }

    }

    private void newWin(WebSettings settings) {

    }

    public class JsInteration {

        @JavascriptInterface
        public String hellos() {
            return "hello world";
        }

    }

    /**
     * Every link the page follows is loaded into this same WebView, and returning true marks the
     * navigation as handled here.
     */
    WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    };
    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, GeolocationPermissions.Callback callback) {
            // Grants geolocation only to an origin matching the start page; the false retain flag
            // means the choice is not remembered, so the prompt is asked again next time.
            callback.invoke(origin, isStartPageOrigin(origin), false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    };

    private boolean isStartPageOrigin(String origin) {
        if (TextUtils.isEmpty(mUrl) || TextUtils.isEmpty(origin)) {
            return false;
        }
        Uri start = Uri.parse(mUrl);
        Uri requesting = Uri.parse(origin);
        // Uri.getPort() returns -1 when no port is written, so a start URL without a port matches
        // an origin without one, but an origin written with :443 gives 443 against -1 and fails
        // even over https.
        return start.getScheme() != null && start.getScheme().equalsIgnoreCase(requesting.getScheme())
                && start.getHost() != null && start.getHost().equalsIgnoreCase(requesting.getHost())
                && start.getPort() == requesting.getPort();
    }

    @Override
    protected void onDestroy() {
        if (mRunnable != null) {
            Handler.removeCallbacks(mRunnable);
        }
        mHandler.removeMessages(5000);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {  //表示按返回键
            mWebView.goBack();   //后退
            return true;    //已处理
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && mRunnable != null) {
            if (Handler != null && mRunnable != null) {
                Handler.removeCallbacks(mRunnable);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
