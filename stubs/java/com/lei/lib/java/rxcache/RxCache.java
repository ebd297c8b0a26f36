// Stand-in for the RxCache library (not served by any registry): the app only initialises it.
package com.lei.lib.java.rxcache;

import android.content.Context;

public class RxCache {
    private static Context context;

    public static void init(Context context) {
        RxCache.context = context.getApplicationContext();
    }
}
