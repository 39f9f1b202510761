package com.peltalix.www.utils

import android.annotation.SuppressLint
import android.content.Context

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date and time formatting and parsing helpers.
 */
object DateUtils {
    /**
     * SimpleDateFormat is not thread-safe, so each thread keeps its own yyyy-MM-dd instance
     * instead of sharing one.
     */
    private val formatCache = ThreadLocal<SimpleDateFormat>()

    /**
     * Return milliseconds since epoch for the supplied date.
     */
    private fun toMillis(date: Date): Long = date.time

    /**
     * Format a date using the provided pattern in the default locale and timezone. A null date
     * yields an empty string.
     */
    private fun formatDate(date: Date?, pattern: String?): String {
        val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        dateFormat.timeZone = TimeZone.getDefault()
        return if (date != null) {
            dateFormat.format(date)
        } else {
            ""
        }
    }

    /**
     * Cache a yyyy-MM-dd formatter in a thread-local so each thread reuses its own instance.
     */
    private fun getDayFormat(): SimpleDateFormat? {
        if (formatCache.get() == null) {
            formatCache.set(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))
        }
        return formatCache.get()
    }

    /**
     * Calculate the day number (epoch days) adjusted for the provided timezone offset.
     */
    private fun dayNumber(timeMillis: Long, timeZone: TimeZone): Long {
        // Shifting by the zone offset before dividing makes days roll over at local midnight; e.g.
        // 16:00 UTC plus an 8h offset falls on the next day number.
        return (timeMillis + timeZone.getOffset(timeMillis)) / 86_400_000L
    }

    /**
     * Parse a timestamp string with the supplied pattern and locale, returning null when parsing
     * fails so callers can fall back gracefully.
     */
    private fun parseDate(value: String?, pattern: String?, locale: Locale?): Date? {
        val format = if (locale != null) {
            SimpleDateFormat(pattern, locale)
        } else {
            SimpleDateFormat(pattern, Locale.getDefault())
        }

        return try {
            if (value != null) {
                // parse reads from the start and may ignore trailing text, so a partly matching
                // string can still succeed.
                format.parse(value)
            } else {
                null
            }
        } catch (e: ParseException) {
            null
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun extractTime(timestamp: String): String {
        // Define the regex pattern
        val pattern = "\\d{2}:\\d{2}:\\d{2}"
        val regex = Regex(pattern)

        // Search for the pattern in the input string
        val matchResult = regex.find(timestamp)

        // Return the matched value, or "null" if not found
        return matchResult?.value.toString()
    }
    @SuppressLint("SimpleDateFormat")
    fun extractDate(timestamp: String): String {
        // Define the regex pattern to match yyyy-MM-dd format
        val pattern = "\\d{4}-\\d{2}-\\d{2}"
        val regex = Regex(pattern)

        // Search for the pattern in the input string
        val matchResult = regex.find(timestamp)

        // Return the matched value, or "null" if not found
        return matchResult?.value.toString()
    }

    /**
     * Negative input gives negative parts and falls through to the seconds-only form; e.g. 3725
     * gives 1小时2分5秒.
     */
    fun formatDuration(context: Context,seconds: Int): String {
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60

        return if (hours > 0) {
            // Format as <hours>小时<minutes>分<seconds>秒
            String.format(Locale.CHINA,"%d小时%d分%d秒", hours, minutes, remainingSeconds)
        } else if (minutes > 0) {
            // Format as <minutes>分<seconds>秒
            String.format(Locale.CHINA,"%d分%d秒", minutes, remainingSeconds)
        } else {
            // Format as <seconds>秒
            String.format(Locale.CHINA,"%d秒", remainingSeconds)
        }
    }

    /**
     * Get current date in yyyy-MM-dd format
     */
    fun currentDate(): String {
        val date = Date() // Get current date and time
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()) // Specify date format
        val dateString = formatter.format(date)
        return dateString
    }

    /**
     * Get current time in HH:mm:ss format
     */
    fun currentTime(): String {
        val date = Date() // Get current date and time
        val formatter = SimpleDateFormat("HH:mm:ss", Locale.getDefault()) // Specify date format
        val dateString = formatter.format(date)
        return dateString
    }

    fun isSameDayMillis(aTimeMillis: Long, bTimeMillis: Long, timeZone: TimeZone): Boolean {
        // Pre-filter to enable a fast path for the most common case
        val delta = aTimeMillis - bTimeMillis
        // Pairs more than a day apart can never share a calendar day, so the range check skips the
        // offset lookups; 24 * 60 * 60 * 1000 is 86,400,000 and fits in Int.
        return (delta < 24 * 60 * 60 * 1000) &&
                (delta > -24 * 60 * 60 * 1000) &&
                dayNumber(aTimeMillis, timeZone) == dayNumber(bTimeMillis, timeZone)
    }

    /**
     * Check whether the given dates are on the same day.
     * @param date1 the first date
     * @param date2 the second date
     * @return Boolean flag
     */
    fun isSameDay(date1: Calendar?, date2: Calendar?): Boolean {
        if (date1 != null && date2 != null) {
            // Era is compared as well so that years with the same number in different eras are not
            // treated as equal.
            return date1[Calendar.ERA] == date2[Calendar.ERA]
                    && date1[Calendar.YEAR] == date2[Calendar.YEAR]
                    && date1[Calendar.DAY_OF_YEAR] == date2[Calendar.DAY_OF_YEAR]
        } else {
            return false
        }
    }

    /**
     * Return true if date (yyyy-MM-dd) is today
     * @param date
     * @return boolean
     */
    @Throws(ParseException::class)
    fun isToday(date: String?): Boolean {
        if (date != null) {
            val currentDate = Calendar.getInstance()
            currentDate.time = Date(System.currentTimeMillis())
            val today = Calendar.getInstance()
            val dateFormat = getDayFormat()
            // A malformed string throws ParseException to the caller rather than returning false.
            val date2: Date? = dateFormat?.parse(date)
            // If the formatter yields null, today keeps the current time and the method returns
            // true.
            if (date2 != null) {
                today.time = date2
            }
            // Year plus day-of-year identifies the day; era is not compared here, unlike
            // isSameDay.
            return today[Calendar.YEAR] == currentDate[Calendar.YEAR] && today[Calendar.DAY_OF_YEAR] - currentDate[Calendar.DAY_OF_YEAR] == 0
        } else {
            return false
        }
    }

    /**
     * Given the time in long milliseconds, return the formatted date
     * in the default timezone.
     * @param time Date in milliseconds
     * @param format Date format
     * @return the formatted date
     */
    fun formatMillis(time: Long, format: String?): String {
        val date = Date(time)
        return formatDate(date, format)
    }

    /**
     * Given the time in long milliseconds, return the formatted date
     * in the Asia/Shanghai timezone.
     * @param time Date in milliseconds
     * @param format Date format
     * @return the formatted date
     */
    fun formatMillisShanghai(time: Long, format: String?): String {
        val date = Date(time)
        val dateFormat = SimpleDateFormat(format, Locale.CHINA)
        dateFormat.timeZone = TimeZone.getTimeZone("Asia/Shanghai")
        return dateFormat.format(date)
    }

    /**
     * Given the time in long milliseconds, return the formatted date
     * in the America/New_York timezone.
     * @param time Date in milliseconds
     * @param format Date format
     * @return the formatted date
     */
    fun formatMillisNewYork(time: Long, format: String?): String {
        val date = Date(time)
        val dateFormat = SimpleDateFormat(format, Locale.US)
        dateFormat.timeZone = TimeZone.getTimeZone("America/New_York")
        return dateFormat.format(date)
    }

    /**
     * Given the time in long milliseconds, return the formatted date
     * in the default timezone.
     * @param time Date in milliseconds
     * @param format Date format
     * @return the formatted date
     */
    fun formatMillisLocal(time: Long, format: String?): String {
        return formatMillis(time, format)
    }

    /**
     * Given the time in long milliseconds, return the formatted date
     * in the Asia/Shanghai timezone.
     * @param time Date in milliseconds
     * @param format Date format
     * @return the formatted date
     */
    fun formatMillisChina(time: Long, format: String?): String {
        return formatMillisShanghai(time, format)
    }

    /**
     * Given the time in long milliseconds
     * return the number of seconds remaining until the next multiple of the given interval.
     * @param time the time you want to analyze
     * @param nextInterval the interval in seconds
     * @return the number of seconds remaining to the given interval
     */
    fun secondsToNextInterval(time: Long, nextInterval: Int): Int {
        // Integer division drops the milliseconds; e.g. time 125500 with interval 60 gives 125 s,
        // 5 s past the minute, so 55 is returned.
        val secondsFromTime = time / 1000
        val into: Long = nextInterval.toLong()
        val beforeTime = secondsFromTime % into
        // On an exact multiple this returns the full interval, never 0; an interval of 0 throws
        // ArithmeticException.
        return (into - beforeTime).toInt()
    }

    /**
     * Parse a timestamp string into epoch milliseconds using the provided pattern and locale
     * (Locale.CHINA when none is given). When parsing fails we surface 0L so callers can decide
     * how to treat the timestamp.
     */
    fun parseTimestamp(timestamp: String?, format: String?, locale: Locale? = null): Long {
        val pattern = format
        val target = locale ?: Locale.CHINA
        // A null or unparseable timestamp gives 0L, which cannot be told apart from the epoch
        // itself.
        return parseDate(timestamp, pattern, target)?.let { toMillis(it) } ?: 0L
    }
}
