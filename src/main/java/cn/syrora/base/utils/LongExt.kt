/*
 * Formats nullable epoch milliseconds; null gives null from one function and an empty string from
 * the other.
 */
package cn.syrora.base.utils

import java.util.Date

fun Long?.toDateString(): String? {
    return if (this == null) null else Date(this).toDateString()
}

fun Long?.toDateStringmm(): String? {
    return if (this == null) "" else Date(this).toDateStringmm()
}
