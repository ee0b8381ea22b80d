/*
 * Abstract base for nine marker states. Each is a nested final subclass with one static INSTANCE,
 * created when that subclass is loaded. The subclasses hold no fields, so callers can tell them
 * apart by identity against INSTANCE. Their constructors are public, though, and new
 * SentinelStateA() would give a distinct object that fails such an identity check.
 */
package unnamed;

public abstract class SentinelState extends BaseNode {

    public SentinelState() {
        super(null);
    }

    /**
     * The marker argument is ignored; this constructor only delegates to the no-argument one.
     */
    public SentinelState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class SentinelStateA extends SentinelState {
        public static final SentinelStateA INSTANCE = new SentinelStateA();

        public SentinelStateA() {
            // super(null) can only match the single-argument constructor. The chain is therefore
            // this(null marker), then SentinelState(), then BaseNode(null); the same holds for
            // every subclass below.
            super(null);
        }
    }

    public static final class SentinelStateB extends SentinelState {
        public static final SentinelStateB INSTANCE = new SentinelStateB();

        public SentinelStateB() {
            super(null);
        }
    }

    public static final class SentinelStateC extends SentinelState {
        public static final SentinelStateC INSTANCE = new SentinelStateC();

        public SentinelStateC() {
            super(null);
        }
    }

    public static final class SentinelStateD extends SentinelState {
        public static final SentinelStateD INSTANCE = new SentinelStateD();

        public SentinelStateD() {
            super(null);
        }
    }

    public static final class SentinelStateE extends SentinelState {
        public static final SentinelStateE INSTANCE = new SentinelStateE();

        public SentinelStateE() {
            super(null);
        }
    }

    public static final class SentinelStateF extends SentinelState {
        public static final SentinelStateF INSTANCE = new SentinelStateF();

        public SentinelStateF() {
            super(null);
        }
    }

    public static final class SentinelStateG extends SentinelState {
        public static final SentinelStateG INSTANCE = new SentinelStateG();

        public SentinelStateG() {
            super(null);
        }
    }

    public static final class SentinelStateH extends SentinelState {
        public static final SentinelStateH INSTANCE = new SentinelStateH();

        public SentinelStateH() {
            super(null);
        }
    }

    public static final class SentinelStateI extends SentinelState {
        public static final SentinelStateI INSTANCE = new SentinelStateI();

        public SentinelStateI() {
            super(null);
        }
    }
}
