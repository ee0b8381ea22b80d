/*
 * Interface that adds nothing to Observer2 and only gives that type a separate name.
 */
package unnamed;

public interface ScopedHandler extends Observer2 {
}
