package com.sankuai.meituan.meituanwaimaibusiness.printer.gpsdkprint;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The print queue: serial tasks run one after another on one thread, in the order added.
 */
public class ThreadPool {
    public static ThreadPool threadPool;
    private static ThreadPool instance;
    private final ExecutorService serialExecutor = Executors.newSingleThreadExecutor(new ThreadFactoryBuilder("ThreadPool"));

    private ThreadPool() {
    }

    public static synchronized ThreadPool getInstantiation() {
        if (instance == null) {
            instance = new ThreadPool();
        }
        return instance;
    }

    public void addSerialTask(Runnable runnable) {
        serialExecutor.execute(runnable);
    }
}
