/*
 * Provides plane geometry helpers for points, plus small helpers for lists of timed entities. Most
 * of the hit tests take a touch coordinate as separate x and y values and build a point
 * internally, so they compare it against lines, polylines or a four-corner shape within a distance
 * threshold. slope and offsetPoint share a convention: a vertical line is returned and accepted as
 * positive infinity. The time helpers only read the time field of each entity and return indices
 * or computed timestamps.
 */
package com.github.brivelio.util

import com.github.brivelio.entities.KEntity
import com.github.brivelio.entities.PointEntity
import kotlin.math.*

// Rounds to the nearest multiple of step; a null or zero step leaves the value unchanged
fun Double.snapToStep(step: Double?): Double {
    return if (step != null && step.compareTo(0.0) != 0) {
        // The remainder gives the distance past the last lower multiple, and the step is added
        // back when that distance is at least half a step. For example, 7.3 with step 2 gives a
        // remainder of 1.3 and a ratio of 0.65, so the result is 7.3 - 1.3 + 2 = 8.0.
        this - (this % step) + if (this % step / step >= 0.5f) step else 0.0
    } else this
}


fun Float.snapToStep(step: Double?): Float {
    return if (step != null && step.compareTo(0.0) != 0) {
        // The step is narrowed to Float first, so the remainder and the comparison both run in
        // Float precision.
        val stepValue = step.toFloat()
        this - (this % stepValue) + if (this % stepValue / stepValue >= 0.5f) stepValue else 0f
    } else this
}

/**
 * The differences are taken in Double before the square root, and only the final result is
 * narrowed to Float.
 */
fun distance(point1: PointEntity, point2: PointEntity): Float = sqrt(((point2.x.toDouble() - point1.x).pow(2) + (point2.y.toDouble() - point1.y).pow(2))).toFloat()

/**
 * Moves from start by a length of |amount| along a line of the given slope. The sign of amount
 * picks the x direction, and for an infinite slope it picks the y direction instead. For example,
 * slope 0.75 and amount 5 give a denominator of 1.25, so deltaX is 4 and deltaY is 3.
 */
fun offsetPoint(start: PointEntity, slope: Float, amount: Float): PointEntity {
    val deltaX: Float
    val deltaY: Float
    if (slope.isInfinite()) {
        deltaX = 0f
        deltaY = amount
    } else {
        val denominator = sqrt(1 + slope * slope)
        deltaX = (if (amount > 0) abs(amount) / denominator else -abs(amount) / denominator)
        deltaY = slope * deltaX
    }
    return PointEntity(start.x + deltaX, start.y + deltaY)
}

/**
 * Equal x values return positive infinity rather than dividing by zero, which matches the vertical
 * case in offsetPoint.
 */
fun slope(start: PointEntity, end: PointEntity) = if (start.x == end.x) Float.POSITIVE_INFINITY else (end.y - start.y) / (end.x - start.x)


private fun distanceToSegment(point: PointEntity, start: PointEntity, end: PointEntity): Float {
    val segmentX = end.x - start.x
    val segmentY = end.y - start.y
    val pointX = point.x - start.x
    val pointY = point.y - start.y

    val dot = pointX * segmentX + pointY * segmentY
    val len2 = segmentX * segmentX + segmentY * segmentY
    // param is the projection of point onto the segment, expressed as a fraction of its length.
    // Below 0 the nearest point is start, above 1 it is end, and in between it is the foot of the
    // perpendicular. For example, segment (0,0)-(10,0) and point (5,3) give param 0.5 and a
    // distance of 3.
    val param = dot / len2

    return when {
        param < 0f -> hypot(pointX.toDouble(), pointY.toDouble()) // Calculate distance to start point
        param > 1f -> hypot(
            (point.x - end.x).toDouble(), (point.y - end.y).toDouble()
        )
        else -> {
            val projectionX = start.x + param * segmentX
            val projectionY = start.y + param * segmentY
            hypot((point.x - projectionX).toDouble(), (point.y - projectionY).toDouble()) // Calculate distance to the closest point on segment
        }
    }.toFloat()
}

/**
 * Scans from the end and returns the index of the second entry with a positive time;
 * Int.MIN_VALUE when the list is empty or fewer than two qualify.
 */
fun findSecondPositiveIndex(array: List<KEntity>): Int {
    var count = 0
    if (array.isEmpty()) {
        return Int.MIN_VALUE
    }
    // For example, times [5, 0, 7, 3] read from the end count index 3 first and index 2 second, so
    // the result is 2.
    for (i in array.indices.reversed()) {
        if (array[i].time > 0L) {
            count++
            if (count == 2) {
                return i
            }
        }
    }
    return Int.MIN_VALUE
}



/**
 * Returns the adjacent index pair with the largest absolute time difference, the first one on
 * ties; null for fewer than two entries.
 */
fun findLargestTimeGap(array: List<KEntity>): Pair<Int, Int>? {
    // Starting at Long.MIN_VALUE guarantees that the first pair is recorded, because an absolute
    // difference is never below it.
    var maxDiff = Long.MIN_VALUE
    var maxIndices: Pair<Int, Int>? = null
    for (i in 0 until array.size - 1) {
        val diff = abs(array[i + 1].time - array[i].time)
        if (diff > maxDiff) {
            maxDiff = diff
            maxIndices = Pair(i, i + 1)
        }
    }
    return maxIndices
}


/**
 * Equal x values count as being to the right.
 */
fun isRightOf(point1: PointEntity, point2: PointEntity): Boolean {
    return point2.x >= point1.x
}

fun isPointInQuad(x: Float, y: Float, points: List<PointEntity>): Boolean {
    if (points.size != 4) {
        return false
    }
    val point = PointEntity(x, y)
    val p1 = points[0]
    val p2 = points[1]
    val p3 = points[2]
    val p4 = points[3]
    val d1 = crossProduct(point, p1, p2)
    val d2 = crossProduct(point, p2, p3)
    val d3 = crossProduct(point, p3, p4)
    val d4 = crossProduct(point, p4, p1)
    // The point is inside when it lies on the same side of all four edges, checked for either
    // winding order. This needs the corners listed in order around a convex quad, and a zero cross
    // product puts points on an edge inside.
    return d1 >= 0 && d2 >= 0 && d3 >= 0 && d4 >= 0 || d1 <= 0 && d2 <= 0 && d3 <= 0 && d4 <= 0
}

/**
 * The sign tells which side of the line from p1 to p2 the point lies on, and the result is zero
 * when all three points are collinear.
 */
private fun crossProduct(point: PointEntity, p1: PointEntity, p2: PointEntity): Float {
    return (p1.x - point.x) * (p2.y - point.y) - (p1.y - point.y) * (p2.x - point.x)
}


fun isNearPolyline(x: Float, y: Float, polyline: List<PointEntity>, threshold: Float = 20f): Boolean {
    // With fewer than two points the loop does not run, so the result is false.
    for (i in 0 until polyline.size - 1) {
        val distance = distanceToSegment(PointEntity(x, y), polyline[i], polyline[i + 1])
        if (distance <= threshold) {
            return true
        }
    }
    return false
}


fun isNearLineSegment(x: Float, y: Float, points: List<PointEntity>, threshold: Float): Boolean {
    if (points.size < 2) return false

    for (i in 0 until points.size - 1) {
        val p1 = points[i]
        val p2 = points[i + 1]

        val x1 = p1.x
        val y1 = p1.y
        val x2 = p2.x
        val y2 = p2.y

        val A = y2 - y1
        val B = x1 - x2
        val denominator = sqrt(A.pow(2) + B.pow(2))
        // A and B are the coefficients of the infinite line through the two points, so this gives
        // the perpendicular distance to that line. The box checks below keep the hit near the
        // segment itself. For example, (0,0)-(10,0), point (5,3) and threshold 5 give 30/10 = 3,
        // and the point is inside the box, so the result is true.
        val numerator = abs(A * x + B * y + x2 * y1 - y2 * x1)

        val distance = numerator / denominator
        val withinX = x in (min(x1, x2) - threshold)..(max(x1, x2) + threshold)
        val withinY = y in (min(y1, y2) - threshold)..(max(y1, y2) + threshold)
        if (distance <= threshold && withinX && withinY) {
            return true
        }
    }
    return false
}

/**
 * The squares are summed as Int before the conversion to Double; for example, legs 3 and 4 give 5.
 */
fun pythagoras(a: Int, b: Int): Float = sqrt(((a * a) + (b * b)).toDouble()).toFloat()


// Time at the given index when the range start..end is split into count equal steps; -1 if the range is empty
fun interpolateTime(scale: Float, start: Long, end: Long, count: Int, minDistance: Float, index: Int): Long {
    if (end > start) {
        val duration = end - start
        // The duration is divided before it is multiplied, so any remainder is dropped. For
        // example, start 1000, end 2000, count 4 and index 3 give 1000 + 250 * 3 = 1750.
        return start + duration / count * index
    }
    return -1
}
