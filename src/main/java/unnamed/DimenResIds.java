/*
 * Holds two integer dimension resource identifiers as compile-time constants.
 */
package unnamed;

public final class DimenResIds {

    public static final int dimenSmall = 2131165281;
    public static final int dimenLarge = 2131165282;
}
