// Stand-in for the broker's trading server (stubs/server): condition orders and stop (take-profit /
// stop-loss) orders, kept per account on the trading desk and checked on every clock step.
//   condition order: fires when the last price crosses triggerPrice (triggerCondition 1: last >= trigger,
//     2: last <= trigger); it then opens a position with a plain order (orderType "M" market / "L" limit at
//     orderPrice); once that fills, non-zero dealProfitTriggerPrice / dealLossTriggerPrice become a stop order.
//     state 0 waiting, 1 triggered, 2 cancelled; pushed as 3003.
//   stop order on a position (direction = the position's side): fires when the last price reaches
//     triggerProfitPrice (long: last >= it, short: last <= it) or triggerLossPrice (long: last <= it, short:
//     last >= it); floatLoss (a price distance) moves the loss price after the best price since placing it.
//     Firing closes min(volume, closable) at market. state 0 active, 1 triggered, 2 cancelled; pushed as 3004.
package stub.server

import com.google.gson.JsonObject

class Condition(val id: String, val account: SeedAccount, val contract: SeedContract, var fields: JsonObject, val created: Long) {
    var state = 0
    var updated = created
}

class Stop(val id: String, val account: SeedAccount, val contract: SeedContract, val side: String, val created: Long) {
    var volume = 0
    var profit = 0.0
    var loss = 0.0
    var floatLoss = 0.0
    var best = 0.0
    var timeCondition = "2"
    var state = 0
    var triggerTime = ""
    var triggerType = ""
    var delegateId = ""
}

class OrderArea(private val server: StandInServer) : Area {
    private val desk get() = server.desk

    override val routes: Map<String, (Call) -> Any?> = mapOf(
        "conditionOrder/add" to { call -> locked { addCondition(call) } },
        "conditionOrder/modify" to { call -> locked { modifyCondition(call) } },
        "conditionOrder/cancel" to { call -> locked { cancel(call, conditions = true, stops = false) } },
        "stopOrder/add" to { call -> locked { addStop(call) } },
        "stopOrder/modify" to { call -> locked { modifyStop(call) } },
        "stopOrder/cancel" to { call -> locked { cancel(call, conditions = false, stops = true) } },
        "order/cancel" to { call -> locked { cancel(call, conditions = true, stops = true) } }
    )

    fun start() {
        desk.onStep += { b ->
            b.conditions.filter { it.state == 0 }.forEach { check(b, it) }
            b.stops.filter { it.state == 0 }.forEach { check(b, it) }
        }
    }

    private fun <T> locked(block: () -> T): T = synchronized(desk) { block() }

    /** the socket's opening pushes: waiting and triggered condition orders, then every stop order */
    fun snapshot(a: SeedAccount): List<Pair<String, Map<String, Any?>>> {
        val b = desk.book(a)
        val conditions = b.conditions.filter { it.state != 2 }.map(::condition3003)
        val stops = b.stops.map(::stop3004)
        return conditions.mapIndexed { i, m -> "3003" to m + ("bLast" to (i == conditions.size - 1)) } +
            stops.mapIndexed { i, m -> "3004" to m + ("bLast" to (i == stops.size - 1)) }
    }

    // ---- condition orders ----

    private fun conditionError(c: SeedContract?, f: JsonObject): String? = when {
        c == null -> "合约不存在"
        f.text("direction") !in setOf("B", "S") || f.text("orderType") !in setOf("M", "L") -> "参数错误"
        f.number("triggerCondition") !in setOf(1.0, 2.0) -> "触发条件错误"
        f.number("triggerPrice") <= 0 || !onTickGrid(c, f.number("triggerPrice")) -> "触发价不是最小变动价位的整数倍"
        f.text("orderType") == "L" && (f.number("orderPrice") <= 0 || !onTickGrid(c, f.number("orderPrice"))) -> "委托价不是最小变动价位的整数倍"
        f.number("volume") < 1 || f.number("volume") % 1 != 0.0 -> "数量错误"
        else -> null
    }

    private fun addCondition(call: Call): Any {
        val b = desk.book(server.account(call))
        val c = Seed.contract(call.required("contractId"))
        conditionError(c, call.body)?.let { return Codec.fail(4000, it) }
        val o = Condition(desk.nextId(), b.account, c!!, call.body, desk.now)
        b.conditions += o
        return Codec.ok(condition3003(o).also { desk.push(b, "3003", it) })
    }

    /** changes a waiting order, or sets a triggered one waiting again with the new fields */
    private fun modifyCondition(call: Call): Any {
        val b = desk.book(server.account(call))
        val o = b.conditions.firstOrNull { it.id == call.required("orderId") && it.state != 2 }
            ?: return Codec.fail(4000, "条件单不存在或已撤销")
        conditionError(o.contract, call.body)?.let { return Codec.fail(4000, it) }
        o.fields = call.body
        o.state = 0
        o.updated = desk.now
        return Codec.ok(condition3003(o).also { desk.push(b, "3003", it) })
    }

    private fun check(b: Book, o: Condition) {
        val f = o.fields
        val last = desk.last(o.contract)
        val trigger = f.number("triggerPrice")
        if (if (f.number("triggerCondition") == 1.0) last < trigger else last > trigger) return
        o.state = 1
        o.updated = desk.now
        desk.push(b, "3003", condition3003(o))
        desk.notify(b, "条件单已触发", "${o.contract.code} ${directionName(f.text("direction"))} ${f.text("volume")}手，触发价 $trigger，最新价 $last")
        val order = desk.place(
            b.account, o.contract.code, f.text("direction"), 0, f.text("orderType"), f.number("orderPrice"),
            f.number("volume").toInt(), "", "条件单"
        )
        val profit = f.number("dealProfitTriggerPrice")
        val loss = f.number("dealLossTriggerPrice")
        if (order != null && (profit > 0 || loss > 0)) order.afterFill = { fill ->
            desk.push(b, "3004", stop3004(newStop(b, o.contract, order.side, fill.volume, profit, loss, 0.0, f.text("dealTimeConditionType") ?: "2")))
        }
        if (order?.state == 7) order.afterFill?.invoke(b.fills.last())
    }

    private fun condition3003(o: Condition): Map<String, Any?> {
        val f = o.fields
        val c = o.contract
        val p = product(c)
        val e = Seed.exchange(p.exchangeCode)
        return mapOf(
            "orderId" to o.id, "orderCode" to o.id, "userId" to o.account.userId, "agentId" to "", "ip" to "127.0.0.1",
            "contractId" to c.id, "contractCode" to c.code, "contractShortCode" to c.code,
            "contractName" to p.name + c.code.drop(p.code.length), "exchangeId" to e.id, "exchangeCode" to e.code, "exchangeName" to e.name,
            "direction" to f.text("direction"), "directionName" to directionName(f.text("direction")), "openOffset" to 0, "openOffsetName" to "开仓",
            "triggerCondition" to f.number("triggerCondition").toInt(),
            "triggerConditionName" to if (f.number("triggerCondition") == 1.0) "大于等于" else "小于等于",
            "triggerConditionType" to (f.text("triggerConditionType") ?: "N"), "triggerConditionTypeName" to "最新价",
            "triggerPrice" to desk.price(c, f.number("triggerPrice")),
            "orderType" to f.text("orderType"), "orderTypeName" to if (f.text("orderType") == "M") "市价" else "限价",
            "orderPrice" to f.number("orderPrice"), "volume" to f.number("volume"),
            "timeConditionType" to f.number("timeConditionType").toInt(),
            "timeConditionTypeName" to if (f.number("timeConditionType") == 0.0) "当日有效" else "永久有效",
            "dealControlCondition" to f.number("dealControlCondition").toInt(), "dealControlConditionName" to "全部成交",
            "dealLossTriggerPrice" to f.number("dealLossTriggerPrice"), "dealProfitTriggerPrice" to f.number("dealProfitTriggerPrice"),
            "dealLossPoint" to f.number("dealLossPoint").toInt(), "dealProfitPoint" to f.number("dealProfitPoint").toInt(),
            "dealOrderType" to f.text("dealOrderType"), "dealOrderTypeName" to if (f.text("dealOrderType") == "L") "限价" else "市价",
            "dealOrderVolume" to f.number("dealOrderVolume"), "dealTimeConditionType" to f.number("dealTimeConditionType").toInt(),
            "dealTimeConditionTypeName" to if (f.number("dealTimeConditionType") == 0.0) "当日有效" else "永久有效",
            "dealTriggerConditionType" to f.text("dealTriggerConditionType"), "dealTriggerConditionTypeName" to "最新价",
            "state" to o.state, "stateName" to listOf("未触发", "已触发", "已撤销")[o.state], "orderFrom" to "0",
            "createTime" to stamp(o.created), "updateTime" to stamp(o.updated)
        )
    }

    // ---- stop orders ----

    private fun newStop(b: Book, c: SeedContract, side: String, volume: Int, profit: Double, loss: Double, floatLoss: Double, timeCondition: String) =
        Stop(desk.nextId(), b.account, c, side, desk.now).also {
            it.volume = volume
            it.profit = profit
            it.loss = loss
            it.floatLoss = floatLoss
            it.best = desk.last(c)
            it.timeCondition = timeCondition
            b.stops += it
        }

    private fun stopError(b: Book, c: SeedContract, side: String, f: JsonObject): String? {
        val held = desk.lots(b).filter { it.contract == c && it.side == side }.sumOf { it.volume }
        val prices = listOf(f.number("triggerProfitPrice"), f.number("triggerLossPrice"))
        return when {
            held == 0 -> "没有该合约的持仓"
            f.number("volume") < 1 || f.number("volume") % 1 != 0.0 || f.number("volume") > held -> "数量须在1到持仓手数之间"
            prices.any { it < 0 || (it > 0 && !onTickGrid(c, it)) } -> "价格不是最小变动价位的整数倍"
            prices.all { it == 0.0 } && f.number("floatLoss") <= 0 -> "请设置止盈价或止损价"
            else -> null
        }
    }

    private fun addStop(call: Call): Any {
        val b = desk.book(server.account(call))
        val c = Seed.contract(call.required("contractId")) ?: return Codec.fail(4000, "合约不存在")
        val side = call.required("direction")
        stopError(b, c, side, call.body)?.let { return Codec.fail(4000, it) }
        val f = call.body
        val s = newStop(b, c, side, f.number("volume").toInt(), f.number("triggerProfitPrice"), f.number("triggerLossPrice"),
            f.number("floatLoss"), f.text("timeConditionType") ?: "2")
        return Codec.ok(stop3004(s).also { desk.push(b, "3004", it) })
    }

    /** new prices and volume; a missing floatLoss is kept while a loss price is set; nothing left cancels it */
    private fun modifyStop(call: Call): Any {
        val b = desk.book(server.account(call))
        val s = b.stops.firstOrNull { it.id == call.required("orderId") && it.state == 0 }
            ?: return Codec.fail(4000, "止盈止损单不存在或已失效")
        val f = call.body
        val floatLoss = if (f.has("floatLoss")) f.number("floatLoss") else if (f.number("triggerLossPrice") > 0) s.floatLoss else 0.0
        if (f.number("triggerProfitPrice") == 0.0 && f.number("triggerLossPrice") == 0.0 && floatLoss <= 0) {
            s.state = 2
        } else {
            stopError(b, s.contract, s.side, f)?.let { return Codec.fail(4000, it) }
            s.volume = f.number("volume").toInt()
            s.profit = f.number("triggerProfitPrice")
            s.loss = f.number("triggerLossPrice")
            s.floatLoss = floatLoss
            s.best = desk.last(s.contract)
            f.text("timeConditionType")?.let { s.timeCondition = it }
        }
        return Codec.ok(stop3004(s).also { desk.push(b, "3004", it) })
    }

    private fun check(b: Book, s: Stop) {
        if (desk.lots(b).none { it.contract == s.contract && it.side == s.side }) {
            s.state = 2
            desk.push(b, "3004", stop3004(s))
            return
        }
        val last = desk.last(s.contract)
        val sign = if (s.side == "B") 1 else -1
        if (s.floatLoss > 0) {
            if ((last - s.best) * sign > 0) s.best = last
            val loss = desk.round(s.contract, s.best - sign * s.floatLoss)
            if (s.loss == 0.0 || (loss - s.loss) * sign > 0) {
                s.loss = loss
                desk.push(b, "3004", stop3004(s))
            }
        }
        val profitHit = s.profit > 0 && (last - s.profit) * sign >= 0
        if (!profitHit && !(s.loss > 0 && (last - s.loss) * sign <= 0)) return
        s.state = 1
        s.triggerTime = stamp(desk.now)
        s.triggerType = if (profitHit) "1" else "2"
        val volume = minOf(s.volume, desk.closable(b, s.contract, s.side))
        if (volume > 0) s.delegateId = desk.place(b.account, s.contract.code, opposite(s.side), 2, "M", 0.0, volume, "", "止盈止损")?.id.orEmpty()
        desk.push(b, "3004", stop3004(s))
        desk.notify(b, if (profitHit) "止盈单已触发" else "止损单已触发", "${s.contract.code} 平仓 $volume 手，最新价 $last")
    }

    /** the average open price of the stop's position */
    private fun openPrice(s: Stop): Double {
        val lots = desk.lots(desk.book(s.account)).filter { it.contract == s.contract && it.side == s.side }
        return if (lots.isEmpty()) 0.0 else lots.sumOf { it.price * it.volume } / lots.sumOf { it.volume }
    }

    private fun stop3004(s: Stop): Map<String, Any?> {
        val c = s.contract
        val p = product(c)
        val e = Seed.exchange(p.exchangeCode)
        return mapOf(
            "userId" to s.account.userId, "customId" to s.account.userId, "orderId" to s.id, "orderCode" to s.id, "agentId" to "",
            "contractId" to c.id, "contractCode" to c.code, "contractShortCode" to c.code, "contractName" to p.name + c.code.drop(p.code.length),
            "exchangeId" to e.id, "exchangeCode" to e.code, "exchangeName" to e.name,
            "direction" to s.side, "directionName" to directionName(s.side), "volume" to s.volume, "effectVolume" to s.volume,
            "triggerProfitPrice" to s.profit, "triggerLossPrice" to s.loss, "floatLoss" to s.floatLoss, "triggerPrice" to openPrice(s),
            "timeConditionType" to s.timeCondition, "timeConditionTypeName" to if (s.timeCondition == "0") "当日有效" else "永久有效",
            "state" to s.state, "stateName" to listOf("未触发", "已触发", "已撤销")[s.state],
            "triggerTime" to s.triggerTime, "triggerType" to s.triggerType,
            "triggerTypeName" to mapOf("1" to "止盈", "2" to "止损")[s.triggerType].orEmpty(),
            "delegateId" to s.delegateId, "orderType" to "M", "orderTypeName" to "市价", "dealControlCondition" to 2,
            "dealControlConditionName" to "全部成交", "createTime" to stamp(s.created), "orderFrom" to "0", "ip" to "127.0.0.1",
            "remark" to "", "lossPoint" to 0, "profitPoint" to 0, "bLast" to false, "isSelect" to false
        )
    }

    // ---- cancel ----

    /** cancels the account's waiting condition order, active stop order or (order/cancel) working plain order with orderId */
    private fun cancel(call: Call, conditions: Boolean, stops: Boolean): Any {
        val a = server.account(call)
        val b = desk.book(a)
        val id = call.required("orderId")
        b.conditions.firstOrNull { conditions && it.id == id && it.state != 2 }?.let {
            it.state = 2
            it.updated = desk.now
            desk.push(b, "3003", condition3003(it))
            return Codec.ok(null)
        }
        b.stops.firstOrNull { stops && it.id == id && it.state == 0 }?.let {
            it.state = 2
            desk.push(b, "3004", stop3004(it))
            return Codec.ok(null)
        }
        if (conditions && stops && b.orders.any { it.id == id && it.state == 0 } && desk.cancel(a, id, "")) return Codec.ok(null)
        return Codec.fail(4000, "委托不存在或已失效")
    }
}
