/*
 * Extension helpers that expose a state item's key as its text and its value as an object. The
 * as-forms only forward to the get-forms, which reject a null item.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.model.State;

public abstract class StateExtensionsKt {
    public static final String asText(State.StateItem stateItem) {
        return getText(stateItem);
    }

    public static final Object asValue(State.StateItem stateItem) {
        return getValue(stateItem);
    }

    public static final String getText(State.StateItem stateItem) {
        Intrinsics.checkNotNullParameter(stateItem, "<this>");
        return stateItem.getKey();
    }

    public static final Object getValue(State.StateItem stateItem) {
        Intrinsics.checkNotNullParameter(stateItem, "<this>");
        return stateItem.getValue();
    }
}
