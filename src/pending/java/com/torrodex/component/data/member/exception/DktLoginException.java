package com.torrodex.component.data.member.exception;

/**
 * Base class for all Exceptions that could be raised during Authentication process
 */
public abstract class DktLoginException extends Exception {
  /**
   * Checked base type. Callers can catch it to handle every login failure, and the cause may be
   * null.
   */
  public DktLoginException(String message, Throwable tr) {
    super(message, tr);
  }

  /**
   * an exception thrown if Webservice is not accessible because of the connection
   */
  public static final class ConnectionException extends DktLoginException {
    public ConnectionException(String message, Throwable connectionFailed) {
      super(message, connectionFailed);
    }
  }

  /**
   * an exception thrown if Webservice has received unexpected response
   */
  public static final class ServerErrorException extends DktLoginException {
    public ServerErrorException(String message, Throwable responseFailed) {
      super(message, responseFailed);
    }
  }

  /**
   * an exception thrown if the SDK received invalid ID token
   */
  public static final class IdTokenValidationErrorException extends DktLoginException {
    public IdTokenValidationErrorException(String errorType, Throwable idTokenError) {
      // The message is always prefixed, e.g. "expired" becomes "Invalid ID Token expired". A null
      // errorType gives "Invalid ID Token null".
      super("Invalid ID Token " + errorType, idTokenError);
    }
  }

  /**
   * an exception thrown if the authorization request is invalid
   */
  public static final class InvalidAuthorizationRequestException extends DktLoginException {
    public InvalidAuthorizationRequestException(String errorMessage, Throwable cause) {
      super(errorMessage, cause);
    }
  }

  /**
   * an exception thrown if the SDK received an error
   */
  public static final class UnauthorizedClientException extends DktLoginException {
    public UnauthorizedClientException(String errorType, Throwable cause) {
      super(errorType, cause);
    }
  }

  /**
   * an exception thrown if the SDK received an error
   */
  public static final class AccessDeniedException extends DktLoginException {
    public AccessDeniedException(String errorType, Throwable cause) {
      super(errorType, cause);
    }
  }

  /**
   * an exception thrown if the SDK received an error
   */
  public static final class TemporarilyUnavailableException extends DktLoginException {
    public TemporarilyUnavailableException(String errorType, Throwable cause) {
      super(errorType, cause);
    }
  }

  /**
   * an exception thrown if the SDK received an error
   */
  public static final class ClientErrorException extends DktLoginException {
    public ClientErrorException(String errorType, Throwable cause) {
      super(errorType, cause);
    }
  }

  /**
   * An exception thrown if the SDK received an error when making a token request
   */
  public static final class InvalidTokenRequestException extends DktLoginException {
    public InvalidTokenRequestException(String errorMessage, Throwable cause) {
      super(errorMessage, cause);
    }
  }

  /**
   * An exception thrown if the SDK received an error because of an invalid client
   */
  public static final class InvalidClientException extends DktLoginException {
    public InvalidClientException(String errorMessage, Throwable cause) {
      super(errorMessage, cause);
    }
  }

  /**
   * An exception thrown if the SDK received an error because of an invalid grant
   */
  public static final class InvalidGrantException extends DktLoginException {
    public InvalidGrantException(String errorMessage, Throwable cause) {
      // The message is prefixed, e.g. "code used" becomes "Invalid grant : code used".
      super("Invalid grant : " + errorMessage, cause);
    }
  }

  /**
   * An exception thrown if the SDK received an error because of an invalid registration request
   */
  public static final class InvalidRegistrationRequestException extends DktLoginException {
    public InvalidRegistrationRequestException(String errorMessage, Throwable cause) {
      super(errorMessage, cause);
    }
  }

  /**
   * An exception thrown if the SDK received an error because of an invalid redirect URI
   */
  public static final class InvalidRedirectUriException extends DktLoginException {
    public InvalidRedirectUriException(String errorMessage, Throwable cause) {
      super(errorMessage, cause);
    }
  }

  /**
   * An exception thrown if the SDK received an error because of invalid client metadata
   */
  public static final class InvalidClientMetadataException extends DktLoginException {
    public InvalidClientMetadataException(String errorMessage, Throwable cause) {
      super(errorMessage, cause);
    }
  }

  /**
   * An exception thrown if no browser could be found on the device
   */
  public static final class BrowserNotFoundException extends DktLoginException {
    public BrowserNotFoundException() {
      // There is no underlying cause, so getCause() returns null.
      super("Browser is not found on the device", null);
    }
  }

  /**
   * An exception thrown if the resource is not found
   */
  public static final class ResourceNotFoundException extends DktLoginException {
    public ResourceNotFoundException(Throwable cause) {
      // The message is fixed and only the cause varies, so details must be read from the cause.
      super("The resource does not exist", cause);
    }
  }

  /**
   * An exception thrown if an argument is invalid or missing
   */
  public static final class InvalidArgsException extends DktLoginException {
    public InvalidArgsException(Throwable cause) {
      super("Invalid or missing argument", cause);
    }
  }

  /**
   * An unrecognized error
   */
  public static final class GenericException extends DktLoginException {
    public GenericException(String errorType, Throwable cause) {
      super(errorType, cause);
    }
  }

  /**
   * Missing required scope
   */
  public static final class MissingScopeRequired extends DktLoginException {
    public MissingScopeRequired(Throwable cause) {
      super("Missing required scopes", cause);
    }
  }

  /**
   * Too Many Request Error
   */
  public static final class TooManyRequest extends DktLoginException {
    public TooManyRequest(Throwable cause) {
      // The message is fixed, so callers tell this case apart by type alone.
      super("Too many requests were done", cause);
    }
  }

  /**
   * Exception for a response without content.
   */
  public static final class NoContent extends DktLoginException {
    public NoContent(Throwable cause) {
      super("no content", cause);
    }
  }

  /**
   * Exception for a response with partial content.
   */
  public static final class PartialContent extends DktLoginException {
    public PartialContent(Throwable cause) {
      // This uses the same message as NoContent, so distinguish the two by class, never by message
      // text.
      super("no content", cause);
    }
  }

  /**
   * Exception for JSON deserialization failure
   */
  public static final class JSONDeserializationError extends DktLoginException {
    public JSONDeserializationError(String message, Throwable cause) {
      super(message, cause);
    }
  }

  /**
   * Exception for class parsing for constructing token response
   */
  public static final class InvalidateConstructingTokenResponse extends DktLoginException {
    public InvalidateConstructingTokenResponse(String message, Throwable cause) {
      super(message, cause);
    }
  }

  /**
   * Throw when registration response is invalid
   */
  public static final class InvalidRegistrationResponse extends DktLoginException {
    public InvalidRegistrationResponse(String message, Throwable cause) {
      super(message, cause);
    }
  }

  /**
   * Exception thrown when failed to parse Id token
   */
  public static final class UnableToParseIdToken extends DktLoginException {
    public UnableToParseIdToken(String message, Throwable cause) {
      super(message, cause);
    }
  }

  /**
   * Exception thrown when Invalid scope
   */
  public static final class InvalidScope extends DktLoginException {
    public InvalidScope(String message, Throwable cause) {
      super(message, cause);
    }
  }

  /**
   * Exception thrown when Invalid Discovery Document
   */
  public static final class InvalidDiscoveryDocument extends DktLoginException {
    public InvalidDiscoveryDocument(String message, Throwable cause) {
      super(message, cause);
    }
  }

  /**
   * Exception thrown when Unsupported Response Type
   */
  public static final class UnsupportedResponseType extends DktLoginException {
    public UnsupportedResponseType(String message, Throwable cause) {
      super(message, cause);
    }
  }

  /**
   * Exception thrown when Unsupported Grant Type
   */
  public static final class UnsupportedGrantType extends DktLoginException {
    public UnsupportedGrantType(String message, Throwable cause) {
      super(message, cause);
    }
  }

  /**
   * Exceptions when an unknown exception for a logout
   */
  public static final class UnknownExceptionForcedLogout extends DktLoginException {
    public UnknownExceptionForcedLogout(Throwable cause) {
      // The fixed message "forced_logout" can be matched by callers that key on message text.
      super("forced_logout", cause);
    }
  }

  /**
   * Exceptions for family name error validation
   */
  public static final class FamilyNameTooLong extends DktLoginException {
    /**
     * Input validation errors carry no cause, so getCause() is always null for them.
     */
    public FamilyNameTooLong(String message) {
      super(message, null);
    }
  }

  /**
   * Exceptions for first name error validation
   */
  public static final class FirstNameTooLong extends DktLoginException {
    public FirstNameTooLong(String message) {
      super(message, null);
    }
  }

  /**
   * Exceptions for family name error validation
   */
  public static final class FamilyNameRequired extends DktLoginException {
    public FamilyNameRequired(String message) {
      super(message, null);
    }
  }

  /**
   * Exceptions for first name error validation
   */
  public static final class FirstNameRequired extends DktLoginException {
    public FirstNameRequired(String message) {
      super(message, null);
    }
  }

  /**
   * Exceptions for family name error validation
   */
  public static final class FamilyNameErrorRegex extends DktLoginException {
    public FamilyNameErrorRegex(String message) {
      super(message, null);
    }
  }

  /**
   * Exceptions for first name error validation
   */
  public static final class FirstNameErrorRegex extends DktLoginException {
    public FirstNameErrorRegex(String message) {
      super(message, null);
    }
  }

  /**
   * Exceptions for age error validation
   */
  public static final class UnderAge extends DktLoginException {
    public UnderAge(String message) {
      super(message, null);
    }
  }

  /**
   * Exceptions for age error validation
   */
  public static final class AboveAge extends DktLoginException {
    public AboveAge(String message) {
      super(message, null);
    }
  }

  /**
   * Exceptions for age error validation
   */
  public static final class AgeMinYears extends DktLoginException {
    public AgeMinYears(String message) {
      super(message, null);
    }
  }

  /**
   * Exceptions for age error validation
   */
  public static final class AgeRequired extends DktLoginException {
    public AgeRequired(String message) {
      super(message, null);
    }
  }

  /**
   * Exceptions for sex error validation
   */
  public static final class SexNotSupported extends DktLoginException {
    public SexNotSupported(String message) {
      super(message, null);
    }
  }

  /**
   * Exceptions for sex error validation
   */
  public static final class SexRequired extends DktLoginException {
    public SexRequired(String message) {
      super(message, null);
    }
  }

  /**
   * Marks a flow stopped by the program itself, kept distinct from a user cancel so callers can
   * react differently.
   */
  public static final class ProgramCanceledAuthFlowException extends DktLoginException {
    public ProgramCanceledAuthFlowException(String message, Throwable cause) {
      super(message, cause);
    }
  }

  /**
   * Marks a flow the user abandoned, kept distinct from a program cancel so it need not be
   * reported as a failure.
   */
  public static final class UserCanceledAuthFlowException extends DktLoginException {
    public UserCanceledAuthFlowException(String message, Throwable cause) {
      super(message, cause);
    }
  }
}
