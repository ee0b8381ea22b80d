/*
 * Fragment of the setup flow whose lifecycle drives SetupScaleProfileViewModel: it is injected on
 * create, fed the profiles and device from its arguments once the view exists, and asked to pair
 * or build the result when the flow advances. The load subscription lives only between
 * onViewCreated and onDestroyView.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.views.picker.NumberPickerView;

import dec.geo.sdk.businesslayer.data.ScaleProfile;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Scale setup step: the user picks one of the scale's profiles (or a new one) in a picker; going
 * on pairs the scale on that profile, and the flow's result carries the profile and the scale's
 * password.
 */
public class DeviceSyncSettingsFragment extends BaseSetupFragment {
    /**
     * Set by the app component in onCreate; every callback below assumes it is non-null.
     */
    public SetupScaleProfileViewModel deviceSyncSettingsViewModel;

    public NumberPickerView picker;
    public Disposable loading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The injection after this call must finish before onCreateView, because the picker
        // listener and onViewCreated read the view model.
        super.onCreate(savedInstanceState);
        ((DecathlonConnectApplication) requireActivity().getApplication()).getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_setup_scale_profile, container, false);
        picker = root.findViewById(R.id.setup_scale_profile_picker);
        picker.setOnValueChangedListener((view, oldValue, newValue) -> deviceSyncSettingsViewModel.onProfileChanged(newValue));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = requireArguments();
        Parcelable[] stored = arguments.getParcelableArray("com.torrodex.decathlonconnect.extra.PROFILES");
        // A bundle returns Parcelable[], which cannot be cast to ScaleProfile[] as a whole, so
        // elements are copied one by one; e.g. three stored profiles give length 3, a missing key
        // gives 0.
        ScaleProfile[] profiles = new ScaleProfile[stored == null ? 0 : stored.length];
        for (int i = 0; i < profiles.length; i++) {
            profiles[i] = (ScaleProfile) stored[i];
        }
        // Null when the argument is absent; it goes to load as is.
        UserDeviceSdk userDevice = (UserDeviceSdk) arguments.getSerializable("com.torrodex.decathlonconnect.extra.USER_DEVICE");
        // Loading runs on the io scheduler and the picker is updated on the main thread; first
        // holds the names shown, second the index to select. On error only a log is written and
        // the picker stays as it was.
        loading = deviceSyncSettingsViewModel.load(requireContext(), profiles, userDevice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(namesAndIndex -> {
                    picker.refreshDisplayedValues(namesAndIndex.getFirst());
                    picker.selectValue(namesAndIndex.getSecond(), false);
                }, throwable -> Logger.logThrowable("DeviceSyncSettingsFragment", "Scale profiles could not be loaded", throwable));
    }

    @Override
    public void onDestroyView() {
        // Disposing keeps a late result from touching a picker whose view is gone.
        if (loading != null && !loading.isDisposed()) {
            loading.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public Completable applyChanges() {
        return deviceSyncSettingsViewModel.pairDevice();
    }

    @Override
    public Completable discardChanges() {
        // Nothing is changed before pairing, so discarding has nothing to undo.
        return Completable.complete();
    }

    @Override
    public Bundle resultExtras() {
        // getContext is null once the fragment is detached.
        return deviceSyncSettingsViewModel.buildResultBundle(getContext());
    }
}
