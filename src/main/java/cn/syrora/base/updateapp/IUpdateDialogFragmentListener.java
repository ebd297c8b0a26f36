package cn.syrora.base.updateapp;

import android.support.v4.app.DialogFragment;

/**
 * Told when the update dialog shows and when the user cancels it. Every method has a default,
 * so an implementation overrides the form it needs; a lambda is made by the function of the
 * same name in UpdateAppListeners.kt.
 */
public interface IUpdateDialogFragmentListener {

    /**
     * Cancel with the dialog: the default dismisses it, then calls the one-argument form.
     */
    default void onUpdateNotifyDialogCancel(UpdateAppBean updateApp, DialogFragment fragment) {
        if (fragment != null)
            fragment.dismiss();
        onUpdateNotifyDialogCancel(updateApp);
    }

    default void onUpdateNotifyDialogCancel(UpdateAppBean updateApp) {
    }

    default void onUpdateNotifyDialogShow(UpdateAppBean updateApp, DialogFragment fragment) {
    }
}
