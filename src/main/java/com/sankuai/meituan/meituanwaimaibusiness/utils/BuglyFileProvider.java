/*
 * Empty subclass of the support library FileProvider that inherits all of its behavior unchanged.
 */
package com.sankuai.meituan.meituanwaimaibusiness.utils;

import android.support.v4.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
