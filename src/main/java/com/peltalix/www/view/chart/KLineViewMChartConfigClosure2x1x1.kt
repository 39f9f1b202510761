/*
 * Turns touch gestures on a K-line chart into edits of analysis lines (edit mode) or order lines
 * (otherwise), working directly on the state held by a KLineView. onDown records the press point
 * and decides, from the currently selected line, whether the following press-move may drag it.
 * onPressMoveModify then moves that line or its selected handle, refreshes the chart and reports
 * the change through onCustomCallback. onTapModify picks the nearest line within
 * mMaxDistanceTouchRange, swaps it into the single "current" slot, and returns the previously
 * current line to its list. A vertical slide posts a SwitchContractEvent on the default EventBus.
 */
package com.peltalix.www.view.chart

import android.content.Context
import android.widget.Toast
import com.github.brivelio.ChartConfig
import com.github.brivelio.entities.CustomLineEntity
import com.github.brivelio.entities.OrderEntity
import com.github.brivelio.entities.PointEntity
import com.github.brivelio.util.distance
import com.github.brivelio.util.isNearLineSegment
import com.github.brivelio.util.isNearPolyline
import com.github.brivelio.util.isPointInQuad
import com.tencent.mars.xlog.Log
import com.peltalix.www.R
import com.peltalix.www.event.SwitchContractEvent
import gesture.ChartStyleTwo
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus

/**
 * Implements the ChartStyleTwo callbacks for one KLineView, reading and writing that view's
 * mKChartConfig and mChartConfig directly, so it keeps no copy of the lines it edits.
 */
class KLineViewMChartConfigClosure2x1x1(
    private val kLineView: KLineView,
    private val chartConfig: ChartConfig,
    private val context: Context
) : ChartStyleTwo {

    /**
     * Last press position. onDown sets it, and a whole-line drag advances it after every step, so
     * each move applies only the offset since the previous event.
     */
    var mDownX = 0f
    var mDownY = 0f

    /**
     * Set only in onDown and cleared at every press, so a drag is allowed only when that press
     * landed near the selected line.
     */
    var isCanMove = false

    override fun onDoubleTap(x: Float, y: Float) {
        super.onDoubleTap(x, y)
    }

    /**
     * 按下移动时调整线的位置
     * @param x Float
     * @param y Float
     */
    override fun onPressMoveModify(x: Float, y: Float) {
        // Without a qualifying onDown, press-moves are ignored entirely.
        if (isCanMove) {
            // Moves outside 0..height of the main chart are dropped, so the line stays where the
            // last in-range move left it.
            if (y >= 0f && y <= kLineView.mKChartConfig.height) {
                // The mode flag decides whether the analysis line or the order line follows the
                // finger.
                if (kLineView.mChartConfig.isEditMode) {
                    // 移动分析线
                    kLineView.mKChartConfig.customLine?.let { line ->
                        if (!line.isLock) {
                            // Locked lines are never moved. Tags not listed below still trigger
                            // the refresh and callback, but nothing is changed or marked modified.
                            when (line.tag) {
                                "analysis_horizontal" -> {
                                    // A horizontal line keeps a single x/y, which is set directly
                                    // to the finger position.
                                    line.isModified = true
                                    line.x = x
                                    line.y = y
                                }

                                "analysis_trend", "analysis_route", "analysis_broken", "analysis_gold" -> {
                                    line.isModified = true
                                    // If a handle point is selected, only that point jumps to the
                                    // finger. Otherwise every point is shifted by the delta since
                                    // the last event.
                                    line.points.find { it.isSelect }?.let { p ->
                                        p.x = x
                                        p.y = y
                                    } ?: kotlin.run {
                                        line.points.forEach {
                                            // Example: with a press at x=100, a move to 110 shifts
                                            // all points by 10 and stores 110. A next move to 115
                                            // shifts them by only 5 more.
                                            it.x += x - mDownX
                                            it.y += y - mDownY
                                        }
                                        mDownX = x
                                        mDownY = y
                                    }
                                }
                            }
                            // Refresh and notify after each step, passing isCreateBroken along so
                            // the callback knows whether a broken line is still being built.
                            kLineView.mStockChart.refresh()
                            kLineView.onCustomCallback?.modifyAnalysisLine(
                                kLineView.mKChartConfig.customLine,
                                kLineView.isCreateBroken
                            )
                        }
                    }
                } else {
                    // 移动交易线
                    kLineView.mKChartConfig.orderEntity?.let { order ->
                        order.x = x
                        // isYChange records that this order line was dragged. onTapModify checks
                        // it before switching to another order and asks saveTip first.
                        order.y = y
                        order.isYChange = true
                        kLineView.mStockChart.refresh()
                        kLineView.onCustomCallback?.modifyLine(
                            kLineView.mKChartConfig.orderEntity,
                            contractCode = kLineView.contractCode
                        )
                    }
                }
            } else {
                // Only logged; nothing else happens for out-of-range moves.
                println("move out of bound")
            }
        }
    }

    /**
     * 点击时实现新增分析线、选中分析线或交易线
     * @param x Float
     * @param y Float
     */
    override fun onTapModify(x: Float, y: Float) {
        // Taps below the main chart height show the C5 toast instead of selecting anything.
        if (y <= kLineView.mKChartConfig.height) {
            if (chartConfig.isEditMode) {
                // 如果当前正在创建折线或分析线正在创建中，则直接创建一条分析线
                if (!kLineView.isCreateBroken &&
                    (kLineView.mKChartConfig.customLine?.isInProgress() != true)
                ) {
                    // 查找已经存在的分析线
                    val lines = mutableListOf<CustomLineEntity>().apply {
                        // Candidates are the stored lines plus the current line, which is kept
                        // outside customLines while it is current.
                        val customLines = kLineView.mKChartConfig.customLines
                        addAll(customLines)
                        // 当前选中的分析线也参与查找
                        kLineView.mKChartConfig.customLine?.let {
                            add(it)
                        }
                    }

                    if (lines.isNotEmpty()) {
                        // 取所有点的数据
                        val points = mutableListOf<PointEntity>().apply {
                            // All handle points of all candidates are pooled so the nearest point
                            // can be found across lines.
                            lines.forEach { line ->
                                addAll(line.points)
                            }
                        }

                        var line: CustomLineEntity? = null
                        var point: PointEntity? = null
                        // One gap is shared by both passes, so a handle point wins only if it is
                        // closer than the best horizontal line. Example: range 20, horizontal gap
                        // 8, point distance 5 gives the point and its owning line.
                        var pickerGap = Float.MAX_VALUE

                        val horizontals =
                            lines.filter { it.tag == "analysis_horizontal" }
                        // 0. 找到可能的最近的横向线
                        // 优先判断横向线的选择
                        for (line0 in horizontals) {
                            // For horizontal lines, only the vertical distance counts.
                            val gap = abs(y - line0.y)
                            if (gap < pickerGap && gap < kLineView.mMaxDistanceTouchRange) {
                                line = line0
                                pickerGap = gap
                            }
                        }
                        // 1.找到可能的最近的边缘点
                        for (p0 in points) {
                            val gap = distance(PointEntity(x, y), p0)
                            if (gap < pickerGap && gap < kLineView.mMaxDistanceTouchRange) {
                                pickerGap = gap
                                point = p0
                                // 这里确定对应线对象
                                line = lines.last { line0 -> line0.id == p0.pId }
                            }
                        }

                        // 2.找到可能的最近的线段
                        if (line == null) {
                            for (line0 in lines) {
                                when (line0.tag) {
                                    "analysis_route", "analysis_gold" -> {
                                        // Route and gold lines are hit anywhere inside the quad
                                        // formed by their rectPoints.
                                        if (isPointInQuad(x, y, line0.rectPoints)) {
                                            line = line0
                                            break
                                        }
                                    }

                                    "analysis_trend" -> {
                                        // Trend lines are hit near the segment given by
                                        // rectPoints.
                                        if (isNearLineSegment(
                                                x,
                                                y,
                                                line0.rectPoints,
                                                kLineView.mMaxDistanceTouchRange
                                            )
                                        ) {
                                            line = line0
                                            break
                                        }
                                    }

                                    "analysis_broken" -> {
                                        // Broken lines are hit near the polyline through their own
                                        // points.
                                        if (isNearPolyline(
                                                x,
                                                y,
                                                line0.points,
                                                kLineView.mMaxDistanceTouchRange
                                            )
                                        ) {
                                            line = line0
                                            break
                                        }
                                    }
                                }
                            }
                        }

                        // 根据选中的点/线信息，设置所有分析线的选中状态
                        lines.forEach {
                            // Only the chosen point stays selected, matched by cId.
                            it.points.forEach { p0 ->
                                p0.isSelect = p0.cId == point?.cId
                            }
                            // A line is selected if the chosen point's cId equals its id, or if it
                            // is the chosen line.
                            it.isSelect =
                                (point != null && point?.cId == it.id) || it.id == line?.id
                        }
                        // 如果能选中线，就把该线从集合中删除

                        line?.let {
                            // The chosen line leaves customLines because it will live in the
                            // current slot, so no line sits in both places.
                            kLineView.mKChartConfig.customLines
                                .removeIf { value -> it.id == value.id }
                        }
                        // 之前选中的线如果不是本次选中的线且不在创建中，则放回集合
                        kLineView.mKChartConfig.customLine?.let { line0 ->
                            if (line?.id != line0.id && !line0.isInProgress()) {
                                kLineView.mKChartConfig.customLines.add(line0)
                            }
                        }
                        // Becomes null when the tap hit nothing, which deselects the current line.
                        kLineView.mKChartConfig.customLine = line
                    }
                    // Refresh and callback run even when there were no candidate lines.
                    kLineView.mStockChart.refresh()
                    kLineView.onCustomCallback?.modifyAnalysisLine(
                        kLineView.mKChartConfig.customLine,
                        kLineView.isCreateBroken
                    )
                } else {
                    kLineView.addAnalysisLine(
                        kLineView.mChartConfig.drawTag,
                        "",
                        x = x,
                        y = y
                    )
                }
            } else {
                // 查找范围内的可用交易线
                val orders = mutableListOf<OrderEntity>().apply {
                    // The current order comes first, followed by the other orders.
                    kLineView.mKChartConfig.orderEntity?.let { order ->
                        add(order)
                    }
                    kLineView.mKChartConfig.orderEntities?.let { orders ->
                        addAll(orders)
                    }
                }
                var order: OrderEntity? = null
                var pickerGap = Float.MAX_VALUE
                // With drawTag "3004", orders tagged "3001" or "3004" are candidates; otherwise
                // only orders whose tag equals drawTag. The nearest by vertical gap within range
                // wins, and a strict comparison keeps the earlier one on ties.
                orders.forEachIndexed { k, o0 ->
                    if (kLineView.mChartConfig.drawTag == "3004") {
                        if (o0.tag == "3001" || o0.tag == "3004") {
                            val gap = abs(y - o0.y)
                            if (gap < pickerGap && gap < kLineView.mMaxDistanceTouchRange) {
                                pickerGap = gap
                                order = orders[k]
                            }
                        }
                    } else if (o0.tag == kLineView.mChartConfig.drawTag) {
                        val gap = abs(y - o0.y)
                        if (gap < pickerGap && gap < kLineView.mMaxDistanceTouchRange) {
                            pickerGap = gap
                            order = orders[k]
                        }
                    }
                }

                // No order within range means only a log entry; selection is unchanged.
                if (order != null) {
                    // 已经有已选的线时
                    orders.find { o0 -> o0.isSelect }?.let { o0 ->
                        if (order!!.id != o0.id) {
                            // 再次点击后，如果线发生移动，要提醒是不是要保存
                            if (o0.isSelect && o0.isYChange) {
                                kLineView.onCustomCallback?.saveTip(o0, order!!)
                                return
                            }
                            // Selection moves to the hit order, except that orders tagged "3001"
                            // are never marked selected.
                            kLineView.mKChartConfig.orderEntities?.let { a ->
                                a.forEach { v ->
                                    v.isSelect = v.id == order?.id && v.tag != "3001"
                                }
                            }
                            // drawTag chooses which KLineView add method receives the hit order.
                            // Other tags only refresh.
                            when (kLineView.mChartConfig.drawTag) {
                                "Warning" -> {
                                    kLineView.addWarn(order!!)
                                }

                                "3004" -> {
                                    kLineView.addStop(order!!)
                                }

                                "3003" -> {
                                    kLineView.addOrder(order!!)
                                }

                                else -> {
                                    kLineView.mStockChart.refresh()
                                }
                            }
                            // Orders tagged "3001" are not reported. The callback gets
                            // mKChartConfig.orderEntity as it stands after the add call.
                            if (order!!.tag != "3001") {
                                kLineView.onCustomCallback?.modifyLine(
                                    kLineView.mKChartConfig.orderEntity,
                                    contractCode = kLineView.contractCode
                                )
                            }
                        } else {
                            // Tapping the already selected order changes nothing.
                            Log.d("~~~~~~~", "点击了同一根线")
                        }
                    } ?: kotlin.run {
                        // With no prior selection, the hit order is selected unless tagged "3001".
                        // Unlike the branch above, an unmatched drawTag does not refresh here.
                        order!!.isSelect = order!!.tag != "3001"
                        when (kLineView.mChartConfig.drawTag) {
                            "Warning" -> {
                                kLineView.addWarn(order!!)
                            }

                            "3004" -> {
                                kLineView.addStop(order!!)
                            }

                            "3003" -> {
                                kLineView.addOrder(order!!)
                            }
                        }
                        if (order!!.tag != "3001") {
                            kLineView.onCustomCallback?.modifyLine(
                                kLineView.mKChartConfig.orderEntity,
                                contractCode = kLineView.contractCode
                            )
                        }
                    }
                } else {
                    Log.d("~~~~~~", "点击范围内无可用类型的画线")
                }
            }
        } else {
            // The message comes from string resource C5 and is shown briefly.
            Toast.makeText(
                context,
                context.getString(R.string.C5),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onTouchLeave(x: Float, y: Float) {
        super.onTouchLeave(x, y)
    }

    /**
     * The end of a scale gesture needs no handling here.
     */
    override fun onScaleWhenTouchLeave(isZoomIn: Boolean, isZoomOut: Boolean) {}


    /**
     * 按下时，判断当前选中的线是否可以被移动
     * @param x Float
     * @param y Float
     */
    override fun onDown(x: Float, y: Float) {
        super.onDown(x, y)
        // Cleared first so a permission from an earlier press never carries over.
        isCanMove = false
        mDownX = x
        mDownY = y
        // In edit mode, the current line is draggable only if it is selected and the press is near
        // its body (tested per tag) or within range of its selected handle.
        if (kLineView.mChartConfig.isEditMode) {
            kLineView.mKChartConfig.customLine?.let { line ->
                when (line.tag) {
                    "analysis_horizontal" -> {
                        // Example: range 20, line at y=300, press at y=315 gives gap 15, so the
                        // line is draggable.
                        isCanMove = line.isSelect &&
                                abs(y - line.y) < kLineView.mMaxDistanceTouchRange
                    }

                    "analysis_trend" -> {
                        val point = line.points.find { p -> p.isSelect }
                        // The trend test here uses the line's points, whereas the tap selection
                        // tests rectPoints.
                        isCanMove = line.isSelect &&
                                (isNearLineSegment(x, y, line.points, kLineView.mMaxDistanceTouchRange)
                                        || point != null && distance(PointEntity(x, y), point)
                                        <= kLineView.mMaxDistanceTouchRange)
                    }

                    "analysis_gold" -> {
                        val point = line.points.find { p -> p.isSelect }
                        isCanMove = line.isSelect &&
                                (isPointInQuad(x, y, line.rectPoints)
                                        || point != null && distance(PointEntity(x, y), point)
                                        <= kLineView.mMaxDistanceTouchRange)
                    }

                    "analysis_route" -> {
                        val point = line.points.find { p -> p.isSelect }
                        isCanMove = line.isSelect &&
                                (isPointInQuad(x, y, line.rectPoints)
                                        || point != null && distance(PointEntity(x, y), point)
                                        <= kLineView.mMaxDistanceTouchRange)
                    }

                    "analysis_broken" -> {
                        val point = line.points.find { p -> p.isSelect }

                        // Broken lines test the polyline through their points, matching the tap
                        // selection.
                        isCanMove = line.isSelect &&
                                (isNearPolyline(x, y, line.points, kLineView.mMaxDistanceTouchRange)
                                        || point != null && distance(PointEntity(x, y), point)
                                        <= kLineView.mMaxDistanceTouchRange)
                    }
                }
            }
        } else {
            // Order lines need only vertical closeness; no selection flag is checked.
            kLineView.mKChartConfig.orderEntity?.let { order ->
                isCanMove =
                    abs(y - order.y) < kLineView.mMaxDistanceTouchRange
            }
        }
    }

    /**
     * Plain taps keep the interface default; selection is done in onTapModify.
     */
    override fun onTap(x: Float, y: Float) {
        super.onTap(x, y)
    }


    override fun onScaling(scale: Float) {
        super.onScaling(scale)
    }

    override fun onScaleBegin(scale: Float) {
        super.onScaleBegin(scale)
    }

    override fun onHScrolling() {
        super.onHScrolling()
    }

    override fun onVerticalSlide(isSlideToTop: Boolean) {
        super.onVerticalSlide(isSlideToTop)
        // The slide direction is posted on the default EventBus for whatever subscribes to
        // SwitchContractEvent.
        EventBus.getDefault().post(SwitchContractEvent(isSlideToTop))
    }

    override fun onFlingBegin() {
        super.onFlingBegin()
    }

    override fun onLongPressing(x: Float, y: Float) {
        super.onLongPressing(x, y)
    }

    override fun onLongPressEnd(x: Float, y: Float) {
        super.onLongPressEnd(x, y)
    }

    /**
     * Long-press stages keep the interface defaults and do not touch lines or orders.
     */
    override fun onLongPressBegin(x: Float, y: Float) {
        super.onLongPressBegin(x, y)
    }

}
