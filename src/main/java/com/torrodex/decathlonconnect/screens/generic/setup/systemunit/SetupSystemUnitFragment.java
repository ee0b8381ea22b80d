/*
 * Shows one number picker for choosing a system unit during setup and passes the chosen index to
 * an injected presenter. On creation the fragment is injected and attached to the presenter, and
 * each resume asks the presenter to refresh. setPickerItems, from the view interface, applies the
 * labels and the selected index before it installs the change listener. Back and next events come
 * straight from the presenter's streams, and going back is always refused.
 */
package com.torrodex.decathlonconnect.screens.generic.setup.systemunit;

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

import unnamed.ActivityHelper;
import unnamed.BaseFragment;
import io.reactivex.Observable;
import androidx.core.util.Pair;
import unnamed.SystemUnitPresenter;
import unnamed.SystemUnitView;

public class SetupSystemUnitFragment extends BaseFragment implements SystemUnitView {

    @BindView(R.id.picker_setup_system_unit) public ModalScreenPickerView picker;
    public Unbinder unbinder;

    public SystemUnitPresenter presenter;
    public ActivityHelper helper;

    public SetupSystemUnitFragment() {
    }

    /**
     * The picker and the old value are ignored; only the new index reaches the presenter.
     */
    private void onPickerValueChanged(NumberPickerView picker, int oldVal, int newVal) {

        presenter.setValue(newVal);
    }

    @Override
    public void setPickerItems(String[] pickerItems, int value) {

        picker.setDisplayedValues(pickerItems);
        picker.setValue(value);
        // Installed after the labels and the initial value are applied, so the listener only
        // starts routing changes once the picker holds the new items.
        picker.setOnValueChangedListener((changedPicker, oldVal, newVal) -> onPickerValueChanged(changedPicker, oldVal, newVal));
    }

    @Override
    public boolean canGoBack() {
        // Back is refused on this screen whatever its position in the flow.
        return false;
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
        // Injection runs before attachView, and presenter is not assigned anywhere else in this
        // class.
        super.onCreate(savedInstanceState);

        ((DecathlonConnectApplication) getActivity().getApplication())
                .getAppComponent()
                .inject(this);

        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setup_system_unit, container, false);

        // The Unbinder is kept so onDestroyView can clear the picker field; the picker is usable
        // only between here and onDestroyView.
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

        // Asks the presenter to refresh each time the screen comes back to the foreground.
        presenter.onResume();
    }
}
