package unnamed;

import android.content.Context;

/**
 * Holds what the dependency graph hands to it.
 */
public class OnboardingViewModel {
    public final Context context;
    public final PreferencesAppManager preferencesAppManager;

    public OnboardingViewModel(Context context, PreferencesAppManager preferencesAppManager) {
        this.context = context;
        this.preferencesAppManager = preferencesAppManager;
    }
}
