/*
 * Abstract host that looks up views by id and reports whether it is attached; instantiateFragment
 * builds a fragment from its class name through Fragment.instantiate.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class FragmentHost {

    public abstract View findView(int modalViewId);

    public abstract boolean isAttached();

    @Deprecated
    public Fragment instantiateFragment(Context ctx, String className, Bundle args) {
        return Fragment.instantiate(ctx, className, args);
    }
}
