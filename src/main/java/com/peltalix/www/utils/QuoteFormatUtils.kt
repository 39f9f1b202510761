package com.peltalix.www.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.InputFilter
import android.text.TextUtils
import android.util.TypedValue
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.peltalix.www.R
import com.peltalix.www.app.MyApplication
import com.peltalix.www.app.getKlinePeriod
import com.peltalix.www.bean.KlinePeriodBean
import skin.support.content.res.SkinCompatResources
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.regex.Pattern

object QuoteFormatUtils {
    /**
     * Each initializer runs only on the first call to its matching getter below. Kotlin's lazy is
     * synchronized by default, so concurrent first calls still build the array once.
     */
    private val lazyLatestFields = lazy(LatestFields)
    private val lazyLatestVwapFields = lazy(LatestVwapFields)
    private val lazyTradeFields = lazy(TradeFields)
    private val lazyBiddingFields = lazy(BiddingFields)
    private val lazyOrderBook10Fields = lazy(OrderBook10Fields)
    private val lazyOrderBook5Fields = lazy(OrderBook5Fields)
    private val lazyOrderBook1Fields = lazy(OrderBook1Fields)
    /**
     * Null gives "0". Any other value is turned into a string and parsed as a double, so numbers
     * and numeric strings both work, while an empty string throws. The result is rounded half-up
     * with no decimals and no grouping, e.g. 2.5 -> "3", -2.5 -> "-3", 12345.6 -> "12346".
     */
    fun formatInteger(value: Any?): String {
        if (value == null) {
            return "0"
        }
        // Locale.ENGLISH symbols keep '.' as the decimal point whatever the device locale. The
        // leading # digits are optional, so only one integer digit is guaranteed, e.g. 0.4 -> "0".
        val format = DecimalFormat("#####0", DecimalFormatSymbols(Locale.ENGLISH))
        format.roundingMode = RoundingMode.HALF_UP
        return format.format(value.toString().toDouble())
    }

    /**
     * Truncates toward zero instead of rounding: 2.9 -> "2" and -2.9 -> "-2".
     */
    fun formatIntegerDown(value: Any?): String {
        if (value == null) {
            return "0"
        }
        val format = DecimalFormat("#####0", DecimalFormatSymbols(Locale.ENGLISH))
        format.roundingMode = RoundingMode.DOWN
        return format.format(value.toString().toDouble())
    }

    /**
     * Unlike formatInteger, an empty string also yields the zero text here. Examples: 7 -> "7.00",
     * 3.146 -> "3.15".
     */
    @JvmStatic
    fun formatTwoDecimals(value: Any?): String {
        if (value == null || "" == value) {
            return "0.00"
        }
        val format = DecimalFormat("#####0.00", DecimalFormatSymbols(Locale.ENGLISH))
        format.roundingMode = RoundingMode.HALF_UP
        return format.format(value.toString().toDouble())
    }

    /**
     * Always three decimal places, half-up, e.g. 1.2346 -> "1.235", 2 -> "2.000".
     */
    fun formatThreeDecimals(value: Any?): String {
        if (value == null) {
            return "0.000"
        }
        val format = DecimalFormat("#####0.000", DecimalFormatSymbols(Locale.ENGLISH))
        format.roundingMode = RoundingMode.HALF_UP
        return format.format(value.toString().toDouble())
    }

    /**
     * Drops extra decimals toward zero: 1.999 -> "1.99", -1.999 -> "-1.99". Null and empty string
     * both give "0.00".
     */
    fun formatTwoDecimalsDown(value: Any?): String {
        if (value == null || "" == value) {
            return "0.00"
        }
        val format = DecimalFormat("#####0.00", DecimalFormatSymbols(Locale.ENGLISH))
        format.roundingMode = RoundingMode.DOWN
        return format.format(value.toString().toDouble())
    }

    /**
     * RoundingMode.UP moves away from zero whenever any remainder is left: 1.001 -> "1.01", -1.001
     * -> "-1.01".
     */
    fun formatTwoDecimalsUp(value: Any?): String {
        if (value == null) {
            return "0.00"
        }
        val format = DecimalFormat("#####0.00", DecimalFormatSymbols(Locale.ENGLISH))
        format.roundingMode = RoundingMode.UP
        return format.format(value.toString().toDouble())
    }

    /**
     * A whole value drops its decimals and any other value keeps two: 5.0 -> "5", 5.25 -> "5.25".
     * 4.999 is not whole, so it takes the two-decimal branch and shows "5.00".
     */
    fun formatNumber(value: Double): String {
        return if (value % 1.0 == 0.0) {
            formatInteger(value)
        } else {
            formatTwoDecimals(value)
        }
    }

    /**
     * Zero returns "0" at once. Whole values get thousands grouping with no decimals (1234567.0 ->
     * "1,234,567"), and others get grouping with two decimals (1234.5 -> "1,234.50").
     */
    fun formatAmount(value: Double): String {
        return if (value == 0.0) {
            "0"
        } else if (value % 1.0 == 0.0) {
            formatThousands(value)
        } else {
            formatThousandsTwoDecimals(value)
        }
    }

    /**
     * Works like formatNumber, but zero is answered directly with "0" and never reaches
     * DecimalFormat.
     */
    fun formatNumberOrZero(value: Double): String {
        return if (value == 0.0) {
            "0"
        } else if (value % 1.0 == 0.0) {
            formatInteger(value)
        } else {
            formatTwoDecimals(value)
        }
    }

    fun formatThousands(value: Any?): String {
        val str = value?.toString().orEmpty()
        if (str.isBlank()) return "0"
        val format = DecimalFormat("#,##0", DecimalFormatSymbols(Locale.ENGLISH))
        format.roundingMode = RoundingMode.HALF_UP
        return format.format(str.toDouble())
    }

    /**
     * Same parsing rules as formatThousands, with two fixed decimals: "9876.543" -> "9,876.54",
     * blank -> "0.00".
     */
    fun formatThousandsTwoDecimals(value: Any?): String {
        val str = value?.toString().orEmpty()
        if (str.isBlank()) return "0.00"
        val format = DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.ENGLISH))
        format.roundingMode = RoundingMode.HALF_UP
        return format.format(str.toDouble())
    }

    /**
     * Supports 2 to 6 decimals. Any other digits value falls back to three places, so 1 or 8 both
     * give three. Truncates, e.g. ("1.23456", 4) -> "1.2345". A string that is not a number
     * throws.
     */
    fun formatDecimalDown(value: String, digits: Int): String {
        val pattern = when (digits) {
            2 -> "#####0.00"
            3 -> "#####0.000"
            4 -> "#####0.0000"
            5 -> "#####0.00000"
            6 -> "#####0.000000"
            else -> "#####0.000"
        }
        val format = DecimalFormat(pattern, DecimalFormatSymbols(Locale.ENGLISH))
        format.roundingMode = RoundingMode.DOWN
        return format.format(value.toDouble())
    }


    /**
     * Supports 1 to 6 digits, and digits 2 or any other value gives two places. The rounding is
     * half-up, e.g. ("0.12345", 3) -> "0.123". An unparsable string returns "0.0" whatever digits
     * was asked for.
     */
    fun formatStringWithDigits(value: String, digits: Int): String {
        val pattern = when (digits) {
            1 -> "#####0.0"
            3 -> "#####0.000"
            4 -> "#####0.0000"
            5 -> "#####0.00000"
            6 -> "#####0.000000"
            else -> "#####0.00"
        }
        return try {
            val format = DecimalFormat(pattern, DecimalFormatSymbols(Locale.ENGLISH))
            format.roundingMode = RoundingMode.HALF_UP
            format.format(value.toDouble())
        } catch (e: Exception) {
            return "0.0"
        }
    }

    /**
     * Replaces every existing filter on the field, including any length limit, with this one. Only
     * an insert that is exactly one space is blocked. Pasting "a b" passes through unchanged, and
     * returning null keeps the typed text as it is.
     */
    fun setSpaceFilter(editText: EditText) {
        editText.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            if (" ".contentEquals(source)) {
                return@InputFilter ""
            }
            null
        })
    }

    /**
     * Goes through the double's decimal string, not its exact binary value, so 0.12345 rounds
     * half-up to 0.1235.
     */
    private fun roundToFourDecimals(value: Double): Double {
        return BigDecimal(value.toString()).setScale(4, RoundingMode.HALF_UP).toDouble()
    }

    /**
     * Builds a pattern of [groupSize] digits, the separator, the grouping digits and [scale] decimals.
     */
    private fun formatWithSeparator(number: Double, separator: String, groupSize: Int, scale: Int): String {
        val builder = StringBuilder()
        for (i in 0 until groupSize) {
            builder.append("#")
        }
        // With groupSize 3 and scale 2 the pattern is "###,##0.00", whose grouping size is 3, so
        // 1234567.891 formats as "1,234,567.89". No rounding mode is set, so DecimalFormat's
        // default HALF_EVEN applies. groupSize must be at least 1, because 0 makes substring(0,
        // -1) throw.
        val tempPattern = StringBuilder(builder.toString() + separator + builder.substring(0, groupSize - 1) + "0.")
        for (i in 0 until scale) {
            tempPattern.append("0")
        }
        return DecimalFormat(tempPattern.toString(), DecimalFormatSymbols(Locale.ENGLISH)).format(number)
    }

    /**
     * Returns [lower bound, upper bound, step] for the band that holds value. Lower bounds are
     * inclusive and upper bounds exclusive, e.g. 150.0 -> [100.0, 200.0, 0.05]. Values below 0.01,
     * at or above 9999, or NaN give an empty list, so callers must check the size before indexing.
     */
    fun getPriceSteps(value: Double): MutableList<Double> {
        val priceSteps = mutableListOf<Double>()
        if (value >= 0.01 && value < 1.0) {
            priceSteps.add(0.01)
            priceSteps.add(1.0)
            priceSteps.add(0.001)
        } else if (value >= 1.0 && value < 5.0) {
            priceSteps.add(1.0)
            priceSteps.add(5.0)
            priceSteps.add(0.002)
        } else if (value >= 5.0 && value < 10.0) {
            priceSteps.add(5.0)
            priceSteps.add(10.0)
            priceSteps.add(0.005)
        } else if (value >= 10.0 && value < 20.0) {
            priceSteps.add(10.0)
            priceSteps.add(20.0)
            priceSteps.add(0.01)
        } else if (value >= 20.0 && value < 100.0) {
            priceSteps.add(20.0)
            priceSteps.add(100.0)
            priceSteps.add(0.02)
        } else if (value >= 100.0 && value < 200.0) {
            priceSteps.add(100.0)
            priceSteps.add(200.0)
            priceSteps.add(0.05)
        } else if (value >= 200.0 && value < 500.0) {
            priceSteps.add(200.0)
            priceSteps.add(500.0)
            priceSteps.add(0.1)
        } else if (value >= 500.0 && value < 1000.0) {
            priceSteps.add(500.0)
            priceSteps.add(1000.0)
            priceSteps.add(0.2)
        } else if (value >= 1000.0 && value < 2000.0) {
            priceSteps.add(1000.0)
            priceSteps.add(2000.0)
            priceSteps.add(0.5)
        } else if (value >= 2000.0 && value < 9999.0) {
            priceSteps.add(2000.0)
            priceSteps.add(9999.0)
            priceSteps.add(1.0)
        }
        return priceSteps
    }

    /**
     * Digits 0 to 8 map to that many decimals, and anything else falls back to two. The rounding
     * is half-up, e.g. (3.14159, 4) -> "3.1416", (2.5, 0) -> "3".
     */
    fun formatWithDigits(value: Double, digits: Int): String {
        val pattern = when (digits) {
            0 -> "#####0"
            1 -> "#####0.0"
            2 -> "#####0.00"
            3 -> "#####0.000"
            4 -> "#####0.0000"
            5 -> "#####0.00000"
            6 -> "#####0.000000"
            7 -> "#####0.0000000"
            8 -> "#####0.00000000"
            else -> "#####0.00"
        }
        val format = DecimalFormat(pattern, DecimalFormatSymbols(Locale.ENGLISH))
        format.roundingMode = RoundingMode.HALF_UP
        return format.format(value)
    }

    /**
     * The Float is formatted through its widened double value and truncated. Digits 1 to 7 are
     * supported, and 0 or anything else gives three places.
     */
    fun formatFloatDown(value: Float, digits: Int): String {
        val pattern = when (digits) {
            1 -> "#####0.0"
            2 -> "#####0.00"
            3 -> "#####0.000"
            4 -> "#####0.0000"
            5 -> "#####0.00000"
            6 -> "#####0.000000"
            7 -> "#####0.0000000"
            else -> "#####0.000"
        }
        val format = DecimalFormat(pattern, DecimalFormatSymbols(Locale.ENGLISH))
        format.roundingMode = RoundingMode.DOWN
        return format.format(value)
    }

    /**
     * Bands are upper-inclusive here (value <= bound), unlike getPriceSteps. So 5.0 maps to 0.002
     * here, while getPriceSteps(5.0) gives 0.005. The when branches are tested in order, so zero
     * and negatives take 0.001, and anything above 2000 takes 1.0.
     */
    fun getPriceStep(value: Double): Double {
        return when {
            value <= 1 -> 0.001
            value > 1 && value <= 5 -> 0.002
            value > 5 && value <= 10 -> 0.005
            value > 10 && value <= 20 -> 0.01
            value > 20 && value <= 100 -> 0.02
            value > 100 && value <= 200 -> 0.05
            value > 200 && value <= 500 -> 0.1
            value > 500 && value <= 1000 -> 0.2
            value > 1000 && value <= 2000 -> 0.5
            else -> 1.0
        }
    }

    /**
     * Upper-inclusive bands: 0.25 -> 0.001, 0.26 -> 0.005, 10.0 -> 0.01. Anything above 5000 gets
     * 5.0.
     */
    fun getPriceTickSize(value: Double): Double {
        return when {
            value <= 0.25 -> 0.001
            value > 0.25 && value <= 0.5 -> 0.005
            value > 0.5 && value <= 10 -> 0.01
            value > 10 && value <= 20 -> 0.02
            value > 20 && value <= 100 -> 0.05
            value > 100 && value <= 200 -> 0.1
            value > 200 && value <= 500 -> 0.2
            value > 500 && value <= 1000 -> 0.5
            value > 1000 && value <= 2000 -> 1.0
            value > 2000 && value <= 5000 -> 2.0
            else -> 5.0
        }
    }

    /**
     * Lower-inclusive bands matching getPriceSteps. Values below 0.01, negatives included, get
     * 0.001. Anything from 9999 upward, and NaN, gets 100.0, e.g. 9998.9 -> 1.0 but 9999.0 ->
     * 100.0.
     */
    fun getVolumeStep(value: Double): Double {
        return when {
            value >= 0.01 && value < 1 -> 0.001
            value >= 1 && value < 5 -> 0.002
            value >= 5 && value < 10 -> 0.005
            value >= 10 && value < 20 -> 0.01
            value >= 20 && value < 100 -> 0.02
            value >= 100 && value < 200 -> 0.05
            value >= 200 && value < 500 -> 0.1
            value >= 500 && value < 1000 -> 0.2
            value >= 1000 && value < 2000 -> 0.5
            value >= 2000 && value < 9999 -> 1.0
            value < 0.01 -> 0.001
            else -> 100.0
        }
    }

    /**
     * Same step sizes as getPriceTickSize but with lower-inclusive bands, so exactly 0.25 gives
     * 0.005 here and 0.001 there. The last explicit branch and the else both give 5.0, so
     * everything from 5000 up, and NaN, maps to 5.0.
     */
    fun getStepForPrice(value: Double): Double {
        return when {
            value < 0.25 -> 0.001
            value >= 0.25 && value < 0.5 -> 0.005
            value >= 0.5 && value < 10 -> 0.01
            value >= 10 && value < 20 -> 0.02
            value >= 20 && value < 100 -> 0.05
            value >= 100 && value < 200 -> 0.1
            value >= 200 && value < 500 -> 0.2
            value >= 500 && value < 1000 -> 0.5
            value >= 1000 && value < 2000 -> 1.0
            value >= 2000 && value < 5000 -> 2.0
            value >= 5000 && value < 9995 -> 5.0
            else -> 5.0
        }
    }

    /**
     * Returns [lower, upper, step] using the same lower-inclusive bands as getStepForPrice, e.g.
     * 0.3 -> [0.25, 0.5, 0.005]. Below 0.01 or from 9995 up the list is empty.
     */
    fun getStepList(value: Double): MutableList<Double> {
        val stepList = mutableListOf<Double>()
        if (value >= 0.01 && value < 0.25) {
            stepList.add(0.01)
            stepList.add(0.25)
            stepList.add(0.001)
        } else if (value >= 0.25 && value < 0.5) {
            stepList.add(0.25)
            stepList.add(0.5)
            stepList.add(0.005)
        } else if (value >= 0.5 && value < 10.0) {
            stepList.add(0.5)
            stepList.add(10.0)
            stepList.add(0.01)
        } else if (value >= 10.0 && value < 20.0) {
            stepList.add(10.0)
            stepList.add(20.0)
            stepList.add(0.02)
        } else if (value >= 20.0 && value < 100.0) {
            stepList.add(20.0)
            stepList.add(100.0)
            stepList.add(0.05)
        } else if (value >= 100.0 && value < 200.0) {
            stepList.add(100.0)
            stepList.add(200.0)
            stepList.add(0.1)
        } else if (value >= 200.0 && value < 500.0) {
            stepList.add(200.0)
            stepList.add(500.0)
            stepList.add(0.2)
        } else if (value >= 500.0 && value < 1000.0) {
            stepList.add(500.0)
            stepList.add(1000.0)
            stepList.add(0.5)
        } else if (value >= 1000.0 && value < 2000.0) {
            stepList.add(1000.0)
            stepList.add(2000.0)
            stepList.add(1.0)
        } else if (value >= 2000.0 && value < 5000.0) {
            stepList.add(2000.0)
            stepList.add(5000.0)
            stepList.add(2.0)
        } else if (value >= 5000.0 && value < 9995.0) {
            stepList.add(5000.0)
            stepList.add(9995.0)
            stepList.add(5.0)
        }
        return stepList
    }

    @JvmStatic
    fun pxToDp(pxValue: Float): Float {
        // Uses the system display density from Resources.getSystem(), not an app or activity
        // context, so no Context is needed.
        val scale = Resources.getSystem().displayMetrics.density
        return (pxValue / scale + 0.5f)
    }

    @JvmStatic
    fun dpToPx(dpVal: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        // Adding 0.5 before toInt rounds positive results to the nearest pixel: 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (dpVal * scale + 0.5f).toInt()
    }

    fun getScreenWidth(): Int {
        val context = MyApplication.instance
        // Reads from the application instance, so it reflects the width in pixels for the display
        // configuration currently in effect.
        return context.resources.displayMetrics.widthPixels
    }

    /**
     * Zero is shown as "--" instead of a number. Digits 1 to 6 are supported, and any other value
     * gives two places, rounded half-up.
     */
    fun formatOrDash(value: Double, digits: Int): String {
        if (value == 0.0) {
            return "--"
        }
        val pattern = when (digits) {
            1 -> "#####0.0"
            2 -> "#####0.00"
            3 -> "#####0.000"
            4 -> "#####0.0000"
            5 -> "#####0.00000"
            6 -> "#####0.000000"
            else -> "#####0.00"
        }
        val format = DecimalFormat(pattern, DecimalFormatSymbols(Locale.ENGLISH))
        format.roundingMode = RoundingMode.HALF_UP
        return format.format(value)
    }

    fun divideStrings(numerator: String?, denominator: String): Double {
        if(TextUtils.isEmpty(denominator) || denominator.toDouble() == 0.0) return 0.0
        val num = BigDecimal(numerator)
        val den = BigDecimal(denominator)
        // The quotient is rounded half-up to 6 decimals, e.g. "1" / "3" -> 0.333333.
        return num.divide(den, 6, RoundingMode.HALF_UP).toDouble()
    }

    /**
     * The numerator is built from the double's exact binary value and the denominator from its
     * decimal string. The result keeps 4 decimals, half-up, e.g. 10.0 / 3.0 -> 3.3333. A zero
     * denominator returns 0.0.
     */
    fun divideDouble(numerator: Double, denominator: Double): Double {
        if (denominator == 0.0) return 0.0
        val num = BigDecimal(numerator)
        val den = BigDecimal(denominator.toString())
        return num.divide(den, 4, RoundingMode.HALF_UP).toDouble()
    }

    /**
     * The exact product goes back to a double and is then rounded to 4 decimals, e.g. 1.23456 *
     * 2.0 = 2.46912 -> 2.4691.
     */
    fun multiplyDouble(num1: Double, num2: Double): Double {
        val num1BD = BigDecimal(num1)
        val num2BD = BigDecimal(num2.toString())
        val product = num1BD.multiply(num2BD).toDouble()
        return roundToFourDecimals(product)
    }

    /**
     * Both operands are parsed as BigDecimal text, so ("1.23456", "2") -> 2.4691. Text that is not
     * a number throws NumberFormatException.
     */
    fun multiplyStrings(num1: String?, num2: String?): Double {
        val num1BD = BigDecimal(num1)
        val num2BD = BigDecimal(num2)
        val product = num1BD.multiply(num2BD).toDouble()
        return roundToFourDecimals(product)
    }

    /**
     * The sum keeps the larger scale and uses BigDecimal.toString, so "1.10" + 0.2 -> "1.30". Very
     * small results can come out in exponent form, e.g. "0.0000001" + 0.0 -> "1E-7".
     */
    fun addDouble(num1: String?, num2: Double): String {
        val num1BD = BigDecimal(num1)
        val num2BD = BigDecimal(num2.toString())
        val sum = num1BD.add(num2BD)
        return sum.toString()
    }

    /**
     * Same scale and toString rules as addDouble, e.g. "5" - 0.25 -> "4.75".
     */
    fun subtractDouble(num1: String?, num2: Double): String {
        val num1BD = BigDecimal(num1)
        val num2BD = BigDecimal(num2.toString())
        val difference = num1BD.subtract(num2BD)
        return difference.toString()
    }

    /**
     * The sum is rounded half-up to a whole number, away from zero on ties: "1.5" + "2" -> "4",
     * and "-1.5" + "0" -> "-2".
     */
    fun addStringsRounded(num1: String?, num2: String?): String {
        val num1BD = BigDecimal(num1)
        val num2BD = BigDecimal(num2)
        val sum = num1BD.add(num2BD).setScale(0, RoundingMode.HALF_UP)
        return sum.toString()
    }

    /**
     * Both operands use their exact binary values, and the quotient is truncated toward zero at
     * scale digits: 2.0 / 3.0 with scale 2 -> 0.66. A zero denominator returns 0.0.
     */
    fun divideWithScale(numerator: Double, denominator: Double, scale: Int): Double {
        if (denominator == 0.0) return 0.0
        val num = BigDecimal(numerator)
        val den = BigDecimal(denominator)
        return num.divide(den, scale, RoundingMode.DOWN).toDouble()
    }

    fun remainderOf(num1: String?, num2: String?): Double {
        val num1BD = BigDecimal(num1)
        val num2BD = BigDecimal(num2)
        // Index 1 of divideAndRemainder is the remainder, and it takes the dividend's sign: ("-7",
        // "3") -> -1.0, ("7.5", "2") -> 1.5. A zero divisor throws ArithmeticException.
        val remainder = num1BD.divideAndRemainder(num2BD)[1]
        return remainder.toDouble()
    }

    @JvmStatic
    fun getContextColor(context: Context?, @ColorRes colorRes: Int): Int {
        // A null context yields 0, which is a fully transparent ARGB value.
        return context?.getColor(colorRes) ?: 0
    }

    @JvmStatic
    fun getSkinColor(context: Context?, @ColorRes colorRes: Int): Int {
        // Resolves through SkinCompatResources instead of Context.getColor, unlike
        // getContextColor. The context is passed on as given, including null.
        return SkinCompatResources.getColor(context, colorRes)
    }

    @JvmStatic
    fun getContextDrawable(context: Context?, @DrawableRes drawableRes: Int): Drawable {
        // Like getSkinColor, goes through SkinCompatResources rather than the Context itself.
        return SkinCompatResources.getDrawable(context, drawableRes)
    }

    /** 每笔行情都刷新的列表：不做条目变化动画，免得闪烁 */
    fun setupRecyclerView(rv: RecyclerView) {
        (rv.itemAnimator as? androidx.recyclerview.widget.SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    fun loadDrawable(imageView: ImageView?, drawable: Drawable?) {
        if (imageView != null) {
            // A null view does nothing. The drawable is loaded without Glide's transition
            // animation.
            Glide.with(imageView).load(drawable).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate().into(imageView)
        }
    }

    fun loadUriImage(imageView: ImageView?, uri: Uri?) {
        if (imageView == null) return
        // A null uri sets the placeholder directly, without going through Glide. A failed load
        // falls back to the same placeholder through error().
        if (uri != null) Glide.with(imageView).load(uri).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .error(R.drawable.img_placeholder).skipMemoryCache(false).dontAnimate().into(imageView)
        else imageView.setImageResource(R.drawable.img_placeholder)
    }

    fun loadUrlImage(imageView: ImageView?, imgUrl: String?) {
        // TextUtils.isEmpty treats null as empty, so both a null and an empty URL show the
        // placeholder at once, without a request.
        if (TextUtils.isEmpty(imgUrl)) {
            if (imageView != null) imageView.setImageResource(R.drawable.img_placeholder)
        } else if (imageView != null) {
            Glide.with(imageView).load(imgUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.drawable.img_placeholder).skipMemoryCache(false).dontAnimate().into(imageView)
        }
    }

    fun loadUrlRounded(imageView: ImageView?, imgUrl: String?, radius: Int) {
        val options = RequestOptions.bitmapTransform(RoundedCorners(radius))
        // Unlike the null-checked loaders, a null imageView throws here through !!. The radius is
        // the corner radius in pixels given to RoundedCorners, and the rounded placeholder is
        // shown while loading and on failure.
        Glide.with(imageView!!).load(imgUrl).error(R.drawable.img_placeholder_rounded)
            .placeholder(R.drawable.img_placeholder_rounded)
            .apply(options).into(imageView)
    }

    fun loadUriRounded(imageView: ImageView?, imgUrl: Uri?, radius: Int) {
        val options = RequestOptions.bitmapTransform(RoundedCorners(radius))
        // Same behaviour as loadUrlRounded, but the source is a Uri.
        Glide.with(imageView!!).load(imgUrl).error(R.drawable.img_placeholder_rounded)
            .placeholder(R.drawable.img_placeholder_rounded)
            .apply(options).into(imageView)
    }

    fun loadRoundedImage(imageView: ImageView?, @DrawableRes resourceId: Int, radius: Int) {
        if (imageView != null) {
            val option = RequestOptions.bitmapTransform(RoundedCorners(radius))
            // A local drawable resource is loaded with disk caching turned off, and only the
            // memory cache is used.
            Glide.with(imageView).load(resourceId).skipMemoryCache(false).apply(option)
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView)
        }
    }

    fun loadDefaultImage(imageView: ImageView?) {
        if (imageView != null) {
            // Loads the placeholder drawable itself, also naming it as the placeholder and the
            // error image.
            Glide.with(imageView).load(R.drawable.img_placeholder).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.drawable.img_placeholder).placeholder(R.drawable.img_placeholder).into(imageView)
        }
    }

    fun loadBitmapImage(imageView: ImageView?, bitmap: Bitmap?, radius: Int) {
        // Delegates with the standard placeholder as both the placeholder and the error image.
        loadBitmapWithCorner(imageView, bitmap, radius, R.drawable.img_placeholder)
    }

    fun loadBitmapWithCorner(
        imageView: ImageView?,
        resId: Bitmap?,
        radius: Int,
        defaultRes: Int
    ) {
        if (imageView != null) {
            // Glide's RoundedCorners rejects a radius of zero or less, so a non-positive radius
            // takes the untransformed branch. Bitmaps are never written to the disk cache.
            if (radius > 0) {
                val options = RequestOptions.bitmapTransform(RoundedCorners(radius))
                Glide.with(imageView).load(resId).apply(options).skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).error(defaultRes)
                    .placeholder(defaultRes).into(imageView)
            } else {
                Glide.with(imageView).load(resId).skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).error(defaultRes)
                    .placeholder(defaultRes).into(imageView)
            }
        }
    }

    fun loadCircleImage(imageView: ImageView?, url: String?, crop: CircleCrop?) {
        if (imageView != null) {
            // crop is forced non-null, so a null crop throws, but only when imageView is non-null.
            Glide.with(imageView).load(url).apply(RequestOptions.bitmapTransform(crop!!)).into(imageView)
        }
    }

    fun loadFileImage(imageView: ImageView?, file: File?, width: Int, height: Int) {
        // Uses the standard placeholder as the default image for a local file decoded to width ×
        // height.
        loadFileResized(imageView, file, R.drawable.img_placeholder, width, height)
    }

    fun loadUrlResized(
        imageView: ImageView?,
        imgUrl: String?,
        @DrawableRes defaultRes: Int,
        width: Int,
        height: Int
    ) {
        if (imageView != null) {
            // override decodes to width × height pixels before centerCrop fills that box.
            // DiskCacheStrategy.ALL caches both the source data and the transformed result.
            Glide.with(imageView).load(imgUrl).override(width, height).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL).error(defaultRes).placeholder(defaultRes)
                .into(imageView)
        }
    }

    fun loadFileResized(
        imageView: ImageView?,
        file: File?,
        @DrawableRes defaultRes: Int,
        width: Int,
        height: Int
    ) {
        if (imageView != null) {
            // Local files are center-cropped to the given size, like URLs, but are never
            // disk-cached.
            Glide.with(imageView).load(file).override(width, height).centerCrop()
                .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).error(defaultRes)
                .placeholder(defaultRes).into(imageView)
        }
    }

    fun loadUrlSized(imageView: ImageView?, imgUrl: String?, dimensions: IntArray) {
        // dimensions must hold at least [width, height]. A shorter array throws
        // ArrayIndexOutOfBoundsException.
        loadUrlResized(imageView, imgUrl, R.drawable.img_placeholder, dimensions[0], dimensions[1])
    }

    @JvmStatic
    fun getStringOrEmpty(context: Context?, @StringRes stringRes: Int): String {
        // Returns "" when no context is available, instead of throwing.
        return if (context != null && context.resources != null) {
            context.resources.getString(stringRes)
        } else ""
    }

    fun getFormattedString(context: Context?, @StringRes stringRes: Int, vararg text: Any?): String {
        // The vararg is spread into getString's format arguments, and a null context yields "".
        return context?.resources?.getString(stringRes, *text) ?: ""
    }

    fun getPeriodLabel(context: Context, periodBean: KlinePeriodBean?): String {
        // A null bean or a null period leaves the number empty, so only a unit suffix is returned.
        val period = periodBean?.period?.toString() ?: ""
        // Types 2 to 6 select minute, hour, day, week and month. Any other type, and a null bean,
        // falls to the seconds string, e.g. period 15 with type 2 -> "15" followed by the minute
        // resource text.
        val typeSuffix = when (periodBean?.type) {
            2 -> context.getString(R.string.s_minute)
            3 -> context.getString(R.string.s_hour)
            4 -> context.getString(R.string.s_day)
            5 -> context.getString(R.string.s_week)
            6 -> context.getString(R.string.s_month)
            else -> context.getString(R.string.s_second)
        }
        return period + typeSuffix
    }

    fun getPeriodShortLabel(context: Context, periodBean: KlinePeriodBean?): String {
        val period = periodBean?.period?.toString() ?: ""
        // Minutes, hours and seconds use the fixed letters "m", "h" and "s", while day, week and
        // month still use localized strings, e.g. period 4 with type 3 -> "4h".
        val typeSuffix = when (periodBean?.type) {
            2 -> "m"
            3 -> "h"
            4 -> context.getString(R.string.s_day)
            5 -> context.getString(R.string.s_week)
            6 -> context.getString(R.string.s_month)
            else -> "s"
        }
        return period + typeSuffix
    }

    fun findPeriodBean(context: Context, periodKey: String?): KlinePeriodBean? {
        if (periodKey.isNullOrBlank()) return null
        // Does a reverse lookup by rebuilding each configured period's short label and comparing
        // it with the key, so the key must be written the way getPeriodShortLabel writes it, e.g.
        // "15m", under the same context locale. The first match wins, and a blank key or a missing
        // list gives null.
        return getKlinePeriod()?.find { getPeriodShortLabel(context, it) == periodKey }
    }

    fun logMessageWithFlag(message: String?, onSuccess: Boolean) {
        // Passes the flag on to ToastUtils so the message is shown with the matching icon.
        com.peltalix.www.utils.ToastUtils.showMessageWithIconFlag(message, onSuccess)
    }

    @JvmStatic
    fun showMessage(message: String?) {
        com.peltalix.www.utils.ToastUtils.showMessage(message)
    }

    fun getSignPrefixOf(value: Double): String {
        // Only strictly positive values get "+". Zero, negatives and NaN get "", because negative
        // numbers already carry their own '-' when formatted.
        return if (value > 0) "+" else ""
    }

    fun getPositiveSign(value: Float): String {
        // Float version of getSignPrefixOf, with the same rule.
        return if (value > 0f) "+" else ""
    }

    fun getLastFourDigits(value: String): String {
        // Null-safe through TextUtils, though the parameter is non-null. Strings shorter than four
        // characters are returned whole, e.g. "123456789" -> "6789", "12" -> "12".
        return if (TextUtils.isEmpty(value)) {
            ""
        } else if (value.length >= 4) {
            value.substring(value.length - 4)
        } else value
    }

    /**
     * The pipe is escaped because split takes a regex here. Trailing empty pieces are dropped but
     * leading and middle ones stay: "a||b|" -> ["a", "", "b"], and "" -> an empty array.
     */
    fun splitByPipe(value: String): Array<String> =
        value.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

    /**
     * A null list gives "". Items are joined with a bare comma and no space.
     */
    fun joinWithComma(values: List<String>?): String =
        values?.joinToString(",") ?: ""

    /**
     * The trim predicate removes spaces and all control characters at or below ' ', so
     * whitespace-only text counts as blank.
     */
    fun isTextBlank(textView: TextView): Boolean =
        TextUtils.isEmpty(textView.text.toString().trim { it <= ' ' })

    fun initRecyclerView(rv: RecyclerView) {
        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip a
        // full relayout of itself.
        rv.setHasFixedSize(true)
        // With nested scrolling off, a list placed inside a scrolling parent moves with that
        // parent instead of scrolling on its own.
        rv.isNestedScrollingEnabled = false
        // A non-focusable list does not take focus, so the parent is not scrolled to it when the
        // layout is set.
        rv.isFocusable = false
    }

    fun mmToPx(context: Context, mm: Float): Int {
        val dpi = context.resources.displayMetrics
        // COMPLEX_UNIT_MM converts physical millimetres using the display's xdpi, and toInt
        // truncates. For example, 10 mm at xdpi 254 gives 100 px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_MM, mm, dpi
        ).toInt()
    }

    /**
     * 验证数字字符串
     */
    fun isDigitsOnly(str: String?): Boolean {
        // matches() must cover the whole string, so "123" is true and "-1" or "1.5" are false. The
        // empty string also matches [0-9]*, so it returns true. Null returns false.
        val p = Pattern.compile("[0-9]*")
        val m = if (str != null) p.matcher(str) else null
        return m?.matches() ?: false
    }

    /**
     * 验证数字字符串
     */
    fun isNumeric(str: String?): Boolean {
        // Checks only the character set: an optional leading sign, then any mix of digits and
        // dots. So "", "+", "." and "1.2.3" all return true. Use isValidDecimalNumber to limit the
        // number of dots.
        val pattern = Pattern.compile("^[-+]?[.\\d]*\$")
        return if (str != null) pattern.matcher(str).matches() else false
    }

    fun isValidDecimalNumber(number: String): Boolean {
        if (TextUtils.isEmpty(number)) return false
        // 判断number中有几个点
        val pointCount = number.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().size
        // Checks only where dots and minus signs appear, not that the other characters are digits.
        return pointCount < 3 && !number.endsWith(".") && !number.contains("..") && !number.startsWith(
            "."
        ) && (number.length != 1 || !number.startsWith("-")) && !number.contains("--")
    }

    fun isVersionGreater(version1: String?, version2: String?): Boolean {
        // A null on either side returns false, and so do equal versions.
        if (version1 == null || version2 == null) return false
        return try {
            val v1Segments: MutableList<String> =
                version1.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toMutableList()
            val v2Segments: MutableList<String> =
                version2.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toMutableList()
            // The shorter list is padded with "0" segments, so "1.2" vs "1.2.0" compare as equal
            // and return false.
            if (v1Segments.size - v2Segments.size > 0) {
                for (i in 0 until v1Segments.size - v2Segments.size) {
                    v2Segments.add("0")
                }
            } else if (v1Segments.size - v2Segments.size < 0) {
                for (i in 0 until Math.abs(v1Segments.size - v2Segments.size)) {
                    v1Segments.add("0")
                }
            }
            // Segments are compared as integers from left to right, so "1.10" is greater than
            // "1.9" because 10 > 9. A segment that fails isValidDecimalNumber, such as the empty
            // one in "1..2", is skipped. A segment like "1a" passes that check, then throws in
            // toInt, and the catch returns false.
            for (i in v1Segments.indices) {
                if (isValidDecimalNumber(v1Segments[i])) {
                    if (v1Segments[i].toInt() > v2Segments[i].toInt()) {
                        return true
                    } else if (v1Segments[i].toInt() < v2Segments[i].toInt()) {
                        return false
                    }
                }
            }
            false
        } catch (ex: Exception) {
            false
        }
    }

    fun getLatestFields(): Array<String> {
        // Each getter returns the same lazily built array instance on every call. The array is
        // mutable, so any write by one caller is seen by all later callers.
        return lazyLatestFields.value
    }

    fun getLatestVwapFields(): Array<String> {
        return lazyLatestVwapFields.value
    }

    fun getTradeFields(): Array<String> {
        return lazyTradeFields.value
    }

    fun getBiddingFields(): Array<String> {
        return lazyBiddingFields.value
    }

    fun getOrderBook10Fields(): Array<String> {
        return lazyOrderBook10Fields.value
    }

    fun getOrderBook5Fields(): Array<String> {
        return lazyOrderBook5Fields.value
    }

    fun getOrderBook1Fields(): Array<String> {
        return lazyOrderBook1Fields.value
    }
}
