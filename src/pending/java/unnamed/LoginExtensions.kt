package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ShapeDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.nio.charset.StandardCharsets
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.runBlocking
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Each interceptor is built once per process; the getters below always return these same
 * instances.
 */
private val refreshedTokenInterceptor = e44 {
    refreshToken(it)
}

val headersInterceptor: e44 = e44 {
    addSdkHeaders(it)
}

private val applicationIdInterceptor: e44 = e44 {
    addApplicationId(it)
}

private val loggingInterceptor: e44 = e44 {
    logInterceptor(it)
}

fun RecyclerView.addDivider(height: Int, color: Int) {
    // A layout manager that is not a LinearLayoutManager, or none at all, gets the vertical
    // divider.
    if ((layoutManager as? LinearLayoutManager)?.orientation == LinearLayoutManager.HORIZONTAL) {
        DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL).apply {
            setDrawable(ShapeDrawable().apply {
                // In a horizontal list the height argument sets the divider's width, because the
                // divider separates columns.
                this.intrinsicWidth = height
                paint.color = tz0.c(context, color)
            })
            addItemDecoration(this)
        }
    } else {
        DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            setDrawable(ShapeDrawable().apply {
                this.intrinsicHeight = height
                paint.color = (tz0.c(context, color))
            })
            addItemDecoration(this)
        }
    }
}

internal fun addSdkHeaders(chain: e44.a): Response {
    // A new injector is created on every intercepted request, so the context is looked up again
    // for each call.
    val context: Context = PackageInjector(null, null).packageContext.value
    val original = chain.j()
    val requestBuilder = original.newBuilder()
    requestBuilder.let { request ->
        request.a("AiA-SDK-Version", "5.0.0")
        request.a("AiA-Application-ID", context.packageName)
        request.a("AiA-Android-OS", Build.VERSION.SDK_INT.toString())
    }

    return chain.a(requestBuilder.build())
}

internal fun addApplicationId(chain: e44.a): Response {
    val context: Context = ContextInjector(null, null).packageContext.value
    val original = chain.j()
    val requestBuilder = original.newBuilder()
    return chain.a(
        requestBuilder.a(
            "ApplicationID", context.packageName
        ).build()
    )
}

fun loginHeaders(
    apiKey: String,
    sdkVersion: String
): e44 = e44 {
    addLoginHeaders(sdkVersion, apiKey, it)
}

internal fun addLoginHeaders(
    sdkVersion: String,
    apiKey: String,
    chain: e44.a
): Response {
    val request = chain.j()
    val builder = request.newBuilder()

    builder.a("loginSdkVersion", sdkVersion)
    // This is a substring match, so any URL containing this path is sent without the API key.
    if (!request.url.d().contains("connect/social_connections")) {
        builder.a("x-api-key", apiKey)
    }

    return chain.a(builder.build())
}

fun getApplicationIdInterceptor() = applicationIdInterceptor

/**
 * The value uses the system display density and truncates, so 10 at density 2.75 gives 27.
 */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

fun getLoggingInterceptor(): e44 = loggingInterceptor

fun getRefreshTokenInterceptor(): e44 = refreshedTokenInterceptor

fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // Before API 23 there is no activeNetwork, so the older network info check is used instead.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val network = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)

        // No active network, or no capabilities for it, counts as unavailable.
        networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            ?: false
    } else {
        connectivityManager.activeNetworkInfo?.run {
            isConnectedOrConnecting
        } ?: false
    }
}

/** Intercept network logs. */
internal fun logInterceptor(chain: e44.a): Response {
    // The log buffer is resolved for every request, even when logging is off.
    val session: HttpLogBuffer = SessionInjector(null, null).sessionLogs.value

    if (session.isEnabled) {
        var responseLogString: String? = null

        val request = chain.j()
        val requestLogString =
            o41(ku0())
                .b(request.newBuilder().build())

        var response = chain.a(request)

        response.body?.let { originalBody ->
            val mediaType = originalBody.contentType()
            if (mediaType?.i() == "json") {
                // Reading the body consumes it, so the response is rebuilt from the buffered text
                // before it is returned.
                val bodyString = originalBody.string()
                responseLogString = bodyString

                val body = bodyString.toResponseBody(mediaType)

                response =
                    response.newBuilder().body(body)
                        .build()
            } else {
                responseLogString = "Unsupported MediaType log logging ($mediaType)"
            }
        }

        val requestBodyString = request.body?.let { requestBody ->
            val requestBuffer = m90().apply {
                requestBody.writeTo(this)
            }

            // With no content type or no charset parameter, the body is decoded as UTF-8.
            val charset = requestBody.contentType()?.charset(StandardCharsets.UTF_8)
                ?: StandardCharsets.UTF_8
            requestBuffer.O0(charset)
        }

        // A failure while logging is dropped, so it never changes the response that is returned.
        runCatching {
            session.log(
                method = request.method,
                url = request.url.toString(),
                requestBody = requestBodyString,
                requestHeaders = request.headers
                    .toMap()
                    .mapValues {
                        // Only a header key exactly equal to "Authorization" is masked before it
                        // is logged.
                        if (it.key == "Authorization") {
                            "Bearer XXX"
                        } else {
                            it.value
                        }
                    },
                responseCode = response.code,
                timeMs = (response.P() - response.U()).toInt(),
                responseBody = responseLogString,
                responseHeaders = response.y()
                    .toMap()
                    .mapValues { it.value.ifEmpty { "[empty]" } },
                requestTime = requestLogString
            )
        }
        return response
    } else {
        return chain.a(chain.j())
    }
}

internal fun refreshToken(chain: e44.a): Response {
    val viewModel: LoginViewModel = TokenInjector(null, null).tokenContext.value
    val newRequest = chain.j().newBuilder()
    // This blocks the calling thread until the token lookup finishes.
    return runBlocking {
        runCatching {
            if (viewModel.isLoggedIn) {
                // A result that is not Success fails this cast; runCatching drops that error and
                // any fetch error, and the request is sent as rebuilt from the original.
                val tokenResult = fetchAccessToken() as TokenResult.Success
                newRequest.e("Authorization", "Bearer ${tokenResult.accessToken}")
            }
        }

        chain.a(newRequest.build())
    }
}

internal fun View.setVisible(visible: Boolean) {
    if (visible) {
        this.visibility = View.VISIBLE
    } else {
        // GONE rather than INVISIBLE, so a hidden view takes no layout space.
        this.visibility = View.GONE
    }
}

/**
 * Medium date and time style, in the default locale and time zone.
 */
internal fun Date.formatDateTime(): String =
    DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM,
        DateFormat.MEDIUM
    ).format(this)
