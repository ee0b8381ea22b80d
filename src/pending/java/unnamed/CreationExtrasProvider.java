package unnamed;

import androidx.fragment.app.Fragment;

public final class CreationExtrasProvider extends sc4<q31> implements Action3<q31> {
    public final Action3 $extrasProducer;
    public final Fragment $this_viewModels;

    public CreationExtrasProvider(Action3 action0, Fragment fragment) {
        super(0);
        this.$extrasProducer = action0;
        this.$this_viewModels = fragment;
    }

    @Override
    public final q31 b() {
        q31 creationExtras;
        Action3 action0 = this.$extrasProducer;
        // Falls back to the activity's default extras when no producer is given or it yields null;
        // this dialog always passes null.
        if (action0 == null || (creationExtras = (q31) action0.b()) == null) {
            creationExtras = this.$this_viewModels.requireActivity().getDefaultViewModelCreationExtras();
        }

        return creationExtras;
    }
}
