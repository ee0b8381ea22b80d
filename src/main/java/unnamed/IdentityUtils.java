/*
 * Static identity helpers: an equality check that tolerates nulls, and a writer that appends an
 * object's identity string.
 */
package unnamed;

import java.io.Serializable;

public class IdentityUtils {

  public static final IdentityUtils.Singleton instance = new IdentityUtils.Singleton();

  @Deprecated
  public static boolean nullSafeEquals(Object o1, Object o2) {
    // The same reference, including two nulls, counts as equal. Otherwise a single null is
    // unequal, and only two non-null objects reach equals.
    if (o1 == o2) {
      return true;
    } else {
      return o1 == null || o2 == null ? false : o1.equals(o2);
    }
  }

  public static void appendIdentityToString(StringBuffer buffer, Object obj) {
    if (obj == null) {
      throw new NullPointerException("Cannot get the toString of a null identity");
    } else {
      // Uses the same form as Object's default toString, but takes the identity hash, so an
      // overridden hashCode does not change the output.
      buffer.append(obj.getClass().getName()).append('@')
          .append(Integer.toHexString(System.identityHashCode(obj)));
    }
  }


  public static class Singleton implements Serializable {
  }
}
