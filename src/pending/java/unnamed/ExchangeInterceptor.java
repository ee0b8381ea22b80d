/*
 * Performs the network exchange for one HTTP call through the chain's CallExchange: request
 * headers, then an optional body, then response headers and body. An IOException while sending is
 * held back when the exchange recorded a failure, so a response the server already sent can still
 * be read. That held-back exception is rethrown only if reading fails as well.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http2.ConnectionShutdownException;

public final class ExchangeInterceptor implements Interceptor {
    public final boolean forWebSocket;

    public ExchangeInterceptor(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

    // 1xx codes to skip while waiting for the real response; 101 is not one of them
    public final boolean isInformational(int code) {
        return code == 100 || 102 <= code && code < 200;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        InterceptorChainImpl realChain = (InterceptorChainImpl) chain;
        CallExchange exchange = realChain.getExchange();
        Intrinsics.checkNotNull(exchange);
        Request request = realChain.getRequest();
        RequestBody requestBody = request.a();
        long currentTimeMillis = System.currentTimeMillis();
        Response.Builder responseBuilder = null;
        boolean invokeStartEvent = true;
        IOException sendRequestException = null;
        try {
            exchange.writeRequestHeaders(request);
            if (!HttpMethodRules.permitsRequestBody(request.h()) || requestBody == null) {
                exchange.noRequestBody();
            } else {
                // With Expect: 100-continue (compared ignoring case), the headers are flushed and
                // response headers are read before any body is sent. A non-null builder means
                // headers came back, and the body is then skipped.
                if (StringCompare.stringEquals("100-continue", request.d("Expect"), true)) {
                    exchange.flushRequest();
                    responseBuilder = exchange.readResponseHeaders(true);
                    exchange.responseHeadersStart();
                    invokeStartEvent = false;
                }
                if (responseBuilder != null) {
                    exchange.noRequestBody();
                    // Only a non-multiplexed connection is barred from new exchanges here; a
                    // multiplexed one keeps serving other exchanges.
                    if (!exchange.getConnection().isMultiplexed()) {
                        exchange.noNewExchangesOnConnection();
                    }
                } else if (requestBody.g()) {
                    exchange.flushRequest();
                    requestBody.i(SinkSourceKt.buffer(exchange.createRequestBody(request, true)));
                } else {
                    BufferedOutput buffer = SinkSourceKt.buffer(exchange.createRequestBody(request, false));
                    requestBody.i(buffer);
                    buffer.close();
                }
            }
            if (requestBody == null || !requestBody.g()) {
                exchange.finishRequest();
            }
        } catch (IOException e) {
            // A shut-down connection propagates at once, with no attempt to read a response.
            if (e instanceof ConnectionShutdownException) {
                throw e;
            }
            // Only try to read a response when the exchange itself recorded a failure
            if (!exchange.hasFailure()) {
                throw e;
            }
            sendRequestException = e;
        }
        try {
            if (responseBuilder == null) {
                responseBuilder = exchange.readResponseHeaders(false);
                Intrinsics.checkNotNull(responseBuilder);
                if (invokeStartEvent) {
                    exchange.responseHeadersStart();
                    invokeStartEvent = false;
                }
            }
            // The builder receives the request, the connection's handshake, the time taken before
            // the headers were written, and the current time.
            Response response = responseBuilder.r(request).i(exchange.getConnection().getHandshake()).s(currentTimeMillis).q(System.currentTimeMillis()).c();
            int code = response.h();
            // One interim reply (100 or 102–199) is replaced by the next header block, which keeps
            // the same start time.
            if (isInformational(code)) {
                Response.Builder nextBuilder = exchange.readResponseHeaders(false);
                Intrinsics.checkNotNull(nextBuilder);
                if (invokeStartEvent) {
                    exchange.responseHeadersStart();
                }
                response = nextBuilder.r(request).i(exchange.getConnection().getHandshake()).s(currentTimeMillis).q(System.currentTimeMillis()).c();
                code = response.h();
            }
            exchange.responseHeadersEnd(response);
            // A 101 on a WebSocket call gets OkUtil.EMPTY_RESPONSE as its body; every other
            // response gets the stream from openResponseBody.
            Response result = (!this.forWebSocket || code != 101) ? response.D().b(exchange.openResponseBody(response)).c() : response.D().b(OkUtil.EMPTY_RESPONSE).c();
            // Connection: close on either the request or the response, ignoring case, stops the
            // connection from taking new exchanges.
            if (StringCompare.stringEquals("close", result.S().d("Connection"), true) || StringCompare.stringEquals("close", Response.w(result, "Connection", null, 2, null), true)) {
                exchange.noNewExchangesOnConnection();
            }
            // 204 and 205 may carry no body. A reported length above zero, e.g. 12 on a 204,
            // throws "HTTP 204 had non-zero Content-Length: 12"; a missing body counts as -1 and
            // passes.
            if (code != 204 && code != 205) {
                return result;
            }
            ResponseBody body = result.b();
            if ((body != null ? body.h() : -1L) > 0L) {
                StringBuilder message = new StringBuilder().append("HTTP ").append(code).append(" had non-zero Content-Length: ");
                ResponseBody body2 = result.b();
                message.append(body2 != null ? Long.valueOf(body2.h()) : null);
                throw new ProtocolException(message.toString());
            }
            return result;
        } catch (IOException e3) {
            if (sendRequestException != null) {
                Exceptions.addSuppressedException(sendRequestException, e3);
                throw sendRequestException;
            }
            throw e3;
        }
    }
}
