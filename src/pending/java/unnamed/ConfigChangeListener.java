package unnamed;

public interface ConfigChangeListener {
    /**
     * Called with the new config each time it changes.
     */
    void onConfigChanged(Config config);
}
