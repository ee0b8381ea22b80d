/*
 * Null-checking helpers for arrays: elements up to a limit are checked in index order, and the
 * first null throws a NullPointerException that names its index.
 */
package unnamed;

public final class NullChecks {

  public static Object checkNotNullAt(Object reference, int i) {
    if (reference == null) {
      throw new NullPointerException("at index " + i);
    }
    return reference;
  }

  public static Object[] requireAllNonNull(Object... values) {
    return requireAllNonNullUpTo(values, values.length);
  }

  /**
   * The limit must not exceed the array length, or indexing throws; elements past the limit go
   * unchecked, and the same array is returned.
   */
  public static Object[] requireAllNonNullUpTo(Object[] elements, int limit) {
    for (int i = 0; i < limit; i++) {
      checkNotNullAt(elements[i], i);
    }
    return elements;
  }

  public static <T> T[] copyOf(T[] elements, int len) {
    return java.util.Arrays.copyOf(elements, len);
  }
}
