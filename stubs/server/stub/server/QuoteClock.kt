// Stand-in for the broker's trading server (stubs/server): quotes on a clock the caller advances.
package stub.server

import java.util.Random

/** The current state of one contract's market, moved by a seeded random walk. */
class Market(val contract: SeedContract, val product: SeedProduct) {
    val open = contract.startPrice
    val preSettle = contract.startPrice
    var last = contract.startPrice
    var high = last
    var low = last
    var volume = 0L
    var turnover = 0.0
    var lastVolume = 0L
    /** the price before the last step: a tick above it was bought (rf 2), below it sold (rf 1) */
    var previous = last

    fun step(random: Random) {
        val ticks = random.nextInt(5) - 2
        previous = last
        last = round(maxOf(product.tickSize, last + ticks * product.tickSize))
        lastVolume = 1L + random.nextInt(20)
        volume += lastVolume
        turnover += last * lastVolume
        high = maxOf(high, last)
        low = minOf(low, last)
    }

    fun round(price: Double): Double {
        val ticks = Math.round(price / product.tickSize)
        return java.math.BigDecimal(ticks * product.tickSize).setScale(product.precision + 2, java.math.RoundingMode.HALF_UP).toDouble()
    }

    val average: Double get() = if (volume == 0L) last else round(turnover / volume)
}

/**
 * The market clock: starts at [startMillis] and moves [stepMillis] per step; every step moves every
 * contract's price by -2..+2 ticks from a Random seeded with [seed], and tells the listeners.
 */
class QuoteClock(seed: Long, startMillis: Long, private val stepMillis: Long = 1000L) {
    private val random = Random(seed)
    var now: Long = startMillis
        private set
    val markets: Map<String, Market> = Seed.contracts.associate { it.code to Market(it, Seed.product(it.productCode)) }
    private val listeners = mutableListOf<(List<Market>) -> Unit>()

    fun onTick(listener: (List<Market>) -> Unit) {
        synchronized(listeners) { listeners += listener }
    }

    fun advance(steps: Int = 1) {
        repeat(steps) {
            val moved = synchronized(this) {
                now += stepMillis
                markets.values.onEach { it.step(random) }.toList()
            }
            synchronized(listeners) { listeners.toList() }.forEach { it(moved) }
        }
    }
}
