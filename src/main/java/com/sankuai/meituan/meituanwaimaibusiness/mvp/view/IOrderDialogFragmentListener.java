/*
 * Listener told when a support DialogFragment is shown, and when it is cancelled along with an
 * untyped Object.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view;

import android.support.v4.app.DialogFragment;

public interface IOrderDialogFragmentListener {
    void onUpdateNotifyDialogShow(DialogFragment dialogFragment);

    void onUpdateNotifyDialogCancel(Object o, DialogFragment dialogFragment);
}
