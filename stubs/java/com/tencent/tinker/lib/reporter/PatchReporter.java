// Stand-in for Tinker's PatchReporter (no registry serves Tinker): Bugly's Tinker glue names this type;
// no hot-fix patch is applied here.
package com.tencent.tinker.lib.reporter;

public interface PatchReporter {
}
