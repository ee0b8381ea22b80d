/*
 * Custom layout that shows two music-setting switches and keeps them in step with a
 * MusicSettingsViewModel. bindViewModel stores the view model, hooks up the switch listeners that
 * write into it, then subscribes to its three LiveData values. The switch states and the info
 * switch's visibility then follow the model. bindViewModel must run before any switch is toggled,
 * since the listeners and observers throw while viewModel is unset. A PENDING info state opens the
 * system notification-listener settings.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.music;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrodex.decathlonconnect.views.buttons.SettingsButtonSwitch;
import com.torrodex.decathlonconnect.views.buttons.ToggleState;

import unnamed.AppLogger;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;
import unnamed.SettingsMusicBinding;
import kotlin.Unit;
import unnamed.ViewVisibilityExtensions;

public final class MusicSettingsView extends ConstraintLayout {
    public final SettingsMusicBinding binding;
    /**
     * Set only by bindViewModel; until then it is null, and every use throws.
     */
    public MusicSettingsViewModel viewModel;

    public MusicSettingsView(Context context, AttributeSet attributeSet) {
        // Used when inflating from XML. Mask 12 sets bits 4 and 8, so both style values fall back
        // to 0 while attributeSet is kept.
        this(context, attributeSet, 0, 0, 12, null);
    }

    public MusicSettingsView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Each set bit in mask swaps an argument for its default: 2 for attributeSet, 4 for the
        // style attribute, 8 for the style resource.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr, (mask & 8) != 0 ? 0 : defStyleRes);
    }

    public final void bindViewModel(LifecycleOwner lifecycleOwner, MusicSettingsViewModel musicSettingsViewModel) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(musicSettingsViewModel, "viewModel");
        this.viewModel = musicSettingsViewModel;
        // observeViewModel reads the viewModel field, so the assignment above must come first.
        setupSwitchListeners();
        observeViewModel(lifecycleOwner);
    }

    public final void setupSwitchListeners() {
        SettingsMusicBinding settingsMusicBinding = this.binding;
        settingsMusicBinding.sbsMusic.setListenerSwitch((view, checked) -> MusicSettingsView.onMusicSwitchToggled(this, view, checked));
        settingsMusicBinding.sbsMusicInfo.setListenerSwitch((view, checked) -> MusicSettingsView.onMusicInfoSwitchToggled(this, view, checked));
    }

    public static final void onMusicSwitchToggled(MusicSettingsView musicSettingsView, View view, boolean checked) {
        Intrinsics.checkNotNullParameter(musicSettingsView, "this$0");
        MusicSettingsViewModel musicSettingsViewModel = musicSettingsView.viewModel;
        if (musicSettingsViewModel == null) {
            // Throws the Kotlin uninitialized-property exception if bindViewModel has not run, so
            // the null assignment after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            musicSettingsViewModel = null;
        }
        // setMusicInfoEnabled sets the view model's musicEnabledState to ENABLED or DISABLED from
        // checked, then recomputes info visibility.
        musicSettingsViewModel.setMusicInfoEnabled(checked);
    }

    public static final void onMusicInfoSwitchToggled(MusicSettingsView musicSettingsView, View view, boolean checked) {
        Intrinsics.checkNotNullParameter(musicSettingsView, "this$0");
        MusicSettingsViewModel musicSettingsViewModel = musicSettingsView.viewModel;
        if (musicSettingsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            musicSettingsViewModel = null;
        }
        // In the view model, false gives DISABLED. True gives ENABLED when notification-listener
        // access is on and PENDING when it is off, and PENDING then opens the system settings
        // through updateMusicInfoSwitch.
        musicSettingsViewModel.updateMusicInfoState(checked);
    }

    public final void observeViewModel(LifecycleOwner lifecycleOwner) {
        MusicSettingsViewModel musicSettingsViewModel = this.viewModel;
        if (musicSettingsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            musicSettingsViewModel = null;
        }
        // Three observers follow: the music enabled state drives the music switch, the music info
        // state drives the info switch, and info visibility shows or hides the info switch.
        musicSettingsViewModel.observeMusicEnabled(lifecycleOwner, new Function1<ToggleState, Unit>() {
            @Override
            public Unit invoke(ToggleState toggleState) {
                dispatch(toggleState);
                return Unit.INSTANCE;
            }

            public final void dispatch(ToggleState toggleState) {
                // Throws on a null state, so the LiveData must hold a value when it is delivered.
                Intrinsics.checkNotNullParameter(toggleState, "toggleState");
                MusicSettingsView.this.updateMusicSwitch(toggleState);
            }
        });
        musicSettingsViewModel.observeMusicInfoState(lifecycleOwner, new Function1<ToggleState, Unit>() {
            @Override
            public Unit invoke(ToggleState toggleState) {
                dispatch(toggleState);
                return Unit.INSTANCE;
            }

            public final void dispatch(ToggleState toggleState) {
                Intrinsics.checkNotNullParameter(toggleState, "toggleState");
                MusicSettingsView.this.updateMusicInfoSwitch(toggleState);
            }
        });
        musicSettingsViewModel.observeInfoVisible(lifecycleOwner, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean bool) {
                // A null Boolean would throw on unboxing here, but the view model only stores
                // non-null values in musicInfoVisible.
                dispatch(bool.booleanValue());
                return Unit.INSTANCE;
            }

            public final void dispatch(boolean visible) {
                MusicSettingsView.this.setMusicInfoVisible(visible);
            }
        });
    }

    public final void updateMusicSwitch(ToggleState state) {
        AppLogger.debug(this, "onMusicEnabledStateChanges() : " + state);
        SettingsMusicBinding settingsMusicBinding = this.binding;
        // PENDING and ERROR show the music switch as off, the same as DISABLED.
        switch (state) {
            case ENABLED:
                settingsMusicBinding.sbsMusic.setSwitchState(true);
                break;
            case DISABLED:
            case PENDING:
            case ERROR:
                settingsMusicBinding.sbsMusic.setSwitchState(false);
                break;
        }
    }

    public final void updateMusicInfoSwitch(ToggleState state) {
        AppLogger.debug(this, "onMusicInfoEnabledStateChanges() : " + state);
        SettingsMusicBinding settingsMusicBinding = this.binding;
        switch (state) {
            case PENDING:
                // Access not granted yet: let the user enable the notification listener
                Context context = getContext();
                Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                // The switch itself is left as it is while PENDING. It changes only when the state
                // later becomes ENABLED, DISABLED or ERROR.
                context.startActivity(intent);
                break;
            case ENABLED:
                settingsMusicBinding.sbsMusicInfo.setSwitchState(true);
                break;
            case DISABLED:
            // ERROR shows the switch as off, the same as DISABLED.
            case ERROR:
                settingsMusicBinding.sbsMusicInfo.setSwitchState(false);
                break;
        }
    }

    public final void setMusicInfoVisible(boolean visible) {
        AppLogger.debug(this, "onMusicInfoVisibleChanges() : " + visible);
        SettingsButtonSwitch sbsMusicInfo = this.binding.sbsMusicInfo;
        Intrinsics.checkNotNullExpressionValue(sbsMusicInfo, "sbsMusicInfo");
        ViewVisibilityExtensions.setVisible(sbsMusicInfo, visible, android.view.View.GONE);
    }

    public MusicSettingsView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflates the layout with attachToParent true, so its views become children of this
        // ConstraintLayout.
        SettingsMusicBinding settingsMusicBindingInflate = SettingsMusicBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(settingsMusicBindingInflate, "inflate(...)");
        this.binding = settingsMusicBindingInflate;
    }
}
