/*
 * A setup screen fragment that owns its WristPresenter and acts as its view. It builds its view
 * model from the application's core component in onCreate, finds the two toggles in onCreateView,
 * and in onResume loads the device from its arguments and wires the toggles to the presenter.
 * applyChanges then writes the chosen wrist to the device and runs the update, while
 * discardChanges does nothing.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import io.reactivex.Completable;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DaggerAppComponent;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

/**
 * Quick settings step for the wrist the device is worn on, one toggle per side (the setup flow's
 * wrist toggles and presenter). On "next" the chosen wrist is set on the device and stored with it
 * (SetupWristViewModel and its DeviceSaver).
 */
public final class WristFragment extends BaseSetupFragment implements WristView {

    public ToggleButton left;
    public ToggleButton right;

    /**
     * Attached in onCreate, before onResume calls into it, because the presenter calls back into
     * this view as soon as it loads the device.
     */
    public final WristPresenter presenter = new WristPresenter();

    public SetupWristViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.attachView(this);
        // Reaches the core services through the concrete application and component classes; the
        // cast throws ClassCastException if either is of another type.
        CoreComponent core = ((DaggerAppComponent.AppComponentImpl)
                ((DecathlonConnectApplication) requireActivity().getApplication()).appComponent()).coreComponent;
        viewModel = new SetupWristViewModel(new DeviceSaver(core.getAuthService(), core.getStoreService()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setup_wrist, container, false);
        left = view.findViewById(R.id.toggle_wrist_left);
        right = view.findViewById(R.id.toggle_wrist_right);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The device argument must be present. Loading it sets both toggles without calling back
        // into the presenter, and the listeners set just after replace the ones that
        // setLeftChecked and setRightChecked already attached.
        presenter.onResume((UserDeviceSdk) requireArguments().getSerializable("com.torrodex.decathlonconnect.extra.USER_DEVICE"));
        left.setOnCheckedChangeListener((toggle, isChecked) -> presenter.selectLeft(isChecked));
        right.setOnCheckedChangeListener((toggle, isChecked) -> presenter.selectRight(isChecked));
    }

    @Override
    public void setLeftChecked(boolean checked) {
        // Detached while set, so the presenter is not sent its own value back.
        left.setOnCheckedChangeListener(null);
        left.setChecked(checked);
        left.setOnCheckedChangeListener((toggle, isChecked) -> presenter.selectLeft(isChecked));
    }

    @Override
    public void setRightChecked(boolean checked) {
        right.setOnCheckedChangeListener(null);
        // The same guard for the right toggle. When selectLeft(false) checks it, selectRight is
        // not called, so the wrist stays RIGHT as selectLeft set it, with no second update.
        right.setChecked(checked);
        right.setOnCheckedChangeListener((toggle, isChecked) -> presenter.selectRight(isChecked));
    }

    @Override
    public Completable applyChanges() {
        // Nothing runs until the Completable is subscribed. The wrist is first set on the device
        // the presenter holds, and defer reads presenter.wrist only then, so the latest pick is
        // used.
        return Completable.fromAction(() -> presenter.userDevice.setWrist(presenter.wrist))
                .andThen(Completable.defer(() -> {
                    // The view model gets a boolean that is true only for LEFT (0). RIGHT passes
                    // false to both calls before the update runs.
                    boolean left = presenter.wrist == WristPresenter.LEFT;
                    viewModel.updateWristUse(presenter.userDevice, left);
                    viewModel.setWristUseEnabled(left);
                    return viewModel.runUpdateWrist();
                }));
    }

    @Override
    public Completable discardChanges() {
        // Completes at once without undoing anything; the presenter's pick and the toggles stay as
        // they are.
        return Completable.complete();
    }
}
