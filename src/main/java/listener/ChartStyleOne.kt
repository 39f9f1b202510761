/*
 * Both callbacks default to doing nothing, so implementers override only what they need.
 */
package listener

/** Taps on the stock chart, reported with the index of the child chart under the finger. */
interface ChartStyleOne {
    fun onTap(x: Float, y: Float, childIndex: Int) {}
    fun doubleTap(childIndex: Int) {}
}
