package unnamed;

/**
 * An interface for an object that can be enabled
 */
public interface Enableable {
  /**
   * Whether the object is enabled or not
   */
  boolean isEnabled();
}
