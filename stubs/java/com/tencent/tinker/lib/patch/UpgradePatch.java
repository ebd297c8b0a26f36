// Stand-in for Tinker's UpgradePatch (no registry serves Tinker): Bugly's Tinker glue names this type;
// no hot-fix patch is applied here.
package com.tencent.tinker.lib.patch;

public class UpgradePatch extends AbstractPatch {
}
