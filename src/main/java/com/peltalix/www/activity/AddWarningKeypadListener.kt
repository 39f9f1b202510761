/*
 * Turns keypad presses into edits of four text buffers held by AddWarningActivity: an upper price,
 * a lower price, an upper gain and a lower gain, picked by activity.activeField values 0 to 3.
 * Digit and delete keys build the active buffer one character at a time. onConfirm and onBackspace
 * step its number down or up, by the contract's tickSize for prices and by 0.01 for gains. onReset
 * flips the sign of a gain. Each handler writes the buffer and then copies it into the matching
 * bindingView text view, so the buffer holds the value and the view only mirrors it. Contract data
 * comes from ExchangeCache under the key contractCode plus "0", so a null code gives "null0", and
 * decimal digits come from the py value in MarketDataCache, falling back to 2.
 */
package com.peltalix.www.activity

import android.annotation.SuppressLint
import com.peltalix.www.app.ExchangeCache
import com.peltalix.www.app.MarketDataCache
import com.peltalix.www.popwindow.KeyboardEditPopWindow
import com.peltalix.www.utils.QuoteFormatUtils

/**
 * Keeps no state of its own: every read and write goes through the activity passed in. The
 * activity's buffers, activeField, type, warningBean, lastPrice and prevClosePrice must be ready
 * before any key is pressed.
 */
class AddWarningKeypadListener(private val activity: AddWarningActivity)
    : KeyboardEditPopWindow.KeyboardListener {
    /**
     * 价格按最小变动价位减少，涨跌幅按0.01减少
     */
    override fun onConfirm() {
        // Step-down handler. An empty buffer is seeded rather than stepped. When type is 1, it is
        // seeded from the saved warning value minus one step, or from the plain seed value when
        // the saved value is 0.0. For any other type it is seeded from lastPrice or prevClosePrice
        // minus one step. A non-empty buffer is parsed, lowered by one step and rewritten.
        // activeField values outside 0 to 3 do nothing.
        when (activity.activeField) {
            0 -> {
                // The contract entry supplies tickSize; with no entry the buffer stays as it is
                // and only the closing view refresh runs.
                val bean = ExchangeCache[
                    activity.contractCode + "0"
                ]
                if (bean != null) {
                    if (activity.upPriceText.isEmpty()) {
                        if (activity.type == 1){//点击修改
                            // When warningBean is null the test reads null != 0.0, which is true,
                            // so this branch runs and steps from 0.0; with a tick of 0.5 the
                            // buffer becomes a formatted -0.5.
                            if (activity.warningBean?.warningUpPrice != 0.0){
                                //修改现在保存过的数据
                                activity.upPriceText.append(
                                    QuoteFormatUtils.formatWithDigits(
                                        (activity.warningBean?.warningUpPrice ?: 0.0) - bean.tickSize.toDouble(),
                                        MarketDataCache.getMarketData(activity.contractCode ?: "")?.data?.py ?: 2
                                    )
                                )
                                activity.bindingView.upPriceView.text = activity.upPriceText.toString()
                            }else{
                                //从0数据修改
                                activity.upPriceText.append(
                                    QuoteFormatUtils.formatWithDigits(
                                        activity.lastPrice,
                                        MarketDataCache.getMarketData(activity.contractCode ?: "")?.data?.py ?: 2
                                    )
                                )
                                activity.bindingView.upPriceView.text = activity.upPriceText.toString()
                            }
                        }else{//点击添加
                            // Seeds one tick below lastPrice: with lastPrice 100 and tickSize 0.5
                            // the buffer becomes 99.5, written with py digits.
                            activity.upPriceText.append(
                                QuoteFormatUtils.formatWithDigits(
                                    activity.lastPrice - bean.tickSize.toDouble(),
                                    MarketDataCache.getMarketData(activity.contractCode ?: "")?.data?.py ?: 2
                                )
                            )
                            activity.bindingView.upPriceView.text = activity.upPriceText.toString()
                        }
                    } else {
                        // For text that is not a number, the return leaves onConfirm entirely, so
                        // the view refresh at the end of this case is skipped and the view keeps
                        // its last text.
                        val price = activity.upPriceText.toString().toDoubleOrNull() ?: return
                        // Only the value before the step is checked, so 0.2 with a tick of 0.5
                        // still steps to -0.3 before formatting; a buffer that is already negative
                        // is not stepped.
                        if (price >= 0.0) {
                            val newPrice = price - bean.tickSize.toDouble()
                            // The buffer is cleared before the append, since appending alone would
                            // join the new number onto the old text.
                            activity.upPriceText.setLength(0)
                            activity.upPriceText.append(
                                QuoteFormatUtils.formatWithDigits(newPrice,
                                    MarketDataCache.getMarketData(activity.contractCode ?: "")?.data?.py ?: 2
                                )
                            )
                        }
                    }
                }
                // Runs on every path that did not return early, including a missing contract
                // entry, so the view always matches the buffer afterwards.
                activity.bindingView.upPriceView.text = activity.upPriceText.toString()
            }

            // Mirrors case 0 for the lower price buffer, seeding from warningDownPrice when type
            // is 1 and stepping by the same tickSize.
            1 -> {
                val bean = ExchangeCache[
                    activity.contractCode + "0"
                ]
                if (bean != null) {
                    if (activity.downPriceText.isEmpty()) {
                        if (activity.type == 1){
                            // A null warningBean also passes this test, so the seed becomes 0.0
                            // minus one tick.
                            if (activity.warningBean?.warningDownPrice != 0.0){
                                activity.downPriceText.append(
                                    QuoteFormatUtils.formatWithDigits(
                                        (activity.warningBean?.warningDownPrice ?: 0.0) - bean.tickSize.toDouble(),
                                        MarketDataCache.getMarketData(activity.contractCode ?: "")?.data?.py ?: 2
                                    )
                                )
                                activity.bindingView.downPriceView.text = activity.downPriceText.toString()
                            }else{
                                activity.downPriceText.append(
                                    QuoteFormatUtils.formatWithDigits(
                                        activity.lastPrice,
                                        MarketDataCache.getMarketData(activity.contractCode ?: "")?.data?.py ?: 2
                                    )
                                )
                                activity.bindingView.downPriceView.text = activity.downPriceText.toString()
                            }
                        }else{
                            activity.downPriceText.append(
                                QuoteFormatUtils.formatWithDigits(
                                    activity.lastPrice - bean.tickSize.toDouble(),
                                    MarketDataCache.getMarketData(activity.contractCode ?: "")?.data?.py ?: 2
                                )
                            )
                            activity.bindingView.downPriceView.text = activity.downPriceText.toString()
                        }
                    } else {
                        // Same parse rule as the upper price: non-numeric text leaves it unchanged.
                        val price = activity.downPriceText.toString().toDoubleOrNull() ?: return
                        // A value of 3.0 with tickSize 0.25 becomes 2.75; a negative value is left
                        // unchanged.
                        if (price >= 0.0) {
                            val newPrice = price - bean.tickSize.toDouble()
                            activity.downPriceText.setLength(0)
                            activity.downPriceText.append(
                                QuoteFormatUtils.formatWithDigits(newPrice,
                                    MarketDataCache.getMarketData(activity.contractCode ?: "")?.data?.py ?: 2
                                )
                            )
                        }
                    }
                }
                activity.bindingView.downPriceView.text = activity.downPriceText.toString()
            }

            // Gain fields use the contract entry only as a presence check; none of its fields are
            // read, and the step is a fixed 0.01 instead of tickSize.
            2 -> {
                if (ExchangeCache[activity.contractCode + "0"] != null) {
                    if (activity.upGainText.isEmpty()) {
                        if (activity.type == 1){
                            // A saved non-zero gain is stepped and written with py digits, while
                            // the other seeds in this case always use 2 digits.
                            if (activity.warningBean?.warningUpGain != 0.0){
                                activity.upGainText.append(
                                    QuoteFormatUtils.formatWithDigits(
                                        (activity.warningBean?.warningUpGain ?: 0.0) - 0.01,
                                        MarketDataCache.getMarketData(activity.contractCode ?: "")?.data?.py ?: 2
                                    )
                                )
                                activity.bindingView.upGainView.text = activity.upGainText.toString()
                            }else{
                                // With a zero saved gain the seed is prevClosePrice itself,
                                // formatted with 2 digits, with no step applied.
                                activity.upGainText.append(
                                    QuoteFormatUtils.formatWithDigits(activity.prevClosePrice, 2)
                                )
                                activity.bindingView.upGainView.text = activity.upGainText.toString()
                            }
                        }else{
                            // Seeds from prevClosePrice minus 0.01, so a previous close of 12.5
                            // gives a value of 12.49.
                            activity.upGainText.append(
                                QuoteFormatUtils.formatWithDigits(activity.prevClosePrice - 0.01, 2)
                            )
                            activity.bindingView.upGainView.text = activity.upGainText.toString()
                        }

                    } else {
                        // The gain step has no sign check, unlike the price step, so 0.00 goes to
                        // -0.01 and keeps falling. Text that is not a number returns before the
                        // view refresh.
                        val newPrice = (activity.upGainText.toString().toDoubleOrNull() ?: return) - 0.01
                        activity.upGainText.setLength(0)
                        activity.upGainText.append(
                            QuoteFormatUtils.formatWithDigits(newPrice, 2)
                        )
                    }
                }
                activity.bindingView.upGainView.text = activity.upGainText.toString()
            }

            // Mirrors case 2 for the lower gain buffer, seeding from warningDownGain when type is
            // 1.
            3 -> {
                if (ExchangeCache[activity.contractCode + "0"] != null) {
                    if (activity.downGainText.isEmpty()) {
                        if (activity.type == 1){
                            if (activity.warningBean?.warningDownGain != 0.0){
                                activity.downGainText.append(
                                    QuoteFormatUtils.formatWithDigits(
                                        (activity.warningBean?.warningDownGain ?: 0.0) - 0.01,
                                        MarketDataCache.getMarketData(activity.contractCode ?: "")?.data?.py ?: 2
                                    )
                                )
                                activity.bindingView.downGainView.text = activity.downGainText.toString()
                            }else{
                                activity.downGainText.append(
                                    QuoteFormatUtils.formatWithDigits(activity.prevClosePrice, 2)
                                )
                                activity.bindingView.downGainView.text = activity.downGainText.toString()
                            }
                        }else{
                            activity.downGainText.append(
                                QuoteFormatUtils.formatWithDigits(activity.prevClosePrice - 0.01, 2)
                            )
                            activity.bindingView.downGainView.text = activity.downGainText.toString()
                        }
                    } else {
                        // Same rule as the upper gain: 1.00 steps to a value of 0.99, written with
                        // 2 digits.
                        val newPrice = (activity.downGainText.toString().toDoubleOrNull() ?: return) - 0.01
                        activity.downGainText.setLength(0)
                        activity.downGainText.append(
                            QuoteFormatUtils.formatWithDigits(newPrice, 2)
                        )
                    }
                }
                activity.bindingView.downGainView.text = activity.downGainText.toString()
            }
        }
    }

    /**
     * 切换涨跌幅的正负号
     */
    override fun onReset() {
        // Sign toggle for the two gain fields only; price fields 0 and 1 match no branch and
        // nothing changes.
        when (activity.activeField) {
            2 -> {
                // An empty buffer is first filled from prevClosePrice at py digits so there is a
                // number to negate; pressing the key on an empty field therefore shows that value
                // already negated.
                if (activity.upGainText.isEmpty()){
                    activity.upGainText.append(QuoteFormatUtils.formatWithDigits(activity.prevClosePrice,MarketDataCache.getMarketData(activity.contractCode ?: "")?.data?.py ?: 2))
                }
                if (activity.upGainText.isNotEmpty()){
                    // A minus anywhere in the text counts, but removal always deletes index 0,
                    // which is where the insert below puts it; "5.00" toggles to "-5.00" and back
                    // to "5.00".
                    if (activity.upGainText.toString().contains("-")){
                        activity.upGainText.replace(0,1,"")
                    }else{
                        activity.upGainText.insert(0,"-")
                    }
                    activity.bindingView.upGainView.text = activity.upGainText.toString()
                }
            }

            // Same toggle for the lower gain buffer, seeded the same way when empty.
            3 -> {
                if (activity.downGainText.isEmpty()){
                    activity.downGainText.append(QuoteFormatUtils.formatWithDigits(activity.prevClosePrice,MarketDataCache.getMarketData(activity.contractCode ?: "")?.data?.py ?: 2))
                }
                if (activity.downGainText.isNotEmpty()){
                    if (activity.downGainText.toString().contains("-")){
                        activity.downGainText.replace(0,1,"")
                    }else{
                        activity.downGainText.insert(0,"-")
                    }
                    activity.bindingView.downGainView.text = activity.downGainText.toString()
                }
            }
        }
    }

    /**
     * 点击数字按键
     */
    override fun onDigitInput(digit: String) {
        // Digit entry with a guard for the decimal point. A dot is refused on an empty buffer,
        // when the contract's precisions is 0, or when the text already has one. Other digits are
        // refused once the fraction reaches the contract's precisions. With no contract entry, no
        // key is appended at all.
        when (activity.activeField) {
            0 -> { // price
                val bean = ExchangeCache[
                    activity.contractCode + "0"
                ]
                // 处理小数点规则
                if (digit == ".") {
                    if (activity.upPriceText.isEmpty()) return
                    if (bean != null && bean.precisions == 0) return
                    // split with a String delimiter matches the dot literally, so "12.3" gives two
                    // parts and a second dot is refused.
                    if (activity.upPriceText.split(".").size == 2) return
                }
                if (bean != null) {
                    val parts = activity.upPriceText.split(".")
                    if (parts.size == 2) {
                        // With precisions 2, "12.34" already has a two-character fraction, so any
                        // further digit returns here.
                        if (parts[1].length >= bean.precisions) return
                    }
                    // 处理首位0的情况
                    if (activity.upPriceText.length == 1 && activity.upPriceText.toString()
                            .toIntOrNull() == 0 && digit != "."
                    ) {
                        // A lone "0" is replaced, so "0" then "7" reads "7" rather than "07",
                        // while "0" then "." keeps "0.".
                        activity.upPriceText.setLength(0)
                    }
                    activity.upPriceText.append(digit)
                    activity.bindingView.upPriceView.text = activity.upPriceText.toString()
                }
            }

            // Same rules for the lower price buffer, limited by the same contract precisions.
            1 -> {  // 下方price
                val bean = ExchangeCache[
                    activity.contractCode + "0"
                ]
                if (digit == ".") {
                    if (activity.downPriceText.isEmpty()) return
                    if (bean != null && bean.precisions == 0) return
                    if (activity.downPriceText.split(".").size == 2) return
                }
                if (bean != null) {
                    val parts = activity.downPriceText.split(".")
                    if (parts.size == 2) {
                        if (parts[1].length >= bean.precisions) return
                    }
                    // 处理首位0的情况
                    if (activity.downPriceText.length == 1 && activity.downPriceText.toString()
                            .toIntOrNull() == 0 && digit != "."
                    ) {
                        activity.downPriceText.setLength(0)
                    }
                    activity.downPriceText.append(digit)
                    activity.bindingView.downPriceView.text = activity.downPriceText.toString()
                }
            }

            // Gain entry fixes the fraction at 2 digits whatever the contract's precisions, and
            // checks the dot before the contract lookup.
            2 -> {
                if (digit == ".") {
                    if (activity.upGainText.isEmpty()) return
                    if (activity.upGainText.split(".").size == 2) return
                }
                // 合约信息校验
                val contract =
                    ExchangeCache[activity.contractCode + "0"]
                if (contract != null) {
                    val parts = activity.upGainText.split(".")
                    if (parts.size == 2) {
                        if (parts[1].length >= 2) return // 强制2位小数
                    }
                    // The leading-zero test parses with toIntOrNull, so a lone "-" left by the
                    // sign toggle is not taken as zero and the digit goes after it, giving "-5".
                    if (activity.upGainText.length == 1 && activity.upGainText.toString()
                            .toIntOrNull() == 0 && digit != "."
                    ) {
                        activity.upGainText.setLength(0)
                    }
                    activity.upGainText.append(digit)
                    activity.bindingView.upGainView.text = activity.upGainText.toString()
                }
            }

            // Mirrors case 2 for the lower gain buffer.
            3 -> {
                if (digit == ".") {
                    if (activity.downGainText.isEmpty()) return
                    if (activity.downGainText.split(".").size == 2) return
                }
                val contract =
                    ExchangeCache[activity.contractCode + "0"]
                if (contract != null) {
                    val parts = activity.downGainText.split(".")
                    if (parts.size == 2) {
                        if (parts[1].length >= 2) return
                    }
                    if (activity.downGainText.length == 1 && activity.downGainText.toString()
                            .toIntOrNull() == 0 && digit != "."
                    ) {
                        activity.downGainText.setLength(0)
                    }
                    activity.downGainText.append(digit)
                    activity.bindingView.downGainView.text = activity.downGainText.toString()
                }
            }
        }

    }

    /**
     * The empty overrides satisfy KeyboardEditPopWindow.KeyboardListener; cancel, buy, sell,
     * market-order, decrease, increase, submit, stop-loss, clear and dismiss leave every buffer
     * and view unchanged.
     */
    override fun onCancel() {

    }

    override fun onBuy() {

    }

    override fun onSell() {

    }

    override fun onMarketOrder() {

    }

    /**
     * Stepping down is done by onConfirm in this listener, not by this callback.
     */
    override fun onDecrease() {

    }

    /**
     * 点击删除按键
     */
    override fun onDelete() {
        // Removes one character from the end of the active buffer, so "12.3" becomes "12.". An
        // empty buffer returns without touching the view. A minus added by onReset is the last
        // character removed when deleting down to empty.
        when (activity.activeField) {
            0 -> { // 删除
                if (activity.upPriceText.isEmpty()) return
                activity.upPriceText.deleteCharAt(activity.upPriceText.length - 1)
                activity.bindingView.upPriceView.text = activity.upPriceText.toString()
            }

            1 -> {  // 删除
                if (activity.downPriceText.isEmpty()) return
                activity.downPriceText.deleteCharAt(activity.downPriceText.length - 1)
                activity.bindingView.downPriceView.text = activity.downPriceText.toString()
            }

            2 -> { // 删除
                if (activity.upGainText.isEmpty()) return
                activity.upGainText.deleteCharAt(activity.upGainText.length - 1)
                activity.bindingView.upGainView.text = activity.upGainText.toString()
            }

            3 -> {  // 删除
                if (activity.downGainText.isEmpty()) return
                activity.downGainText.deleteCharAt(activity.downGainText.length - 1)
                activity.bindingView.downGainView.text = activity.downGainText.toString()
            }
        }
    }

    /**
     * 价格按最小变动价位增加，涨跌幅按0.01增加
     */
    @SuppressLint("SetTextI18n")
    override fun onBackspace() {
        // Step-up handler, the mirror of onConfirm: the same seeding rules with the step added
        // instead of subtracted. When type is 1 and the saved value is zero, it still seeds plain
        // lastPrice or prevClosePrice with no step.
        when (activity.activeField) {
            0 -> {
                val bean = ExchangeCache[
                    activity.contractCode + "0"
                ]
                if (bean != null) {
                    if (activity.upPriceText.isEmpty()) {
                        if (activity.type == 1){
                            // As in onConfirm, a null warningBean passes this test and seeds 0.0
                            // plus one tick, giving 0.5 for a tick of 0.5.
                            if (activity.warningBean?.warningUpPrice != 0.0){
                                activity.upPriceText.append(
                                    QuoteFormatUtils.formatWithDigits(
                                        (activity.warningBean?.warningUpPrice ?: 0.0) + bean.tickSize.toDouble(),
                                        MarketDataCache.getMarketData(activity.contractCode ?: "")?.data?.py ?: 2
                                    )
                                )
                                activity.bindingView.upPriceView.text = activity.upPriceText.toString()
                            }else{
                                activity.upPriceText.append(
                                    QuoteFormatUtils.formatWithDigits(
                                        activity.lastPrice,
                                        MarketDataCache.getMarketData(activity.contractCode ?: "")?.data?.py ?: 2
                                    )
                                )
                                activity.bindingView.upPriceView.text = activity.upPriceText.toString()
                            }
                        }else{
                            // Seeds one tick above lastPrice: 100 with tickSize 0.5 gives 100.5.
                            activity.upPriceText.append(
                                QuoteFormatUtils.formatWithDigits(
                                    activity.lastPrice + bean.tickSize.toDouble(),
                                    MarketDataCache.getMarketData(activity.contractCode ?: "")?.data?.py ?: 2
                                )
                            )
                            activity.bindingView.upPriceView.text = activity.upPriceText.toString()
                        }
                    } else {
                        // No bound is checked when stepping up. Non-numeric text in the buffer
                        // leaves it unchanged.
                        val newPrice = (activity.upPriceText.toString()
                            .toDoubleOrNull() ?: return) + bean.tickSize.toDouble()
                        activity.upPriceText.setLength(0)
                        activity.upPriceText.append(
                            QuoteFormatUtils.formatWithDigits(newPrice,
                                MarketDataCache.getMarketData(activity.contractCode ?: "")?.data?.py ?: 2
                            )
                        )
                    }
                }
                // Skipped only by the early return on text that is not a number.
                activity.bindingView.upPriceView.text = activity.upPriceText.toString()
            }

            // Lower price step-up: the same flow as case 0, using the down buffer and
            // warningDownPrice.
            1 -> {
                val bean = ExchangeCache[
                    activity.contractCode + "0"
                ]
                if (bean != null) {
                    if (activity.downPriceText.isEmpty()) {
                        if (activity.type == 1){
                            if (activity.warningBean?.warningDownPrice != 0.0){
                                activity.downPriceText.append(
                                    QuoteFormatUtils.formatWithDigits(
                                        (activity.warningBean?.warningDownPrice ?: 0.0) + bean.tickSize.toDouble(),
                                        MarketDataCache.getMarketData(activity.contractCode ?: "")?.data?.py ?: 2
                                    )
                                )
                                activity.bindingView.downPriceView.text = activity.downPriceText.toString()
                            }else{
                                activity.downPriceText.append(
                                    QuoteFormatUtils.formatWithDigits(
                                        activity.lastPrice,
                                        MarketDataCache.getMarketData(activity.contractCode ?: "")?.data?.py ?: 2
                                    )
                                )
                                activity.bindingView.downPriceView.text = activity.downPriceText.toString()
                            }
                        }else{
                            activity.downPriceText.append(
                                QuoteFormatUtils.formatWithDigits(
                                    activity.lastPrice + bean.tickSize.toDouble(),
                                    MarketDataCache.getMarketData(activity.contractCode ?: "")?.data?.py ?: 2
                                )
                            )
                            activity.bindingView.downPriceView.text = activity.downPriceText.toString()
                        }

                    } else {
                        // Text that is not a number returns before the view refresh; 2.75 with
                        // tickSize 0.25 becomes 3.0 before formatting.
                        val newPrice = (activity.downPriceText.toString()
                            .toDoubleOrNull() ?: return) + bean.tickSize.toDouble()
                        activity.downPriceText.setLength(0)
                        activity.downPriceText.append(
                            QuoteFormatUtils.formatWithDigits(newPrice,
                                MarketDataCache.getMarketData(activity.contractCode ?: "")?.data?.py ?: 2
                            )
                        )
                    }
                }
                activity.bindingView.downPriceView.text = activity.downPriceText.toString()
            }

            // Gain step-up by a fixed 0.01; the contract lookup is only a presence check.
            2 -> {
                if (ExchangeCache[activity.contractCode + "0"] != null) {
                    if (activity.upGainText.isEmpty()) {
                        if (activity.type == 1){
                            if (activity.warningBean?.warningUpGain != 0.0){
                                activity.upGainText.append(
                                    QuoteFormatUtils.formatWithDigits(
                                        (activity.warningBean?.warningUpGain ?: 0.0) + 0.01,
                                        MarketDataCache.getMarketData(activity.contractCode ?: "")?.data?.py ?: 2
                                    )
                                )
                                activity.bindingView.upGainView.text = activity.upGainText.toString()
                            }else{
                                // With no saved gain the seed is prevClosePrice at 2 digits, with
                                // no step.
                                activity.upGainText.append(
                                    QuoteFormatUtils.formatWithDigits(activity.prevClosePrice, 2)
                                )
                                activity.bindingView.upGainView.text = activity.upGainText.toString()
                            }
                        }else{
                            activity.upGainText.append(
                                QuoteFormatUtils.formatWithDigits(activity.prevClosePrice + 0.01, 2)
                            )
                            activity.bindingView.upGainView.text = activity.upGainText.toString()
                        }

                    } else {
                        // No upper bound is checked: "9.99" steps to a value of 10.00 and keeps
                        // rising with each press. A sign set by onReset is kept, since "-0.50"
                        // parses to -0.5 and becomes -0.49.
                        val newPrice = (activity.upGainText.toString().toDoubleOrNull() ?: return) + 0.01
                        activity.upGainText.setLength(0)
                        activity.upGainText.append(
                            QuoteFormatUtils.formatWithDigits(newPrice, 2)
                        )
                    }
                }
                activity.bindingView.upGainView.text = activity.upGainText.toString()
            }

            // Mirrors case 2 for the lower gain buffer, seeding from warningDownGain when type is
            // 1.
            3 -> {
                if (ExchangeCache[activity.contractCode + "0"] != null) {
                    if (activity.downGainText.isEmpty()) {
                        if (activity.type == 1){
                            if (activity.warningBean?.warningDownGain != 0.0){
                                activity.downGainText.append(
                                    QuoteFormatUtils.formatWithDigits(
                                        (activity.warningBean?.warningDownGain ?: 0.0) + 0.01,
                                        MarketDataCache.getMarketData(activity.contractCode ?: "")?.data?.py ?: 2
                                    )
                                )
                                activity.bindingView.downGainView.text = activity.downGainText.toString()
                            }else{
                                activity.downGainText.append(
                                    QuoteFormatUtils.formatWithDigits(activity.prevClosePrice, 2)
                                )
                                activity.bindingView.downGainView.text = activity.downGainText.toString()
                            }
                        }else{
                            activity.downGainText.append(
                                QuoteFormatUtils.formatWithDigits(activity.prevClosePrice + 0.01, 2)
                            )
                            activity.bindingView.downGainView.text = activity.downGainText.toString()
                        }
                    } else {
                        val newPrice = (activity.downGainText.toString().toDoubleOrNull() ?: return) + 0.01
                        activity.downGainText.setLength(0)
                        activity.downGainText.append(
                            QuoteFormatUtils.formatWithDigits(newPrice, 2)
                        )
                    }
                }
                activity.bindingView.downGainView.text = activity.downGainText.toString()
            }
        }
    }

    /**
     * Stepping up is done by onBackspace in this listener, not by this callback.
     */
    override fun onIncrease() {

    }

    /**
     * Sends this key to onDelete, so it removes one character from the active buffer instead of
     * adding a dot; onDigitInput handles a "." digit itself.
     */
    override fun onDot() {
        onDelete() // the keypad's 删除 key (d7)
    }

    /**
     * Nothing is written back to warningBean or saved from this key.
     */
    override fun onSubmit() {

    }

    override fun onStopLoss() {

    }

    override fun onClear() {

    }

    /**
     * The listener keeps no state of its own, so dismissal has nothing to clear here.
     */
    override fun dismiss() {

    }

}
