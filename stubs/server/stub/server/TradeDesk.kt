// Stand-in for the broker's trading server (stubs/server): the trading desk. It keeps each account's
// orders, fills and messages, matches orders against the quote clock, works out positions (lots closed
// first-in first-out), margin, fees and equity from the contracts' specs, and hands every change to
// [TradeDesk.out] (the trade socket) as a code and a bean. Condition and stop orders are OrderArea's.
//   limit order: fills at its price once the last price reaches it (buy: last <= price, sell: last >= price)
//   market order: fills at once at the counter price (buy: last + 1 tick, sell: last - 1 tick)
//   fee = price x volume x multiple x feeRate per fill; margin = last x volume x multiple x marginRate
//   equity = deposit + closed profit - fees + floating profit; risk degree = margin / equity x 100
package stub.server

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TreeMap

val ZONE: ZoneId = ZoneId.of("Asia/Shanghai")
fun day(millis: Long): LocalDate = Instant.ofEpochMilli(millis).atZone(ZONE).toLocalDate()
fun endOf(d: LocalDate): Long = d.plusDays(1).atStartOfDay(ZONE).toInstant().toEpochMilli() - 1
fun stamp(millis: Long): String = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZONE).format(Instant.ofEpochMilli(millis))
fun money(v: Double): String = String.format(Locale.ROOT, "%.2f", v)
fun opposite(direction: String) = if (direction == "B") "S" else "B"
fun directionName(direction: String?) = if (direction == "B") "买" else "卖"
fun product(c: SeedContract) = Seed.product(c.productCode)
fun onTickGrid(c: SeedContract, price: Double): Boolean =
    (price / product(c).tickSize).let { Math.abs(it - Math.round(it)) < 1e-6 }

/** [side]: the position it opens or closes ("B" long, "S" short); [afterFill]: run once it fills */
class Order(
    val id: String, val account: SeedAccount, val contract: SeedContract, val direction: String, val openOffset: Int,
    val priceType: String, val price: Double, val volume: Int, val time: Long, val serialNum: String, val from: String
) {
    val side: String get() = if (openOffset == 0) direction else opposite(direction)
    var state = 0
    var stateMessage = "已挂单"
    var tradePrice: Double? = null
    var afterFill: ((Fill) -> Unit)? = null
}

class Fill(val id: String, val order: Order, val price: Double, val volume: Int, val fee: Double, val closeProfit: Double, val time: Long)

class Lot(val contract: SeedContract, val side: String, val price: Double, val time: Long, var volume: Int)

class Message(val id: String, val title: String, val content: String, val time: Long) {
    var readTime: Long? = null
}

class Book(val account: SeedAccount) {
    val orders = mutableListOf<Order>()
    val fills = mutableListOf<Fill>()
    val conditions = mutableListOf<Condition>()
    val stops = mutableListOf<Stop>()
    val messages = mutableListOf<Message>()
}

class Fund(val deposit: Double, val closeProfit: Double, val fees: Double, val floating: Double, val margin: Double, val frozen: Double) {
    val equity: Double get() = deposit + closeProfit - fees + floating
    val available: Double get() = equity - margin - frozen
    val risk: Double get() = if (equity > 0) margin / equity * 100 else 100.0
}

class TradeDesk(private val clock: QuoteClock) {
    /** where every push goes: account, code, data, serialNum, errorCode, message */
    var out: (SeedAccount, String, Any?, String, Int, String) -> Unit = { _, _, _, _, _, _ -> }
    /** more work on each clock step, after the working orders are matched (condition and stop orders) */
    val onStep = mutableListOf<(Book) -> Unit>()
    private val books = Seed.accounts.associate { it.userId to Book(it) }
    private val closes = TreeMap<LocalDate, Map<String, Double>>()
    private var sequence = 100000L

    init {
        markCloses()
        clock.onTick {
            synchronized(this) {
                markCloses()
                books.values.forEach(::step)
            }
        }
    }

    val now: Long get() = clock.now
    fun nextId(): String = (++sequence).toString()
    fun book(a: SeedAccount): Book = books.getValue(a.userId)
    fun last(c: SeedContract): Double = clock.markets.getValue(c.code).last
    fun round(c: SeedContract, price: Double): Double = clock.markets.getValue(c.code).round(price)

    private fun markCloses() {
        closes[day(clock.now)] = clock.markets.mapValues { it.value.last }
    }

    /** the settlement price of [c] on [d]: the last price seen on that day or the latest day before */
    fun closeOn(c: SeedContract, d: LocalDate): Double = closes.floorEntry(d)?.value?.get(c.code) ?: last(c)

    fun push(b: Book, code: String, data: Any?, serialNum: String = "", errorCode: Int = 0, message: String = "success") =
        out(b.account, code, data, serialNum, errorCode, message)

    /** a message to the account: kept for the message list and pushed on its socket */
    fun notify(b: Book, title: String, content: String) {
        val m = Message(nextId(), title, content, clock.now)
        b.messages += m
        push(b, "4001", mapOf("bLast" to true, "id" to m.id, "messageTitle" to title), message = title)
    }

    // ---- positions and money ----

    /** the open lots after the fills up to [until] */
    fun lots(b: Book, until: Long = Long.MAX_VALUE): List<Lot> {
        val lots = mutableListOf<Lot>()
        for (f in b.fills) if (f.time <= until) {
            val o = f.order
            if (o.openOffset == 0) lots += Lot(o.contract, o.side, f.price, f.time, f.volume)
            else take(lots, o.contract, o.side, f.volume)
        }
        return lots.filter { it.volume > 0 }
    }

    /** takes [volume] from the oldest lots first; the prices and volumes taken */
    private fun take(lots: List<Lot>, c: SeedContract, side: String, volume: Int): List<Pair<Double, Int>> {
        var left = volume
        val taken = mutableListOf<Pair<Double, Int>>()
        for (l in lots) if (left > 0 && l.contract == c && l.side == side && l.volume > 0) {
            val n = minOf(left, l.volume)
            l.volume -= n
            left -= n
            taken += l.price to n
        }
        return taken
    }

    fun gain(c: SeedContract, side: String, from: Double, to: Double, volume: Int) =
        (to - from) * volume * product(c).multiple * (if (side == "B") 1 else -1)

    fun margin(c: SeedContract, price: Double, volume: Int) = price * volume * product(c).multiple * product(c).marginRate

    fun fee(c: SeedContract, price: Double, volume: Int) =
        Math.round(price * volume * product(c).multiple * product(c).feeRate * 100) / 100.0

    /** what a lot's gain on day [d] is measured from: its own price on its first day, then the day before's close */
    fun reference(l: Lot, d: LocalDate) = if (day(l.time) >= d) l.price else closeOn(l.contract, d.minusDays(1))

    /** the account's money after the fills up to [until], positions valued at [price] */
    fun fund(b: Book, until: Long = Long.MAX_VALUE, price: (SeedContract) -> Double = ::last): Fund {
        val fills = b.fills.filter { it.time <= until }
        val lots = lots(b, until)
        val frozen = if (until != Long.MAX_VALUE) 0.0 else b.orders.filter { it.state == 0 && it.openOffset == 0 }
            .sumOf { margin(it.contract, if (it.priceType == "L") it.price else last(it.contract), it.volume) }
        return Fund(
            b.account.deposit, fills.sumOf { it.closeProfit }, fills.sumOf { it.fee },
            lots.sumOf { gain(it.contract, it.side, it.price, price(it.contract), it.volume) },
            lots.sumOf { margin(it.contract, price(it.contract), it.volume) }, frozen
        )
    }

    /** position volume less what working closing orders already hold */
    fun closable(b: Book, c: SeedContract, side: String): Int =
        lots(b).filter { it.contract == c && it.side == side }.sumOf { it.volume } -
            b.orders.filter { it.state == 0 && it.openOffset == 2 && it.contract == c && it.side == side }.sumOf { it.volume }

    // ---- orders ----

    /**
     * Places a plain order and answers with 3000 (state 0 working, 7 filled, 2 refused with the reason).
     * [contractId] is a contract id or code; [price] is read for limit orders only.
     */
    fun place(
        a: SeedAccount, contractId: String?, direction: String?, openOffset: Int?, priceType: String?, price: Double,
        volume: Int?, serialNum: String, from: String = "0"
    ): Order? {
        synchronized(this) { return placeLocked(a, contractId, direction, openOffset, priceType, price, volume, serialNum, from) }
    }

    private fun placeLocked(
        a: SeedAccount, contractId: String?, direction: String?, openOffset: Int?, priceType: String?, price: Double,
        volume: Int?, serialNum: String, from: String
    ): Order? {
        val b = book(a)
        val c = Seed.contract(contractId)
        if (c == null || direction !in setOf("B", "S") || openOffset !in setOf(0, 2) || priceType !in setOf("M", "L")) {
            // refused before it is an order: a 3000 with the state and the reason only
            val reason = "委托参数错误"
            push(b, "3000", mapOf("serialNum" to serialNum, "state" to 2, "stateName" to stateNames[2], "stateMessage" to reason), serialNum, 4000, reason)
            return null
        }
        val o = Order(nextId(), a, c, direction!!, openOffset!!, priceType!!, if (priceType == "L") price else 0.0, volume ?: 0, clock.now, serialNum, from)
        val cost = if (o.openOffset == 0) {
            val at = if (o.priceType == "L") o.price else last(c)
            margin(c, at, o.volume) + fee(c, at, o.volume)
        } else 0.0
        o.stateMessage = when {
            volume == null || volume < 1 -> "委托数量须为大于0的整数"
            o.priceType == "L" && (o.price <= 0 || !onTickGrid(c, o.price)) -> "价格不是最小变动价位的整数倍"
            o.openOffset == 2 && closable(b, c, o.side) < o.volume -> "可平仓位不足"
            o.openOffset == 0 && fund(b).available < cost -> "可用资金不足"
            else -> "已挂单"
        }
        b.orders += o
        if (o.stateMessage != "已挂单") {
            o.state = 2
            push(b, "3000", order3000(o), serialNum, 4000, o.stateMessage)
            return o
        }
        push(b, "3000", order3000(o), serialNum)
        match(b, o)
        return o
    }

    /** cancels a working order; a filled or cancelled one answers 3000 with errorCode 4000 */
    fun cancel(a: SeedAccount, delegateId: String?, serialNum: String): Boolean {
        synchronized(this) { return cancelLocked(a, delegateId, serialNum) }
    }

    private fun cancelLocked(a: SeedAccount, delegateId: String?, serialNum: String): Boolean {
        val b = book(a)
        val o = b.orders.firstOrNull { it.id == delegateId }
        if (o == null || o.state != 0) {
            push(b, "3000", o?.let(::order3000), serialNum, 4000, "撤单失败：委托已成交、已撤单或不存在")
            return false
        }
        o.state = 4
        o.stateMessage = "已撤单"
        push(b, "3000", order3000(o), serialNum)
        return true
    }

    private fun match(b: Book, o: Order) {
        val last = last(o.contract)
        val tick = product(o.contract).tickSize
        val price = when {
            o.priceType == "M" -> round(o.contract, if (o.direction == "B") last + tick else last - tick)
            o.direction == "B" && last <= o.price -> o.price
            o.direction == "S" && last >= o.price -> o.price
            else -> return
        }
        val taken = if (o.openOffset == 0) emptyList() else take(lots(b), o.contract, o.side, o.volume)
        val profit = taken.sumOf { (p, n) -> gain(o.contract, o.side, p, price, n) }
        val f = Fill(nextId(), o, price, o.volume, fee(o.contract, price, o.volume), Math.round(profit * 100) / 100.0, clock.now)
        b.fills += f
        o.state = 7
        o.stateMessage = "全部成交"
        o.tradePrice = price
        push(b, "3000", order3000(o), o.serialNum)
        push(b, "3002", fill3002(f), o.serialNum)
        push(b, "3001", position3001(b, o.contract, o.side), o.serialNum)
        push(b, "2001", user2001(b))
        o.afterFill?.invoke(f)
    }

    private fun step(b: Book) {
        b.orders.filter { it.state == 0 }.forEach { match(b, it) }
        onStep.forEach { it(b) }
        val held = lots(b).map { it.contract to it.side }.distinct()
        held.forEach { (c, side) -> push(b, "3001", position3001(b, c, side)) }
        if (held.isNotEmpty()) push(b, "2001", user2001(b))
    }

    /** what a socket gets when it opens: 2001, then today's and working orders, positions, today's fills, each list's last marked bLast */
    fun snapshot(a: SeedAccount): List<Pair<String, Map<String, Any?>>> = synchronized(this) {
        val b = book(a)
        val today = day(clock.now)
        fun marked(code: String, items: List<Map<String, Any?>>) =
            items.mapIndexed { i, m -> code to (m + ("bLast" to (i == items.size - 1))) }
        listOf("2001" to user2001(b)) +
            marked("3000", b.orders.filter { day(it.time) == today || it.state == 0 }.map(::order3000)) +
            marked("3001", lots(b).map { it.contract to it.side }.distinct().map { (c, side) -> position3001(b, c, side) }) +
            marked("3002", b.fills.filter { day(it.time) == today }.map(::fill3002))
    }

    // ---- beans as the app reads them ----

    private fun owner(a: SeedAccount) = mapOf(
        "userId" to a.userId, "realName" to a.realName, "mainUserId" to a.userId, "loginName" to a.loginName,
        "operatorLoginName" to a.loginName, "operatorId" to a.userId
    )

    private fun contractFields(c: SeedContract): Map<String, Any?> {
        val p = product(c)
        val e = Seed.exchange(p.exchangeCode)
        return mapOf(
            "contractId" to c.id, "contractCode" to c.code, "contractShortCode" to c.code,
            "contractName" to p.name + c.code.drop(p.code.length), "productId" to p.id,
            "exchangeId" to e.id, "exchangeCode" to e.code, "exchangeName" to e.name
        )
    }

    fun price(c: SeedContract, v: Double): String = String.format(Locale.ROOT, "%.${product(c).precision}f", v)

    private val stateNames = mapOf(0 to "已挂单", 2 to "废单", 4 to "已撤单", 7 to "全部成交")

    /** Trade3000Bean */
    fun order3000(o: Order) = owner(o.account) + contractFields(o.contract) + mapOf(
        "delegateId" to o.id, "delegateCode" to o.id, "realSystemOrderId" to o.id, "serialNum" to o.serialNum,
        "direction" to o.direction, "directionName" to directionName(o.direction),
        "openOffset" to o.openOffset, "openOffsetName" to if (o.openOffset == 0) "开仓" else "平仓",
        "priceType" to o.priceType, "priceTypeName" to if (o.priceType == "M") "市价" else "限价",
        "price" to price(o.contract, o.price), "volume" to o.volume.toString(),
        "effectVolume" to (if (o.state == 7) o.volume else 0).toString(),
        "tradePrice" to (o.tradePrice?.let { price(o.contract, it) } ?: ""),
        "state" to o.state, "stateName" to stateNames[o.state], "stateMessage" to o.stateMessage,
        "createTime" to stamp(o.time), "orderFrom" to o.from, "orderFromName" to if (o.from == "0") "客户端" else o.from,
        "ip" to "127.0.0.1", "isSelect" to false, "bLast" to false
    )

    /** Trade3002Bean */
    fun fill3002(f: Fill) = owner(f.order.account) + contractFields(f.order.contract) + mapOf(
        "tradeId" to f.id, "tradeCode" to f.id, "delegateId" to f.order.id, "delegateCode" to f.order.id,
        "direction" to f.order.direction, "directionName" to directionName(f.order.direction),
        "openOffset" to f.order.openOffset, "openOffsetName" to if (f.order.openOffset == 0) "开仓" else "平仓",
        "priceType" to f.order.priceType, "priceTypeName" to if (f.order.priceType == "M") "市价" else "限价",
        "tradePrice" to f.price, "volume" to f.volume.toString(), "systemFee" to f.fee, "closeProfit" to f.closeProfit,
        "createTime" to stamp(f.time), "serialNum" to f.order.serialNum, "bLast" to false
    )

    /** Trade3001Bean: one position (contract and side) from its open lots; volume "0" once closed */
    fun position3001(b: Book, c: SeedContract, side: String): Map<String, Any?> {
        val lots = lots(b).filter { it.contract == c && it.side == side }
        val volume = lots.sumOf { it.volume }
        val last = last(c)
        val p = product(c)
        val average = if (volume == 0) 0.0 else lots.sumOf { it.price * it.volume } / volume
        val margin = margin(c, last, volume)
        val today = day(clock.now)
        return owner(b.account) + contractFields(c) + mapOf(
            "positionId" to c.code + side, "positionCode" to c.code + side, "tradeId" to "", "exchangeTradeId" to "",
            "delegateId" to "", "direction" to side, "directionName" to directionName(side),
            "openOffset" to 0, "openOffsetName" to "开仓", "yesterdayFlag" to if (lots.any { day(it.time) < today }) 1 else 0,
            "price" to price(c, average), "tradePrice" to average, "volume" to volume.toString(),
            "createTime" to (lots.firstOrNull()?.let { stamp(it.time) } ?: ""),
            "positionGainLoss" to lots.sumOf { gain(c, side, reference(it, today), last, it.volume) },
            "basePositionGainLoss" to gain(c, side, average, last, volume),
            "contractMultiple" to p.multiple, "gainLossCalculatePrice" to last, "latestPrice" to last,
            "contractMargin" to margin, "systemMargin" to margin,
            "frozenVolume" to b.orders.filter { it.state == 0 && it.openOffset == 2 && it.contract == c && it.side == side }.sumOf { it.volume },
            "contractTickSize" to Math.round(p.tickSize * Math.pow(10.0, p.precision.toDouble())).toInt(),
            "contractPrecisions" to p.precision, "tradeExchangeRate" to 1.0, "serialNum" to "", "bLast" to false, "isSelect" to false
        )
    }

    /** the account's 2001: its money and risk degree (percent, a plain number) against the forced-close line */
    fun user2001(b: Book): Map<String, Any?> {
        val f = fund(b)
        return owner(b.account) + mapOf(
            "riskDegree" to money(f.risk), "riskStrongLine" to "100", "dynamicEquity" to money(f.equity),
            "availableFund" to money(f.available), "systemMargin" to money(f.margin), "frozenMargin" to money(f.frozen),
            "positionGainLoss" to money(f.floating), "closeProfit" to money(f.closeProfit), "systemFee" to money(f.fees),
            "deposit" to money(f.deposit)
        )
    }
}
