/*
 * Static null and equality helpers: equality and hashing pass through ObjectsHelper to
 * java.util.Objects, and the require methods throw NullPointerException on null.
 */
package unnamed;

import java.util.Objects;

public class SafeObjects {
    public static boolean isEqual(Object a, Object b) {
        return ObjectsHelper.areEqual(a, b);
    }

    /**
     * The varargs array is hashed element by element: no values gives 1, and hashOf("a") gives 31
     * * 1 + 97 = 128.
     */
    public static int hashOf(Object... values) {
        return ObjectsHelper.hashAll(values);
    }

    public static <T> T requireNonNullValue(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T requireNonNullWithMessage(T value, String errorMessage) {
        if (value == null) {
            throw new NullPointerException(errorMessage);
        }
        return value;
    }

    /**
     * A null value yields defaultValue, which may itself be null.
     */
    public static String toStringOrDefault(Object value, String defaultValue) {
        return value != null ? value.toString() : defaultValue;
    }

    public static class ObjectsHelper {
        public static boolean areEqual(Object a, Object b) {
            return Objects.equals(a, b);
        }

        public static int hashAll(Object... values) {
            return Objects.hash(values);
        }
    }
}
