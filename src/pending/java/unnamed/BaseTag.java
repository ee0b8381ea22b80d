/*
 * Declares no members of its own beyond those inherited from TagHandle.
 */
package unnamed;

public interface BaseTag extends TagHandle {
}
