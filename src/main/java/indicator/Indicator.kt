/*
 * Describes chart indicators that share display settings and differ only in which calculator turns
 * a list of KEntity values into series of Float? values. The abstract base holds mutable text,
 * layout and colour settings plus a parameter string. Each nested subclass fixes defaults for
 * those settings and passes its current param and the input list to one calculator object. Because
 * calculate reads param when it is called, editing param after construction changes the next
 * result, while name and defaultColors keep the values they had at creation.
 */
package indicator

import com.github.brivelio.IndicatorLabels
import com.github.brivelio.entities.KEntity

/**
 * Every setting is a public var, so any holder of an instance can change it between draws. Nothing
 * in this class checks the values, so a param string the chosen calculator cannot read is not
 * rejected at construction. lineWidth is the only parameter with a default at this level, and
 * every subclass passes it explicitly anyway.
 */
abstract class Indicator(
    public var id: String,
    public var param: String,
    public var name: String,
    public var textColor: Int,
    public var textFormatter: (Int, Any?) -> String,
    public var textMarginLeft: Float,
    public var textMarginTop: Float,
    public var headerHeight: Float,
    public var textSize: Float,
    public var colors: List<Int>,
    public var lineWidth: Float = 2f
) {
    /** Colours the indicator was created with; later changes to [colors] do not affect it. */
    public abstract val defaultColors: List<Int>

    /**
     * Implementations take the whole input list in one call and return the delegate's result
     * unchanged. The number of inner lists, their lengths and where null entries appear are
     * decided by the calculator, not by this class.
     */
    public abstract fun calculate(input: List<KEntity>): List<List<Float?>>

    /**
     * The default param lists five periods while name is just MA, so the label text does not
     * depend on the period list. When no colours are passed, ChartColors.indicatorColors() is
     * called again for each construction, because Kotlin evaluates default arguments per call.
     */
    public class MaIndicator(
        id: String = "MA",
        param: String = "5,10,20,40,600",
        name: String = "MA",
        textColor: Int = -1,
        textFormatter: (Int, Any?) -> String = IndicatorLabels.maLabel,
        textMarginLeft: Float = 0.0f,
        textMarginTop: Float = 0.0f,
        headerHeight: Float = 15f,
        textSize: Float = 24f,
        lineWidth: Float = 2f,
        colors: List<Int> = com.github.brivelio.ChartColors.indicatorColors()
    ) : Indicator(
        id = id,
        param = param,
        name = name,
        textColor = textColor,
        textFormatter = textFormatter,
        textMarginLeft = textMarginLeft,
        textMarginTop = textMarginTop,
        headerHeight = headerHeight,
        textSize = textSize,
        colors = colors,
        lineWidth = lineWidth
    ) {
        // Inside a member function, param means the inherited property, not the constructor
        // argument, so reassigning param later takes effect on the next call.
        override fun calculate(input: List<KEntity>): List<List<Float?>> {
            // The result of MovingAverage is returned as is, with no copy, trimming or null
            // filtering in this class.
            return MovingAverage.calculate(param, input)
        }

        // This is initialised from the constructor argument, not the [colors] property.
        // Reassigning [colors] later leaves it pointing at the original list, so the
        // creation-time colours can still be restored.
        override val defaultColors: List<Int> = colors
    }

    /**
     * Same structure as MaIndicator, with a different default period list and label formatter. As
     * there, name carries no numbers, so editing param leaves the label unchanged.
     */
    public class EmaIndicator(
        id: String = "EMA",
        param: String = "5,10,20,30,60",
        name: String = "EMA",
        textColor: Int = -1,
        textFormatter: (Int, Any?) -> String = IndicatorLabels.emaLabel,
        textMarginLeft: Float = 0.0f,
        textMarginTop: Float = 0.0f,
        headerHeight: Float = 15f,
        textSize: Float = 24f,
        lineWidth: Float = 2f,
        colors: List<Int> = com.github.brivelio.ChartColors.indicatorColors()
    ) : Indicator(
        id = id,
        param = param,
        name = name,
        textColor = textColor,
        textFormatter = textFormatter,
        textMarginLeft = textMarginLeft,
        textMarginTop = textMarginTop,
        headerHeight = headerHeight,
        textSize = textSize,
        colors = colors,
        lineWidth = lineWidth
    ) {
        override fun calculate(input: List<KEntity>): List<List<Float?>> {
            // The five periods reach ExponentialMovingAverage as one raw string; splitting and
            // parsing happen there.
            return ExponentialMovingAverage.calculate(param, input)
        }

        /**
         * This runs during construction, after the base initialiser has stored the same argument
         * in colors. Both therefore refer to one list object until colors is reassigned.
         */
        override val defaultColors: List<Int> = colors
    }

    /**
     * Defaults to three comma-separated periods in [param]. [name] repeats them, so both need
     * changing together to keep the label in step.
     */
    public class DmaIndicator(
        id: String = "DMA",
        param: String = "10,50,10",
        name: String = "DMA(10,50,10)",
        textColor: Int = -1,
        textFormatter: (Int, Any?) -> String = IndicatorLabels.amaLabel,
        textMarginLeft: Float = 0.0f,
        textMarginTop: Float = 0.0f,
        headerHeight: Float = 15f,
        textSize: Float = 24f,
        lineWidth: Float = 2f,
        colors: List<Int> = com.github.brivelio.ChartColors.indicatorColors()
    ) : Indicator(
        id = id,
        param = param,
        name = name,
        textColor = textColor,
        textFormatter = textFormatter,
        textMarginLeft = textMarginLeft,
        textMarginTop = textMarginTop,
        headerHeight = headerHeight,
        textSize = textSize,
        colors = colors,
        lineWidth = lineWidth
    ) {
        /**
         * Delegates to Macd rather than to a calculator named after this class. The three values
         * in param are handed over as one string, so their meaning is fixed by Macd.calculate.
         */
        override fun calculate(input: List<KEntity>): List<List<Float?>> {
            // This Macd is a different object from the top-level indicator.MacdIndicator that the
            // nested MacdIndicator calls, so the two subclasses do not share a calculator.
            return Macd.calculate(param, input)
        }

        override val defaultColors: List<Int> = colors
    }

    /**
     * Four comma-separated periods in [param]. They are echoed in [name], which is not
     * derived from [param].
     */
    public class BbiIndicator(
        id: String = "BBI",
        param: String = "3,6,12,24",
        name: String = "BBI(3,6,12,24)",
        textColor: Int = -1,
        textFormatter: (Int, Any?) -> String = IndicatorLabels.bbiLabel,
        textMarginLeft: Float = 0.0f,
        textMarginTop: Float = 0.0f,
        headerHeight: Float = 15f,
        textSize: Float = 24f,
        lineWidth: Float = 2f,
        colors: List<Int> = com.github.brivelio.ChartColors.indicatorColors()
    ) : Indicator(
        id = id,
        param = param,
        name = name,
        textColor = textColor,
        textFormatter = textFormatter,
        textMarginLeft = textMarginLeft,
        textMarginTop = textMarginTop,
        headerHeight = headerHeight,
        textSize = textSize,
        colors = colors,
        lineWidth = lineWidth
    ) {
        /**
         * Forwards the four-period string to MultiPeriodAverage untouched. A different number of
         * periods is not checked here, and name keeps showing BBI(3,6,12,24).
         */
        override fun calculate(input: List<KEntity>): List<List<Float?>> {
            return MultiPeriodAverage.calculate(param, input)
        }

        override val defaultColors: List<Int> = colors
    }

    /**
     * [param] holds a period and a multiplier. [name] embeds the same two values and does not
     * update when [param] changes.
     */
    public class BollIndicator(
        id: String = "BOLL",
        param: String = "20,2",
        name: String = "BOLL(20,2)",
        textColor: Int = -1,
        textFormatter: (Int, Any?) -> String = IndicatorLabels.bollLabel,
        textMarginLeft: Float = 0.0f,
        textMarginTop: Float = 0.0f,
        headerHeight: Float = 15f,
        textSize: Float = 24f,
        lineWidth: Float = 2f,
        colors: List<Int> = com.github.brivelio.ChartColors.indicatorColors()
    ) : Indicator(
        id = id,
        param = param,
        name = name,
        textColor = textColor,
        textFormatter = textFormatter,
        textMarginLeft = textMarginLeft,
        textMarginTop = textMarginTop,
        headerHeight = headerHeight,
        textSize = textSize,
        colors = colors,
        lineWidth = lineWidth
    ) {
        /**
         * Period and multiplier travel together in one string. Changing only the multiplier, for
         * example from 20,2 to 20,3, still means rewriting param as a whole, and name would still
         * read BOLL(20,2).
         */
        override fun calculate(input: List<KEntity>): List<List<Float?>> {
            // The whole param string goes to BollingerBands, which is left to split it into period
            // and multiplier.
            return BollingerBands.calculate(param, input)
        }

        override val defaultColors: List<Int> = colors
    }

    /**
     * The only subclass whose default colours come from ChartColors.sarColors() rather than
     * indicatorColors(), so its default palette can differ from every other subclass here.
     */
    public class SarIndicator(
        id: String = "SAR",
        param: String = "4,2,20",
        name: String = "SAR(4,2,20)",
        textColor: Int = -1,
        textFormatter: (Int, Any?) -> String = IndicatorLabels.sarLabel,
        textMarginLeft: Float = 0.0f,
        textMarginTop: Float = 0.0f,
        headerHeight: Float = 15f,
        textSize: Float = 24f,
        lineWidth: Float = 2f,
        colors: List<Int> = com.github.brivelio.ChartColors.sarColors()
    ) : Indicator(
        id = id,
        param = param,
        name = name,
        textColor = textColor,
        textFormatter = textFormatter,
        textMarginLeft = textMarginLeft,
        textMarginTop = textMarginTop,
        headerHeight = headerHeight,
        textSize = textSize,
        colors = colors,
        lineWidth = lineWidth
    ) {
        /**
         * Delegates with the three comma-separated values from [param]. The label text in
         * [name] is kept separately.
         */
        override fun calculate(input: List<KEntity>): List<List<Float?>> {
            // param is read at call time. Changing it to 4,2,30 alters the next result, while name
            // stays SAR(4,2,20) unless it is set as well.
            return SarCalculator.calculate(param, input)
        }

        override val defaultColors: List<Int> = colors
    }

    /**
     * Takes a single period, so the default param holds no comma. name repeats that period: if
     * param became 10, the label would still read WR(14) until name is changed too.
     */
    public class WrIndicator(
        id: String = "WR",
        param: String = "14",
        name: String = "WR(14)",
        textColor: Int = -1,
        textFormatter: (Int, Any?) -> String = IndicatorLabels.wrLabel,
        textMarginLeft: Float = 0.0f,
        textMarginTop: Float = 0.0f,
        headerHeight: Float = 15f,
        textSize: Float = 24f,
        lineWidth: Float = 2f,
        colors: List<Int> = com.github.brivelio.ChartColors.indicatorColors()
    ) : Indicator(
        id = id,
        param = param,
        name = name,
        textColor = textColor,
        textFormatter = textFormatter,
        textMarginLeft = textMarginLeft,
        textMarginTop = textMarginTop,
        headerHeight = headerHeight,
        textSize = textSize,
        colors = colors,
        lineWidth = lineWidth
    ) {
        override fun calculate(input: List<KEntity>): List<List<Float?>> {
            // WrCalculator receives the single-period string directly, with no conversion to a
            // number in this class.
            return WrCalculator.calculate(param, input)
        }

        override val defaultColors: List<Int> = colors
    }

    /**
     * Three comma-separated values in [param]. They are also echoed in [name].
     */
    public class KdIndicator(
        id: String = "KD",
        param: String = "9,3,3",
        name: String = "KD(9,3,3)",
        textColor: Int = -1,
        textFormatter: (Int, Any?) -> String = IndicatorLabels.kdLabel,
        textMarginLeft: Float = 0.0f,
        textMarginTop: Float = 0.0f,
        headerHeight: Float = 15f,
        textSize: Float = 24f,
        lineWidth: Float = 2f,
        colors: List<Int> = com.github.brivelio.ChartColors.indicatorColors()
    ) : Indicator(
        id = id,
        param = param,
        name = name,
        textColor = textColor,
        textFormatter = textFormatter,
        textMarginLeft = textMarginLeft,
        textMarginTop = textMarginTop,
        headerHeight = headerHeight,
        textSize = textSize,
        colors = colors,
        lineWidth = lineWidth
    ) {
        override fun calculate(input: List<KEntity>): List<List<Float?>> {
            // Forwards to StochasticOscillator, while KdjIndicator uses the same default 9,3,3 but
            // a different calculator.
            return StochasticOscillator.calculate(param, input)
        }

        override val defaultColors: List<Int> = colors
    }

    /**
     * Two comma-separated periods in [param]. They are also echoed in [name].
     */
    public class RsiIndicator(
        id: String = "RSI",
        param: String = "7,14",
        name: String = "RSI(7,14)",
        textColor: Int = -1,
        textFormatter: (Int, Any?) -> String = IndicatorLabels.rsiLabel,
        textMarginLeft: Float = 0.0f,
        textMarginTop: Float = 0.0f,
        headerHeight: Float = 15f,
        textSize: Float = 24f,
        lineWidth: Float = 2f,
        colors: List<Int> = com.github.brivelio.ChartColors.indicatorColors()
    ) : Indicator(
        id = id,
        param = param,
        name = name,
        textColor = textColor,
        textFormatter = textFormatter,
        textMarginLeft = textMarginLeft,
        textMarginTop = textMarginTop,
        headerHeight = headerHeight,
        textSize = textSize,
        colors = colors,
        lineWidth = lineWidth
    ) {
        /**
         * Reads the current param, so a change to either of the two periods affects the next call,
         * while name still shows RSI(7,14).
         */
        override fun calculate(input: List<KEntity>): List<List<Float?>> {
            // The package qualifier is needed. Inside Indicator, an unqualified RsiIndicator
            // resolves to this nested class, which has no calculate taking a String and a list.
            // The call would then not reach the top-level calculator.
            return indicator.RsiIndicator.calculate(param, input)
        }

        override val defaultColors: List<Int> = colors
    }

    /**
     * Six comma-separated periods in [param], one per series. [name] carries no numbers, so
     * it needs no update when [param] changes.
     */
    public class PubuIndicator(
        id: String = "PUBU",
        param: String = "4,6,9,13,18,24",
        name: String = "PUBU",
        textColor: Int = -1,
        textFormatter: (Int, Any?) -> String = IndicatorLabels.pbLabel,
        textMarginLeft: Float = 0.0f,
        textMarginTop: Float = 0.0f,
        headerHeight: Float = 15f,
        textSize: Float = 24f,
        lineWidth: Float = 2f,
        colors: List<Int> = com.github.brivelio.ChartColors.indicatorColors()
    ) : Indicator(
        id = id,
        param = param,
        name = name,
        textColor = textColor,
        textFormatter = textFormatter,
        textMarginLeft = textMarginLeft,
        textMarginTop = textMarginTop,
        headerHeight = headerHeight,
        textSize = textSize,
        colors = colors,
        lineWidth = lineWidth
    ) {
        /**
         * All six periods reach RollingMean in one call. Adding a seventh period to param changes
         * nothing else here: name and colors keep the values they had at construction.
         */
        override fun calculate(input: List<KEntity>): List<List<Float?>> {
            return RollingMean.calculate(param, input)
        }

        override val defaultColors: List<Int> = colors
    }

    /**
     * Four comma-separated values in [param]. They are echoed in [name].
     */
    public class CrIndicator(
        id: String = "CR",
        param: String = "10,5,10,20",
        name: String = "CR(10,5,10,20)",
        textColor: Int = -1,
        textFormatter: (Int, Any?) -> String = IndicatorLabels.crLabel,
        textMarginLeft: Float = 0.0f,
        textMarginTop: Float = 0.0f,
        headerHeight: Float = 15f,
        textSize: Float = 24f,
        lineWidth: Float = 2f,
        colors: List<Int> = com.github.brivelio.ChartColors.indicatorColors()
    ) : Indicator(
        id = id,
        param = param,
        name = name,
        textColor = textColor,
        textFormatter = textFormatter,
        textMarginLeft = textMarginLeft,
        textMarginTop = textMarginTop,
        headerHeight = headerHeight,
        textSize = textSize,
        colors = colors,
        lineWidth = lineWidth
    ) {
        override fun calculate(input: List<KEntity>): List<List<Float?>> {
            // The four values reach BullBearRatio as one raw string, so their order in param must
            // match what that calculator expects.
            return BullBearRatio.calculate(param, input)
        }

        override val defaultColors: List<Int> = colors
    }

    /**
     * Shares the default param 9,3,3 with KdIndicator, but forwards to the top-level
     * indicator.KdjIndicator instead of StochasticOscillator. Changes to one calculator therefore
     * leave the other subclass unaffected.
     */
    public class KdjIndicator(
        id: String = "KDJ",
        param: String = "9,3,3",
        name: String = "KDJ(9,3,3)",
        textColor: Int = -1,
        textFormatter: (Int, Any?) -> String = IndicatorLabels.kdjLabel,
        textMarginLeft: Float = 0.0f,
        textMarginTop: Float = 0.0f,
        headerHeight: Float = 15f,
        textSize: Float = 24f,
        lineWidth: Float = 2f,
        colors: List<Int> = com.github.brivelio.ChartColors.indicatorColors()
    ) : Indicator(
        id = id,
        param = param,
        name = name,
        textColor = textColor,
        textFormatter = textFormatter,
        textMarginLeft = textMarginLeft,
        textMarginTop = textMarginTop,
        headerHeight = headerHeight,
        textSize = textSize,
        colors = colors,
        lineWidth = lineWidth
    ) {
        override fun calculate(input: List<KEntity>): List<List<Float?>> {
            // Qualified for the same reason as in RsiIndicator. Without the package prefix, the
            // name would resolve to this nested class.
            return indicator.KdjIndicator.calculate(param, input)
        }

        override val defaultColors: List<Int> = colors
    }

    /**
     * Three comma-separated values in [param]. They are echoed in [name].
     */
    public class MacdIndicator(
        id: String = "MACD",
        param: String = "12,26,9",
        name: String = "MACD(12,26,9)",
        textColor: Int = -1,
        textFormatter: (Int, Any?) -> String = IndicatorLabels.macdLabel,
        textMarginLeft: Float = 0.0f,
        textMarginTop: Float = 0.0f,
        headerHeight: Float = 15f,
        textSize: Float = 24f,
        lineWidth: Float = 2f,
        colors: List<Int> = com.github.brivelio.ChartColors.indicatorColors()
    ) : Indicator(
        id = id,
        param = param,
        name = name,
        textColor = textColor,
        textFormatter = textFormatter,
        textMarginLeft = textMarginLeft,
        textMarginTop = textMarginTop,
        headerHeight = headerHeight,
        textSize = textSize,
        colors = colors,
        lineWidth = lineWidth
    ) {
        /**
         * Forwards to the top-level indicator.MacdIndicator, not to the Macd object that
         * DmaIndicator uses.
         */
        override fun calculate(input: List<KEntity>): List<List<Float?>> {
            // The indicator. prefix keeps the call from resolving to this nested class, which has
            // no matching calculate.
            return indicator.MacdIndicator.calculate(param, input)
        }

        override val defaultColors: List<Int> = colors
    }

    /**
     * Three comma-separated periods in [param]. They are echoed in [name].
     */
    public class BiasIndicator(
        id: String = "BIAS",
        param: String = "6,12,24",
        name: String = "BIAS(6,12,24)",
        textColor: Int = -1,
        textFormatter: (Int, Any?) -> String = IndicatorLabels.biasLabel,
        textMarginLeft: Float = 0.0f,
        textMarginTop: Float = 0.0f,
        headerHeight: Float = 15f,
        textSize: Float = 24f,
        lineWidth: Float = 2f,
        colors: List<Int> = com.github.brivelio.ChartColors.indicatorColors()
    ) : Indicator(
        id = id,
        param = param,
        name = name,
        textColor = textColor,
        textFormatter = textFormatter,
        textMarginLeft = textMarginLeft,
        textMarginTop = textMarginTop,
        headerHeight = headerHeight,
        textSize = textSize,
        colors = colors,
        lineWidth = lineWidth
    ) {
        override fun calculate(input: List<KEntity>): List<List<Float?>> {
            // RateOfChange receives all three periods as one string, so the three-period default
            // is a convention of this class only.
            return RateOfChange.calculate(param, input)
        }

        override val defaultColors: List<Int> = colors
    }

    /**
     * Uses IndicatorLabels.valueLabel, a formatter that no other subclass here picks by default.
     * CjlIndicator uses rawValueLabel instead.
     */
    public class ObvIndicator(
        id: String = "OBV",
        param: String = "",
        name: String = "OBV",
        textColor: Int = -1,
        textFormatter: (Int, Any?) -> String = IndicatorLabels.valueLabel,
        textMarginLeft: Float = 0.0f,
        textMarginTop: Float = 0.0f,
        headerHeight: Float = 15f,
        textSize: Float = 24f,
        lineWidth: Float = 2f,
        colors: List<Int> = com.github.brivelio.ChartColors.indicatorColors()
    ) : Indicator(
        id = id,
        param = param,
        name = name,
        textColor = textColor,
        textFormatter = textFormatter,
        textMarginLeft = textMarginLeft,
        textMarginTop = textMarginTop,
        headerHeight = headerHeight,
        textSize = textSize,
        colors = colors,
        lineWidth = lineWidth
    ) {
        override fun calculate(input: List<KEntity>): List<List<Float?>> {
            // Qualified with the package so the call reaches the top-level indicator.ObvIndicator
            // rather than this nested class.
            return indicator.ObvIndicator.calculate(param, input)
        }

        override val defaultColors: List<Int> = colors
    }

    /**
     * A single-period indicator like WrIndicator. The period appears in both param and name, which
     * must be edited together to keep the label in step.
     */
    public class CciIndicator(
        id: String = "CCI",
        param: String = "14",
        name: String = "CCI(14)",
        textColor: Int = -1,
        textFormatter: (Int, Any?) -> String = IndicatorLabels.cciLabel,
        textMarginLeft: Float = 0.0f,
        textMarginTop: Float = 0.0f,
        headerHeight: Float = 15f,
        textSize: Float = 24f,
        lineWidth: Float = 2f,
        colors: List<Int> = com.github.brivelio.ChartColors.indicatorColors()
    ) : Indicator(
        id = id,
        param = param,
        name = name,
        textColor = textColor,
        textFormatter = textFormatter,
        textMarginLeft = textMarginLeft,
        textMarginTop = textMarginTop,
        headerHeight = headerHeight,
        textSize = textSize,
        colors = colors,
        lineWidth = lineWidth
    ) {
        override fun calculate(input: List<KEntity>): List<List<Float?>> {
            // The period string reaches CommodityChannelIndex unparsed, so any number format it
            // accepts is decided there.
            return CommodityChannelIndex.calculate(param, input)
        }

        override val defaultColors: List<Int> = colors
    }

    /**
     * Two comma-separated values in [param]. They are echoed in [name].
     */
    public class PsyIndicator(
        id: String = "PSY",
        param: String = "12,6",
        name: String = "PSY(12,6)",
        textColor: Int = -1,
        textFormatter: (Int, Any?) -> String = IndicatorLabels.psyLabel,
        textMarginLeft: Float = 0.0f,
        textMarginTop: Float = 0.0f,
        headerHeight: Float = 15f,
        textSize: Float = 24f,
        lineWidth: Float = 2f,
        colors: List<Int> = com.github.brivelio.ChartColors.indicatorColors()
    ) : Indicator(
        id = id,
        param = param,
        name = name,
        textColor = textColor,
        textFormatter = textFormatter,
        textMarginLeft = textMarginLeft,
        textMarginTop = textMarginTop,
        headerHeight = headerHeight,
        textSize = textSize,
        colors = colors,
        lineWidth = lineWidth
    ) {
        override fun calculate(input: List<KEntity>): List<List<Float?>> {
            // Both values in param are passed to PercentUpDays in one string. Changing them does
            // not update name.
            return PercentUpDays.calculate(param, input)
        }

        override val defaultColors: List<Int> = colors
    }

    /**
     * [name] carries no numbers, so changing [param] leaves the label as is. Values are
     * formatted with the raw-value label formatter.
     */
    public class CjlIndicator(
        id: String = "CJL",
        param: String = "1,1",
        name: String = "CJL",
        textColor: Int = -1,
        textFormatter: (Int, Any?) -> String = IndicatorLabels.rawValueLabel,
        textMarginLeft: Float = 0.0f,
        textMarginTop: Float = 0.0f,
        headerHeight: Float = 15f,
        textSize: Float = 24f,
        lineWidth: Float = 2f,
        colors: List<Int> = com.github.brivelio.ChartColors.indicatorColors()
    ) : Indicator(
        id = id,
        param = param,
        name = name,
        textColor = textColor,
        textFormatter = textFormatter,
        textMarginLeft = textMarginLeft,
        textMarginTop = textMarginTop,
        headerHeight = headerHeight,
        textSize = textSize,
        colors = colors,
        lineWidth = lineWidth
    ) {
        /**
         * The default param holds two values, 1,1, but name shows neither, so the label looks the
         * same whatever param holds.
         */
        override fun calculate(input: List<KEntity>): List<List<Float?>> {
            // CjlCalculator receives param and the full input list, and its output is returned
            // unchanged.
            return CjlCalculator.calculate(param, input)
        }

        /**
         * As in the other subclasses, this keeps the constructor's list, so the creation-time
         * colours remain available after colors is replaced.
         */
        override val defaultColors: List<Int> = colors
    }
}
