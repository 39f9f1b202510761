/*
 * Shows one of seven list layouts, chosen by the type of adapter given to setAdapter, and lets the
 * user drag its columns sideways while a header view and every row view the adapter lists stay at
 * the same horizontal offset. Touch handling is split in two. onInterceptTouchEvent records the
 * down point and claims drags that are clearly horizontal. dispatchTouchEvent moves and clamps the
 * offset and decides when the parent may take the gesture back. When the finger lifts, a fast
 * enough drag starts a fling that a handler steps every 10 ms with a decaying factor. The offset
 * lives in mMoveOffsetX and is passed to the adapter through setScrollX after a drag and after
 * each fling step.
 */
package com.peltalix.www.view

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltalix.www.adapter.ConditionOrderAdapter
import com.peltalix.www.adapter.DealRecordAdapter
import com.peltalix.www.adapter.NoWarningAdapter
import com.peltalix.www.adapter.OffsetDealAdapter
import com.peltalix.www.adapter.PositionCollectAdapter
import com.peltalix.www.adapter.PositionRecordAdapter
import com.peltalix.www.adapter.WarningAdapter
import com.peltalix.www.databinding.BaseDetailBinding
import com.peltalix.www.databinding.LinearRecyclerBinding
import com.peltalix.www.databinding.ListPageBaseBinding
import com.peltalix.www.databinding.ListPanelBinding
import com.peltalix.www.databinding.RecyclerListBinding2
import com.peltalix.www.databinding.RecyclerListBinding3
import com.peltalix.www.databinding.RecyclerPageBinding
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.WeakHandler
import kotlin.math.abs

class ConditionRv @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {
    /**
     * Each binding that calls inflate with true is attached as a child of this view on first
     * access. The when(mAdapter) blocks fall back to bindView, so with no adapter set the first
     * touch event inflates RecyclerPageBinding.
     */
    val bindView by lazy {
        RecyclerPageBinding.inflate(LayoutInflater.from(context), this, true)
    }

    val positionDetailBindView by lazy {
        ListPanelBinding.inflate(LayoutInflater.from(context), this, true)
    }

    val positionAllBindView by lazy {
        ListPageBaseBinding.inflate(LayoutInflater.from(context), this, true)
    }

    val tradeDetailsBindView by lazy {
        BaseDetailBinding.inflate(LayoutInflater.from(context), this, true)
    }

    val orderCloseDetailsBindView by lazy {
        LinearRecyclerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    val warningListBindView by lazy {
        RecyclerListBinding2.inflateWithParent(LayoutInflater.from(context), this, true)
    }

    val warningNoListBindView by lazy {
        RecyclerListBinding3.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * These are the column views whose widths add up to the full scrollable width for the matching
     * adapter type. Like the bindings, each list is built once, on first read.
     */
    private val mLayouts by lazy {
        arrayListOf<View>(bindView.titleText,bindView.subtitleText,bindView.nameText,bindView.timeText,bindView.countText,bindView.statusText,bindView.summaryText,bindView.footerText)
    }

    private val mPositionDetailLayouts by lazy {
        arrayListOf<View>(positionDetailBindView.header,positionDetailBindView.body,positionDetailBindView.footer
            ,positionDetailBindView.leftPanel,positionDetailBindView.rightPanel,positionDetailBindView.topRow,
            positionDetailBindView.bottomRow,positionDetailBindView.sidebar,positionDetailBindView.title)
    }

    private val mPositionAllLayouts by lazy {
        arrayListOf<View>(positionAllBindView.layout0,positionAllBindView.layout1,positionAllBindView.layout2,
        positionAllBindView.layout3, positionAllBindView.layout4, positionAllBindView.layout5,
        positionAllBindView.layout6, positionAllBindView.layout7)
    }

    private val mTradeDetailsLayouts by lazy {
        arrayListOf<View>(tradeDetailsBindView.firstLayout,tradeDetailsBindView.secondLayout,tradeDetailsBindView.thirdLayout,
            tradeDetailsBindView.fourthLayout, tradeDetailsBindView.fifthLayout, tradeDetailsBindView.sixthLayout,
            tradeDetailsBindView.seventhLayout, tradeDetailsBindView.eighthLayout,
            tradeDetailsBindView.ninthLayout,tradeDetailsBindView.titleText)
    }

    private val mOrderCloseDetailsLayouts by lazy {
        arrayListOf<View>(orderCloseDetailsBindView.firstLayout,orderCloseDetailsBindView.secondLayout,orderCloseDetailsBindView.thirdLayout,
            orderCloseDetailsBindView.fourthLayout, orderCloseDetailsBindView.fifthLayout, orderCloseDetailsBindView.sixthLayout,
            orderCloseDetailsBindView.seventhLayout, orderCloseDetailsBindView.eighthLayout,
            orderCloseDetailsBindView.ninthLayout,orderCloseDetailsBindView.titleText)
    }

    private val mWarningListLayouts by lazy {
        arrayListOf<View>(warningListBindView.firstRowLayout,warningListBindView.secondRowLayout,warningListBindView.thirdRowLayout,
            warningListBindView.fourthRowLayout, warningListBindView.fifthRowLayout, warningListBindView.sixthRowLayout)
    }

    private val mWarningNoListLayouts by lazy {
        arrayListOf<View>(warningNoListBindView.topLayout,warningNoListBindView.leftLayout,warningNoListBindView.middleLayout,warningNoListBindView.rightLayout)
    }

    /**
     * Recomputed on every read, so it follows the current laid-out widths. Each branch sums the
     * widths of one column list, giving 0 before layout. For example, eight columns of 150 px give
     * 1200.
     */
    private val maxWidth get() = when(mAdapter){
            is ConditionOrderAdapter -> mLayouts.sumOf { it.width }
            is PositionRecordAdapter -> mPositionDetailLayouts.sumOf { it.width }
            is PositionCollectAdapter -> mPositionAllLayouts.sumOf { it.width }
            is DealRecordAdapter -> mTradeDetailsLayouts.sumOf { it.width }
            is OffsetDealAdapter -> mOrderCloseDetailsLayouts.sumOf { it.width }
            is WarningAdapter -> mWarningListLayouts.sumOf { it.width }
            is NoWarningAdapter -> mWarningNoListLayouts.sumOf { it.width }
            else -> mLayouts.sumOf { it.width }
    }

    /**
     * This is the farthest offset a fling may reach: the total column width minus the visible
     * width of the header. Because it is lazy, it is fixed at its first read, using the widths and
     * adapter of that moment; for example, 1200 − 400 gives 800. The drag path instead uses
     * maxWidth − view.width, which is freshly computed each time.
     */
    private val mMaxX by lazy {
        maxWidth - when(mAdapter) {
                is ConditionOrderAdapter -> bindView.listHeader.width
                is PositionRecordAdapter -> positionDetailBindView.container.width
                is PositionCollectAdapter -> positionAllBindView.listHeader.width
                is DealRecordAdapter -> tradeDetailsBindView.contentLayout.width
                is OffsetDealAdapter -> orderCloseDetailsBindView.tenthLayout.width
                is WarningAdapter -> warningListBindView.seventhRowLayout.width
                is NoWarningAdapter -> warningNoListBindView.bottomLayout.width
                else -> bindView.listHeader.width
        }
    }

    /**
     * Local coordinates of the down point, set in onInterceptTouchEvent. Both touch methods use
     * them to measure how far the finger has travelled.
     */
    private var mStartX = 0
    private var mStartY = 0
    private var downTime = 0L
    /**
     * Screen coordinates of the down point, set in dispatchTouchEvent. They are the base for the
     * drag offset and the fling distance.
     */
    private var mRawX = 0
    private var mRawY = 0
    private var isEnableMoveX = false
    /**
     * Set only after a MOVE passes the horizontal threshold. ACTION_UP commits the offset and
     * considers a fling only when it is true.
     */
    private var hadMove = false//水平方向是否滑动过
    /**
     * mFlingTime is the remaining fling budget in ms, and mFlingX is the signed drag distance,
     * positive when the finger moved left. mFlingS is the decay factor and mFlingRate is the
     * release speed in px per ms.
     */
    private var mFlingTime = 0L
    private var mFlingX = 0f
    private var mFlingS = 0.98f
    private var mFlingRate = 0f
    /**
     * Interval between fling steps, in ms. It is also the amount taken from mFlingTime on each
     * step.
     */
    private val mRefreshTime = 10L
    /**
     * mMoveOffsetX is the offset applied to all moving views. mFixX keeps the offset at the end of
     * the last drag or fling step, and a new drag adds its distance to it.
     */
    private var mMoveOffsetX = 0
    private var mFixX = 0
    /**
     * Row views taken from the adapter's views in setAdapter. They are scrolled together with the
     * header.
     */
    private var mMoveViewList: List<View>? = null
    private var mAdapter: Any? = null
    private var mOnClickListenerRv: OnClickListenerRv? = null
    private var isLoading = false
    private var weakHandler: WeakHandler? = null

    init {
        // The handler runs on the constructing thread's looper, or on the main looper when that
        // thread has none. Message 1 is one fling step.
        weakHandler = WeakHandler(Looper.myLooper()?:Looper.getMainLooper()){
            if (it.what == 1) {
                if (mFlingX != 0f) {
                    // The factor shrinks 4% per step (1 → 0.96 → 0.9216 …), so each step moves
                    // less than the one before.
                    mFlingS *= 0.96f
                    mFlingTime -= mRefreshTime
                    // Step = 10 ms × (1 + S) × rate × S, with its sign taken from the fling
                    // direction. With a rate of 2 px/ms, the first step has S = 0.96 and gives 10
                    // × 1.96 × 2 × 0.96 ≈ 37.6, truncated to 37 px.
                    mMoveOffsetX += ((if (mFlingX > 0) mRefreshTime else -mRefreshTime) * (1 + mFlingS) * mFlingRate * mFlingS).toInt()
                    // The offset is clamped to 0..mMaxX. Reaching either end makes scrollFling
                    // stop the loop.
                    if (mMoveOffsetX > mMaxX) {
                        mMoveOffsetX = mMaxX
                    }
                    if (mMoveOffsetX < 0) {
                        mMoveOffsetX = 0
                    }
                    mMoveViewList?.forEachIndexed { _, view ->
                        view.scrollTo(mMoveOffsetX, 0)
                    }

                    // The header of the active layout follows the same offset as the rows.
                    when(mAdapter){
                        is ConditionOrderAdapter ->  bindView.listHeader.scrollTo(mMoveOffsetX, 0)
                        is PositionRecordAdapter ->  positionDetailBindView.container.scrollTo(mMoveOffsetX, 0)
                        is PositionCollectAdapter -> positionAllBindView.listHeader.scrollTo(mMoveOffsetX, 0)
                        is DealRecordAdapter -> tradeDetailsBindView.contentLayout.scrollTo(mMoveOffsetX, 0)
                        is OffsetDealAdapter -> orderCloseDetailsBindView.tenthLayout.scrollTo(mMoveOffsetX, 0)
                        is WarningAdapter -> warningListBindView.seventhRowLayout.scrollTo(mMoveOffsetX, 0)
                        is NoWarningAdapter -> warningNoListBindView.bottomLayout.scrollTo(mMoveOffsetX, 0)
                        else ->  bindView.listHeader.scrollTo(mMoveOffsetX, 0)
                    }

                    // Keeping the stepped offset in mFixX means a drag that interrupts the fling
                    // continues from where the fling stopped.
                    mFixX = mMoveOffsetX
                    mAdapter?.apply {
                        when(this){
                            is ConditionOrderAdapter -> this.setScrollX(mMoveOffsetX)
                            is PositionRecordAdapter -> this.setScrollX(mMoveOffsetX)
                            is PositionCollectAdapter -> this.setScrollX(mMoveOffsetX)
                            is DealRecordAdapter -> this.setScrollX(mMoveOffsetX)
                            is OffsetDealAdapter -> this.setScrollX(mMoveOffsetX)
                            is WarningAdapter -> this.setScrollX(mMoveOffsetX)
                            is NoWarningAdapter -> this.setScrollX(mMoveOffsetX)
                        }
                    }
                    // Queues the next step only if the stop checks in scrollFling still allow it.
                    scrollFling()
                }

            }
            false
        }
    }

    /**
     * Checks whether the last down point, in screen coordinates from dispatchTouchEvent, lies
     * within the view's on-screen rectangle. It uses the measured size and counts the edges as
     * inside.
     */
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
     * Clears any pending step first, so at most one step is ever queued. It then queues the next
     * step unless the factor is not positive, one step or less of budget remains, there is no
     * scroll range, or the offset sits at 0 or mMaxX.
     */
    private fun scrollFling() {
        weakHandler?.removeCallbacksAndMessages(null)

        if (mFlingS <= 0) {
            return
        }
        // A 2000 ms budget loses 10 ms per step, so this check ends the fling after 199 steps at
        // most.
        if (mFlingTime <= mRefreshTime) {
            return
        }
        // The open range 1 until mMaxX means a fling that begins exactly at either end never
        // starts.
        if (mMaxX < 1 || mMoveOffsetX !in 1 until mMaxX) {
            return
        }
        weakHandler?.sendEmptyMessageDelayed(1, mRefreshTime)
    }

    /**
     * Runs before the ViewGroup's own dispatch, so it sees every event, including those a child
     * would consume, and always passes the event on through super. view is the header of the
     * active layout; nothing is tracked while that header isn't shown.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val view  = when(mAdapter){
            is ConditionOrderAdapter ->  bindView.listHeader
            is PositionRecordAdapter ->  positionDetailBindView.container
            is PositionCollectAdapter -> positionAllBindView.listHeader
            is DealRecordAdapter -> tradeDetailsBindView.contentLayout
            is OffsetDealAdapter -> orderCloseDetailsBindView.tenthLayout
            is WarningAdapter -> warningListBindView.seventhRowLayout
            is NoWarningAdapter -> warningNoListBindView.bottomLayout
            else ->  bindView.listHeader
        }

        if (view.isShown) {
            when (ev?.action) {
                // DOWN resets the drag flag and the fling budget, records the time and the screen
                // point, and stops the parent from intercepting until the direction of the drag is
                // known.
                MotionEvent.ACTION_DOWN -> {
                    hadMove = false
                    mFlingTime = 0
                    downTime = System.currentTimeMillis()

                    mRawX = ev.rawX.toInt()
                    mRawY = ev.rawY.toInt()

                    isEnableMoveX = true

                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    if (isEnableMoveX){
                        // Distances are measured from mStartX/mStartY. onInterceptTouchEvent set
                        // these on the same DOWN, after this method passed that DOWN to super.
                        val moveX = abs(ev.x - mStartX).toInt()
                        val moveY = abs(ev.y - mStartY).toInt()

                        // Only drags longer than 30 px that are more horizontal than vertical move
                        // the columns.
                        if (moveX > 30 && moveX > moveY) {

                            // Dragging further past an end of the range hands the gesture back to
                            // the parent.
                            if (mRawX - ev.x > 30f) {
                                // 向左滑动
                                if (mMoveOffsetX >= maxWidth - view.width) {
                                    // 整体滑动到最右边了，允许父view拦截
                                    parent.requestDisallowInterceptTouchEvent(false)
                                }

                            } else if (ev.x - mRawX > 30f) {
                                // 向右滑动
                                if (mMoveOffsetX <= 0) {
                                    // 整体滑动到最左边了，允许父view拦截
                                    parent.requestDisallowInterceptTouchEvent(false)
                                }
                            }

                            hadMove = true

                            // The new offset is the distance moved from the down point plus the
                            // offset kept from before. For example, down at 500 with mFixX at 100
                            // and the finger at 380 gives 220. With maxWidth 1200 and a header
                            // 1000 px wide, that value is then clamped to 200.
                            mMoveOffsetX = (mRawX - ev.x + mFixX).toInt()

                            if (mMoveOffsetX < 0) {
                                mMoveOffsetX = 0
                            }
                            // The right limit uses maxWidth freshly, so it follows the current
                            // column widths.
                            if (mMoveOffsetX + view.width> maxWidth) {
                                mMoveOffsetX = maxWidth - view.width
                            }
                            view.scrollTo(mMoveOffsetX, 0)

                            mMoveViewList?.forEachIndexed { index, it ->
                                it.scrollTo(mMoveOffsetX, 0)
                            }
                        }
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // The gesture's duration in ms, used to work out the release speed.
                    val time = System.currentTimeMillis() - downTime

                    if (hadMove) {
                        // Positive when the finger ended left of where it went down, which makes
                        // the fling increase the offset.
                        mFlingX = mRawX - ev.x
                        mFixX = mMoveOffsetX

                        // The adapter receives the offset the drag ended on, through setScrollX.
                        mAdapter?.apply {
                            when(this){
                                is ConditionOrderAdapter -> this.setScrollX(mMoveOffsetX)
                                is PositionRecordAdapter -> this.setScrollX(mMoveOffsetX)
                                is PositionCollectAdapter -> this.setScrollX(mMoveOffsetX)
                                is DealRecordAdapter -> this.setScrollX(mMoveOffsetX)
                                is OffsetDealAdapter -> this.setScrollX(mMoveOffsetX)
                                is WarningAdapter -> this.setScrollX(mMoveOffsetX)
                                is NoWarningAdapter -> this.setScrollX(mMoveOffsetX)
                            }
                        }

                        // Speed is in px per ms. Above 0.5 (500 px/s), a fling starts with full
                        // factor and a budget of rate × 1000 ms; for example, 600 px in 300 ms
                        // gives 2 px/ms and a 2000 ms budget.
                        mFlingRate = abs(mFlingX) / time
                        if (mFlingRate > 0.5) {
                            mFlingS = 1f
                            mFlingTime = (mFlingRate * 1000L).toLong()
                            scrollFling()
                        }
                    }
                }
            }
        } else {
            // When the header isn't shown, the event is only logged here and still goes to super.
            LogUtils.d("ConditionRv", "-----error index of icons with layouts")
        }

        return super.dispatchTouchEvent(ev)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Removes any queued fling step, so no step touches the views after the view leaves the
        // window.
        weakHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * Only clears isLoading.
     */
    fun onFail(){
        isLoading = false
    }

    fun isEmpty(size:Int){

    }

    /**
     * Only clears isLoading.
     */
    fun onSuccess(){
        isLoading = false
    }

    /**
     * Stores the listener; passing null clears it.
     */
    fun setOnClickListenerRv(onClickListenerRv: OnClickListenerRv?){
        mOnClickListenerRv = onClickListenerRv
    }

    /**
     * Callback for a clicked view tagged with an integer type, and for a refresh request.
     */
    interface OnClickListenerRv{
        fun onClick(v: View,type: Int)

        fun onRefresh()
    }

    /**
     * DOWN cancels any running fling and records the local start point. MOVE returns true once the
     * drag is longer than 30 px and more horizontal than vertical, which takes the rest of the
     * gesture from the children. Otherwise it returns false, so taps and vertical scrolls still
     * reach the list. While the header isn't shown, nothing is intercepted.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val view  = when(mAdapter){
            is ConditionOrderAdapter ->  bindView.listHeader
            is PositionRecordAdapter ->  positionDetailBindView.container
            is PositionCollectAdapter -> positionAllBindView.listHeader
            is DealRecordAdapter -> tradeDetailsBindView.contentLayout
            is OffsetDealAdapter -> orderCloseDetailsBindView.tenthLayout
            is WarningAdapter -> warningListBindView.seventhRowLayout
            is NoWarningAdapter -> warningNoListBindView.bottomLayout
            else ->  bindView.listHeader
        }

        if (view.isShown) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    weakHandler?.removeCallbacksAndMessages(null)
                    mStartX = ev.x.toInt()
                    mStartY = ev.y.toInt()
                }

                MotionEvent.ACTION_MOVE -> {
                    val moveX = abs(ev.x - mStartX).toInt()
                    val moveY = abs(ev.y - mStartY).toInt()
                    if (moveX > 30 && moveX > moveY) {
                        return true
                    }
                    return false
                }
            }
        }else{
            return false
        }

        // Other actions, such as UP and CANCEL, use the default behaviour.
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Each of these factories returns a global-layout listener whose body is empty. setAdapter
     * registers one on the view tree of the matching list.
     */
    private fun adapterLayoutListener1(layoutManager: LinearLayoutManager, adapter: ConditionOrderAdapter, target: ConditionRv) =
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                }
            }

    private fun adapterLayoutListener2(layoutManager: LinearLayoutManager, adapter: PositionRecordAdapter, target: ConditionRv) =
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
            }
        }

    private fun adapterLayoutListener3(layoutManager: LinearLayoutManager, adapter: PositionCollectAdapter, target: ConditionRv) =
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
            }
        }

    private fun adapterLayoutListener4(layoutManager: LinearLayoutManager, adapter: DealRecordAdapter, target: ConditionRv) =
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
            }
        }

    private fun adapterLayoutListener5(layoutManager: LinearLayoutManager, adapter: OffsetDealAdapter, target: ConditionRv) =
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
            }
        }

    private fun adapterLayoutListener6(layoutManager: LinearLayoutManager, adapter: WarningAdapter, target: ConditionRv) =
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
            }
        }

    private fun adapterLayoutListener7(layoutManager: LinearLayoutManager, adapter: NoWarningAdapter, target: ConditionRv) =
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
            }
        }

    /**
     * The adapter is stored first so that every when(mAdapter) block picks the matching layout.
     * For the seven known types, it then gives that layout's list a layout manager and the
     * adapter, takes adapter.views as the rows to scroll, and registers a layout listener. Any
     * other type is stored but wires nothing up, and mMoveViewList keeps its earlier value. Each
     * call registers one more listener.
     */
    fun setAdapter(adapter: Any) {
        mAdapter = adapter
        when(adapter){
            is ConditionOrderAdapter -> {
                // LinearLayoutManager(context) lays items out vertically, so the list scrolls up
                // and down while the columns move sideways through scrollTo.
                val layoutManager = LinearLayoutManager(context)
                // The first access to this binding inflates its layout into this view.
                bindView.recyclerView.layoutManager = layoutManager
                bindView.recyclerView.adapter = adapter
                mMoveViewList = adapter.views
                bindView.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(adapterLayoutListener1(layoutManager, adapter,this))
            }
            is PositionRecordAdapter -> {
                val layoutManager = LinearLayoutManager(context)
                positionDetailBindView.itemList.layoutManager = layoutManager
                positionDetailBindView.itemList.adapter = adapter
                mMoveViewList = adapter.views
                positionDetailBindView.itemList.viewTreeObserver.addOnGlobalLayoutListener(adapterLayoutListener2(layoutManager, adapter,this))
            }
            is PositionCollectAdapter -> {
                val layoutManager = LinearLayoutManager(context)
                positionAllBindView.recyclerView.layoutManager = layoutManager
                positionAllBindView.recyclerView.adapter = adapter
                mMoveViewList = adapter.views
                positionAllBindView.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(adapterLayoutListener3(layoutManager, adapter,this))
            }
            is DealRecordAdapter -> {
                val layoutManager = LinearLayoutManager(context)
                tradeDetailsBindView.recyclerView.layoutManager = layoutManager
                tradeDetailsBindView.recyclerView.adapter = adapter
                mMoveViewList = adapter.views
                tradeDetailsBindView.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(adapterLayoutListener4(layoutManager, adapter,this))
            }
            is OffsetDealAdapter -> {
                val layoutManager = LinearLayoutManager(context)
                orderCloseDetailsBindView.recyclerView.layoutManager = layoutManager
                orderCloseDetailsBindView.recyclerView.adapter = adapter
                mMoveViewList = adapter.views
                orderCloseDetailsBindView.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(adapterLayoutListener5(layoutManager, adapter,this))
            }
            is WarningAdapter -> {
                val layoutManager = LinearLayoutManager(context)
                warningListBindView.recyclerView.layoutManager = layoutManager
                warningListBindView.recyclerView.adapter = adapter
                mMoveViewList = adapter.views
                warningListBindView.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(adapterLayoutListener6(layoutManager, adapter,this))
            }
            is NoWarningAdapter -> {
                val layoutManager = LinearLayoutManager(context)
                warningNoListBindView.recyclerView.layoutManager = layoutManager
                warningNoListBindView.recyclerView.adapter = adapter
                mMoveViewList = adapter.views
                warningNoListBindView.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(adapterLayoutListener7(layoutManager, adapter,this))
            }
        }
    }
}
