/*
 * Defines gesture callbacks whose default bodies do nothing, so a listener overrides only the
 * gestures it handles. Point events carry x and y. Scale events carry the scale factor or the zoom
 * direction. Scroll, fling and slide events carry no position at all.
 */
package gesture

/**
 * Every touch gesture of the stock chart, in the chart's own coordinates (the main chart starts at
 * y = 0). The drawing tools listen here for taps and drags meant for lines and orders.
 */
interface ChartStyleTwo {
    fun onDown(x: Float, y: Float) {}
    fun onTap(x: Float, y: Float) {}
    fun onDoubleTap(x: Float, y: Float) {}
    fun onTapModify(x: Float, y: Float) {}
    fun onPressMoveModify(x: Float, y: Float) {}
    fun onTouchLeave(x: Float, y: Float) {}
    fun onScaleBegin(scale: Float) {}
    fun onScaling(scale: Float) {}
    fun onScaleWhenTouchLeave(isZoomIn: Boolean, isZoomOut: Boolean) {}
    fun onHScrolling() {}
    fun onFlingBegin() {}
    fun onVerticalSlide(isSlideToTop: Boolean) {}
    fun onLongPressBegin(x: Float, y: Float) {}
    fun onLongPressing(x: Float, y: Float) {}
    fun onLongPressEnd(x: Float, y: Float) {}
}
