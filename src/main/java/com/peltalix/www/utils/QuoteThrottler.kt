package com.peltalix.www.utils

import com.peltalix.www.bean.QuoteBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Emits a quote only when at least intervalMillis has passed since the last emission; a quote
 * inside the window is dropped, not delayed, and a newer dispatch cancels a launched emission that
 * has not run yet.
 */
class QuoteThrottler(private var listener: QuoteListener? = null) {

    interface QuoteListener { fun onQuote(quote: QuoteBean) }

    private val intervalMillis: Long = 200  // Throttle interval: 200ms
    private var lastEmitTime = 0L  // Last emission timestamp
    private var pendingJob: Job? = null  // Pending coroutine job

    fun dispatch(quote: QuoteBean) {
        val now = System.currentTimeMillis()  // Current timestamp

        pendingJob?.cancel()  // Cancel previous pending job
        // Launch the throttled quote emission
        pendingJob = CoroutineScope(Dispatchers.Main).launch {
            // now is taken at dispatch time, so the check measures the gap between dispatch calls
            // rather than when the coroutine actually runs.
            if (now - lastEmitTime >= intervalMillis) {  // Check throttle interval
                lastEmitTime = now  // Update last emission time
                listener?.onQuote(quote)  // Emit quote to listener
            }
        }
    }
}
