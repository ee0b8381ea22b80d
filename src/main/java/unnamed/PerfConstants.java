/*
 * Fixed constants naming a platform, a version string and a disabled flag.
 */
package unnamed;

public final class PerfConstants {
  public static final String PLATFORM = "FIREPERF";
  public static final String VERSION = "20.0.0";
  public static final Boolean DISABLED_FLAG = false;
}
