package com.peltalix.www.http

import org.robolectric.RuntimeEnvironment
import com.orhanobut.hawk.Hawk
import com.peltalix.www.app.setBaseAppUrl
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.ApiConfig
import http.HttpErrorHandler
import java.net.InetAddress
import java.util.Base64
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class HttpLayerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = StandInServer().start()

    @Before
    fun setUp() {
        // Hawk is set up before each test, ahead of any request.
        Hawk.init(context).build()
    }

    @After
    fun tearDown() = server.shutdown()

    /** the way every request helper calls: failures become results through HttpErrorHandler */
    private fun serverTime(): HttpResult<String> = runBlocking {
        // Exceptions are turned into results, so every call returns an errorCode instead of
        // throwing.
        try {
            ApiServiceFactory.getLoggedService(context).getServerTime()
        } catch (e: Throwable) {
            HttpErrorHandler.handleException(context, e)
        }
    }

    @Test
    fun serviceListIsDecryptedAndAppResponsesBase64Decoded() = runBlocking {
        ApiConfig.setBaseApiUrl(server.bootUrl)
        val services = ApiServiceFactory.createApiService(context, 1).getServices()!!
        // Three services come back, and the first is of type real.
        assertEquals(listOf("real", "simulate", "real"), services.map { it.type })
        assertEquals(server.appUrl, services[0].app.restful)

        // App requests use the restful URL that the service list returned.
        setBaseAppUrl(services[0].app.restful)
        val exchanges = ApiServiceFactory.getLoggedService(context).getExchangeList()
        assertEquals(0, exchanges.errorCode)
        assertEquals(listOf("SHFE", "DCE", "CFFEX"), exchanges.data!!.map { it.exchangeCode })
    }

    @Test
    fun errorCodes() {
        val mock = MockWebServer()
        mock.enqueue(MockResponse().setResponseCode(400))
        mock.enqueue(MockResponse().setResponseCode(500))
        val expired = """{"errorCode":-1,"retCode":1,"message":"登录已失效","data":null}"""
        // The body is Base64 encoded like an app response, so it decodes to errorCode -1.
        mock.enqueue(MockResponse().setBody(Base64.getEncoder().encodeToString(expired.toByteArray())))
        // The connection is accepted but never answered, so the read times out.
        mock.enqueue(MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE))
        // Port 0 lets the system pick a free loopback port.
        mock.start(InetAddress.getByName("127.0.0.1"), 0)
        setBaseAppUrl("http://127.0.0.1:${mock.port}/app/")
        // Queued responses are served in order, so these assertions must follow the order in which
        // they were enqueued.
        assertEquals(400, serverTime().errorCode)
        assertEquals(500, serverTime().errorCode)
        assertEquals(-1, serverTime().errorCode)
        assertEquals(4001, serverTime().errorCode) // read timeout
        mock.shutdown()
        assertEquals(4001, serverTime().errorCode) // nothing listens: connection refused
    }
}
