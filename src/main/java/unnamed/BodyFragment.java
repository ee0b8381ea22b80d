package unnamed;

/**
 * A period page of the body details; its host hands it the shared body view model and asks it to
 * reload when the selected date changes.
 */
public abstract class BodyFragment extends BaseFragment {

    public BodyViewModel bodyViewModel;

    public void setViewModel(BodyViewModel viewModel) {
        this.bodyViewModel = viewModel;
    }

    public abstract void updateUi();
}
