/*
 * Formats countdowns, dates and UTC timestamps, and holds shared date pattern strings.
 */
package com.jd.mca.util

import android.content.Context

import com.jd.mca.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeUtil {

    fun makeCountdownTime(context: Context, seconds: Long): String {
        var surplusTime = seconds
        if (surplusTime < 0) surplusTime = 0

        // Hours are not capped at 24, and negative input counts as 0. For example, 3725 seconds
        // gives h 1, m 62 - 60 = 2 and s 5, formatted as 01, 02 and 05.
        val h = surplusTime / 3600
        val m = surplusTime / 60 - h * 60
        val s = surplusTime % 60

        return context.getString(
            R.string.common_countdown_time,
            makeTime(h),
            makeTime(m),
            makeTime(s)
        )
    }

    fun makeCountdownData(seconds: Long): Map<String, String> {
        var surplusTime = seconds
        if (surplusTime < 0) surplusTime = 0

        val h = surplusTime / 3600
        val m = surplusTime / 60 - h * 60
        val s = surplusTime % 60

        return mapOf(
            "h" to makeTime(h),
            "m" to makeTime(m),
            "s" to makeTime(s)
        )
    }

    /**
     * Pads to at least two digits, so 125 stays 125.
     */
    fun makeTime(value: Long): String =
        String.format("%02d", value)


    /**
     * Uses the German locale only for language code de and the US locale otherwise, which decides
     * the month and day names in the output.
     */
    fun formatDate(dateFormat: String, time: Long): String {
        val local = when (CommonUtil.language) {
            "de" -> Locale.GERMAN
            else -> Locale.US
        }
        return SimpleDateFormat(dateFormat, local).format(Date(time))
    }

    fun getISOTime(): String {
        val tz = TimeZone.getTimeZone("UTC")
        // Milliseconds are included. The literal Z is correct only because the time zone is set to
        // UTC on the next line.
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") // Quoted "Z" to indicate UTC, no timezone offset
        df.timeZone = tz
        return df.format(Date())
    }

    /**
     * 当前界面使用的时间格式
     */
    val defaultDateFormatter = "dd-MM-yyyy"
    val defaultDateFormatter1 = "dd.MM.yyyy"
    val defaultDateFormatter2 = "yyyy.MM.dd"
    val defaultHourMineSecondFormatter = "HH:mm:ss"
    val defaultHourMineFormatter = "HH:mm"
    val dateFormatterUS = "MMM d.yyyy"

    /**
     * Combined patterns join a date and a time with one space, for example dd-MM-yyyy HH:mm.
     */
    val defaultFormatter = "$defaultDateFormatter $defaultHourMineFormatter"
    val defaultFormatter2 = "$defaultDateFormatter2 $defaultHourMineFormatter"
    val defaultFullTimeFormatter = "$defaultDateFormatter $defaultHourMineSecondFormatter"
}
