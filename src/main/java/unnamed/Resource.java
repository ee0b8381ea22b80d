package unnamed;

/**
 * A resource interface that wraps a particular type.
 *
 * @param <Z> The type of resource wrapped by this class.
 */
public interface Resource<Z> {

  /** Returns an {@link Class} for the wrapped resource. */
  Class<Z> getResourceClass();

  /** Returns the wrapped resource. */
  Z get();

  /**
   * Size of the wrapped resource as the implementation measures it.
   */
  int getSize();

  void recycle();
}
