/*
 * Formats and parses dates through shared, reassignable SimpleDateFormat instances with minute,
 * second, compact-day, dashed-day and clock-time patterns. The Long extensions treat the receiver
 * as epoch milliseconds and return null for null, and toSeconds parses the second pattern back
 * into milliseconds. toDateString chooses its wording by comparing the date with cut-offs computed
 * from the current time. It uses getWeekString for earlier days of this week and falls back to the
 * minute pattern for everything else.
 */
package cn.syrora.base.utils

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Description:日期操作扩展
 */

/**
 * 用于表示到分钟的日期
 */
var dateFormatter: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE)

/**
 * 用于表示到秒的日期
 */
var systemFormatter: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE)

/**
 * 用于表示到天的日期，无间隔符
 */
var dateFormatterDay: DateFormat = SimpleDateFormat("yyyyMMdd", Locale.CHINESE)

var dateFormatterDays: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE)

/**
 * 用于表示分钟的日期
 */
var timeFormatter: DateFormat = SimpleDateFormat("HH:mm", Locale.CHINESE)

/**
 * 格式化为日期格式的字符串
 */
fun Long?.toDateStringDay(): String? {
    if (this == null) return null
    // DateFormat.format accepts a Number and treats it as epoch milliseconds in the formatter's
    // time zone.
    return dateFormatterDay.format(this)
}
/**
 * 格式化为日期格式的字符串
 */
fun Long?.toDateStringDayss(): String? {
    if (this == null) return null
    return dateFormatterDays.format(this)
}

/**
 * 格式化为系统日期格式的字符串
 */
fun Long?.toDateStringDays(): String? {
    if (this == null) return null
    return systemFormatter.format(this)
}

/**
 * 按照智能消息时间逻辑格式化
 */
fun Date?.toDateString(): String? {
    if (this == null)
        return null
    // Every check uses strict after/before, so a date exactly on a cut-off falls through to the
    // next case, and future dates pass every check and end at the full minute format.
    var maxCal = Calendar.getInstance(Locale.CHINESE)         // 最大时间点
    var max5MinAgo = Calendar.getInstance(Locale.CHINESE)     // 5分钟前
    max5MinAgo.add(Calendar.MINUTE, -5)
    if (after(max5MinAgo.time) && before(maxCal.time))  // 5分钟内
        return "刚刚"
    var max1HourAgo = Calendar.getInstance(Locale.CHINESE)    // 1小时前
    max1HourAgo.add(Calendar.HOUR, -1)
    if (after(max1HourAgo.time) && before(max5MinAgo.time))  // 1小时内，5分钟前
        // Whole minutes are truncated: a date 20.5 minutes old gives 1,230,000 / 60 / 1000 = 20,
        // so the text is "20分钟前".
        return "${(maxCal.timeInMillis - time) / 60 / 1000}分钟前"
    var todayZero = Calendar.getInstance(Locale.CHINESE)      // 今天零点
    todayZero.set(Calendar.HOUR_OF_DAY, 0)
    todayZero.set(Calendar.MINUTE, 0)
    todayZero.set(Calendar.SECOND, 0)
    if (after(todayZero.time) && before(max1HourAgo.time))  // 今天零点与1小时前之间
        return timeFormatter.format(this)
    var firstDayOfThisWeek: Calendar = Calendar.getInstance(Locale.CHINESE)   // 本周第一天零点
    firstDayOfThisWeek.time = todayZero.time
    // Moves to the first day of the current week as reported by the calendar's locale, keeping the
    // midnight time.
    firstDayOfThisWeek.set(Calendar.DAY_OF_WEEK, todayZero.firstDayOfWeek)
    if (after(firstDayOfThisWeek.time) && this.before(todayZero.time))  // 本周第一天零点与今天零点之间
        // Combines the weekday name with the clock time, for example "星期二 14:30".
        return "${this.getWeekString()} ${timeFormatter.format(this)}"
    return dateFormatter.format(this)
}


/**
 * 格式化到分钟
 */
fun Long?.toMinutes(): String? {
    if (this == null)
        return null
    return dateFormatter.format(this)
}


/**
 * 日期字符串转为毫秒时间戳，为 null 时返回当前时间
 */
@Throws(ParseException::class)
fun String?.toSeconds(): Long {
    if (this == null)
        return System.currentTimeMillis()
    // The text must match "yyyy-MM-dd HH:mm:ss", or ParseException is thrown; a null receiver
    // gives the current time instead.
    return systemFormatter.parse(this).time
}

/**
 * 前端展示日期
 *
 * @return yyyy-MM-dd HH:mm
 */
fun Date?.toDateStringmm(): String? {
    // Unlike the other formatters here, this one returns an empty string for null.
    return if (this == null) "" else dateFormatter.format(this)
}


/**
 * Maps Calendar.DAY_OF_WEEK to a Chinese weekday name, using a new calendar in the default time
 * zone.
 */
fun Date?.getWeekString(): String? {
    if (this == null) return null
    var calendar: Calendar? = Calendar.getInstance(Locale.CHINESE)
    calendar?.setTime(this)
    var weekDay = calendar?.get(Calendar.DAY_OF_WEEK)
    return when (weekDay) {
        Calendar.MONDAY -> {
            "星期一"
        }
        Calendar.TUESDAY -> {
            "星期二"
        }
        Calendar.WEDNESDAY -> {
            "星期三"
        }
        Calendar.THURSDAY -> {
            "星期四"
        }
        Calendar.FRIDAY -> {
            "星期五"
        }
        Calendar.SATURDAY -> {
            "星期六"
        }
        Calendar.SUNDAY -> {
            "星期天"
        }
        else -> null
    }
}
