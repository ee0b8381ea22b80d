package unnamed;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Uses extras from the optional producer when it returns non-null, and otherwise falls back to the
 * activity defaults. With a null producer the activity defaults are always used.
 */
public final class ViewModelCreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0 function0;
    public final Fragment fragment;

    public ViewModelCreationExtrasProvider(Function0 function0, Fragment fragment) {
        super(0);
        this.function0 = function0;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras get() {
        CreationExtras extras;
        resolved: {
            Function0 producer = this.function0;
            if (producer != null) {
                CreationExtras produced = (CreationExtras)producer.get();
                if (produced != null) {
                    extras = produced;
                    break resolved;
                }
            }

            extras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(extras, "requireActivity().defaultViewModelCreationExtras");
        }

        return extras;
    }
}
