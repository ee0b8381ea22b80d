/*
 * Declares no fields or methods; as shown it carries no state or behaviour.
 */
package unnamed;

public final class Navigator {
}
