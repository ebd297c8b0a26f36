// Stand-in for Tinker's TinkerLog (no registry serves Tinker): Bugly's Tinker glue logs through
// it and may set its own logger; without one the lines go to the Android log.
package com.tencent.tinker.lib.util;

import android.util.Log;

public class TinkerLog {
    public interface TinkerLogImp {
        void d(String tag, String format, Object... args);

        void i(String tag, String format, Object... args);

        void w(String tag, String format, Object... args);

        void e(String tag, String format, Object... args);
    }

    private static TinkerLogImp imp;

    public static void setTinkerLogImp(TinkerLogImp logImp) {
        imp = logImp;
    }

    public static void d(String tag, String format, Object... args) {
        if (imp != null) imp.d(tag, format, args); else Log.d(tag, String.format(format, args));
    }

    public static void i(String tag, String format, Object... args) {
        if (imp != null) imp.i(tag, format, args); else Log.i(tag, String.format(format, args));
    }

    public static void w(String tag, String format, Object... args) {
        if (imp != null) imp.w(tag, format, args); else Log.w(tag, String.format(format, args));
    }

    public static void e(String tag, String format, Object... args) {
        if (imp != null) imp.e(tag, format, args); else Log.e(tag, String.format(format, args));
    }
}
