package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.fragment

/**
 * The tips dialog MainActivity shows (tag "linqutips2") is the LinQu account dialog.
 */
typealias TipsDialogFragment = LinQuLoginDialogFragment
