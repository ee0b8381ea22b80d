/*
 * Two public integer constants, named as the primary and accent color resource ids.
 */
package unnamed;

public final class ColorResources {

  public static final int primaryColorRes = 2130970218;
  public static final int accentColorRes = 2130970221;
}
