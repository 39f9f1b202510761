// Stand-in for the broker's trading server (stubs/server): settlement statements. The statement of a
// day (settle/positionDetails {settleDate: yyyy-MM-dd}) is worked out from that day's fills and the
// lots still open at its end, valued at the day's close (the last price the clock showed that day).
// A day without fills or open positions has no statement: userFund null and empty lists.
package stub.server

import java.time.LocalDate

class SettleArea(private val server: StandInServer) : Area {
    private val desk get() = server.desk

    override val routes: Map<String, (Call) -> Any?> = mapOf(
        "settle/positionDetails" to { call -> synchronized(desk) { statement(call) } }
    )

    private fun statement(call: Call): Any {
        val a = server.account(call)
        val d = runCatching { LocalDate.parse(call.required("settleDate")) }.getOrElse { throw BadRequest("settleDate") }
        val b = desk.book(a)
        val fills = b.fills.filter { day(it.time) == d }
        val lots = desk.lots(b, endOf(d))
        val close = { c: SeedContract -> desk.closeOn(c, d) }
        val fund = desk.fund(b, endOf(d), close)
        val before = desk.fund(b, endOf(d.minusDays(1))) { desk.closeOn(it, d.minusDays(1)) }
        val records = lots.map { l -> position(a, d, l.contract, l.side, listOf(l)) + ("createTime" to stamp(l.time)) }
        val collected = lots.groupBy { it.contract to it.side }.map { (key, group) -> position(a, d, key.first, key.second, group) }
        val deals = fills.map { deal(a, d, it) }
        val userFund = if (fills.isEmpty() && lots.isEmpty()) null else mapOf(
            "recordId" to "${a.userId}-$d", "userId" to a.userId, "settleDate" to d.toString(), "baseCurrency" to "CNY",
            "yesterdayEquity" to money(before.equity), "todayInMoney" to money(0.0), "todayOutMoney" to money(0.0),
            "offsetGainLoss" to money(fills.sumOf { it.closeProfit }), "basePositionGainLoss" to money(fund.floating),
            "systemFee" to money(fills.sumOf { it.fee }), "todayFee" to money(fills.sumOf { it.fee }),
            "dynamicEquity" to money(fund.equity), "systemMargin" to money(fund.margin),
            "availableFund" to money(fund.available), "riskDegree" to money(fund.risk)
        )
        return Codec.ok(
            mapOf(
                "userId" to a.userId, "userLoginName" to a.loginName, "userRealName" to a.realName,
                "createTime" to stamp(desk.now), "settleTime" to "$d 15:00:00", "userFund" to userFund,
                "positionRecordList" to records, "positionCollectList" to collected, "dealRecordList" to deals,
                "offsetDealRecordList" to deals.filter { it["openOffset"] == 2 }
            )
        )
    }

    private fun names(c: SeedContract): Map<String, Any?> {
        val p = product(c)
        val e = Seed.exchange(p.exchangeCode)
        return mapOf(
            "contractId" to c.id, "contractCode" to c.code, "contractShortCode" to c.code,
            "contractName" to p.name + c.code.drop(p.code.length), "exchangeId" to e.id, "exchangeName" to e.name
        )
    }

    /** PositionRecord / PositionCollect of [lots] (one contract and side) at day [d]'s close */
    private fun position(a: SeedAccount, d: LocalDate, c: SeedContract, side: String, lots: List<Lot>): Map<String, Any?> {
        val volume = lots.sumOf { it.volume }
        val average = lots.sumOf { it.price * it.volume } / volume
        val close = desk.closeOn(c, d)
        val margin = money(desk.margin(c, close, volume))
        return names(c) + mapOf(
            "recordId" to "${c.code}$side-${lots.first().time}", "userId" to a.userId, "settleDate" to d.toString(),
            "createTime" to d.toString(), "direction" to side, "directionName" to directionName(side), "volume" to volume,
            "tradePrice" to desk.price(c, average), "settlementPrice" to desk.price(c, close),
            "tradeTotalPrice" to money(average * volume * product(c).multiple), "contractMargin" to margin, "systemMargin" to margin,
            "basePositionGainLoss" to money(desk.gain(c, side, average, close, volume)),
            "positionGainLoss" to money(lots.sumOf { desk.gain(c, side, desk.reference(it, d), close, it.volume) })
        )
    }

    /** DealRecord / OffsetDealRecord of one fill */
    private fun deal(a: SeedAccount, d: LocalDate, f: Fill): Map<String, Any?> {
        val o = f.order
        return names(o.contract) + mapOf(
            "recordId" to f.id, "tradeCode" to f.id, "userId" to a.userId, "settleDate" to d.toString(), "createTime" to stamp(f.time),
            "direction" to o.direction, "directionName" to directionName(o.direction),
            "openOffset" to o.openOffset, "openOffsetName" to if (o.openOffset == 0) "开仓" else "平仓",
            "priceType" to o.priceType, "priceTypeName" to if (o.priceType == "M") "市价" else "限价",
            "tradePrice" to desk.price(o.contract, f.price), "volume" to f.volume,
            "totalPrice" to money(f.price * f.volume * product(o.contract).multiple),
            "contractFee" to money(f.fee), "systemFee" to money(f.fee), "closeProfit" to money(f.closeProfit)
        )
    }
}
