/*
 * Routes key presses from a KeyboardEditPopWindow into one of five text buffers held by
 * ConditionTriggeredOrderActivity, picked by the activity's selectPosition, and copies each buffer
 * into its popup field. Position 0 keeps an integer counter in askBuffer, shown in fieldText8.
 * Positions 1 to 4 keep decimal prices in lastBuffer, volumeBuffer, highBuffer and lowBuffer,
 * shown in fieldInput6, fieldInput1, fieldText12 and fieldText10. onBackspace steps the selected
 * value up by one or by one tick, onConfirm steps it down, onDot drops the last character and
 * onDigitInput appends a typed key. Tick size and allowed decimals come from the contract's
 * ExchangeCache entry, formatting digits come from MarketDataCache, and all state lives in the
 * activity.
 */
package com.peltalix.www.activity

import android.annotation.SuppressLint
import com.peltalix.www.R
import com.peltalix.www.app.ExchangeCache
import com.peltalix.www.app.MarketDataCache
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.popwindow.KeyboardEditPopWindow
import com.peltalix.www.utils.QuoteFormatUtils

/**
 * Holds no state of its own; every handler reads and writes the activity's buffers,
 * selectPosition, currentDecimal and conditionPopWindow binding, so each call depends on that
 * binding being available.
 */
class ConditionTriggeredOrderKeyboardListener(
    private val activity: ConditionTriggeredOrderActivity
) : KeyboardEditPopWindow.KeyboardListener {

    /**
     * Steps the selected value up: position 0 adds one to the counter, and positions 1 to 4 add
     * one tick size, first seeding an empty buffer with the latest price. A selectPosition outside
     * 0 to 4 matches no branch and changes nothing.
     */
    @SuppressLint("SetTextI18n")
    override fun onBackspace() {
        when (activity.selectPosition) {
            0 -> {
                // An empty counter is treated as 0, so the first press yields "1".
                if (activity.askBuffer.isEmpty()) {
                    activity.askBuffer.append("0")
                }
                if (activity.askBuffer.isNotEmpty()) {
                    // Repeated presses can take the counter past five characters, e.g. "99999"
                    // becomes "100000", after which onDigitInput accepts no more digits for it; a
                    // buffer holding non-digits would throw NumberFormatException in toInt.
                    val count: Int = activity.askBuffer.toString().toInt() + 1
                    activity.askBuffer.setLength(0)
                    activity.askBuffer.append(count)
                } else {
                    activity.askBuffer.append("1")
                }
                activity.conditionPopWindow.binding.fieldText8.text = activity.askBuffer.toString()
            }

            1 -> {
                // currentDecimal is set before the exchange lookup, so it changes even when no
                // exchange entry is found.
                activity.currentDecimal = 1
                // The exchange entry is looked up under the contract code with "0" appended.
                // Without an entry the buffer stays as it is and only the field write at the end
                // of this branch runs.
                val exchangeBean: ExchangeBean? =
                    ExchangeCache[activity.contractCode + "0"]
                exchangeBean?.let {
                    if (activity.lastBuffer.isEmpty()) {
                        activity.lastBuffer.append(
                            QuoteFormatUtils.formatWithDigits(
                                activity.lastPrice,
                                MarketDataCache.getMarketData(activity.contractCode?:"")?.data?.py ?: 2
                            )
                        )
                        // The seed is shown at once, and the step below then replaces it within
                        // the same press.
                        activity.conditionPopWindow.binding.fieldInput6.setText(activity.lastBuffer.toString())
                    }
                    // The seed above is the latest price and numeric, so this check reads it and
                    // adds the one tick in the same press; latest 3500.0 ends at 3501.00.
                    val str = activity.lastBuffer.toString()
                    // When the text does not parse as a number, the formatted latest price plus
                    // one tick is appended after the existing text rather than replacing it.
                    if (str.toDoubleOrNull() == null) {
                        activity.lastBuffer.append(
                            QuoteFormatUtils.formatWithDigits(
                                activity.lastPrice + exchangeBean.tickSize.toDouble(),
                                MarketDataCache.getMarketData(activity.contractCode?:"")?.data?.py ?: 2
                            )
                        )
                        activity.conditionPopWindow.binding.fieldInput6.setText(activity.lastBuffer.toString())
                    } else {
                        // Numeric text goes up by one tick: "3500.5" with tickSize 0.5 gives
                        // 3501.0 before formatting.
                        val value: Double = activity.lastBuffer.toString().toDouble() + exchangeBean.tickSize.toDouble()
                        // setLength(0) clears the old text so the stepped value replaces it
                        // instead of being appended to it.
                        activity.lastBuffer.setLength(0)
                        activity.lastBuffer.append(
                            QuoteFormatUtils.formatWithDigits(
                                value,
                                MarketDataCache.getMarketData(activity.contractCode?:"")?.data?.py ?: 2
                            )
                        )
                    }
                }
                // Written after the let so the field matches the buffer even when the exchange
                // lookup failed; after a seed, this write shows the stepped value.
                activity.conditionPopWindow.binding.fieldInput6.setText(activity.lastBuffer.toString())
            }

            2 -> {
                // Position 2 works on volumeBuffer and fieldInput1 but follows the same
                // seed-then-step path as position 1, including the seed from the latest price.
                activity.currentDecimal = 4
                val exchangeBean: ExchangeBean? =
                    ExchangeCache[activity.contractCode + "0"]
                exchangeBean?.let {
                    if (activity.volumeBuffer.isEmpty()) {
                        activity.volumeBuffer.append(
                            QuoteFormatUtils.formatWithDigits(
                                activity.lastPrice,
                                MarketDataCache.getMarketData(activity.contractCode?:"")?.data?.py ?: 2
                            )
                        )
                        activity.conditionPopWindow.binding.fieldInput1.setText(activity.volumeBuffer.toString())
                    }
                    val str = activity.volumeBuffer.toString()
                    if (str.toDoubleOrNull() == null) {
                        activity.volumeBuffer.append(
                            QuoteFormatUtils.formatWithDigits(
                                activity.lastPrice + exchangeBean.tickSize.toDouble(),
                                MarketDataCache.getMarketData(activity.contractCode?:"")?.data?.py ?: 2
                            )
                        )
                        activity.conditionPopWindow.binding.fieldInput1.setText(activity.volumeBuffer.toString())
                    } else {
                        // There is no zero check here, unlike positions 3 and 4, so "0" steps
                        // straight to one tick, e.g. 0.01 with tickSize 0.01.
                        val value: Double = activity.volumeBuffer.toString().toDouble() + exchangeBean.tickSize.toDouble()
                        activity.volumeBuffer.setLength(0)
                        activity.volumeBuffer.append(
                            QuoteFormatUtils.formatWithDigits(
                                value,
                                MarketDataCache.getMarketData(activity.contractCode?:"")?.data?.py ?: 2
                            )
                        )
                    }
                }
                activity.conditionPopWindow.binding.fieldInput1.setText(activity.volumeBuffer.toString())
            }

            // Positions 3 and 4 leave currentDecimal unchanged.
            3 -> {
                val exchangeBean: ExchangeBean? =
                    ExchangeCache[activity.contractCode + "0"]
                exchangeBean?.let {
                    if (activity.highBuffer.isEmpty()) {
                        activity.highBuffer.append(
                            QuoteFormatUtils.formatWithDigits(
                                activity.lastPrice,
                                MarketDataCache.getMarketData(activity.contractCode?:"")?.data?.py ?: 2
                            )
                        )
                        activity.conditionPopWindow.binding.fieldText12.text = activity.highBuffer.toString()
                    }
                    val str = activity.highBuffer.toString()
                    if (str.toDoubleOrNull() == null) {
                        activity.highBuffer.append(
                            QuoteFormatUtils.formatWithDigits(
                                activity.lastPrice + exchangeBean.tickSize.toDouble(),
                                MarketDataCache.getMarketData(activity.contractCode?:"")?.data?.py ?: 2
                            )
                        )
                        activity.conditionPopWindow.binding.fieldText12.text = activity.highBuffer.toString()
                    } else {
                        // A zero entry restarts from the latest price
                        val value: Double = if (activity.highBuffer.toString().toDouble() == 0.0) {
                            activity.lastPrice
                        } else {
                            // Any nonzero number steps up one tick: "3499" with tickSize 1 gives
                            // 3500.0 before formatting, while "0" jumps to the latest price and
                            // skips the tick.
                            activity.highBuffer.toString().toDouble() + exchangeBean.tickSize.toDouble()
                        }
                        activity.highBuffer.setLength(0)
                        activity.highBuffer.append(
                            QuoteFormatUtils.formatWithDigits(
                                value,
                                MarketDataCache.getMarketData(activity.contractCode?:"")?.data?.py ?: 2
                            )
                        )
                    }
                }
                activity.conditionPopWindow.binding.fieldText12.text = activity.highBuffer.toString()
            }

            // Position 4 follows position 3 on lowBuffer and fieldText10, including the restart
            // from the latest price on zero.
            4 -> {
                val exchangeBean: ExchangeBean? =
                    ExchangeCache[activity.contractCode + "0"]
                exchangeBean?.let {
                    if (activity.lowBuffer.isEmpty()) {
                        activity.lowBuffer.append(
                            QuoteFormatUtils.formatWithDigits(
                                activity.lastPrice,
                                MarketDataCache.getMarketData(activity.contractCode?:"")?.data?.py ?: 2
                            )
                        )
                        activity.conditionPopWindow.binding.fieldText10.text = activity.lowBuffer.toString()
                    }
                    val str: String = activity.lowBuffer.toString()
                    if (str.toDoubleOrNull() == null) {
                        activity.lowBuffer.append(
                            QuoteFormatUtils.formatWithDigits(
                                activity.lastPrice + exchangeBean.tickSize.toDouble(),
                                MarketDataCache.getMarketData(activity.contractCode?:"")?.data?.py ?: 2
                            )
                        )
                        activity.conditionPopWindow.binding.fieldText10.text = activity.lowBuffer.toString()
                    } else {
                        // A zero entry restarts from the latest price
                        val value: Double = if (activity.lowBuffer.toString().toDouble() == 0.0) {
                            activity.lastPrice
                        } else {
                            activity.lowBuffer.toString().toDouble() + exchangeBean.tickSize.toDouble()
                        }
                        activity.lowBuffer.setLength(0)
                        activity.lowBuffer.append(
                            QuoteFormatUtils.formatWithDigits(
                                value,
                                MarketDataCache.getMarketData(activity.contractCode?:"")?.data?.py ?: 2
                            )
                        )
                    }
                }
                activity.conditionPopWindow.binding.fieldText10.text = activity.lowBuffer.toString()
            }
        }
    }

    /**
     * Steps the selected value down, the opposite of onBackspace: position 0 subtracts one and
     * positions 1 to 4 subtract one tick. What happens below the floor depends on the position.
     */
    override fun onConfirm() {
        when (activity.selectPosition) {
            0 -> {
                if (activity.askBuffer.isEmpty()) {
                    activity.askBuffer.append("0")
                }
                if (activity.askBuffer.isNotEmpty()) {
                    val spInt: Int = activity.askBuffer.toString().toInt()
                    // The counter stops at 0: "5" becomes 4 and "0" stays 0, so this step does not
                    // take it below zero.
                    val where: Int = if (spInt == 0) 0 else spInt - 1
                    activity.askBuffer.setLength(0)
                    activity.askBuffer.append(where)
                }else {
                    activity.askBuffer.append("0")
                }
                activity.conditionPopWindow.binding.fieldText8.text = activity.askBuffer.toString()
            }

            1 -> {
                activity.currentDecimal = 1
                val exchangeBean: ExchangeBean? =
                    ExchangeCache[activity.contractCode + "0"]
                exchangeBean?.let {
                    // An empty buffer is seeded with the latest price, then the numeric
                    // branch below takes one tick off in the same press.
                    if (activity.lastBuffer.isEmpty()) {
                        activity.lastBuffer.append(
                            QuoteFormatUtils.formatWithDigits(
                                activity.lastPrice,
                                MarketDataCache.getMarketData(activity.contractCode?:"")?.data?.py ?: 2
                            )
                        )
                        activity.conditionPopWindow.binding.fieldInput6.setText(activity.lastBuffer.toString())
                    }
                    val str = activity.lastBuffer.toString()
                    if (str.toDoubleOrNull() == null) {
                        // Non-numeric text gets the formatted latest price minus one tick appended
                        // after it, matching the upward case in onBackspace.
                        activity.lastBuffer.append(
                            QuoteFormatUtils.formatWithDigits(
                                activity.lastPrice - exchangeBean.tickSize.toDouble(),
                                MarketDataCache.getMarketData(activity.contractCode?:"")?.data?.py ?: 2
                            )
                        )
                        activity.conditionPopWindow.binding.fieldInput6.setText(activity.lastBuffer.toString())
                    } else {
                        val dValue: Double = activity.lastBuffer.toString().toDouble()
                        // A value of at least one tick drops by one tick: "3500.5" with tickSize
                        // 0.5 gives 3500.0 before formatting.
                        if (dValue >= exchangeBean.tickSize.toDouble()) {
                            val where: Double = dValue - exchangeBean.tickSize.toDouble()
                            activity.lastBuffer.setLength(0)
                            activity.lastBuffer.append(
                                QuoteFormatUtils.formatWithDigits(
                                    where,
                                    MarketDataCache.getMarketData(activity.contractCode?:"")?.data?.py ?: 2
                                )
                            )
                        } else {
                            // A value below one tick becomes the Double 0.0 appended without
                            // formatWithDigits, so the field shows "0.0" whatever the py digits
                            // are.
                            activity.lastBuffer.setLength(0)
                            activity.lastBuffer.append(0.0)
                        }
                    }
                }
                activity.conditionPopWindow.binding.fieldInput6.setText(activity.lastBuffer.toString())
            }

            2 -> {
                activity.currentDecimal = 4
                val exchangeBean: ExchangeBean? =
                    ExchangeCache[activity.contractCode + "0"]
                exchangeBean?.let {
                    if (activity.volumeBuffer.isEmpty()) {
                        activity.volumeBuffer.append(
                            QuoteFormatUtils.formatWithDigits(
                                activity.lastPrice,
                                MarketDataCache.getMarketData(activity.contractCode?:"")?.data?.py ?: 2
                            )
                        )
                        activity.conditionPopWindow.binding.fieldInput1.setText(activity.volumeBuffer.toString())
                    }
                    val str = activity.volumeBuffer.toString()
                    if (str.toDoubleOrNull() == null) {
                        activity.volumeBuffer.append(
                            QuoteFormatUtils.formatWithDigits(
                                activity.lastPrice - exchangeBean.tickSize.toDouble(),
                                MarketDataCache.getMarketData(activity.contractCode?:"")?.data?.py ?: 2
                            )
                        )
                        activity.conditionPopWindow.binding.fieldInput1.setText(activity.volumeBuffer.toString())
                    } else {
                        val dValue: Double = activity.volumeBuffer.toString().toDouble()
                        // Same floor as position 1: at least one tick steps down, anything smaller
                        // becomes an unformatted "0.0".
                        if (dValue >= exchangeBean.tickSize.toDouble()) {
                            val where: Double = dValue - exchangeBean.tickSize.toDouble()
                            activity.volumeBuffer.setLength(0)
                            activity.volumeBuffer.append(
                                QuoteFormatUtils.formatWithDigits(
                                    where,
                                    MarketDataCache.getMarketData(activity.contractCode?:"")?.data?.py ?: 2
                                )
                            )
                        } else {
                            activity.volumeBuffer.setLength(0)
                            activity.volumeBuffer.append(0.0)
                        }
                    }
                }
                activity.conditionPopWindow.binding.fieldInput1.setText(activity.volumeBuffer.toString())
            }

            3 -> {
                val exchangeBean: ExchangeBean? =
                    ExchangeCache[activity.contractCode + "0"]
                exchangeBean?.let {
                    if (activity.highBuffer.isEmpty()) {
                        activity.highBuffer.append(
                            QuoteFormatUtils.formatWithDigits(
                                activity.lastPrice,
                                MarketDataCache.getMarketData(activity.contractCode?:"")?.data?.py ?: 2
                            )
                        )
                        activity.conditionPopWindow.binding.fieldText12.text = activity.highBuffer.toString()
                    }
                    val str = activity.highBuffer.toString()
                    if (str.toDoubleOrNull() == null) {
                        activity.highBuffer.append(
                            QuoteFormatUtils.formatWithDigits(
                                activity.lastPrice - exchangeBean.tickSize.toDouble(),
                                MarketDataCache.getMarketData(activity.contractCode?:"")?.data?.py ?: 2
                            )
                        )
                        activity.conditionPopWindow.binding.fieldText12.text = activity.highBuffer.toString()
                    } else {
                        val dValue: Double = activity.highBuffer.toString().toDouble()
                        // For the high buffer a value of at least one tick also drops by one tick,
                        // but smaller values follow a different floor.
                        if (dValue >= exchangeBean.tickSize.toDouble()) {
                            val where: Double = dValue - exchangeBean.tickSize.toDouble()
                            activity.highBuffer.setLength(0)
                            activity.highBuffer.append(
                                QuoteFormatUtils.formatWithDigits(
                                    where,
                                    MarketDataCache.getMarketData(activity.contractCode?:"")?.data?.py ?: 2
                                )
                            )
                        } else {
                            // A value below one tick is replaced by the raw latest price, appended
                            // as a Double without formatWithDigits, e.g. tickSize 1 and "0.5" with
                            // latest 3500.0 shows "3500.0".
                            activity.highBuffer.setLength(0)
                            activity.highBuffer.append(activity.lastPrice)
                        }
                    }
                }
                activity.conditionPopWindow.binding.fieldText12.text = activity.highBuffer.toString()
            }

            4 -> {
                val exchangeBean: ExchangeBean? =
                    ExchangeCache[activity.contractCode + "0"]
                exchangeBean?.let {
                    if (activity.lowBuffer.isEmpty()) {
                        activity.lowBuffer.append(
                            QuoteFormatUtils.formatWithDigits(
                                activity.lastPrice,
                                MarketDataCache.getMarketData(activity.contractCode?:"")?.data?.py ?: 2
                            )
                        )
                        activity.conditionPopWindow.binding.fieldText10.text = activity.lowBuffer.toString()
                    }
                    val str: String = activity.lowBuffer.toString()
                    if (str.toDoubleOrNull() == null) {
                        activity.lowBuffer.append(
                            QuoteFormatUtils.formatWithDigits(
                                activity.lastPrice - exchangeBean.tickSize.toDouble(),
                                MarketDataCache.getMarketData(activity.contractCode?:"")?.data?.py ?: 2
                            )
                        )
                        activity.conditionPopWindow.binding.fieldText10.text = activity.lowBuffer.toString()
                    } else {
                        val dValue: Double = activity.lowBuffer.toString().toDouble()
                        if (dValue >= exchangeBean.tickSize.toDouble()) {
                            val where: Double = dValue - exchangeBean.tickSize.toDouble()
                            activity.lowBuffer.setLength(0)
                            activity.lowBuffer.append(
                                QuoteFormatUtils.formatWithDigits(
                                    where,
                                    MarketDataCache.getMarketData(activity.contractCode?:"")?.data?.py ?: 2
                                )
                            )
                        } else {
                            // Same floor as highBuffer: a value below one tick resets to the
                            // unformatted latest price.
                            activity.lowBuffer.setLength(0)
                            activity.lowBuffer.append(activity.lastPrice)
                        }
                    }
                }
                activity.conditionPopWindow.binding.fieldText10.text = activity.lowBuffer.toString()
            }
        }
    }

    /**
     * Sets currentDecimal to 2 and writes a resource string into fieldInput1 whatever
     * selectPosition is. volumeBuffer is not touched, so the next position 2 digit or step
     * rewrites the field from the buffer.
     */
    override fun onCancel() {
        activity.currentDecimal = 2
        activity.conditionPopWindow.binding.fieldInput1.setText((activity.getString(R.string.W)))
    }

    /**
     * Same pattern as onCancel, with currentDecimal 0 and a different resource string in
     * fieldInput1.
     */
    override fun onBuy() {
        activity.currentDecimal = 0
        activity.conditionPopWindow.binding.fieldInput1.setText((activity.getString(R.string.l6)))
    }

    /**
     * Pressing this key changes no buffer and no field.
     */
    override fun onSell() {
    }

    /**
     * Removes the last character of the selected buffer, so each press shortens the text by one,
     * e.g. "12.5" to "12." to "12".
     */
    override fun onDot() {
        when (activity.selectPosition) {
            0 -> {
                if (activity.askBuffer.isNotEmpty()) {
                    activity.askBuffer.deleteCharAt(activity.askBuffer.length - 1)
                    activity.conditionPopWindow.binding.fieldText8.text = activity.askBuffer.toString()
                } else {
                    // An empty counter shows "0" without writing anything into askBuffer, so the
                    // next digit starts from an empty buffer.
                    activity.conditionPopWindow.binding.fieldText8.text = ("0")
                }
            }

            1 -> {
                if (activity.lastBuffer.isNotEmpty()) {
                    val strValue: String = activity.lastBuffer.toString()
                    // A character is deleted only while the text parses as a number. "12." parses
                    // and shortens to "12", while text that does not parse stays as it is and the
                    // key does nothing.
                    if (strValue.toDoubleOrNull() != null) {
                        activity.lastBuffer.deleteCharAt(activity.lastBuffer.length - 1)
                        // Deleting the last digit leaves an empty buffer and an empty field; the
                        // next step key then seeds it again from the latest price.
                        activity.conditionPopWindow.binding.fieldInput6.setText(activity.lastBuffer.toString())
                    }
                }
            }

            2 -> {
                if (activity.volumeBuffer.isNotEmpty()) {
                    val strValue: String = activity.volumeBuffer.toString()
                    if (strValue.toDoubleOrNull() != null) {
                        activity.volumeBuffer.deleteCharAt(activity.volumeBuffer.length - 1)
                        activity.conditionPopWindow.binding.fieldInput1.setText(activity.volumeBuffer.toString())
                    }
                }
            }

            3 -> {
                if (activity.highBuffer.isNotEmpty()) {
                    val strValue: String = activity.highBuffer.toString()
                    if (strValue.toDoubleOrNull() != null) {
                        activity.highBuffer.deleteCharAt(activity.highBuffer.length - 1)
                        activity.conditionPopWindow.binding.fieldText12.text = activity.highBuffer.toString()
                    }
                }
            }

            4 -> {
                if (activity.lowBuffer.isNotEmpty()) {
                    val strValue: String = activity.lowBuffer.toString()
                    if (strValue.toDoubleOrNull() != null) {
                        activity.lowBuffer.deleteCharAt(activity.lowBuffer.length - 1)
                        activity.conditionPopWindow.binding.fieldText10.text = activity.lowBuffer.toString()
                    }
                }
            }
        }
    }

    /**
     * Steps no value: it sets currentDecimal to 1 and writes a resource string into fieldInput1,
     * the same field position 2 uses.
     */
    override fun onIncrease() {
        activity.currentDecimal = 1
        activity.conditionPopWindow.binding.fieldInput1.setText((activity.getString(R.string.P)))
    }

    /**
     * This handler and every empty one after it, up to dismiss, leave all buffers and fields
     * unchanged.
     */
    override fun onDecrease() {
    }

    override fun onReset() {
    }

    override fun onClear() {
    }

    override fun onDelete() {
    }

    override fun onSubmit() {
    }

    override fun onStopLoss() {
    }

    override fun onMarketOrder() {
    }

    /**
     * Appends a typed key, which may be a digit or ".", to the selected buffer under per-position
     * limits, then shows the buffer in its field.
     */
    override fun onDigitInput(digit: String) {
        when (activity.selectPosition) {
            0 -> {
                if (activity.askBuffer.length < 5) { // 设置允许的最大位数
                    // A lone "0" is dropped before the append, so typing 7 after "0" shows "7" and
                    // not "07". The five-character cap is checked before the new digit, so typing
                    // alone stops at five digits.
                    if (activity.askBuffer.length == 1 && activity.askBuffer.toString()
                            .toInt() == 0
                    ) {
                        activity.askBuffer.setLength(0)
                    }
                    activity.askBuffer.append(digit)
                    activity.conditionPopWindow.binding.fieldText8.text = activity.askBuffer.toString()
                }
            }

            1 -> {
                activity.currentDecimal = 1
                // A dot is refused on an empty buffer and on one that already holds a dot, so
                // typing cannot start a buffer with "." or add a second one.
                if (digit == ".") {
                    // return leaves onDigitInput entirely, so the field is not rewritten either.
                    if (activity.lastBuffer.isEmpty()) return
                    if (activity.lastBuffer.split(".").size == 2) return
                }
                val exchangeBean: ExchangeBean? =
                    ExchangeCache[activity.contractCode + "0"]
                // With no exchange entry the key is ignored, because both the precision cap and
                // the append sit inside let.
                exchangeBean?.let {
                    // split(".") gives two parts exactly when the buffer holds one dot, and the
                    // second part is the decimals typed so far.
                    val contents: List<String> = activity.lastBuffer.split(".")
                    if (contents.size == 2) {
                        // Decimals are capped by the exchange's precisions: with precisions 2,
                        // "12.3" accepts one more digit to become "12.34" and ignores any more.
                        // With precisions 0 a dot can still be typed, but no digit after it.
                        if (contents[1].length < exchangeBean.precisions) {
                            activity.lastBuffer.append(digit)
                            activity.conditionPopWindow.binding.fieldInput6.setText(activity.lastBuffer.toString())
                        }
                    } else {
                        // A lone "0" is replaced by the next digit but kept before a dot, so "0"
                        // then "5" gives "5", while "0" then "." gives "0.".
                        if (activity.lastBuffer.length == 1 && activity.lastBuffer.toString()
                                .toInt() == 0 && digit != "."
                        ) {
                            activity.lastBuffer.setLength(0)
                        }
                        activity.lastBuffer.append(digit)
                        activity.conditionPopWindow.binding.fieldInput6.setText(activity.lastBuffer.toString())
                    }
                }
            }

            // Position 2 repeats the rules of position 1 on volumeBuffer and fieldInput1, after
            // setting currentDecimal to 4.
            2 -> {
                activity.currentDecimal = 4
                if (digit == ".") {
                    if (activity.volumeBuffer.isEmpty()) return
                    if (activity.volumeBuffer.split(".").size == 2) return
                }
                val exchangeBean: ExchangeBean? =
                    ExchangeCache[activity.contractCode + "0"]
                exchangeBean?.let {
                    val contents: List<String> = activity.volumeBuffer.split(".")
                    if (contents.size == 2) {
                        if (contents[1].length < exchangeBean.precisions) {
                            activity.volumeBuffer.append(digit)
                            activity.conditionPopWindow.binding.fieldInput1.setText(activity.volumeBuffer.toString())
                        }
                    } else {
                        if (activity.volumeBuffer.length == 1 && activity.volumeBuffer.toString().toInt() == 0 && digit != ".") {
                            activity.volumeBuffer.setLength(0)
                        }
                        activity.volumeBuffer.append(digit)
                        activity.conditionPopWindow.binding.fieldInput1.setText(activity.volumeBuffer.toString())
                    }
                }
            }

            // Positions 3 and 4 apply the same dot, precision and leading-zero rules without
            // touching currentDecimal.
            3 -> {
                if (digit == ".") {
                    if (activity.highBuffer.isEmpty()) return
                    if (activity.highBuffer.split(".").size == 2) return
                }
                val exchangeBean: ExchangeBean? =
                    ExchangeCache[activity.contractCode + "0"]
                exchangeBean?.let {
                    val contents: List<String> = activity.highBuffer.split(".")
                    if (contents.size == 2) {
                        if (contents[1].length < exchangeBean.precisions) {
                            activity.highBuffer.append(digit)
                            activity.conditionPopWindow.binding.fieldText12.text = activity.highBuffer.toString()
                        }
                    } else {
                        if (activity.highBuffer.length == 1 && activity.highBuffer.toString().toInt() == 0 && digit != ".") {
                            activity.highBuffer.setLength(0)
                        }
                        activity.highBuffer.append(digit)
                        activity.conditionPopWindow.binding.fieldText12.text = activity.highBuffer.toString()
                    }
                }
            }

            4 -> {
                if (digit == ".") {
                    if (activity.lowBuffer.isEmpty()) return
                    if (activity.lowBuffer.split(".").size == 2) return
                }
                val exchangeBean: ExchangeBean? =
                    ExchangeCache[activity.contractCode + "0"]
                exchangeBean?.let {
                    val contents: List<String> = activity.lowBuffer.split(".")
                    if (contents.size == 2) {
                        if (contents[1].length < exchangeBean.precisions) {
                            activity.lowBuffer.append(digit)
                            activity.conditionPopWindow.binding.fieldText10.text = activity.lowBuffer.toString()
                        }
                    } else {
                        if (activity.lowBuffer.length == 1 && activity.lowBuffer.toString()
                                .toInt() == 0 && digit != "."
                        ) {
                            activity.lowBuffer.setLength(0)
                        }
                        activity.lowBuffer.append(digit)
                        activity.conditionPopWindow.binding.fieldText10.text = activity.lowBuffer.toString()
                    }
                }
            }
        }
    }

    /**
     * Closing the keyboard leaves all buffers and fields as they are.
     */
    override fun dismiss() {
    }
}
