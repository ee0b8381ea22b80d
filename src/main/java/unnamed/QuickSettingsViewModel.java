/*
 * Holds the ordered list of quick-settings screens for a device model and the index of the screen
 * shown, kept in LiveData so the UI can follow it. setup rebuilds the list from
 * QuickSettingsFlowFactory and clamps the index. The navigation methods move the index within the
 * list's bounds. screenAt and currentScreen read the screen back, giving null outside the list.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.devices.factories.QuickSettingsFlowFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The steps of the quick settings shown after pairing: the screens the device model has, in their
 * order, and the one showing. The weather step needs the location, so it is left out while the
 * location permission is missing.
 */
public final class QuickSettingsViewModel extends ViewModel {

    /**
     * Starts at 0 before any setup. setValue is the only writer used here, so these methods must
     * run on the main thread.
     */
    public final MutableLiveData<Integer> screenIndex = new MutableLiveData<>(0);
    public List<QuickSettingsFlowFactory.SCREEN> screens = Collections.emptyList();

    /**
     * Called on each resume: the steps are worked out again (the permission may have changed) and
     * the step showing is kept, within the new list.
     */
    public void setup(ConfigDeviceModel configModel, boolean hasLocationPermission) {
        List<QuickSettingsFlowFactory.SCREEN> list = new ArrayList<>();
        for (QuickSettingsFlowFactory.SCREEN screen : QuickSettingsFlowFactory.screensFor(configModel)) {
            if (screen != QuickSettingsFlowFactory.SCREEN.WEATHER || hasLocationPermission) {
                list.add(screen);
            }
        }
        screens = list;
        // Only an index that is too large changes. Example: index 4 with a new list of 3 screens
        // becomes 2; with an empty list it becomes 0, not -1.
        if (currentIndex() >= list.size()) {
            screenIndex.setValue(Math.max(list.size() - 1, 0));
        }
    }

    public List<QuickSettingsFlowFactory.SCREEN> screens() {
        return screens;
    }

    public int currentIndex() {
        Integer index = screenIndex.getValue();
        // The field is public, so a null can be set from outside; it reads here as 0.
        return index != null ? index : 0;
    }

    public QuickSettingsFlowFactory.SCREEN screenAt(int index) {
        // An index out of range gives null instead of throwing, for example index 0 before setup,
        // when the list is still empty.
        return index >= 0 && index < screens.size() ? screens.get(index) : null;
    }

    public QuickSettingsFlowFactory.SCREEN currentScreen() {
        return screenAt(currentIndex());
    }

    public boolean isLastScreen() {
        // With an empty list, size - 1 is -1, so any index counts as last and nextScreen does
        // nothing.
        return currentIndex() >= screens.size() - 1;
    }

    public void nextScreen() {
        if (!isLastScreen()) {
            screenIndex.setValue(currentIndex() + 1);
        }
    }

    public void previousScreen() {
        if (currentIndex() > 0) {
            screenIndex.setValue(currentIndex() - 1);
        }
    }

    public void observeScreenIndex(LifecycleOwner owner, Function1<? super Integer, Unit> observer) {
        // The method reference adapts the Kotlin function to an androidx Observer and drops the
        // Unit it returns; calls follow the owner's lifecycle.
        screenIndex.observe(owner, observer::invoke);
    }
}
