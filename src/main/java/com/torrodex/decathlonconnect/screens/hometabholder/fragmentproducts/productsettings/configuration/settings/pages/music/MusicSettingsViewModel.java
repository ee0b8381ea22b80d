/*
 * Holds three LiveData values for the music settings page: whether music is enabled, the music
 * info state, and whether the music info option is visible. Setters map booleans onto ENABLED,
 * DISABLED or PENDING, checking through DeviceLinkingService whether notification-listener access
 * is on. refreshInfoVisible recomputes visibility from the enabled state, that access and
 * musicPermissionGranted. onPermissionResult resolves a PENDING info state by re-checking access,
 * and createResult reports only whether music is enabled.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.music;

import android.app.Application;

import com.torrodex.decathlonconnect.platform.DeviceLinkingService;
import com.torrodex.decathlonconnect.views.buttons.ToggleState;

import unnamed.BaseViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;

public class MusicSettingsViewModel extends BaseViewModel<MusicSettingsActivity.MusicSettingsResult> {

    public final MutableLiveData<ToggleState> musicEnabledState;

    public final MutableLiveData<ToggleState> musicInfoState;

    public final MutableLiveData<Boolean> musicInfoVisible;
    /**
     * Set to true only in onPermissionResult and never reset here. Once it is true, visibility no
     * longer depends on access.
     */
    public boolean musicPermissionGranted;

    public MusicSettingsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.musicEnabledState = new MutableLiveData<>(ToggleState.ENABLED);
        this.musicInfoState = new MutableLiveData<>(ToggleState.DISABLED);
        this.musicInfoVisible = new MutableLiveData<>(Boolean.FALSE);
    }

    @Override
    public MusicSettingsActivity.MusicSettingsResult createResult() {
        // Only musicEnabledState goes into the result, and the info state is not carried over.
        return new MusicSettingsActivity.MusicSettingsResult(this.musicEnabledState.getValue() == ToggleState.ENABLED);
    }

    public final void setMusicEnabled(boolean enabled) {
        if (enabled) {
            this.musicEnabledState.setValue(ToggleState.ENABLED);
        } else {
            this.musicEnabledState.setValue(ToggleState.DISABLED);
        }
        // The info state here follows notification-listener access alone, whatever the enabled
        // flag: with access on it becomes ENABLED even when music is disabled.
        if (isDeviceLinked()) {
            this.musicInfoState.setValue(ToggleState.ENABLED);
        } else {
            this.musicInfoState.setValue(ToggleState.DISABLED);
        }
        refreshInfoVisible();
    }

    public final boolean isDeviceLinked() {
        // Called on every check, so the answer can change between calls.
        return DeviceLinkingService.Companion.isNotificationListenerEnabled(getAppContext());
    }

    public final void observeMusicInfoState(LifecycleOwner owner, Function1<? super ToggleState, Unit> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        this.musicInfoState.observe(owner, new LiveDataObserver(new EnabledObserver(observer)));
    }

    public final void observeInfoVisible(LifecycleOwner owner, Function1<? super Boolean, Unit> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        this.musicInfoVisible.observe(owner, new LiveDataObserver(new BooleanObserver(observer)));
    }

    public final void observeMusicEnabled(LifecycleOwner owner, Function1<? super ToggleState, Unit> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        this.musicEnabledState.observe(owner, new LiveDataObserver(new InfoEnabledObserver(observer)));
    }

    public final void onPermissionResult() {
        // Does nothing unless the info state is PENDING.
        if (this.musicInfoState.getValue() == ToggleState.PENDING) {
            // Access on passes true and gives ENABLED; access off passes false, which gives
            // DISABLED.
            updateMusicInfoState(isDeviceLinked());
            // Set whichever way the check went, so visibility afterwards equals the music enabled
            // state even without access.
            this.musicPermissionGranted = true;
            refreshInfoVisible();
        }
    }

    public final void setMusicInfoEnabled(boolean enabled) {
        if (enabled) {
            this.musicEnabledState.setValue(ToggleState.ENABLED);
        } else {
            this.musicEnabledState.setValue(ToggleState.DISABLED);
        }
        refreshInfoVisible();
    }

    public final void updateMusicInfoState(boolean enabled) {
        // False always gives DISABLED. True gives ENABLED or PENDING depending on access.
        if (!enabled) {
            this.musicInfoState.setValue(ToggleState.DISABLED);
        } else if (isDeviceLinked()) {
            this.musicInfoState.setValue(ToggleState.ENABLED);
        } else {
            this.musicInfoState.setValue(ToggleState.PENDING);
        }
    }

    public final void refreshInfoVisible() {
        // True only while music is ENABLED and either access is off or musicPermissionGranted is
        // set. For example, music ENABLED with access on gives false while the flag is unset, and
        // true once it is set. postValue may run off the main thread and delivers later, so
        // observers see this change after the setValue calls made just before it.
        this.musicInfoVisible.postValue(Boolean.valueOf(this.musicEnabledState.getValue() == ToggleState.ENABLED && (!isDeviceLinked() || this.musicPermissionGranted)));
    }
}
