/*
 * Converts failures from the login flow into DktLoginException subtypes so callers handle one
 * error hierarchy. mapDktLoginException is the entry point: it returns a DktLoginException
 * unchanged, sends AuthorizationException and HttpException to their own mappers and classifies
 * other throwables by type. mapHttpException picks a subtype from the HTTP status and, for 400
 * only, reads the error body and passes it to parseLegacyErrorModel. That method decodes the body
 * with the shared json instance and maps its numeric code to a field validation error. The only
 * shared state is the static json and INSTANCE.
 */
package com.torrodex.login.exception;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.NoSuchElementException;
import java.util.concurrent.CancellationException;

import kotlinx.serialization.SerializationException;

import net.openid.appauth.AuthorizationException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import unnamed.ErrorModel;

public final class ExceptionMapper {
    /**
     * Single shared instance; the mapping methods keep no per-call state, so one object serves
     * every caller.
     */
    public static final ExceptionMapper INSTANCE = new ExceptionMapper();
    /**
     * Built once from the default Json settings plus JsonConfig, so error bodies carrying extra
     * fields still decode; parseLegacyErrorModel is its only user here.
     */
    public static final Json json = JsonKt.Json(Json.Default, JsonConfig.INSTANCE);

    /**
     * Chooses the subtype from the integer code alone and passes the whole exception as the cause.
     * Several codes share a subtype: 4 and 1005 both give ServerErrorException, and 1007, 2006 and
     * 4003 all give ClientErrorException. The subtype alone therefore does not tell which request
     * failed.
     */
    public final DktLoginException mapAuthorizationException(AuthorizationException exception) {
        switch (exception.code) {
            // General errors
            case 0:
                return new DktLoginException.InvalidDiscoveryDocument(exception);
            case 1:
                return new DktLoginException.UserCanceledAuthFlowException(exception);
            case 2:
                return new DktLoginException.ProgramCanceledAuthFlowException(exception);
            case 3:
                return new DktLoginException.ConnectionException(exception);
            case 4:
                return new DktLoginException.ServerErrorException(exception);
            case 5:
                return new DktLoginException.JSONDeserializationError(exception);
            case 6:
                return new DktLoginException.InvalidateConstructingTokenResponse(exception);
            case 7:
                return new DktLoginException.InvalidRegistrationResponse(exception);
            case 8:
                return new DktLoginException.UnableToParseIdToken(exception);
            case 9:
                return new DktLoginException.IdTokenValidationErrorException(exception);

            // Authorization request errors
            case 1000:
                return new DktLoginException.InvalidAuthorizationRequestException(exception);
            case 1001:
                return new DktLoginException.UnauthorizedClientException(exception);
            case 1002:
                return new DktLoginException.AccessDeniedException(exception);
            case 1003:
                return new DktLoginException.UnsupportedResponseType(exception);
            case 1004:
                return new DktLoginException.InvalidScope(exception);
            case 1005:
                return new DktLoginException.ServerErrorException(exception);
            case 1006:
                return new DktLoginException.TemporarilyUnavailableException(exception);
            case 1007:
                return new DktLoginException.ClientErrorException(exception);

            // Token request errors
            case 2000:
                return new DktLoginException.InvalidTokenRequestException(exception);
            case 2001:
                return new DktLoginException.InvalidClientException(exception);
            case 2002:
                return new DktLoginException.InvalidGrantException(exception);
            case 2003:
                return new DktLoginException.UnauthorizedClientException(exception);
            case 2004:
                return new DktLoginException.UnsupportedGrantType(exception);
            case 2005:
                return new DktLoginException.InvalidScope(exception);
            case 2006:
                return new DktLoginException.ClientErrorException(exception);

            // Registration request errors
            case 4000:
                return new DktLoginException.InvalidRegistrationRequestException(exception);
            case 4001:
                return new DktLoginException.InvalidRedirectUriException(exception);
            case 4002:
                return new DktLoginException.InvalidClientMetadataException(exception);
            case 4003:
                return new DktLoginException.ClientErrorException(exception);

            // Any unlisted code is classified by text. If the exception's JSON form contains the
            // expired refresh token phrase, it is treated as an unauthorized client, the same as a
            // 401. Otherwise it becomes a GenericException.
            default: {
                String jsonString = exception.toJsonString();
                return jsonString.contains("Invalid refresh token (expired)")
                        ? new DktLoginException.UnauthorizedClientException(exception)
                        : new DktLoginException.GenericException(exception, false, 2, null);
            }
        }
    }

    /**
     * Order matters: the DktLoginException check comes first, so an already mapped error comes
     * back as the same object and mapping twice is harmless. The listed java.net failures become
     * ConnectionException, a CancellationException counts as a user cancel, and anything unmatched
     * becomes GenericException.
     */
    public final DktLoginException mapDktLoginException(Throwable error) {
        if (error instanceof DktLoginException) {
            return (DktLoginException) error;
        } else if (error instanceof AuthorizationException) {
            return mapAuthorizationException((AuthorizationException) error);
        } else if (error instanceof HttpException) {
            return mapHttpException((HttpException) error);
        } else if (error instanceof NoSuchElementException) {
            return new DktLoginException.NoContent(error);
        } else if (error instanceof SocketTimeoutException
                || error instanceof ConnectException
                || error instanceof SocketException
                || error instanceof UnknownHostException) {
            return new DktLoginException.ConnectionException(error);
        } else if (error instanceof CancellationException) {
            return new DktLoginException.UserCanceledAuthFlowException(error);
        } else {
            return new DktLoginException.GenericException(error, false, 2, null);
        }
    }

    /**
     * A null body and JSON that fails to decode both end in InvalidArgsException, with a message
     * naming the cause. Example: a body whose code is 11002 yields FamilyNameTooLong, while code
     * 12000 gives InvalidArgsException with the message Unknown legacy code: 12000.
     */
    public final DktLoginException parseLegacyErrorModel(String errorBody) {
        try {
            // A null body skips decoding entirely, so it reaches the else branch below rather than
            // the catch.
            ErrorModel codeError = errorBody != null
                    ? json.decodeFromString(ErrorModel.Companion.serializer(), errorBody)
                    : null;
            DktLoginException exception;
            if (codeError != null) {
                Integer code = codeError.getCode();
                // 0 matches no legacy code, so a missing code falls through to the default branch
                switch (code != null ? code : 0) {
                    // Family Name
                    case 11001:
                        exception = new DktLoginException.FamilyNameRequired();
                        break;
                    case 11002:
                        exception = new DktLoginException.FamilyNameTooLong();
                        break;
                    case 11003:
                        exception = new DktLoginException.FamilyNameErrorRegex();
                        break;
                    // First Name
                    case 11301:
                        exception = new DktLoginException.FirstNameRequired();
                        break;
                    case 11302:
                        exception = new DktLoginException.FirstNameTooLong();
                        break;
                    case 11303:
                        exception = new DktLoginException.FirstNameErrorRegex();
                        break;
                    // Age
                    case 11804:
                        exception = new DktLoginException.UnderAge();
                        break;
                    case 11805:
                        exception = new DktLoginException.AboveAge();
                        break;
                    case 11806:
                        exception = new DktLoginException.AgeMinYears();
                        break;
                    case 11801:
                        exception = new DktLoginException.AgeRequired();
                        break;
                    // Sex
                    case 11510:
                        exception = new DktLoginException.SexNotSupported();
                        break;
                    case 11501:
                        exception = new DktLoginException.SexRequired();
                        break;
                    default:
                        // The received code is kept in the message text, and it reads null when
                        // the field was absent.
                        exception = new DktLoginException.InvalidArgsException(new Throwable("Unknown legacy code: " + codeError.getCode()));
                        break;
                }
            } else {
                exception = new DktLoginException.InvalidArgsException(new Throwable("Unable to parse ErrorModel from HttpException, error body: " + errorBody));
            }
            return exception;
        } catch (SerializationException e) {
            // Only decode failures are caught here. They are reported with the same exception type
            // as a missing body, carrying the serializer's message.
            return new DktLoginException.InvalidArgsException(new Throwable("Unable to parse ErrorModel from HttpException, error: " + e));
        }
    }

    /**
     * Checks run in this order: 401, 403, 402, 404, 429 and 400 each get their own subtype, 405 to
     * 499 become InvalidArgsException, 500 to 599 become TemporarilyUnavailableException, and
     * everything else, such as 302 or 600, becomes GenericException. Example: 409 passes the 405
     * check and yields InvalidArgsException.
     */
    public final DktLoginException mapHttpException(HttpException httpException) {
        try {
            int code = httpException.code();
            DktLoginException exception;
            if (code == 401) {
                exception = new DktLoginException.UnauthorizedClientException(httpException);
            } else if (code == 403) {
                exception = new DktLoginException.MissingScopeRequired(httpException);
            } else if (code == 402) {
                exception = new DktLoginException.InvalidArgsException(httpException);
            } else if (code == 404) {
                exception = new DktLoginException.ResourceNotFoundException(httpException);
            } else if (code == 429) {
                exception = new DktLoginException.TooManyRequest(httpException);
            } else if (code == 400) {
                // Only a 400 has its body read. The body stays null when there is no response or
                // no error body, and parseLegacyErrorModel reports that as unparseable.
                String errorBody = null;
                retrofit2.Response<?> response = httpException.response();
                if (response != null) {
                    ResponseBody body = response.errorBody();
                    if (body != null) {
                        // string() reads the whole body and closes it, so later code cannot read
                        // it again. It may throw an IOException, which the catch below rethrows.
                        errorBody = body.string();
                    }
                }
                exception = parseLegacyErrorModel(errorBody);
            } else if (405 <= code && code < 500) {
                exception = new DktLoginException.InvalidArgsException(httpException);
            } else if (500 <= code && code < 600) {
                exception = new DktLoginException.TemporarilyUnavailableException(httpException);
            } else {
                exception = new DktLoginException.GenericException(httpException, false, 2, null);
            }
            return exception;
        } catch (Throwable e) {
            // sneakyThrow never returns; the throw in front only tells the compiler that this path
            // ends, and the original throwable propagates unchanged.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions (such as reading the error body) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked at run time and any throwable, checked or not, is
        // thrown as is.
        throw (T) thrown;
    }
}
