/*
 * Models a trade log record: a date with one LogBean, plus a list of DateBean groups, empty by
 * default, each pairing a date with its entries.
 */
package com.peltalix.www.bean

data class TradeLogBean(
        var date: String,
        var logBean: LogBean,
        var dateList: MutableList<DateBean> = mutableListOf()
) {
    /**
     * Only type is a constructor property, so equals, hashCode, copy and toString use type alone;
     * entries with equal type but different body fields compare equal.
     */
    data class LogBean(
            var type: Int
    ) {
        var openOffset: Int = 0
        var time: String = ""
        var contractCode: String = ""
        var account: String = ""
        var content: String = ""
        var priceType: String = ""
        var tradePrice: String = ""
        var triggerPrice: String = ""
        var direction: String = ""
        var exchangeId: String = ""
        var productCode: String = ""
        var productType: String = ""
        var contractName: String = ""
        var volume: String = ""
        var conditionType: String = ""
        var delegateId: String = ""
        var orderType: String = ""
        var conditionPrice: String = ""
        var createTime: String = ""
        var stopProfit: String = ""
        var stopLoss: String = ""
    }

    data class DateBean(
            var date: String,
            var data: List<LogBean>
    )
}
