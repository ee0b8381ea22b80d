/*
 * Builds the first line of an HTTP/1.1 request from an OkHttp Request: the method, one space, the
 * request target, then " HTTP/1.1".
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.net.Proxy;

import okhttp3.HttpUrl;
import okhttp3.Request;

public final class RequestLineFactory {
    public static final RequestLineFactory INSTANCE = new RequestLineFactory();

    public final String buildRequestLine(final Request request, final Proxy.Type proxyType) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(proxyType, "proxyType");
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(request.method());
        stringBuilder.append(' ');
        // Only a plain-HTTP request sent through an HTTP proxy uses the full URL, which is the
        // absolute form a proxy needs. HTTPS and direct requests use path and query only.
        if (RequestLineFactory.INSTANCE.shouldUseAbsoluteUrl(request, proxyType)) {
            stringBuilder.append(request.url());
        }
        else {
            stringBuilder.append(RequestLineFactory.INSTANCE.buildPath(request.url()));
        }
        final String requestLine = stringBuilder.append(" HTTP/1.1").toString();
        Intrinsics.checkNotNullExpressionValue(requestLine, "StringBuilder().apply(builderAction).toString()");
        return requestLine;
    }

    public final boolean shouldUseAbsoluteUrl(final Request request, final Proxy.Type proxyType) {
        return !request.isHttps() && proxyType == Proxy.Type.HTTP;
    }

    /**
     * Returns the encoded path plus '?' and the encoded query when a query exists, so path /a/b
     * with query q=1 gives "/a/b?q=1". Without a query, it returns the path alone.
     */
    public final String buildPath(final HttpUrl httpUrl) {
        Intrinsics.checkNotNullParameter(httpUrl, "url");
        final String encodedPath = httpUrl.encodedPath();
        final String encodedQuery = httpUrl.encodedQuery();
        final String s = encodedQuery;
        if (s != null) {
            return encodedPath + '?' + s;
        }
        return encodedPath;
    }
}
