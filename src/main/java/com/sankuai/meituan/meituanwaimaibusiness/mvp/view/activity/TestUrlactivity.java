/*
 * A debug screen for changing Retrofit base URLs at runtime through the RetrofitUrlManager
 * singleton. onCreate binds the views and then registers a ChangeListener. Each request button
 * compares the URL stored under a domain key ("base_api" or "old_api") with its text field and
 * calls putDomain only when they differ, then fires a request whose result is only logged. Other
 * handlers set or remove a global base URL, start the manager's advanced mode from a dialog, or
 * show an explanatory dialog. onDestroy unregisters the same listener instance that initListener
 * registered.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.syrora.base.utils.YzLog;
import cn.syrora.net.BaseKuanyiRemoteManager;
import cn.syrora.net.retrofiturlmanager.RetrofitUrlManager;
import cn.syrora.net.retrofiturlmanager.onUrlChangeListener;

import com.sankuai.meituan.R;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.BaseinfoNetService;
import com.sankuai.meituan.meituanwaimaibusiness.utils.NetWorkManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.HttpUrl;

/**
 * 测试运行时替换 BaseUrl
 */
public class TestUrlactivity extends AppCompatActivity {

    /**
     * Created and registered in initListener and passed back in onDestroy; unregistering only
     * works with this same instance.
     */
    private ChangeListener mListener;
    private ProgressDialog mProgressDialog;
    private EditText mUrl1;
    private EditText mUrl2;
    private EditText mUrl3;
    private EditText mGlobalUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }

    private void initView() {
        setContentView(R.layout.activity_url);
        mUrl1 = findViewById(R.id.et_url1);
        mUrl2 = findViewById(R.id.et_url2);
        mUrl3 = findViewById(R.id.et_url3);
        mGlobalUrl = findViewById(R.id.et_global_url);
        mProgressDialog = new ProgressDialog(this);
        // Moves the cursor to the end of any preset text in the first field so that typing appends
        // to it.
        mUrl1.setSelection(mUrl1.getText().toString().length());
    }

    private void initListener() {
        mListener = new ChangeListener();
        // Registered before the click handlers are attached, so every request started from this
        // screen runs while the listener is attached.
        RetrofitUrlManager.getInstance().registerUrlChangeListener(mListener);


        findViewById(R.id.bt_request1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpUrl httpUrl = RetrofitUrlManager.getInstance().fetchDomain("base_api");
                if (httpUrl != null && httpUrl.toString().equals(mUrl1.getText().toString())) {
                    YzLog.e("---httpUrl-----" + httpUrl.host());
                } else {
                    RetrofitUrlManager.getInstance().putDomain("base_api", mUrl1.getText().toString());
                }
                // Runs the call on the io scheduler and delivers the result on the main thread.
                // Success and error are only logged; nothing is shown to the user.
                BaseKuanyiRemoteManager.getInstance()
                        .createService(BaseinfoNetService.class)
                        .get_base_kuanyi()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable t) throws Exception {
                                com.sankuai.meituan.meituanwaimaibusiness.utils.YzLog.d("-----------t=" + t.getMessage());
                            }
                        })
                        .doOnSuccess(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                com.sankuai.meituan.meituanwaimaibusiness.utils.YzLog.d("-----------s=" + s);
                            }
                        }).subscribe();
            }
        });

        findViewById(R.id.bt_request2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same compare-then-put pattern as the first button, using the "old_api" key, the
                // second field and a service obtained from NetWorkManager.
                HttpUrl httpUrl = RetrofitUrlManager.getInstance().fetchDomain("old_api");
                if (httpUrl != null && httpUrl.toString().equals(mUrl2.getText().toString())) {
                    YzLog.e("---httpUrl-----" + httpUrl.host());
                } else {
                    RetrofitUrlManager.getInstance().putDomain("old_api", mUrl2.getText().toString());
                }
                NetWorkManager.getInstance().getmOneApiService()
                        .get_store_id()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable t) throws Exception {
                                com.sankuai.meituan.meituanwaimaibusiness.utils.YzLog.d("-----------t=" + t.getMessage());
                            }
                        })
                        .doOnSuccess(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                com.sankuai.meituan.meituanwaimaibusiness.utils.YzLog.d("-----------s=" + s);
                            }
                        }).subscribe();

            }
        });
    }


    /**
     * Show result dialog.
     *
     * @param result the result
     */
    private void showResult(String result) {
        // Both buttons only dismiss, so the dialog is purely informational; urlNotChange uses it.
        new AlertDialog.Builder(this)
                .setMessage(result)
                .setCancelable(true)
                .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * 弹出输入框, 确认后用输入的 Url 开启 {@link RetrofitUrlManager#startAdvancedModel(String)} 高级模式
     */
    public void startAdvancedModel(View view) {

        // Built in code as the dialog's content view. It is final because the positive-button
        // listener reads its text after the dialog is shown.
        final EditText editText = new EditText(this);
        editText.setBackgroundDrawable(null);
        editText.setText("http://demo.example/1");
        editText.setPadding(80, 30, 0, 0);

        new AlertDialog.Builder(this)
                .setTitle("增加或减少下面的 pathSegment, 看看替换后的 Url 有什么不同?")
                .setView(editText)
                .setCancelable(true)
                .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Passes the text as typed, untrimmed, to startAdvancedModel once the
                        // dialog is dismissed; cancel leaves the manager untouched.
                        RetrofitUrlManager.getInstance().startAdvancedModel(editText.getText().toString());
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    public void btnRequestDefault(View view) {
    }


    /**
     * 设置全局的 Url, 已是相同的 Url 时不再重复设置
     */
    public void btnSetGlobalUrl(View view) {

        // The field is trimmed both for the comparison and for setGlobalDomain. Surrounding spaces
        // therefore neither force a reset nor get stored; a null global domain always leads to a
        // set.
        HttpUrl httpUrl = RetrofitUrlManager.getInstance().getGlobalDomain();
        if (httpUrl != null && httpUrl.toString().equals(mGlobalUrl.getText().toString().trim())) {

        } else {
            RetrofitUrlManager.getInstance().setGlobalDomain(mGlobalUrl.getText().toString().trim());

        }
        // Shown on both branches, so the same success toast appears even when the URL was already
        // set.
        Toast.makeText(getApplicationContext(), "全局替换baseUrl成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * 移除全局的 Url
     */
    public void btnRmoveGlobalUrl(View view) {
        // Runs unconditionally, so the toast appears even when no global URL was set.
        RetrofitUrlManager.getInstance().removeGlobalDomain();
        Toast.makeText(getApplicationContext(), "移除了全局baseUrl", Toast.LENGTH_SHORT).show();
    }

    public void urlNotChange(View view) {
        showResult("使用本框架的全局 BaseUrl 后, 默认整个项目的所有 Url 都会被全局 BaseUrl 替换, " + "" +
                "但是在实际开发中又需要某些 Url 保持原样不被全局 BaseUrl 替换掉, " +
                "比如请求某些固定的图片下载地址时, " +
                "这时在这个 Url 地址尾部加上 RetrofitUrlManager.IDENTIFICATION_IGNORE 即可避免被全局 BaseUrl 替换, " +
                "可以使用 RetrofitUrlManager.getInstance().setUrlNotChange(url) 方法, " +
                "该方法返回的 Url 已帮您自动在 Url 尾部加上该标志!");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the singleton would keep a reference to the inner listener and through it
        // to this finished activity.
        RetrofitUrlManager.getInstance().unregisterUrlChangeListener(mListener);
    }

    /**
     * A non-static inner class, so it reaches the activity's getApplicationContext for its toasts.
     */
    private class ChangeListener implements onUrlChangeListener {

        @Override
        public void onUrlChangeBefore(HttpUrl oldUrl, String domainName) {
            // Only logs; it is called with the current URL and the domain key before the manager
            // resolves the replacement.
            Log.d("TestNewPrintActivity", String.format("The oldUrl is <%s>, ready fetch <%s> from DomainNameHub", oldUrl.toString(), domainName));
        }

        @Override
        public void onUrlChanged(HttpUrl newUrl, HttpUrl oldUrl) {

            // Observable.just(1) is used only to move onto the main thread so that the Toast can
            // be shown whichever thread calls onUrlChanged; the emitted value is ignored.
            Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            Toast.makeText(getApplicationContext(),
                                    "The newUrl is { " + newUrl.toString() + " }", Toast.LENGTH_LONG)
                                    .show();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) {
                            // Failures while showing the toast are printed and not rethrown.
                            e.printStackTrace();
                        }
                    });
        }
    }
}
