/*
 * String keys for a first-launch flag and two switch settings.
 */
package cn.syrora.base.utils

/**
 * Description:基础配置字段
 */

/**
 * 第一次进入app
 */
val firstIntoApp = "firstIntoApp"

val sw_wifi = "sw_wifi"
val sw_noti = "sw_noti"
