/*
 * One shared BaseObject instance with no fields of its own, reached through INSTANCE.
 */
package unnamed;

public final class EmptyStateObject extends BaseObject {
  public static final EmptyStateObject INSTANCE = new EmptyStateObject();
}
