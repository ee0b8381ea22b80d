/*
 * One step of a setup flow: onCreate seeds the view model from stored preferences, onViewCreated
 * binds it to the layout, onResume refreshes the permission state, and applyChanges writes the
 * chosen value back once its Completable is subscribed.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.Completable;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.music.MusicSettingsViewModel;

/**
 * Quick settings step for the music switch: the music settings view on its view model, starting
 * from the stored choice. On "next" the choice is stored where the device's music mode reads it
 * (PreferencesAppManager.isMusicSwitchEnabled).
 */
public final class MusicFragment extends BaseSetupFragment {

    public MusicSettingsViewModel viewModel;

    public FragmentSetupMusicBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateView, so the choice survives the view being
        // recreated while the fragment lives.
        viewModel = new MusicSettingsViewModel(requireActivity().getApplication());
        viewModel.setMusicEnabled(getBaseActivity().preferences.isMusicSwitchEnabled());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSetupMusicBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds to the view's lifecycle owner, which ends when the view is destroyed even though
        // the fragment and its view model remain.
        binding.musicSettingsView.bindViewModel(getViewLifecycleOwner(), viewModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The notification access may have changed while away from the screen.
        viewModel.onPermissionResult();
    }

    @Override
    public Completable applyChanges() {
        // The switch value is read when applyChanges is called, but the preference is written only
        // once the returned Completable is subscribed.
        boolean musicEnabled = viewModel.createResult().isMusicSwitchEnabled();
        return Completable.fromAction(() -> getBaseActivity().preferences.setMusicSwitchEnabled(musicEnabled));
    }

    @Override
    public Completable discardChanges() {
        // Nothing was stored before applyChanges, so discarding has nothing to undo.
        return Completable.complete();
    }
}
