package cn.syrora.base.updateapp

/**
 * A listener whose cancel runs [onCancel], e.g. `IUpdateDialogFragmentListener { }`.
 */
fun IUpdateDialogFragmentListener(onCancel: (UpdateAppBean?) -> Unit): IUpdateDialogFragmentListener =
        object : IUpdateDialogFragmentListener {
            override fun onUpdateNotifyDialogCancel(updateApp: UpdateAppBean?) {
                onCancel(updateApp)
            }
        }
