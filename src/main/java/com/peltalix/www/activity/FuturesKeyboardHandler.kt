/*
 * Handles key presses from the futures detail page's pop-up keyboard by editing one of six text
 * buffers kept by FuturesDetailActivity, and copies the result into the views that show that
 * buffer. tradeModeOf() is read on each call to pick the buffer. Mode 0 edits the time buffer
 * shown in timeCountText. Mode 1 edits the amount buffer shown in the amount views. Modes 2 to 5
 * edit the price, percent, volume and text buffers shown in the loss-up popup. In modes 1 and 3,
 * onBackspace and onConfirm move the value by one tickSize of the contract found in ExchangeCache;
 * the other modes pass the buffer to the activity's counter helpers. Seven label keys put a label
 * in the amount buffer and record a page index, and a later mode-1 step uses that index to choose
 * its reference price.
 */
package com.peltalix.www.activity

import android.annotation.SuppressLint
import com.peltalix.www.R
import com.peltalix.www.app.ExchangeCache
import com.peltalix.www.app.MarketDataCache
import com.peltalix.www.popwindow.KeyboardEditPopWindow
import com.peltalix.www.utils.QuoteFormatUtils

/**
 * 期货详情页弹出式键盘的输入处理
 */
class FuturesKeyboardHandler(
    private val activity: FuturesDetailActivity
) : KeyboardEditPopWindow.KeyboardListener {

    /**
     * In modes 1 and 3 this key raises the value by one tick. In modes 0, 2, 4 and 5 it passes the
     * buffer and its view to activity.decrementCounter. Any other mode value matches no branch, so
     * nothing changes.
     */
    @SuppressLint("SetTextI18n")
    override fun onBackspace() {
        // The mode is read again on each key press, so when the activity switches the edited
        // field, the next key follows it without a new handler.
        val tm = activity.tradeModeOf()
        when (tm) {
            0 -> {
                activity.decrementCounter(activity.getTimeBuilder(), activity.bindingView.timeCountText)
            }

            1 -> {
                // The fallback of 2 digits is used only when exchangeOf() returns null at the
                // moment a value is formatted.
                val precision = 2
                val sExchange = activity.exchangeOf()
                // The contract is looked up by the exchange's contractCode joined with its
                // isMainConnection value. If there is no entry, the buffer is left as it is, but
                // the views below are still rewritten from it and the page index is still set to
                // 7.
                val contract = ExchangeCache[sExchange?.contractCode + sExchange?.isMainConnection]


                if (contract != null) {
                    // An empty amount is seeded from the last price, and the step below adds one
                    // tick. With a high of 3500 and a tick of 0.5, it becomes 3500.5, formatted to
                    // the exchange precisions or else two digits.
                    if (activity.getAmountBuilder().isEmpty()) {
                        activity.getAmountBuilder()
                            .append(
                                QuoteFormatUtils.formatWithDigits(
                                    activity.lastPriceOf(),
                                    activity.exchangeOf()?.precisions ?: precision
                                )
                            )
                        activity.bindingView.amountEdit.setText(activity.getAmountBuilder().toString())
                        activity.bindingView.amountText.text = activity.getAmountBuilder().toString()
                        activity.bindingView.keyboardAmountText.text = activity.getAmountBuilder().toString()
                        // amountInfoText is written only once isDataReady() holds, while amountEdit, amountText and keyboardAmountText are
                        // always updated together.
                        if (activity.isDataReady()) activity.bindingView.amountInfoText.text =
                            activity.getAmountBuilder().toString()
                    }
                    // After the seeding above, the buffer holds either a number or a label. A
                    // number goes to the else branch and is stepped from its own value.
                    val vol = activity.getAmountBuilder().toString()
                    // Non-numeric text is a label left by onSell, onMarketOrder or a similar key.
                    // It is replaced by a reference price one tick up. Page index 4 uses
                    // askPriceOf(), 5 uses the bid price, and 0–3 and 6 use the last price. Any
                    // other index leaves the amount empty.
                    if (vol.toDoubleOrNull() == null) {
                        activity.getAmountBuilder().clear()
                        // Indexes 0, 1, 2, 3 and 6 are set by onStopLoss, onDecrease,
                        // onMarketOrder, onSubmit and onSell, so all five of those labels step
                        // from the last price.
                        when (activity.getPageIndex()) {
                            0, 1, 2, 3, 6 -> activity.getAmountBuilder()
                                .append(
                                    QuoteFormatUtils.formatWithDigits(
                                        activity.lastPriceOf() + contract.tickSize.toDouble(),
                                        activity.exchangeOf()?.precisions ?: precision
                                    )
                                )

                            4 -> activity.getAmountBuilder()
                                .append(
                                    QuoteFormatUtils.formatWithDigits(
                                        activity.askPriceOf() + contract.tickSize.toDouble(),
                                        activity.exchangeOf()?.precisions ?: precision
                                    )
                                )

                            5 -> activity.getAmountBuilder()
                                .append(
                                    QuoteFormatUtils.formatWithDigits(
                                        activity.bidPriceOf() + contract.tickSize.toDouble(),
                                        activity.exchangeOf()?.precisions ?: precision
                                    )
                                )
                        }
                        activity.bindingView.amountEdit.setText(activity.getAmountBuilder().toString())
                        activity.bindingView.amountText.text = activity.getAmountBuilder().toString()
                        activity.bindingView.keyboardAmountText.text = activity.getAmountBuilder().toString()
                        if (activity.isDataReady()) activity.bindingView.amountInfoText.text =
                            activity.getAmountBuilder().toString()
                    } else {
                        val vol = activity.getAmountBuilder().toString()
                        val count = vol.toDouble() + contract.tickSize.toDouble()
                        activity.getAmountBuilder().clear()
                        activity.getAmountBuilder().append(
                            QuoteFormatUtils.formatWithDigits(
                                count,
                                activity.exchangeOf()?.precisions ?: precision
                            )
                        )
                    }
                }
                // These writes run whether or not the contract was found. So after any mode-1
                // step, the amount views show the buffer's current content, including a label that
                // could not be replaced.
                activity.bindingView.amountEdit.setText(activity.getAmountBuilder().toString())
                activity.bindingView.amountText.text = activity.getAmountBuilder().toString()
                activity.bindingView.keyboardAmountText.text = activity.getAmountBuilder().toString()
                if (activity.isDataReady()) activity.bindingView.amountInfoText.text =
                    activity.getAmountBuilder().toString()
                // After any mode-1 step the page index becomes 7, overwriting the 0 to 6 set by a
                // label key. A label still left in the buffer, for example after a failed contract
                // lookup, is then no longer tied to its reference price.
                activity.setPageIndex(7)
            }

            // Mode 2 edits the price buffer shown in the popup's tvActionFull. The change itself
            // is made by the activity's decrementCounter, not here.
            2 -> {
                activity.decrementCounter(
                    activity.getPriceBuilder(),
                    activity.lossUpPopupOf().binding.tvActionFull
                )
            }

            // Mode 3 keeps its value in the percent buffer, but the value seeded and stepped is a
            // quote price, formatted to the exchange's precisions.
            3 -> {
                val precision = 2
                val sExchange = activity.exchangeOf()
                val contract = ExchangeCache[sExchange?.contractCode + sExchange?.isMainConnection]
                if (contract != null) {
                    // Mode 3 seeds and steps the popup price the same way as mode 1, but only etInput
                    // in the popup is updated.
                    if (activity.getPercentBuilder().isEmpty()) {
                        activity.getPercentBuilder()
                            .append(
                                QuoteFormatUtils.formatWithDigits(
                                    activity.lastPriceOf(),
                                    activity.exchangeOf()?.precisions ?: precision
                                )
                            )
                        activity.lossUpPopupOf().binding.etInput.setText(activity.getPercentBuilder().toString())
                    }
                    val vol = activity.getPercentBuilder().toString()
                    // The builder is cleared before the reference price is appended here, as in
                    // mode 1.
                    if (vol.toDoubleOrNull() == null) {
                        activity.getPercentBuilder().clear()
                        when (activity.getPageIndex()) {
                            0, 1, 2, 3, 6 -> activity.getPercentBuilder()
                                .append(
                                    QuoteFormatUtils.formatWithDigits(
                                        activity.lastPriceOf() + contract.tickSize.toDouble(),
                                        activity.exchangeOf()?.precisions ?: precision
                                    )
                                )

                            4 -> activity.getPercentBuilder()
                                .append(
                                    QuoteFormatUtils.formatWithDigits(
                                        activity.askPriceOf() + contract.tickSize.toDouble(),
                                        activity.exchangeOf()?.precisions ?: precision
                                    )
                                )

                            5 -> activity.getPercentBuilder()
                                .append(
                                    QuoteFormatUtils.formatWithDigits(
                                        activity.bidPriceOf() + contract.tickSize.toDouble(),
                                        activity.exchangeOf()?.precisions ?: precision
                                    )
                                )
                        }
                        activity.lossUpPopupOf().binding.etInput.setText(activity.getPercentBuilder().toString())
                    } else {
                        val vol = activity.getPercentBuilder().toString()
                        val count = vol.toDouble() + contract.tickSize.toDouble()
                        activity.getPercentBuilder().clear()
                        activity.getPercentBuilder().append(
                            QuoteFormatUtils.formatWithDigits(
                                count,
                                activity.exchangeOf()?.precisions ?: precision
                            )
                        )
                    }
                }
                // As in mode 1, etInput is rewritten even when the contract lookup fails. Unlike
                // mode 1, this mode does not change the page index.
                activity.lossUpPopupOf().binding.etInput.setText(activity.getPercentBuilder().toString())
            }

            // Mode 4 edits the volume buffer shown in tvExtra through decrementCounter.
            4 -> {
                activity.decrementCounter(
                    activity.getVolumeBuilder(),
                    activity.lossUpPopupOf().binding.tvExtra
                )
            }

            // Mode 5 edits the text buffer shown in tvFinish through decrementCounter.
            5 -> {
                activity.decrementCounter(
                    activity.getTextBuilder(),
                    activity.lossUpPopupOf().binding.tvFinish
                )
            }

        }
    }

    /**
     * Works like onBackspace but subtracts the tick. In modes 1 and 3 a numeric value is lowered
     * by one tickSize and held at zero. Modes 0, 2, 4 and 5 pass the buffer to
     * activity.stepDownCounter instead.
     */
    override fun onConfirm() {
        val tm = activity.tradeModeOf()
        when (tm) {
            0 -> {
                activity.stepDownCounter(activity.getTimeBuilder(), activity.bindingView.timeCountText)
            }

            1 -> {
                val precision = 2
                val sExchange = activity.exchangeOf()
                val contract = ExchangeCache[sExchange?.contractCode + sExchange?.isMainConnection]
                // An empty buffer is first seeded with the last price and then lowered in the else
                // branch. A last price of 3500 with tickSize 0.5 ends at 3499.5.
                if (contract != null) {
                    if (activity.getAmountBuilder().isEmpty()) {
                        activity.getAmountBuilder()
                            .append(
                                QuoteFormatUtils.formatWithDigits(
                                    activity.lastPriceOf(),
                                    activity.exchangeOf()?.precisions ?: precision
                                )
                            )
                        activity.bindingView.amountEdit.setText(activity.getAmountBuilder().toString())
                        activity.bindingView.amountText.text = activity.getAmountBuilder().toString()
                        activity.bindingView.keyboardAmountText.text = activity.getAmountBuilder().toString()
                        if (activity.isDataReady()) activity.bindingView.amountInfoText.text =
                            activity.getAmountBuilder().toString()
                    }
                    // A label is replaced by its reference price one tick down, the mirror of
                    // onBackspace's one tick up. Index 4 uses the ask price, 5 the bid price, and
                    // 0 to 3 and 6 the last price. The reference price minus the tick is not held
                    // at zero.
                    val vol = activity.getAmountBuilder().toString()
                    if (vol.toDoubleOrNull() == null) {
                        activity.getAmountBuilder().clear()
                        when (activity.getPageIndex()) {
                            0, 1, 2, 3, 6 -> activity.getAmountBuilder()
                                .append(
                                    QuoteFormatUtils.formatWithDigits(
                                        activity.lastPriceOf() - contract.tickSize.toDouble(),
                                        activity.exchangeOf()?.precisions ?: precision
                                    )
                                )

                            4 -> activity.getAmountBuilder()
                                .append(
                                    QuoteFormatUtils.formatWithDigits(
                                        activity.askPriceOf() - contract.tickSize.toDouble(),
                                        activity.exchangeOf()?.precisions ?: precision
                                    )
                                )

                            5 -> activity.getAmountBuilder()
                                .append(
                                    QuoteFormatUtils.formatWithDigits(
                                        activity.bidPriceOf() - contract.tickSize.toDouble(),
                                        activity.exchangeOf()?.precisions ?: precision
                                    )
                                )
                        }
                        activity.bindingView.amountEdit.setText(activity.getAmountBuilder().toString())
                        activity.bindingView.amountText.text = activity.getAmountBuilder().toString()
                        activity.bindingView.keyboardAmountText.text = activity.getAmountBuilder().toString()
                        if (activity.isDataReady()) activity.bindingView.amountInfoText.text =
                            activity.getAmountBuilder().toString()
                    } else {
                        val vol = activity.getAmountBuilder().toString()
                        val current = vol.toDouble()
                        // The value is lowered only while at least one whole tick remains, so the
                        // stepped value never goes negative. With tickSize 0.5, 1.0 becomes 0.5
                        // and then 0.0, and a further press takes the else branch.
                        if (current >= contract.tickSize.toDouble()) {
                            val count = current - contract.tickSize.toDouble()
                            activity.getAmountBuilder().clear()
                            activity.getAmountBuilder().append(
                                QuoteFormatUtils.formatWithDigits(
                                    count,
                                    activity.exchangeOf()?.precisions ?: precision
                                )
                            )
                        } else {
                            // 不足一个最小变动价位时归零
                            activity.getAmountBuilder().clear()
                            // StringBuilder.append(Double) writes "0.0" without passing through
                            // formatWithDigits, so this zero does not take the exchange's digit
                            // count. For example, 0.3 with tickSize 0.5 becomes "0.0".
                            activity.getAmountBuilder().append(0.0)
                        }
                    }
                }
                activity.bindingView.amountEdit.setText(activity.getAmountBuilder().toString())
                activity.bindingView.amountText.text = activity.getAmountBuilder().toString()
                activity.bindingView.keyboardAmountText.text = activity.getAmountBuilder().toString()
                if (activity.isDataReady()) activity.bindingView.amountInfoText.text =
                    activity.getAmountBuilder().toString()
                activity.setPageIndex(7)
            }

            2 -> {
                activity.stepDownCounter(
                    activity.getPriceBuilder(),
                    activity.lossUpPopupOf().binding.tvActionFull
                )
            }

            // Mode 3 lowers the popup value in the same way and writes only to etInput. It uses
            // the same zero clamp, giving "0.0" when less than one tick remains.
            3 -> {
                val precision = 2
                val sExchange = activity.exchangeOf()
                val contract = ExchangeCache[sExchange?.contractCode + sExchange?.isMainConnection]
                if (contract != null) {
                    if (activity.getPercentBuilder().isEmpty()) {
                        activity.getPercentBuilder()
                            .append(
                                QuoteFormatUtils.formatWithDigits(
                                    activity.lastPriceOf(),
                                    activity.exchangeOf()?.precisions ?: precision
                                )
                            )
                        activity.lossUpPopupOf().binding.etInput.setText(activity.getPercentBuilder().toString())
                    }
                    val vol = activity.getPercentBuilder().toString()
                    if (vol.toDoubleOrNull() == null) {
                        activity.getPercentBuilder().clear()
                        when (activity.getPageIndex()) {
                            0, 1, 2, 3, 6 -> activity.getPercentBuilder()
                                .append(
                                    QuoteFormatUtils.formatWithDigits(
                                        activity.lastPriceOf() - contract.tickSize.toDouble(),
                                        activity.exchangeOf()?.precisions ?: precision
                                    )
                                )

                            4 -> activity.getPercentBuilder()
                                .append(
                                    QuoteFormatUtils.formatWithDigits(
                                        activity.askPriceOf() - contract.tickSize.toDouble(),
                                        activity.exchangeOf()?.precisions ?: precision
                                    )
                                )

                            5 -> activity.getPercentBuilder()
                                .append(
                                    QuoteFormatUtils.formatWithDigits(
                                        activity.bidPriceOf() - contract.tickSize.toDouble(),
                                        activity.exchangeOf()?.precisions ?: precision
                                    )
                                )
                        }
                        activity.lossUpPopupOf().binding.etInput.setText(activity.getPercentBuilder().toString())
                    } else {
                        val vol = activity.getPercentBuilder().toString()
                        val current = vol.toDouble()
                        // Same whole-tick rule as mode 1. A value below one tickSize is reset to
                        // zero instead of being subtracted.
                        if (current >= contract.tickSize.toDouble()) {
                            val count = current - contract.tickSize.toDouble()
                            activity.getPercentBuilder().clear()
                            activity.getPercentBuilder().append(
                                QuoteFormatUtils.formatWithDigits(
                                    count,
                                    activity.exchangeOf()?.precisions ?: precision
                                )
                            )
                        } else {
                            activity.getPercentBuilder().clear()
                            activity.getPercentBuilder().append(0.0)
                        }
                    }
                }
                activity.lossUpPopupOf().binding.etInput.setText(activity.getPercentBuilder().toString())
            }

            // Mode 4 passes the volume buffer and tvExtra to stepDownCounter.
            4 -> {
                activity.stepDownCounter(
                    activity.getVolumeBuilder(),
                    activity.lossUpPopupOf().binding.tvExtra
                )
            }

            // Mode 5 passes the text buffer and tvFinish to stepDownCounter.
            5 -> {
                activity.stepDownCounter(
                    activity.getTextBuilder(),
                    activity.lossUpPopupOf().binding.tvFinish
                )
            }

        }
    }

    /**
     * Runs in any trade mode. It puts label W into the amount buffer and all amount views and
     * records page index 6, whose mode-1 step starts from the last price. Unlike the quote keys
     * further down, every amount view shows the label text itself.
     */
    override fun onSell() {
        activity.setPageIndex(6)
        activity.getAmountBuilder().clear().append(activity.getString(R.string.W))
        activity.bindingView.amountEdit.setText(activity.getString(R.string.W))
        activity.bindingView.amountText.text = activity.getString(R.string.W)
        activity.bindingView.keyboardAmountText.text = activity.getString(R.string.W)
        if (activity.isDataReady()) activity.bindingView.amountInfoText.text = activity.getString(R.string.W)
    }

    /**
     * Left empty, so the buy key changes neither buffers nor views.
     */
    override fun onBuy() {
    }

    override fun dismiss() {
        // Closing the keyboard resets the tag to "0", re-enables scrolling on viewPager and moves keyboardLayout back
        // to its resting offset.
        activity.bindingView.keyboardState.tag = "0"
        activity.bindingView.viewPager.setScrollAble(true)
        activity.bindingView.keyboardLayout.translationY = 0f
    }

    /**
     * Left empty, so the cancel key has no effect here. Closing the keyboard is handled by
     * dismiss.
     */
    override fun onCancel() {
    }

    /**
     * Removes the last character of the current mode's buffer and shows what remains, so this key
     * acts as the keyboard's delete.
     */
    override fun onDot() {
        val tm = activity.tradeModeOf()
        when (tm) {
            // An empty time buffer shows "0" without adding anything to the buffer, so the next
            // digit starts from empty.
            0 -> {
                if (activity.getTimeBuilder().isEmpty()) {
                    activity.bindingView.timeCountText.text = "0"
                } else {
                    activity.getTimeBuilder()
                        .deleteCharAt(activity.getTimeBuilder().length - 1)
                    activity.bindingView.timeCountText.text = activity.getTimeBuilder().toString()
                }
            }

            // A character is deleted only when the buffer parses as a number. So a label is kept,
            // and an empty buffer never reaches deleteCharAt(-1). For example, "12" becomes "1"
            // and then "", after which further presses do nothing.
            1 -> {
                val vol = activity.getAmountBuilder().toString()
                if (vol.toDoubleOrNull() != null) {
                    activity.getAmountBuilder()
                        .deleteCharAt(activity.getAmountBuilder().length - 1)
                    activity.bindingView.amountEdit.setText(activity.getAmountBuilder().toString())
                    activity.bindingView.amountText.text = activity.getAmountBuilder().toString()
                    activity.bindingView.keyboardAmountText.text = activity.getAmountBuilder().toString()
                    if (activity.isDataReady()) activity.bindingView.amountInfoText.text =
                        activity.getAmountBuilder().toString()
                }
                // The page index becomes 7 even when nothing was deleted.
                activity.setPageIndex(7)
            }

            // Modes 2, 4 and 5 follow the time buffer's rule: an empty buffer shows "0", otherwise
            // the last character is dropped and the rest is shown.
            2 -> {
                if (activity.getPriceBuilder().isEmpty()) {
                    activity.lossUpPopupOf().binding.tvActionFull.text = "0"
                } else {
                    activity.getPriceBuilder()
                        .deleteCharAt(activity.getPriceBuilder().length - 1)
                    activity.lossUpPopupOf().binding.tvActionFull.text =
                        activity.getPriceBuilder().toString()
                }
            }

            // Mode 3 deletes only from a numeric buffer, as mode 1 does, but leaves the page index
            // alone.
            3 -> {
                val vol = activity.getPercentBuilder().toString()
                if (vol.toDoubleOrNull() != null) {
                    activity.getPercentBuilder()
                        .deleteCharAt(activity.getPercentBuilder().length - 1)
                    activity.lossUpPopupOf().binding.etInput.setText(activity.getPercentBuilder().toString())
                }
            }

            4 -> {
                if (activity.getVolumeBuilder().isEmpty()) {
                    activity.lossUpPopupOf().binding.tvExtra.text = "0"
                } else {
                    activity.getVolumeBuilder()
                        .deleteCharAt(activity.getVolumeBuilder().length - 1)
                    activity.lossUpPopupOf().binding.tvExtra.text =
                        activity.getVolumeBuilder().toString()
                }
            }

            5 -> {
                if (activity.getTextBuilder().isEmpty()) {
                    activity.lossUpPopupOf().binding.tvFinish.text = "0"
                } else {
                    activity.getTextBuilder()
                        .deleteCharAt(activity.getTextBuilder().length - 1)
                    activity.lossUpPopupOf().binding.tvFinish.text =
                        activity.getTextBuilder().toString()
                }
            }

        }
    }

    /**
     * Puts label l3 in the amount buffer and views and records page index 2. A later mode-1 step
     * on this label starts from the last price.
     */
    override fun onMarketOrder() {
        activity.setPageIndex(2)
        activity.getAmountBuilder().clear().append(activity.getString(R.string.l3))
        activity.bindingView.amountEdit.setText(activity.getString(R.string.l3))
        activity.bindingView.amountText.text = activity.getString(R.string.l3)
        activity.bindingView.keyboardAmountText.text = activity.getString(R.string.l3)
        if (activity.isDataReady()) activity.bindingView.amountInfoText.text = activity.getString(R.string.l3)
    }

    /**
     * Left empty, so the reset key changes nothing.
     */
    override fun onReset() {
    }

    /**
     * Appends one key to the current mode's buffer. The digit argument is the key's text, and "."
     * stands for the decimal point.
     */
    override fun onDigitInput(digit: String) {
        val tm = activity.tradeModeOf()
        when (tm) {
            0 -> {
                // Buffers in modes 0, 2, 4 and 5 are limited to five characters. Further keys are
                // dropped and no view is updated.
                if (activity.getTimeBuilder().length < 5) {
                    // A buffer holding only "0" is cleared first, so typing 7 after 0 gives "7"
                    // and not "07".
                    if (activity.getTimeBuilder()
                            .length == 1 && activity.getTimeBuilder().toString().toInt() == 0
                    ) activity.getTimeBuilder().clear()
                    activity.getTimeBuilder().append(digit)
                    activity.bindingView.timeCountText.text = activity.getTimeBuilder().toString()
                }
            }

            1 -> {
                // A decimal point is refused on an empty amount and when the buffer already holds
                // one, in which case split on "." yields two parts. The return comes before
                // setPageIndex, so a refused point leaves the page index unchanged.
                if (digit == ".") {
                    if (activity.getAmountBuilder().isEmpty()) return
                    if (activity.getAmountBuilder().split(".").size == 2) return
                }
                // Any accepted key sets page index 7, even if the contract lookup below fails and
                // nothing is appended.
                activity.setPageIndex(7)
                val sExchange = activity.exchangeOf()
                val contract = ExchangeCache[sExchange?.contractCode + sExchange?.isMainConnection]
                if (contract != null) {
                    val split = activity.getAmountBuilder().split(".")
                    if (split.size == 2) {
                        // After the point, digits are accepted only up to the contract's
                        // precisions. With precisions 2, "3500.5" takes one more digit to become
                        // "3500.55", and later digits are ignored. This limit uses the contract's
                        // precisions, while the step keys format with the exchange's precisions.
                        if (split[1].length < contract.precisions) {
                            activity.getAmountBuilder().append(digit)
                            activity.bindingView.amountEdit.setText(activity.getAmountBuilder().toString())
                            activity.bindingView.amountText.text =
                                activity.getAmountBuilder().toString()
                            activity.bindingView.keyboardAmountText.text =
                                activity.getAmountBuilder().toString()
                            if (activity.isDataReady()) activity.bindingView.amountInfoText.text =
                                activity.getAmountBuilder().toString()
                        }
                    } else {
                        // A lone "0" is replaced by a following digit but kept before a point, so
                        // 0 then . gives "0.".
                        if (activity.getAmountBuilder()
                                .length == 1 && activity.getAmountBuilder().toString()
                                .toInt() == 0 && digit != "." && digit != "."
                        ) activity.getAmountBuilder().clear()
                        // A label from a label key does not parse as a number, so it is cleared
                        // and the typed key starts a fresh amount.
                        if (activity.getAmountBuilder().toString().toDoubleOrNull() == null) {
                            activity.getAmountBuilder().clear()
                        }
                        activity.getAmountBuilder().append(digit)
                        activity.bindingView.amountEdit.setText(activity.getAmountBuilder().toString())
                        activity.bindingView.amountText.text = activity.getAmountBuilder().toString()
                        activity.bindingView.keyboardAmountText.text = activity.getAmountBuilder().toString()
                        if (activity.isDataReady()) activity.bindingView.amountInfoText.text =
                            activity.getAmountBuilder().toString()
                    }
                }
            }

            // Mode 2 uses the same five-character limit and leading-zero rule as the time buffer,
            // with the result shown in tvActionFull.
            2 -> {
                if (activity.getPriceBuilder().length < 5) {
                    if (activity.getPriceBuilder()
                            .length == 1 && activity.getPriceBuilder().toString().toInt() == 0
                    ) activity.getPriceBuilder().clear()
                    activity.getPriceBuilder().append(digit)
                    activity.lossUpPopupOf().binding.tvActionFull.text =
                        activity.getPriceBuilder().toString()
                }
            }

            // Mode 3 has no five-character limit. Only the digits after the point are capped by
            // the contract's precisions, and the page index is not changed.
            3 -> {
                // Unlike mode 1, only a second point is refused, so a point typed into an empty
                // percent buffer is accepted.
                if (digit == "." && activity.getPercentBuilder().split(".").size == 2) return
                val sExchange = activity.exchangeOf()
                val contract = ExchangeCache[sExchange?.contractCode + sExchange?.isMainConnection]
                if (contract != null) {
                    val split = activity.getPercentBuilder().split(".")
                    if (split.size == 2) {
                        if (split[1].length < contract.precisions) {
                            activity.getPercentBuilder().append(digit)
                            activity.lossUpPopupOf().binding.etInput.setText(activity.getPercentBuilder().toString())
                        }
                    } else {
                        if (activity.getPercentBuilder()
                                .length == 1 && activity.getPercentBuilder().toString()
                                .toInt() == 0 && digit != "."
                        ) activity.getPercentBuilder().clear()
                        activity.getPercentBuilder().append(digit)
                        activity.lossUpPopupOf().binding.etInput.setText(activity.getPercentBuilder().toString())
                    }
                }
            }

            // Mode 4 uses the same five-character and leading-zero rules, with the result shown in
            // tvExtra.
            4 -> {
                if (activity.getVolumeBuilder().length < 5) {
                    if (activity.getVolumeBuilder()
                            .length == 1 && activity.getVolumeBuilder().toString().toInt() == 0
                    ) activity.getVolumeBuilder().clear()
                    activity.getVolumeBuilder().append(digit)
                    activity.lossUpPopupOf().binding.tvExtra.text =
                        activity.getVolumeBuilder().toString()
                }
            }

            // Mode 5 uses the same five-character and leading-zero rules, with the result shown in
            // tvFinish.
            5 -> {
                if (activity.getTextBuilder().length < 5) {
                    if (activity.getTextBuilder()
                            .length == 1 && activity.getTextBuilder().toString().toInt() == 0
                    ) activity.getTextBuilder().clear()
                    activity.getTextBuilder().append(digit)
                    activity.lossUpPopupOf().binding.tvFinish.text =
                        activity.getTextBuilder().toString()
                }
            }
        }
    }

    /**
     * Left empty, so the increase key changes nothing.
     */
    override fun onIncrease() {
    }

    override fun onDecrease() {
        // Page index 1 shows label Ga in amountEdit and the last price lp in the other fields. If
        // exchangeOf() is null, nothing is shown.
        activity.setPageIndex(1)
        activity.getAmountBuilder().clear().append(activity.getString(R.string.Ga))
        val bean = activity.exchangeOf()
        if (bean != null) {
            activity.bindingView.amountEdit.setText(activity.getString(R.string.Ga))
            // lp is written through toString, not formatWithDigits, so its digit count is however
            // the number renders. Market data is looked up by contractCode alone, while the
            // contract lookup also uses isMainConnection.
            activity.bindingView.amountText.text = MarketDataCache.getMarketData(bean.contractCode ?: "")?.data?.lp.toString()
            activity.bindingView.keyboardAmountText.text = MarketDataCache.getMarketData(bean.contractCode ?: "")?.data?.lp.toString()
            if (activity.isDataReady()) activity.bindingView.amountInfoText.text =
                MarketDataCache.getMarketData(bean.contractCode ?: "")?.data?.lp.toString()
        }
    }

    override fun onClear() {
        // Page index 5 shows label u and the bid price bp1. A later step in mode 1 starts from the
        // bid price for this index.
        activity.setPageIndex(5)
        activity.getAmountBuilder().clear().append(activity.getString(R.string.u))
        val bean = activity.exchangeOf()
        if (bean != null) {
            activity.bindingView.amountEdit.setText(activity.getString(R.string.u))
            // bp1 is written unformatted through toString, the same way onDecrease writes lp.
            activity.bindingView.amountText.text = MarketDataCache.getMarketData(bean.contractCode ?: "")?.data?.bp1.toString()
            activity.bindingView.keyboardAmountText.text = MarketDataCache.getMarketData(bean.contractCode ?: "")?.data?.bp1.toString()
            if (activity.isDataReady()) activity.bindingView.amountInfoText.text =
                MarketDataCache.getMarketData(bean.contractCode ?: "")?.data?.bp1.toString()
        }
    }

    override fun onDelete() {
        // Page index 4 shows label Y5 and the ask price ap1. A later step in mode 1 starts from
        // askPriceOf() for this index.
        activity.setPageIndex(4)
        activity.getAmountBuilder().clear().append(activity.getString(R.string.Y5))
        val bean = activity.exchangeOf()
        if (bean != null) {
            activity.bindingView.amountEdit.setText(activity.getString(R.string.Y5))
            // ap1 is written unformatted through toString. The step in mode 1 reads askPriceOf()
            // rather than this cached value.
            activity.bindingView.amountText.text = MarketDataCache.getMarketData(bean.contractCode ?: "")?.data?.ap1.toString()
            activity.bindingView.keyboardAmountText.text = MarketDataCache.getMarketData(bean.contractCode ?: "")?.data?.ap1.toString()
            if (activity.isDataReady()) activity.bindingView.amountInfoText.text =
                MarketDataCache.getMarketData(bean.contractCode ?: "")?.data?.ap1.toString()
        }
    }

    override fun onSubmit() {
        // Page index 3 shows label e1. amountText gets the ask ap1, and keyboardAmountText and amountInfoText get the bid bp1, each
        // formatted to the quote's py digits. Without market data only amountEdit changes.
        activity.setPageIndex(3)
        activity.getAmountBuilder().clear().append(activity.getString(R.string.e1))
        val bean = activity.exchangeOf()
        // Market data is fetched once here. When exchangeOf() is null, the lookup uses an empty
        // contract code.
        val marketData =
            MarketDataCache.getMarketData(bean?.contractCode ?: "")?.data


        activity.bindingView.amountEdit.setText(activity.getString(R.string.e1))
        // This is the only label key that formats its quote, using py from the same market data as
        // the digit count. Index 3 shows the ask price in amountText, but a later mode-1 step from
        // this label starts from the last price.
        if (marketData != null) {
            activity.bindingView.amountText.text =
                QuoteFormatUtils.formatWithDigits(marketData.ap1, marketData.py)
            activity.bindingView.keyboardAmountText.text =
                QuoteFormatUtils.formatWithDigits(marketData.bp1, marketData.py)
            if (activity.isDataReady()) activity.bindingView.amountInfoText.text =
                QuoteFormatUtils.formatWithDigits(marketData.bp1, marketData.py)
        }
    }

    /**
     * Puts label l6 in the amount buffer and every amount view and records page index 0. A later
     * mode-1 step on this label starts from the last price.
     */
    override fun onStopLoss() {
        activity.setPageIndex(0)
        activity.getAmountBuilder().clear().append(activity.getString(R.string.l6))
        activity.bindingView.amountEdit.setText(activity.getString(R.string.l6))
        activity.bindingView.amountText.text = activity.getString(R.string.l6)
        activity.bindingView.keyboardAmountText.text = activity.getString(R.string.l6)
        if (activity.isDataReady()) activity.bindingView.amountInfoText.text = activity.getString(R.string.l6)
    }
}
