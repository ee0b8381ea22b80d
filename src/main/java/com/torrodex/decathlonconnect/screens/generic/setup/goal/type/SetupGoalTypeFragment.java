/*
 * Shows a picker of goal types for one step of the setup flow and passes the user's choice to a
 * presenter. onCreate gets the presenter from the application's component and attaches this
 * fragment as its view, and onCreateView binds the picker. onResume asks the presenter to load
 * goal types for the config model found in the arguments, and the presenter answers through
 * showGoalTypes. Each pick reaches the presenter as a position, and getNextScreenArguments packs
 * the presenter's selected goal type for the next screen.
 */
package com.torrodex.decathlonconnect.screens.generic.setup.goal.type;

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
import com.torrodex.decathlonconnect.screens.generic.setup.SetupActivity;
import com.torrodex.decathlonconnect.views.picker.ModalScreenPickerView;
import com.torrodex.decathlonconnect.views.picker.NumberPickerView;

import androidx.core.util.Pair;
import unnamed.BaseFragment;
import io.reactivex.Observable;
import unnamed.SetupGoalTypePresenter;
import unnamed.SetupGoalTypeView;

public class SetupGoalTypeFragment extends BaseFragment implements SetupGoalTypeView {

    /**
     * Filled by the inject call in onCreate, and it must be set before attachView is called on it.
     */
    public SetupGoalTypePresenter presenter;

    @BindView(R.id.picker_setup_goal_type)
    public ModalScreenPickerView picker;

    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection has to come before attachView, because attachView is called on the injected
        // presenter.
        super.onCreate(savedInstanceState);
        ((DecathlonConnectApplication) getActivity().getApplication()).getAppComponent().inject(this);

        //Init presenter
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_setup_goal_type, container, false);
        //Bind components
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the picker reference once the view is gone, and a second unbind throws.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list is reloaded each time the screen returns. The fragment
        // needs an arguments Bundle, and a value of another type under this key makes the cast
        // throw.
        presenter.loadGoalTypes((ConfigDeviceModel) getArguments().getSerializable("com.torrodex.decathlonconnect.extra.CONFIG_MODEL"));
    }

    @Override
    public void showGoalTypes(String[] items, int defaultPosition) {
        // A null array leaves the picker, its value and its listener as they were.
        if (items != null) {
            picker.refreshDisplayedValues(items);
            picker.setValue(defaultPosition);
            // The listener is attached after setValue, so on the first show the default position
            // is placed before any pick handler exists.
            picker.setOnValueChangedListener(this::onGoalTypePicked);
        }
    }

    @Override
    public Bundle getNextScreenArguments() {
        Bundle bundle = new Bundle();
        // Stored under the key that SetupGoalValueFragment reads in onResume, which is how the
        // chosen type reaches the goal value step.
        bundle.putSerializable("com.torrodex.decathlonconnect.extra.EXTRA_GOAL_TYPE", presenter.getSelectedGoalType());
        return bundle;
    }


    private void onGoalTypePicked(NumberPickerView picker, int oldVal, int newVal) {
        // Only the new position is passed on, not the displayed text.
        presenter.onGoalTypeSelected(newVal);
    }

    @Override
    public boolean canGoBack() {
        SetupActivity.SCREEN screen = SetupActivity.ScreenFlow.current().first;
        // Back is allowed unless the flow's shared current screen sits at position 0, so position
        // 0 gives false and position 2 gives true.
        return screen.getPositionInFlow() > 0;
    }

    @Override
    public Observable<Pair<SetupActivity.SCREEN, Integer>> previousScreenObservable() {
        return presenter.previousScreenObservable();
    }

    @Override
    public Observable<Pair<SetupActivity.SCREEN, Integer>> nextScreenObservable() {
        return presenter.nextScreenObservable();
    }

}
