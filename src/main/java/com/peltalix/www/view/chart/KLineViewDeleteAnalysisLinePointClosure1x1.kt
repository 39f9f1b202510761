/*
 * Returns true only for points whose cId equals the cId captured at construction, compared by
 * plain equality.
 */
package com.peltalix.www.view.chart

import com.github.brivelio.entities.PointEntity

/** Picks the points of an analysis line with the given id. */
internal class KLineViewDeleteAnalysisLinePointClosure1x1(
    private val cId: String
) : (PointEntity) -> Boolean {
    override fun invoke(point: PointEntity): Boolean = point.cId == cId
}
