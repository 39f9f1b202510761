/*
 * Hosts one of five list layouts, chosen by the type of adapter given to setAdapter, and lets the
 * user drag the column area sideways so that a header view and every row view scroll by one shared
 * horizontal offset. dispatchTouchEvent follows each gesture, onInterceptTouchEvent takes
 * horizontal moves away from the children, and on release a fast enough swipe starts a fling that
 * a WeakHandler drives in 10 ms steps. The offset mMoveOffsetX is shared by drag and fling, kept
 * between zero and the summed column width minus the header width, and copied into mFixX and the
 * adapter after each gesture or fling step. Until an adapter is set, the header and width limits
 * fall back to the PositionAdapter layout.
 */
package com.peltalix.www.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peltalix.www.adapter.OrderRecordAdapter
import com.peltalix.www.adapter.PositionAdapter
import com.peltalix.www.adapter.TradeRecordAdapter
import com.peltalix.www.adapter.TradeRecordAdapter2
import com.peltalix.www.adapter.UserTradeDetailAdapter
import com.peltalix.www.databinding.LinearListBinding
import com.peltalix.www.databinding.PositionRvBinding2
import com.peltalix.www.databinding.RecyclerListBinding
import com.peltalix.www.databinding.RecyclerPanelBinding2
import com.peltalix.www.databinding.ScrollListBinding
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.WeakHandler
import kotlin.jvm.JvmOverloads
import kotlin.math.abs

/**
 * The lint suppression covers overriding touch dispatch without a performClick call.
 */
@SuppressLint("ClickableViewAccessibility")
open class PositionRv @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs, 0) {
    // Each fling step slows down the speed and scrolls the header and all rows together
    private var weakHandler: WeakHandler? =
        WeakHandler(Looper.myLooper() ?: Looper.getMainLooper()) {
            // Only message 1 is handled, and scrollFling is its only sender.
            if (it.what == 1) {
                // The sign of mFlingX picks the direction; at zero no step is taken and the chain
                // ends without rescheduling.
                if (mFlingX != 0f) {
                    mFlingS *= 0.96f
                    mFlingTime -= mRefreshTime
                    // Step size is 10 ms times (1 + speed factor) times the release rate scaled by
                    // that factor; with a rate of 2 px/ms the first step has a factor of 0.96 and
                    // moves 10 * 1.96 * 1.92 = 37 px, and later steps shrink as the factor decays.
                    mMoveOffsetX += ((if (mFlingX > 0) mRefreshTime else -mRefreshTime) * (1f + mFlingS) * (mFlingRate * mFlingS)).toInt()
                    // The clamp uses mMaxX, which is fixed on its first use, while a drag clamps
                    // against a freshly computed mMaxWidth.
                    if (mMoveOffsetX > mMaxX) {
                        mMoveOffsetX = mMaxX
                    }
                    if (mMoveOffsetX < 0) {
                        mMoveOffsetX = 0
                    }
                    // Row views come from the adapter and receive the same offset as the header,
                    // so the columns stay aligned.
                    if (mMoveViewList != null) {
                        var i = 0
                        while (i < mMoveViewList!!.size) {
                            mMoveViewList!![i].scrollTo(mMoveOffsetX, 0)
                            i++
                        }
                    }
                    when (mAdapter) {
                        is PositionAdapter -> bindView.contentView.scrollTo(mMoveOffsetX, 0)
                        is TradeRecordAdapter2 -> entrustLoadBindView.sixthLayout.scrollTo(mMoveOffsetX, 0)
                        is TradeRecordAdapter -> entrustBindView.footerLayout.scrollTo(mMoveOffsetX, 0)
                        is UserTradeDetailAdapter -> userTradeDetailBindView.listFooterPanel.scrollTo(mMoveOffsetX, 0)
                        is OrderRecordAdapter -> stopProfitLossBindView.llAction.scrollTo(mMoveOffsetX, 0)
                        else -> bindView.contentView.scrollTo(mMoveOffsetX, 0)
                    }
                    // Saving each step's offset as the drag base lets a touch made mid-fling
                    // continue from where the fling left the columns.
                    mFixX = mMoveOffsetX
                    mAdapter?.let {
                        when (it) {
                            is PositionAdapter -> it.setScrollX(mFixX)
                            is TradeRecordAdapter2 -> it.scrollX = mFixX
                            is TradeRecordAdapter -> it.setScrollX(mFixX)
                            is UserTradeDetailAdapter -> it.setScrollX(mFixX)
                            is OrderRecordAdapter -> it.setScrollX(mFixX)
                        }
                    }
                    // scrollFling decides whether another step follows, so each step schedules the
                    // next.
                    scrollFling()
                }
            }
            // Returning false leaves the message unconsumed by this callback.
            return@WeakHandler false
        }
    /**
     * Assigning an adapter wires it into the recycler view of the matching binding, takes its row
     * views as the set to scroll, and registers a global layout listener built from the layout
     * manager, the adapter and this view.
     */
    private var mAdapter: Any? = null
        set(value) {
            field = value
            value?.let { any ->
                when (any) {
                    is PositionAdapter -> {
                        val linearLayoutManager = LinearLayoutManager(context)
                        bindView.recyclerView.layoutManager = linearLayoutManager
                        // The cast only changes the static type; every branch holds a RecyclerView
                        // adapter class.
                        bindView.recyclerView.adapter = any as RecyclerView.Adapter<*>
                        // The list is kept by reference, so rows the adapter adds to it later are
                        // scrolled too.
                        mMoveViewList = any.views
                        val viewTreeObserver = bindView.recyclerView.viewTreeObserver
                        viewTreeObserver.addOnGlobalLayoutListener(
                            GlobalLayoutListener1(
                                linearLayoutManager, any, this
                            )
                        )
                    }
                    is TradeRecordAdapter -> {
                        val linearLayoutManager = LinearLayoutManager(context)
                        entrustBindView.recyclerView.layoutManager = linearLayoutManager
                        entrustBindView.recyclerView.adapter = any as RecyclerView.Adapter<*>
                        mMoveViewList = any.views
                        val viewTreeObserver = entrustBindView.recyclerView.viewTreeObserver
                        viewTreeObserver.addOnGlobalLayoutListener(
                            GlobalLayoutListener2(
                                linearLayoutManager, any, this
                            )
                        )
                    }
                    is TradeRecordAdapter2 -> {
                        val linearLayoutManager = LinearLayoutManager(context)
                        entrustLoadBindView.recyclerView.layoutManager = linearLayoutManager
                        entrustLoadBindView.recyclerView.adapter = any as RecyclerView.Adapter<*>
                        // This adapter exposes its scrollable rows as scrolledViews rather than
                        // views.
                        mMoveViewList = any.scrolledViews
                        val viewTreeObserver =
                            entrustLoadBindView.recyclerView.viewTreeObserver
                        viewTreeObserver.addOnGlobalLayoutListener(
                            GlobalLayoutListener3(
                                linearLayoutManager, any, this
                            )
                        )
                    }
                    is UserTradeDetailAdapter -> {
                        val linearLayoutManager = LinearLayoutManager(context)
                        userTradeDetailBindView.recyclerList.layoutManager = linearLayoutManager
                        userTradeDetailBindView.recyclerList.adapter = any as RecyclerView.Adapter<*>
                        mMoveViewList = any.views
                        val viewTreeObserver =
                            userTradeDetailBindView.recyclerList.viewTreeObserver
                        viewTreeObserver.addOnGlobalLayoutListener(
                            GlobalLayoutListener4(
                                linearLayoutManager, any, this
                            )
                        )
                    }
                    is OrderRecordAdapter -> {
                        val linearLayoutManager = LinearLayoutManager(context)
                        stopProfitLossBindView.rvList.layoutManager = linearLayoutManager
                        stopProfitLossBindView.rvList.adapter = any as RecyclerView.Adapter<*>
                        mMoveViewList = any.views
                        val viewTreeObserver =
                            stopProfitLossBindView.rvList.viewTreeObserver
                        viewTreeObserver.addOnGlobalLayoutListener(
                            GlobalLayoutListener5(
                                linearLayoutManager, any, this
                            )
                        )
                    }
                }
            }
        }
    private var mOnClickListenerRv: OnClickListenerRv? = null
    /**
     * Start point in this view's own coordinates, set in onInterceptTouchEvent on ACTION_DOWN and
     * read on ACTION_MOVE to tell horizontal from vertical moves.
     */
    private var mStartY = 0
    private var mStartX = 0
    /**
     * Null until an adapter is set, in which case only the header view scrolls.
     */
    private var mMoveViewList: List<View>? = null
    /**
     * Set on each ACTION_DOWN by where the finger lands; moves are ignored while false.
     */
    private var isEnableMoveX = false
    /**
     * Decay factor of the fling, set to 1 when a fling starts and multiplied by 0.96 each step.
     */
    private var mFlingS = .98f
    /**
     * Used both as the delay between fling steps and as the time taken off mFlingTime per step.
     */
    private val mRefreshTime = 10L
    /**
     * Offset at the end of the last drag or fling step; a new drag adds its finger displacement to
     * it.
     */
    private var mFixX = 0
    /**
     * Finger displacement over the whole gesture, positive when the finger moved left, which moves
     * the columns toward their right end.
     */
    private var mFlingX = 0f
    /**
     * Remaining fling budget in ms; a release rate of 1.5 px/ms gives 1500 ms, so at most about
     * 149 steps of 10 ms.
     */
    private var mFlingTime = 0L
    /**
     * Release speed in pixels per ms, averaged from the down event to the up event.
     */
    private var mFlingRate = 0f
    /**
     * Screen coordinates of the down event.
     */
    private var mRawX = 0
    private var mMoveOffsetX = 0
    private var mRawY = 0
    /**
     * True once a move passed the 30 px horizontal test; only then does release save the offset
     * and consider a fling.
     */
    private var hadMove = false
    private var downTime = 0L
    private var isLoading = false
    /**
     * Column containers of the PositionAdapter layout; the sum of their widths is the full
     * scrollable content width.
     */
    private val mLayouts by lazy {
        bindView.run {
            arrayListOf(
                layout1,
                layout2,
                layout3,
                layout4,
                layout5,
                layout6,
                layout7,
                layout8
            )
        }
    }

    private val mEntrustLayouts by lazy {
        entrustBindView.run {
            arrayListOf(
                row1Layout,
                row2Layout,
                row3Layout,
                row4Layout,
                row5Layout,
                row6Layout,
                row7Layout,
                row8Layout,
                row9Layout,
                row10Layout
            )
        }
    }
    private val mEntrustLoadLayouts by lazy {
        entrustLoadBindView.run {
            arrayListOf(firstLayout, secondLayout, thirdLayout, fourthLayout, fifthLayout)
        }
    }
    private val mUserTradeDetailLayouts by lazy {
        userTradeDetailBindView.run {
            arrayListOf(
                centerPanel,
                leftPanel,
                rightPanel,
                bottomCenterPanel,
                bottomLeftPanel,
                bottomRightPanel,
                footerPanel,
            )
        }
    }
    private val mStopProfitLossLayouts by lazy {
        stopProfitLossBindView.run {
            arrayListOf(
                llOne,
                llTwo,
                llThree,
                llFour,
                llFive,
                llSix,
                llSeven,
                llEight,
                llNine
            )
        }
    }

    /**
     * Recomputed on each read from the current widths of the active layout's columns, so it is
     * zero for columns not yet laid out.
     */
    private val mMaxWidth: Int
        get() {
            when (mAdapter) {
                is PositionAdapter -> {
                    var total = 0
                    mLayouts.forEach { view ->
                        total += view.width
                    }
                    return total
                }
                is TradeRecordAdapter2 -> {
                    var total = 0
                    mEntrustLoadLayouts.forEach { view ->
                        total += view.width
                    }
                    return total
                }
                is TradeRecordAdapter -> {
                    var total = 0
                    mEntrustLayouts.forEach { view ->
                        total += view.width
                    }
                    return total
                }
                is UserTradeDetailAdapter -> {
                    var total = 0
                    mUserTradeDetailLayouts.forEach { view ->
                        total += view.width
                    }
                    return total
                }
                is OrderRecordAdapter -> {
                    var total = 0
                    mStopProfitLossLayouts.forEach { view ->
                        total += view.width
                    }
                    return total
                }
                else -> {
                    var total = 0
                    mLayouts.forEach { view ->
                        total += view.width
                    }
                    return total
                }
            }
        }
    /**
     * Largest offset a fling may reach; with columns summing to 1200 px and an 800 px header the
     * limit is 400. Being lazy, it keeps whatever widths exist on first access.
     */
    private val mMaxX by lazy {
        mMaxWidth - when (mAdapter) {
            is PositionAdapter -> bindView.contentView.width
            is TradeRecordAdapter2 -> entrustLoadBindView.sixthLayout.width
            is TradeRecordAdapter -> entrustBindView.footerLayout.width
            is UserTradeDetailAdapter -> userTradeDetailBindView.listFooterPanel.width
            is OrderRecordAdapter -> stopProfitLossBindView.llAction.width
            else -> bindView.contentView.width
        }
    }

    /**
     * Each binding is created on first access by its initializer with the context and this view;
     * only the one matching the adapter type is normally touched.
     */
    val bindView: PositionRvBinding2 by lazy(BindViewInit(context, this))

    internal val entrustLoadBindView: LinearListBinding by lazy(
        EntrustLoadBindViewInit(
            context,
            this
        )
    )

    internal val entrustBindView: ScrollListBinding by lazy(EntrustBindViewInit(context, this))

    internal val userTradeDetailBindView: RecyclerListBinding by lazy(
        UserTradeDetailBindViewInit(
            context,
            this
        )
    )

    internal val stopProfitLossBindView: RecyclerPanelBinding2 by lazy(
        StopProfitLossBindViewInit(context, this)
    )

    private fun isTouchPointInView(view: View): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight
        return mRawY in top..bottom && mRawX in left..right
    }

    /**
     * Clearing pending messages first leaves at most one step queued; another is posted only while
     * budget remains and the offset lies strictly inside both ends, so reaching an edge ends the
     * fling.
     */
    private fun scrollFling() {
        weakHandler?.removeCallbacksAndMessages(null)
        if (mFlingS > 0 && mFlingTime > mRefreshTime && mMoveOffsetX in 1 until mMaxX) {
            weakHandler?.sendEmptyMessageDelayed(1, mRefreshTime)
        }
    }

    /**
     * Gesture tracking lives here rather than in onTouchEvent, so it runs for every event whether
     * this view or a child ends up consuming it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The header view for the active adapter; it is scrolled directly and its width bounds the
        // offset.
        val view = when (mAdapter) {
            is PositionAdapter -> bindView.contentView
            is TradeRecordAdapter2 -> entrustLoadBindView.sixthLayout
            is TradeRecordAdapter -> entrustBindView.footerLayout
            is UserTradeDetailAdapter -> userTradeDetailBindView.listFooterPanel
            is OrderRecordAdapter -> stopProfitLossBindView.llAction
            else -> bindView.contentView
        }
        if (view.isShown) {
            when (ev?.action) {
                // Resets the gesture; a zero mFlingTime makes the next fling step fail the budget
                // check, so any running fling stops.
                MotionEvent.ACTION_DOWN -> {
                    hadMove = false
                    mFlingTime = 0
                    downTime = System.currentTimeMillis()
                    mRawX = ev.rawX.toInt()
                    mRawY = ev.rawY.toInt()
                    when (mAdapter) {
                        is PositionAdapter -> {
                            // A press beyond the title's width starts a column drag and stops the
                            // parent from stealing the gesture; a press on the title lets the
                            // parent intercept, for example for vertical scrolling.
                            if (mRawX > bindView.titleText.width) {
                                isEnableMoveX = true
                                parent.requestDisallowInterceptTouchEvent(true)
                            } else {
                                isEnableMoveX = false
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                        is TradeRecordAdapter2 -> {
                            if (mRawX > entrustLoadBindView.titleText.width) {
                                isEnableMoveX = true
                                parent.requestDisallowInterceptTouchEvent(true)
                            } else {
                                isEnableMoveX = false
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                        is TradeRecordAdapter -> {
                            if (mRawX > entrustBindView.titleText.width) {
                                isEnableMoveX = true
                                parent.requestDisallowInterceptTouchEvent(true)
                            } else {
                                isEnableMoveX = false
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                        is UserTradeDetailAdapter -> {
                            if (mRawX > userTradeDetailBindView.captionText.width) {
                                isEnableMoveX = true
                                parent.requestDisallowInterceptTouchEvent(true)
                            } else {
                                isEnableMoveX = false
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                        is OrderRecordAdapter -> {
                            if (mRawX > stopProfitLossBindView.tvEmpty.width) {
                                isEnableMoveX = true
                                parent.requestDisallowInterceptTouchEvent(true)
                            } else {
                                isEnableMoveX = false
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    if (isEnableMoveX) {
                        // mStartX and mStartY were stored by onInterceptTouchEvent during the down
                        // event's pass through super.dispatchTouchEvent.
                        val stepX = abs(ev.x - mStartX).toInt()
                        val stepY = abs(ev.y - mStartY).toInt()
                        // The same 30 px horizontal-dominant test as onInterceptTouchEvent, so
                        // small or mostly vertical moves leave the columns still.
                        if (stepX > 30 && stepX > stepY) {
                            // Pushing further past an end the columns already reached hands the
                            // gesture back to the parent.
                            if (mRawX - ev.x > 30) { // left
                                if (mMoveOffsetX >= mMaxWidth - view.width) {
                                    parent.requestDisallowInterceptTouchEvent(false)
                                }
                            } else if (ev.x - mRawX > 30) { // right
                                if (mMoveOffsetX <= 0) {
                                    parent.requestDisallowInterceptTouchEvent(false)
                                }
                            }
                            hadMove = true
                            // New offset is the finger's travel added to the saved base; with
                            // mFixX 100, a down X of 500 and a current X of 420 it becomes 180.
                            mMoveOffsetX = (mRawX - ev.x + mFixX).toInt()
                            if (mMoveOffsetX < 0) {
                                mMoveOffsetX = 0
                            }
                            // Keeps the header's right edge at the end of the columns; with 1200
                            // px of columns and an 800 px header the offset stops at 400.
                            if (mMoveOffsetX + view.width > mMaxWidth) {
                                mMoveOffsetX = mMaxWidth - view.width
                            }
                            // During a drag only the views move; the adapter learns the offset on
                            // release.
                            view.scrollTo(mMoveOffsetX, 0)
                            if (mMoveViewList != null) {
                                var i = 0
                                while (i < mMoveViewList!!.size) {
                                    mMoveViewList!![i].scrollTo(mMoveOffsetX, 0)
                                    i++
                                }
                            }
                        }
                    }
                }
                // Nothing happens on release unless a horizontal drag took place.
                MotionEvent.ACTION_UP -> {
                    val timeExpired = System.currentTimeMillis() - downTime
                    if (hadMove) {
                        // Computed before mFixX is overwritten so the fling uses this gesture's
                        // travel.
                        mFlingX = mRawX - ev.x
                        // The adapter receives the same offset as the views, keeping it in step
                        // with the header and the listed rows.
                        mFixX = mMoveOffsetX
                        mAdapter?.let {
                            when (it) {
                                is PositionAdapter -> it.setScrollX(mFixX)
                                is TradeRecordAdapter2 -> it.scrollX = mFixX
                                is TradeRecordAdapter -> it.setScrollX(mFixX)
                                is UserTradeDetailAdapter -> it.setScrollX(mFixX)
                                is OrderRecordAdapter -> it.setScrollX(mFixX)
                            }
                        }
                        // Example: 300 px in 200 ms gives 1.5 px/ms, above the 0.5 threshold, so a
                        // fling starts with factor 1 and a 1500 ms budget.
                        mFlingRate = abs(mFlingX) / timeExpired
                        if (mFlingRate > .5f) {
                            mFlingS = 1f
                            mFlingTime = (1000 * mFlingRate).toLong()
                            scrollFling()
                        }
                    }
                }
            }
        } else {
            LogUtils.d("PositionRv", "-----error index of icons with layouts")
        }
        // Events always continue to normal dispatch, so children still receive them.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Pending fling steps are dropped so none run after the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        weakHandler?.removeCallbacksAndMessages(null)
    }

    fun onFail() {
        isLoading = false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val view = when (mAdapter) {
            is PositionAdapter -> bindView.contentView
            is TradeRecordAdapter2 -> entrustLoadBindView.sixthLayout
            is TradeRecordAdapter -> entrustBindView.footerLayout
            is UserTradeDetailAdapter -> userTradeDetailBindView.listFooterPanel
            is OrderRecordAdapter -> stopProfitLossBindView.llAction
            else -> bindView.contentView
        }
        // With the header hidden nothing is intercepted and all touches go to the children.
        return if (!view.isShown) {
            false
        } else {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    // A new press cancels any queued fling step.
                    weakHandler?.removeCallbacksAndMessages(null)
                    mStartX = ev.x.toInt()
                    mStartY = ev.y.toInt()
                    super.onInterceptTouchEvent(ev)
                }
                MotionEvent.ACTION_MOVE -> {
                    val stepX = abs(ev.x - mStartX).toInt()
                    val stepY = abs(ev.y - mStartY).toInt()
                    // Intercepting a move that is over 30 px and more horizontal than vertical
                    // takes the gesture from the recycler view, so rows do not scroll vertically
                    // during a sideways drag.
                    stepX > 30 && stepX > stepY
                }
                else -> super.onInterceptTouchEvent(ev)
            }
        }
    }

    fun onSuccess() {
        isLoading = false
    }

    /**
     * Accepts any object, but only the five handled adapter types are wired in; any other value is
     * stored but wires no list.
     */
    fun setAdapter(adapter: Any) {
        mAdapter = adapter
    }

    fun setOnClickListenerRv(onClickListenerRv: OnClickListenerRv?) {
        mOnClickListenerRv = onClickListenerRv
    }


    fun setStopProfitLossText(str: String) {
        stopProfitLossBindView.tvLabel.text = str
    }

    /**
     * llFive is one of the columns summed by mMaxWidth, so hiding it with GONE shrinks the drag
     * limit once layout gives it zero width.
     */
    fun setStopProfitLossVisibility(visibility: Int) {
        stopProfitLossBindView.llFive.visibility = visibility
    }

    /**
     * Both texts go into the UserTradeDetailAdapter layout, whose binding is created here if not
     * yet used.
     */
    fun setText(str: String, str1: String) {
        userTradeDetailBindView.titleText.text = str
        userTradeDetailBindView.subtitleText.text = str1
    }

    fun isEmpty(size: Int) {
    }

    interface OnClickListenerRv {
        fun onRefresh()
        fun onClick(v: View, type: Int)
    }
}
