/*
 * Function0 that always returns the fragment it was built with. It supplies the view model owner
 * in DailyHeartRateFragment.
 */
package unnamed;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;

public final class FragmentSupplier extends Lambda<Fragment> implements Function0<Fragment> {

    public final Fragment fragment;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // unnamed.Function0
    public final Fragment invoke() {
        return this.fragment;
    }
}
