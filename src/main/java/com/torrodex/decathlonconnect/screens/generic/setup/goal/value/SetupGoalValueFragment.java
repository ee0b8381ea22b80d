/*
 * Shows a picker of goal values with a unit hint, for the goal type chosen on the previous setup
 * step, and passes picks to a presenter. onCreate injects the presenter and attaches this fragment
 * as its view, and onCreateView binds the picker. onResume reads the config model and goal type
 * from the arguments and asks the presenter to load values, which come back through
 * showGoalValues. Each pick reaches the presenter as a position, and navigation observables come
 * from the presenter.
 */
package com.torrodex.decathlonconnect.screens.generic.setup.goal.value;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.settings.GOAL_TYPE;
import com.torrodex.decathlonconnect.screens.generic.setup.SetupActivity;
import com.torrodex.decathlonconnect.views.picker.ModalScreenPickerView;
import com.torrodex.decathlonconnect.views.picker.NumberPickerView;

import unnamed.SetupGoalValuePresenter;
import unnamed.SetupGoalValueView;
import androidx.core.util.Pair;
import unnamed.BaseFragment;
import io.reactivex.Observable;

public class SetupGoalValueFragment extends BaseFragment implements SetupGoalValueView {

    @BindView(R.id.picker_setup_goal_value)
    public ModalScreenPickerView picker;
    public SetupGoalValuePresenter presenter;
    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must come before attachView, which is called on the injected presenter.
        super.onCreate(savedInstanceState);
        ((DecathlonConnectApplication) getActivity().getApplication()).getAppComponent().inject(this);

        //Init presenter
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_setup_goal_value, container, false);
        //Bind components
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the picker reference once the view is destroyed, and unbinding twice throws.
        unbinder.unbind();
    }

    @Override
    public void showGoalValues(String[] values, int defaultPosition, String unit) {
        // A null array leaves the picker, its hint and its listener as they were.
        if (values != null) {
            picker.refreshDisplayedValues(values);
            picker.setValue(defaultPosition);
            picker.setHintText(unit);
            // Attached last, after the default position and hint are in place.
            picker.setOnValueChangedListener(this::onGoalValuePicked);
        }
    }

    private void onGoalValuePicked(NumberPickerView picker, int oldVal, int newVal) {
        // The presenter receives the index in the values array, not the displayed text.
        presenter.onGoalValueSelected(newVal);
    }

    @Override
    public Observable<Pair<SetupActivity.SCREEN, Integer>> nextScreenObservable() {
        return presenter.nextScreenObservable();
    }

    @Override
    public Observable<Pair<SetupActivity.SCREEN, Integer>> previousScreenObservable() {
        return presenter.previousScreenObservable();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both values are read on every resume. The goal type is the one SetupGoalTypeFragment
        // stored under EXTRA_GOAL_TYPE, and a value of another type under either key makes its
        // cast throw.
        ConfigDeviceModel configModel = (ConfigDeviceModel) getArguments().get("com.torrodex.decathlonconnect.extra.CONFIG_MODEL");
        GOAL_TYPE goalType = (GOAL_TYPE) getArguments().get("com.torrodex.decathlonconnect.extra.EXTRA_GOAL_TYPE");

        presenter.loadGoalValues(configModel, goalType);
    }

    @Override
    public boolean canGoBack() {
        SetupActivity.SCREEN screen = SetupActivity.ScreenFlow.current().first;
        // Back is refused only when the shared flow's current screen is at position 0, and
        // position 1 or more allows it.
        return screen.getPositionInFlow() > 0;
    }

}
