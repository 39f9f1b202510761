// Stand-in for the broker's trading server (stubs/server): exchanges, contracts, trade calendar.
package stub.server

import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

class ExchangeArea(private val server: StandInServer) : Area {
    override val routes: Map<String, (Call) -> Any?> = mapOf(
        "exchange/list" to { _ -> Codec.ok(Seed.exchanges.map(::exchange)) },
        "exchange/contracts" to { call ->
            val code = call.required("exchangeId")
            val exchange = Seed.exchanges.firstOrNull { it.code == code || it.id == code }
            val account = server.sessions.account(call.token)
            val contracts = Seed.contracts.filter { Seed.product(it.productCode).exchangeCode == exchange?.code }
            Codec.ok(contracts.map { contract(it, server.watch.watches(account, it)) } + server.watch.mainConnections(account, contracts))
        },
        "contract/detail" to { call ->
            val id = call.required("contractId")
            Codec.ok(contract(Seed.contracts.firstOrNull { it.id == id || it.code == id } ?: throw BadRequest("contractId")))
        },
        "quote/tradeCalendar" to { _ -> Codec.ok(tradeCalendar()) }
    )

    private fun exchange(e: SeedExchange) = mapOf(
        "exchangeId" to e.id, "exchangeCode" to e.code, "exchangeName" to e.name, "exchangeDisplay" to e.name,
        "currencyId" to e.currencyId, "currencyName" to e.currencyName
    )

    /** ExchangeBean of one contract; [option]: on the calling account's watch-list */
    fun contract(c: SeedContract, option: Boolean = false): Map<String, Any?> {
        val p = Seed.product(c.productCode)
        val e = Seed.exchange(p.exchangeCode)
        return exchange(e) + mapOf(
            "id" to c.id, "contractId" to c.id, "contractCode" to c.code, "contractName" to p.name + c.code.drop(p.code.length),
            "contractShowCode" to c.code, "contractShortCode" to c.code, "productId" to p.id, "productCode" to p.code,
            "productName" to p.name, "deliveryDate" to c.deliveryDate, "isMain" to if (c.isMain) 1 else 0,
            "isTrade" to 1, "isMainConnection" to 0, "isDel" to 0, "isDelName" to "正常", "isLimitPrice" to 0,
            "isLimitPriceName" to "否", "isExponent" to 0, "isWhiteList" to 1, "isWhiteListName" to "是", "multiple" to p.multiple, "precisions" to p.precision,
            "tickSize" to p.tickSize.toBigDecimal().stripTrailingZeros().toPlainString(),
            "timeList" to sessions(p).joinToString(",") { "${it.first}-${it.second}" }, "isOption" to option
        )
    }

    private fun sessions(p: SeedProduct): List<Pair<String, String>> =
        (if (p.nightSession) listOf("21:00" to "23:00") else emptyList()) +
            listOf("09:00" to "10:15", "10:30" to "11:30", "13:30" to "15:00")

    /** per product: the last five trading days (weekdays) up to the clock's date, newest first (the app
     *  takes the first day already started as today and counts earlier days forward from it), with their sessions */
    fun tradeCalendar(): Map<String, List<Map<String, Any>>> {
        val today = Instant.ofEpochMilli(server.clock.now).atZone(ZoneId.of("Asia/Shanghai")).toLocalDate()
        val days = generateSequence(today) { it.minusDays(1) }
            .filter { it.dayOfWeek != DayOfWeek.SATURDAY && it.dayOfWeek != DayOfWeek.SUNDAY }
            .take(5).toList()
        return Seed.products.associate { p -> p.code to days.map { day -> tradingDay(p, day, previousWeekday(day)) } }
    }

    private fun previousWeekday(day: LocalDate): LocalDate = generateSequence(day.minusDays(1)) { it.minusDays(1) }
        .first { it.dayOfWeek != DayOfWeek.SATURDAY && it.dayOfWeek != DayOfWeek.SUNDAY }

    /** a night session belongs to the next trading day, so it runs on the evening of the weekday before */
    private fun tradingDay(p: SeedProduct, day: LocalDate, eve: LocalDate): Map<String, Any> {
        val frames = sessions(p).map { (from, to) ->
            val date = if (from >= "21:00") eve else day
            mapOf("startDateTime" to "$date $from:00", "endDateTime" to "$date $to:00")
        }
        return mapOf(
            "startDateTime" to frames.first()["startDateTime"]!!, "endDateTime" to frames.last()["endDateTime"]!!,
            "frameList" to frames, "nowDate" to day.toString()
        )
    }
}
