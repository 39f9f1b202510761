/*
 * Adds a page of kline entries to the left side of the fragment's chart, or shows a short toast
 * when the page is empty. It runs as a suspend block that takes a CoroutineScope.
 */
package com.peltalix.www.fragment

import android.widget.Toast
import com.github.brivelio.entities.KEntity
import com.peltalix.www.R
import kotlinx.coroutines.CoroutineScope

internal class AppendEntitiesTask(
    private val list: List<KEntity>,
    private val fragment: FuturesKlineFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // An empty list ends the paging, so the chart is left untouched.
        if (list.isNotEmpty()) {
            fragment.bindView.chartView.appendLeftKEntities(list)
        } else {
            Toast.makeText(fragment.hostContext, fragment.getString(R.string.no_more_data), Toast.LENGTH_SHORT)
                .show()
        }
    }
}
