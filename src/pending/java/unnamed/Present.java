/*
 * Non-empty Optional holding one reference: isPresent answers true and get returns the reference.
 * equals and hashCode delegate to the held reference. A null reference therefore makes both throw
 * NullPointerException.
 */
package unnamed;

/**
 * Implementation of an {@link Optional} containing a reference.
 */
public final class Present<T> extends Optional<T> {
  public final T reference;

  public Present(T reference) {
    this.reference = reference;
  }

  @Override
  public final boolean isPresent() {
    return true;
  }

  @Override
  public final T get() {
    return reference;
  }

  @Override
  public final boolean equals(Object object) {
    if (object instanceof Present) {
      Present<?> other = (Present<?>) object;
      // Two Present values are equal when their references are equal, whatever their declared type
      // parameters.
      return reference.equals(other.reference);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return 0x598df91c + reference.hashCode();
  }

  @Override
  public final String toString() {
    return "Optional.of(" + reference + ")";
  }

}
