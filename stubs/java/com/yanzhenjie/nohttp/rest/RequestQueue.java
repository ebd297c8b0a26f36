// Stand-in for NoHttp's RequestQueue: runs each added request on a worker thread and reports
// to its listener on the main thread.
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {
    /**
     * Unbounded shared pool needing no start(), unlike NoHttp's queue, served by a fixed count of
     * started dispatcher threads.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "NoHttp");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler main = new Handler(Looper.getMainLooper());

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        main.post(() -> listener.onStart(what));
        EXECUTOR.execute(() -> {
            final Response<T> response = SyncRequestExecutor.INSTANCE.execute(request);
            main.post(() -> {
                if (response.isSucceed()) {
                    listener.onSucceed(what, response);
                } else {
                    listener.onFailed(what, response);
                }
                listener.onFinish(what);
            });
        });
    }
}
