/*
 * Keeps, per user, a list of app devices with one selected entry, plus a table of physical
 * devices, and exposes both as RxJava streams or plain calls. Users are found by the "userLdid"
 * field of DatabaseUserDevicesList, and physical devices by the "user" field of
 * DatabaseUserDevice. The list's items are peekItems(), and the selected device is peekFirst(),
 * which assignFirst sets. Most reads copy the found record out with copyFromRealm before emitting,
 * so callers hold objects that outlive the closed instance. Many queries build on getUser, which
 * turns an unknown user into an empty list instead of an error.
 */
package unnamed;

import io.reactivex.CompletableSource;

import kotlin.Unit;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.SingleSource;
import io.reactivex.CompletableEmitter;
import io.reactivex.MaybeEmitter;
import io.reactivex.SingleEmitter;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceScanFamily;
import com.torrodex.decathlonconnect.log.Logger;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps each user's devices in Realm. Every read or write opens its own instance with Realm.getDefaultInstance()
 * and closes it before returning, so results are emitted from inside the realm.executeTransaction callback, while
 * the instance is still open.
 */
public class DatabaseDeviceManager {

    public static final String TAG = "gd1";

    public DatabaseDeviceManager() {
    }

    /**
     * Reads the selected device through getDeviceSdk and emits whether its app model is in models.
     * For example, with models ["A","B"] and a selected device of model "B", it emits true. A user
     * with no record, or with no selected device, makes getDeviceSdk complete empty, which gives
     * false.
     */
    public Single<Boolean> hasDeviceInList(final String ldid, final List<String> models) {
        return new Single<Boolean>() {
            @Override
            public void subscribeActual(SingleObserver<? super Boolean> observer) {
                getDeviceSdk(ldid).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MaybeObserver<UserDeviceSdk2>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // do nothing
                    }

                    @Override
                    public void onSuccess(UserDeviceSdk2 device) {
                        observer.onSuccess(models.contains(device.fetchAppModel()));
                    }

                    @Override
                    public void onComplete() {
                        observer.onSuccess(Boolean.FALSE);
                    }

                    @Override
                    public void onError(Throwable e) { }
                });
            }
        };
    }

    /**
     * Same as hasDeviceInList, except that an error from the device lookup is passed on to the
     * observer.
     */
    public Single<Boolean> observeDeviceInList(final String ldid, final List<String> models) {
        return new Single<Boolean>() {
            @Override
            public void subscribeActual(SingleObserver<? super Boolean> observer) {
                getDeviceSdk(ldid).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MaybeObserver<UserDeviceSdk2>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // do nothing
                    }

                    @Override
                    public void onSuccess(UserDeviceSdk2 device) {
                        observer.onSuccess(models.contains(device.fetchAppModel()));
                    }

                    @Override
                    public void onComplete() {
                        observer.onSuccess(Boolean.FALSE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }
                });
            }
        };
    }

    /**
     * Returns the first device, in list order, whose app model equals applicationModel, or fails
     * with NoSuchElementException. An unknown user reaches findDeviceById as an empty list, so it
     * fails the same way.
     */
    public Single<UserDeviceSdk2> findDeviceForUser(String ldid, final String applicationModel) {
        return getUser(ldid).flatMap(user -> findDeviceById(user, applicationModel));
    }

    /**
     * An unknown user counts as 0, because loadDevices emits an empty list rather than an error.
     */
    public Single<Integer> countUserDevices(String ldid) {
        return getDevices(ldid).map(devices -> devices.size());
    }

    /**
     * Emits true only when a record exists for ldid and its hasItems() is true.
     */
    public Single<Boolean> hasUserDevice(String ldid) {
        return new Single<Boolean>() {
            @Override
            public void subscribeActual(SingleObserver<? super Boolean> observer) {
                // The instance is closed in finally, so emitHas has to emit before executeTransaction returns.
                Realm realm = Realm.getDefaultInstance();
                try {
                    realm.executeTransaction((realm1 -> emitHas(ldid, observer, realm1)));
                } catch (Exception e) {
                    observer.onError(e);
                } finally {
                    realm.close();
                }
            }
        }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Blocks the caller until the transaction ends. The AtomicBoolean carries the result out of
     * the lambda, which can only capture effectively final locals. It returns false both when no
     * device matched and when the transaction threw; the throw is logged first.
     */
    public boolean deleteUserDevice(final String model, final String ldid) {
        Realm realm = Realm.getDefaultInstance();
        try {
            AtomicBoolean deleteSuccess = new AtomicBoolean(false);
            realm.executeTransaction((realm1 -> deleteDevice(ldid, model, deleteSuccess, realm1)));
            return deleteSuccess.get();
        } catch (Exception e) {
            Logger.logError(TAG, "Delete User Device failed", e);
        } finally {
            realm.close();
        }
        return false;
    }

    /**
     * Runs storeDevice in one transaction; selected decides whether the saved device becomes the
     * user's selected one.
     */
    public Completable saveDeviceCompletable(final String id, final UserDeviceSdk2 device, final boolean selected) {
        return Completable.create((emitter -> saveDeviceAsync(id, device, selected, emitter))).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Replaces the stored list that has the same key (user.peekTitle()) with this one.
     */
    public Completable saveUserCompletable(final DatabaseUserDevicesList user) {
        return Completable.create((emitter -> saveUserAsync(user, emitter)));
    }

    /**
     * Inserts or overwrites a single physical device.
     */
    public Completable savePhysicalDeviceCompletable(final DatabaseUserDevice device) {
        return Completable.create((emitter -> savePhysicalDeviceAsync(device, emitter)));
    }

    /**
     * Loads the user, or an empty list for an unknown user, adds the device through attachDevice,
     * then rewrites the whole list with saveUserCompletable.
     */
    public Completable attachDeviceToUser(String id, final UserDeviceSdk2 applicationModel) {
        return getUser(id).flatMapCompletable((user -> attachDevice(applicationModel, user))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The list comes from getUser as a detached copy, so assignSecond changes nothing stored until
     * saveUserCompletable writes the list back.
     */
    public final CompletableSource attachDevice(UserDeviceSdk2 device, DatabaseUserDevicesList userDevicesList) throws Exception {
        userDevicesList.assignSecond(device);
        return saveUserCompletable(userDevicesList);
    }

    /**
     * Emits the selected device, or completes empty when there is none; errors reported by the
     * asynchronous transaction go to emitter::onError.
     */
    public Maybe<UserDeviceSdk2> getDeviceSingle(final String ldid) {
        return Maybe.create((emitter -> getDeviceAsync(ldid, emitter)));
    }

    /**
     * Emits detached copies of the user's devices, or an empty list for an unknown user.
     */
    public Single<List<UserDeviceSdk2>> getDevices(final String ldid) {
        return RealmUtilsKt.transactionSingle((realm, emitter) -> loadDevices(ldid, realm, emitter));
    }

    /**
     * Blocks the caller and returns detached copies. Any failure yields an empty list, so callers
     * cannot tell an error apart from a user with no physical devices.
     */
    public List<DatabaseUserDevice> getPhysicalDevices(final String ldid) {
        Realm realm = Realm.getDefaultInstance();
        try {
            List<DatabaseUserDevice> physicalDevices = new ArrayList<>();
            realm.executeTransaction((realm1 -> collectPhysicalDevices(ldid, physicalDevices, realm1)));
            return physicalDevices;
        } catch (Exception e) {
            return new ArrayList<>();
        } finally {
            realm.close();
        }
    }

    /**
     * Never fails for an unknown user; it emits new DatabaseUserDevicesList(ldid) instead. Only
     * exceptions from opening the instance or from the transaction reach onError.
     */
    public Single<DatabaseUserDevicesList> getUser(String id) {
        return new Single<DatabaseUserDevicesList>() {
            @Override
            public void subscribeActual(SingleObserver<? super DatabaseUserDevicesList> emitter) {
                try (Realm realm = Realm.getDefaultInstance()) {
                    realm.executeTransaction((realm1 -> emitUser(id, emitter, realm1)));
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike the app-model lookups, this compares String.valueOf(fetchDeviceModelId()) with
     * applicationModel. For example, model id 42 matches "42" but not "042".
     */
    public Single<Integer> countDevicesForUser(String ldid, final String applicationModel) {
        return getUser(ldid).flatMap(user -> countMatchingDevices(applicationModel, user));
    }

    /**
     * All devices go through one insertOrUpdate inside one transaction, so an exception leaves
     * none of them written.
     */
    public Completable saveAllPhysicalDevices(final List<DatabaseUserDevice> devices) {
        return Completable.create((emitter -> saveAllAsync(devices, emitter)));
    }

    /**
     * Emits the selected device of a detached copy. It completes empty when the user has no record
     * or no selected device.
     */
    public Maybe<UserDeviceSdk2> getDeviceSdk(final String ldid) {
        return new Maybe<UserDeviceSdk2>() {
            @Override
            public void subscribeActual(MaybeObserver<? super UserDeviceSdk2> observer) {
                Realm realm = Realm.getDefaultInstance();
                try {
                    realm.executeTransaction((realm1 -> emitDevice(ldid, observer, realm1)));
                } catch (Exception e) {
                    observer.onError(e);
                } finally {
                    realm.close();
                }
            }
        }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Each missing piece is an error here, not an empty result: no user record, no selected
     * device, or a device without MAC address or category.
     */
    public Single<SdkDeviceInfo> getDeviceInfo(final String id) {
        return new Single<SdkDeviceInfo>() {
            @Override
            public void subscribeActual(SingleObserver<? super SdkDeviceInfo> observer) {
                Realm realm = Realm.getDefaultInstance();
                try {
                    realm.executeTransaction((realm1 -> emitInfo(id, observer, realm1)));
                } catch (Exception e) {
                    observer.onError(e);
                } finally {
                    realm.close();
                }
            }
        }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Counts every device whose model id, as a string, matches; the result is 0 for an empty list.
     */
    private static SingleSource<Integer> countMatchingDevices(String applicationModel, DatabaseUserDevicesList user) throws Exception {
        int count = 0;
        for (UserDeviceSdk2 device : user.peekItems()) {
            if (String.valueOf(device.fetchDeviceModelId()).equals(applicationModel)) {
                count++;
            }
        }
        return Single.just(count);
    }

    /**
     * Only the matching device object is deleted; the user's list record stays. When nothing
     * matches, deleteSuccess stays false.
     */
    private static void deleteDevice(String ldid, String model, AtomicBoolean deleteSuccess, Realm realm) {
        DatabaseUserDevicesList user = realm.where(DatabaseUserDevicesList.class).equalTo("userLdid", ldid).findFirst();
        if (user != null) {
            // the last stored device with that model is the one removed
            RealmObject match = null;
            for (UserDeviceSdk2 device : user.peekItems()) {
                if (device.fetchAppModel().equals(model)) {
                    match = device;
                }
            }
            if (match != null) {
                match.deleteFromRealm();
                deleteSuccess.set(true);
            }
        }
    }

    /**
     * Copies the whole user record out before reading the selected device, so the emitted object
     * stays usable after the transaction's instance is gone.
     */
    private static void findSelectedDevice(String ldid, MaybeEmitter<UserDeviceSdk2> emitter, Realm realm) {
        DatabaseUserDevicesList user = realm.where(DatabaseUserDevicesList.class).equalTo("userLdid", ldid).findFirst();
        if (user == null) {
            emitter.onComplete();
        } else {
            UserDeviceSdk2 device = realm.copyFromRealm(user).peekFirst();
            if (device != null) {
                emitter.onSuccess(device);
            } else {
                emitter.onComplete();
            }
        }
    }

    /**
     * Uses the async transaction variant; failures of the transaction itself arrive through the
     * error callback, not the catch.
     */
    private static void getDeviceAsync(String ldid, MaybeEmitter<UserDeviceSdk2> emitter) throws Exception {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransactionAsync(realm1 -> findSelectedDevice(ldid, emitter, realm1), emitter::onError);
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    /**
     * Returns Unit so it can serve as the body of the Kotlin-typed callback given to
     * transactionSingle.
     */
    private static Unit loadDevices(String ldid, Realm realm, SingleEmitter<List<UserDeviceSdk2>> emitter) {
        List<UserDeviceSdk2> devices = new ArrayList<>();
        DatabaseUserDevicesList user = realm.where(DatabaseUserDevicesList.class).equalTo("userLdid", ldid).findFirst();
        if (user != null) {
            // copyFromRealm detaches the items, so the emitted list can be read after the instance
            // closes.
            devices.addAll(realm.copyFromRealm(user.peekItems()));
        }
        emitter.onSuccess(devices);
        return Unit.INSTANCE;
    }

    /**
     * Fills the caller's list in place, because the transaction lambda cannot return a value.
     */
    private static void collectPhysicalDevices(String ldid, List<DatabaseUserDevice> devices, Realm realm) {
        RealmResults<DatabaseUserDevice> results = realm.where(DatabaseUserDevice.class).equalTo("user", ldid).findAll();
        if (results != null) {
            devices.addAll(realm.copyFromRealm(results));
        }
    }

    /**
     * Despite its name, this matches on the app model, and the first match in list order wins.
     */
    private static SingleSource<UserDeviceSdk2> findDeviceById(DatabaseUserDevicesList user, String applicationModel) throws Exception {
        for (UserDeviceSdk2 device : user.peekItems()) {
            if (device.fetchAppModel().equals(applicationModel)) {
                return Single.just(device);
            }
        }
        return Single.error(new NoSuchElementException());
    }

    /**
     * onComplete runs only after executeTransaction has returned, so it signals a committed write.
     */
    private static void saveAllAsync(List<DatabaseUserDevice> devices, CompletableEmitter emitter) throws Exception {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realm1 -> realm1.insertOrUpdate(devices));
            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    /**
     * An unknown user gets a new unmanaged list with ldid as key. For example, with items [A1, B]
     * and a new device of model A, A1 is dropped and the result is [B, A2]; when selected is true,
     * A2 also becomes the first device. The emitter is not used here.
     */
    private static void storeDevice(String ldid, UserDeviceSdk2 device, boolean selected, CompletableEmitter emitter, Realm realm) {
        DatabaseUserDevicesList user = realm.where(DatabaseUserDevicesList.class).equalTo("userLdid", ldid).findFirst();
        List<UserDeviceSdk2> duplicates = new ArrayList<>();
        if (user == null) {
            user = new DatabaseUserDevicesList(ldid);
        }
        // a stored device with the same model is replaced by the new one
        for (UserDeviceSdk2 stored : user.peekItems()) {
            if (stored.fetchAppModel().equals(device.fetchAppModel())) {
                duplicates.add(stored);
            }
        }
        // Matches are collected first and removed afterwards, because removing during the loop
        // over user.peekItems() would disturb that iteration.
        user.peekItems().removeAll(duplicates);
        // The device is copied into Realm before it is linked, so both the selected slot and the
        // items list point at the managed copy.
        UserDeviceSdk2 managed = realm.copyToRealm(device);
        if (selected) {
            user.assignFirst(managed);
        }
        user.peekItems().add(managed);
        realm.insert(user);
    }

    /**
     * An exception thrown inside storeDevice aborts the transaction and reaches onError through
     * the catch, so onComplete is skipped.
     */
    private static void saveDeviceAsync(String ldid, UserDeviceSdk2 device, boolean selected, CompletableEmitter emitter) throws Exception {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realm1 -> storeDevice(ldid, device, selected, emitter, realm1));
            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    /**
     * copyToRealmOrUpdate writes a new device or overwrites the stored one with the same primary
     * key.
     */
    private static void savePhysicalDeviceAsync(DatabaseUserDevice device, CompletableEmitter emitter) throws Exception {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(device));
            // Completes once the transaction is committed: the next step may write to Realm too.
            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    /**
     * There is no catch here: an exception leaves through Completable.create, which hands it to
     * the emitter's onError, while finally still closes the instance.
     */
    private static void saveUserAsync(DatabaseUserDevicesList user, CompletableEmitter emitter) throws Exception {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(realm1 -> {
                // the saved list takes the place of the user's stored one
                DatabaseUserDevicesList stored = realm1.where(DatabaseUserDevicesList.class).equalTo("userLdid", user.peekTitle()).findFirst();
                if (stored != null) {
                    stored.deleteFromRealm();
                }
                realm1.copyToRealm(user);
            });
            emitter.onComplete();
        } finally {
            realm.close();
        }
    }

    /**
     * The record is copied before emitting, because the instance is closed once the transaction
     * returns.
     */
    private static void emitUser(String ldid, SingleObserver<? super DatabaseUserDevicesList> observer, Realm realm) {
        DatabaseUserDevicesList user = realm.where(DatabaseUserDevicesList.class).equalTo("userLdid", ldid).findFirst();
        if (user != null) {
            user = realm.copyFromRealm(user);
        }
        // an unknown user gets an empty device list
        observer.onSuccess(user == null ? new DatabaseUserDevicesList(ldid) : user);
    }

    /**
     * Completes empty in two cases: no user record, or a record without a selected device.
     */
    private static void emitDevice(String ldid, MaybeObserver<? super UserDeviceSdk2> observer, Realm realm) {
        DatabaseUserDevicesList user = realm.where(DatabaseUserDevicesList.class).equalTo("userLdid", ldid).findFirst();
        if (user != null) {
            user = realm.copyFromRealm(user);
        }
        if (user == null) {
            observer.onComplete();
        } else {
            UserDeviceSdk2 device = user.peekFirst();
            if (device != null) {
                observer.onSuccess(device);
            } else {
                observer.onComplete();
            }
        }
    }

    /**
     * Each failure carries its own message naming the missing level: user list, selected device,
     * or the MAC address/category pair.
     */
    private static void emitInfo(String ldid, SingleObserver<? super SdkDeviceInfo> observer, Realm realm) {
        DatabaseUserDevicesList user = realm.where(DatabaseUserDevicesList.class).equalTo("userLdid", ldid).findFirst();
        if (user == null) {
            observer.onError(new Exception("UserDevicesList NULL"));
        } else {
            UserDeviceSdk2 device = realm.copyFromRealm(user).peekFirst();
            if (device != null) {
                // Only the MAC address and category have to be non-null; the device name and
                // firmware version are passed on even when null.
                if (device.fetchSdkMacAddress() != null && device.fetchSdkCategory() != null) {
                    observer.onSuccess(new SdkDeviceInfo(device.fetchSdkMacAddress(), device.fetchSdkDeviceName(), device.fetchSdkCategory(), device.fetchDeviceFirmwareVersion()));
                } else {
                    observer.onError(new Exception("SdkPhysicalDevice NULL"));
                }
            } else {
                observer.onError(new Exception("UserDeviceSdk NULL"));
            }
        }
    }

    /**
     * Emits false for an unknown user. It reads the managed record without copying, which is
     * enough because only a boolean leaves the transaction.
     */
    private static void emitHas(String ldid, SingleObserver<? super Boolean> observer, Realm realm) {
        DatabaseUserDevicesList user = realm.where(DatabaseUserDevicesList.class).equalTo("userLdid", ldid).findFirst();
        observer.onSuccess(user != null && user.hasItems());
    }

    /**
     * The user's device whose model belongs to the scan family named; fails with
     * NoSuchElementException when the user has none (the pairing check reads that as "not paired
     * yet").
     */
    public Single<UserDeviceSdk2> findDeviceByScanFamily(String ldid, final String scanFamily) {
        return getUser(ldid).flatMap(user -> {
            for (UserDeviceSdk2 device : user.peekItems()) {
                // An app model that names no ConfigDeviceModel constant gives null, and that
                // device is skipped instead of failing the search.
                ConfigDeviceModel model = modelNamed(device.fetchAppModel());
                ConfigDeviceScanFamily family = model != null ? ConfigDeviceScanFamily.Companion.fromDeviceModel(model) : null;
                if (family != null && family.name().equals(scanFamily)) {
                    return Single.just(device);
                }
            }
            return Single.error(new NoSuchElementException());
        });
    }

    /**
     * How many of the user's devices are of the app category named (an unknown user has none).
     */
    public Single<Integer> countDevicesByCategory(String ldid, final String category) {
        return getUser(ldid).map(user -> {
            int count = 0;
            for (UserDeviceSdk2 device : user.peekItems()) {
                // Calling equals on category makes a device with a null app category count as a
                // non-match; category itself must be non-null.
                if (category.equals(device.fetchAppCategory())) {
                    count++;
                }
            }
            return count;
        });
    }

    /**
     * Searches the enum by name and returns null for an unknown or null name, where valueOf would
     * throw.
     */
    private static ConfigDeviceModel modelNamed(String name) {
        for (ConfigDeviceModel model : ConfigDeviceModel.values()) {
            if (model.name().equals(name)) {
                return model;
            }
        }
        return null;
    }

    /**
     * Replaces the user's stored device of the app model named by this one; when the replaced device was the
     * selected one, or none is selected yet, the new one becomes selected.
     */
    public Completable updateUserDevice(final String ldid, final UserDeviceSdk2 device, final String appModel) {
        return Completable.create(emitter -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // onComplete follows the committed transaction; an exception thrown by
                // replaceDevice goes to onError instead.
                realm.executeTransaction(realm1 -> replaceDevice(ldid, device, appModel, emitter, realm1));
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    private static void replaceDevice(String ldid, UserDeviceSdk2 device, String appModel, CompletableEmitter emitter, Realm realm) {
        DatabaseUserDevicesList user = realm.where(DatabaseUserDevicesList.class).equalTo("userLdid", ldid).findFirst();
        UserDeviceSdk2 selectedDevice = user == null ? null : user.peekFirst();
        // The selected flag is computed before storeDevice changes the list. For example, if the
        // selected device has model "X", passing appModel "X" makes the new device selected, while
        // "Y" only appends it.
        boolean selected = selectedDevice == null || appModel.equals(selectedDevice.fetchAppModel());
        storeDevice(ldid, device, selected, emitter, realm);
    }
}
