// Stand-in for Tinker's LoadReporter (no registry serves Tinker): Bugly's Tinker glue names this type;
// no hot-fix patch is applied here.
package com.tencent.tinker.lib.reporter;

public interface LoadReporter {
}
