/*
 * Returns a coroutine block that first closes the activity's progress dialog and then redraws the
 * adapter row at position.
 */
package com.peltalix.www.activity

import com.peltalix.www.adapter.ExchangeContractAdapter
import kotlinx.coroutines.CoroutineScope

fun NotifyItemChangedAction(activity: OptionalContractManagerActivity, adapter: ExchangeContractAdapter, position: Int): suspend CoroutineScope.() -> Unit = {
    activity.dismissProgressDialog()
    adapter.notifyItemChanged(position)
}
