/*
 * Interceptor that answers a request from an HTTP cache, from the network, or from both, and
 * stores cacheable network results. intercept looks up a cached candidate and lets CacheStrategy
 * decide whether a network request and a cached response may be used. It then returns a 504 when
 * neither may, returns the cached copy when no network request is needed, or proceeds down the
 * chain. A 304 reply is merged with the cached response through the Companion header helpers, and
 * other replies may be written to the cache by wrapping their body in a CacheWritingSource, with
 * listener events reporting hits, misses and failures.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;

import okhttp3.Cache;
import okhttp3.Headers;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class CacheInterceptor implements Interceptor {
    /**
     * Shared header and body helpers, reached as CacheInterceptor.utils.
     */
    public static final Companion utils = new Companion(null);
    /**
     * May be null; then no candidate is looked up, nothing is stored and cacheMiss is not
     * reported.
     */
    public final Cache cache;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Headers combineHeaders(Headers cachedHeaders, Headers networkHeaders) {
            Headers.Builder builder = new Headers.Builder();
            int size = cachedHeaders.size();
            for (int i = 0; i < size; i++) {
                String name = cachedHeaders.b(i);
                String value = cachedHeaders.k(i);
                // Keeps cached headers except 1xx warnings and end-to-end headers the network response replaces
                if ((!Strings.equalsIgnoreCase("Warning", name, true) || !Strings.startsWith(value, "1", false, 2, null)) && (isContentHeader(name) || !isEndToEndHeader(name) || networkHeaders.a(name) == null)) {
                    builder.d(name, value);
                }
            }
            // Adds each network header that is not a content header and passes isEndToEndHeader;
            // content headers therefore come only from the cached set.
            int networkSize = networkHeaders.size();
            for (int i = 0; i < networkSize; i++) {
                String name = networkHeaders.b(i);
                if (!isContentHeader(name) && isEndToEndHeader(name)) {
                    builder.d(name, networkHeaders.k(i));
                }
            }
            return builder.e();
        }

        /**
         * Case-insensitive; combineHeaders keeps these three from the cached headers and never
         * takes them from the network reply.
         */
        public final boolean isContentHeader(String str) {
            return Strings.equalsIgnoreCase("Content-Length", str, true) || Strings.equalsIgnoreCase("Content-Encoding", str, true) || Strings.equalsIgnoreCase("Content-Type", str, true);
        }

        /**
         * Returns false for the names listed below, compared case-insensitively, and true for
         * every other name.
         */
        public final boolean isEndToEndHeader(String str) {
            return (Strings.equalsIgnoreCase("Connection", str, true) || Strings.equalsIgnoreCase("Keep-Alive", str, true) || Strings.equalsIgnoreCase("Proxy-Authenticate", str, true) || Strings.equalsIgnoreCase("Proxy-Authorization", str, true) || Strings.equalsIgnoreCase("", str, true) || Strings.equalsIgnoreCase("Trailers", str, true) || Strings.equalsIgnoreCase("Transfer-Encoding", str, true) || Strings.equalsIgnoreCase("Upgrade", str, true)) ? false : true;
        }

        public final Response withoutBody(Response response) {
            // Rebuilds with body(null) only when b() is non-null; a null response, or one whose
            // b() is null, is returned as it is.
            return (response != null ? response.b() : null) != null ? response.D().body(null).c() : response;
        }

        public Companion() {
        }
    }

    public CacheInterceptor(Cache cache) {
        this.cache = cache;
    }

    /**
     * With no CacheRequest the response passes through untouched. Otherwise the body is replaced
     * by a CachedResponseBody over a CacheWritingSource, so bytes reach the cache only as the
     * caller reads them, and the original Content-Type value is kept.
     */
    public final Response cacheWritingResponse(CacheRequest cacheRequest, Response response) throws IOException {
        if (cacheRequest == null) {
            return response;
        }
        Sink cacheBody = cacheRequest.body();
        ResponseBody responseBody = response.b();
        // Fails fast if the response has no ResponseBody to copy from.
        Intrinsics.checkNotNull(responseBody);
        BufferedSource source = responseBody.w();
        BufferedSink cacheSink = SinkSourceKt.buffer(cacheBody);
        CacheWritingSource cacheWritingSource = new CacheWritingSource(source, cacheRequest, cacheSink);
        String contentType = Response.w(response, "Content-Type", null, 2, null);
        long contentLength = response.b().h();
        return response.D().body(new CachedResponseBody(contentType, contentLength, SinkSourceKt.bufferSource(cacheWritingSource))).c();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Call call = chain.call();
        Cache currentCache = this.cache;
        // Candidate is null when no cache is set; CacheStrategy decides below whether the
        // candidate may be used.
        Response cacheCandidate = currentCache != null ? currentCache.d(chain.request()) : null;
        long now = System.currentTimeMillis();
        CacheStrategy strategy = new CacheStrategy.Factory(now, chain.request(), cacheCandidate).compute();
        Request networkRequest = strategy.getNetworkRequest();
        Response cacheResponse = strategy.getCacheResponse();
        Cache trackingCache = this.cache;
        if (trackingCache != null) {
            trackingCache.y(strategy);
        }
        // Calls that are not a ListenerHttpCall, or that have no listener, report to Event.NONE,
        // so the event calls below need no null checks.
        ListenerHttpCall listenerHttpCall = call instanceof ListenerHttpCall ? (ListenerHttpCall) call : null;
        Event listener = listenerHttpCall != null ? listenerHttpCall.getListener() : null;
        if (listener == null) {
            listener = Event.NONE;
        }
        // The strategy rejected the stored candidate, so its body is closed here, since nothing
        // later uses it.
        if (cacheCandidate != null && cacheResponse == null) {
            ResponseBody candidateBody = cacheCandidate.b();
            if (candidateBody != null) {
                ListUtils.closeQuietly(candidateBody);
            }
        }
        // Neither the network nor the cache may be used, e.g. for an only-if-cached request with
        // no usable entry, so a synthetic 504 with an empty body is returned rather than an
        // exception thrown.
        if (networkRequest == null && cacheResponse == null) {
            Response failureResponse = new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(504).m("Unsatisfiable Request (only-if-cached)").body(ListUtils.EMPTY_RESPONSE).s(-1L).q(System.currentTimeMillis()).c();
            listener.satisfactionFailure(call, failureResponse);
            return failureResponse;
        }
        // The cache alone satisfies the request, so no network call is made and cacheHit is
        // reported.
        if (networkRequest == null) {
            Intrinsics.checkNotNull(cacheResponse);
            Response cachedResult = cacheResponse.D().d(utils.withoutBody(cacheResponse)).c();
            listener.cacheHit(call, cachedResult);
            return cachedResult;
        }
        // A usable cached response together with a network request means a conditional request;
        // otherwise cacheMiss is reported, but only when a cache exists.
        if (cacheResponse != null) {
            listener.cacheConditionalHit(call, cacheResponse);
        } else if (this.cache != null) {
            listener.cacheMiss(call);
        }
        Response networkResponse;
        try {
            networkResponse = chain.proceed(networkRequest);
        } catch (Throwable th) {
            if (cacheCandidate != null) {
                ResponseBody candidateBody = cacheCandidate.b();
                if (candidateBody != null) {
                    ListUtils.closeQuietly(candidateBody);
                }
            }
            throw th;
        }
        if (networkResponse == null && cacheCandidate != null) {
            ResponseBody candidateBody = cacheCandidate.b();
            if (candidateBody != null) {
                ListUtils.closeQuietly(candidateBody);
            }
        }
        if (cacheResponse != null) {
            // 304: the cached response is still valid, merge in the fresh headers
            if (networkResponse != null && networkResponse.h() == 304) {
                Response mergedResponse = cacheResponse.D().headers(utils.combineHeaders(cacheResponse.y(), networkResponse.y())).s(networkResponse.U()).q(networkResponse.P()).d(utils.withoutBody(cacheResponse)).n(utils.withoutBody(networkResponse)).c();
                // Only the headers and times of the 304 are used, so its body is closed.
                ResponseBody networkBody = networkResponse.b();
                Intrinsics.checkNotNull(networkBody);
                networkBody.close();
                Cache updateCache = this.cache;
                Intrinsics.checkNotNull(updateCache);
                updateCache.w();
                this.cache.A(cacheResponse, mergedResponse);
                listener.cacheHit(call, mergedResponse);
                return mergedResponse;
            }
            // Not a 304, so the cached copy is dropped and its body closed; the network response
            // is used below.
            ResponseBody cachedBody = cacheResponse.b();
            if (cachedBody != null) {
                ListUtils.closeQuietly(cachedBody);
            }
        }
        Intrinsics.checkNotNull(networkResponse);
        // withoutBody(null) returns null, so a request with no cached response passes null here.
        Response response = networkResponse.D().d(utils.withoutBody(cacheResponse)).n(utils.withoutBody(networkResponse)).c();
        if (this.cache != null) {
            // Only responses that have a body and that CacheStrategy deems cacheable for this
            // request are written, with the body copied to the cache as the caller reads it.
            if (HttpResponses.hasBody(response) && CacheStrategy.Companion.isCacheable(response, networkRequest)) {
                Response writtenResponse = cacheWritingResponse(this.cache.i(response), response);
                // A conditional request that did not end in a 304 is reported as a miss.
                if (cacheResponse != null) {
                    listener.cacheMiss(call);
                }
                return writtenResponse;
            }
            // Requests whose method invalidates cached entries trigger j(); an IOException there
            // is ignored, so the network response is still returned.
            if (HttpMethod.INSTANCE.invalidatesCache(networkRequest.h())) {
                try {
                    this.cache.j(networkRequest);
                } catch (IOException unused) {
                }
            }
        }
        return response;
    }
}
