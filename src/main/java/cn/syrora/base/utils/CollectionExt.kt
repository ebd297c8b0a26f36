/*
 * Wraps one Pair into a new mutable HashMap that holds that single entry.
 */
package cn.syrora.base.utils

import java.util.HashMap
import kotlin.collections.hashMapOf

/**
 * Description:集合操作扩展
 */

/**
 * [Pair] 转换为 [HashMap]
 */
fun <A, B> Pair<A, B>.toHashMap(): HashMap<A, B> {
    return hashMapOf(this)
}
