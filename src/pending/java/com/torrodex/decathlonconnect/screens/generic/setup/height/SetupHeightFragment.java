/*
 * Sets up the height step of setup with a main picker and an optional second picker, both passing
 * picks to a presenter. onCreate injects the presenter and attaches this fragment as its view, and
 * onCreateView binds the pickers. onResume asks the presenter to load values, and the presenter
 * then fills the main picker through showMainPicker and may show or hide the optional one. Each
 * picker reports its own position to a separate presenter call.
 */
package com.torrodex.decathlonconnect.screens.generic.setup.height;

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

import androidx.core.util.Pair;
import unnamed.SetupHeightPresenter;
import unnamed.BaseFragment;
import unnamed.SetupHeightView;
import io.reactivex.Observable;

public class SetupHeightFragment extends BaseFragment implements SetupHeightView {

    @BindView(R.id.view_picker_main)
    public GenericPickerView mMainPicker;
    @BindView(R.id.view_picker_optional)
    public GenericPickerView mOptionalPicker;

    public SetupHeightPresenter presenter;
    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DecathlonConnectApplication) getActivity().getApplication()).getAppComponent().inject(this);

        // attachView runs on the presenter filled by the inject call above, so the two must stay
        // in this order.
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_setup_height, container, false);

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
        // Reloads on every resume, so the pickers are filled again each time the screen returns.
        presenter.loadValues();
    }


    @Override
    public void showMainPicker(String[] items, int defaultValue, String unit) {
        mMainPicker.setVisibility(View.VISIBLE);
        mMainPicker.setItems(items);
        // defaultValue is an index into items and is set before the listener is attached.
        mMainPicker.setValue(defaultValue);
        mMainPicker.setHintText(unit);
        mMainPicker.setOnValueChangedListener(this::onMainPickerChanged);
    }


    @Override
    public void showOptionalPicker(String[] items, int defaultValue, String unit) {
        // Setting VISIBLE here reverses an earlier hideOptionalPicker, so the optional picker can
        // come back after being hidden.
        mOptionalPicker.setVisibility(View.VISIBLE);
        mOptionalPicker.setItems(items);
        mOptionalPicker.setValue(defaultValue);
        mOptionalPicker.setHintText(unit);
        mOptionalPicker.setOnValueChangedListener(this::onOptionalPickerChanged);
    }

    @Override
    public void hideOptionalPicker() {
        // GONE also frees the picker's space in the layout, not just hiding it.
        mOptionalPicker.setVisibility(View.GONE);
    }

    private void onOptionalPickerChanged(NumberPickerView picker, int oldVal, int newVal) {
        // The optional picker's position goes to its own presenter call, kept apart from the main
        // value.
        presenter.onOptionalValueSelected(newVal);
    }


    private void onMainPickerChanged(NumberPickerView picker, int oldVal, int newVal) {
        // The presenter receives the index in the main items array, not the displayed text.
        presenter.onMainValueSelected(newVal);
    }

    @Override
    public Observable<Pair<SetupActivity.SCREEN, Integer>> nextScreenObservable() {
        return presenter.nextScreenObservable();
    }

    @Override
    public Observable<Pair<SetupActivity.SCREEN, Integer>> previousScreenObservable() {
        return presenter.previousScreenObservable();
    }


}
