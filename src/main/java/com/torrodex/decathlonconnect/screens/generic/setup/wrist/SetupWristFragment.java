/*
 * Lets the user pick the left or right wrist during setup with two toggle buttons and passes each
 * check change to an injected presenter. On resume the presenter receives the user device from the
 * fragment arguments, and then both toggles get listeners. When state is pushed in through
 * setLeftChecked or setRightChecked, the listener is removed around setChecked so the programmatic
 * change is not sent back as a user selection. Navigation streams come from the presenter, and
 * going back is allowed only after the first screen in the flow.
 */
package com.torrodex.decathlonconnect.screens.generic.setup.wrist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.screens.generic.setup.SetupActivity;

import unnamed.BaseFragment;
import io.reactivex.Observable;
import androidx.core.util.Pair;
import unnamed.WristPresenter;
import unnamed.WristView;

public class SetupWristFragment extends BaseFragment implements WristView {

    @BindView(R.id.toggle_wrist_left) public ToggleButton left;
    @BindView(R.id.toggle_wrist_right) public ToggleButton right;
    public Unbinder unbinder;

    public WristPresenter presenter;

    public SetupWristFragment() {
    }

    /**
     * The Toggled and CheckChanged handlers do the same forwarding. Which one is attached depends
     * on whether onResume or a setter set the listener last.
     */
    private void onLeftToggled(CompoundButton toggle, boolean isChecked) {

        presenter.selectLeft(isChecked);
    }

    private void onRightToggled(CompoundButton toggle, boolean isChecked) {

        presenter.selectRight(isChecked);
    }

    private void onLeftCheckChanged(CompoundButton toggle, boolean isChecked) {

        presenter.selectLeft(isChecked);
    }

    private void onRightCheckChanged(CompoundButton toggle, boolean isChecked) {

        presenter.selectRight(isChecked);
    }
    
    @Override
    public void setLeftChecked(boolean checked) {

        // Detaching first keeps setChecked from calling selectLeft with a value that was just
        // pushed in.
        left.setOnCheckedChangeListener(null);
        left.setChecked(checked);
        left.setOnCheckedChangeListener((toggle, isChecked) -> onLeftCheckChanged(toggle, isChecked));
    }

    @Override
    public void setRightChecked(boolean checked) {

        // Same detach, set and reattach order as for the left toggle.
        right.setOnCheckedChangeListener(null);
        right.setChecked(checked);
        right.setOnCheckedChangeListener((toggle, isChecked) -> onRightCheckChanged(toggle, isChecked));
    }

    @Override
    public boolean canGoBack() {
        // Returns true only when the current screen's position in the flow is above zero; position
        // 0, the first screen, gives false.
        return SetupActivity.ScreenFlow.current().first.getPositionInFlow() > 0;
    }

    @Override
    public Observable<Pair<SetupActivity.SCREEN, Integer>> getPreviousEvents() {
        return presenter.observeBack();
    }

    @Override
    public Observable<Pair<SetupActivity.SCREEN, Integer>> getNextEvents() {
        return presenter.observeNext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((DecathlonConnectApplication) getActivity().getApplication())
                .getAppComponent()
                .inject(this);

        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setup_wrist, container, false);

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Needs an arguments bundle holding the USER_DEVICE extra. The value is cast to
        // UserDeviceSdk, so a value of any other type throws ClassCastException.
        presenter.onResume((UserDeviceSdk) getArguments().getSerializable("com.torrodex.decathlonconnect.extra.USER_DEVICE"));

        // Set after presenter.onResume, replacing any listener a setter installed during that
        // call; both listeners forward to the same presenter methods.
        left.setOnCheckedChangeListener((toggle, isChecked) -> onLeftToggled(toggle, isChecked));
        right.setOnCheckedChangeListener((toggle, isChecked) -> onRightToggled(toggle, isChecked));
    }
}
