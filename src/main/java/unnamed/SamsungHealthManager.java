/*
 * A process-wide singleton carries body measurements into the health data store and reports what
 * happens through three RxJava PublishSubjects: permission lists, connection errors and
 * per-measure write statuses. initialize must run first to create the store. refresh then connects
 * it, and the shared connection listener answers with the granted permissions or an error event.
 * bindActivity asks the user for permissions, and the answer comes back through
 * PermissionResultListener. syncData builds one insert request per measure present and attaches a
 * listener to each, which feeds emitResultStatus; with REPLACE it first deletes matching weight
 * records. All of this state sits in static fields shared by every caller.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;

import com.torrodex.library.healthsdk.interfaces.ConflictStrategy;
import com.torrodex.library.healthsdk.interfaces.NotInitializedException;
import com.torrodex.library.healthsdk.interfaces.PermissionStatus;
import com.torrodex.library.healthsdk.interfaces.PermissionType;
import com.torrodex.library.healthsdk.interfaces.ResultStatusCode;
import com.torrodex.library.healthsdk.models.UserMeasureType;
import com.samsung.android.sdk.healthdata.HealthConnectionErrorResult;
import com.samsung.android.sdk.healthdata.HealthData;
import com.samsung.android.sdk.healthdata.HealthDataResolver;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.samsung.android.sdk.healthdata.HealthDevice;
import com.samsung.android.sdk.healthdata.HealthDeviceManager;
import com.samsung.android.sdk.healthdata.HealthPermissionManager;
import com.samsung.android.sdk.healthdata.HealthResultHolder;

import io.reactivex.subjects.PublishSubject;
import kotlin.collections.SetsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SamsungHealthManager implements DeviceConnectionManager {
    /**
     * One listener object is handed to every store created by initialize. Its callbacks push onto
     * the static subjects rather than returning anything.
     */
    public static final HealthDataStore.ConnectionListener connectionListener;
    /**
     * Carries connection failures and disconnects. As a PublishSubject it delivers only to
     * observers already subscribed, so events emitted before a subscription are lost to that
     * subscriber.
     */
    public static PublishSubject<HealthProviderError> errorSubject;
    public static final SamsungHealthManager instance = new SamsungHealthManager();
    /**
     * Receives a full permission list after each connect and after each permission request. It is
     * exposed both through getDevices and through getPermissionSubject.
     */
    public static PublishSubject<List<PermissionResult>> permissionSubject;
    /**
     * Receives one ResultStatusProvider per finished insert, tagged with the measure type, via
     * emitResultStatus.
     */
    public static PublishSubject<ResultStatusProvider> resultStatusSubject;
    /**
     * Stays null until initialize runs. While it is null, refresh, bindActivity and
     * getGrantedPermissions throw NotInitializedException, and clear does nothing.
     */
    public static HealthDataStore store;

    static {
        PublishSubject<HealthProviderError> errors = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(errors, "PublishSubject.create<HealthProviderError>()");
        errorSubject = errors;
        PublishSubject<List<PermissionResult>> permissions = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(permissions, "PublishSubject.create<List<PermissionResult>>()");
        permissionSubject = permissions;
        PublishSubject<ResultStatusProvider> statuses = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(statuses, "PublishSubject.create<ResultStatusProvider>()");
        resultStatusSubject = statuses;
        connectionListener = new HealthDataStore.ConnectionListener() {
            @Override // com.samsung.android.sdk.healthdata.HealthDataStore.ConnectionListener
            public void onConnected() {
                try {
                    SamsungHealthManager samsungHealthManager = SamsungHealthManager.instance;
                    // Once connected, the current grants are read synchronously and published, so
                    // subscribers learn the state without a new permission prompt.
                    SamsungHealthManager.permissionSubject.onNext(samsungHealthManager.getGrantedPermissions());
                } catch (Throwable throwable) {
                    // getGrantedPermissions declares the checked NotInitializedException. rethrow
                    // lets it leave this callback, which cannot declare it.
                    throw rethrow(throwable);
                }
            }

            @Override // com.samsung.android.sdk.healthdata.HealthDataStore.ConnectionListener
            public void onConnectionFailed(HealthConnectionErrorResult healthConnectionErrorResult) {
                // A null failure result is dropped, so every published ConnectionErrorEvent
                // carries a result.
                if (healthConnectionErrorResult != null) {
                    SamsungHealthManager.errorSubject.onNext(new ConnectionErrorEvent(healthConnectionErrorResult));
                }
            }

            @Override // com.samsung.android.sdk.healthdata.HealthDataStore.ConnectionListener
            public void onDisconnected() {
                // Disconnects share the error stream with connection failures, so subscribers tell
                // them apart by event type.
                SamsungHealthManager.errorSubject.onNext(new DisconnectedEvent());
            }
        };
    }

    /**
     * These static helpers let the listener and callback classes reach instance methods by passing
     * the manager explicitly. The two subject getters ignore the argument, because the subjects
     * are static.
     */
    public static final void insertMeasures(SamsungHealthManager manager, WeighingMeasures measures, String deviceUuid, HealthDataResolver resolver) {
        manager.insertMeasures(measures, deviceUuid, resolver);
    }

    public static final PublishSubject getErrorSubject(SamsungHealthManager manager) {
        return errorSubject;
    }

    public static final PublishSubject getPermissionSubject(SamsungHealthManager manager) {
        return permissionSubject;
    }

    public static final List mapPermissions(SamsungHealthManager manager, Map map) {
        return manager.toPermissionResults(map);
    }

    public static final void emitResultStatus(SamsungHealthManager manager, UserMeasureType userMeasureType, int status) {
        manager.emitResultStatus(userMeasureType, status);
    }

    /**
     * Each measure type is looked up in the map and kept only if its entry has the matching class;
     * a missing or differently typed entry produces no request. All requests are built first and
     * then sent in the order height, body fat, body muscle, weight. Each request gets the listener
     * for its type, so every status arrives tagged. For example, a map holding only WEIGHT and
     * HEIGHT entries sends two inserts and yields two status events.
     */
    public final void insertMeasures(WeighingMeasures userMeasures, String sourceDevice, HealthDataResolver healthDataResolver) {
        HealthDataResolver.InsertRequest buildHeightRequest;
        Object heightEntry = userMeasures.getMeasures().get(UserMeasureType.HEIGHT);
        if (!(heightEntry instanceof HeightMeasure)) {
            heightEntry = null;
        }
        HeightMeasure heightMeasure = (HeightMeasure) heightEntry;
        HealthDataResolver.InsertRequest insertRequest = null;
        if (heightMeasure != null) {
            buildHeightRequest = instance.buildHeightRequest(sourceDevice, heightMeasure);
        } else {
            buildHeightRequest = null;
        }
        Object bodyFatEntry = userMeasures.getMeasures().get(UserMeasureType.BODY_FAT);
        if (!(bodyFatEntry instanceof BodyFatMeasure)) {
            bodyFatEntry = null;
        }
        BodyFatMeasure bodyFatMeasure = (BodyFatMeasure) bodyFatEntry;
        HealthDataResolver.InsertRequest buildBodyFatRequest = bodyFatMeasure != null ? instance.buildBodyFatRequest(sourceDevice, bodyFatMeasure) : null;
        Object bodyMuscleEntry = userMeasures.getMeasures().get(UserMeasureType.BODY_MUSCLE);
        if (!(bodyMuscleEntry instanceof BodyMuscleMeasure)) {
            bodyMuscleEntry = null;
        }
        BodyMuscleMeasure bodyMuscleMeasure = (BodyMuscleMeasure) bodyMuscleEntry;
        HealthDataResolver.InsertRequest buildBodyMuscleRequest = bodyMuscleMeasure != null ? instance.buildBodyMuscleRequest(sourceDevice, bodyMuscleMeasure) : null;
        Object weightEntry = userMeasures.getMeasures().get(UserMeasureType.WEIGHT);
        if (!(weightEntry instanceof WeightMeasure)) {
            weightEntry = null;
        }
        WeightMeasure weightMeasure = (WeightMeasure) weightEntry;
        if (weightMeasure != null) {
            insertRequest = instance.buildWeightRequest(sourceDevice, weightMeasure);
        }
        // Nothing is sent for a measure that was absent, so an empty map produces no inserts and
        // no status events.
        if (buildHeightRequest != null) {
            healthDataResolver.insert(buildHeightRequest).setResultListener(HeightResultListener.INSTANCE);
        }
        if (buildBodyFatRequest != null) {
            healthDataResolver.insert(buildBodyFatRequest).setResultListener(BodyFatResultListener.INSTANCE);
        }
        if (buildBodyMuscleRequest != null) {
            healthDataResolver.insert(buildBodyMuscleRequest).setResultListener(BodyMuscleResultListener.INSTANCE);
        }
        if (insertRequest != null) {
            healthDataResolver.insert(insertRequest).setResultListener(WeightResultListener.INSTANCE);
        }
    }

    public final DeviceConnectionManager getService() {
        return this;
    }

    @Override // unnamed.DeviceConnectionManager
    public PublishSubject<List<PermissionResult>> getDevices() {
        return permissionSubject;
    }

    @Override // unnamed.DeviceConnectionManager
    public PublishSubject<HealthProviderError> getSettings() {
        return errorSubject;
    }

    @Override // unnamed.DeviceConnectionManager
    public void refresh() {
        try {
            HealthDataStore healthDataStore = store;
            if (healthDataStore != null) {
                healthDataStore.connectService();
            } else {
                throw new NotInitializedException();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override // unnamed.DeviceConnectionManager
    public void initialize(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        store = new HealthDataStore(context, connectionListener);
    }

    @Override // unnamed.DeviceConnectionManager
    public void bindActivity(Activity activity) throws NotInitializedException {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (store == null) {
            throw new NotInitializedException();
        }
        Set permissionKeys = SetsKt.setOf(new HealthPermissionManager.PermissionKey[]{new HealthPermissionManager.PermissionKey("com.samsung.health.height", HealthPermissionManager.PermissionType.WRITE), new HealthPermissionManager.PermissionKey("com.samsung.health.weight", HealthPermissionManager.PermissionType.WRITE), new HealthPermissionManager.PermissionKey("com.samsung.health.body_muscle", HealthPermissionManager.PermissionType.WRITE), new HealthPermissionManager.PermissionKey("com.samsung.health.body_fat", HealthPermissionManager.PermissionType.WRITE), new HealthPermissionManager.PermissionKey("com.samsung.health.weight", HealthPermissionManager.PermissionType.READ)});
        HealthResultHolder<HealthPermissionManager.PermissionResult> requestPermissions = new HealthPermissionManager(store).requestPermissions(permissionKeys, activity);
        PermissionResultListener permissionResultListener = PermissionResultListener.INSTANCE;
        requestPermissions.setResultListener(permissionResultListener);
    }

    @Override // unnamed.DeviceConnectionManager
    public void clear() {
        HealthDataStore healthDataStore = store;
        if (healthDataStore != null) {
            healthDataStore.disconnectService();
        }
    }

    @Override // unnamed.DeviceConnectionManager
    public PublishSubject<ResultStatusProvider> getStatus() {
        return resultStatusSubject;
    }

    @Override // unnamed.DeviceConnectionManager
    public void syncData(WeighingMeasures measures, final ConflictStrategy conflictStrategy) {
        Intrinsics.checkNotNullParameter(measures, "measures");
        Intrinsics.checkNotNullParameter(conflictStrategy, "conflictStrategy");
        final HealthDataResolver healthDataResolver = new HealthDataResolver(store, null);
        HealthDevice localDevice = new HealthDeviceManager(store).getLocalDevice();
        Intrinsics.checkNotNullExpressionValue(localDevice, "HealthDeviceManager(mStore).localDevice");
        final String uuid = localDevice.getUuid();
        switch (conflictStrategy) {
            case REPLACE:
                // Because only the weight type is deleted, height, body fat and body muscle
                // records at the same time are not removed before the new ones are inserted.
                deleteMeasures(healthDataResolver, measures, new DeleteThenInsertCallback(measures, uuid, healthDataResolver));
                return;
            case ADD:
                Intrinsics.checkNotNullExpressionValue(uuid, "deviceUuid");
                insertMeasures(measures, uuid, healthDataResolver);
                return;
            default:
                return;
        }
    }

    /**
     * This is a synchronous check of the same five keys bindActivity requests. The list holds one
     * entry per key whose data type toPermissionResults recognises, so weight appears twice, once
     * for WRITE and once for READ.
     */
    public List<PermissionResult> getGrantedPermissions() throws NotInitializedException {
        if (store != null) {
            Set permissionKeys = SetsKt.setOf(new HealthPermissionManager.PermissionKey[]{new HealthPermissionManager.PermissionKey("com.samsung.health.height", HealthPermissionManager.PermissionType.WRITE), new HealthPermissionManager.PermissionKey("com.samsung.health.weight", HealthPermissionManager.PermissionType.WRITE), new HealthPermissionManager.PermissionKey("com.samsung.health.body_muscle", HealthPermissionManager.PermissionType.WRITE), new HealthPermissionManager.PermissionKey("com.samsung.health.body_fat", HealthPermissionManager.PermissionType.WRITE), new HealthPermissionManager.PermissionKey("com.samsung.health.weight", HealthPermissionManager.PermissionType.READ)});
            Map<HealthPermissionManager.PermissionKey, Boolean> isPermissionAcquired = new HealthPermissionManager(store).isPermissionAcquired(permissionKeys);
            SamsungHealthManager samsungHealthManager = instance;
            Intrinsics.checkNotNullExpressionValue(isPermissionAcquired, "resultMap");
            return samsungHealthManager.toPermissionResults(isPermissionAcquired);
        }
        throw new NotInitializedException();
    }

    /**
     * The insert always carries start_time, time_offset and the source device. body_fat is added
     * only when the value lies in 1 to 75 inclusive. For example, 80 yields a record with the time
     * fields but no body_fat.
     */
    public final HealthDataResolver.InsertRequest buildBodyFatRequest(String sourceDevice, BodyFatMeasure bodyFatMeasure) {
        HealthDataResolver.InsertRequest build = new HealthDataResolver.InsertRequest.Builder().setDataType("com.samsung.health.body_fat").build();
        Intrinsics.checkNotNullExpressionValue(build, "HealthDataResolver.Inser…HEALTH_DATA_TYPE).build()");
        HealthData healthData = new HealthData();
        healthData.putLong("start_time", bodyFatMeasure.getStartTime());
        healthData.putInt("time_offset", bodyFatMeasure.getTimeOffset());
        float bodyFat = bodyFatMeasure.getBodyFat();
        boolean bodyFatInRange = false;
        if (1.0f <= bodyFat && bodyFat <= 75.0f) {
            bodyFatInRange = true;
        }
        if (bodyFatInRange) {
            healthData.putFloat("body_fat", bodyFatMeasure.getBodyFat());
        }
        healthData.setSourceDevice(sourceDevice);
        build.addHealthData(healthData);
        return build;
    }

    /**
     * body_muscle is written only for values from 10 to 99 inclusive. For example, 9.5 is left out
     * while the record is still inserted with its time fields.
     */
    public final HealthDataResolver.InsertRequest buildBodyMuscleRequest(String sourceDevice, BodyMuscleMeasure bodyMuscleMeasure) {
        HealthDataResolver.InsertRequest build = new HealthDataResolver.InsertRequest.Builder().setDataType("com.samsung.health.body_muscle").build();
        Intrinsics.checkNotNullExpressionValue(build, "HealthDataResolver.Inser…HEALTH_DATA_TYPE).build()");
        HealthData healthData = new HealthData();
        healthData.putLong("start_time", bodyMuscleMeasure.getStartTime());
        healthData.putInt("time_offset", bodyMuscleMeasure.getTimeOffset());
        float bodyMuscle = bodyMuscleMeasure.getBodyMuscle();
        boolean bodyMuscleInRange = false;
        if (10.0f <= bodyMuscle && bodyMuscle <= 99.0f) {
            bodyMuscleInRange = true;
        }
        if (bodyMuscleInRange) {
            healthData.putFloat("body_muscle", bodyMuscleMeasure.getBodyMuscle());
        }
        healthData.setSourceDevice(sourceDevice);
        build.addHealthData(healthData);
        return build;
    }

    /**
     * Height has no range check, so any float, including zero or a negative value, is stored as
     * given.
     */
    public final HealthDataResolver.InsertRequest buildHeightRequest(String sourceDevice, HeightMeasure heightMeasure) {
        HealthDataResolver.InsertRequest build = new HealthDataResolver.InsertRequest.Builder().setDataType("com.samsung.health.height").build();
        Intrinsics.checkNotNullExpressionValue(build, "HealthDataResolver.Inser…HEALTH_DATA_TYPE).build()");
        HealthData healthData = new HealthData();
        healthData.putLong("start_time", heightMeasure.getStartTime());
        healthData.putInt("time_offset", heightMeasure.getTimeOffset());
        healthData.putFloat("height", heightMeasure.getHeight());
        healthData.setSourceDevice(sourceDevice);
        build.addHealthData(healthData);
        return build;
    }

    /**
     * Every field is checked independently. weight must be 2 to 500, body_fat 1 to 75, muscle_mass
     * 10 to 99 and skeletal_muscle 5 to 90, while height is always written. For example, weight
     * 1.5 with height 170 still inserts a record holding height but no weight.
     */
    public final HealthDataResolver.InsertRequest buildWeightRequest(String sourceDevice, WeightMeasure weightMeasure) {
        HealthDataResolver.InsertRequest build = new HealthDataResolver.InsertRequest.Builder().setDataType("com.samsung.health.weight").build();
        Intrinsics.checkNotNullExpressionValue(build, "HealthDataResolver.Inser…HEALTH_DATA_TYPE).build()");
        HealthData healthData = new HealthData();
        healthData.putLong("start_time", weightMeasure.getStartTime());
        healthData.putInt("time_offset", weightMeasure.getTimeOffset());
        float weight = weightMeasure.getWeight();
        boolean skeletalMuscleInRange = true;
        if (2.0f <= weight && weight <= 500.0f) {
            healthData.putFloat("weight", weightMeasure.getWeight());
        }
        healthData.putFloat("height", weightMeasure.getHeight());
        float bodyFat = weightMeasure.getBodyFat();
        if (1.0f <= bodyFat && bodyFat <= 75.0f) {
            healthData.putFloat("body_fat", weightMeasure.getBodyFat());
        }
        float muscleMass = weightMeasure.getMuscleMass();
        if (10.0f <= muscleMass && muscleMass <= 99.0f) {
            healthData.putFloat("muscle_mass", weightMeasure.getMuscleMass());
        }
        float skeletalMuscle = weightMeasure.getSkeletalMuscle();
        // The flag starts true and is cleared only outside 5 to 90. For example, 4.9 or 90.1
        // clears it, while 5.0 and 90.0 keep the field.
        if (5.0f > skeletalMuscle || skeletalMuscle > 90.0f) {
            skeletalMuscleInRange = false;
        }
        if (skeletalMuscleInRange) {
            healthData.putFloat("skeletal_muscle", weightMeasure.getSkeletalMuscle());
        }
        healthData.setSourceDevice(sourceDevice);
        build.addHealthData(healthData);
        return build;
    }

    /**
     * The filter needs an exact match on both start_time and time_offset, taken from the
     * WeighingMeasures itself rather than from its individual measures. The delete result reaches
     * deleteCallback through a new DeleteResultListener.
     */
    public final void deleteMeasures(HealthDataResolver healthDataResolver, WeighingMeasures measures, DeleteCallback deleteCallback) {
        HealthDataResolver.Filter and = HealthDataResolver.Filter.and(HealthDataResolver.Filter.eq("start_time", measures.getStartTime()), HealthDataResolver.Filter.eq("time_offset", measures.getTimeOffset()));
        Intrinsics.checkNotNullExpressionValue(and, "HealthDataResolver.Filte…ure.timeOffset)\n        )");
        HealthDataResolver.DeleteRequest build = new HealthDataResolver.DeleteRequest.Builder().setDataType("com.samsung.health.weight").setFilter(and).build();
        Intrinsics.checkNotNullExpressionValue(build, "HealthDataResolver.Delet…ter)\n            .build()");
        healthDataResolver.delete(build).setResultListener(new DeleteResultListener(deleteCallback));
    }

    /**
     * Each map entry becomes one PermissionResult. A true value gives GRANTED and anything else
     * DENIED. A READ key gives READ and any other key type gives WRITE. Keys with a null or
     * unrecognised data type are skipped, so an empty map yields an empty list.
     */
    public final List<PermissionResult> toPermissionResults(Map<HealthPermissionManager.PermissionKey, Boolean> map) {
        List<PermissionResult> permissionResults = new ArrayList<>();
        for (Map.Entry<HealthPermissionManager.PermissionKey, Boolean> entry : map.entrySet()) {
            PermissionStatus permissionStatus = entry.getValue().booleanValue() ? PermissionStatus.GRANTED : PermissionStatus.DENIED;
            PermissionType permissionType = entry.getKey().getPermissionType() == HealthPermissionManager.PermissionType.READ ? PermissionType.READ : PermissionType.WRITE;
            UserMeasureType userMeasureType = null;
            String dataType = entry.getKey().getDataType();
            if (dataType != null) {
                // The switch on the string hash only narrows the candidates. Each branch then
                // calls equals, so a different string with a colliding hash is still skipped.
                int hashCode = dataType.hashCode();
                if (hashCode != -1625727510) {
                    if (hashCode != -1042811573) {
                        if (hashCode != 1506778377) {
                            if (hashCode == 1601476980 && dataType.equals("com.samsung.health.body_fat")) {
                                userMeasureType = UserMeasureType.BODY_FAT;
                            }
                        } else if (dataType.equals("com.samsung.health.height")) {
                            userMeasureType = UserMeasureType.HEIGHT;
                        }
                    } else if (dataType.equals("com.samsung.health.body_muscle")) {
                        userMeasureType = UserMeasureType.BODY_MUSCLE;
                    }
                } else if (dataType.equals("com.samsung.health.weight")) {
                    userMeasureType = UserMeasureType.WEIGHT;
                }
            }
            if (userMeasureType != null) {
                permissionResults.add(new PermissionResult(userMeasureType, permissionStatus, permissionType));
            }
        }
        return permissionResults;
    }

    /**
     * Status 1 maps to STATUS_SUCCESSFUL, 4 to STATUS_FAILED and 8 to STATUS_INVALID_INPUT_DATA.
     * Any other code gives STATUS_UNKNOWN, so every call emits exactly one event.
     */
    public final void emitResultStatus(UserMeasureType userMeasureType, int status) {
        if (status == 1) {
            resultStatusSubject.onNext(new ResultStatusProvider(userMeasureType, ResultStatusCode.STATUS_SUCCESSFUL));
        } else if (status == 4) {
            resultStatusSubject.onNext(new ResultStatusProvider(userMeasureType, ResultStatusCode.STATUS_FAILED));
        } else if (status != 8) {
            resultStatusSubject.onNext(new ResultStatusProvider(userMeasureType, ResultStatusCode.STATUS_UNKNOWN));
        } else {
            resultStatusSubject.onNext(new ResultStatusProvider(userMeasureType, ResultStatusCode.STATUS_INVALID_INPUT_DATA));
        }
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so the same throwable is thrown unchanged. The
        // RuntimeException return type lets callers write "throw rethrow(t)" to end the path.
        throw (T) thrown;
    }
}
