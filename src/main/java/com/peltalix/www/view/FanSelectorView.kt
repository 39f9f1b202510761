/*
 * Draws a ring of equal sectors, each showing a title or an icon, around a dark central disc with
 * a title, and lets the user spin the ring and tap sectors or the centre. setData stores the
 * segments and starts a load animation that grows the total sweep from 0 to 360 degrees. Scroll
 * and fling gestures change rotationAngle. onDraw rotates the canvas by that angle, rebuilds one
 * Region per sector in unrotated centre-origin coordinates, and counter-rotates labels so they
 * stay upright. Taps are rotated back by the same angle before they are tested against those
 * regions.
 */
package com.peltalix.www.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator

import com.github.brivelio.R
import com.peltalix.www.bean.ArcBean
import com.peltalix.www.utils.QuoteFormatUtils

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 扇形选择菜单：可拖动旋转，点击扇区或中心圆回调
 */
class FanSelectorView : View, GestureDetector.OnGestureListener {

    //扇形对象，存储图片 文字标题等信息
    private val segments by lazy{ mutableListOf<ArcBean>() }

    //创建矩形对象，稍后用于存储圆环的位置和大小
    private var mRectOut: RectF = RectF()
    /**
     * Only the centre of this rect (the origin) is read, by getArcPath, to place the hole that is
     * cut out of each sector.
     */
    private var mRectIn: RectF = RectF()
    private var mArcRect: RectF = RectF()

    /**
     * Set in onMeasure; for a 330 px view these are 165, 110 and 142 px, and the hole radius 2 *
     * mCenterRadius / 3 is about 73 px.
     */
    private var mWRadius = 0f
    private var mCenterRadius = 0f
    private var mArcRadius = 0f

    /**
     * Touch angle of the previous gesture step; onScroll overwrites it after every step so each
     * delta is incremental.
     */
    private var initialAngle: Float = 0f
    /**
     * Total sweep shared by all sectors, driven 0 to 360 by loadAnimator so the ring fans open
     * after setData.
     */
    private var currentAngle: Float = 0f
    private var loadAnimator: ValueAnimator? = null
    private var mRotationAnimator: ValueAnimator? = null
    /**
     * Kotlin % keeps the sign, so this stays within (-360, 360) and can be negative.
     */
    private var rotationAngle = 0f // Total rotation angle of the wheel

    //定义成员变量画笔 高亮画笔
    private lateinit var mSelectPaint: Paint
    private lateinit var mTextPaint: Paint

    //点击选中区域高亮样式
    private val highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#FFFF4444")
        strokeWidth = 2f
        setShadowLayer(15f, 0f, 0f, Color.RED)
    }

    //中间标题文字
    private var mCenterStr = ""

    //定义成员变量画笔 icon画笔
    private lateinit var mIconPaint: Paint

    //定义成员变量画笔 外面圆环画笔
    private lateinit var mArcPaint: Paint


    /**
     * Per-sector angle, recomputed on every onDraw from currentAngle.
     */
    private var mChangeAngel = 0f

    //分割地带
    private var mDividerAngel = 0.5f

    /**
     * Rebuilt on every draw; index i matches segments[i], in the unrotated frame with the origin
     * at the view centre.
     */
    private var mRegionList = mutableListOf<Region>()
    private val debugPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.RED
        style = Paint.Style.STROKE
        strokeWidth = 2f
    }

    // Interface for click event callback
    interface OnWheelClickListener {
        fun onCenterClick()
        fun onWheelClick(position: Int, segment: ArcBean)
    }

    /**
     * A tap that hits no sector also reports onCenterClick.
     */
    var onWheelClickListener: OnWheelClickListener? = null

    private var gestureDetector: GestureDetector? = GestureDetector(context, this)
    private var mRingWidth = 8f

    private val mCenterCircleRingPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = Color.parseColor("#E63E3E3E")
        }
    }
    private val mCenterCirclePaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = Color.parseColor("#B3000000")
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs, -1
    ) {
        initView()
    }

    // 初始化各画笔
    private fun initView() {

        //初始化选中的画笔
        mSelectPaint = Paint()
        mSelectPaint.apply{
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.parseColor("#666666")
        }

        //初始化文字画笔
        mTextPaint = Paint()
        mTextPaint.isAntiAlias = true
        mTextPaint.color = Color.WHITE
        mTextPaint.textAlign = Paint.Align.CENTER

        //初始化文字icon
        mIconPaint = Paint()
        mIconPaint.isAntiAlias = true
        mIconPaint.color = Color.WHITE
        mIconPaint.textAlign = Paint.Align.CENTER

        //初始化外层圆形画笔
        mArcPaint = Paint()
        mArcPaint.isAntiAlias = true
        mArcPaint.color = Color.parseColor("#E63E3E3E")
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returns the detector's result; it falls back to super only when the event or the
        // detector is null.
        return event?.let {
            gestureDetector?.onTouchEvent(event)
        } ?: super.onTouchEvent(event)
    }

    // 获取触摸点相对于View中心的角度
    private fun getTouchAngle(event: MotionEvent): Float {
        // The view centre is taken as (mWRadius, mWRadius), which holds because onMeasure makes
        // the view square. Screen y grows downward, so angles run clockwise: a touch straight
        // below the centre gives 90.
        val centerX = mWRadius
        val centerY = mWRadius
        val x = event.x - centerX
        val y = event.y - centerY
        val atan2 = Math.atan2(y.toDouble(), x.toDouble())
        var angle = Math.toDegrees(atan2)
        // Maps atan2's (-180, 180] onto [0, 360), so -90 becomes 270.
        angle = (angle + 360) % 360
        return angle.toFloat()
    }

    //展点在那个区域
    private fun inAreaPos(e: MotionEvent, regions: List<Region>): Int {
        val originalClickCoordinates = getOriginalClickCoordinates(e.x, e.y)
        // Shifts the un-rotated point to centre-origin coordinates, the same frame the regions
        // were recorded in.
        val x: Int = (originalClickCoordinates.x - (width / 2.0f)).toInt()
        val y: Int = (originalClickCoordinates.y - (width / 2.0f)).toInt()
        for (i in mRegionList.indices) {
            if (mRegionList[i].contains(x, y)) {
                return i
            }
        }
        return -1
    }

    //画布旋转的时候，要把坐标值复原
    // 使用逆矩阵转换屏幕坐标到原始类坐标系
    //根据坐标点 获取此点的坐标位置
    private fun getOriginalClickCoordinates(screenX: Float, screenY: Float): PointF {
        // 计算View中心点（假设视图中心为旋转中心）
        val centerX = width / 2f
        // The inverse rotation below undoes canvas.rotate. With rotationAngle 90, a tap at (0, r)
        // below the centre maps to (r, 0), where that content sat before rotation.
        val centerY = height / 2f

        // 将屏幕坐标转换为相对中心的坐标
        val relX = screenX - centerX
        val relY = screenY - centerY

        // 计算原始角度（弧度制）
        val angle = Math.toRadians(rotationAngle.toDouble()).toFloat()

        // 应用反向旋转矩阵
        val originalX = relX * cos(angle) + relY * sin(angle)
        val originalY = -relX * sin(angle) + relY * cos(angle)

        // 转换回绝对坐标并返回
        return PointF(originalX + centerX, originalY + centerY)
    }

    /**
     * get 选中区域
     */
    private fun getRegion(path: Path): Region {
        //创建Region，区域
        val region = Region()

        //创建矩形，获取扇形范围的矩形
        val rectF = RectF()

        //path计算边界
        path.computeBounds(rectF, true)
        // The clip is the path bounds truncated to ints, so the region covers only the sector's
        // own pixels.
        region.setPath(path, Region(rectF.left.toInt(), rectF.top.toInt(), rectF.right.toInt(), rectF.bottom.toInt()))
        return region
    }

    /**
     * 获取 选中区域的path
     */
    private fun regionBoundaryPath(region: Region): Path {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            region.boundaryPath
        } else {
            Path().apply {
                val rect = region.bounds
                addRect(RectF(rect), Path.Direction.CW)
            }
        }
    }

    /**
     * 扇区的path（外弧减去中心圆）
     */
    private fun getArcPath(inSide: RectF, out: RectF, startAngel: Float, sweepAngle: Float): Path {

        // Builds a wedge from the centre along the outer arc, then subtracts a circle of radius 2
        // * mCenterRadius / 3. The result is a ring sector running from the hole to mArcRadius.
        val path = Path()
        path.moveTo(inSide.centerX(), inSide.centerY())
        path.addCircle(inSide.centerX(), inSide.centerY(), 2 * mCenterRadius / 3, Path.Direction.CW)

        //绘制外部圆环区域
        return Path().apply { //View中间 绘制的path路径
            moveTo(out.centerX(), out.centerY())
            arcTo(out, startAngel, sweepAngle)
        }.let { outPath ->
            Path().apply {
                op(outPath, path, Path.Op.DIFFERENCE)
            }
        }
    }

    /**
     * 宽度为 MeasureSpec.EXACTLY 时取测量宽度，否则使用默认大小 165dp
     */
    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height spec is ignored; the side length comes only from the width spec.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // Any mode other than EXACTLY (wrap_content, for example) falls back to 165 dp.
        var viewSpace = if(widthMode == MeasureSpec.EXACTLY){
            widthSize
        }else{
            QuoteFormatUtils.dpToPx(165f)
        }
        // For viewSpace 330: mWRadius 165, mCenterRadius 110, mArcRadius 142.
        mWRadius = viewSpace / 2f
        mCenterRadius = mWRadius * 2 / 3f
        mArcRadius = mWRadius * 142 / 165f
        mRectOut.set(-mWRadius,-mWRadius, mWRadius, mWRadius)
        mRectIn.set(-2 * mCenterRadius,-2 * mCenterRadius, 2 * mCenterRadius, 2 * mCenterRadius)
        mArcRect.set(-mArcRadius,-mArcRadius, mArcRadius, mArcRadius)

        setMeasuredDimension(viewSpace, viewSpace)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        //坐标原点移到View中心
        canvas.translate(mWRadius, mWRadius)
        // With no segments, neither the sectors nor the centre disc and title are drawn.
        if (segments.isNotEmpty()) {
            //1.画布
            canvas.rotate(rotationAngle)

            //2.画块
            mChangeAngel = currentAngle / segments.size
            mRegionList.clear()
            for (i in segments.indices) {
                // With 4 segments after loading, sector 2 starts at 180 degrees and sweeps 89.5,
                // leaving a 0.5 degree gap. Its label sits at the midpoint, 225.
                val arcPath = getArcPath(mRectIn, mArcRect, (mChangeAngel) * (i), mChangeAngel - mDividerAngel)
                canvas.drawPath(arcPath, mArcPaint)

                if (segments[i].title.isNotBlank()) {
                    //画item 文字区域
                    drawTextRotation(canvas, (mChangeAngel * i) + (mChangeAngel) / 2, segments[i].title, mTextPaint, mArcRadius)
                } else {
                    //画item 图片区域
                    drawIconRotation(canvas, (mChangeAngel * i) + (mChangeAngel) / 2,  segments[i].iconResId, mIconPaint, mArcRadius)
                }

                // The region is taken from the same path that was drawn, so hit testing matches
                // what is visible in the unrotated frame.
                mRegionList.add(getRegion(arcPath))
            }

            //3.画中间的内容
            drawCenterCircleAndText(canvas)
        }
    }

    /**
     * Called after the sectors so the ring edge overlaps their inner border. It also leaves
     * mTextPaint white at size 40 until drawTextRotation resets the size.
     */
    private fun drawCenterCircleAndText(canvas: Canvas) {
        //2.白色字体画笔
        mTextPaint.color = Color.WHITE
        mTextPaint.textSize = 40f
        val fontMetrics = mTextPaint.fontMetrics
        // Puts the vertical centre of the glyphs on y = 0 when this value is used as the baseline.
        val baseLine = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom

        // The ring extends half of this width beyond the hole that was cut from the sectors.
        mRingWidth = context.run { resources.getDimension(R.dimen.T5) }

        //画中间圆环区域 第一个圆
        canvas.drawCircle(0f, 0f, 2 * mCenterRadius / 3f + mRingWidth / 2f, mCenterCircleRingPaint)
        //画中间圆环区域 第二个圆
        canvas.drawCircle(0f, 0f, 2 * mCenterRadius / 3f, mCenterCirclePaint)

        canvas.save()
        // Cancels the wheel rotation so the centre title stays upright.
        canvas.rotate(-rotationAngle, 0f, 0f)
        canvas.drawText(mCenterStr, 0f, baseLine, mTextPaint)
        canvas.restore()
    }

    //画 图片
    private fun drawIconRotation(canvas: Canvas, angle: Float, iconResId:Int, mTextPaint: Paint, mWRadius: Float) {
        //  放大与缩小 Bitmap资源文件
        val iconSizeInt = context.run { resources.getDimension(R.dimen.J0).toInt() }
        // The resource is decoded and scaled again on every draw.
        val iconSize = Bitmap.createScaledBitmap(
            BitmapFactory.decodeResource(
                resources,
                iconResId
            ), iconSizeInt, iconSizeInt, true
        )

        //角度转换
        val radians = Math.toRadians(angle.toDouble())
        // The caller passes mArcRadius here, so the icon's centre sits 1.5 icon sizes inside the
        // outer arc, along the sector's mid-angle.
        val textX = cos(radians).toFloat() * (mWRadius - iconSizeInt * 1.5f)
        val textY = sin(radians).toFloat() * (mWRadius - iconSizeInt * 1.5f)
        canvas.save()

        //画布Item图片 自身也旋转角度
        canvas.rotate(-rotationAngle, textX, textY)
        // Rotating around the icon's own centre keeps it upright without moving it.
        canvas.drawBitmap(iconSize, textX - (iconSize.width/2) , textY - (iconSize.height/2), mTextPaint)

        canvas.restore()
    }

    //画文字
    private fun drawTextRotation(canvas: Canvas, angle: Float, kinds: String, mTextPaint: Paint, mWRadius: Float) {
        var kinds = kinds
        //字体大小
        mTextPaint.textSize = context.run { resources.getDimension(R.dimen.Q) }

        // 短文字两边扩充空格
        when (kinds.length) {
            1 -> {
            }

            2 -> {
                // Padding widens the measured text, which pushes short titles further from the
                // centre.
                kinds = "    $kinds    "
            }

            3 -> {
                kinds = "  $kinds  "
            }
        }
        //计算文字 baseline大小
        val fontMetrics = mTextPaint.fontMetrics
        val baseLine = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom

        //左右居中
        val measureText = mTextPaint.measureText(kinds)

        //文字矩形路径 向中心点紧缩值
        val moveIn = (this.mWRadius - mCenterRadius) - measureText / 2
        //角度转换
        val radians = Math.toRadians(angle.toDouble()).toFloat().toDouble()
        // The distance works out to mArcRadius - mWRadius + mCenterRadius + width / 2. For the 330
        // px example with a 60 px title, that is 142 - 165 + 110 + 30 = 117 px.
        val textX = cos(radians).toFloat() * (mWRadius - moveIn)
        val textY = sin(radians).toFloat() * (mWRadius - moveIn)
        canvas.save()

        // Counter-rotation around the label's anchor keeps the text horizontal at any wheel angle.
        canvas.rotate(-rotationAngle, textX, textY)
        canvas.drawText(kinds, textX, textY + baseLine, mTextPaint)

        canvas.restore()
    }


    override fun onShowPress(e: MotionEvent) {}
    override fun onLongPress(e: MotionEvent) {}

    /**
     * Returning true lets the detector go on to deliver scroll, fling and tap for this gesture.
     */
    override fun onDown(e: MotionEvent): Boolean {
        initialAngle = getTouchAngle(e)
        return true
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        e1?.let {
            val startAngle = getTouchAngle(e1)
            val endAngle = getTouchAngle(e2)
            // The difference is taken in [0, 360); more than 180 means counter-clockwise travel,
            // so direction becomes -1.
            val angleDiff = (endAngle - startAngle + 360) % 360
            val direction = if (angleDiff > 180) -1f else 1f
            startInertiaAnimation(velocityX, velocityY, direction)
        }
        return true
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        e1?.let {
            val currentAngle = getTouchAngle(e2)
            // Wrap-around example: from 350 to 10 gives -340, then 20 after normalising, so the
            // wheel turns +20 rather than -340.
            var deltaAngle = currentAngle - initialAngle
            deltaAngle = (deltaAngle + 360) % 360

            // Normalize delta angle to be between -180 and 180
            if (deltaAngle > 180) {
                deltaAngle -= 360
            }

            rotationAngle = (rotationAngle + deltaAngle) % 360
            initialAngle = currentAngle
            invalidate() // Redraw the view with the new angle
        }
        return true
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        // The centre test runs first, so a tap on the disc never reaches the sector regions.
        if (isInCenter(e)) {
            onWheelClickListener?.onCenterClick()
        } else {
            // The result is -1 when no region contains the point, including taps in the gaps or
            // outside the arc.
            val position = inAreaPos(e, mRegionList)
            if (position != -1) {
                onWheelClickListener?.onWheelClick(position, segments[position])

            } else {
                println("点击没有命中任何区域")
                // Misses are reported as centre clicks.
                onWheelClickListener?.onCenterClick()
            }
        }
        return true    }

    private fun isInCenter(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        val centerX = mWRadius
        val centerY = mWRadius
        // Tests a square around the disc, not the circle itself, so its corners also count as the
        // centre.
        return x >= centerX - (mCenterRadius * 2 / 3 ) && x <= centerX + (mCenterRadius * 2 / 3) && y >= centerY - (mCenterRadius * 2 / 3) && y <= centerY + (mCenterRadius * 2 / 3)
    }

    /**
     * Copies the list into the view's own list, redraws, and restarts the fan-open animation.
     */
    fun setData(segments: List<ArcBean>) {
        this.segments.apply {
            clear()
            addAll(segments)
            invalidate()

            startAnimation()
        }
    }

    fun setTitle(str: String) {
        mCenterStr = str
        invalidate()
    }
    fun getTitle(): String {
        return mCenterStr
    }
    private fun startAnimation() {
        // The update listener drives currentAngle and redraws each frame until it reaches 360.
        loadAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
            duration = 500
            addUpdateListener { animation ->
                currentAngle = animation.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling both animators stops them from updating a view that is no longer attached.
        loadAnimator?.cancel()
        loadAnimator = null
        mRotationAnimator?.cancel()
        mRotationAnimator = null
    }

    private fun startInertiaAnimation(velocityX: Float, velocityY: Float, direction: Float) {
        // Fling speed in pixels per second.
        val velocity = sqrt(velocityX * velocityX + velocityY * velocityY)
        // Example: a speed of 3000 gives 5, which gives a duration of 500 ms. Any speed under 600
        // gives a duration of 0.
        val initialAngularVelocity = velocity / 600f // Adjusted factor for angular velocity
        val duration = abs(initialAngularVelocity.toInt()) * 100L

        mRotationAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            setDuration(duration)
            interpolator = DecelerateInterpolator()

            addUpdateListener { animation ->
                val progress = animation.animatedValue as Float
                val remainingTime = (1 - progress)
                // Each frame adds speed * direction * (duration / 1000) * (1 - progress)^2. In the
                // example this starts at 2.5 degrees and falls toward 0, and the total turn
                // depends on how many frames run.
                rotationAngle = (rotationAngle + initialAngularVelocity * direction * remainingTime  * (duration /1000f) * (1 - progress)) % 360
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Reduces the angle mod 360 once more before the final redraw.
                    rotationAngle = rotationAngle % 360
                    invalidate()
                }
            })
            start()
        }
    }
}
