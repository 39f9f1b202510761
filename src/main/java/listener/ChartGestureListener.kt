package listener

/** What the stock chart reports about its main chart while it is drawn. */
interface ChartGestureListener {
    /** The price at the vertical centre of the main chart. */
    fun centerValue(value: Float) {}
}
