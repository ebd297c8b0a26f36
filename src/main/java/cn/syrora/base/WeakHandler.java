/*
 * Posts runnables to the main thread through wrappers that reach each runnable only by weak
 * reference. A map from runnable to wrapper lets removeCallbacks find the wrapper that the Handler
 * actually holds.
 */
package cn.syrora.base;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Main-thread handler that holds posted runnables weakly, so a pending post keeps no view or
 * activity alive; a runnable already collected is skipped.
 */
public class WeakHandler {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The keys are weak, and each value reaches its key only through a WeakReference, so an entry
     * clears once the caller drops its runnable.
     */
    private final Map<Runnable, Runnable> posted = new WeakHashMap<>();

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        final WeakReference<Runnable> ref = new WeakReference<>(runnable);
        Runnable wrapper = new Runnable() {
            @Override
            public void run() {
                Runnable r = ref.get();
                if (r != null) {
                    synchronized (posted) {
                        // The entry is removed before the runnable runs, so a removeCallbacks
                        // during or after the run finds nothing.
                        posted.remove(r);
                    }
                    r.run();
                }
            }
        };
        synchronized (posted) {
            posted.put(runnable, wrapper);
        }
        return handler.postDelayed(wrapper, delayMillis);
    }

    public void removeCallbacks(Runnable runnable) {
        Runnable wrapper;
        synchronized (posted) {
            wrapper = posted.remove(runnable);
        }
        if (wrapper != null) handler.removeCallbacks(wrapper);
    }
}
