/*
 * Concrete subclass of AbstractSheet with no members of its own.
 */
package unnamed;

public class BaseSheet extends AbstractSheet {
}
