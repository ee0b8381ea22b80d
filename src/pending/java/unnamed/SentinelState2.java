package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SentinelState2 extends BaseNode {
    public SentinelState2() {
        super(null);
    }

    public SentinelState2(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Loading extends SentinelState2 {
        public static final SentinelState2.Loading INSTANCE = new Loading();

        public Loading() {
            super(null);
        }
    }

    public static final class Idle extends SentinelState2 {
        public static final SentinelState2.Idle INSTANCE = new SentinelState2.Idle();

        public Idle() {
            super(null);
        }
    }

    public static final class Done extends SentinelState2 {
        public static final SentinelState2.Done INSTANCE = new SentinelState2.Done();

        public Done() {
            super(null);
        }
    }

    public static final class Failed extends SentinelState2 {
        public static final SentinelState2.Failed INSTANCE = new SentinelState2.Failed();

        public Failed() {
            super(null);
        }
    }
}
