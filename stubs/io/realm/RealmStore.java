/* Stand-in for Realm Java 10.6.1 (io.realm:realm-android-library: its native librealm-jni cannot load on a desktop JVM): a small in-memory object store with the members the app calls. */
package io.realm;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The objects of one realm, table by table (one table per model class). Stored objects are the
 * managed ones: queries hand them out, and changes made to them in a write transaction stay.
 */
final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Object, RealmStore> MANAGED = new IdentityHashMap<>();
    private static final Set<Object> DELETED = Collections.newSetFromMap(new IdentityHashMap<>());
    private static final Map<Class<?>, Map<String, Field>> FIELDS = new HashMap<>();

    final ReentrantLock writeLock = new ReentrantLock();
    /** Async transactions started while this thread holds the write lock; they run once it is released. */
    private final List<Runnable> afterWrite = new ArrayList<>();
    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    private Map<Class<?>, List<Object>> snapshot;

    private RealmStore(String name) {
    }

    static synchronized RealmStore forName(String name) {
        return STORES.computeIfAbsent(name, RealmStore::new);
    }

    static synchronized RealmStore storeOf(Object object) {
        return object == null ? null : MANAGED.get(object);
    }

    static synchronized boolean isDeleted(Object object) {
        return DELETED.contains(object);
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    // ---- transactions

    void begin() {
        writeLock.lock();
        if (writeLock.getHoldCount() > 1) {
            writeLock.unlock();
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        synchronized (RealmStore.class) {
            snapshot = new LinkedHashMap<>();
            for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) {
                snapshot.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
        }
    }

    void commit() {
        checkInTransaction();
        snapshot = null;
        writeLock.unlock();
        runAfterWrite();
    }

    /** Realm runs an async transaction on a worker thread that waits for the write lock: here it waits for the open transaction to end. */
    void runAfterWriteLock(Runnable transaction) {
        afterWrite.add(transaction);
    }

    private void runAfterWrite() {
        while (!afterWrite.isEmpty() && !writeLock.isHeldByCurrentThread()) {
            // A queued transaction runs here, on the thread that ended the write and before commit
            // or cancel returns, rather than on a worker thread as in Realm.
            afterWrite.remove(0).run();
        }
    }

    /** Puts back the objects added or deleted since the transaction began. */
    void cancel() {
        // Only the set of stored objects goes back: field values changed during the transaction
        // keep their new values, including links and list entries cleared by delete, whereas
        // Realm's cancelTransaction undoes every change.
        checkInTransaction();
        synchronized (RealmStore.class) {
            Set<Object> before = Collections.newSetFromMap(new IdentityHashMap<>());
            for (List<Object> table : snapshot.values()) {
                before.addAll(table);
            }
            for (List<Object> table : tables.values()) {
                for (Object o : table) {
                    if (!before.contains(o)) {
                        MANAGED.remove(o);
                        DELETED.add(o);
                    }
                }
            }
            for (Object o : before) {
                MANAGED.put(o, this);
                DELETED.remove(o);
            }
            tables.clear();
            tables.putAll(snapshot);
        }
        snapshot = null;
        writeLock.unlock();
        runAfterWrite();
    }

    // ---- tables

    synchronized List<Object> table(Class<?> clazz) {
        List<Object> table = tables.get(clazz);
        return table == null ? new ArrayList<>() : new ArrayList<>(table);
    }

    private void add(Object object) {
        synchronized (this) {
            tables.computeIfAbsent(object.getClass(), c -> new ArrayList<>()).add(object);
        }
        synchronized (RealmStore.class) {
            MANAGED.put(object, this);
            DELETED.remove(object);
        }
    }

    <E> E createObject(Class<E> clazz, Object primaryKeyValue, boolean withPrimaryKey) {
        checkInTransaction();
        Field pk = primaryKey(clazz);
        if (withPrimaryKey) {
            if (pk == null) {
                throw new IllegalStateException(clazz.getSimpleName() + " does not have a primary key.");
            }
            if (findByPrimaryKey(clazz, pk, primaryKeyValue) != null) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + primaryKeyValue);
            }
        } else if (pk != null) {
            throw new IllegalStateException(clazz.getSimpleName() + " has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        E object = newInstance(clazz);
        if (withPrimaryKey) {
            set(pk, object, primaryKeyValue);
        }
        add(object);
        return object;
    }

    /** Removes the object from its table, and from the links and lists that point at it. */
    void delete(Object object) {
        checkInTransaction();
        synchronized (this) {
            List<Object> table = tables.get(object.getClass());
            if (table != null) {
                table.removeIf(o -> o == object);
            }
        }
        synchronized (RealmStore.class) {
            MANAGED.remove(object);
            DELETED.add(object);
        }
        for (List<Object> table : new ArrayList<>(tablesSnapshot())) {
            for (Object owner : table) {
                for (Field f : fields(owner.getClass()).values()) {
                    Object value = get(f, owner);
                    if (value == object) {
                        set(f, owner, null);
                    } else if (value instanceof RealmList) {
                        ((RealmList<?>) value).removeIf(o -> o == object);
                    }
                }
            }
        }
    }

    private synchronized List<List<Object>> tablesSnapshot() {
        List<List<Object>> copy = new ArrayList<>();
        for (List<Object> table : tables.values()) {
            copy.add(new ArrayList<>(table));
        }
        return copy;
    }

    void deleteAll(Class<?> clazz) {
        checkInTransaction();
        for (Object o : table(clazz)) {
            delete(o);
        }
    }

    // ---- copies in and out

    /** Stores a copy of the object (and of the objects it links to); update replaces the stored object with the same primary key (linked objects without one are stored anew, as Realm does). */
    @SuppressWarnings("unchecked")
    <E> E copyToRealm(E object, boolean update, Map<Object, Object> done) {
        checkInTransaction();
        if (object == null) {
            return null;
        }
        if (storeOf(object) == this) {
            return object;
        }
        if (done.containsKey(object)) {
            return (E) done.get(object);
        }
        Class<E> clazz = (Class<E>) object.getClass();
        Field pk = primaryKey(clazz);
        E target = null;
        if (pk != null) {
            Object key = get(pk, object);
            target = findByPrimaryKey(clazz, pk, key);
            if (target != null && !update) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key);
            }
        }
        if (target == null) {
            target = newInstance(clazz);
            add(target);
        }
        done.put(object, target);
        for (Field f : fields(clazz).values()) {
            set(f, target, copyValueToRealm(get(f, object), update, done));
        }
        return target;
    }

    private Object copyValueToRealm(Object value, boolean update, Map<Object, Object> done) {
        if (value instanceof RealmModel) {
            return copyToRealm(value, update, done);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(copyValueToRealm(element, update, done));
            }
            return list;
        }
        return copyPlain(value);
    }

    /** An unmanaged copy of a stored object, following links down to maxDepth. */
    @SuppressWarnings("unchecked")
    static <E> E copyFromRealm(E object, int depth, int maxDepth, Map<Object, Object> done) {
        if (object == null) {
            return null;
        }
        if (done.containsKey(object)) {
            return (E) done.get(object);
        }
        Class<E> clazz = (Class<E>) object.getClass();
        E copy = newInstance(clazz);
        done.put(object, copy);
        for (Field f : fields(clazz).values()) {
            set(f, copy, copyValueFromRealm(get(f, object), depth, maxDepth, done));
        }
        return copy;
    }

    private static Object copyValueFromRealm(Object value, int depth, int maxDepth, Map<Object, Object> done) {
        if (value instanceof RealmModel) {
            return depth >= maxDepth ? null : copyFromRealm(value, depth + 1, maxDepth, done);
        }
        if (value instanceof RealmList) {
            if (depth >= maxDepth) {
                return null;
            }
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(copyValueFromRealm(element, depth, maxDepth, done));
            }
            return list;
        }
        return copyPlain(value);
    }

    private static Object copyPlain(Object value) {
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        return value;
    }

    private <E> E findByPrimaryKey(Class<E> clazz, Field pk, Object key) {
        for (Object o : table(clazz)) {
            if (RealmQuery.valuesEqual(get(pk, o), key, true)) {
                return clazz.cast(o);
            }
        }
        return null;
    }

    // ---- reflection

    /** Realm's own check: only an object whose class has a primary key can be updated. */
    static void checkHasPrimaryKey(Class<?> clazz) {
        if (primaryKey(clazz) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
        }
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz).values()) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    /** The stored fields of a model class, by name: its own and its superclasses', static and transient ones left out. */
    static synchronized Map<String, Field> fields(Class<?> clazz) {
        Map<String, Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            fields = new LinkedHashMap<>();
            for (Class<?> c = clazz; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mods = f.getModifiers();
                    // Fields marked @Ignore are kept and copied here, whereas Realm stores none of
                    // them and leaves them unset in copies.
                    if (Modifier.isStatic(mods) || Modifier.isTransient(mods) || f.isSynthetic() || fields.containsKey(f.getName())) {
                        continue;
                    }
                    f.setAccessible(true);
                    fields.put(f.getName(), f);
                }
            }
            FIELDS.put(clazz, fields);
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        Field f = fields(clazz).get(name);
        if (f == null) {
            throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
        }
        return f;
    }

    /** The value of the named field of a stored or dynamic object. */
    static Object value(Object o, String name) {
        if (o instanceof DynamicRealmObject) {
            return ((DynamicRealmObject) o).values.get(name);
        }
        return get(field(o.getClass(), name), o);
    }

    static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field f, Object o, Object value) {
        if (Modifier.isFinal(f.getModifiers()) && value == null && f.getType().isPrimitive()) {
            return;
        }
        try {
            f.set(o, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Realm model " + clazz.getName() + " needs a constructor without arguments", e);
        }
    }
}
