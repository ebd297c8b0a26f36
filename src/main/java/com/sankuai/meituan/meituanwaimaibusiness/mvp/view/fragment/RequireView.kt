package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.fragment

import android.support.v4.app.Fragment
import android.view.View

/**
 * Fragment.requireView() of later support libraries, absent from support 28: the view, or an
 * IllegalStateException before onCreateView or after onDestroyView.
 */
fun Fragment.requireView(): View =
    view ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView() or this was called before onCreateView().")
