/*
 * Reads only the app-wide default night mode, so a system-following or per-activity mode gives 0.
 */
package com.github.brivelio

import androidx.appcompat.app.AppCompatDelegate

/** The chart's colour theme: 0 for the light one, 1 when the app runs in night mode. */
object ChartTheme {
    fun mode(): Int = if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) 1 else 0
}
