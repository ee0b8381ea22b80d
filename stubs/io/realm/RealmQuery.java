/* Stand-in for Realm Java 10.6.1 (io.realm:realm-android-library: its native librealm-jni cannot load on a desktop JVM): a small in-memory object store with the members the app calls. */
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Conditions on field values (field names as declared in the model class; "link.field" follows
 * links and lists), joined by and unless or() stands between them, grouped with beginGroup and
 * endGroup; then sort, distinct and limit.
 */
public class RealmQuery<E> {
    private final RealmStore store;
    private final Class<E> clazz;
    private final Supplier<List<Object>> source;
    private Group group = new Group(null, false);
    private final List<String> sortFields = new ArrayList<>();
    private final List<Sort> sortOrders = new ArrayList<>();
    private final List<String> distinctFields = new ArrayList<>();
    private long limit = -1;

    RealmQuery(RealmStore store, Class<E> clazz, Supplier<List<Object>> source) {
        this.store = store;
        this.clazz = clazz;
        this.source = source;
    }

    private static final class Group {
        final Group parent;
        final boolean negated;
        final List<List<Predicate<Object>>> alternatives = new ArrayList<>();
        boolean negateNext;

        Group(Group parent, boolean negated) {
            this.parent = parent;
            this.negated = negated;
            alternatives.add(new ArrayList<>());
        }

        Predicate<Object> toPredicate() {
            List<List<Predicate<Object>>> alts = new ArrayList<>();
            for (List<Predicate<Object>> alt : alternatives) {
                alts.add(new ArrayList<>(alt));
            }
            return o -> {
                for (List<Predicate<Object>> alt : alts) {
                    boolean all = true;
                    for (Predicate<Object> p : alt) {
                        if (!p.test(o)) {
                            all = false;
                            break;
                        }
                    }
                    if (all) {
                        return true;
                    }
                }
                return false;
            };
        }
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        if (group.negateNext) {
            condition = condition.negate();
            group.negateNext = false;
        }
        group.alternatives.get(group.alternatives.size() - 1).add(condition);
        return this;
    }

    /** The values at the field path: one for a plain path, one for each list element on the way. */
    private List<Object> values(Object object, String path) {
        List<Object> current = new ArrayList<>();
        current.add(object);
        String[] names = path.split("\\.");
        for (int i = 0; i < names.length; i++) {
            List<Object> next = new ArrayList<>();
            for (Object o : current) {
                if (o == null) {
                    continue;
                }
                Object value = RealmStore.value(o, names[i]);
                if (i < names.length - 1 && value instanceof Collection) {
                    next.addAll((Collection<?>) value);
                } else {
                    next.add(value);
                }
            }
            current = next;
        }
        return current;
    }

    private RealmQuery<E> anyValue(String fieldName, Predicate<Object> test) {
        // Only a plain field name of a model class is checked here; Realm also checks dotted paths
        // and dynamic classes, and throws when the value's type does not match the field's.
        if (clazz != null && clazz != DynamicRealmObject.class && !fieldName.contains(".")) {
            RealmStore.field(clazz, fieldName);
        }
        return add(o -> {
            for (Object value : values(o, fieldName)) {
                if (test.test(value)) {
                    return true;
                }
            }
            return false;
        });
    }

    static boolean valuesEqual(Object a, Object b, boolean caseSensitive) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number && b instanceof Number) {
            return compareValues(a, b) == 0;
        }
        if (a instanceof String && b instanceof String) {
            return caseSensitive ? a.equals(b) : ((String) a).equalsIgnoreCase((String) b);
        }
        if (a instanceof byte[] && b instanceof byte[]) {
            return Arrays.equals((byte[]) a, (byte[]) b);
        }
        return a.equals(b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            if (isIntegral(a) && isIntegral(b)) {
                return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
            }
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable) {
            return ((Comparable) a).compareTo(b);
        }
        throw new IllegalArgumentException("Values of type " + a.getClass().getSimpleName() + " cannot be compared");
    }

    private static boolean isIntegral(Object n) {
        return n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte;
    }

    // ---- grouping

    public RealmQuery<E> beginGroup() {
        Group child = new Group(group, group.negateNext);
        group.negateNext = false;
        group = child;
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (group.parent == null) {
            throw new UnsupportedOperationException("Subtable query mismatch: endGroup() without beginGroup().");
        }
        Group closed = group;
        group = closed.parent;
        Predicate<Object> condition = closed.toPredicate();
        group.alternatives.get(group.alternatives.size() - 1).add(closed.negated ? condition.negate() : condition);
        return this;
    }

    public RealmQuery<E> or() {
        group.alternatives.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> not() {
        group.negateNext = !group.negateNext;
        return this;
    }

    // ---- conditions

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return anyValue(fieldName, v -> valuesEqual(v, value, casing.getValue()));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return anyValue(fieldName, v -> valuesEqual(v, value, true));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return anyValue(fieldName, v -> valuesEqual(v, value, true));
    }

    private RealmQuery<E> inValues(String fieldName, Object[] values, boolean caseSensitive) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        List<Object> list = Arrays.asList(values);
        return anyValue(fieldName, v -> {
            for (Object candidate : list) {
                if (valuesEqual(v, candidate, caseSensitive)) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return inValues(fieldName, values, true);
    }

    private RealmQuery<E> compared(String fieldName, Object value, Predicate<Integer> accept) {
        return anyValue(fieldName, v -> v != null && accept.test(compareValues(v, value)));
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return compared(fieldName, value, c -> c >= 0);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return compared(fieldName, value, c -> c < 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        return compared(fieldName, value, c -> c <= 0);
    }

    private RealmQuery<E> text(String fieldName, String value, Case casing, java.util.function.BiPredicate<String, String> test) {
        boolean sensitive = casing.getValue();
        // Here toLowerCase follows the default locale and covers all of Unicode; Realm's
        // insensitive matching covers only Latin-1 letters.
        return anyValue(fieldName, v -> v instanceof String && value != null
                && (sensitive ? test.test((String) v, value) : test.test(((String) v).toLowerCase(), value.toLowerCase())));
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return text(fieldName, value, casing, String::contains);
    }

    public RealmQuery<E> beginsWith(String fieldName, String value) {
        return beginsWith(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> beginsWith(String fieldName, String value, Case casing) {
        return text(fieldName, value, casing, String::startsWith);
    }

    // ---- ordering and limits

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        // Dynamic queries get no field check here; Realm throws for a sort field it cannot find.
        if (clazz != null && clazz != DynamicRealmObject.class) {
            RealmStore.field(clazz, fieldName);
        }
        sortFields.add(fieldName);
        sortOrders.add(sortOrder);
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) {
            throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        }
        this.limit = limit;
        return this;
    }

    // ---- results

    @SuppressWarnings("unchecked")
    private List<E> run() {
        if (group.parent != null) {
            throw new UnsupportedOperationException("Missing endGroup()");
        }
        Predicate<Object> condition = group.toPredicate();
        List<E> result = new ArrayList<>();
        for (Object o : source.get()) {
            if (condition.test(o)) {
                result.add((E) o);
            }
        }
        if (!distinctFields.isEmpty()) {
            Set<List<Object>> seen = new HashSet<>();
            List<E> distinct = new ArrayList<>();
            for (E e : result) {
                List<Object> key = new ArrayList<>();
                for (String name : distinctFields) {
                    Object value = RealmStore.value(e, name);
                    key.add(value instanceof byte[] ? Arrays.toString((byte[]) value) : value);
                }
                if (seen.add(key)) {
                    distinct.add(e);
                }
            }
            result = distinct;
        }
        // Here sort always runs after distinct, and limit after sort, whatever the call order;
        // Realm applies them in the order they were called.
        if (!sortFields.isEmpty()) {
            Comparator<E> comparator = (a, b) -> 0;
            for (int i = 0; i < sortFields.size(); i++) {
                String name = sortFields.get(i);
                boolean ascending = sortOrders.get(i).getValue();
                Comparator<E> byField = (a, b) -> compareValues(RealmStore.value(a, name), RealmStore.value(b, name));
                comparator = comparator.thenComparing(ascending ? byField : byField.reversed());
            }
            result.sort(comparator);
        }
        if (limit > 0 && result.size() > limit) {
            result = new ArrayList<>(result.subList(0, (int) limit));
        }
        return result;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(store, clazz, run());
    }

    public E findFirst() {
        List<E> result = run();
        return result.isEmpty() ? null : result.get(0);
    }

    public long count() {
        return run().size();
    }
}
