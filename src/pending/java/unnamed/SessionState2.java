/*
 * Session state, either Active or Idle. Active holds a SessionRequest that is checked for null at
 * construction. Idle provides a shared INSTANCE.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class SessionState2 {

    public SessionState2() {}

    public static final class Active extends SessionState2 {

        public final SessionRequest session;

        public Active(SessionRequest session) {
            super();
            Intrinsics.checkNotNullParameter(session, "session");
            this.session = session;
        }

        public final SessionRequest getSession() {
            return this.session;
        }
    }

    public static final class Idle extends SessionState2 {
        /**
         * Idle does not override equals, and its public constructor allows other instances. An
         * Idle made elsewhere is therefore not equal to INSTANCE.
         */
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super();
        }
    }
}
