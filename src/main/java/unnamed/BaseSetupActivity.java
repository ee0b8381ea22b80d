/*
 * Marks itself as a setup screen before the base activity's onCreate runs. Every back press goes
 * to onBackNavigation, which closes the screen unless a subclass overrides it. The two flags are
 * plain fields for subclasses to read.
 */
package unnamed;

import android.os.Bundle;

/**
 * Base of the quick settings flow screen: a setup screen whose back press goes through
 * onBackNavigation, so that the flow can step back instead of closing.
 */
public abstract class BaseSetupActivity extends BaseActivity {

    /**
     * Set by the quick settings screen before super.onCreate.
     */
    public boolean quickSettingsEnabled;

    /**
     * Whether the screen reloads its flow by itself; the quick settings flow turns it off and
     * advances only through its view model.
     */
    public boolean autoReload = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the base activity already sees the flag while it creates.
        isSetupActivity = true;
        super.onCreate(savedInstanceState);
    }

    public void setAutoReload(boolean autoReload) {
        this.autoReload = autoReload;
    }

    @Override
    public void handleBackPressed() {
        onBackNavigation();
    }

    /**
     * System back of the flow: by default the screen closes.
     */
    public void onBackNavigation() {
        finish();
    }
}
