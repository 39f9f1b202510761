/*
 * Asks the market quote page to reload its tab data, but only while the pager is showing its first
 * page.
 */
package com.peltalix.www.activity

import com.peltalix.www.fragment.MarketQuoteFragment
import kotlinx.coroutines.CoroutineScope

internal class RefreshCurrentFragmentAction(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (activity.bindingView.viewPager.currentItem == 0) {
            // ViewPager2 tags its fragments as "f" + position
            val fragment = activity.supportFragmentManager.findFragmentByTag("f" + activity.bindingView.viewPager.currentItem)
            // A missing fragment, or one of another type, is skipped without error.
            if (fragment is MarketQuoteFragment) {
                fragment.refreshTabData()
            }
        }
    }
}
