/*
 * Checks that the login ExceptionMapper singleton turns Retrofit HTTP errors into
 * DktLoginException kinds. It goes first by the numeric code in a JSON error body, then by HTTP
 * status. Already mapped exceptions come back as the same instance, and host lookup failures
 * become connection errors.
 */
package com.torrodex.login.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.HttpException;
import retrofit2.Response;

public class ExceptionMapperTest {

    /**
     * Builds a Retrofit HttpException around an error Response with the given status and a body
     * typed as JSON, the shape a failing API call produces.
     */
    private static HttpException httpError(int code, String body) {
        return new HttpException(Response.error(code, ResponseBody.create(body, MediaType.get("application/json"))));
    }

    @Test
    public void identityFieldErrorsFromTheServerBecomeFieldExceptions() {
        ExceptionMapper mapper = ExceptionMapper.INSTANCE;

        // With status 400 the code field picks the kind: 11002 gives FamilyNameTooLong and 11806
        // gives AgeMinYears, with or without a message field.
        assertEquals(DktLoginException.FamilyNameTooLong.class,
                mapper.mapDktLoginException(httpError(400, "{\"code\":11002,\"message\":\"too long\"}")).getClass());
        assertEquals(DktLoginException.AgeMinYears.class,
                mapper.mapDktLoginException(httpError(400, "{\"code\":11806}")).getClass());
        // An unknown code or a body that is not an error model asks for other arguments
        assertEquals(DktLoginException.InvalidArgsException.class,
                mapper.mapDktLoginException(httpError(400, "{\"code\":1}")).getClass());
        assertEquals(DktLoginException.InvalidArgsException.class,
                mapper.mapDktLoginException(httpError(400, "<html/>")).getClass());
    }

    @Test
    public void httpStatusesMapToTheirKinds() {
        ExceptionMapper mapper = ExceptionMapper.INSTANCE;

        // Empty bodies carry no code, so these kinds come from the status alone: 401, 403, 429 and
        // 503.
        assertEquals(DktLoginException.UnauthorizedClientException.class, mapper.mapDktLoginException(httpError(401, "")).getClass());
        assertEquals(DktLoginException.MissingScopeRequired.class, mapper.mapDktLoginException(httpError(403, "")).getClass());
        assertEquals(DktLoginException.TooManyRequest.class, mapper.mapDktLoginException(httpError(429, "")).getClass());
        assertEquals(DktLoginException.TemporarilyUnavailableException.class, mapper.mapDktLoginException(httpError(503, "")).getClass());
        // An already mapped error passes through unchanged
        DktLoginException mapped = new DktLoginException.NoContent(new Throwable());
        assertSame(mapped, mapper.mapDktLoginException(mapped));
        // An UnknownHostException, raised when a host name cannot be resolved, becomes a
        // ConnectionException.
        assertTrue(mapper.mapDktLoginException(new java.net.UnknownHostException()) instanceof DktLoginException.ConnectionException);
    }
}
