/*
 * Turns keypad events from KeyboardEditPopWindow into edits of one of five text buffers kept on
 * ConditionOrderActivity. The activity's selectedAdapterIndex picks the buffer and the popup view
 * that mirrors it. onDigitInput appends a typed key, onBackspace steps the value up, onConfirm
 * steps it down, and onDot removes the last character. Index 0 holds a plain integer, while
 * indexes 1 to 4 take their tick size and decimal limit from the ExchangeCache entry for
 * contractCode followed by "0". The buffers live in the activity between calls, so each event
 * continues from what earlier events left there, and several handlers also write
 * activity.quantity.
 */
package com.peltalix.www.activity

import android.annotation.SuppressLint
import com.peltalix.www.R
import com.peltalix.www.app.ExchangeCache
import com.peltalix.www.app.MarketDataCache
import com.peltalix.www.popwindow.KeyboardEditPopWindow
import com.peltalix.www.utils.QuoteFormatUtils

/**
 * 条件单键盘监听器
 * 处理数字键盘的输入事件
 */
class KeypadListener(
    private val activity: ConditionOrderActivity
) : KeyboardEditPopWindow.KeyboardListener {
    /**
     * Sets quantity to 0 and then overwrites the fieldInput1 text with a fixed string
     * resource. Whatever amountBuffer holds is not changed here.
     */
    override fun onBuy() {
        activity.quantity = 0
        // fieldInput1 is also the view that shows amountBuffer under index 2, so the next digit,
        // step up or step down there replaces this text with the buffer's contents again.
        activity.conditionPopWindow.binding.fieldInput1.setText(activity.getString(R.string.l6))
    }

    /**
     * onSell, onMarketOrder, onClear, onReset and onSubmit all have empty bodies, so these keys
     * change no buffer, view or quantity through this listener.
     */
    override fun onSell() {

    }

    override fun onMarketOrder() {

    }

    override fun onClear() {

    }

    /**
     * Sets quantity to 2 and overwrites the fieldInput1 text with a fixed string resource.
     * The buffers are left as they are.
     */
    override fun onCancel() {
        activity.quantity = 2
        // No other handler here writes 2 to quantity. The fixed text stays in fieldInput1 until an
        // index-2 edit redraws amountBuffer there.
        activity.conditionPopWindow.binding.fieldInput1.setText(activity.getString(R.string.W))
    }

    override fun onReset() {

    }

    override fun onSubmit() {

    }

    /**
     * Each call handles one key, either a digit or ".", and only appends; trimming is done by
     * onDot. A lone "0" gives way to the next digit, so typing does not build a value such as
     * "07". In indexes 1 to 4 a key is dropped unless the contract entry exists.
     */
    override fun onDigitInput(str: String) {
        // selectedAdapterIndex picks which buffer is edited and which view shows it. 0 is
        // priceBuffer in fieldText8, 1 is stopPriceBuffer in fieldInput6, 2 is amountBuffer in
        // fieldInput1, 3 is lossBuffer in fieldText10, and 4 is profitBuffer in
        // fieldText12. Any other index ignores the key.
        when (activity.selectedAdapterIndex) {
            // Index 0 accepts digits only and keeps the buffer as a whole number: "." returns at
            // once, and no contract lookup is made.
            0 -> {
                if (str == ".") return
                // The length test runs before the append, so at most five characters are kept:
                // "1234" plus "5" gives "12345", and a sixth digit is ignored without touching the
                // view.
                if (activity.priceBuffer.length < 5) {
                    // A buffer holding just "0" is cleared before the new digit, so "0" then "7"
                    // shows "7" rather than "07". Any other single digit, such as "3", is kept and
                    // extended to "37".
                    if (activity.priceBuffer.length == 1) {
                        if (activity.priceBuffer.toString().toInt() == 0) {
                            activity.priceBuffer.setLength(0)
                        }
                    }
                    activity.priceBuffer.append(str)
                    activity.conditionPopWindow.binding.fieldText8.text =
                        activity.priceBuffer.toString()
                }
            }
            1 -> {
                // Branch 1 calls quantity = 1 before every digit, even one that is later
                // rejected.
                activity.quantity = 1
                // The contract entry is looked up on every key. Its precisions value limits the
                // digits after the point, and a missing entry blocks input for this index.
                val contractInfo =
                    ExchangeCache[activity.contractCode+"0"]
                // A point is refused in three cases: nothing has been typed yet, so no value
                // starts with "."; the contract's precisions is 0; or the buffer already contains
                // a point. With no contract entry the precisions test is false, but the let block
                // below then skips the key anyway.
                if (str == ".") {
                    if (activity.stopPriceBuffer.isEmpty()) {
                        return
                    }
                    if (contractInfo?.precisions == 0) {
                        return
                    }
                    val parts = activity.stopPriceBuffer.split(".")
                    if (parts.size == 2) {
                        return
                    }

                }
                // Both digits and an accepted point reach this block. When ExchangeCache has no
                // entry, the whole block is skipped and neither the buffer nor fieldInput6
                // changes.
                contractInfo?.let { contract ->
                    val parts = activity.stopPriceBuffer.split(".")
                    // Two parts after splitting on "." means a point is present, and the
                    // fractional part must stay shorter than precisions before another key is
                    // added. With precisions 2, "3.1" plus "5" becomes "3.15", and a further "7"
                    // is ignored.
                    if (parts.size == 2) {
                        if (parts[1].length < contract.precisions) {
                            activity.stopPriceBuffer.append(str)
                            activity.conditionPopWindow.binding.fieldInput6.setText(activity.stopPriceBuffer.toString())
                        }
                    } else {
                        // In the whole-number part a lone "0" gives way to a digit but not to the
                        // point. So "0" then "8" is "8", while "0" then "." is "0.", which keeps
                        // the leading zero before decimals.
                        if (activity.stopPriceBuffer.length == 1) {
                            if (activity.stopPriceBuffer.toString().toInt() == 0 && str != ".")
                                activity.stopPriceBuffer.setLength(0)
                        }
                        // Unlike index 0, the integer part has no length cap here, so digits keep
                        // being appended until a point is typed.
                        activity.stopPriceBuffer.append(str)
                        activity.conditionPopWindow.binding.fieldInput6.setText(activity.stopPriceBuffer.toString())
                    }
                }

            }
            2 -> {
                // Branch 2 follows the same entry rules as branch 1, but calls quantity = 4 and
                // writes to amountBuffer and fieldInput1.
                activity.quantity = 4
                // quantity is written before this lookup, so a missing contract entry still leaves
                // quantity at 4 even though no key is appended.
                val contractInfo =
                    ExchangeCache[activity.contractCode+"0"]
                if (str == ".") {
                    if (activity.amountBuffer.isEmpty()) {
                        return
                    }
                    if (contractInfo?.precisions == 0) {
                        return
                    }
                    val parts = activity.amountBuffer.split(".")
                    if (parts.size == 2) {
                        return
                    }

                }
                contractInfo?.let { contract ->
                    val parts = activity.amountBuffer.split(".")
                    // As in index 1, with precisions 0 the point is never accepted, so
                    // amountBuffer stays a whole number. With precisions 3, "2.500" refuses any
                    // further digit.
                    if (parts.size == 2) {
                        if (parts[1].length < contract.precisions) {
                            activity.amountBuffer.append(str)
                            activity.conditionPopWindow.binding.fieldInput1.setText(activity.amountBuffer.toString())
                        }
                    } else {
                        // Only a single-character buffer is tested. Typing "0" twice still gives
                        // "0", because the second zero replaces the first.
                        if (activity.amountBuffer.length == 1) {
                            if (activity.amountBuffer.toString().toInt() == 0 && str != ".")
                                activity.amountBuffer.setLength(0)
                        }
                        activity.amountBuffer.append(str)
                        activity.conditionPopWindow.binding.fieldInput1.setText(activity.amountBuffer.toString())
                    }
                }
            }
            // Branches 3 and 4 follow the same entry rules with no setQuantity call. They edit
            // lossBuffer with fieldText10 and profitBuffer with fieldText12.
            3 -> {
                // Indexes 3 and 4 write no quantity, so with a missing contract entry a key press
                // here changes nothing at all.
                val contractInfo =
                    ExchangeCache[activity.contractCode+"0"]
                if (str == ".") {
                    if (activity.lossBuffer.isEmpty()) {
                        return
                    }
                    if (contractInfo?.precisions == 0) {
                        return
                    }
                    val parts = activity.lossBuffer.split(".")
                    if (parts.size == 2) {
                        return
                    }

                }
                contractInfo?.let { contract ->
                    val parts = activity.lossBuffer.split(".")
                    if (parts.size == 2) {
                        if (parts[1].length < contract.precisions) {
                            activity.lossBuffer.append(str)
                            activity.conditionPopWindow.binding.fieldText10.text =
                                activity.lossBuffer.toString()
                        }
                    } else {
                        if (activity.lossBuffer.length == 1) {
                            if (activity.lossBuffer.toString().toInt() == 0 && str != ".")
                                activity.lossBuffer.setLength(0)
                        }
                        activity.lossBuffer.append(str)
                        activity.conditionPopWindow.binding.fieldText10.text =
                            activity.lossBuffer.toString()
                    }
                }
            }
            // Index 4 repeats the index 3 rules on profitBuffer. The four decimal branches are
            // separate copies, so a change to the entry rules must be made in each of them to keep
            // the fields consistent.
            4 -> {
                val contractInfo =
                    ExchangeCache[activity.contractCode+"0"]
                if (str == ".") {
                    if (activity.profitBuffer.isEmpty()) {
                        return
                    }
                    if (contractInfo?.precisions == 0) {
                        return
                    }
                    val parts = activity.profitBuffer.split(".")
                    if (parts.size == 2) {
                        return
                    }

                }
                contractInfo?.let { contract ->
                    val parts = activity.profitBuffer.split(".")
                    if (parts.size == 2) {
                        if (parts[1].length < contract.precisions) {
                            activity.profitBuffer.append(str)
                            activity.conditionPopWindow.binding.fieldText12.text =
                                activity.profitBuffer.toString()
                        }
                    } else {
                        if (activity.profitBuffer.length == 1) {
                            if (activity.profitBuffer.toString().toInt() == 0 && str != ".")
                                activity.profitBuffer.setLength(0)
                        }
                        activity.profitBuffer.append(str)
                        activity.conditionPopWindow.binding.fieldText12.text =
                            activity.profitBuffer.toString()
                    }
                }
            }
        }


    }

    /**
     * Sets quantity to 1 and overwrites the fieldInput1 text with a fixed string resource.
     */
    override fun onIncrease() {
        // quantity 1 is the same value that index-1 edits write. fieldInput1 is the view that
        // index-2 edits use for amountBuffer, so this text lasts only until the next index-2 key.
        activity.quantity = 1
        activity.conditionPopWindow.binding.fieldInput1.setText(activity.getString(R.string.P))
    }

    /**
     * onDecrease, onStopLoss and onDelete have empty bodies, so these events leave all buffers,
     * views and quantity unchanged.
     */
    override fun onDecrease() {
    }

    override fun onStopLoss() {

    }

    override fun onDelete() {

    }

    /**
     * Raises the selected value by one step. Index 0 adds 1 to the integer. Indexes 1 and 2 seed
     * an empty buffer one tick above a reference price, or otherwise add tickSize. Indexes 3 and 4
     * seed or reset to lastPrice and otherwise add one tick. Results for indexes 1 to 4 go through
     * QuoteFormatUtils.formatWithDigits with the cached market data's py value, or 2 when that is
     * missing.
     */
    @SuppressLint("SetTextI18n")
    override fun onBackspace() {
        when (activity.selectedAdapterIndex) {
            0 -> {
                // An empty buffer counts as "0", so the first press shows "1". After that the
                // buffer is non-empty, and the integer is parsed, incremented and written back.
                if (activity.priceBuffer.isEmpty()) {
                    activity.priceBuffer.append("0")
                }
                if (activity.priceBuffer.isNotEmpty()) {
                    // Unlike typing, this step has no five-character limit: "99999" becomes
                    // "100000".
                    var price = activity.priceBuffer.toString().toInt() + 1
                    activity.priceBuffer.setLength(0)
                    activity.priceBuffer.append(price)

                } else {
                    activity.priceBuffer.append("1")
                }
                activity.conditionPopWindow.binding.fieldText8.text =
                    activity.priceBuffer.toString()
            }
            1 -> {
                // quantity 1 is set before the contract check, so it changes even when no
                // ExchangeCache entry exists and the buffer is left alone.
                activity.quantity = 1
                val contractInfo =
                    ExchangeCache[activity.contractCode+"0"]
                if (contractInfo != null) {
                    if (activity.stopPriceBuffer.isEmpty()) {
                        // An empty buffer is seeded one tick above a reference price: lastPrice
                        // when orderType is 0, and conditionPrice for any other orderType. With
                        // lastPrice 100.5 and tickSize 0.5, the text becomes the formatted form of
                        // 101.0.
                        if (activity.orderType == 0) {
                            activity.stopPriceBuffer.append(
                                QuoteFormatUtils.formatWithDigits(
                                    activity.lastPrice + (contractInfo.tickSize.toDouble()),
                                    MarketDataCache.getMarketData(activity.contractCode.orEmpty())?.data?.py ?: 2
                                )
                            )
                            activity.conditionPopWindow.binding.fieldInput6.setText(activity.stopPriceBuffer.toString())

                        } else {
                            activity.stopPriceBuffer.append(
                                QuoteFormatUtils.formatWithDigits(
                                    activity.conditionPrice + (contractInfo.tickSize.toDouble()),
                                    MarketDataCache.getMarketData(activity.contractCode.orEmpty())?.data?.py ?: 2
                                )
                            )
                            activity.conditionPopWindow.binding.fieldInput6.setText(activity.stopPriceBuffer.toString())

                        }

                    } else {
                        if (activity.stopPriceBuffer.toString().toDoubleOrNull() == null) {
                            activity.stopPriceBuffer.append(
                                QuoteFormatUtils.formatWithDigits(
                                    activity.lastPrice + (contractInfo.tickSize.toDouble()),
                                    MarketDataCache.getMarketData(activity.contractCode.orEmpty())?.data?.py ?: 2
                                )
                            )
                            activity.conditionPopWindow.binding.fieldInput6.setText(activity.stopPriceBuffer.toString())
                        } else {
                            // A numeric buffer is parsed, raised by one tickSize and replaced with
                            // the formatted sum, so 101.0 with tickSize 0.5 becomes 101.5. The
                            // view is refreshed only by the setText after this block.
                            val decimal =
                                activity.stopPriceBuffer.toString().toDouble() + contractInfo.tickSize.toDouble()
                            activity.stopPriceBuffer.setLength(0)
                            activity.stopPriceBuffer.append(
                                QuoteFormatUtils.formatWithDigits(
                                    decimal,
                                    MarketDataCache.getMarketData(activity.contractCode.orEmpty())?.data?.py ?: 2
                                )
                            )
                        }

                    }
                }
                // This final refresh shows the stepped value and also runs when the contract entry
                // is missing. On the seeding paths it repeats the text already set.
                activity.conditionPopWindow.binding.fieldInput6.setText(activity.stopPriceBuffer.toString())
            }
            2 -> {
                // Index 2 mirrors index 1 on amountBuffer and fieldInput1, but sets quantity to 4.
                // For an orderType other than 0 it seeds from the selected order's orderPrice
                // instead of conditionPrice.
                activity.quantity = 4
                val contractInfo =
                    ExchangeCache[activity.contractCode+"0"]
                if (contractInfo != null) {
                    if (activity.amountBuffer.isEmpty()) {
                        if (activity.orderType == 0) {
                            activity.amountBuffer.append(
                                QuoteFormatUtils.formatWithDigits(
                                    activity.lastPrice + (contractInfo.tickSize.toDouble()),
                                    MarketDataCache.getMarketData(activity.contractCode.orEmpty())?.data?.py ?: 2
                                )
                            )
                            activity.conditionPopWindow.binding.fieldInput1.setText(activity.amountBuffer.toString())
                        } else {
                            // With no selected order the reference is 0.0, so the seeded value is
                            // one tick above zero; a tickSize of 0.01 gives the formatted form of
                            // 0.01.
                            activity.amountBuffer.append(
                                QuoteFormatUtils.formatWithDigits(
                                    (activity.selectedOrder?.orderPrice
                                        ?: 0.0) + (contractInfo.tickSize.toDouble()),
                                    MarketDataCache.getMarketData(activity.contractCode.orEmpty())?.data?.py ?: 2
                                )
                            )
                            activity.conditionPopWindow.binding.fieldInput1.setText(activity.amountBuffer.toString())
                        }
                    } else {
                        if (activity.amountBuffer.toString().toDoubleOrNull() == null) {
                            if (activity.orderType == 0) {
                                activity.amountBuffer.append(
                                    QuoteFormatUtils.formatWithDigits(
                                        activity.lastPrice + (contractInfo.tickSize.toDouble()),
                                        MarketDataCache.getMarketData(activity.contractCode.orEmpty())?.data?.py ?: 2
                                    )
                                )
                                activity.conditionPopWindow.binding.fieldInput1.setText(activity.amountBuffer.toString())
                            } else {
                                activity.amountBuffer.append(
                                    QuoteFormatUtils.formatWithDigits(
                                        (activity.selectedOrder?.orderPrice
                                            ?: 0.0) + (contractInfo.tickSize.toDouble()),
                                        MarketDataCache.getMarketData(activity.contractCode.orEmpty())?.data?.py ?: 2
                                    )
                                )
                                activity.conditionPopWindow.binding.fieldInput1.setText(activity.amountBuffer.toString())
                            }
                        } else {
                            // Stepping reparses the current text each time, so repeated presses
                            // accumulate: 2.00 with tickSize 0.25 goes to 2.25, then 2.5.
                            val amount =
                                activity.amountBuffer.toString().toDouble() + contractInfo.tickSize.toDouble()
                            activity.amountBuffer.setLength(0)
                            activity.amountBuffer.append(
                                QuoteFormatUtils.formatWithDigits(
                                    amount,
                                    MarketDataCache.getMarketData(activity.contractCode.orEmpty())?.data?.py ?: 2
                                )
                            )
                        }
                    }
                }

                // Runs whether or not the contract entry exists. This means fieldInput1 shows
                // amountBuffer after this key, replacing any fixed text set by onBuy, onCancel or
                // onIncrease.
                activity.conditionPopWindow.binding.fieldInput1.setText(activity.amountBuffer.toString())

            }
            3 -> {
                // Index 3 has no orderType choice. It uses lastPrice as its only reference and
                // writes no quantity.
                val contractInfo =
                    ExchangeCache[activity.contractCode+"0"]
                if (contractInfo != null) {
                    // Seeding uses lastPrice itself, without adding a tick, and returns early
                    // because the view has already been updated.
                    if (activity.lossBuffer.isEmpty()) {
                        // Empty or zero value starts from the last price
                        activity.lossBuffer.append(
                            QuoteFormatUtils.formatWithDigits(
                                activity.lastPrice,
                                MarketDataCache.getMarketData(activity.contractCode.orEmpty())?.data?.py ?: 2
                            )
                        )
                        activity.conditionPopWindow.binding.fieldText10.text =
                            activity.lossBuffer.toString()
                        return
                    } else {
                        // A value that parses to zero, such as "0" or "0.00", is not stepped from
                        // zero. The else branch replaces it with lastPrice, so a step up from 0
                        // jumps straight to the current price.
                        if (activity.lossBuffer.toString().toDouble()!=0.0){
                            if (activity.lossBuffer.toString().toDoubleOrNull() == null) {
                                activity.lossBuffer.append(
                                    QuoteFormatUtils.formatWithDigits(
                                        activity.lastPrice + (contractInfo.tickSize.toDouble()),
                                        MarketDataCache.getMarketData(activity.contractCode.orEmpty())?.data?.py ?: 2
                                    )
                                )
                                activity.conditionPopWindow.binding.fieldText10.text =
                                    activity.lossBuffer.toString()
                            } else {
                                val loss = if (activity.lossBuffer.toString().toDouble() == 0.0) {
                                    activity.lastPrice
                                } else {
                                    // A nonzero value rises by one tickSize, so 98.5 with tickSize
                                    // 0.5 gives 99.0, and the refresh after the block shows it.
                                    activity.lossBuffer.toString().toDouble() + contractInfo.tickSize.toDouble()
                                }
                                activity.lossBuffer.setLength(0)
                                activity.lossBuffer.append(
                                    QuoteFormatUtils.formatWithDigits(
                                        loss,
                                        MarketDataCache.getMarketData(activity.contractCode.orEmpty())?.data?.py ?: 2
                                    )
                                )
                            }
                        }else{
                            activity.lossBuffer.setLength(0)
                            activity.lossBuffer.append(
                                QuoteFormatUtils.formatWithDigits(
                                    activity.lastPrice,
                                    MarketDataCache.getMarketData(activity.contractCode.orEmpty())?.data?.py ?: 2
                                )
                            )
                            activity.conditionPopWindow.binding.fieldText10.text =
                                activity.lossBuffer.toString()
                            return
                        }
                    }
                }
                // Reached after a step or when the contract entry is missing, because the seeding
                // and zero-reset paths have already returned.
                activity.conditionPopWindow.binding.fieldText10.text =
                    activity.lossBuffer.toString()
            }
            // Index 4 applies the index 3 rules to profitBuffer and fieldText12: an empty or zero
            // value resets to lastPrice, and anything else rises by one tick.
            4 -> {
                val contractInfo =
                    ExchangeCache[activity.contractCode+"0"]
                if (contractInfo != null) {
                    if (activity.profitBuffer.isEmpty()) {
                        // Empty or zero value starts from the last price
                        activity.profitBuffer.append(
                            QuoteFormatUtils.formatWithDigits(
                                activity.lastPrice,
                                MarketDataCache.getMarketData(activity.contractCode.orEmpty())?.data?.py ?: 2
                            )
                        )
                        activity.conditionPopWindow.binding.fieldText12.text =
                            activity.profitBuffer.toString()
                        return
                    } else {
                        if (activity.profitBuffer.toString().toDouble()!=0.0){
                            if (activity.profitBuffer.toString().toDoubleOrNull() == null) {
                                activity.profitBuffer.append(
                                    QuoteFormatUtils.formatWithDigits(
                                        activity.lastPrice + (contractInfo.tickSize.toDouble()),
                                        MarketDataCache.getMarketData(activity.contractCode.orEmpty())?.data?.py ?: 2
                                    )
                                )
                                activity.conditionPopWindow.binding.fieldText12.text =
                                    activity.profitBuffer.toString()
                            } else {
                                val profit = if (activity.profitBuffer.toString().toDouble() == 0.0) {
                                    activity.lastPrice
                                } else {
                                    activity.profitBuffer.toString().toDouble() + contractInfo.tickSize.toDouble()
                                }
                                activity.profitBuffer.setLength(0)
                                activity.profitBuffer.append(
                                    QuoteFormatUtils.formatWithDigits(
                                        profit,
                                        MarketDataCache.getMarketData(activity.contractCode.orEmpty())?.data?.py ?: 2
                                    )
                                )
                            }
                        }else{
                            activity.profitBuffer.setLength(0)
                            activity.profitBuffer.append(
                                QuoteFormatUtils.formatWithDigits(
                                    activity.lastPrice,
                                    MarketDataCache.getMarketData(activity.contractCode.orEmpty())?.data?.py ?: 2
                                )
                            )
                            activity.conditionPopWindow.binding.fieldText12.text =
                                activity.profitBuffer.toString()
                            return
                        }
                    }
                }
                activity.conditionPopWindow.binding.fieldText12.text =
                    activity.profitBuffer.toString()
            }
        }
    }

    /**
     * Lowers the selected value by one step, mirroring onBackspace. Index 0 subtracts 1 but does
     * not go below 0. Indexes 1 and 2 seed an empty buffer one tick below the reference price, and
     * otherwise subtract tickSize down to a floor of 0.0. Indexes 3 and 4 seed or reset to
     * lastPrice, and return to lastPrice once the value drops under one tick.
     */
    override fun onConfirm() {
        when (activity.selectedAdapterIndex) {
            0 -> {
                // An empty buffer is first filled with "0", which stays at 0, so a press on an
                // empty field shows "0"; "5" becomes "4".
                if (activity.priceBuffer.isEmpty()) {
                    activity.priceBuffer.append("0")
                }
                if (activity.priceBuffer.isNotEmpty()) {
                    val currentNum = activity.priceBuffer.toString().toInt()
                    val newNum = if (currentNum == 0) 0 else currentNum - 1
                    activity.priceBuffer.setLength(0)
                    activity.priceBuffer.append(newNum)
                } else {
                    activity.priceBuffer.append("0")
                }
                activity.conditionPopWindow.binding.fieldText8.text =
                    activity.priceBuffer.toString()
            }
            1 -> {
                // As in onBackspace, quantity becomes 1 regardless of the contract check.
                activity.quantity = 1
                val contractInfo =
                    ExchangeCache[activity.contractCode+"0"]
                if (contractInfo != null) {
                    if (activity.stopPriceBuffer.isEmpty()) {
                        // Seeding mirrors the step-up path but lands one tick below: lastPrice
                        // minus tickSize when orderType is 0, and conditionPrice minus tickSize
                        // otherwise. With lastPrice 100.5 and tickSize 0.5 that is 100.0,
                        // formatted. The zero floor below applies only to stepping, not to this
                        // seed.
                        if (activity.orderType == 0) {
                            activity.stopPriceBuffer.append(
                                QuoteFormatUtils.formatWithDigits(
                                    activity.lastPrice - (contractInfo.tickSize.toDouble()),
                                    MarketDataCache.getMarketData(activity.contractCode.orEmpty())?.data?.py ?: 2
                                )
                            )
                            activity.conditionPopWindow.binding.fieldInput6.setText(activity.stopPriceBuffer.toString())

                        } else {
                            activity.stopPriceBuffer.append(
                                QuoteFormatUtils.formatWithDigits(
                                    activity.conditionPrice - (contractInfo.tickSize.toDouble()),
                                    MarketDataCache.getMarketData(activity.contractCode.orEmpty())?.data?.py ?: 2
                                )
                            )
                            activity.conditionPopWindow.binding.fieldInput6.setText(activity.stopPriceBuffer.toString())
                        }

                    } else {
                        if (activity.stopPriceBuffer.toString().toDoubleOrNull() == null) {
                            activity.stopPriceBuffer.append(
                                QuoteFormatUtils.formatWithDigits(
                                    activity.lastPrice - (contractInfo.tickSize.toDouble()),
                                    MarketDataCache.getMarketData(activity.contractCode.orEmpty())?.data?.py ?: 2
                                )
                            )
                            activity.conditionPopWindow.binding.fieldInput6.setText(activity.stopPriceBuffer.toString())
                        } else {
                            val price = activity.stopPriceBuffer.toString().toDouble()
                            // A value of at least one tick drops by tickSize, so "1.5" with
                            // tickSize 0.5 becomes 1.0. A value such as "0.3", which is below the
                            // tick, is replaced by 0.0.
                            if (price >= contractInfo.tickSize.toDouble()) {
                                val amount =
                                    activity.stopPriceBuffer.toString().toDouble() - contractInfo.tickSize.toDouble()
                                activity.stopPriceBuffer.setLength(0)
                                activity.stopPriceBuffer.append(
                                    QuoteFormatUtils.formatWithDigits(
                                        amount,
                                        MarketDataCache.getMarketData(activity.contractCode.orEmpty())?.data?.py ?: 2
                                    )
                                )
                            } else {
                                // The floor value is appended as a Double, not through
                                // formatWithDigits, so it skips the formatting applied to the
                                // other results.
                                activity.stopPriceBuffer.setLength(0)
                                activity.stopPriceBuffer.append(0.0)
                            }
                        }

                    }
                }
                activity.conditionPopWindow.binding.fieldInput6.setText(activity.stopPriceBuffer.toString())
            }
            2 -> {
                // Index 2 follows index 1's step-down rules on amountBuffer, with quantity 4. For
                // an orderType other than 0, the reference is the selected order's orderPrice, or
                // 0.0 when no order is selected.
                activity.quantity = 4
                val contractInfo =
                    ExchangeCache[activity.contractCode+"0"]
                if (contractInfo != null) {
                    if (activity.amountBuffer.isEmpty()) {
                        if (activity.orderType == 0) {
                            activity.amountBuffer.append(
                                QuoteFormatUtils.formatWithDigits(
                                    activity.lastPrice - (contractInfo.tickSize.toDouble()),
                                    MarketDataCache.getMarketData(activity.contractCode.orEmpty())?.data?.py ?: 2
                                )
                            )
                            activity.conditionPopWindow.binding.fieldInput1.setText(activity.amountBuffer.toString())
                        } else {
                            activity.amountBuffer.append(
                                QuoteFormatUtils.formatWithDigits(
                                    (activity.selectedOrder?.orderPrice
                                        ?: 0.0) - (contractInfo.tickSize.toDouble()),
                                    MarketDataCache.getMarketData(activity.contractCode.orEmpty())?.data?.py ?: 2
                                )
                            )
                            activity.conditionPopWindow.binding.fieldInput1.setText(activity.amountBuffer.toString())
                        }
                    } else {
                        if (activity.amountBuffer.toString().toDoubleOrNull() == null) {
                            if (activity.orderType == 0) {
                                activity.amountBuffer.append(
                                    QuoteFormatUtils.formatWithDigits(
                                        activity.lastPrice - (contractInfo.tickSize.toDouble()),
                                        MarketDataCache.getMarketData(activity.contractCode.orEmpty())?.data?.py ?: 2
                                    )
                                )
                                activity.conditionPopWindow.binding.fieldInput1.setText(activity.amountBuffer.toString())
                            } else {
                                activity.amountBuffer.append(
                                    QuoteFormatUtils.formatWithDigits(
                                        (activity.selectedOrder?.orderPrice
                                            ?: 0.0) - (contractInfo.tickSize.toDouble()),
                                        MarketDataCache.getMarketData(activity.contractCode.orEmpty())?.data?.py ?: 2
                                    )
                                )
                                activity.conditionPopWindow.binding.fieldInput1.setText(activity.amountBuffer.toString())
                            }
                        } else {
                            // This uses the same floor as index 1: amounts under one tick become
                            // 0.0, so repeated presses settle at zero.
                            val price = activity.amountBuffer.toString().toDouble()
                            if (price >= contractInfo.tickSize.toDouble()) {
                                val amount =
                                    activity.amountBuffer.toString().toDouble() - contractInfo.tickSize.toDouble()
                                activity.amountBuffer.setLength(0)
                                activity.amountBuffer.append(
                                    QuoteFormatUtils.formatWithDigits(
                                        amount,
                                        MarketDataCache.getMarketData(activity.contractCode.orEmpty())?.data?.py ?: 2
                                    )
                                )
                            } else {
                                activity.amountBuffer.setLength(0)
                                activity.amountBuffer.append(0.0)
                            }
                        }

                    }
                }

                // Redraws fieldInput1 from amountBuffer on every path, including when the contract
                // entry is missing.
                activity.conditionPopWindow.binding.fieldInput1.setText(activity.amountBuffer.toString())
            }
            // Index 3 uses lastPrice as its only reference. An empty or zero buffer is set to the
            // formatted lastPrice, and the method returns after updating fieldText10.
            3 -> {
                val contractInfo =
                    ExchangeCache[activity.contractCode+"0"]
                if (contractInfo != null) {
                    if (activity.lossBuffer.isEmpty()) {
                        // Empty or zero value starts from the last price
                        activity.lossBuffer.append(
                            QuoteFormatUtils.formatWithDigits(
                                activity.lastPrice,
                                MarketDataCache.getMarketData(activity.contractCode.orEmpty())?.data?.py ?: 2
                            )
                        )
                        activity.conditionPopWindow.binding.fieldText10.text =
                            activity.lossBuffer.toString()
                        return
                    } else {
                        if (activity.lossBuffer.toString().toDouble()!=0.0){
                            if (activity.lossBuffer.toString().toDoubleOrNull() == null) {
                                activity.lossBuffer.append(
                                    QuoteFormatUtils.formatWithDigits(
                                        activity.lastPrice - (contractInfo.tickSize.toDouble()),
                                        MarketDataCache.getMarketData(activity.contractCode.orEmpty())?.data?.py ?: 2
                                    )
                                )
                                activity.conditionPopWindow.binding.fieldText10.text =
                                    activity.lossBuffer.toString()
                            } else {
                                val price = activity.lossBuffer.toString().toDouble()
                                // Values of at least one tick fall by tickSize. A smaller nonzero
                                // value, such as 0.2 with tickSize 0.5, is replaced by lastPrice
                                // rather than floored at zero as in indexes 1 and 2.
                                if (price >= contractInfo.tickSize.toDouble()) {
                                    val amount =
                                        activity.lossBuffer.toString().toDouble() - contractInfo.tickSize.toDouble()
                                    activity.lossBuffer.setLength(0)
                                    activity.lossBuffer.append(
                                        QuoteFormatUtils.formatWithDigits(
                                            amount,
                                            MarketDataCache.getMarketData(activity.contractCode.orEmpty())?.data?.py ?: 2
                                        )
                                    )
                                } else {
                                    // lastPrice is appended as a raw Double here, without the
                                    // formatWithDigits formatting used on the other paths.
                                    activity.lossBuffer.setLength(0)
                                    activity.lossBuffer.append(activity.lastPrice)
                                }
                            }
                        }else{
                            // A zero value, for example "0.00", is reset to the formatted
                            // lastPrice, the same result as the empty-buffer case.
                            activity.lossBuffer.setLength(0)
                            activity.lossBuffer.append(
                                QuoteFormatUtils.formatWithDigits(
                                    activity.lastPrice,
                                    MarketDataCache.getMarketData(activity.contractCode.orEmpty())?.data?.py ?: 2
                                )
                            )
                            activity.conditionPopWindow.binding.fieldText10.text =
                                activity.lossBuffer.toString()
                            return
                        }

                    }
                }
                // Reached after a step or with no contract entry, because the seeding and reset
                // paths returned earlier.
                activity.conditionPopWindow.binding.fieldText10.text =
                    activity.lossBuffer.toString()
            }
            // Index 4 repeats the index 3 step-down on profitBuffer and fieldText12, including the
            // reset to an unformatted lastPrice when the value is under one tick.
            4 -> {
                val contractInfo =
                    ExchangeCache[activity.contractCode+"0"]
                if (contractInfo != null) {
                    if (activity.profitBuffer.isEmpty()) {
                        // Empty or zero value starts from the last price
                        activity.profitBuffer.append(
                            QuoteFormatUtils.formatWithDigits(
                                activity.lastPrice,
                                MarketDataCache.getMarketData(activity.contractCode.orEmpty())?.data?.py ?: 2
                            )
                        )
                        activity.conditionPopWindow.binding.fieldText12.text =
                            activity.profitBuffer.toString()
                        return
                    } else {
                        if (activity.profitBuffer.toString().toDouble()!=0.0){
                            if (activity.profitBuffer.toString().toDoubleOrNull() == null) {
                                activity.profitBuffer.append(
                                    QuoteFormatUtils.formatWithDigits(
                                        activity.lastPrice - (contractInfo.tickSize.toDouble()),
                                        MarketDataCache.getMarketData(activity.contractCode.orEmpty())?.data?.py ?: 2
                                    )
                                )
                                activity.conditionPopWindow.binding.fieldText12.text =
                                    activity.profitBuffer.toString()
                            } else {
                                val profit = activity.profitBuffer.toString().toDouble()
                                if (profit >= contractInfo.tickSize.toDouble()) {
                                    val amount =
                                        activity.profitBuffer.toString().toDouble() - contractInfo.tickSize.toDouble()
                                    activity.profitBuffer.setLength(0)
                                    activity.profitBuffer.append(
                                        QuoteFormatUtils.formatWithDigits(
                                            amount,
                                            MarketDataCache.getMarketData(activity.contractCode.orEmpty())?.data?.py ?: 2
                                        )
                                    )
                                } else {
                                    activity.profitBuffer.setLength(0)
                                    activity.profitBuffer.append(activity.lastPrice)
                                }
                            }
                        }else{
                            activity.profitBuffer.setLength(0)
                            activity.profitBuffer.append(
                                QuoteFormatUtils.formatWithDigits(
                                    activity.lastPrice,
                                    MarketDataCache.getMarketData(activity.contractCode.orEmpty())?.data?.py ?: 2
                                )
                            )
                            activity.conditionPopWindow.binding.fieldText12.text =
                                activity.profitBuffer.toString()
                            return
                        }
                    }
                }
                activity.conditionPopWindow.binding.fieldText12.text =
                    activity.profitBuffer.toString()
            }
        }

    }

    /**
     * Removes the last character of the selected buffer. Indexes 1 to 4 only trim text that parses
     * as a number, and only index 1 fills an empty buffer from lastPrice first.
     */
    override fun onDot() {
        when (activity.selectedAdapterIndex) {
            0 -> {
                // An empty price only shows "0" in fieldText8. The buffer itself stays empty, so
                // the next digit starts a fresh number.
                if (activity.priceBuffer.isEmpty()) {
                    activity.conditionPopWindow.binding.fieldText8.text = "0"
                } else {
                    // Dropping the last digit of "123" leaves "12". Removing the only digit leaves
                    // both the buffer and the view empty.
                    activity.priceBuffer.deleteCharAt(activity.priceBuffer.length - 1)
                    activity.conditionPopWindow.binding.fieldText8.text =
                        activity.priceBuffer.toString()
                }
            }

            // Index 1 formats with the contract's precisions, or 2 when the entry is missing,
            // instead of the market data value that the stepping handlers use.
            1 -> {
                val contractInfo =
                    ExchangeCache[activity.contractCode+"0"]
                // An empty stop price is filled with the formatted lastPrice and then loses its
                // final character at once. If the formatted text is "101.25", the buffer ends as
                // "101.2".
                if (activity.stopPriceBuffer.isEmpty()) {
                    activity.stopPriceBuffer.append(
                        QuoteFormatUtils.formatWithDigits(
                            activity.lastPrice,
                            contractInfo?.precisions ?: 2
                        )
                    )
                    activity.stopPriceBuffer.deleteCharAt(activity.stopPriceBuffer.length - 1)
                    activity.conditionPopWindow.binding.fieldInput6.setText(activity.stopPriceBuffer.toString())

                } else {
                    // Text that does not parse as a number is left untouched, while a numeric one
                    // such as "12.5" becomes "12.".
                    if (activity.stopPriceBuffer.toString().toDoubleOrNull() != null) {
                        activity.stopPriceBuffer.deleteCharAt(activity.stopPriceBuffer.length - 1)
                        activity.conditionPopWindow.binding.fieldInput6.setText(activity.stopPriceBuffer.toString())
                    }

                }
            }

            // Indexes 2 to 4 do nothing on an empty buffer, and like index 1 they skip text that
            // does not parse as a number.
            2 -> {
                if (activity.amountBuffer.isNotEmpty()) {
                    if (activity.amountBuffer.toString().toDoubleOrNull() != null) {
                        activity.amountBuffer.deleteCharAt(activity.amountBuffer.length - 1)
                        activity.conditionPopWindow.binding.fieldInput1.setText(activity.amountBuffer.toString())
                    }

                }
            }

            // Trimming can leave a trailing point, as in "3.25" to "3.2" to "3.". onDigitInput
            // then accepts fractional digits after that point up to the contract's precisions.
            3 -> {
                if (activity.lossBuffer.isNotEmpty()) {
                    if (activity.lossBuffer.toString().toDoubleOrNull() != null) {
                        activity.lossBuffer.deleteCharAt(activity.lossBuffer.length - 1)
                        activity.conditionPopWindow.binding.fieldText10.text =
                            activity.lossBuffer.toString()
                    }

                }
            }

            4 -> {
                if (activity.profitBuffer.isNotEmpty()) {
                    if (activity.profitBuffer.toString().toDoubleOrNull() != null) {
                        activity.profitBuffer.deleteCharAt(activity.profitBuffer.length - 1)
                        activity.conditionPopWindow.binding.fieldText12.text =
                            activity.profitBuffer.toString()
                    }

                }
            }
        }
    }

    /**
     * Empty body: closing the keypad neither clears nor submits any buffer, so their contents
     * remain on the activity.
     */
    override fun dismiss() {

    }
}
