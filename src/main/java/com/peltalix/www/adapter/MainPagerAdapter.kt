/*
 * Serves four fixed pages to a FragmentPagerAdapter and forwards calls from the host to them. Each
 * page sits in a nullable field behind a getter that creates it on first use. instantiateItem
 * swaps in the instance the FragmentManager actually attached, which may be a restored one, so
 * later calls reach the fragment on screen. The toggle methods send the call to the kline page
 * when the current fragment is a FuturesKlineFragment and to the second page otherwise. Product,
 * tick and loading updates fan out to several pages at once.
 */
package com.peltalix.www.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.KlinePeriodBean
import com.peltalix.www.bean.MarketWsDataBean
import com.peltalix.www.fragment.DayLineFragment2
import com.peltalix.www.fragment.FuturesKlineFragment
import com.peltalix.www.fragment.OrderFragment
import com.peltalix.www.fragment.FuturesNoFragment

class MainPagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm) {

    /**
     * Only stored here and passed on to every page in setSelectedProduct.
     */
    private var selectedProduct: ExchangeBean? = null

    private var firstPage: FuturesNoFragment? = null
    private var secondPage: DayLineFragment2? = null
    private var thirdPage: FuturesKlineFragment? = null
    private var fourthPage: OrderFragment? = null
    /**
     * A page is built on first access even if it has never been shown. getItem later returns that
     * same instance, so state pushed in early is kept.
     */
    private val firstFragment: FuturesNoFragment get() = firstPage ?: FuturesNoFragment().also { firstPage = it }
    private val secondFragment: DayLineFragment2 get() = secondPage ?: DayLineFragment2().also { secondPage = it }
    private val thirdFragment: FuturesKlineFragment get() = thirdPage ?: FuturesKlineFragment().also { thirdPage = it }
    private val fourthFragment: OrderFragment get() = fourthPage ?: OrderFragment().also { fourthPage = it }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The base class may return an existing fragment found in the FragmentManager without
        // calling getItem, so the cached field is replaced with it.
        val fragment = super.instantiateItem(container, position)
        when (fragment) {
            is FuturesNoFragment -> firstPage = fragment
            is DayLineFragment2 -> secondPage = fragment
            is FuturesKlineFragment -> thirdPage = fragment
            is OrderFragment -> fourthPage = fragment
        }
        return fragment
    }

    override fun getCount(): Int {
        return 4
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                firstFragment
            }

            1 -> {
                secondFragment
            }

            2 -> {
                thirdFragment
            }

            3 -> {
                fourthFragment
            }

            else -> {
                // getCount is 4, so only positions 0 to 3 are normally requested; any other value
                // gets the second page.
                secondFragment
            }
        }
    }

    /**
     * Any current fragment other than a FuturesKlineFragment, including the first and fourth
     * pages, sends the toggle to the second page.
     */
    fun toggleAnalysis(visible: Boolean, currentFragment: Fragment) {
        if (currentFragment is FuturesKlineFragment) {
            thirdFragment.toggleAnalysis(visible)
        } else {
            secondFragment.toggleAnalysis(visible)
        }
    }

    fun toggleOrders(visible: Boolean, currentFragment: Fragment) {
        if (currentFragment is FuturesKlineFragment) {
            thirdFragment.toggleOrders(visible)
        } else {
            secondFragment.toggleEntrustNew(visible)
        }
    }

    fun toggleStopLoss(visible: Boolean, currentFragment: Fragment) {
        if (currentFragment is FuturesKlineFragment) {
            thirdFragment.toggleStopLoss(visible)
        } else {
            secondFragment.toggleStopLoss(visible)
        }
    }

    fun toggleWarning(visible: Boolean, currentFragment: Fragment) {
        if (currentFragment is FuturesKlineFragment) {
            thirdFragment.toggleWarning(visible)
        } else {
            secondFragment.toggleWarningList(visible)
        }
    }

    /**
     * Ids 0, 2 and 3 refresh their own pages, while 1 and any other value fall through to
     * refreshWithLatest on the second page.
     */
    fun refreshFragment(selectedId: Int) {
        when (selectedId) {
            0 -> {
                firstFragment.refresh()
            }

            2 -> {
                thirdFragment.reloadChart()
            }

            3 -> {
                fourthFragment.refresh()
            }

            else -> {
                secondFragment.refreshWithLatest()
            }
        }
    }

    fun setSelectedProduct(exchange: ExchangeBean?) {
        // Pushing to all four pages creates any page that does not exist yet.
        selectedProduct = exchange
        firstFragment.setExchange(selectedProduct)
        secondFragment.updateBean(selectedProduct)
        thirdFragment.setExchange(selectedProduct)
        fourthFragment.setExchange(selectedProduct)
    }

    fun setKlinePeriod(period: KlinePeriodBean) {
        thirdFragment.setPeriod(period)
    }

    fun setFourthPeriod(period: KlinePeriodBean) {
        fourthFragment.setPeriod(period)
    }

    /**
     * The second and third pages receive the loading flag and code positionally.
     */
    fun setLoadingState(message: Boolean, code: Int? = null) {
        secondFragment.setPopupVisible(message, code)
        thirdFragment.setVisibleByType(message, code)
    }

    /**
     * Every tick reaches all four pages, whichever one is visible.
     */
    fun onMarketData(item: MarketWsDataBean) {
        firstFragment.onMarketData(item)
        secondFragment.onQuoteUpdate(item)
        thirdFragment.onMarketTick(item)
        fourthFragment.onMarketData(item)
    }
}
