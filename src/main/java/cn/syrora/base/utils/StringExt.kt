/*
 * String helpers for hex encoding, phone and digit checks, masking the middle of a string, and
 * unread-count badges.
 */
package cn.syrora.base.utils

import java.util.regex.Pattern

fun bytesToHex(bytes: ByteArray): String {
    val buffer = StringBuffer()
    for (i in bytes.indices) {
        // Masking with 0xFF keeps negative bytes from sign-extending, and single-digit values are
        // padded: byte 10 gives "a", written as "0a".
        val hex = Integer.toHexString(bytes[i].toInt() and 0xFF)
        if (hex.length < 2) {
            buffer.append(0)
        }
        buffer.append(hex)
    }
    return buffer.toString()
}

// 手机号判断，如果以1开始并且长度为11，认为是手机号
fun String?.isPhoneNumber(): Boolean {
    return this != null && this.startsWith("1") && this.length == 11
}

fun String?.isNumbers(): Boolean {
    return this?.matches(Regex("[0-9]+")) == true
}

fun String?.hideCenter(): String? {
    if (this == null) return null
    val length = this?.length ?: 0
    val centerStart = length / 2
    val builder = StringBuilder()
    this.forEachIndexed { i, char ->
        var result = char
        // Four characters around the middle are masked; for an 11-character string centerStart is
        // 5, so indices 3 to 6 become '*'.
        if (i >= centerStart - 2 && i <= centerStart + 1) {
            result = '*'
        }
        builder.append(result)
    }
    return builder.toString()
}

fun Int?.toUnReadNum(): String? {
    // Null or 0 gives null, anything above 99 gives "...", and other values give their digits.
    return if (this == null || this == 0) null else if (this > 99) "..." else this.toString()
}

/**
 * 判断字符串是否为数字，可带小数部分
 */
fun isNumber(str: String): Boolean {
    return matches(str, "^[0-9]+(\\.[0-9]+)?$")
}

fun isNumberOnly(str: String): Boolean {
    // Because of "*", an empty string passes here, unlike with isNumbers.
    return matches(str, "[0-9]*")
}

private fun matches(str: String, regex: String): Boolean {
    return Pattern.matches(regex, str)
}
