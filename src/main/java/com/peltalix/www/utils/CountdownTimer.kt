package com.peltalix.www.utils

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 倒计时定时器工具类
 *
 * - 距下一周期的剩余秒数由 `DateUtils.secondsToNextInterval` 计算。
 * - 约每秒在主线程回调一次 `onDelay`，剩余秒数减到 0 时触发 `onIntervalEnd`。
 * - `onIntervalEnd` 回传的时间戳为 `System.currentTimeMillis() - startTime`，即按 timeMillis 的时钟换算的当前时间。
 *
 * ## 使用方法
 * ```kotlin
 * val timer = CountdownTimer(
 *     onIntervalEnd = { corrected -> /* 周期结束 */ },
 *     onDelay       = { tag, seconds -> /* 更新倒计时 */ }
 * )
 * timer.start(timeMillis, period)
 * timer.stop()
 * ```
 */
class CountdownTimer(
    private val tag: String = "CountdownTimer",
    /**
     * 一个整周期结束时回调，参数为 `System.currentTimeMillis() - startTime` 的毫秒时间戳。
     */
    private val onIntervalEnd: (Long) -> Unit,
    /**
     * 每秒在主线程回调
     * - tag: 定时器标签
     * - seconds: 距下一周期的剩余秒数
     */
    private val onDelay: (
        tag: String,
        seconds: Int
    ) -> Unit
) {
    private var timerJob: Job? = null
    private val running = AtomicBoolean(false)
    /** 首次启动时本地时钟与 timeMillis 的差值 */
    private var startTime = 0L

    /** 每次倒计时的间隔（毫秒） */
    private val intervalMs = 1000L - 8L
    
    /**
     * 启动倒计时
     *
     * @param timeMillis 原始时间戳
     * @param period 周期
     */
    fun start(
        timeMillis: Long,
        period: Int
    ) {
        // Cancelling any previous job first means only one loop ever runs per instance; restarting
        // never stacks callbacks.
        stop()
        running.set(true)
        // The offset is captured only on the first start; later starts keep it, so the corrected
        // timestamp stays on the first clock difference until the instance is discarded.
        if (startTime == 0L) {
            startTime = System.currentTimeMillis() - timeMillis
        }
        timerJob = CoroutineScope(Dispatchers.IO).launch{
            val secondsRemaining =
                DateUtils.secondsToNextInterval(timeMillis, period)

            var callbackSeconds = secondsRemaining
            var finished = false

            while (running.get()) {
                delay(intervalMs)
                // Re-checked after the delay so a stop() during the sleep does not fire one more
                // onDelay.
                if (!running.get()) break
                callbackSeconds--
                val seconds = callbackSeconds
                withContext(Dispatchers.Main) {
                    onDelay(
                        tag,
                        seconds,
                    )
                }
                // Zero or negative starting values end after the first tick, e.g. secondsRemaining
                // 0 calls onDelay with -1 and then finishes.
                if (callbackSeconds <= 0) {
                    finished = true
                    break
                }
            }
            if (finished) {
                val corrected = System.currentTimeMillis() - startTime
                // Invoked on the IO dispatcher, not the main thread, unlike onDelay.
                onIntervalEnd(corrected)
            }
        }
    }

    /** 停止定时器 */
    fun stop() {
        running.set(false)
        timerJob?.cancel()
        timerJob = null
    }
}
