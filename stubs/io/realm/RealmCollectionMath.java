/* Stand-in for Realm Java 10.6.1 (io.realm:realm-android-library: its native librealm-jni cannot load on a desktop JVM): a small in-memory object store with the members the app calls. */
package io.realm;

import java.util.Collection;
import java.util.Date;

/** Sums, averages, minima and maxima of one field over stored objects. */
final class RealmCollectionMath {
    private RealmCollectionMath() {
    }

    private static Object value(Object o, String fieldName) {
        return RealmStore.value(o, fieldName);
    }

    static Number sum(Collection<?> items, String fieldName) {
        long longSum = 0;
        double doubleSum = 0;
        boolean integral = true;
        for (Object o : items) {
            Object v = value(o, fieldName);
            if (v instanceof Number) {
                if (v instanceof Double || v instanceof Float) {
                    integral = false;
                }
                longSum += ((Number) v).longValue();
                doubleSum += ((Number) v).doubleValue();
            }
        }
        return integral ? (Number) longSum : (Number) doubleSum;
    }

    static double average(Collection<?> items, String fieldName) {
        double sum = 0;
        int count = 0;
        for (Object o : items) {
            Object v = value(o, fieldName);
            if (v instanceof Number) {
                sum += ((Number) v).doubleValue();
                count++;
            }
        }
        return count == 0 ? 0d : sum / count;
    }

    static Object extreme(Collection<?> items, String fieldName, boolean max) {
        Object best = null;
        for (Object o : items) {
            Object v = value(o, fieldName);
            if (v != null && (best == null || (RealmQuery.compareValues(v, best) > 0) == max && RealmQuery.compareValues(v, best) != 0)) {
                best = v;
            }
        }
        return best;
    }

    static Number extremeNumber(Collection<?> items, String fieldName, boolean max) {
        return (Number) extreme(items, fieldName, max);
    }

    static Date extremeDate(Collection<?> items, String fieldName, boolean max) {
        return (Date) extreme(items, fieldName, max);
    }
}
