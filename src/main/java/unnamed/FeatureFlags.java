/*
 * Exposes one global mutable boolean switch, read through isEnabled.
 */
package unnamed;

@Deprecated
public class FeatureFlags
{
    public static boolean enabled;
    
    public static boolean isEnabled() {
        return FeatureFlags.enabled;
    }
}
