// Stand-in for the KeepLive keep-alive library (not served by any registry). It starts no
// keep-alive services; it tells the callback that work runs, once the main thread is free.
package com.fanjun.keeplive;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.fanjun.keeplive.config.ForegroundNotification;
import com.fanjun.keeplive.config.KeepLiveService;

public class KeepLive {
    public enum RunMode {
        ROGUE
    }

    public static void startWork(Application application, RunMode runMode, ForegroundNotification notification,
                                 final KeepLiveService keepLiveService) {
        new Handler(Looper.getMainLooper()).post(keepLiveService::onWorking);
    }
}
