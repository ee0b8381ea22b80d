package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.model.State;

public abstract class StateExtensionsKt {
    /**
     * Same as getText, for callers that prefer a method-style name.
     */
    public static final String asText(State.b stateItem) {
        return getText(stateItem);
    }

    public static final Object asValue(State.b stateItem) {
        return getValue(stateItem);
    }

    /**
     * Rejects a null item before reading its text.
     */
    public static final String getText(State.b stateItem) {
        Intrinsics.checkNotNullParameter(stateItem, "<this>");
        return stateItem.b();
    }

    /**
     * Rejects a null item before reading its value; the value itself may be of any type.
     */
    public static final Object getValue(State.b stateItem) {
        Intrinsics.checkNotNullParameter(stateItem, "<this>");
        return stateItem.c();
    }
}
