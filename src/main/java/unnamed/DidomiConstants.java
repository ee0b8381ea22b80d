/*
 * Holds one public static string that stays reassignable at runtime, since it is not final.
 */
package unnamed;

public final class DidomiConstants {
    public static String fallbackId = "Didomi_Fallback_Id";
}
