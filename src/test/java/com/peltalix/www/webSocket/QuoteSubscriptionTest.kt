/*
 * Connects the app's FuturesWebSocketClient singleton to a StandInServer and checks subscriptions.
 * It subscribes to two contracts and sees quotes arrive for both, with prices that change as the
 * server advances. After a further message carrying cu2502 alone, only m2505 keeps arriving. The
 * listener queues every message, and next takes them in order, skipping "pong".
 */
package com.peltalix.www.webSocket

import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import com.peltalix.www.app.setBaseQuoteWsUrl
import com.peltalix.www.bean.MarketWsDataBean
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class QuoteSubscriptionTest {
    private val messages = LinkedBlockingQueue<String>()

    private fun next(): MarketWsDataBean {
        // Waits up to 5 s for each message and fails with "no quote" if none comes.
        val text = generateSequence { messages.poll(5, TimeUnit.SECONDS) ?: error("no quote") }.first { it != "pong" }
        return Gson().fromJson(text, MarketWsDataBean::class.java)
    }

    @Test
    fun subscribedContractsReceiveMovingPrices() {
        Hawk.init(RuntimeEnvironment.getApplication()).build()
        val server = StandInServer(seed = 7L).start()
        setBaseQuoteWsUrl(server.wsUrl)
        val opened = LinkedBlockingQueue<Boolean>()
        val client = FuturesWebSocketClient.instance
        client.listener = object : FuturesWebSocketClient.Listener {
            override fun onOpen2() { opened.add(true) }
            override fun onMessage2(data: String?) { data?.let(messages::add) }
            override fun onClose2() {}
        }
        try {
            client.start()
            assertTrue(opened.poll(5, TimeUnit.SECONDS) == true)
            client.sendMessage("7", "cu2502,m2505")
            // One first quote per subscribed contract, in either order.
            assertEquals(setOf("cu2502", "m2505"), setOf(next().data!!.cd, next().data!!.cd))

            server.advance(4)
            // Four steps of two contracts give eight quotes, four of them for cu2502.
            val prices = List(8) { next().data!! }.filter { it.cd == "cu2502" }.map { it.lp }
            assertEquals(4, prices.size)
            assertTrue(prices.toSet().size > 1)

            client.sendMessage("8", "cu2502")
            // Gives message "8" time to reach the server before the next quotes are made.
            Thread.sleep(300)
            server.advance(2)
            assertEquals(listOf("m2505", "m2505"), List(2) { next().data!!.cd })
        } finally {
            // Closes the client and stops the server even when an assertion fails.
            client.close()
            server.shutdown()
        }
    }
}
