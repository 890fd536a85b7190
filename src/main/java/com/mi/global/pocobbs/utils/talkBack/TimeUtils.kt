/*
 * Turns epoch timestamps into date strings in fixed patterns, with each public function choosing
 * one pattern and handing off to formatTimestamp. The plain variants take milliseconds, while the
 * BySeconds variants take seconds and multiply by 1000 first. Locale and time zone default to the
 * device's but can be passed in explicitly.
 */
package com.mi.global.pocobbs.utils.talkBack

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object TimeUtils {
    private const val FORMAT_MMDD_HHMM = "MM.dd HH:mm"


    private const val FORMAT_YYYYMMDD = "yyyy-MM-dd"

    private const val FORMAT_YYYYMMDD_HHMM = "yyyy-MM-dd HH:mm"

    private const val FORMAT_YYYYMMDD_HHMMSS = "yyyy-MM-dd HH:mm:ss"

    fun formatMMDDHHMM(
        time: Long,
        locale: Locale = Locale.getDefault(),
        timeZone: TimeZone = TimeZone.getDefault()
    ): String {
        return formatTimestamp(time, FORMAT_MMDD_HHMM, locale, timeZone)
    }


    fun formatYYYYMMDD(
        time: Long,
        locale: Locale = Locale.getDefault(),
        timeZone: TimeZone = TimeZone.getDefault()
    ): String {
        return formatTimestamp(time, FORMAT_YYYYMMDD, locale, timeZone)
    }


    fun formatYYYYMMDDBySeconds(
        time: Long,
        locale: Locale = Locale.getDefault(),
        timeZone: TimeZone = TimeZone.getDefault()
    ): String {
        // Converts seconds to milliseconds, so 90 becomes 90000; Long multiplication wraps
        // silently on very large inputs.
        return formatTimestamp(time * 1000, FORMAT_YYYYMMDD, locale, timeZone)
    }


    fun formatYYYYMMDDHHMM(
        time: Long,
        locale: Locale = Locale.getDefault(),
        timeZone: TimeZone = TimeZone.getDefault()
    ): String {
        return formatTimestamp(time, FORMAT_YYYYMMDD_HHMM, locale, timeZone)
    }

    fun formatYYYYMMDDHHMMBySeconds(
        time: Long,
        locale: Locale = Locale.getDefault(),
        timeZone: TimeZone = TimeZone.getDefault()
    ): String {
        return formatTimestamp(time * 1000, FORMAT_YYYYMMDD_HHMM, locale, timeZone)
    }


    fun formatYYYYMMDDHHMMSS(
        time: Long,
        locale: Locale = Locale.getDefault(),
        timeZone: TimeZone = TimeZone.getDefault()
    ): String {
        return formatTimestamp(time, FORMAT_YYYYMMDD_HHMMSS, locale, timeZone)
    }


    private fun formatTimestamp(
        time: Long,
        pattern: String,
        locale: Locale,
        timeZone: TimeZone
    ): String {
        // A new SimpleDateFormat is built on every call; the class keeps mutable state, so a
        // single shared instance would not be usable across threads.
        val format: DateFormat = SimpleDateFormat(pattern, locale)
        format.timeZone = timeZone
        // The Calendar only carries the instant, and its own zone does not affect the output,
        // which follows the zone set on the format above.
        val calendar: Calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        return format.format(calendar.time)
    }
}
