/*
 * Provides null-tolerant equality and varargs hashing, plus a helper that renders an object as its
 * simple class name followed by name=value fields in braces.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ObjectUtils {
    /**
     * Returns true when both arguments are the same reference, including when both are null.
     * Otherwise the first argument's equals decides, and a null first argument with a non-null
     * second gives false.
     */
    public static boolean equal(Object obj, Object other) {
        return obj == other || (obj != null && obj.equals(other));
    }

    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }

    public static final class ToStringHelper {
        public final List fields;
        public final Object reference;

        public ToStringHelper(Object reference, ToStringHelperMarker marker) {
            AnalyticsClient.checkNotNull(reference);
            this.reference = reference;
            this.fields = new ArrayList();
        }

        /**
         * The value is converted to text when it is added, so later changes to it are not
         * reflected, and a null value prints as null. Returns this so calls can be chained.
         */
        public ToStringHelper add(String name, Object value) {
            AnalyticsClient.checkNotNull(name);
            this.fields.add(name + "=" + value);
            return this;
        }

        @Override
        public String toString() {
            // Separators go only between entries. An object of class Point with x=1 and y=2 added
            // prints as Point{x=1, y=2}; with no fields added it prints as Point{}.
            StringBuilder sb = new StringBuilder(100);
            sb.append(this.reference.getClass().getSimpleName());
            sb.append('{');
            int m = this.fields.size();
            for (int i = 0; i < m; i++) {
                sb.append((String) this.fields.get(i));
                if (i < m - 1) {
                    sb.append(", ");
                }
            }
            return sb.append('}').toString();
        }
    }

    public static ToStringHelper toStringHelper(Object reference) {
        return new ToStringHelper(reference, null);
    }
}
