/*
 * Declares one private method taking a context and package name.
 */
package com.sankuai.meituan.meituanwaimaibusiness.utils;

import android.content.Context;

public class AppUpdateUtils {


    private void cheakUpdate(Context context, String packageName) {
    }

}
