/*
 * Holds a shared boxed Boolean.FALSE reference for callers that need an object value.
 */
package unnamed;

public final class BooleanConstants {
   public static final Boolean FALSE = Boolean.FALSE;
}
