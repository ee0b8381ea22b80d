/*
 * Static, mutable behaviour switches with no synchronisation. The defaults come from the
 * initialisers here, and callers may change them at run time.
 */
package unnamed;

/**
 * Switches of behaviour that are off in the released app.
 */
public final class Tweaks {
    /**
     * When on, a firmware upgrade the user consented to is started in the background after a
     * sync even where the caller does not allow upgrades.
     */
    public static Boolean continueFirmwareUpgradeAfterSynchro = Boolean.FALSE;

    private Tweaks() {
    }
}
