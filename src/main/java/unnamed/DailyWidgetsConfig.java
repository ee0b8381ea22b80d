/*
 * Has no fields or methods, so instances hold no state and differ only by identity.
 */
package unnamed;

public class DailyWidgetsConfig {
}
