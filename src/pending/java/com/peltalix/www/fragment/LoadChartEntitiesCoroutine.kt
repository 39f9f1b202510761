/*
 * Reads cached K-line entities for a code and trading date, then hands them to
 * UpdateChartEntitiesCoroutine on the main dispatcher. The key joins code and nowDate with an
 * underscore, e.g. code ABC with nowDate X gives "ABC_X", and a null calendar bean gives
 * "ABC_null".
 */
package com.peltalix.www.fragment

import com.peltalix.www.app.KLineCache
import com.peltalix.www.bean.TradeCalendarBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun LoadChartEntitiesCoroutine(
    code: String,
    tradeCalendarBean: TradeCalendarBean?,
    marketDataKey: String,
    fragment: DayLineFragment
): suspend CoroutineScope.() -> Unit = {
    val key = "${code}_${tradeCalendarBean?.nowDate}"
    val entities = KLineCache.get(key).kEntities

    withContext(
        Dispatchers.Main,
        UpdateChartEntitiesCoroutine(entities, marketDataKey, fragment, tradeCalendarBean)
    )
}
