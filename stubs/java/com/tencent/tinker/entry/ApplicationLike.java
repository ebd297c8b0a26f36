// Stand-in for Tinker's ApplicationLike (the hot-fix library Bugly's Beta.installTinker needs at
// run time; no registry serves it): the application it delegates to.
package com.tencent.tinker.entry;

import android.app.Application;
import android.content.Intent;

public abstract class ApplicationLike {
    private final Application application;

    public ApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                           long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
