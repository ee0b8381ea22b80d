/*
 * Read-only view of two boolean flags: active and enabled.
 */
package unnamed;

public interface ToggleState2 {
    boolean isActive();

    boolean isEnabled();
}
