/*
 * Supplies the creation extras used to build a view model. It returns the given provider's result
 * when a provider is present and its result is non-null; otherwise it returns the hosting
 * activity's default creation extras. The lookup runs again on every call, and requireActivity
 * throws when the fragment is not attached.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;

public final class CreationExtrasProducer extends Lambda<q31> implements Function0<q31> {
    public final Function0 extrasProvider;
    public final Fragment fragment;

    public CreationExtrasProducer(Function0 extrasProvider, Fragment fragment) {
        super(0);
        this.extrasProvider = extrasProvider;
        this.fragment = fragment;
    }

    @Override
    public final q31 b() {
        Function0 provider = this.extrasProvider;
        q31 extras;
        if (provider != null && (extras = (q31) provider.b()) != null) {
            return extras;
        } else {
            extras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(extras, "requireActivity().defaultViewModelCreationExtras");
            return extras;
        }
    }
}
