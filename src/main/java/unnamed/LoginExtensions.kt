/*
 * Builds OkHttp interceptors plus a few Android view, network and formatting helpers. The
 * interceptor values are created once, and each delegates to a function here that takes the
 * chain's request, usually rebuilt with extra headers, and forwards it with chain.proceed. The
 * header, logging and token functions fetch their dependency from Koin through a fresh injector
 * object on every request, so Koin must already hold those types when the first call goes out. The
 * login headers interceptor instead captures its key and version when it is built.
 */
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
import androidx.core.content.ContextCompat
import com.moczul.ok2curl.Configuration
import com.moczul.ok2curl.CurlCommandGenerator
import java.nio.charset.StandardCharsets
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import okhttp3.ResponseBody.Companion.toResponseBody

private val refreshedTokenInterceptor = Interceptor {
    refreshToken(it)
}

/**
 * This interceptor is public and is used directly, while the other interceptor values stay private
 * behind getter functions.
 */
val headersInterceptor: Interceptor = Interceptor {
    addSdkHeaders(it)
}

private val applicationIdInterceptor: Interceptor = Interceptor {
    addApplicationId(it)
}

private val loggingInterceptor: Interceptor = Interceptor {
    logInterceptor(it)
}

/**
 * On a horizontal LinearLayoutManager the divider is a vertical bar whose width is height; any
 * other or missing layout manager gets a horizontal line of that height. height is in pixels, for
 * example 1.dpToPx(). color is a color resource id resolved through ContextCompat. Each call adds
 * another decoration, so calling it twice stacks two dividers.
 */
fun RecyclerView.addDivider(height: Int, color: Int) {
    if ((layoutManager as? LinearLayoutManager)?.orientation == LinearLayoutManager.HORIZONTAL) {
        DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL).apply {
            setDrawable(ShapeDrawable().apply {
                this.intrinsicWidth = height
                paint.color = ContextCompat.getColor(context, color)
            })
            addItemDecoration(this)
        }
    } else {
        DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            setDrawable(ShapeDrawable().apply {
                this.intrinsicHeight = height
                paint.color = (ContextCompat.getColor(context, color))
            })
            addItemDecoration(this)
        }
    }
}

/**
 * addHeader appends rather than replaces, so a request that already has these names sends both
 * values.
 */
internal fun addSdkHeaders(chain: Interceptor.Chain): Response {
    val context: Context = PackageInjector(null, null).packageContext.value
    val original = chain.request()
    val requestBuilder = original.newBuilder()
    requestBuilder.let { request ->
        request.addHeader("AiA-SDK-Version", "5.0.0")
        request.addHeader("AiA-Application-ID", context.packageName)
        request.addHeader("AiA-Android-OS", Build.VERSION.SDK_INT.toString())
    }

    return chain.proceed(requestBuilder.build())
}

/**
 * Uses the same Context lookup as addSdkHeaders, but through ContextInjector, and adds only the
 * package name under ApplicationID.
 */
internal fun addApplicationId(chain: Interceptor.Chain): Response {
    val context: Context = ContextInjector(null, null).packageContext.value
    val original = chain.request()
    val requestBuilder = original.newBuilder()
    return chain.proceed(
        requestBuilder.addHeader(
            "ApplicationID", context.packageName
        ).build()
    )
}

/**
 * Each call returns a new interceptor that keeps apiKey and sdkVersion for every request it
 * handles.
 */
fun loginHeaders(
    apiKey: String,
    sdkVersion: String
): Interceptor = Interceptor {
    addLoginHeaders(sdkVersion, apiKey, it)
}

internal fun addLoginHeaders(
    sdkVersion: String,
    apiKey: String,
    chain: Interceptor.Chain
): Response {
    val request = chain.request()
    val builder = request.newBuilder()

    builder.addHeader("loginSdkVersion", sdkVersion)
    // The match runs on the full URL string, query included, so any URL containing this text goes
    // out without the API key. The version header is added to every request.
    if (!request.url.toString().contains("connect/social_connections")) {
        builder.addHeader("x-api-key", apiKey)
    }

    return chain.proceed(builder.build())
}

fun getApplicationIdInterceptor() = applicationIdInterceptor

/**
 * Uses the system display density, so no Context is needed. The product is truncated: 3 dp at
 * density 2.625 gives 7.875, which returns 7.
 */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

fun getLoggingInterceptor(): Interceptor = loggingInterceptor

fun getRefreshTokenInterceptor(): Interceptor = refreshedTokenInterceptor

/**
 * On API 23 and newer, the check is that the active network declares the internet capability.
 * Older versions use the connected-or-connecting state instead. Having no active network yields
 * false on both paths.
 */
fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val network = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)

        networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            ?: false
    } else {
        connectivityManager.activeNetworkInfo?.run {
            isConnectedOrConnecting
        } ?: false
    }
}

/** Intercept network logs. */
internal fun logInterceptor(chain: Interceptor.Chain): Response {
    // The log buffer is fetched for each request. When it is disabled, the request is forwarded
    // unchanged and nothing is read.
    val session: HttpLogBuffer = SessionInjector(null, null).sessionLogs.value

    if (session.isEnabled) {
        var responseLogString: String? = null

        val request = chain.request()
        // The curl text is built from a copy whose Authorization header, if present, is replaced
        // with a placeholder. The request actually sent keeps its real header.
        val requestLogString =
            CurlCommandGenerator(Configuration())
                .generate(request.newBuilder().apply {
                    if (request.header("Authorization") != null) header("Authorization", "Bearer XXX")
                }.build())

        var response = chain.proceed(request)

        response.body?.let { originalBody ->
            val mediaType = originalBody.contentType()
            // Only a subtype of exactly json is read, so application/problem+json, whose subtype
            // is problem+json, is logged with the placeholder message instead.
            if (mediaType?.subtype == "json") {
                // string() consumes the body, so the response is rebuilt from the same text and
                // media type. Without this, the caller would get a body that has already been
                // read.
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

        // The body is copied into a separate buffer and decoded with its declared charset, falling
        // back to UTF-8. The result is null when the request has no body.
        val requestBodyString = request.body?.let { requestBody ->
            val requestBuffer = Buffer().apply {
                requestBody.writeTo(this)
            }

            val charset = requestBody.contentType()?.charset(StandardCharsets.UTF_8)
                ?: StandardCharsets.UTF_8
            requestBuffer.readString(charset)
        }

        // Any exception thrown while logging is dropped, so logging never changes the response
        // returned. toMap keeps only the last value of a repeated header name.
        runCatching {
            session.log(
                request.method,
                request.url.toString(),
                requestBodyString,
                request.headers
                    .toMap()
                    .mapValues {
                        if (it.key == "Authorization") {
                            "Bearer XXX"
                        } else {
                            it.value
                        }
                    },
                response.code,
                (response.receivedResponseAtMillis - response.sentRequestAtMillis).toInt(),
                responseLogString,
                response.headers
                    .toMap()
                    .mapValues { it.value.ifEmpty { "[empty]" } },
                requestLogString
            )
        }
        return response
    } else {
        return chain.proceed(chain.request())
    }
}

/**
 * Blocks the calling OkHttp thread while the token is fetched. When the user is logged in, the
 * Authorization header is replaced with the new token. Any failure leaves the request as built and
 * it is still sent. This includes a thrown error and a result that is not LoginResult.Success,
 * which makes the cast fail.
 */
internal fun refreshToken(chain: Interceptor.Chain): Response {
    val viewModel: LoginViewModel = TokenInjector(null, null).tokenContext.value
    val newRequest = chain.request().newBuilder()
    return runBlocking {
        runCatching {
            if (viewModel.isLoggedIn()) {
                val tokenResult = fetchAccessToken() as LoginResult.Success
                newRequest.header("Authorization", "Bearer ${tokenResult.accessToken}")
            }
        }

        chain.proceed(newRequest.build())
    }
}

/**
 * false uses GONE, so the view also gives up its layout space.
 */
internal fun View.setVisible(visible: Boolean) {
    if (visible) {
        this.visibility = View.VISIBLE
    } else {
        this.visibility = View.GONE
    }
}

/**
 * Uses the medium style for both date and time, in the default locale and time zone.
 */
internal fun Date.formatDateTime(): String =
    DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM,
        DateFormat.MEDIUM
    ).format(this)
