package indicator

import com.github.brivelio.IndicatorLabels
import com.github.brivelio.entities.KEntity

/**
 * Base for every chart indicator. Each subclass only supplies defaults and picks the calculator
 * that [calculate] delegates to. All settings are mutable vars, so callers can reconfigure an
 * indicator after construction without creating a new one.
 */
abstract class Indicator(
    public var id: String,
    public var param: String,
    public var startText: String,
    public var precision: Int,
    public var textFormatter: (Int, Any?) -> String,
    public var minimum: Float,
    public var maximum: Float,
    public var headerHeight: Float,
    public var footerHeight: Float,
    public var indexColors: List<Int>,
    public var strokeWidth: Float = 2f
) {
    /** Colours the indicator was created with; later changes to [indexColors] do not affect it. */
    public abstract val defaultColors: List<Int>

    /**
     * Turns the candle list into one or more float series. The outer list holds one entry per
     * series and the inner list one value per input entry. Each subclass passes the current
     * [param] string straight to its calculator, so edits to [param] apply on the next call.
     */
    public abstract fun calculate(input: List<KEntity>): List<List<Float>>

    /**
     * Moving-average overlay. [param] lists one period per line as comma-separated numbers, and
     * the default draws five lines.
     */
    public class MaIndicator(
        id: String = "MA",
        param: String = "5,10,20,40,600",
        startText: String = "MA",
        precision: Int = -1,
        textFormatter: (Int, Any?) -> String = IndicatorLabels.maLabel,
        minimum: Float = 0.0f,
        maximum: Float = 0.0f,
        headerHeight: Float = 15f,
        footerHeight: Float = 24f,
        strokeWidth: Float = 2f,
        indexColors: List<Int> = com.github.brivelio.ChartColors.indicatorColors()
    ) : Indicator(
        id = id,
        param = param,
        startText = startText,
        precision = precision,
        textFormatter = textFormatter,
        minimum = minimum,
        maximum = maximum,
        headerHeight = headerHeight,
        footerHeight = footerHeight,
        indexColors = indexColors,
        strokeWidth = strokeWidth
    ) {
        // Reads [param] at call time rather than at construction, so changing the comma-separated
        // periods takes effect on the next calculation.
        override fun calculate(input: List<KEntity>): List<List<Float>> {
            return MovingAverage.calculate(param, input)
        }

        // This is initialised from the constructor argument, not the [indexColors] property.
        // Reassigning [indexColors] later leaves it pointing at the original list, so the
        // creation-time colours can still be restored.
        override val defaultColors: List<Int> = indexColors
    }

    /**
     * Exponential moving-average overlay. Like the MA variant, each comma-separated period in
     * [param] yields one series.
     */
    public class EmaIndicator(
        id: String = "EMA",
        param: String = "5,10,20,30,60",
        startText: String = "EMA",
        precision: Int = -1,
        textFormatter: (Int, Any?) -> String = IndicatorLabels.emaLabel,
        minimum: Float = 0.0f,
        maximum: Float = 0.0f,
        headerHeight: Float = 15f,
        footerHeight: Float = 24f,
        strokeWidth: Float = 2f,
        indexColors: List<Int> = com.github.brivelio.ChartColors.indicatorColors()
    ) : Indicator(
        id = id,
        param = param,
        startText = startText,
        precision = precision,
        textFormatter = textFormatter,
        minimum = minimum,
        maximum = maximum,
        headerHeight = headerHeight,
        footerHeight = footerHeight,
        indexColors = indexColors,
        strokeWidth = strokeWidth
    ) {
        override fun calculate(input: List<KEntity>): List<List<Float>> {
            return ExponentialMovingAverage.instance.calculate(param, input)
        }

        override val defaultColors: List<Int> = indexColors
    }

    /**
     * Defaults to three comma-separated periods in [param]. [startText] repeats them, so both need
     * changing together to keep the label in step.
     */
    public class DmaIndicator(
        id: String = "DMA",
        param: String = "10,50,10",
        startText: String = "DMA(10,50,10)",
        precision: Int = -1,
        textFormatter: (Int, Any?) -> String = IndicatorLabels.amaLabel,
        minimum: Float = 0.0f,
        maximum: Float = 0.0f,
        headerHeight: Float = 15f,
        footerHeight: Float = 24f,
        strokeWidth: Float = 2f,
        indexColors: List<Int> = com.github.brivelio.ChartColors.indicatorColors()
    ) : Indicator(
        id = id,
        param = param,
        startText = startText,
        precision = precision,
        textFormatter = textFormatter,
        minimum = minimum,
        maximum = maximum,
        headerHeight = headerHeight,
        footerHeight = footerHeight,
        indexColors = indexColors,
        strokeWidth = strokeWidth
    ) {
        override fun calculate(input: List<KEntity>): List<List<Float>> {
            return Macd.instance.calculate(param, input)
        }

        override val defaultColors: List<Int> = indexColors
    }

    /**
     * Four comma-separated periods in [param]. They are echoed in [startText], which is not
     * derived from [param].
     */
    public class BbiIndicator(
        id: String = "RSI",
        param: String = "3,6,12,24",
        startText: String = "BBI(3,6,12,24)",
        precision: Int = -1,
        textFormatter: (Int, Any?) -> String = IndicatorLabels.bbiLabel,
        minimum: Float = 0.0f,
        maximum: Float = 0.0f,
        headerHeight: Float = 15f,
        footerHeight: Float = 24f,
        strokeWidth: Float = 2f,
        indexColors: List<Int> = com.github.brivelio.ChartColors.indicatorColors()
    ) : Indicator(
        id = id,
        param = param,
        startText = startText,
        precision = precision,
        textFormatter = textFormatter,
        minimum = minimum,
        maximum = maximum,
        headerHeight = headerHeight,
        footerHeight = footerHeight,
        indexColors = indexColors,
        strokeWidth = strokeWidth
    ) {
        override fun calculate(input: List<KEntity>): List<List<Float>> {
            return MultiPeriodAverage.instance.calculate(param, input)
        }

        override val defaultColors: List<Int> = indexColors
    }

    /**
     * [param] holds a period and a multiplier. [startText] embeds the same two values and does not
     * update when [param] changes.
     */
    public class BollIndicator(
        id: String = "BOLL",
        param: String = "20,2",
        startText: String = "BOLL(20,2)",
        precision: Int = -1,
        textFormatter: (Int, Any?) -> String = IndicatorLabels.bollLabel,
        minimum: Float = 0.0f,
        maximum: Float = 0.0f,
        headerHeight: Float = 15f,
        footerHeight: Float = 24f,
        strokeWidth: Float = 2f,
        indexColors: List<Int> = com.github.brivelio.ChartColors.indicatorColors()
    ) : Indicator(
        id = id,
        param = param,
        startText = startText,
        precision = precision,
        textFormatter = textFormatter,
        minimum = minimum,
        maximum = maximum,
        headerHeight = headerHeight,
        footerHeight = footerHeight,
        indexColors = indexColors,
        strokeWidth = strokeWidth
    ) {
        override fun calculate(input: List<KEntity>): List<List<Float>> {
            return BollingerBands.instance.calculate(param, input)
        }

        override val defaultColors: List<Int> = indexColors
    }

    /**
     * This is the only indicator whose default colours come from a separate palette rather than
     * the shared indicator palette.
     */
    public class SarIndicator(
        id: String = "SAR",
        param: String = "4,2,20",
        startText: String = "SAR(4,2,20)",
        precision: Int = -1,
        textFormatter: (Int, Any?) -> String = IndicatorLabels.sarLabel,
        minimum: Float = 0.0f,
        maximum: Float = 0.0f,
        headerHeight: Float = 15f,
        footerHeight: Float = 24f,
        strokeWidth: Float = 2f,
        indexColors: List<Int> = com.github.brivelio.ChartColors.sarColors()
    ) : Indicator(
        id = id,
        param = param,
        startText = startText,
        precision = precision,
        textFormatter = textFormatter,
        minimum = minimum,
        maximum = maximum,
        headerHeight = headerHeight,
        footerHeight = footerHeight,
        indexColors = indexColors,
        strokeWidth = strokeWidth
    ) {
        /**
         * Delegates with the three comma-separated values from [param]. The label text in
         * [startText] is kept separately.
         */
        override fun calculate(input: List<KEntity>): List<List<Float>> {
            return SarCalculator.instance.calculate(param, input)
        }

        override val defaultColors: List<Int> = indexColors
    }

    /**
     * Single-period indicator, with [param] holding one number.
     */
    public class WrIndicator(
        id: String = "WR",
        param: String = "14",
        startText: String = "WR(14)",
        precision: Int = -1,
        textFormatter: (Int, Any?) -> String = IndicatorLabels.wrLabel,
        minimum: Float = 0.0f,
        maximum: Float = 0.0f,
        headerHeight: Float = 15f,
        footerHeight: Float = 24f,
        strokeWidth: Float = 2f,
        indexColors: List<Int> = com.github.brivelio.ChartColors.indicatorColors()
    ) : Indicator(
        id = id,
        param = param,
        startText = startText,
        precision = precision,
        textFormatter = textFormatter,
        minimum = minimum,
        maximum = maximum,
        headerHeight = headerHeight,
        footerHeight = footerHeight,
        indexColors = indexColors,
        strokeWidth = strokeWidth
    ) {
        override fun calculate(input: List<KEntity>): List<List<Float>> {
            return WrCalculator.instance.calculate(param, input)
        }

        override val defaultColors: List<Int> = indexColors
    }

    /**
     * Three comma-separated values in [param]. They are also echoed in [startText].
     */
    public class KdIndicator(
        id: String = "KD",
        param: String = "9,3,3",
        startText: String = "KD(9,3,3)",
        precision: Int = -1,
        textFormatter: (Int, Any?) -> String = IndicatorLabels.kdLabel,
        minimum: Float = 0.0f,
        maximum: Float = 0.0f,
        headerHeight: Float = 15f,
        footerHeight: Float = 24f,
        strokeWidth: Float = 2f,
        indexColors: List<Int> = com.github.brivelio.ChartColors.indicatorColors()
    ) : Indicator(
        id = id,
        param = param,
        startText = startText,
        precision = precision,
        textFormatter = textFormatter,
        minimum = minimum,
        maximum = maximum,
        headerHeight = headerHeight,
        footerHeight = footerHeight,
        indexColors = indexColors,
        strokeWidth = strokeWidth
    ) {
        override fun calculate(input: List<KEntity>): List<List<Float>> {
            return StochasticOscillator.instance.calculate(param, input)
        }

        override val defaultColors: List<Int> = indexColors
    }

    /**
     * Two comma-separated periods in [param]. They are also echoed in [startText].
     */
    public class RsiIndicator(
        id: String = "RSI",
        param: String = "7,14",
        startText: String = "RSI(7,14)",
        precision: Int = -1,
        textFormatter: (Int, Any?) -> String = IndicatorLabels.rsiLabel,
        minimum: Float = 0.0f,
        maximum: Float = 0.0f,
        headerHeight: Float = 15f,
        footerHeight: Float = 24f,
        strokeWidth: Float = 2f,
        indexColors: List<Int> = com.github.brivelio.ChartColors.indicatorColors()
    ) : Indicator(
        id = id,
        param = param,
        startText = startText,
        precision = precision,
        textFormatter = textFormatter,
        minimum = minimum,
        maximum = maximum,
        headerHeight = headerHeight,
        footerHeight = footerHeight,
        indexColors = indexColors,
        strokeWidth = strokeWidth
    ) {
        override fun calculate(input: List<KEntity>): List<List<Float>> {
            return RsiCalculator.calculate(param, input)
        }

        override val defaultColors: List<Int> = indexColors
    }

    /**
     * Six comma-separated periods in [param], one per series. [startText] carries no numbers, so
     * it needs no update when [param] changes.
     */
    public class PubuIndicator(
        id: String = "PUBU",
        param: String = "4,6,9,13,18,24",
        startText: String = "PUBU",
        precision: Int = -1,
        textFormatter: (Int, Any?) -> String = IndicatorLabels.pbLabel,
        minimum: Float = 0.0f,
        maximum: Float = 0.0f,
        headerHeight: Float = 15f,
        footerHeight: Float = 24f,
        strokeWidth: Float = 2f,
        indexColors: List<Int> = com.github.brivelio.ChartColors.indicatorColors()
    ) : Indicator(
        id = id,
        param = param,
        startText = startText,
        precision = precision,
        textFormatter = textFormatter,
        minimum = minimum,
        maximum = maximum,
        headerHeight = headerHeight,
        footerHeight = footerHeight,
        indexColors = indexColors,
        strokeWidth = strokeWidth
    ) {
        override fun calculate(input: List<KEntity>): List<List<Float>> {
            return RollingMean.calculate(param, input)
        }

        override val defaultColors: List<Int> = indexColors
    }

    /**
     * Four comma-separated values in [param]. They are echoed in [startText].
     */
    public class CrIndicator(
        id: String = "CR",
        param: String = "10,5,10,20",
        startText: String = "CR(10,5,10,20)",
        precision: Int = -1,
        textFormatter: (Int, Any?) -> String = IndicatorLabels.crLabel,
        minimum: Float = 0.0f,
        maximum: Float = 0.0f,
        headerHeight: Float = 15f,
        footerHeight: Float = 24f,
        strokeWidth: Float = 2f,
        indexColors: List<Int> = com.github.brivelio.ChartColors.indicatorColors()
    ) : Indicator(
        id = id,
        param = param,
        startText = startText,
        precision = precision,
        textFormatter = textFormatter,
        minimum = minimum,
        maximum = maximum,
        headerHeight = headerHeight,
        footerHeight = footerHeight,
        indexColors = indexColors,
        strokeWidth = strokeWidth
    ) {
        override fun calculate(input: List<KEntity>): List<List<Float>> {
            return BullBearRatio.instance.calculate(param, input)
        }

        override val defaultColors: List<Int> = indexColors
    }

    /**
     * Same default [param] as the KD indicator, but it delegates to a different calculator and
     * label formatter.
     */
    public class KdjIndicator(
        id: String = "KDJ",
        param: String = "9,3,3",
        startText: String = "KDJ(9,3,3)",
        precision: Int = -1,
        textFormatter: (Int, Any?) -> String = IndicatorLabels.kdjLabel,
        minimum: Float = 0.0f,
        maximum: Float = 0.0f,
        headerHeight: Float = 15f,
        footerHeight: Float = 24f,
        strokeWidth: Float = 2f,
        indexColors: List<Int> = com.github.brivelio.ChartColors.indicatorColors()
    ) : Indicator(
        id = id,
        param = param,
        startText = startText,
        precision = precision,
        textFormatter = textFormatter,
        minimum = minimum,
        maximum = maximum,
        headerHeight = headerHeight,
        footerHeight = footerHeight,
        indexColors = indexColors,
        strokeWidth = strokeWidth
    ) {
        override fun calculate(input: List<KEntity>): List<List<Float>> {
            return KdjCalculator.calculate(param, input)
        }

        override val defaultColors: List<Int> = indexColors
    }

    /**
     * Three comma-separated values in [param]. They are echoed in [startText].
     */
    public class MacdIndicator(
        id: String = "MACD",
        param: String = "12,26,9",
        startText: String = "MACD(12,26,9)",
        precision: Int = -1,
        textFormatter: (Int, Any?) -> String = IndicatorLabels.macdLabel,
        minimum: Float = 0.0f,
        maximum: Float = 0.0f,
        headerHeight: Float = 15f,
        footerHeight: Float = 24f,
        strokeWidth: Float = 2f,
        indexColors: List<Int> = com.github.brivelio.ChartColors.indicatorColors()
    ) : Indicator(
        id = id,
        param = param,
        startText = startText,
        precision = precision,
        textFormatter = textFormatter,
        minimum = minimum,
        maximum = maximum,
        headerHeight = headerHeight,
        footerHeight = footerHeight,
        indexColors = indexColors,
        strokeWidth = strokeWidth
    ) {
        override fun calculate(input: List<KEntity>): List<List<Float>> {
            return MacdCalculator.calculate(param, input)
        }

        override val defaultColors: List<Int> = indexColors
    }

    /**
     * Three comma-separated periods in [param]. They are echoed in [startText].
     */
    public class BiasIndicator(
        id: String = "BIAS",
        param: String = "6,12,24",
        startText: String = "BIAS(6,12,24)",
        precision: Int = -1,
        textFormatter: (Int, Any?) -> String = IndicatorLabels.biasLabel,
        minimum: Float = 0.0f,
        maximum: Float = 0.0f,
        headerHeight: Float = 15f,
        footerHeight: Float = 24f,
        strokeWidth: Float = 2f,
        indexColors: List<Int> = com.github.brivelio.ChartColors.indicatorColors()
    ) : Indicator(
        id = id,
        param = param,
        startText = startText,
        precision = precision,
        textFormatter = textFormatter,
        minimum = minimum,
        maximum = maximum,
        headerHeight = headerHeight,
        footerHeight = footerHeight,
        indexColors = indexColors,
        strokeWidth = strokeWidth
    ) {
        override fun calculate(input: List<KEntity>): List<List<Float>> {
            return RateOfChange.instance.calculate(param, input)
        }

        override val defaultColors: List<Int> = indexColors
    }

    /**
     * The only indicator whose default [param] is empty. Its calculator receives that empty string
     * as is.
     */
    public class ObvIndicator(
        id: String = "OBV",
        param: String = "",
        startText: String = "OBV",
        precision: Int = -1,
        textFormatter: (Int, Any?) -> String = IndicatorLabels.valueLabel,
        minimum: Float = 0.0f,
        maximum: Float = 0.0f,
        headerHeight: Float = 15f,
        footerHeight: Float = 24f,
        strokeWidth: Float = 2f,
        indexColors: List<Int> = com.github.brivelio.ChartColors.indicatorColors()
    ) : Indicator(
        id = id,
        param = param,
        startText = startText,
        precision = precision,
        textFormatter = textFormatter,
        minimum = minimum,
        maximum = maximum,
        headerHeight = headerHeight,
        footerHeight = footerHeight,
        indexColors = indexColors,
        strokeWidth = strokeWidth
    ) {
        /**
         * Passes [param] through unchanged, even when it is empty.
         */
        override fun calculate(input: List<KEntity>): List<List<Float>> {
            return ObvCalculator.calculate(param, input)
        }

        override val defaultColors: List<Int> = indexColors
    }

    /**
     * Single-period indicator, with [param] holding one number.
     */
    public class CciIndicator(
        id: String = "CCI",
        param: String = "14",
        startText: String = "CCI(14)",
        precision: Int = -1,
        textFormatter: (Int, Any?) -> String = IndicatorLabels.cciLabel,
        minimum: Float = 0.0f,
        maximum: Float = 0.0f,
        headerHeight: Float = 15f,
        footerHeight: Float = 24f,
        strokeWidth: Float = 2f,
        indexColors: List<Int> = com.github.brivelio.ChartColors.indicatorColors()
    ) : Indicator(
        id = id,
        param = param,
        startText = startText,
        precision = precision,
        textFormatter = textFormatter,
        minimum = minimum,
        maximum = maximum,
        headerHeight = headerHeight,
        footerHeight = footerHeight,
        indexColors = indexColors,
        strokeWidth = strokeWidth
    ) {
        override fun calculate(input: List<KEntity>): List<List<Float>> {
            return CommodityChannelIndex.instance.calculate(param, input)
        }

        override val defaultColors: List<Int> = indexColors
    }

    /**
     * Two comma-separated values in [param]. They are echoed in [startText].
     */
    public class PsyIndicator(
        id: String = "PSY",
        param: String = "12,6",
        startText: String = "PSY(12,6)",
        precision: Int = -1,
        textFormatter: (Int, Any?) -> String = IndicatorLabels.psyLabel,
        minimum: Float = 0.0f,
        maximum: Float = 0.0f,
        headerHeight: Float = 15f,
        footerHeight: Float = 24f,
        strokeWidth: Float = 2f,
        indexColors: List<Int> = com.github.brivelio.ChartColors.indicatorColors()
    ) : Indicator(
        id = id,
        param = param,
        startText = startText,
        precision = precision,
        textFormatter = textFormatter,
        minimum = minimum,
        maximum = maximum,
        headerHeight = headerHeight,
        footerHeight = footerHeight,
        indexColors = indexColors,
        strokeWidth = strokeWidth
    ) {
        override fun calculate(input: List<KEntity>): List<List<Float>> {
            return PercentUpDays.calculate(param, input)
        }

        override val defaultColors: List<Int> = indexColors
    }

    /**
     * [startText] carries no numbers, so changing [param] leaves the label as is. Values are
     * formatted with the raw-value label formatter.
     */
    public class CjlIndicator(
        id: String = "CJL",
        param: String = "1,1",
        startText: String = "CJL",
        precision: Int = -1,
        textFormatter: (Int, Any?) -> String = IndicatorLabels.rawValueLabel,
        minimum: Float = 0.0f,
        maximum: Float = 0.0f,
        headerHeight: Float = 15f,
        footerHeight: Float = 24f,
        strokeWidth: Float = 2f,
        indexColors: List<Int> = com.github.brivelio.ChartColors.indicatorColors()
    ) : Indicator(
        id = id,
        param = param,
        startText = startText,
        precision = precision,
        textFormatter = textFormatter,
        minimum = minimum,
        maximum = maximum,
        headerHeight = headerHeight,
        footerHeight = footerHeight,
        indexColors = indexColors,
        strokeWidth = strokeWidth
    ) {
        override fun calculate(input: List<KEntity>): List<List<Float>> {
            return CjlCalculator.instance.calculate(param, input)
        }

        override val defaultColors: List<Int> = indexColors
    }
}
