/*
 * Implemented by the indicator objects, each of which parses its own comma-separated param; every
 * series matches the input's length.
 */
package indicator

import com.github.brivelio.entities.KEntity

/** Turns bars into one or more series, one value per bar (null where there is none). */
interface IndicatorCalculator<T> {
    fun calculate(param: String, input: List<KEntity>): List<List<Float?>>
}
