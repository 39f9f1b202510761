/*
 * Drives the keypad for StopProfitLossFragment by editing one of three text buffers held by the
 * fragment, chosen by f.actionType: 0 edits numChangeTv shown in numTv, 1 edits priceChangeTv
 * shown in price, and 2 edits fdzsChangeTv shown in fdzsTv; any other value makes each handler do
 * nothing. Each call changes the buffer first and then copies it into its view, so the buffer
 * carries the value between presses. Price and fdzs steps use tickSize and precisions from the
 * ExchangeCache entry keyed by the contract code plus "0", and they format with MarketDataCache's
 * py, or 2 when that is missing.
 */
package com.peltalix.www.fragment

import android.annotation.SuppressLint
import com.peltalix.www.app.ExchangeCache
import com.peltalix.www.app.MarketDataCache
import com.peltalix.www.popwindow.KeyboardEditPopWindow
import com.peltalix.www.utils.QuoteFormatUtils

/** 键盘回调：数量、价格、fdzs 三种输入的编辑，以及按最小变动价位加减。 */
class KeyboardEditHandler(private val f: StopProfitLossFragment) : KeyboardEditPopWindow.KeyboardListener {

    override fun onClear() {}

    override fun onCancel() {}

    /**
     * Steps the active buffer down: quantity by 1 and price or fdzs by one tickSize. Quantity
     * never goes below zero, and a tick larger than the current value is never subtracted.
     */
    override fun onDecrease() {
        when (f.actionType) {
            0 -> {
                // An empty quantity buffer is seeded with "0" so it can be parsed. "0" then stays
                // 0, and "3" becomes "2".
                if (f.numChangeTv.isEmpty()) f.numChangeTv.append("0")
                if (f.numChangeTv.isNotEmpty()) {
                    val currentValue = f.numChangeTv.toString().toInt()
                    val newValue = if (currentValue == 0) 0 else currentValue - 1
                    f.numChangeTv.setLength(0)
                    f.numChangeTv.append(newValue)
                } else {
                    f.numChangeTv.append("0")
                }
                f.bindView.numTv.text = f.numChangeTv.toString()
            }
            1 -> {
                // Without an exchange entry for the contract no tick is known, so the price buffer
                // is left unchanged.
                val exchangeBean = ExchangeCache[f.position?.contractCode + "0"]
                exchangeBean?.let {
                    // With nothing typed yet, the step starts from f.lastPrice and not from the
                    // displayed text. For example, lastPrice 100.5 with tick 0.5 gives 100.0
                    // before formatting.
                    if (f.priceChangeTv.isEmpty()) {
                        f.priceChangeTv.append(
                            QuoteFormatUtils.formatWithDigits(
                                f.lastPrice - it.tickSize.toDouble(),
                                MarketDataCache.getMarketData(f.position?.contractCode ?: "")?.data?.py ?: 2
                            )
                        )
                        f.bindView.price.text = f.priceChangeTv.toString()
                    } else {
                        val value = f.priceChangeTv.toString().toDoubleOrNull()
                        if (value == null) {
                            f.priceChangeTv.append(
                                QuoteFormatUtils.formatWithDigits(
                                    f.lastPrice - it.tickSize.toDouble(),
                                    MarketDataCache.getMarketData(f.position?.contractCode ?: "")?.data?.py ?: 2
                                )
                            )
                            f.bindView.price.text = f.priceChangeTv.toString()
                        } else {
                            // Subtracts only when a whole tick fits, so the price cannot go
                            // negative. For example, 10.50 with tick 0.25 gives 10.25, while 0.10
                            // stays as it is.
                            if (value >= it.tickSize.toDouble()) {
                                val newValue = value - it.tickSize.toDouble()
                                f.priceChangeTv.setLength(0)
                                f.priceChangeTv.append(
                                    QuoteFormatUtils.formatWithDigits(
                                        newValue,
                                        MarketDataCache.getMarketData(f.position?.contractCode ?: "")?.data?.py ?: 2
                                    )
                                )
                            }
                        }
                    }
                }
                // Runs even when nothing changed or the exchange entry is missing, which keeps the
                // view in step with the buffer.
                f.bindView.price.text = f.priceChangeTv.toString()
            }
            2 -> {
                val exchangeBean = ExchangeCache[f.position?.contractCode + "0"]
                exchangeBean?.let {
                    // An empty fdzs buffer becomes "0" instead of being stepped down. A typed
                    // value follows the same whole-tick floor as the price.
                    if (f.fdzsChangeTv.isEmpty()) {
                        f.fdzsChangeTv.append("0")
                        f.bindView.fdzsTv.text = f.fdzsChangeTv.toString()
                    } else {
                        val value = f.fdzsChangeTv.toString().toDouble()
                        if (value >= it.tickSize.toDouble()) {
                            val newValue = value - it.tickSize.toDouble()
                            f.fdzsChangeTv.setLength(0)
                            f.fdzsChangeTv.append(
                                QuoteFormatUtils.formatWithDigits(
                                    newValue,
                                    MarketDataCache.getMarketData(f.position?.contractCode ?: "")?.data?.py ?: 2
                                )
                            )
                        }
                    }
                }
                f.bindView.fdzsTv.text = f.fdzsChangeTv.toString()
            }
        }
    }

    /**
     * Removes the last character of the active buffer. For quantity, an empty buffer only makes
     * the view show "0" and stays empty, so the next digit starts fresh.
     */
    override fun onDelete() {
        when (f.actionType) {
            0 -> {
                if (f.numChangeTv.isEmpty()) {
                    f.bindView.numTv.text = "0"
                } else {
                    f.numChangeTv.deleteCharAt(f.numChangeTv.length - 1)
                    f.bindView.numTv.text = f.numChangeTv.toString()
                }
            }
            1 -> {
                // When the price buffer is empty, the shown price is copied in first and then
                // trimmed, so delete edits the visible value: "10.25" becomes "10.2".
                if (f.priceChangeTv.isEmpty()) {
                    if (f.bindView.price.text.isNotEmpty()) {
                        f.priceChangeTv.append(f.bindView.price.text)
                        f.priceChangeTv.deleteCharAt(f.priceChangeTv.length - 1)
                        f.bindView.price.text = f.priceChangeTv.toString()
                    }
                } else {
                    // A non-empty buffer is trimmed only while it parses as a number.
                    val value = f.priceChangeTv.toString().toDoubleOrNull()
                    if (value != null) {
                        f.priceChangeTv.deleteCharAt(f.priceChangeTv.length - 1)
                        f.bindView.price.text = f.priceChangeTv.toString()
                    }
                }
            }
            2 -> {
                if (f.fdzsChangeTv.isEmpty()) {
                    // Uses the same copy-then-trim rule as the price, applied to fdzsTv.
                    if (f.bindView.fdzsTv.text.isNotEmpty()) {
                        f.fdzsChangeTv.append(f.bindView.fdzsTv.text)
                        f.fdzsChangeTv.deleteCharAt(f.fdzsChangeTv.length - 1)
                        f.bindView.fdzsTv.text = f.fdzsChangeTv.toString()
                    }
                } else {
                    val value = f.fdzsChangeTv.toString().toDoubleOrNull()
                    if (value != null) {
                        f.fdzsChangeTv.deleteCharAt(f.fdzsChangeTv.length - 1)
                        f.bindView.fdzsTv.text = f.fdzsChangeTv.toString()
                    }
                }
            }
        }
    }

    override fun onBuy() {}

    override fun onSell() {}

    override fun onConfirm() = onDecrease() // the keypad's − key (y7)

    /**
     * Appends a digit or "." to the active buffer, within the length and decimal limits of each
     * mode.
     */
    override fun onDigitInput(digit: String) {
        when (f.actionType) {
            0 -> {
                // Quantity is capped at five characters, which allows up to 99999. A lone "0" is
                // replaced by the next digit, so "0" followed by "7" gives "7" and not "07".
                if (f.numChangeTv.length < 5) {
                    if (f.numChangeTv.length == 1 && f.numChangeTv.toString().toInt() == 0) {
                        f.numChangeTv.setLength(0)
                    }
                    f.numChangeTv.append(digit)
                    f.bindView.numTv.text = f.numChangeTv.toString()
                }
            }
            1 -> {
                val exchangeBean = ExchangeCache[f.position?.contractCode + "0"]
                // A dot is refused when nothing has been typed, when the contract's precisions is
                // 0, or when the buffer already holds one. This split treats "." literally, so
                // "3.1" yields two parts.
                if (digit == ".") {
                    if (f.priceChangeTv.isEmpty()) return
                    if (exchangeBean != null) {
                        if (exchangeBean.precisions == 0) return
                    }
                    if (f.priceChangeTv.split(".").size == 2) return
                }
                // With no exchange entry, nothing at all is appended, dot or digit, because the
                // decimal limit cannot be checked.
                exchangeBean?.let {
                    val split = f.priceChangeTv.split(".")
                    if (split.size == 2) {
                        // After the dot, digits stop at precisions decimals. With precisions 2,
                        // "3.14" ignores any further digit, while "3." still accepts two more.
                        if (split[1].length < it.precisions) {
                            f.priceChangeTv.append(digit)
                            f.bindView.price.text = f.priceChangeTv.toString()
                        }
                    } else {
                        // A lone "0" is replaced by a non-dot digit but kept before a dot, so "0."
                        // can start a fraction. toInt is reached only on a single character, and
                        // that character cannot be a dot, because a dot is refused on an empty
                        // buffer.
                        if (f.priceChangeTv.length == 1 && f.priceChangeTv.toString().toInt() == 0 && digit != ".") {
                            f.priceChangeTv.setLength(0)
                        }
                        f.priceChangeTv.append(digit)
                        f.bindView.price.text = f.priceChangeTv.toString()
                    }
                }
            }
            // Applies the same dot, precision and leading-zero rules as the price, to fdzsChangeTv
            // and fdzsTv.
            2 -> {
                val exchangeBean = ExchangeCache[f.position?.contractCode + "0"]
                if (digit == ".") {
                    if (f.fdzsChangeTv.isEmpty()) return
                    if (exchangeBean != null) {
                        if (exchangeBean.precisions == 0) return
                    }
                    if (f.fdzsChangeTv.split(".").size == 2) return
                }
                exchangeBean?.let {
                    val split = f.fdzsChangeTv.split(".")
                    if (split.size == 2) {
                        if (split[1].length < it.precisions) {
                            f.fdzsChangeTv.append(digit)
                            f.bindView.fdzsTv.text = f.fdzsChangeTv.toString()
                        }
                    } else {
                        if (f.fdzsChangeTv.length == 1 && f.fdzsChangeTv.toString().toInt() == 0 && digit != ".") {
                            f.fdzsChangeTv.setLength(0)
                        }
                        f.fdzsChangeTv.append(digit)
                        f.bindView.fdzsTv.text = f.fdzsChangeTv.toString()
                    }
                }
            }
        }
    }

    override fun onDot() = onDelete() // the keypad's 删除 key (d7)

    override fun onSubmit() {}

    @SuppressLint("SetTextI18n")
    override fun onIncrease() {
        when (f.actionType) {
            0 -> {
                // Empty quantity is seeded with "0", so the first press shows "1".
                if (f.numChangeTv.isEmpty()) f.numChangeTv.append("0")
                if (f.numChangeTv.isNotEmpty()) {
                    val currentValue = f.numChangeTv.toString().toInt()
                    val newValue = currentValue + 1
                    f.numChangeTv.setLength(0)
                    f.numChangeTv.append(newValue)
                } else {
                    f.numChangeTv.append("1")
                }
                f.bindView.numTv.text = f.numChangeTv.toString()
            }
            1 -> {
                val exchangeBean = ExchangeCache[f.position?.contractCode + "0"]
                exchangeBean?.let {
                    // An empty price buffer starts from f.lastPrice plus one tick. For example,
                    // lastPrice 100.0 with tick 0.5 gives 100.5 before formatting.
                    if (f.priceChangeTv.isEmpty()) {
                        f.priceChangeTv.append(
                            QuoteFormatUtils.formatWithDigits(
                                f.lastPrice + it.tickSize.toDouble(),
                                MarketDataCache.getMarketData(f.position?.contractCode ?: "")?.data?.py ?: 2
                            )
                        )
                        f.bindView.price.text = f.priceChangeTv.toString()
                    } else {
                        val value = f.priceChangeTv.toString().toDoubleOrNull()
                        if (value == null) {
                            f.priceChangeTv.append(
                                QuoteFormatUtils.formatWithDigits(
                                    f.lastPrice + it.tickSize.toDouble(),
                                    MarketDataCache.getMarketData(f.position?.contractCode ?: "")?.data?.py ?: 2
                                )
                            )
                            f.bindView.price.text = f.priceChangeTv.toString()
                        } else {
                            // A parsed price grows by one tick and is reformatted with py digits.
                            // For example, 10.25 plus 0.25 gives 10.5 before formatting.
                            val newValue = value + it.tickSize.toDouble()
                            f.priceChangeTv.setLength(0)
                            f.priceChangeTv.append(
                                QuoteFormatUtils.formatWithDigits(
                                    newValue,
                                    MarketDataCache.getMarketData(f.position?.contractCode ?: "")?.data?.py ?: 2
                                )
                            )
                        }
                    }
                }
                f.bindView.price.text = f.priceChangeTv.toString()
            }
            2 -> {
                val exchangeBean = ExchangeCache[f.position?.contractCode + "0"]
                exchangeBean?.let {
                    // An empty fdzs buffer starts at "1" and not at one tick.
                    if (f.fdzsChangeTv.isEmpty()) {
                        f.fdzsChangeTv.append("1")
                        f.bindView.fdzsTv.text = f.fdzsChangeTv.toString()
                    } else {
                        val value = f.fdzsChangeTv.toString().toDouble()
                        if (value != 0.0) {
                            // A non-zero fdzs value grows by one tick and is reformatted with py
                            // digits, the same way as the price.
                            val newValue = value + it.tickSize.toDouble()
                            f.fdzsChangeTv.setLength(0)
                            f.fdzsChangeTv.append(
                                QuoteFormatUtils.formatWithDigits(
                                    newValue,
                                    MarketDataCache.getMarketData(f.position?.contractCode ?: "")?.data?.py ?: 2
                                )
                            )
                        } else {
                            f.fdzsChangeTv.append("1")
                            f.bindView.fdzsTv.text = f.fdzsChangeTv.toString()
                        }
                    }
                }
                f.bindView.fdzsTv.text = f.fdzsChangeTv.toString()
            }
        }
    }

    override fun onReset() {}

    override fun onStopLoss() {}

    override fun onMarketOrder() {}

    override fun onBackspace() = onIncrease() // the keypad's + key (d)

    override fun dismiss() {}

}
