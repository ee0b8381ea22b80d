/*
 * Prepares the list of a scale's user profiles and pairs the scale to the chosen one. load keeps
 * the profiles the scale reports, builds the labels the view shows, picks the first selection, and
 * reads the user's name, age, gender and height from the local database. The view reports choices
 * through onProfileChanged. pairDevice then connects to the scale, writes the profile and the
 * user's data, reads back a password and stores it, together with the profile number, on
 * userDeviceSdk, where buildResultBundle finds it. load must run before pairDevice and
 * buildResultBundle, because both rely on userDeviceSdk and on the lists that load fills.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.CompletableSource;
import kotlin.Pair;
import kotlin.text.Regex;
import io.reactivex.Completable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import android.content.Context;
import android.os.Bundle;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;
import com.torrodex.decathlonconnect.log.Logger;

import dec.geo.sdk.businesslayer.data.ScaleProfile;
import dec.geo.sdk.generic.exceptions.CustomException;
import dec.geo.sdk.hardwarelayer.SdkPhysicalDevice;
import dec.geo.sdk.sdklayer.SdkGenericDevice;

import java.text.Normalizer;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class SetupScaleProfileViewModel extends BaseViewModel {
    public static final Companion Companion = new Companion(null);
    private static final String TAG = "SetupScaleProfileViewModel";

    public final DatabaseUserManager databaseUserManager;
    public final AccountProvider preferencesAccountManager;
    public final GeonauteSdkManager geonauteSdkManager;
    public final FirebaseAnalyticsManager firebaseAnalyticsManager;

    /**
     * Every profile the scale reported, named or not. pairDevice searches it for a free slot,
     * meaning one with a null name.
     */
    public final List<ScaleProfile> allProfiles;
    /**
     * The entries the view shows, in the same order as the labels that load returns. selectedIndex
     * is a position in this list.
     */
    public final List<ScaleProfile> namedProfiles;
    public UserDeviceSdk userDeviceSdk;

    /**
     * Starts at 0. load sets it to the "create new" entry when there is one; otherwise it becomes
     * 0.
     */
    public MutableLiveData<Integer> selectedIndex = new MutableLiveData<>(0);
    /**
     * onClearednull disposes this, so it must be assigned before the view model is cleared.
     */
    public Disposable disposable;
    /**
     * load replaces this with the user's display name stripped to ASCII. pairDevice writes it to
     * the scale, and buildResultBundle puts it in the success message.
     */
    public String defaultProfileName;
    public int age;
    public int gender;
    public int height;

    public SetupScaleProfileViewModel(DatabaseUserManager databaseUserManager, AccountProvider preferencesAccountManager, GeonauteSdkManager geonauteSdkManager, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        this.databaseUserManager = databaseUserManager;
        this.preferencesAccountManager = preferencesAccountManager;
        this.geonauteSdkManager = geonauteSdkManager;
        this.firebaseAnalyticsManager = firebaseAnalyticsManager;

        allProfiles = new ArrayList<>();
        namedProfiles = new ArrayList<>();

        // These placeholders hold until load runs; age 10 and height 100 equal the lower bounds of
        // load's clamps.
        defaultProfileName = "UNUSED";
        age = 10;
        gender = 1; // 1 = male
        height = 100;
    }

    public void onProfileChanged(int index) {
        Logger.debug(TAG, "Profile changed on view side : " + index);
        // LiveData.setValue must be called on the main thread.
        selectedIndex.setValue(index);
    }

    /**
     * The password and profile number are read from userDeviceSdk, which pairDevice fills only
     * after pairing succeeds, so call this after the returned Completable completes. The message
     * is null when context is null.
     */
    public Bundle buildResultBundle(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("com.torrodex.decathlonconnect.extra.MESSAGE", context != null ? context.getString(R.string.pairing_scan_specifics_scale700_success_profile, defaultProfileName) : null);
        bundle.putString("com.torrodex.decathlonconnect.extra.PASSWORD", userDeviceSdk.getPassword());
        bundle.putInt("com.torrodex.decathlonconnect.extra.PROFILE_NUMBER", userDeviceSdk.getProfileNumber());
        return bundle;
    }

    /**
     * Returns the display labels paired with the index to preselect. The user lookups run now, but
     * the height update and the result happen only when the returned Single is subscribed.
     */
    public Single<Pair<String[], Integer>> load(Context context, ScaleProfile[] profiles, UserDeviceSdk userDeviceSdk) {
        Intrinsics.checkNotNullParameter(profiles, "profiles");
        Intrinsics.checkNotNullParameter(userDeviceSdk, "userDeviceSdk");
        List<ScaleProfile> filteredProfiles;
        Logger.debug(TAG, "load() : " + profiles);
        this.userDeviceSdk = userDeviceSdk;
        this.allProfiles.clear();
        // allProfiles keeps every profile, including unnamed ones, so pairDevice can later find a
        // free slot.
        CollectionsKt.addAll(this.allProfiles, profiles);

        filteredProfiles = new ArrayList();
        // A profile with a null name counts as a free slot and is left out of the shown list.
        for (ScaleProfile profile : profiles) {
            if (profile.getProfileName() != null) {
                filteredProfiles.add(profile);
            }
        }

        this.namedProfiles.clear();
        this.namedProfiles.addAll(filteredProfiles);
        // With fewer than 8 named profiles, a "create new profile" entry numbered 9 is appended;
        // any number above 8 marks an entry that is not a stored profile. For example, 3 named
        // profiles give 4 entries, the last being number 9.
        if (this.namedProfiles.size() < 8) {
            ScaleProfile profile = new ScaleProfile();
            profile.setProfileNumber(9);
            profile.setProfileName(context != null ? context.getString(R.string.pairing_scan_specifics_scale700_create_new_profile) : null);
            this.namedProfiles.add(profile);
        }

        Iterable iterable = this.namedProfiles;
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            ScaleProfile data = (ScaleProfile) iterator.next();
            // A stored profile (number 8 or less) is labelled "P<number> - <name>", so profile 3
            // named Home becomes "P3 - Home". The create entry shows its name alone.
            destination.add(data.getProfileNumber() <= 8 ? "P" + data.getProfileNumber() + " - " + data.getProfileName() : data.getProfileName());
        }
        List list = (List) destination;
        String[] names = (String[]) ((ArrayList) list).toArray(new String[0]);

        // Index of the first entry that is not a stored profile, or -1
        int index = 0;
        // Counts positions until it meets the first entry numbered above 8. If it reaches the end
        // without finding one, index becomes -1.
        Iterator profileIterator = this.namedProfiles.iterator();
        while (true) {
            if (!profileIterator.hasNext()) {
                index = -1;
                break;
            }
            ScaleProfile p = (ScaleProfile) profileIterator.next();
            if (p.getProfileNumber() > 8) {
                break;
            }
            index++;
        }
        // When all 8 slots are named there is no create entry, and -1 becomes 0, selecting the
        // first profile. With 3 named profiles, index 3 preselects the create entry.
        this.selectedIndex.setValue(Math.max(0, index));

        String ldid = this.preferencesAccountManager.getUserLdid();
        // Throws if the account provider returns a null ldid.
        Intrinsics.checkNotNullExpressionValue(ldid, "getUserLdid(...)");
        DatabaseUserInfo userInfo = this.databaseUserManager.getUserInfo(ldid);

        String name = userInfo != null ? userInfo.getDisplayName() : null;
        if (name == null) {
            name = "";
        }
        // NFD splits accented letters into a base letter plus a combining mark, and the regex
        // removes every non-ASCII character, so "é" becomes "e". Characters with no ASCII base
        // vanish entirely, and with no user info the name is empty.
        defaultProfileName = new Regex("[^\\p{ASCII}]").replace(Normalizer.normalize(name, Normalizer.Form.NFD), "");
        // With no user info, the birth date falls back to epoch millisecond 0. It is converted
        // using the device's default time zone.
        LocalDateTime birthDate = LocalDateTime.ofInstant(Instant.ofEpochMilli(userInfo != null ? userInfo.getBirthDate() : 0L), ZoneId.systemDefault());
        LocalDateTime now = LocalDateTime.now();
        AgeCalculator.Companion companion = AgeCalculator.Companion;
        Intrinsics.checkNotNull(birthDate);
        Intrinsics.checkNotNull(now);
        // Age is clamped to 10..85, so 7 becomes 10 and 90 becomes 85.
        int ageInYears = RangesKt.coerceAtMost(RangesKt.coerceAtLeast(companion.ageInYears(birthDate, now), 10), 85);
        this.age = ageInYears;

        String gender = userInfo != null ? userInfo.getGender() : null;
        if (gender == null) {
            gender = "male";
        }
        // A missing gender counts as male and gives 1; any other string gives 2.
        this.gender = Intrinsics.areEqual("male", gender) ? 1 : 2; // 1 for male, 2 otherwise

        Maybe<UserMeasures> maybe = this.databaseUserManager.getUserMeasures(ldid);

        // Runs only when stored measures exist. It updates height and emits the labels with the
        // current selection, using 0 if the LiveData holds null.
        Function1<UserMeasures, SingleSource<? extends Pair<String[], Integer>>> namesWithSelection = userMeasures -> {
            Intrinsics.checkNotNullParameter(userMeasures, "measures");
            int height = userMeasures.getHeight();
            // Height is clamped to 100..220, so 95 becomes 100. If the user has no stored
            // measures, the Maybe is empty and the current height is kept.
            this.height = RangesKt.coerceAtMost(RangesKt.coerceAtLeast(height, 100), 220);
            Integer selected = this.selectedIndex.getValue();
            return Single.just(new Pair<>(names, selected == null ? Integer.valueOf(0) : selected));
        };

        // defer reads selectedIndex at subscription time, not when load returns, so a selection
        // made by onProfileChanged in between is reported. Both branches emit the same labels
        // array.
        Single<Pair<String[], Integer>> single = maybe.<Pair<String[], Integer>>flatMapSingleElement(namesWithSelection::invoke)
                .switchIfEmpty(Single.defer(() -> {
                    Integer selected = this.selectedIndex.getValue();
                    return Single.just(new Pair<>(names, selected == null ? Integer.valueOf(0) : selected));
                }));
        Intrinsics.checkNotNullExpressionValue(single, "flatMapSingle(...)");
        return single;
    }

    /**
     * If disposable was never assigned, Kotlin's uninitialized-property exception is thrown here
     * and super.onCleared is not reached.
     */
    @Override
    public void onCleared() {
        Disposable disposable = this.disposable;
        if (disposable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("disposable");
            disposable = null;
        }
        disposable.dispose();
        super.onCleared();
    }

    /**
     * Choosing the slot and renaming the entry happen at call time. The scale work inside
     * setupProfile runs only when the returned Completable is subscribed.
     */
    public final Completable pairDevice() {
        List<ScaleProfile> list = this.namedProfiles;
        Integer index = this.selectedIndex.getValue();
        // A null selection falls back to position 0 of namedProfiles.
        ScaleProfile selectedProfile = list.get(index == null ? 0 : index.intValue());

        // An existing profile (number 8 or less) is reused as-is; the create entry (number 9)
        // needs a free slot instead.
        Integer profileToSetup = selectedProfile.getProfileNumber() <= 8 ? selectedProfile.getProfileNumber() : null;
        if (profileToSetup == null) {
            // Takes the first profile in allProfiles whose name is null. If none exists,
            // NoSuchElementException is thrown at call time, before any connection is attempted.
            Iterator<ScaleProfile> it = this.allProfiles.iterator();
            while (true) {
                if (!it.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                ScaleProfile element = it.next();
                if (element.getProfileName() == null) {
                    profileToSetup = element.getProfileNumber();
                    break;
                }
            }
        }
        // The shown entry is renamed immediately, before pairing is known to succeed.
        selectedProfile.setProfileName(this.defaultProfileName);
        // This final copy is captured by the lambdas below, which run later.
        final int profileNumber = profileToSetup;
        UserDeviceSdk sdk = this.userDeviceSdk;
        if (sdk == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userDeviceSdk");
            sdk = null;
        }
        SdkPhysicalDevice physicalDevice = sdk.buildPhysicalDevice();
        Single<SdkGenericDevice> connection = this.geonauteSdkManager.connectDeviceWithTimeout(physicalDevice, false);

        Function1<SdkGenericDevice, CompletableSource> setupProfile = genericDevice -> {
            Intrinsics.checkNotNullParameter(genericDevice, "genericDevice");

            // The steps run strictly in sequence: select the slot, upload gender, age and height,
            // send the time, disconnect, then read the password. A failure at any step skips the
            // remaining steps and reaches doOnError.
            Single<String> flatMapCompletable = this.geonauteSdkManager.selectScaleProfile(genericDevice, profileNumber, this.defaultProfileName)
                    .andThen(this.geonauteSdkManager.uploadScaleProfile(genericDevice, profileNumber, this.gender, this.age, this.height))
                    .andThen(this.geonauteSdkManager.sendScaleTime(genericDevice))
                    .andThen(this.geonauteSdkManager.disconnectScale(genericDevice)).andThen(this.geonauteSdkManager.getScalePassword(genericDevice));

            // Stores the password and slot number on userDeviceSdk; buildResultBundle reads both
            // from there.
            Function1<String, CompletableSource> storePassword = password -> {
                Intrinsics.checkNotNullParameter(password, "password");
                UserDeviceSdk userDeviceSdk = this.userDeviceSdk;
                if (userDeviceSdk == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userDeviceSdk");
                    userDeviceSdk = null;
                }
                userDeviceSdk.setPassword(password);
                UserDeviceSdk device = this.userDeviceSdk;
                if (device == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userDeviceSdk");
                    device = null;
                }
                device.setProfileNumber(profileNumber);
                return Completable.complete();
            };

            return flatMapCompletable
                    .flatMapCompletable(storePassword::invoke)
                    .andThen((CompletableSource) emitter -> {
                        Intrinsics.checkNotNullParameter(emitter, "emitter");
                        this.geonauteSdkManager.disconnectAll();
                        emitter.onComplete();
                    }).andThen(Completable.complete());
        };

        // Connecting and the profile setup form one Completable, so an error from the connection
        // is reported the same way as an error from any setup step.
        Completable pairing = connection.flatMapCompletable(setupProfile::invoke);

        Completable doOnError = pairing.doOnError(error -> {
            if (error instanceof CustomException) {
                // SDK exceptions are recorded with the device model's name, other errors without
                // it. The error still propagates to the subscriber.
                this.firebaseAnalyticsManager.logException(error, this.userDeviceSdk.getAppModel().name());
            } else {
                this.firebaseAnalyticsManager.logException(error, null);
            }
        });

        Intrinsics.checkNotNullExpressionValue(doOnError, "doOnError(...)");
        return doOnError;
    }

    /**
     * Holds no state. The constructor that takes the marker only delegates to the no-argument
     * constructor.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
