/*
 * Thread factory for executors that gives each new thread the given name plus a running number and
 * makes it a daemon.
 */
package com.sankuai.meituan.meituanwaimaibusiness.printer.gpsdkprint;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the print threads "name-1", "name-2", ...
 */
public class ThreadFactoryBuilder implements ThreadFactory {
    private final String name;
    private final AtomicInteger counter = new AtomicInteger();

    public ThreadFactoryBuilder(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // incrementAndGet starts from 0, so the first thread is name-1; as daemons, these threads
        // do not hold off JVM exit.
        Thread thread = new Thread(runnable, name + "-" + counter.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
