package unnamed;

/**
 * The build's version code, in the form the app stores it in its preferences
 * (PreferencesAppManager.saveCurrentVersionCode) to run its one-time migrations on an update.
 */
public final class BuildInfo {
    public static final BuildInfo INSTANCE = new BuildInfo();

    public int getVersionCode() {
        return 1455001;
    }
}
