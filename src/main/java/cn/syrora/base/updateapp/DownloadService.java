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
    private HttpManager httpManager;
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
            // Each download has its own manager, so a stop stays with the download it was meant for.
            final HttpManager manager = httpManager = new HttpManager();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    manager.download(updateApp.getApkUrl(), file, downloadCallback);
                }
            }).start();
        }

        /**
         * Cancels the running download, or the one about to start; its callback gets msg as the
         * only error.
         */
        public void stop(String msg) {
            if (httpManager != null) httpManager.cancelDownload();
            if (callback != null) callback.onError(msg);
            callback = null;
        }
    }
}
