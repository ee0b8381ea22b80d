/*
 * Defines the login error types: each wraps a Throwable cause and carries a recoverable flag that
 * is fixed when the exception is built. Each nested subclass hard-codes the flag, except
 * GenericException, where the caller supplies it. Most subclasses take the cause from the caller,
 * while the validation-style ones build their own Throwable with a fixed message. toString reports
 * the wrapped cause's text rather than the class name, falling back to a stack trace and then to a
 * constant string. Every subclass except PartialContent goes through the three-argument
 * constructor, which only forwards to the two-argument one.
 */
package com.torrodex.login.exception;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class DktLoginException extends Exception {
    /**
     * Holds the same value that is passed to Exception's constructor; toString reads this field,
     * so a null here leads to the "Generic exception" fallback.
     */
    public final Throwable cause;
    /**
     * Set once in the constructor and never changed; callers read it through getRecoverable to
     * tell the error kinds apart without checking the subclass.
     */
    public final boolean recoverable;

    /**
     * The marker argument is ignored; subclasses pass null for it, and it only selects this
     * overload, which delegates to the two-argument constructor.
     */
    public DktLoginException(Throwable cause, boolean recoverable, DefaultConstructorMarker marker) {
        this(cause, recoverable);
    }

    public DktLoginException(Throwable cause, boolean recoverable) {
        // Passing the cause to super keeps getCause() and the printed stack trace in line with the
        // public cause field.
        super(cause);
        this.cause = cause;
        this.recoverable = recoverable;
    }

    public final boolean getRecoverable() {
        return this.recoverable;
    }

    @Override
    public String toString() {
        // Tries three sources in turn and returns the first non-null one; the constant string is
        // reached only when cause is null.
        String message;
        if (this.cause != null) {
            // Throwable.getLocalizedMessage defaults to getMessage, so for a cause such as new
            // Throwable("Age is required") this branch already returns "Age is required".
            message = this.cause.getLocalizedMessage();
            if (message != null) {
                return message;
            }
        }
        if (this.cause != null) {
            message = this.cause.getMessage();
        } else {
            message = null;
        }
        if (message != null) {
            return message;
        }
        if (this.cause != null) {
            // Reached when the cause has no message, e.g. new Throwable() with a null message; the
            // whole stack trace text is then returned as the exception's string form.
            message = ExceptionsKt.stackTraceToString(this.cause);
        } else {
            message = null;
        }
        if (message != null) {
            return message;
        }
        // Only PartialContent passes a null cause, so it is the one subclass whose toString always
        // ends here.
        return "Generic exception";
    }

    /**
     * Each subclass runs super before the null check, so a null error still reaches the base
     * constructor, but then the check throws and no instance is returned.
     */
    public static final class InvalidArgsException  extends DktLoginException  {
        public InvalidArgsException(Throwable error){
            super(error , false, null);
            Intrinsics.checkNotNullParameter(error, "error");
        }
    }
    public static final class InvalidDiscoveryDocument  extends DktLoginException  {
        public InvalidDiscoveryDocument(Throwable error){
            super(error , false, null);
            Intrinsics.checkNotNullParameter(error, "error");
        }
    }
    public static final class InvalidAuthorizationRequestException  extends DktLoginException  {
        public InvalidAuthorizationRequestException(Throwable error){
            super(error , false, null);
            Intrinsics.checkNotNullParameter(error, "error");
        }
    }
    public static final class InvalidTokenRequestException  extends DktLoginException  {
        public InvalidTokenRequestException(Throwable error){
            // This and the other subclasses that pass true report getRecoverable() as true; the
            // flag does not depend on the wrapped error.
            super(error , true, null);
            Intrinsics.checkNotNullParameter(error, "error");
        }
    }
    public static final class InvalidClientException  extends DktLoginException  {
        public InvalidClientException(Throwable error){
            super(error , true, null);
            Intrinsics.checkNotNullParameter(error, "error");
        }
    }
    public static final class InvalidClientMetadataException  extends DktLoginException  {
        public InvalidClientMetadataException(Throwable error){
            super(error , false, null);
            Intrinsics.checkNotNullParameter(error, "error");
        }
    }
    public static final class InvalidRegistrationRequestException  extends DktLoginException  {
        public InvalidRegistrationRequestException(Throwable error){
            super(error , true, null);
            Intrinsics.checkNotNullParameter(error, "error");
        }
    }
    public static final class UnsupportedResponseType  extends DktLoginException  {
        public UnsupportedResponseType(Throwable error){
            super(error , true, null);
            Intrinsics.checkNotNullParameter(error, "error");
        }
    }
    public static final class UnsupportedGrantType  extends DktLoginException  {
        public UnsupportedGrantType(Throwable error){
            super(error , false, null);
            Intrinsics.checkNotNullParameter(error, "error");
        }
    }
    public static final class InvalidScope  extends DktLoginException  {
        public InvalidScope(Throwable error){
            super(error , false, null);
            Intrinsics.checkNotNullParameter(error, "error");
        }
    }
    public static final class InvalidRegistrationResponse  extends DktLoginException  {
        public InvalidRegistrationResponse(Throwable error){
            super(error , true, null);
            Intrinsics.checkNotNullParameter(error, "error");
        }
    }
    public static final class ProgramCanceledAuthFlowException  extends DktLoginException  {
        public ProgramCanceledAuthFlowException(Throwable error){
            super(error , false, null);
            Intrinsics.checkNotNullParameter(error, "error");
        }
    }
    public static final class UserCanceledAuthFlowException  extends DktLoginException  {
        public UserCanceledAuthFlowException(Throwable error){
            super(error , false, null);
            Intrinsics.checkNotNullParameter(error, "error");
        }
    }
    public static final class InvalidateConstructingTokenResponse  extends DktLoginException  {
        public InvalidateConstructingTokenResponse(Throwable error){
            super(error , true, null);
            Intrinsics.checkNotNullParameter(error, "error");
        }
    }
    public static final class MissingScopeRequired  extends DktLoginException  {
        public MissingScopeRequired(Throwable error){
            super(error , false, null);
            Intrinsics.checkNotNullParameter(error, "error");
        }
    }
    public static final class InvalidRedirectUriException  extends DktLoginException  {
        public InvalidRedirectUriException(Throwable error){
            super(error , false, null);
            Intrinsics.checkNotNullParameter(error, "error");
        }
    }
    public static final class UnableToParseIdToken  extends DktLoginException  {
        public UnableToParseIdToken(Throwable error){
            super(error , true, null);
            Intrinsics.checkNotNullParameter(error, "error");
        }
    }
    public static final class IdTokenValidationErrorException  extends DktLoginException  {
        public IdTokenValidationErrorException(Throwable error){
            super(error , true, null);
            Intrinsics.checkNotNullParameter(error, "error");
        }
    }
    public static final class NetworkUnavailableException  extends DktLoginException  {
        public NetworkUnavailableException(Throwable error){
            super(error , false, null);
            Intrinsics.checkNotNullParameter(error, "error");
        }
    }
    public static final class TooManyRequest  extends DktLoginException  {
        public TooManyRequest(Throwable error){
            super(error , false, null);
            Intrinsics.checkNotNullParameter(error, "error");
        }
    }
    public static final class ServerErrorException  extends DktLoginException  {
        public ServerErrorException(Throwable error){
            super(error , false, null);
            Intrinsics.checkNotNullParameter(error, "error");
        }
    }
    public static final class TemporarilyUnavailableException  extends DktLoginException  {
        public TemporarilyUnavailableException(Throwable error){
            super(error , false, null);
            Intrinsics.checkNotNullParameter(error, "error");
        }
    }
    public static final class ResourceNotFoundException  extends DktLoginException  {
        public ResourceNotFoundException(Throwable error){
            super(error , false, null);
            Intrinsics.checkNotNullParameter(error, "error");
        }
    }
    public static final class JSONDeserializationError  extends DktLoginException  {
        public JSONDeserializationError(Throwable error){
            super(error , false, null);
            Intrinsics.checkNotNullParameter(error, "error");
        }
    }
    public static final class NoContent  extends DktLoginException  {
        public NoContent(Throwable error){
            super(error , false, null);
            Intrinsics.checkNotNullParameter(error, "error");
        }
    }
    public static final class PartialContent  extends DktLoginException  {
        /**
         * Uses the two-argument constructor with no cause, so getCause() is null and toString
         * yields "Generic exception".
         */
        protected PartialContent(){
            super(null , false);
        }
    }
    public static final class InvalidGrantException  extends DktLoginException  {
        public InvalidGrantException(Throwable error){
            super(error , true, null);
            Intrinsics.checkNotNullParameter(error, "error");
        }
    }
    public static final class AccessDeniedException  extends DktLoginException  {
        public AccessDeniedException(Throwable error){
            super(error , false, null);
            Intrinsics.checkNotNullParameter(error, "error");
        }
    }
    public static final class UnauthorizedClientException  extends DktLoginException  {
        public UnauthorizedClientException(Throwable error){
            super(error , true, null);
            Intrinsics.checkNotNullParameter(error, "error");
        }
    }
    public static final class SexRequired  extends DktLoginException  {
        public SexRequired(){
            // The message is built here rather than passed in, so toString always yields this
            // fixed text; the same pattern is used by the other age, sex and name subclasses.
            super(new Throwable("Gender is required"), false, null);
        }
    }
    public static final class SexNotSupported  extends DktLoginException  {
        public SexNotSupported(){
            super(new Throwable("Unsupported gender"), false, null);
        }
    }
    public static final class AgeRequired  extends DktLoginException  {
        public AgeRequired(){
            super(new Throwable("Age is required"), false, null);
        }
    }
    public static final class UnderAge  extends DktLoginException  {
        public UnderAge(){
            super(new Throwable("Under age error"), false, null);
        }
    }
    public static final class AboveAge  extends DktLoginException  {
        public AboveAge(){
            super(new Throwable("Above age error"), false, null);
        }
    }
    public static final class AgeMinYears  extends DktLoginException  {
        public AgeMinYears(){
            super(new Throwable("Required minimal age not satisfied"), false, null);
        }
    }
    public static final class ConnectionException  extends DktLoginException  {
        public ConnectionException(Throwable error){
            super(error , false, null);
            Intrinsics.checkNotNullParameter(error, "error");
        }
    }
    public static final class GenericException  extends DktLoginException  {
        /**
         * The only subclass that lets the caller choose the recoverable flag.
         */
        public GenericException(Throwable error,boolean recoverable){
            super(error , recoverable, null);
            Intrinsics.checkNotNullParameter(error, "error");
        }
        // Default-argument bridge: bit 2 of the mask means "recoverable" was omitted
        public GenericException(Throwable error, boolean recoverable, int mask, DefaultConstructorMarker marker) {
            // Only the bit with value 2 is tested: mask 2 or 3 forces recoverable to false
            // whatever was passed, mask 0 or 1 keeps the passed value. Delegating to the
            // two-argument constructor also runs its null check on error.
            this(error , (mask & 2) != 0 ? false : recoverable);
        }
    }
    public static final class ClientErrorException  extends DktLoginException  {
        public ClientErrorException(Throwable error){
            super(error , true, null);
            Intrinsics.checkNotNullParameter(error, "error");
        }
    }
    public static final class BrowserNotFoundException  extends DktLoginException  {
        public BrowserNotFoundException(){
            // Unlike the other fixed-message subclasses, this one is built with recoverable set to
            // true.
            super(new Throwable("Browser with custom tab support not found on the device"), true, null);
        }
    }

    public static final class FirstNameRequired extends DktLoginException {
        public FirstNameRequired() {
            super(new Throwable("First name required"), false, null);
        }
    }

    public static final class FamilyNameRequired extends DktLoginException {
        public FamilyNameRequired() {
            super(new Throwable("Family name required"), false, null);
        }
    }

    public static final class FirstNameTooLong extends DktLoginException {
        public FirstNameTooLong() {
            super(new Throwable("First name too long"), false, null);
        }
    }

    public static final class FirstNameErrorRegex extends DktLoginException {
        public FirstNameErrorRegex() {
            super(new Throwable("First name invalid format"), false, null);
        }
    }

    public static final class FamilyNameTooLong extends DktLoginException {
        public FamilyNameTooLong() {
            super(new Throwable("Family name too long"), false, null);
        }
    }

    public static final class FamilyNameErrorRegex extends DktLoginException {
        public FamilyNameErrorRegex() {
            super(new Throwable("Family name invalid format"), false, null);
        }
    }
}
