/*
 * Empty final class that declares no fields or methods, so it offers nothing to call.
 */
package unnamed;

public final class ContextHelper {
}
