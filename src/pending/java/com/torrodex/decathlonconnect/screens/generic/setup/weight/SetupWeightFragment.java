/*
 * Lets the user choose a weight during setup with one number picker, shows the unit as hint text,
 * and passes each new index to an injected presenter. The fragment attaches to the presenter on
 * creation and asks it to refresh on each resume. setPickerItemsWithHint sets the labels, the
 * selection and the unit before it installs the change listener. Back navigation comes from the
 * presenter, while next always emits a single HEIGHT event.
 */
package com.torrodex.decathlonconnect.screens.generic.setup.weight;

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
import com.torrodex.decathlonconnect.views.picker.ModalScreenPickerView;
import com.torrodex.decathlonconnect.views.picker.NumberPickerView;

import unnamed.BaseFragment;
import io.reactivex.Observable;
import androidx.core.util.Pair;
import unnamed.WeightPresenter;
import unnamed.WeightView;

public class SetupWeightFragment extends BaseFragment implements WeightView {

    @BindView(R.id.picker_setup_weight) public ModalScreenPickerView picker;
    public Unbinder unbinder;

    public WeightPresenter presenter;

    public SetupWeightFragment() {
    }

    /**
     * Only newVal reaches the presenter; the picker and the old value are not used.
     */
    private void onPickerValueChanged(NumberPickerView picker, int oldVal, int newVal) {

        presenter.setValue(newVal);
    }

    @Override
    public void setPickerItemsWithHint(String[] pickerItems, int value, String systemUnit) {

        picker.setDisplayedValues(pickerItems);
        picker.setValue(value);
        // The unit string supplied by the caller is shown as the picker's hint text.
        picker.setHintText(systemUnit);

        picker.setOnValueChangedListener((picker1, oldVal, newVal) -> onPickerValueChanged(picker1, oldVal, newVal));
    }

    @Override
    public Observable<Pair<SetupActivity.SCREEN, Integer>> getPreviousEvents() {
        return presenter.observeBack();
    }

    /**
     * Emits a single pair of HEIGHT and 0 and then completes, without asking the presenter.
     */
    @Override
    public Observable<Pair<SetupActivity.SCREEN, Integer>> getNextEvents() {
        // Always leads to the height screen
        return Observable.just(new Pair<>(SetupActivity.SCREEN.HEIGHT, 0));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((DecathlonConnectApplication) getActivity().getApplication())
                .getAppComponent()
                .inject(this);

        // Injection runs before attachView, and presenter is not assigned anywhere else in this
        // class.
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setup_weight, container, false);

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the picker binding; the binding allows a single unbind and throws on a second
        // one.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.onResume();
    }
}
