/*
 * Wraps one shared scheduled pool of 10 threads for one-shot, delayed and named repeating tasks.
 * execute and executeDelay create the pool on demand. stard registers a fixed-rate task under a
 * unique name in map, and stop cancels it by name, shutting the pool down once no named task
 * remains. isAlive reports whether a named task is still scheduled.
 */
package com.sankuai.meituan.meituanwaimaibusiness.utils;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class KYScheduledThreadPool {
    private static HashMap<String, ScheduledFuture> map = new HashMap<>();
    private static HashMap<String, Runnable> mapre = new HashMap<>();
    private static ScheduledExecutorService pool;

    public static void init() {
        if (pool == null)
            pool = Executors.newScheduledThreadPool(10);
    }

    public static void execute(Runnable runnable) {
        init();
        pool.execute(runnable);
    }

    public static void executeDelay(Runnable runnable, long delayTime) {
        init();
        pool.schedule(runnable, delayTime, TimeUnit.MILLISECONDS);
        YzLog.e("-----------线程启动--------");

    }

    /**
     * shutdownNow interrupts running tasks and drops queued ones; the next execute, executeDelay
     * or stard builds a new pool.
     */
    public static void unInit() {
        if (pool != null && !pool.isShutdown()) {
            map.clear();
            pool.shutdownNow();
            pool = null;
        }
    }

    public static void stard(SRunnable runnable, long initialDelay, long delay, String name) {
        try {
            // name must be non-null; an empty or already registered name is rejected without
            // scheduling, so stop has to run before a name is reused.
            if (name.equals("") || map.get(name) != null) {
                YzLog.e("-----------线程名不能为空或者线程名名字不能重复！--------" + name);
                return;
            }
            if (pool == null || pool.isShutdown()) init();
            // Runs start every delay ms after initialDelay; if a run throws, later runs are
            // suppressed and isAlive turns false.
            ScheduledFuture future = pool.scheduleAtFixedRate(runnable, initialDelay, delay, TimeUnit.MILLISECONDS);
            map.put(name, future);
            YzLog.e("-----------线程名字--------" + name);
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
        }
    }

    public static void stop(SRunnable runnable, String name) {
        try {
            if (name.equals("")) {
                YzLog.e("-------停止线程时，线程名字不能为空！-----" + name);
                return;
            }
            if (pool == null || pool.isShutdown()) return;
            if (map.size() > 0 && map.get(name) != null) {
                // cancel(true) also interrupts a run that is in progress.
                map.get(name).cancel(true);
                map.remove(name);
                YzLog.e("-----------线程名字删除--------" + name);
            }
            // With no named task left, the pool is shut down and dropped even if execute or
            // executeDelay tasks are pending; shutdown still lets tasks already queued run.
            if (map.size() <= 0) {
                pool.shutdown();
                pool = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isAlive(SRunnable runnable, String name) {
        if (map.size() > 0 && map.get(name) != null) return !map.get(name).isDone();
        else return false;
    }

    public interface SRunnable extends Runnable {
        String getName();
    }
}
