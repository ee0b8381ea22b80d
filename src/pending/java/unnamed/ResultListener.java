/*
 * Callback interface delivering an OhrSettingsProfile result through a single onResult method.
 */
package unnamed;

public interface ResultListener {
    void onResult(OhrSettingsProfile ohrSettings);
}
