/*
 * A closed set of loading states, Loading, Idle, Done and Failed, each a subclass without state
 * that has one shared INSTANCE. Callers that use the INSTANCE fields can compare states by
 * identity. The constructor that takes a DefaultConstructorMarker ignores it and delegates to the
 * no-argument one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LoadingState extends BaseNode {
    public LoadingState() {
        super(null);
    }

    public LoadingState(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Loading extends LoadingState {
        public static final LoadingState.Loading INSTANCE = new Loading();

        public Loading() {
            // super(null) picks the DefaultConstructorMarker constructor, the only one-argument
            // constructor, which ignores the null and calls the no-argument one; the other states
            // do the same.
            super(null);
        }
    }

    public static final class Idle extends LoadingState {
        public static final LoadingState.Idle INSTANCE = new LoadingState.Idle();

        public Idle() {
            super(null);
        }
    }

    public static final class Done extends LoadingState {
        public static final LoadingState.Done INSTANCE = new LoadingState.Done();

        public Done() {
            super(null);
        }
    }

    public static final class Failed extends LoadingState {
        public static final LoadingState.Failed INSTANCE = new LoadingState.Failed();

        public Failed() {
            super(null);
        }
    }
}
