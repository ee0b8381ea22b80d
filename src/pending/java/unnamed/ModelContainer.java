/*
 * Subclass of BaseContainer that adds no members of its own.
 */
package unnamed;

public class ModelContainer extends BaseContainer {
}
