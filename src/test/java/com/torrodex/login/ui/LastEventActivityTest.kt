/*
 * Checks that an API call made through the app's logging interceptor appears as a row in
 * LastEventActivity. A real local HTTP server answers the call, and Koin is restarted with a fresh
 * log buffer. The activity is then opened in API mode and laid out so that its list creates rows.
 */
package com.torrodex.login.ui

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sun.net.httpserver.HttpServer
import com.torrodex.decathlonconnect.R
import java.net.InetSocketAddress
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.HttpLogBuffer
import unnamed.getLoggingInterceptor

@RunWith(RobolectricTestRunner::class)
class LastEventActivityTest {

    /**
     * Port 0 lets the system pick a free port, read back later from server.address. The server
     * answers /v1/ping with a fixed JSON body and starts as soon as the test instance is built.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/v1/ping") { exchange ->
            val body = """{"ok":true}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            // use closes the response stream, which ends the exchange.
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    /**
     * Runs after each test to free the port and drop the Koin container the test started.
     */
    @After
    fun tearDown() {
        server.stop(0)
        stopKoin()
    }

    @Test
    fun loggedApiCallsAreListed() {
        val logs = HttpLogBuffer().apply { configure(false, true, 25, 25, null) }
        stopKoin() // the Application of the manifest started the app's own
        // The new container holds only the application context and this buffer. The interceptor
        // and the activity both resolve this buffer, so it holds exactly the one call below.
        startKoin {
            modules(module {
                single<Context> { RuntimeEnvironment.getApplication() }
                single { logs }
            })
        }
        val url = "http://127.0.0.1:${server.address.port}/v1/ping"
        val client = OkHttpClient.Builder().addInterceptor(getLoggingInterceptor()).build()
        // The body is read and the response closed before the activity opens, so the call is
        // logged when the list is built.
        client.newCall(Request.Builder().url(url).build()).execute().use { assertEquals("""{"ok":true}""", it.body!!.string()) }

        // The TYPE extra API selects the list of API calls.
        val intent = Intent(RuntimeEnvironment.getApplication(), LastEventActivity::class.java).putExtra("TYPE", "API")
        val activity = Robolectric.buildActivity(LastEventActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Measuring and laying out the list at 1000 by 2000 pixels gives the RecyclerView a size,
        // so it creates rows. Idling the looper then runs posted work, so row 0 exists.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, list.adapter!!.itemCount)
        val row = list.getChildAt(0)
        // The row title ends with the method and URL, and the detail starts with the status and
        // the elapsed-time prefix.
        assertTrue(row.findViewById<TextView>(R.id.lastEventTitle)!!.text.endsWith("GET $url"))
        assertTrue(row.findViewById<TextView>(R.id.lastEventDetail)!!.text.startsWith("200 in "))
    }
}
