/*
 * Lets the user set an hours value and a minutes value with two separate pickers during setup, and
 * passes each change to a presenter. onCreate injects the presenter and attaches this fragment as
 * its view, and onCreateView binds both pickers. onResume asks the presenter to load values, which
 * it returns through showSleepPickers. Hours and minutes are reported in separate calls, each as a
 * picker position, and navigation observables come from the presenter.
 */
package com.torrodex.decathlonconnect.screens.generic.setup.sleep;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.screens.generic.setup.SetupActivity;
import com.torrodex.decathlonconnect.views.picker.GenericPickerView;
import com.torrodex.decathlonconnect.views.picker.NumberPickerView;

import unnamed.SetupSleepPresenter;
import unnamed.SetupSleepView;
import androidx.core.util.Pair;
import unnamed.BaseFragment;
import io.reactivex.Observable;

public class SetupSleepFragment extends BaseFragment implements SetupSleepView {

    @BindView(R.id.view_picker_hours)
    public GenericPickerView picker_hours;
    @BindView(R.id.view_picker_minutes)
    public GenericPickerView picker_minutes;


    public SetupSleepPresenter presenter;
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
        View view = inflater.inflate(R.layout.fragment_setup_sleep, container, false);

        //Bind components
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears both picker references after the view is destroyed, and a second unbind throws.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // No arguments are read here, and the presenter reloads on every resume.
        presenter.loadValues();
    }

    @Override
    public void showSleepPickers(String[] hoursPicker, String[] minutesPicker, int hoursPickerDefaultValue, int minutesPickerDefaultValue, String hoursUnit, String minutesUnit) {
        picker_hours.refreshDisplayedValues(hoursPicker);
        picker_hours.setValue(hoursPickerDefaultValue);
        picker_hours.setHintText(hoursUnit);
        picker_hours.setOnValueChangedListener(this::onHoursPickerChanged);

        picker_minutes.refreshDisplayedValues(minutesPicker);
        picker_minutes.setValue(minutesPickerDefaultValue);
        picker_minutes.setHintText(minutesUnit);
        picker_minutes.setOnValueChangedListener(this::onMinutesPickerChanged);
    }


    private void onHoursPickerChanged(NumberPickerView picker, int oldVal, int newVal) {
        // Passes the hour picker's new position. Minute changes go through their own call, so each
        // picker reports on its own.
        presenter.onHoursSelected(newVal);
    }


    private void onMinutesPickerChanged(NumberPickerView picker, int oldVal, int newVal) {
        // The presenter receives the index in minutesPicker, not the displayed text.
        presenter.onMinutesSelected(newVal);
    }


    @Override
    public Observable<Pair<SetupActivity.SCREEN, Integer>> previousScreenObservable() {
        return presenter.previousScreenObservable();
    }

    @Override
    public Observable<Pair<SetupActivity.SCREEN, Integer>> nextScreenObservable() {
        return presenter.nextScreenObservable();
    }

    @Override
    public boolean canGoBack() {
        SetupActivity.SCREEN screen = SetupActivity.ScreenFlow.current().first;
        // Back is refused only when the shared flow's current screen is at position 0, and any
        // later position allows it.
        return screen.getPositionInFlow() > 0;
    }
}
