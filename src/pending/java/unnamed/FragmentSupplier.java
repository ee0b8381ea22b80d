package unnamed;


import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;

public final class FragmentSupplier extends Lambda<Fragment> implements Supplier<Fragment> {

    public final Fragment fragment;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // unnamed.Supplier
    public final Fragment get() {
        return this.fragment;
    }
}
