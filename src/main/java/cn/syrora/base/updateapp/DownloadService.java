package cn.syrora.base.updateapp;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.io.File;

/**
 * 后台下载安装包的服务; a bound client drives it through DownloadBinder.
 */
public class DownloadService extends Service {
    private final HttpManager httpManager = new HttpManager();
    private DownloadCallback callback;

    @Override
    public IBinder onBind(Intent intent) {
        return new DownloadBinder();
    }

    public class DownloadBinder extends Binder {

        public void start(final UpdateAppBean updateApp, final DownloadCallback downloadCallback) {
            callback = downloadCallback;
            final File file = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(),
                    "update_" + updateApp.getVersionName() + ".apk");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    httpManager.download(updateApp.getApkUrl(), file, downloadCallback);
                }
            }).start();
        }

        /**
         * Cancels the running download; its callback gets msg as the error.
         */
        public void stop(String msg) {
            httpManager.cancelDownload();
            if (callback != null) callback.onError(msg);
            callback = null;
        }
    }
}
