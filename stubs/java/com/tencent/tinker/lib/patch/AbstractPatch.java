// Stand-in for Tinker's AbstractPatch (no registry serves Tinker): Bugly's Tinker glue names this type;
// no hot-fix patch is applied here.
package com.tencent.tinker.lib.patch;

public abstract class AbstractPatch {
}
