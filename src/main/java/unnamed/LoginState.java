/*
 * Models login status as four nested subclasses: Empty and Idle, which hold no data, and Logged
 * and Error, which hold data. Logged carries the Identity and Error carries the DktLoginException.
 * Logged and Error compare and hash by their single field, so two Logged states with equal
 * identities are equal and hash alike. Every subclass constructor goes through the marker
 * overload, which only delegates to the no-argument constructor.
 */
package unnamed;

import com.torrodex.component.data.member.model.Identity;
import com.torrodex.login.exception.DktLoginException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class LoginState {

    /**
     * The marker is ignored; every nested subclass passes null.
     */
    public LoginState(DefaultConstructorMarker marker) {
        this();
    }

    public LoginState() { }

    public static final class Empty extends LoginState {
        /**
         * Shared instance. Empty does not override equals, so any other instance built through the
         * public constructor compares unequal to this one.
         */
        public static final Empty instance = new Empty();

        public Empty() {
            super((DefaultConstructorMarker)null);
        }
    }

    public static final class Idle extends LoginState {
        public static final Idle instance = new Idle();

        public Idle() {
            super((DefaultConstructorMarker)null);
        }
    }

    public static final  class Logged extends LoginState {
        public final Identity identity;

        public final Identity getIdentity() { return this.identity; }

        /**
         * Equal when it is the same reference, or another Logged whose identity matches by
         * Intrinsics.areEqual, a null-tolerant equals.
         */
        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Logged) {
                    Logged logged = (Logged)other;
                    if (Intrinsics.areEqual(this.identity, logged.identity)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Delegates to the identity's hash so equal states hash alike. The constructor rejects
            // null, so identity is never null here.
            return this.identity.hashCode();
        }

        @Override
        public String toString() {
            return "Logged(identity=" + this.identity + ")";
        }

        public Logged(Identity identity) {
            super((DefaultConstructorMarker)null);
            // Throws before the assignment when identity is null, which keeps equals, hashCode and
            // toString working on the field.
            Intrinsics.checkNotNullParameter(identity, "identity");
            this.identity = identity;
        }
    }

    public static final  class Error extends LoginState {
        public final DktLoginException error;

        public final DktLoginException getError() { return this.error; }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Error) {
                    Error errorState = (Error)other;
                    if (Intrinsics.areEqual(this.error, errorState.error)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Cannot fail on null, because the constructor refuses a null error.
            return this.error.hashCode();
        }

        @Override
        public String toString() {
            return "Error(error=" + this.error + ")";
        }

        public Error(DktLoginException error) {
            super((DefaultConstructorMarker)null);
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }
    }
}
