/*
 * Each invoke looks up ViewIds.vendorsTitleView inside the captured view and casts it to TextView.
 * The lookup runs again every time invoke is called.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.view.View;
import android.widget.TextView;

public final class VendorsTitleLazy extends Lambda<TextView> implements Action3<TextView> {
    public final View $view;

    public VendorsTitleLazy(View view) {
        // Lambda gets arity 0, matching the argument-free invoke.
        super(0);
        this.$view = view;
    }

    @Override // unnamed.Action3
    public final TextView invoke() {
        return (TextView) this.$view.findViewById(ViewIds.vendorsTitleView);
    }
}
