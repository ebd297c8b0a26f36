/*
 * Checks for a newer app version and offers it. checkNewApp fetches and parses the server's answer
 * on a background thread, then hands the result to dispatch on the main thread. judgeUpdate
 * dispatches a version the caller already has. dispatch keeps a new version in updateApp, and
 * showDialogFragment and download both work only once it is set. The callback decides what
 * follows; its default shows UpdateDialogFragment, whose button calls download.
 */
package cn.syrora.base.updateapp;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import cn.syrora.base.utils.YzLog;

/**
 * 版本更新：检查新版本，弹出更新对话框（版本标题与更新内容），下载安装包
 */
public class UpdateAppManager {
    /**
     * Brings check results back to the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Activity activity;
    private HttpManager httpManager;
    private Map<String, String> params;
    private IUpdateDialogFragmentListener updateDialogFragmentListener;
    private String updateUrl;
    private boolean post;
    private UpdateAppBean updateApp;

    private UpdateAppManager(Builder builder) {
        activity = builder.activity;
        // A manager passed to the builder keeps its cancel state: once cancelDownload has been
        // called on it, every later download here is cancelled at once.
        httpManager = builder.httpManager != null ? builder.httpManager : new HttpManager();
        params = builder.params;
        updateDialogFragmentListener = builder.updateDialogFragmentListener;
        updateUrl = builder.updateUrl;
        post = builder.post;
    }

    /**
     * Asks updateUrl for the newest version; a newer one goes to callback.hasNewApp, else noNewApp.
     */
    public void checkNewApp(final UpdateCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Network access and parsing run on this thread; only the result is posted.
                    final UpdateAppBean bean = callback.parseJson(httpManager.request(updateUrl, params, post));
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            dispatch(bean, callback, "没有新版本");
                        }
                    });
                } catch (final IOException e) {
                    // HTTP and read failures reach noNewApp as the exception text, also on the
                    // main thread.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.noNewApp(e.toString());
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Judges a version already fetched by the caller.
     */
    public void judgeUpdate(UpdateAppBean updateApp, Activity activity, UpdateCallback callback,
                            IUpdateDialogFragmentListener listener, String noNewAppMessage) {
        // Replaces the activity and listener taken from the builder, for this call and every later
        // one.
        this.activity = activity;
        this.updateDialogFragmentListener = listener;
        dispatch(updateApp, callback, noNewAppMessage);
    }

    private void dispatch(UpdateAppBean bean, UpdateCallback callback, String noNewAppMessage) {
        if (hasNewVersion(bean)) {
            // Set only when the version is new, so an earlier found version stays until a newer
            // one replaces it.
            updateApp = bean;
            callback.hasNewApp(bean, this);
        } else {
            callback.noNewApp(noNewAppMessage);
        }
    }

    /**
     * New when it has an apk URL and its version name differs from the installed one.
     */
    private boolean hasNewVersion(UpdateAppBean bean) {
        // A missing bean, a missing apk URL or a missing activity each mean no update.
        if (bean == null || TextUtils.isEmpty(bean.getApkUrl()) || activity == null)
            return false;
        String installed = null;
        try {
            installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // On failure installed stays null, so any offered version name that is not null counts
            // as new.
            YzLog.e("UpdateAppManager 读取版本失败 " + e);
        }
        // Only equality is tested: installed 1.2.0 against offered 1.2.0 means no update, while
        // against 1.3.0 or 1.1.0 it means an update.
        return !TextUtils.equals(installed, bean.getVersionName());
    }

    public void showDialogFragment() {
        // Needs a FragmentActivity for the support fragment manager and a version kept by
        // dispatch; otherwise nothing is shown.
        if (!(activity instanceof FragmentActivity) || updateApp == null)
            return;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(UpdateDialogFragment.newInstance(updateApp, this, updateDialogFragmentListener), "update_app")
                .commitAllowingStateLoss();
    }

    /**
     * Downloads the apk of the version found, in the background, into the app's cache folder.
     */
    public void download(final DownloadCallback callback) {
        if (updateApp == null || activity == null) {
            // This error is reported on the caller's thread, while every later callback comes from
            // the download thread.
            callback.onError("没有可下载的版本");
            return;
        }
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        // For example, version name 2.0.1 gives update_2.0.1.apk in the external cache folder, or
        // in the internal one when there is none; DownloadService uses the same name.
        final File file = new File(dir, "update_" + updateApp.getVersionName() + ".apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                httpManager.download(updateApp.getApkUrl(), file, callback);
            }
        }).start();
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        /**
         * Starts as an empty map; request sends the map set with setHeadersMap as query or form
         * parameters.
         */
        private Map<String, String> params = new HashMap<>();
        private IUpdateDialogFragmentListener updateDialogFragmentListener;
        private String updateUrl;
        private boolean post;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setHeadersMap(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public Builder setUpdateDialogFragmentListener(IUpdateDialogFragmentListener listener) {
            this.updateDialogFragmentListener = listener;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }

        /**
         * A manager for judgeUpdate, which gets its version, activity and listener there.
         */
        public UpdateAppManager buildWithNoParams() {
            // Builds exactly as build does.
            return new UpdateAppManager(this);
        }
    }
}
