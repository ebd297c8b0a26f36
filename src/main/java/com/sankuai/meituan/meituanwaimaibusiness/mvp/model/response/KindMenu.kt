/*
 * One category entry, linked to its parent through parentId; every field nullable.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response

data class KindMenu(
    val parentId: String?,
    val name: String?,
    val id: String?,

    val code: String?,

    val lastVer: String?
)
