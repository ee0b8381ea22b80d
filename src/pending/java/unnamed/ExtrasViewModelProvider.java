/*
 * ListViewModel whose starting items are copied from another holder, and which answers
 * SavedStateHandle requests from its stored CreationExtras instead of the parent lookup. Both
 * instance lookups go through createOrGet, which picks the SavedStateHandle path by class equality
 * and otherwise defers to the parent implementation.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import java.util.ArrayList;
import java.util.List;

public final class ExtrasViewModelProvider extends ListViewModel {
    public final CreationExtras extras;

    public ExtrasViewModelProvider(Function0<? extends ListViewModel> factory, CreationExtras extras) {
        super(createList(factory), null, 2, null);
        this.extras = extras;
    }

    // Copies the items of the holder supplied by the factory, or starts empty when there is none.
    private static List createList(Function0<? extends ListViewModel> factory) {
        ListViewModel holder;
        List<Object> items;
        List list;
        // Short-circuits to a new empty list if the factory, the holder it returns or that
        // holder's items are null; toMutableList makes a separate copy, so later changes here do
        // not touch the source holder's list.
        if (factory == null || (holder = factory.invoke()) == null || (items = holder.getItems()) == null
                || (list = CollectionsKt.toMutableList(items)) == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    @Override
    public <T> T getInstance(int key, KClass<?> clazz) {
        return createOrGet(clazz, () -> super.getInstance(key, clazz));
    }

    @Override
    public <T> T getInstanceOrNull(KClass<?> modelClass) {
        return createOrGet(modelClass, () -> super.getInstanceOrNull(modelClass));
    }

    @SuppressWarnings("unchecked")
    public final <T> T createOrGet(KClass<?> modelClass, Function0<? extends T> creator) {
        // Each SavedStateHandle request builds a fresh handle from extras, so two calls return
        // different instances; every other class falls through to creator.
        return Intrinsics.areEqual(modelClass, Reflection.getOrCreateKotlinClass(SavedStateHandle.class))
                ? (T) SavedStateHandleSupport.createSavedStateHandle(extras)
                : creator.invoke();
    }
}
