/*
 * State object holding enter and exit callbacks and a lazily created set of tracked states. It
 * reports itself as not cancellable regardless of the flag passed to the base constructor. Its
 * state starts at the empty invalid state and its count at one.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class StateHandler extends BaseState {
    public InvalidState state;

    public Set<TrackedState> states;

    public final UnaryFunction<Object, NoValue> enterCallback;

    public final UnaryFunction<Object, NoValue> exitCallback;

    public int count;

    public StateHandler(int cancellable, InvalidState invalid, UnaryFunction<Object, NoValue> enterCallback, UnaryFunction<Object, NoValue> exitCallback) {
        super(cancellable, invalid, null);
        this.enterCallback = enterCallback;
        this.exitCallback = exitCallback;

        this.state = InvalidState.Companion.empty();
        this.count = 1;

    }

    @Override
    public UnaryFunction<Object, NoValue> getEnterCallback() {
        return this.enterCallback;
    }

    @Override
    public boolean isCancellable() {
        return false;
    }

    @Override
    public UnaryFunction<Object, NoValue> getExitCallback() {
        return this.exitCallback;
    }

    @Override
    public void addState(TrackedState state) {
        // The set is created on first add, so getStates returns null until a state is added or
        // setStates is called; duplicates collapse under TrackedState equality.
        Set<TrackedState> states = getStates();
        if (states == null) {
            states = new HashSet<>();
            setStates(states);
        }

        states.add(state);
    }

    public Set<TrackedState> getStates() {
        return this.states;
    }

    public void setStates(Set<TrackedState> states) {
        this.states = states;
    }
}
