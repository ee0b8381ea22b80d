/*
 * Defines the checked exceptions of the login library and maps other throwables to them. Each
 * nested subclass stands for one failure. Most carry a fixed message, while the server,
 * unauthorized-client, client and generic cases carry a message passed in. The static factory
 * converts any Throwable: existing login exceptions come back unchanged, AppAuth
 * AuthorizationExceptions go through a switch on their code, a missing activity becomes
 * BrowserNotFoundException, and everything else is wrapped as GenericException.
 */
package com.torrodex.decathlonlogin.exception;

import android.content.ActivityNotFoundException;

import net.openid.appauth.AuthorizationException;

/**
 * Abstract, so callers always get one of the nested subclasses and can branch on its type.
 */
public abstract class DktLoginException extends Exception {

    public DktLoginException(String message) {
        super(message);
    }

    public static final class UserCanceledAuthFlowException extends DktLoginException {
        public UserCanceledAuthFlowException() {
            super("User cancelled flow");
        }
    }

    public static final class ProgramCanceledAuthFlowException extends DktLoginException {
        public ProgramCanceledAuthFlowException() {
            super("Flow cancelled programmatically");
        }

    }

    public static final class NetworkErrorException extends DktLoginException {

        public NetworkErrorException() {
            super("Network error");
        }

    }

    /**
     * The message is the error string from the AuthorizationException, and it may be null.
     */
    public static final class ServerErrorException extends DktLoginException {

        public ServerErrorException(String message) {
            super(message);
        }

    }

    public static final class IdTokenValidationErrorException extends DktLoginException {

        public IdTokenValidationErrorException() {
            super("Invalid ID Token");
        }

    }

    public static final class InvalidAuthorizationRequestException extends DktLoginException {

        public InvalidAuthorizationRequestException() {
            super("Invalid authorization request");
        }

    }

    public static final class UnauthorizedClientException extends DktLoginException {

        public UnauthorizedClientException(String message) {
            super(message);
        }

    }

    public static final class AccessDeniedException extends DktLoginException {

        public AccessDeniedException() {
            super("Access denied");
        }

    }

    public static final class TemporarilyUnavailableException extends DktLoginException {

        public TemporarilyUnavailableException() {
            super("Temporarily unavailable");
        }

    }

    public static final class ClientErrorException extends DktLoginException {

        public ClientErrorException(String message) {
            super(message);
        }

    }

    public static final class InvalidTokenRequestException extends DktLoginException {

        public InvalidTokenRequestException() {
            super("Invalid token request");
        }

    }

    public static final class InvalidRegistrationRequestException extends DktLoginException {
        public InvalidRegistrationRequestException() {
            super("Invalid registration request");
        }
    }

    public static final class InvalidRedirectUriException extends DktLoginException {

        public InvalidRedirectUriException() {
            super("Invalid redirect uri");
        }

    }

    public static final class InvalidClientMetadataException extends DktLoginException {

        public InvalidClientMetadataException() {
            super("Invalid client metadata");
        }

    }

    public static final class BrowserNotFoundException extends DktLoginException {

        public BrowserNotFoundException() {
            super("Browser is not found on the device");
        }

    }

    /**
     * The message names initAuthorizationContext() as the call expected before starting
     * authorization.
     */
    public static final class AuthorizationContextIsNotInitialized extends DktLoginException {

        public AuthorizationContextIsNotInitialized() {
            super("Authorization context must be initialized! Use initAuthorizationContext()");
        }

    }

    /**
     * Catch-all for codes and throwables with no specific class; keeps the original message, which
     * may be null.
     */
    public static final class GenericException extends DktLoginException {

        public GenericException(String message) {
            super(message);
        }

    }


    /**
     * Stateless shared instance; toDktLoginException calls back into it for
     * AuthorizationException.
     */
    public static final ExceptionFactory factory = new ExceptionFactory();

    public static final class ExceptionFactory {

        /**
         * A null throwable returns null rather than an exception.
         */
        public final DktLoginException toDktLoginException(Throwable throwable) {
            DktLoginException exception = null;
            if (throwable != null) {
                // Checked first so that an exception already converted passes through unchanged
                // instead of being wrapped again.
                if (throwable instanceof DktLoginException) {
                    return (DktLoginException) throwable;
                }
                if (throwable instanceof AuthorizationException) {
                    return factory.fromAuthorizationException((AuthorizationException) throwable);
                }
                // Raised when no activity can open the browser intent, so it maps to
                // BrowserNotFoundException.
                if (throwable instanceof ActivityNotFoundException) {
                    return new BrowserNotFoundException();
                }
                // Only the message survives here; the original throwable is not kept as the cause.
                return new GenericException(throwable.getMessage());
            }

            return exception;
        }

        /**
         * Several codes can map to one class. For example, 1001 and 2003 both become
         * UnauthorizedClientException carrying exception.error, while 1002 becomes
         * AccessDeniedException with its fixed message.
         */
        public final DktLoginException fromAuthorizationException(AuthorizationException exception) {
            // AppAuth error codes: general (1-9), authorization request (1000+),
            // token request (2000+), registration request (4000+)
            switch (exception.code) {
                case 1:
                    return new UserCanceledAuthFlowException();
                case 2:
                    return new ProgramCanceledAuthFlowException();
                case 3:
                    return new NetworkErrorException();
                case 4:
                // Codes 4 and 1005 both map to ServerErrorException, which keeps the server's
                // error string.
                case 1005:
                    return new ServerErrorException(exception.error);
                case 9:
                    return new IdTokenValidationErrorException();
                case 1000:
                    return new InvalidAuthorizationRequestException();
                case 1001:
                case 2003:
                    return new UnauthorizedClientException(exception.error);
                case 1002:
                    return new AccessDeniedException();
                case 1006:
                    return new TemporarilyUnavailableException();
                case 1007:
                // 1007, 2006 and 4003 all map to ClientErrorException carrying the error string.
                case 2006:
                case 4003:
                    return new ClientErrorException(exception.error);
                case 2000:
                    return new InvalidTokenRequestException();
                case 4000:
                    return new InvalidRegistrationRequestException();
                case 4001:
                    return new InvalidRedirectUriException();
                case 4002:
                    return new InvalidClientMetadataException();
            }

            // Any code without a case, such as 5, falls through the switch and becomes a
            // GenericException carrying the error string.
            return new GenericException(exception.error);
        }

    }
}
