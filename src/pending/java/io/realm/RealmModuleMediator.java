/*
 * Dispatches work for the 24 model classes of this Realm module and answers schema questions about
 * them. Each dispatch method gets a class, either passed in or taken from an object, and compares
 * it with equals against the same 24 classes in the same order. It then calls the matching static
 * method, constructs the paired class or returns a constant. A class outside the list ends in an
 * exception built by ProxyMediator. getTableName and getModelClass are a two-way mapping between
 * model classes and stored table names, and the only shared state is the immutable MODEL_CLASSES
 * set.
 */
package io.realm;

import com.torrodex.decathlonconnect.data.model.DatabaseWidgetConfig;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.DatabaseNotification;
import unnamed.RealmModel;
import unnamed.Initializable;
import unnamed.SchemaInfo;
import unnamed.DatabaseActivityFullLinkdataJSON;
import unnamed.UserMeasures;
import unnamed.ActivityLinkRecord;
import unnamed.DataSummary;
import unnamed.DatabaseActivityLinkdataJSON;
import unnamed.DatabaseGoal;
import unnamed.TaggedRealmObject;
import unnamed.DatabaseValueSport;
import unnamed.DatabaseBodyMeasure;
import unnamed.DatabaseHeader;
import unnamed.DatabaseDevice;
import unnamed.DatabaseLocation;
import unnamed.ActivityMonth;
import unnamed.DatabaseTrackHeader;
import unnamed.PriorityItem;
import unnamed.DatabaseTrackSession;
import unnamed.DatabaseMeasureGoal;
import unnamed.DatabaseUserDevice;
import unnamed.DatabaseMeasureHistory;
import unnamed.UserDeviceSdk2;
import unnamed.DatabaseUserDevicesList;
import unnamed.DatabaseUserInfo;
import unnamed.ProxyState;
import unnamed.ProxyMediator;

/**
 * Subclass of ProxyMediator marked with RealmModule. Its only field is the static MODEL_CLASSES
 * set, so instances carry no state of their own and the empty constructor has nothing to set up.
 */
@RealmModule
class RealmModuleMediator extends ProxyMediator {

    /**
     * Fixed set of the 24 model classes handled by every dispatch method below, returned as-is by
     * getModelClasses. It is the unmodifiable wrapper, so a caller that tries to add or remove
     * gets UnsupportedOperationException.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Capacity 24 matches the entry count: the standard HashSet rounds it up to a 32-slot
        // table with a resize threshold of 24 (32 × 0.75), so adding exactly 24 classes never
        // resizes. Adding a class already present would leave the size unchanged.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(24);
        modelClasses.add(PriorityItem.class);
        modelClasses.add(ActivityMonth.class);
        modelClasses.add(DatabaseTrackSession.class);
        modelClasses.add(DatabaseHeader.class);
        modelClasses.add(TaggedRealmObject.class);
        modelClasses.add(DatabaseWidgetConfig.class);
        modelClasses.add(ActivityLinkRecord.class);
        modelClasses.add(DataSummary.class);
        modelClasses.add(DatabaseActivityFullLinkdataJSON.class);
        modelClasses.add(DatabaseMeasureGoal.class);
        modelClasses.add(DatabaseUserInfo.class);
        modelClasses.add(DatabaseLocation.class);
        modelClasses.add(DatabaseBodyMeasure.class);
        modelClasses.add(DatabaseNotification.class);
        modelClasses.add(DatabaseDevice.class);
        modelClasses.add(DatabaseUserDevicesList.class);
        modelClasses.add(DatabaseGoal.class);
        modelClasses.add(DatabaseActivityLinkdataJSON.class);
        modelClasses.add(DatabaseMeasureHistory.class);
        modelClasses.add(UserDeviceSdk2.class);
        modelClasses.add(DatabaseUserDevice.class);
        modelClasses.add(DatabaseValueSport.class);
        modelClasses.add(DatabaseTrackHeader.class);
        modelClasses.add(UserMeasures.class);
        // Only the wrapper is published, and the local modelClasses reference ends with this
        // block, so nothing can change the set after class initialization. A class added above
        // also needs a branch in each dispatch method, or those methods reach their final throw
        // for it.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    public RealmModuleMediator() {}

    /**
     * Copies or updates obj in realm by passing it to the static method for its class. That call
     * also receives the column info the realm's schema holds for the class, the update switch, the
     * cache and the import flags, and its result is cast back to E with clazz.cast. Matching uses
     * equals, so only the exact model class, or an Initializable one level below it, selects a
     * branch. A deeper subclass or any other class reaches the final throw.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,
            Initializable> cache, Set<ImportFlag> flags) {

        // A proxy instance subclasses its model class, so map it back to the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>)
                ((obj instanceof Initializable) ? obj.getClass().getSuperclass() : obj.getClass());

        // Example: for a PriorityItem that is not an Initializable, clazz is PriorityItem and this
        // first branch runs. The column info fetched from the schema is downcast before the call,
        // so a different info type stored for the class would fail here with ClassCastException.
        if (clazz.equals(PriorityItem.class)) {
            return clazz.cast(d0.C4(realm, (d0.a)  realm.getSchema().getColumnInfo(PriorityItem.class),  (PriorityItem) obj, update, cache, flags));
        } else if (clazz.equals(ActivityMonth.class)) {
            return clazz.cast(g0.A4(realm, (g0.a)  realm.getSchema().getColumnInfo(ActivityMonth.class),  (ActivityMonth) obj, update, cache, flags));
        } else if (clazz.equals(DatabaseTrackSession.class)) {
            return clazz.cast(i0.w4(realm, (i0.a)  realm.getSchema().getColumnInfo(DatabaseTrackSession.class),  (DatabaseTrackSession) obj, update, cache, flags));
        } else if (clazz.equals(DatabaseHeader.class)) {
            return clazz.cast(z.w4(realm, (z.a)  realm.getSchema().getColumnInfo(DatabaseHeader.class),  (DatabaseHeader) obj, update, cache, flags));
        } else if (clazz.equals(TaggedRealmObject.class)) {
            return clazz.cast(f0.B4(realm, (f0.a)  realm.getSchema().getColumnInfo(TaggedRealmObject.class),  (TaggedRealmObject) obj, update, cache, flags));
        } else if (clazz.equals(DatabaseWidgetConfig.class)) {
            return clazz.cast(q0.B4(realm, (q0.a)  realm.getSchema().getColumnInfo(DatabaseWidgetConfig.class),  (DatabaseWidgetConfig) obj, update, cache, flags));
        } else if (clazz.equals(ActivityLinkRecord.class)) {
            // ActivityLinkRecord has its own branch, separate from the two classes whose names end
            // in LinkdataJSON. The three are stored under three different table names, as
            // getTableName shows.
            return clazz.cast(u.b5(realm, (u.a)  realm.getSchema().getColumnInfo(ActivityLinkRecord.class),  (ActivityLinkRecord) obj, update, cache, flags));
        } else if (clazz.equals(DataSummary.class)) {
            return clazz.cast(o0.C4(realm, (o0.a)  realm.getSchema().getColumnInfo(DataSummary.class),  (DataSummary) obj, update, cache, flags));
        } else if (clazz.equals(DatabaseActivityFullLinkdataJSON.class)) {
            return clazz.cast(t.B5(realm, (t.a)  realm.getSchema().getColumnInfo(DatabaseActivityFullLinkdataJSON.class),  (DatabaseActivityFullLinkdataJSON) obj, update, cache, flags));
        } else if (clazz.equals(DatabaseMeasureGoal.class)) {
            return clazz.cast(b0.w4(realm, (b0.a)  realm.getSchema().getColumnInfo(DatabaseMeasureGoal.class),  (DatabaseMeasureGoal) obj, update, cache, flags));
        } else if (clazz.equals(DatabaseUserInfo.class)) {
            return clazz.cast(m0.J4(realm, (m0.a)  realm.getSchema().getColumnInfo(DatabaseUserInfo.class),  (DatabaseUserInfo) obj, update, cache, flags));
        } else if (clazz.equals(DatabaseLocation.class)) {
            return clazz.cast(a0.E4(realm, (a0.a)  realm.getSchema().getColumnInfo(DatabaseLocation.class),  (DatabaseLocation) obj, update, cache, flags));
        } else if (clazz.equals(DatabaseBodyMeasure.class)) {
            return clazz.cast(w.O4(realm, (w.a)  realm.getSchema().getColumnInfo(DatabaseBodyMeasure.class),  (DatabaseBodyMeasure) obj, update, cache, flags));
        } else if (clazz.equals(DatabaseNotification.class)) {
            return clazz.cast(e0.w4(realm, (e0.a)  realm.getSchema().getColumnInfo(DatabaseNotification.class),  (DatabaseNotification) obj, update, cache, flags));
        } else if (clazz.equals(DatabaseDevice.class)) {
            return clazz.cast(x.z4(realm, (x.a)  realm.getSchema().getColumnInfo(DatabaseDevice.class),  (DatabaseDevice) obj, update, cache, flags));
        } else if (clazz.equals(DatabaseUserDevicesList.class)) {
            return clazz.cast(l0.E4(realm, (l0.a)  realm.getSchema().getColumnInfo(DatabaseUserDevicesList.class),  (DatabaseUserDevicesList) obj, update, cache, flags));
        } else if (clazz.equals(DatabaseGoal.class)) {
            return clazz.cast(y.y4(realm, (y.a)  realm.getSchema().getColumnInfo(DatabaseGoal.class),  (DatabaseGoal) obj, update, cache, flags));
        } else if (clazz.equals(DatabaseActivityLinkdataJSON.class)) {
            return clazz.cast(v.z5(realm, (v.a)  realm.getSchema().getColumnInfo(DatabaseActivityLinkdataJSON.class),  (DatabaseActivityLinkdataJSON) obj, update, cache, flags));
        } else if (clazz.equals(DatabaseMeasureHistory.class)) {
            return clazz.cast(c0.B4(realm, (c0.a)  realm.getSchema().getColumnInfo(DatabaseMeasureHistory.class),  (DatabaseMeasureHistory) obj, update, cache, flags));
        } else if (clazz.equals(UserDeviceSdk2.class)) {
            return clazz.cast(k0.K5(realm, (k0.a)  realm.getSchema().getColumnInfo(UserDeviceSdk2.class),  (UserDeviceSdk2) obj, update, cache, flags));
        } else if (clazz.equals(DatabaseUserDevice.class)) {
            return clazz.cast(j0.N4(realm, (j0.a)  realm.getSchema().getColumnInfo(DatabaseUserDevice.class),  (DatabaseUserDevice) obj, update, cache, flags));
        } else if (clazz.equals(DatabaseValueSport.class)) {
            return clazz.cast(p0.D4(realm, (p0.a)  realm.getSchema().getColumnInfo(DatabaseValueSport.class),  (DatabaseValueSport) obj, update, cache, flags));
        } else if (clazz.equals(DatabaseTrackHeader.class)) {
            return clazz.cast(h0.w4(realm, (h0.a)  realm.getSchema().getColumnInfo(DatabaseTrackHeader.class),  (DatabaseTrackHeader) obj, update, cache, flags));
        } else if (clazz.equals(UserMeasures.class)) {
            return clazz.cast(n0.V4(realm, (n0.a)  realm.getSchema().getColumnInfo(UserMeasures.class),  (UserMeasures) obj, update, cache, flags));
        } else {
            // Reached for any class outside the 24, including one added to MODEL_CLASSES without a
            // branch here. The exception is obtained from ProxyMediator and thrown here, so this
            // method never returns null.
            throw ProxyMediator.getMissingClassException(clazz);
        }
    }

    /**
     * Builds the SchemaInfo for one model class by calling the matching static method with the
     * OS-level schemaInfo. checkClass is called on clazz before any comparison.
     */
    @Override
    @SuppressWarnings("cast")
    public SchemaInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        ProxyMediator.checkClass(clazz);

        // No Initializable-to-superclass mapping is done here, unlike copyOrUpdate. clazz must
        // already be the model class itself; an Initializable subclass equals none of the 24 and
        // reaches the final throw.
        if (clazz.equals(PriorityItem.class)) {
            return d0.D4(schemaInfo);
        } else if (clazz.equals(ActivityMonth.class)) {
            return g0.B4(schemaInfo);
        } else if (clazz.equals(DatabaseTrackSession.class)) {
            return i0.x4(schemaInfo);
        } else if (clazz.equals(DatabaseHeader.class)) {
            return z.x4(schemaInfo);
        } else if (clazz.equals(TaggedRealmObject.class)) {
            return f0.C4(schemaInfo);
        } else if (clazz.equals(DatabaseWidgetConfig.class)) {
            return q0.C4(schemaInfo);
        } else if (clazz.equals(ActivityLinkRecord.class)) {
            return u.c5(schemaInfo);
        } else if (clazz.equals(DataSummary.class)) {
            return o0.D4(schemaInfo);
        } else if (clazz.equals(DatabaseActivityFullLinkdataJSON.class)) {
            return t.C5(schemaInfo);
        } else if (clazz.equals(DatabaseMeasureGoal.class)) {
            return b0.x4(schemaInfo);
        } else if (clazz.equals(DatabaseUserInfo.class)) {
            return m0.K4(schemaInfo);
        } else if (clazz.equals(DatabaseLocation.class)) {
            return a0.F4(schemaInfo);
        } else if (clazz.equals(DatabaseBodyMeasure.class)) {
            return w.P4(schemaInfo);
        } else if (clazz.equals(DatabaseNotification.class)) {
            return e0.x4(schemaInfo);
        } else if (clazz.equals(DatabaseDevice.class)) {
            return x.A4(schemaInfo);
        } else if (clazz.equals(DatabaseUserDevicesList.class)) {
            return l0.F4(schemaInfo);
        } else if (clazz.equals(DatabaseGoal.class)) {
            return y.z4(schemaInfo);
        } else if (clazz.equals(DatabaseActivityLinkdataJSON.class)) {
            return v.A5(schemaInfo);
        } else if (clazz.equals(DatabaseMeasureHistory.class)) {
            return c0.C4(schemaInfo);
        } else if (clazz.equals(UserDeviceSdk2.class)) {
            return k0.L5(schemaInfo);
        } else if (clazz.equals(DatabaseUserDevice.class)) {
            return j0.O4(schemaInfo);
        } else if (clazz.equals(DatabaseValueSport.class)) {
            return p0.E4(schemaInfo);
        } else if (clazz.equals(DatabaseTrackHeader.class)) {
            return h0.x4(schemaInfo);
        } else if (clazz.equals(UserMeasures.class)) {
            return n0.W4(schemaInfo);
        } else {
            // A class that passes checkClass but has no branch still ends here, so no caller
            // receives a null SchemaInfo.
            throw ProxyMediator.getMissingClassException(clazz);
        }
    }

    /**
     * Produces a detached copy of realmObject by calling the matching static method with the
     * object, the literal 0, maxDepth and the cache, then casting the result to E. Every branch
     * passes the same 0 and the caller's maxDepth unchanged. The cache of Initializable.Factory
     * values is handed straight through.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, Initializable.Factory<RealmModel>> cache) {
        // The object is a proxy, so its superclass is the model class
        Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // The class always comes from getSuperclass, without the instanceof test used in
        // copyOrUpdate and insert. An object whose direct parent type is not one of the 24 classes
        // therefore reaches the final throw instead of a branch.
        if (clazz.equals(PriorityItem.class)) {
            return (E) clazz.cast(d0.E4((PriorityItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ActivityMonth.class)) {
            return (E) clazz.cast(g0.C4((ActivityMonth) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DatabaseTrackSession.class)) {
            return (E) clazz.cast(i0.y4((DatabaseTrackSession) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DatabaseHeader.class)) {
            return (E) clazz.cast(z.y4((DatabaseHeader) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TaggedRealmObject.class)) {
            return (E) clazz.cast(f0.D4((TaggedRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DatabaseWidgetConfig.class)) {
            return (E) clazz.cast(q0.D4((DatabaseWidgetConfig) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ActivityLinkRecord.class)) {
            return (E) clazz.cast(u.d5((ActivityLinkRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DataSummary.class)) {
            return (E) clazz.cast(o0.E4((DataSummary) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DatabaseActivityFullLinkdataJSON.class)) {
            return (E) clazz.cast(t.D5((DatabaseActivityFullLinkdataJSON) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DatabaseMeasureGoal.class)) {
            return (E) clazz.cast(b0.y4((DatabaseMeasureGoal) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DatabaseUserInfo.class)) {
            return (E) clazz.cast(m0.L4((DatabaseUserInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DatabaseLocation.class)) {
            return (E) clazz.cast(a0.G4((DatabaseLocation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DatabaseBodyMeasure.class)) {
            return (E) clazz.cast(w.Q4((DatabaseBodyMeasure) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DatabaseNotification.class)) {
            return (E) clazz.cast(e0.y4((DatabaseNotification) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DatabaseDevice.class)) {
            return (E) clazz.cast(x.B4((DatabaseDevice) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DatabaseUserDevicesList.class)) {
            return (E) clazz.cast(l0.G4((DatabaseUserDevicesList) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DatabaseGoal.class)) {
            return (E) clazz.cast(y.A4((DatabaseGoal) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DatabaseActivityLinkdataJSON.class)) {
            return (E) clazz.cast(v.B5((DatabaseActivityLinkdataJSON) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DatabaseMeasureHistory.class)) {
            return (E) clazz.cast(c0.D4((DatabaseMeasureHistory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserDeviceSdk2.class)) {
            return (E) clazz.cast(k0.M5((UserDeviceSdk2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DatabaseUserDevice.class)) {
            return (E) clazz.cast(j0.P4((DatabaseUserDevice) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DatabaseValueSport.class)) {
            return (E) clazz.cast(p0.F4((DatabaseValueSport) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DatabaseTrackHeader.class)) {
            return (E) clazz.cast(h0.y4((DatabaseTrackHeader) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserMeasures.class)) {
            return (E) clazz.cast(n0.X4((UserMeasures) realmObject, 0, maxDepth, cache));
        } else {
            throw ProxyMediator.getMissingClassException(clazz);
        }
    }

    /**
     * Inverse of getTableName: maps a stored table name back to its model class. checkClassName is
     * called on the name first, and matching is exact and case-sensitive through String.equals. A
     * name not in the list, for example the Java simple name "PriorityItem", reaches the final
     * throw.
     */
    @Override
    public Class<? extends RealmModel> getModelClass(String className) {
        ProxyMediator.checkClassName(className);

        // Table name and class name differ here: "DatabaseMeasure" resolves to PriorityItem, the
        // same pair getTableName returns in the other direction.
        if (className.equals("DatabaseMeasure")) {
            return PriorityItem.class;
        } else if (className.equals("DatabaseTotalMonth")) {
            return ActivityMonth.class;
        } else if (className.equals("DatabaseTrackSession")) {
            return DatabaseTrackSession.class;
        } else if (className.equals("DatabaseHeader")) {
            return DatabaseHeader.class;
        } else if (className.equals("DatabaseSport")) {
            return TaggedRealmObject.class;
        } else if (className.equals("DatabaseWidgetConfig")) {
            return DatabaseWidgetConfig.class;
        } else if (className.equals("DatabaseActivityImportLinkdataJSON")) {
            return ActivityLinkRecord.class;
        } else if (className.equals("DatabaseValue")) {
            return DataSummary.class;
        } else if (className.equals("DatabaseActivityFullLinkdataJSON")) {
            return DatabaseActivityFullLinkdataJSON.class;
        } else if (className.equals("DatabaseMeasureGoal")) {
            return DatabaseMeasureGoal.class;
        } else if (className.equals("DatabaseUserInfo")) {
            return DatabaseUserInfo.class;
        } else if (className.equals("DatabaseLocation")) {
            return DatabaseLocation.class;
        } else if (className.equals("DatabaseBodyMeasure")) {
            return DatabaseBodyMeasure.class;
        } else if (className.equals("DatabaseNotification")) {
            return DatabaseNotification.class;
        } else if (className.equals("DatabaseDevice")) {
            return DatabaseDevice.class;
        } else if (className.equals("DatabaseUserDevicesList")) {
            return DatabaseUserDevicesList.class;
        } else if (className.equals("DatabaseGoal")) {
            return DatabaseGoal.class;
        } else if (className.equals("DatabaseActivityLinkdataJSON")) {
            return DatabaseActivityLinkdataJSON.class;
        } else if (className.equals("DatabaseMeasureHistory")) {
            return DatabaseMeasureHistory.class;
        } else if (className.equals("DatabaseUserDeviceSdk")) {
            return UserDeviceSdk2.class;
        } else if (className.equals("DatabaseUserDevice")) {
            return DatabaseUserDevice.class;
        } else if (className.equals("DatabaseValueSport")) {
            return DatabaseValueSport.class;
        } else if (className.equals("DatabaseTrackHeader")) {
            return DatabaseTrackHeader.class;
        } else if (className.equals("DatabaseUserMeasures")) {
            return UserMeasures.class;
        } else {
            // Thrown for any unmatched name, so callers never receive null from this method.
            throw ProxyMediator.getMissingClassNameException(className);
        }
    }

    /**
     * Builds a new mutable HashMap on each call, keyed by model class, with the OsObjectSchemaInfo
     * returned by the matching static method. Unlike MODEL_CLASSES it is neither cached nor
     * wrapped, so changes a caller makes to the map do not reach later calls.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getModelSchemaInfoMap() {
        // Capacity 24 again fits all 24 puts under the default 0.75 load factor: 32 slots with a
        // threshold of 24, so no resize.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(24);
        map.put(PriorityItem.class, d0.G4());
        map.put(ActivityMonth.class, g0.E4());
        map.put(DatabaseTrackSession.class, i0.A4());
        map.put(DatabaseHeader.class, z.A4());
        map.put(TaggedRealmObject.class, f0.F4());
        map.put(DatabaseWidgetConfig.class, q0.F4());
        map.put(ActivityLinkRecord.class, u.f5());
        map.put(DataSummary.class, o0.G4());
        map.put(DatabaseActivityFullLinkdataJSON.class, t.F5());
        map.put(DatabaseMeasureGoal.class, b0.A4());
        map.put(DatabaseUserInfo.class, m0.N4());
        map.put(DatabaseLocation.class, a0.I4());
        map.put(DatabaseBodyMeasure.class, w.S4());
        map.put(DatabaseNotification.class, e0.A4());
        map.put(DatabaseDevice.class, x.D4());
        map.put(DatabaseUserDevicesList.class, l0.I4());
        map.put(DatabaseGoal.class, y.C4());
        map.put(DatabaseActivityLinkdataJSON.class, v.D5());
        map.put(DatabaseMeasureHistory.class, c0.F4());
        map.put(UserDeviceSdk2.class, k0.O5());
        map.put(DatabaseUserDevice.class, j0.R4());
        map.put(DatabaseValueSport.class, p0.H4());
        map.put(DatabaseTrackHeader.class, h0.A4());
        map.put(UserMeasures.class, n0.Z4());
        return map;
    }

    /**
     * Returns the shared unmodifiable set itself rather than a copy, so every caller gets the same
     * instance.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Returns the stored table name for a model class; like createColumnInfo, clazz must be the
     * exact model class. Seven names differ from the Java name: PriorityItem → DatabaseMeasure,
     * ActivityMonth → DatabaseTotalMonth, TaggedRealmObject → DatabaseSport, ActivityLinkRecord →
     * DatabaseActivityImportLinkdataJSON, DataSummary → DatabaseValue, UserDeviceSdk2 →
     * DatabaseUserDeviceSdk, UserMeasures → DatabaseUserMeasures. The other 17 use the class name
     * unchanged.
     */
    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        ProxyMediator.checkClass(clazz);

        // Example round trip: getTableName(PriorityItem.class) gives "DatabaseMeasure", and
        // getModelClass("DatabaseMeasure") gives PriorityItem.class. The same holds pair by pair
        // for all 24 classes.
        if (clazz.equals(PriorityItem.class)) {
            return "DatabaseMeasure";
        } else if (clazz.equals(ActivityMonth.class)) {
            return "DatabaseTotalMonth";
        } else if (clazz.equals(DatabaseTrackSession.class)) {
            return "DatabaseTrackSession";
        } else if (clazz.equals(DatabaseHeader.class)) {
            return "DatabaseHeader";
        } else if (clazz.equals(TaggedRealmObject.class)) {
            return "DatabaseSport";
        } else if (clazz.equals(DatabaseWidgetConfig.class)) {
            return "DatabaseWidgetConfig";
        } else if (clazz.equals(ActivityLinkRecord.class)) {
            return "DatabaseActivityImportLinkdataJSON";
        } else if (clazz.equals(DataSummary.class)) {
            return "DatabaseValue";
        } else if (clazz.equals(DatabaseActivityFullLinkdataJSON.class)) {
            return "DatabaseActivityFullLinkdataJSON";
        } else if (clazz.equals(DatabaseMeasureGoal.class)) {
            return "DatabaseMeasureGoal";
        } else if (clazz.equals(DatabaseUserInfo.class)) {
            return "DatabaseUserInfo";
        } else if (clazz.equals(DatabaseLocation.class)) {
            return "DatabaseLocation";
        } else if (clazz.equals(DatabaseBodyMeasure.class)) {
            return "DatabaseBodyMeasure";
        } else if (clazz.equals(DatabaseNotification.class)) {
            return "DatabaseNotification";
        } else if (clazz.equals(DatabaseDevice.class)) {
            return "DatabaseDevice";
        } else if (clazz.equals(DatabaseUserDevicesList.class)) {
            return "DatabaseUserDevicesList";
        } else if (clazz.equals(DatabaseGoal.class)) {
            return "DatabaseGoal";
        } else if (clazz.equals(DatabaseActivityLinkdataJSON.class)) {
            return "DatabaseActivityLinkdataJSON";
        } else if (clazz.equals(DatabaseMeasureHistory.class)) {
            return "DatabaseMeasureHistory";
        } else if (clazz.equals(UserDeviceSdk2.class)) {
            return "DatabaseUserDeviceSdk";
        } else if (clazz.equals(DatabaseUserDevice.class)) {
            return "DatabaseUserDevice";
        } else if (clazz.equals(DatabaseValueSport.class)) {
            return "DatabaseValueSport";
        } else if (clazz.equals(DatabaseTrackHeader.class)) {
            return "DatabaseTrackHeader";
        } else if (clazz.equals(UserMeasures.class)) {
            return "DatabaseUserMeasures";
        } else {
            throw ProxyMediator.getMissingClassException(clazz);
        }
    }

    /**
     * Returns true for 15 of the 24 classes. The other nine give false: PriorityItem,
     * DatabaseTrackSession, DatabaseHeader, DataSummary, DatabaseMeasureGoal, DatabaseLocation,
     * DatabaseDevice, DatabaseGoal and DatabaseTrackHeader. isAssignableFrom, unlike the equals
     * checks elsewhere, also accepts subclasses, so an Initializable subclass of ActivityMonth
     * gives true. A class outside the list gives false instead of an exception.
     */
    @Override
    public boolean hasPrimaryKey(Class<? extends RealmModel> clazz) {
        return ActivityMonth.class.isAssignableFrom(clazz) || TaggedRealmObject.class.isAssignableFrom(clazz) || DatabaseWidgetConfig.class.isAssignableFrom(clazz) || ActivityLinkRecord.class.isAssignableFrom(clazz) || DatabaseActivityFullLinkdataJSON.class.isAssignableFrom(clazz) || DatabaseUserInfo.class.isAssignableFrom(clazz) || DatabaseBodyMeasure.class.isAssignableFrom(clazz) || DatabaseNotification.class.isAssignableFrom(clazz) || DatabaseUserDevicesList.class.isAssignableFrom(clazz) || DatabaseActivityLinkdataJSON.class.isAssignableFrom(clazz) || DatabaseMeasureHistory.class.isAssignableFrom(clazz) || UserDeviceSdk2.class.isAssignableFrom(clazz) || DatabaseUserDevice.class.isAssignableFrom(clazz) || DatabaseValueSport.class.isAssignableFrom(clazz) || UserMeasures.class.isAssignableFrom(clazz);
    }

    /**
     * Inserts object into realm and returns the long produced by the matching static method,
     * passing the Map<RealmModel, Long> cache through unchanged. Class resolution matches
     * copyOrUpdate: an Initializable is mapped to its superclass, and anything else is used as it
     * is.
     */
    @Override
    public  long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // A proxy instance subclasses its model class, so map it back to the model class
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>)
                ((object instanceof Initializable) ? object.getClass().getSuperclass() : object.getClass());

        // Example: an unmanaged DatabaseLocation instance keeps clazz = DatabaseLocation and
        // reaches the twelfth branch. The cast on each call line only runs after clazz has matched
        // that type, so it cannot fail for the branch taken.
        if (clazz.equals(PriorityItem.class)) {
            return d0.H4(realm, (PriorityItem) object, cache);
        } else if (clazz.equals(ActivityMonth.class)) {
            return g0.F4(realm, (ActivityMonth) object, cache);
        } else if (clazz.equals(DatabaseTrackSession.class)) {
            return i0.B4(realm, (DatabaseTrackSession) object, cache);
        } else if (clazz.equals(DatabaseHeader.class)) {
            return z.B4(realm, (DatabaseHeader) object, cache);
        } else if (clazz.equals(TaggedRealmObject.class)) {
            return f0.G4(realm, (TaggedRealmObject) object, cache);
        } else if (clazz.equals(DatabaseWidgetConfig.class)) {
            return q0.G4(realm, (DatabaseWidgetConfig) object, cache);
        } else if (clazz.equals(ActivityLinkRecord.class)) {
            return u.g5(realm, (ActivityLinkRecord) object, cache);
        } else if (clazz.equals(DataSummary.class)) {
            return o0.H4(realm, (DataSummary) object, cache);
        } else if (clazz.equals(DatabaseActivityFullLinkdataJSON.class)) {
            return t.G5(realm, (DatabaseActivityFullLinkdataJSON) object, cache);
        } else if (clazz.equals(DatabaseMeasureGoal.class)) {
            return b0.B4(realm, (DatabaseMeasureGoal) object, cache);
        } else if (clazz.equals(DatabaseUserInfo.class)) {
            return m0.O4(realm, (DatabaseUserInfo) object, cache);
        } else if (clazz.equals(DatabaseLocation.class)) {
            return a0.J4(realm, (DatabaseLocation) object, cache);
        } else if (clazz.equals(DatabaseBodyMeasure.class)) {
            return w.T4(realm, (DatabaseBodyMeasure) object, cache);
        } else if (clazz.equals(DatabaseNotification.class)) {
            return e0.B4(realm, (DatabaseNotification) object, cache);
        } else if (clazz.equals(DatabaseDevice.class)) {
            return x.E4(realm, (DatabaseDevice) object, cache);
        } else if (clazz.equals(DatabaseUserDevicesList.class)) {
            return l0.J4(realm, (DatabaseUserDevicesList) object, cache);
        } else if (clazz.equals(DatabaseGoal.class)) {
            return y.D4(realm, (DatabaseGoal) object, cache);
        } else if (clazz.equals(DatabaseActivityLinkdataJSON.class)) {
            return v.E5(realm, (DatabaseActivityLinkdataJSON) object, cache);
        } else if (clazz.equals(DatabaseMeasureHistory.class)) {
            return c0.G4(realm, (DatabaseMeasureHistory) object, cache);
        } else if (clazz.equals(UserDeviceSdk2.class)) {
            return k0.P5(realm, (UserDeviceSdk2) object, cache);
        } else if (clazz.equals(DatabaseUserDevice.class)) {
            return j0.S4(realm, (DatabaseUserDevice) object, cache);
        } else if (clazz.equals(DatabaseValueSport.class)) {
            return p0.I4(realm, (DatabaseValueSport) object, cache);
        } else if (clazz.equals(DatabaseTrackHeader.class)) {
            return h0.B4(realm, (DatabaseTrackHeader) object, cache);
        } else if (clazz.equals(UserMeasures.class)) {
            return n0.a5(realm, (UserMeasures) object, cache);
        } else {
            throw ProxyMediator.getMissingClassException(clazz);
        }
    }

    /**
     * Answers false for each of the 24 classes, so none is reported as embedded. Unlike
     * hasPrimaryKey it uses exact equality and throws for any other class, including an
     * Initializable subclass of a listed one.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        if (clazz.equals(PriorityItem.class)) {
            return false;
        } else if (clazz.equals(ActivityMonth.class)) {
            return false;
        } else if (clazz.equals(DatabaseTrackSession.class)) {
            return false;
        } else if (clazz.equals(DatabaseHeader.class)) {
            return false;
        } else if (clazz.equals(TaggedRealmObject.class)) {
            return false;
        } else if (clazz.equals(DatabaseWidgetConfig.class)) {
            return false;
        } else if (clazz.equals(ActivityLinkRecord.class)) {
            return false;
        } else if (clazz.equals(DataSummary.class)) {
            return false;
        } else if (clazz.equals(DatabaseActivityFullLinkdataJSON.class)) {
            return false;
        } else if (clazz.equals(DatabaseMeasureGoal.class)) {
            return false;
        } else if (clazz.equals(DatabaseUserInfo.class)) {
            return false;
        } else if (clazz.equals(DatabaseLocation.class)) {
            return false;
        } else if (clazz.equals(DatabaseBodyMeasure.class)) {
            return false;
        } else if (clazz.equals(DatabaseNotification.class)) {
            return false;
        } else if (clazz.equals(DatabaseDevice.class)) {
            return false;
        } else if (clazz.equals(DatabaseUserDevicesList.class)) {
            return false;
        } else if (clazz.equals(DatabaseGoal.class)) {
            return false;
        } else if (clazz.equals(DatabaseActivityLinkdataJSON.class)) {
            return false;
        } else if (clazz.equals(DatabaseMeasureHistory.class)) {
            return false;
        } else if (clazz.equals(UserDeviceSdk2.class)) {
            return false;
        } else if (clazz.equals(DatabaseUserDevice.class)) {
            return false;
        } else if (clazz.equals(DatabaseValueSport.class)) {
            return false;
        } else if (clazz.equals(DatabaseTrackHeader.class)) {
            return false;
        } else if (clazz.equals(UserMeasures.class)) {
            return false;
        } else {
            throw ProxyMediator.getMissingClassException(clazz);
        }
    }

    /**
     * Creates a new instance of the class paired with clazz while the object context from
     * BaseRealm.objectContext holds baseRealm, proxyState, schema, the snapshot switch and
     * excludeFields. baseRealm arrives as Object and is cast to BaseRealm in the set call. Any
     * other type fails with ClassCastException before checkClass runs.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, ProxyState proxyState, SchemaInfo schema, boolean shouldCreateSnapshot, List<String> excludeFields) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before checkClass and before any constructor runs, so every
            // instance created below is built while the context holds these values.
            objectContext.set((BaseRealm) baseRealm, proxyState, schema, shouldCreateSnapshot, excludeFields);
            ProxyMediator.checkClass(clazz);

            // Each branch constructs the class paired with the model class in the other dispatch
            // methods, for example d0 for PriorityItem, and returns it typed as E through
            // clazz.cast.
            if (clazz.equals(PriorityItem.class)) {
                return clazz.cast(new d0());
            } else if (clazz.equals(ActivityMonth.class)) {
                return clazz.cast(new g0());
            } else if (clazz.equals(DatabaseTrackSession.class)) {
                return clazz.cast(new i0());
            } else if (clazz.equals(DatabaseHeader.class)) {
                return clazz.cast(new z());
            } else if (clazz.equals(TaggedRealmObject.class)) {
                return clazz.cast(new f0());
            } else if (clazz.equals(DatabaseWidgetConfig.class)) {
                return clazz.cast(new q0());
            } else if (clazz.equals(ActivityLinkRecord.class)) {
                return clazz.cast(new u());
            } else if (clazz.equals(DataSummary.class)) {
                return clazz.cast(new o0());
            } else if (clazz.equals(DatabaseActivityFullLinkdataJSON.class)) {
                return clazz.cast(new t());
            } else if (clazz.equals(DatabaseMeasureGoal.class)) {
                return clazz.cast(new b0());
            } else if (clazz.equals(DatabaseUserInfo.class)) {
                return clazz.cast(new m0());
            } else if (clazz.equals(DatabaseLocation.class)) {
                return clazz.cast(new a0());
            } else if (clazz.equals(DatabaseBodyMeasure.class)) {
                return clazz.cast(new w());
            } else if (clazz.equals(DatabaseNotification.class)) {
                return clazz.cast(new e0());
            } else if (clazz.equals(DatabaseDevice.class)) {
                return clazz.cast(new x());
            } else if (clazz.equals(DatabaseUserDevicesList.class)) {
                return clazz.cast(new l0());
            } else if (clazz.equals(DatabaseGoal.class)) {
                return clazz.cast(new y());
            } else if (clazz.equals(DatabaseActivityLinkdataJSON.class)) {
                return clazz.cast(new v());
            } else if (clazz.equals(DatabaseMeasureHistory.class)) {
                return clazz.cast(new c0());
            } else if (clazz.equals(UserDeviceSdk2.class)) {
                return clazz.cast(new k0());
            } else if (clazz.equals(DatabaseUserDevice.class)) {
                return clazz.cast(new j0());
            } else if (clazz.equals(DatabaseValueSport.class)) {
                return clazz.cast(new p0());
            } else if (clazz.equals(DatabaseTrackHeader.class)) {
                return clazz.cast(new h0());
            } else if (clazz.equals(UserMeasures.class)) {
                return clazz.cast(new n0());
            } else {
                throw ProxyMediator.getMissingClassException(clazz);
            }
        } finally {
            // clear runs in finally, so the context is emptied whether a branch returns,
            // checkClass fails or the missing-class exception is thrown. Without it, the values
            // set above would remain in the context after this call.
            objectContext.clear();
        }
    }

    /**
     * Constant answer for this mediator; it does not depend on any model class.
     */
    @Override
    public boolean supportsTransactions() {
        return true;
    }

    /**
     * Every branch throws, so this method never completes normally. A listed class gets the
     * not-allowed exception with a qualified name ending in its table name; any other class gets
     * the missing-class exception.
     */
    @Override
    public <E extends RealmModel> void update(Realm realm, E realmObject, E newObject, Map<RealmModel, Initializable> cache, Set<ImportFlag> flags) {
        // The new object is expected to be a proxy, whose superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) newObject.getClass().getSuperclass();

        if (clazz.equals(PriorityItem.class)) {
            // The names passed here follow getTableName rather than the Java class. PriorityItem
            // reports a name ending in DatabaseMeasure, and UserDeviceSdk2 one ending in
            // DatabaseUserDeviceSdk.
            throw ProxyMediator.getNotAllowedException("com.torrodex.decathlonconnect.data.model.DatabaseMeasure");
        } else if (clazz.equals(ActivityMonth.class)) {
            throw ProxyMediator.getNotAllowedException("com.torrodex.decathlonconnect.data.model.DatabaseTotalMonth");
        } else if (clazz.equals(DatabaseTrackSession.class)) {
            throw ProxyMediator.getNotAllowedException("com.torrodex.decathlonconnect.data.model.DatabaseTrackSession");
        } else if (clazz.equals(DatabaseHeader.class)) {
            throw ProxyMediator.getNotAllowedException("com.torrodex.decathlonconnect.data.model.DatabaseHeader");
        } else if (clazz.equals(TaggedRealmObject.class)) {
            throw ProxyMediator.getNotAllowedException("com.torrodex.decathlonconnect.data.model.DatabaseSport");
        } else if (clazz.equals(DatabaseWidgetConfig.class)) {
            throw ProxyMediator.getNotAllowedException("com.torrodex.decathlonconnect.data.model.DatabaseWidgetConfig");
        } else if (clazz.equals(ActivityLinkRecord.class)) {
            throw ProxyMediator.getNotAllowedException("com.torrodex.decathlonconnect.data.model.DatabaseActivityImportLinkdataJSON");
        } else if (clazz.equals(DataSummary.class)) {
            throw ProxyMediator.getNotAllowedException("com.torrodex.decathlonconnect.data.model.DatabaseValue");
        } else if (clazz.equals(DatabaseActivityFullLinkdataJSON.class)) {
            throw ProxyMediator.getNotAllowedException("com.torrodex.decathlonconnect.data.model.DatabaseActivityFullLinkdataJSON");
        } else if (clazz.equals(DatabaseMeasureGoal.class)) {
            throw ProxyMediator.getNotAllowedException("com.torrodex.decathlonconnect.data.model.DatabaseMeasureGoal");
        } else if (clazz.equals(DatabaseUserInfo.class)) {
            throw ProxyMediator.getNotAllowedException("com.torrodex.decathlonconnect.data.model.DatabaseUserInfo");
        } else if (clazz.equals(DatabaseLocation.class)) {
            throw ProxyMediator.getNotAllowedException("com.torrodex.decathlonconnect.data.model.DatabaseLocation");
        } else if (clazz.equals(DatabaseBodyMeasure.class)) {
            throw ProxyMediator.getNotAllowedException("com.torrodex.decathlonconnect.data.model.DatabaseBodyMeasure");
        } else if (clazz.equals(DatabaseNotification.class)) {
            throw ProxyMediator.getNotAllowedException("com.torrodex.decathlonconnect.data.model.DatabaseNotification");
        } else if (clazz.equals(DatabaseDevice.class)) {
            throw ProxyMediator.getNotAllowedException("com.torrodex.decathlonconnect.data.model.DatabaseDevice");
        } else if (clazz.equals(DatabaseUserDevicesList.class)) {
            throw ProxyMediator.getNotAllowedException("com.torrodex.decathlonconnect.data.model.DatabaseUserDevicesList");
        } else if (clazz.equals(DatabaseGoal.class)) {
            throw ProxyMediator.getNotAllowedException("com.torrodex.decathlonconnect.data.model.DatabaseGoal");
        } else if (clazz.equals(DatabaseActivityLinkdataJSON.class)) {
            throw ProxyMediator.getNotAllowedException("com.torrodex.decathlonconnect.data.model.DatabaseActivityLinkdataJSON");
        } else if (clazz.equals(DatabaseMeasureHistory.class)) {
            throw ProxyMediator.getNotAllowedException("com.torrodex.decathlonconnect.data.model.DatabaseMeasureHistory");
        } else if (clazz.equals(UserDeviceSdk2.class)) {
            throw ProxyMediator.getNotAllowedException("com.torrodex.decathlonconnect.data.model.DatabaseUserDeviceSdk");
        } else if (clazz.equals(DatabaseUserDevice.class)) {
            throw ProxyMediator.getNotAllowedException("com.torrodex.decathlonconnect.data.model.DatabaseUserDevice");
        } else if (clazz.equals(DatabaseValueSport.class)) {
            throw ProxyMediator.getNotAllowedException("com.torrodex.decathlonconnect.data.model.DatabaseValueSport");
        } else if (clazz.equals(DatabaseTrackHeader.class)) {
            throw ProxyMediator.getNotAllowedException("com.torrodex.decathlonconnect.data.model.DatabaseTrackHeader");
        } else if (clazz.equals(UserMeasures.class)) {
            throw ProxyMediator.getNotAllowedException("com.torrodex.decathlonconnect.data.model.DatabaseUserMeasures");
        } else {
            // Only a class matching none of the 24 reaches this line, and it ends with the
            // missing-class exception like every other dispatch method.
            throw ProxyMediator.getMissingClassException(clazz);
        }
    }
}
