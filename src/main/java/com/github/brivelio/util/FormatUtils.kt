/*
 * Formats numbers to a fixed count of decimals and parses date-time strings into epoch
 * milliseconds. Each format object is created lazily once and then reused, and applyPattern
 * changes the shared number formatter before every format call. @Synchronized holds the object's
 * lock, so no call can reset the pattern while another call is still formatting.
 */
package com.github.brivelio.util

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale

object FormatUtils {
    /**
     * English symbols give '.' as the decimal separator whatever the device locale is, and HALF_UP
     * rounds a dropped 5 upward, so 1234.5 with zero digits gives "1235".
     */
    private val decimalFormat by lazy {
        DecimalFormat().apply {
            decimalFormatSymbols = DecimalFormatSymbols(Locale.ENGLISH)
            isParseBigDecimal = true
            roundingMode = RoundingMode.HALF_UP
        }
    }
    private val secondDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    }

    private val minuteDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
    }

    /**
     * A digits value from 0 to 8 sets the number of decimals kept, and any other value, negative
     * ones included, falls back to a whole number. For example, 3.14159 with 2 digits gives
     * "3.14".
     */
    @Synchronized
    fun formatPrice(price: Any, digits: Int = 2): String {
        decimalFormat.applyPattern(
            when (digits) {
                0 -> "#####0"
                1 -> "#####0.0"
                2 -> "#####0.00"
                3 -> "#####0.000"
                4 -> "#####0.0000"
                5 -> "#####0.00000"
                6 -> "#####0.000000"
                7 -> "#####0.0000000"
                8 -> "#####0.00000000"
                else -> "#####0"
            }
        )
        val priceStr = decimalFormat.format(price)
        return priceStr
    }

    @Synchronized
    fun formatAmount(price: Any, digits: Int = 2): String {
        decimalFormat.applyPattern(
            when (digits) {
                0 -> "#####0"
                1 -> "#####0.0"
                2 -> "#####0.00"
                3 -> "#####0.000"
                4 -> "#####0.0000"
                5 -> "#####0.00000"
                6 -> "#####0.000000"
                7 -> "#####0.0000000"
                8 -> "#####0.00000000"
                else -> "#####0"
            }
        )
        val priceStr = decimalFormat.format(price)
        return priceStr
    }

    @Synchronized
    fun parseTime(strTime: String, formatType: String): Long {
        // The minute pattern is used only when formatType exactly equals that pattern string, and
        // every other value goes to the seconds pattern. A string that does not match the chosen
        // pattern makes parse throw ParseException.
        val millisecond = if (formatType == "yyyy-MM-dd HH:mm") {
            minuteDateFormat.parse(strTime)?.time ?: 0L
        } else {
            secondDateFormat.parse(strTime)?.time ?: 0L
        }
        return millisecond
    }

}
