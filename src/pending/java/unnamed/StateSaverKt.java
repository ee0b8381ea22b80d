package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import java.util.Map;

public final class StateSaverKt {
    /**
     * The lazy factory yields null until something provides a real saver.
     */
    public static final StateLazy<StateSaver> stateSaverFactory = LazyFactory.create(NullStateInitializer.INSTANCE);

    /**
     * Creates a registry holding the saved values.
     *
     * @param canBeSaved tells which values can be saved
     */
    public static StateSaver createStateSaver(Map<String, ? extends List<? extends Object>> savedStates, Function1<Object, Boolean> canBeSaved) {
        // Only canBeSaved is checked for null; savedStates may be null.
        Intrinsics.checkNotNullParameter(canBeSaved, "canBeSaved");
        return new SavedValuesRegistry(savedStates, canBeSaved);
    }

    public static StateLazy<StateSaver> getStateSaverFactory() {
        return stateSaverFactory;
    }
}
