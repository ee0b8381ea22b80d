package unnamed;


import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;

/**
 * Uses the explicit extras producer when it is present and returns non-null; otherwise uses the
 * activity's default creation extras.
 */
public final class ViewModelCreationExtrasProvider extends LambdaBase<ModelCreationExtras> implements ValueProducer<ModelCreationExtras> {
    public final ValueProducer extrasProducer;
    public final Fragment fragment;

    public ViewModelCreationExtrasProvider(ValueProducer extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    @Override
    public final ModelCreationExtras invoke() {
        ModelCreationExtras creationExtras;
        ValueProducer producer = this.extrasProducer;
        if (producer != null && (creationExtras = (ModelCreationExtras) producer.invoke()) != null) {
            return creationExtras;
        }
        // The activity's extras are used, matching the activity-scoped store above.
        ModelCreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
