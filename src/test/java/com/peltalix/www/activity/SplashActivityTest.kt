/*
 * Robolectric tests of the splash screen against a StandInServer that is started for each test and
 * shut down after it. start points the API at the server's boot address, clears the contract
 * cache, builds the splash, and idles until some activity is started, returning that intent. The
 * tests check that the main screen opens with exchanges, contracts and the trade calendar cached,
 * and that a failing first service gives way to the second. A third test checks that an unloadable
 * service list shows an error text.
 */
package com.peltalix.www.activity

import android.content.Intent
import android.os.Looper
import com.peltalix.www.R
import com.peltalix.www.app.AppRepository
import com.peltalix.www.app.ContractCache
import com.peltalix.www.app.ExchangeCache
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.getBaseAppUrl
import com.peltalix.www.utils.ApiConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.server.Seed
import stub.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val server = StandInServer().start()

    @After
    fun tearDown() = server.shutdown()

    /** idles the main looper until [done] holds (at most 20 s) */
    private fun idleUntil(done: () -> Boolean): Boolean {
        // Wall-clock time bounds the loop because idle() only runs tasks already queued and
        // results may arrive later. After 20 s it returns false so callers can assert on it.
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** the splash against the stand-in; the screen it opens */
    private fun start(): Intent? {
        ApiConfig.setBaseApiUrl(server.bootUrl)
        ContractCache.clearCache()
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true) // starting an undeclared screen throws, as on a device
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var next: Intent? = null
        // Only the first started activity is kept; next stays null if none appears before the
        // deadline.
        idleUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null }
        return next
    }

    @Test
    fun startOpensMainWithExchangesContractsAndTradeCalendar() {
        assertEquals(MainActivity::class.java.name, start()?.component?.className)

        assertEquals(Seed.exchanges.map { it.code }, ContractCache.allExchanges!!.map { it.exchangeCode })
        // every contract, and a main-connection copy of each main contract ahead of its product
        val main = Seed.contracts.filter { it.isMain }
        // For example, 10 seeded contracts of which 3 are main give 13 cached entries.
        assertEquals(Seed.contracts.size + main.size, ContractCache.allContracts!!.size)
        assertEquals(main.map { it.code }, ContractCache.mainContracts.map { it.contractCode })
        val copy = ContractCache.allContractsByCode!![main[0].productCode]!![0]
        // The copy keeps the main contract's code, has isMainConnection 1, and comes first among
        // its product's contracts.
        assertEquals(main[0].code to 1, copy.contractCode to copy.isMainConnection)
        // ExchangeCache keys the copy by the contract code with "1" appended.
        assertEquals(copy, ExchangeCache[main[0].code + "1"])
        assertEquals(Seed.contracts.count { Seed.product(it.productCode).exchangeCode == "SHFE" } + main.count {
            Seed.product(it.productCode).exchangeCode == "SHFE"
        }, ContractCache.allContractsByExchange!!["SHFE"]!!.size)
        // the calendar loads alongside and is not waited for before the main screen opens
        assertTrue(idleUntil { AppRepository.getTradeCalendarList(main[0].productCode).isNotEmpty() })
    }

    @Test
    fun deadFirstServiceFailsOverToTheNext() {
        // With the first seeded service down, the splash moves on to the next, so loginAddress
        // ends up holding the second service's name.
        server.bootstrap.down += Seed.services[0].name

        assertEquals(MainActivity::class.java.name, start()?.component?.className)
        assertEquals(Seed.services[1].name, UserSettings.loginAddress)
        assertEquals(server.appUrl, getBaseAppUrl())
    }

    @Test
    fun aServiceListThatCannotBeLoadedIsSaidOnTheSplash() {
        // With a dead address the service list cannot load, so no started activity is awaited;
        // instead the content text must become the services_failed string.
        ApiConfig.setBaseApiUrl(server.deadUrl)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val failed = splash.getString(R.string.services_failed)
        assertTrue(idleUntil { splash.bindingView.contentText.text.toString() == failed })
    }
}
