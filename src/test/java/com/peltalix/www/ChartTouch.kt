/*
 * Drives touch gestures on a chart view in Robolectric tests and opens a contract's detail page.
 * Events are sent straight to the view with hand-set timestamps, and the main looper is advanced
 * so that timed callbacks fire.
 */
package com.peltalix.www

import android.content.Intent
import android.os.Looper
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import com.peltalix.www.activity.FuturesDetailActivity
import com.peltalix.www.app.ContractCache
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** a touch at [y] across the middle of [stock], stamped [at] ms */
fun touchChart(stock: View, action: Int, y: Float, at: Long) =
    stock.dispatchTouchEvent(MotionEvent.obtain(0, at, action, stock.width / 2f, y, 0))

/** taps the line at [y] on [stock], which selects it */
fun tapLine(stock: View, y: Float) {
    touchChart(stock, MotionEvent.ACTION_DOWN, y, 0)
    touchChart(stock, MotionEvent.ACTION_UP, y, 50)
    // Advancing the looper a full second in 100 ms steps lets callbacks that were delayed after
    // the tap run, and the short sleeps give other threads real time.
    repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
}

/** taps the line at [lineY] on [stock], then drags the selected line, at [selectedY], by [dy]; [draw] lays the lines out */
fun tapAndDrag(stock: View, lineY: () -> Float, selectedY: () -> Float, dy: Float, draw: () -> Unit) {
    draw()
    tapLine(stock, lineY())
    // Drawing again after the tap lets selectedY read the position of the selected line.
    draw()
    val from = selectedY()
    // Starting at 2 000 ms keeps the drag well apart in time from the earlier tap.
    touchChart(stock, MotionEvent.ACTION_DOWN, from, 2_000)
    (1..5).forEach { touchChart(stock, MotionEvent.ACTION_MOVE, from + it * dy / 5, 2_000L + it * 20) }
    // The five moves step by dy / 5 at 20 ms intervals, so with dy = 50 the finger has reached
    // from + 50 by this release.
    touchChart(stock, MotionEvent.ACTION_UP, from + dy, 2_200)
    draw()
}

/** cu2502's detail page, as its quote row opens it, kept in [opened] to be closed */
fun openCu2502(opened: MutableList<ActivityController<*>>): FuturesDetailActivity {
    // This throws if the cache holds no cu2502 contract.
    val bean = ContractCache.mainContracts.first { it.contractCode == "cu2502" }
    val intent = Intent(RuntimeEnvironment.getApplication(), FuturesDetailActivity::class.java).putExtra("bean", bean as Parcelable)
    return Robolectric.buildActivity(FuturesDetailActivity::class.java, intent).setup().also { opened += it }.get()
}
