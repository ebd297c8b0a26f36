/*
 * An empty Glide library module that adds no configuration of its own.
 */
package cn.syrora.base.widget

import com.bumptech.glide.module.LibraryGlideModule

class BaseLibGlideModule : LibraryGlideModule()
