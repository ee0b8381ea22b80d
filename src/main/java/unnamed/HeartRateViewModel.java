/*
 * Drives a heart-rate day screen. init stores the collaborators and calls loadPreferences, which
 * caches the user's physical devices, publishes a Settings state with the hour labels for the
 * clock format, and selects today. selectDate, also reached through selectNextDay and
 * selectPreviousDay, starts an asynchronous load for that date and publishes a DateSelected state
 * with a capitalised localized date. The load then publishes Loaded, built from the samples, or
 * Done on error or completion. Every state goes through stateLiveData, and each new state is
 * constructed from the one getCurrentState returns.
 */
package unnamed;





import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.CharsKt;
import io.reactivex.disposables.CompositeDisposable;
import com.torrodex.decathlonconnect.log.Logger;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import android.app.Application;

import androidx.lifecycle.LiveData;

import com.torrodex.decathlonconnect.data.model.Sports;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.data.network.linkdata.UserDevice;
import com.github.mikephil.charting.data.BarData;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class HeartRateViewModel extends AndroidViewModel {

	public static final Companion Companion = new Companion(null);
	public PreferencesAppManager preferencesAppManager;
	public final CompositeDisposable dataDisposables = new CompositeDisposable();
	public DailyHeartRateRepository fetchHeartRateWeightedAverageUseCase;
	/**
	 * Holds only the current day's load. fetchHeartRateAverage clears it before subscribing, so a
	 * result for a date the user has already left is dropped instead of overwriting the newer
	 * state.
	 */
	public final CompositeDisposable heartRateDisposables = new CompositeDisposable();
	public final BarDataBuilder barDataBuilder = new BarDataBuilder();
	public final DailyTotals dailyTotals = new DailyTotals();
	/**
	 * Starts as Empty so the LiveData has a value from construction; getCurrentState still falls
	 * back to a new Empty if the value is ever null.
	 */
	public final MutableLiveData<HeartRateUiState> stateLiveData = new MutableLiveData<>(new HeartRateUiState.Empty());
	/**
	 * getDeviceId searches this cache, which stays an empty list until loadPreferences replaces it
	 * with the mapped physical devices.
	 */
	public List<UserDevice> userDevices = CollectionsKt.emptyList();
	public ActivityLinkDataMapper activityFilterConverter;
	public DatabaseDeviceManager databaseDeviceManager;
	public AccountProvider preferencesAccountManager;
	/**
	 * Five axis labels at six-hour steps, starting and ending at midnight; hourStamps holds the
	 * 24-hour versions and getHourLabels picks one of the two arrays.
	 */
	public static final String[] hourLabels = new String[]{"12:00 am", "06:00 am", "12:00 pm", "06:00 pm", "12:00 am"};
	public static final String[] hourStamps = new String[]{"00:00", "06:00", "12:00", "18:00", "00:00"};

	public HeartRateViewModel(Application application) {
		super(application);
		Intrinsics.checkNotNullParameter(application, "application");
	}

	/**
	 * Uses dispose rather than clear because the model is finished; in RxJava anything added to a
	 * disposed CompositeDisposable is disposed at once.
	 */
	@Override
	public void onCleared() {
		super.onCleared();
		heartRateDisposables.dispose();
		dataDisposables.dispose();
	}

	public final LiveData<HeartRateUiState> getState() {
		return stateLiveData;
	}

	public final List<UserDevice> getUserDevices() {
		return userDevices;
	}

	/**
	 * Resolves the activity's device against the cached userDevices and returns that device's id,
	 * or null when no device matches.
	 */
	public final String getDeviceId(IActivityLinkdata iActivityLinkdata) {
		Intrinsics.checkNotNullParameter(iActivityLinkdata, "activity");
		UserDevice userDevice = iActivityLinkdata.getUserDevice(userDevices);
		return userDevice == null ? null : userDevice.getId();
	}

	/**
	 * Must run before the methods that read the collaborator fields: those fields start null, and
	 * reading one while unset throws UninitializedPropertyAccessException. It ends with
	 * loadPreferences, so calling init publishes the settings and selects today.
	 */
	public final void init(DailyHeartRateRepository dailyHeartRateRepository, PreferencesAppManager preferencesAppManager, ActivityLinkDataMapper activityFilterConverter, DatabaseDeviceManager databaseDeviceManager, AccountProvider preferencesAccountManager) {
		Intrinsics.checkNotNullParameter(dailyHeartRateRepository, "fetchHeartRateWeightedAverageUseCase");
		Intrinsics.checkNotNullParameter(preferencesAppManager, "preferencesAppManager");
		Intrinsics.checkNotNullParameter(activityFilterConverter, "activityFilterConverter");
		Intrinsics.checkNotNullParameter(databaseDeviceManager, "databaseDeviceManager");
		Intrinsics.checkNotNullParameter(preferencesAccountManager, "preferencesAccountManager");
		this.fetchHeartRateWeightedAverageUseCase = dailyHeartRateRepository;
		this.preferencesAppManager = preferencesAppManager;
		this.activityFilterConverter = activityFilterConverter;
		this.databaseDeviceManager = databaseDeviceManager;
		this.preferencesAccountManager = preferencesAccountManager;
		loadPreferences();
	}

	/**
	 * Never returns null, so the state constructors that take the previous state always receive
	 * one.
	 */
	public final HeartRateUiState getCurrentState() {
		HeartRateUiState value = stateLiveData.getValue();
		return value == null ? new HeartRateUiState.Empty() : value;
	}

	public final String[] getHourLabels(boolean is24Hour) {
		return is24Hour ? hourStamps : hourLabels;
	}

	/**
	 * Collects each sample's non-null activity and removes duplicates with distinct, keeping first
	 * occurrences in order. It then keeps only activities whose sport code does not resolve to
	 * DAILY_ACTIVITY and converts each one with toActivityXml. For example, samples linked to A,
	 * A, null and B, where B resolves to daily activity, yield one item, for A.
	 */
	public final List<ActivityListItem> toActivityLinks(List<HeartRateSample> list) {
		List<IActivityLinkdata> linkdatas = new ArrayList<>();
		for (HeartRateSample heartRateSample : list) {
			IActivityLinkdata linkdata = heartRateSample.getActivity();
			if (linkdata != null) {
				linkdatas.add(linkdata);
			}
		}
		ArrayList sportActivities = new ArrayList();
		Iterator it = CollectionsKt.distinct(linkdatas).iterator();
		while (true) {
			int i = 0;
			if (!it.hasNext()) {
				break;
			}
			Object next = it.next();
			if (Sports.findByCode(((IActivityLinkdata) next).getSportId(), Sports.Sport.DAILY_ACTIVITY) != Sports.Sport.DAILY_ACTIVITY) {
				i = 1;
			}
			if (i != 0) {
				sportActivities.add(next);
			}
		}
		ArrayList activityRecords = new ArrayList(CollectionsKt.collectionSizeOrDefault(sportActivities, 10));
		Iterator it2 = sportActivities.iterator();
		while (it2.hasNext()) {
			IActivityLinkdata linkdata = (IActivityLinkdata) it2.next();
			ActivityLinkDataMapper converter = this.activityFilterConverter;
			// Checked per item, so a filtered list that is empty returns an empty result even
			// before init.
			if (converter == null) {
				Intrinsics.throwUninitializedPropertyAccessException("activityFilterConverter");
				throw null;
			}
			activityRecords.add(converter.toActivityXml(linkdata));
		}
		return activityRecords;
	}

	/**
	 * Subscribes on the io scheduler and delivers on the main thread, because LiveData.setValue
	 * must be called on the main thread. If init has not stored a repository, this throws, but
	 * only after the previous load has been cleared.
	 */
	public final void fetchHeartRateAverage(LocalDate localDate) {
		CompositeDisposable disposables = heartRateDisposables;
		// Cancels any load still running for a previously selected date, so only the latest date
		// can publish.
		disposables.clear();
		DailyHeartRateRepository dailyHeartRateRepository = this.fetchHeartRateWeightedAverageUseCase;
		if (dailyHeartRateRepository != null) {
			disposables.add(dailyHeartRateRepository.loadDayHeartRates(localDate)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(weightedHeartRateData -> {
						// Mean, min and max come from the repository. The activity list, bucket
						// bound, sport flag and bar data are computed here on the main thread from
						// the same sample list.
						stateLiveData.setValue(new HeartRateUiState.Loaded(getCurrentState(), false, weightedHeartRateData.getMeanHeartRate(), weightedHeartRateData.getMinHeartRate(), weightedHeartRateData.getMaxHeartRate(), toActivityLinks(weightedHeartRateData.getSamples()), getBucketUpperBound(weightedHeartRateData.getSamples()), hasNonDailyActivity(weightedHeartRateData.getSamples()), createBarData(weightedHeartRateData.getSamples())));
					}, error -> {
						// The error is logged and the state still ends in Done with the current
						// daily totals, the same state that normal completion produces.
						Logger.logThrowable(getClass().getSimpleName(), "HeartRate data compute failed", error);
						stateLiveData.setValue(new HeartRateUiState.Done(getCurrentState(), dailyTotals.get()));
					}, () -> stateLiveData.setValue(new HeartRateUiState.Done(getCurrentState(), dailyTotals.get()))));
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("fetchHeartRateWeightedAverageUseCase");
			throw null;
		}
	}

	/**
	 * Returns the upper end of the first fifty-wide bucket that contains the highest sample. A
	 * maximum of 120 gives 150, and a maximum of 50 gives 50 because the first range checked, 0 to
	 * 50, includes its end. An empty list, or a maximum above 200 or below 0, falls through to
	 * 1.25 × 200 = 250.
	 */
	public final float getBucketUpperBound(List<HeartRateSample> list) {
		ArrayList<Integer> values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
		for (HeartRateSample heartRateSample : list) {
			values.add(heartRateSample.getHeartRate());
		}
		Integer highest = CollectionsKt.maxOrNull(values);
		if (highest != null) {
			Iterator it = CollectionsKt.listOf(new IntRange[]{new IntRange(0, 50), new IntRange(50, 100), new IntRange(100, 150), new IntRange(150, 200)}).iterator();
			Object bound;
			while (true) {
				if (!it.hasNext()) {
					bound = null;
					break;
				}
				bound = it.next();
				if (((IntRange) bound).contains(highest.intValue())) {
					break;
				}
			}
			if (bound != null) {
				return (float) ((IntRange) bound).getEndInclusive().intValue();
			}
		}
		return 1.25f * 200.0f;
	}

	/**
	 * Hands the samples, the application context and three colour resources to barDataBuilder; how
	 * they are applied is decided inside build.
	 */
	public final BarData createBarData(List<HeartRateSample> list) {
		BarDataBuilder builder = this.barDataBuilder;
		return builder.build(list, getApplication(), com.torrodex.decathlonconnect.R.color.vtmn_green300,
				com.torrodex.decathlonconnect.R.color.vtmn_grey300, com.torrodex.decathlonconnect.R.color.vtmn_red300);
	}

	// True when at least one sample belongs to a sport other than daily activity.
	public final boolean hasNonDailyActivity(List<HeartRateSample> list) {
		boolean hasOtherSport;
		Collection<HeartRateSample> samples = list;
		// An empty list gives false without iterating.
		if ((samples instanceof Collection) && samples.isEmpty()) {
			hasOtherSport = false;
		} else {
			Iterator<HeartRateSample> it = list.iterator();
			while (true) {
				if (it.hasNext()) {
					if (it.next().getSport() != Sports.Sport.DAILY_ACTIVITY) {
						hasOtherSport = true;
						break;
					}
				} else {
					hasOtherSport = false;
					break;
				}
			}
		}
		return hasOtherSport;
	}

	/**
	 * Moves one day from the date in the current state. Both directions go through selectDate, so
	 * each step starts a new load.
	 */
	public final void selectNextDay() {
		LocalDate localDate = getCurrentState().getDate().plusDays(1);
		Intrinsics.checkNotNullExpressionValue(localDate, "plusDays(...)");
		selectDate(localDate);
	}

	public final void selectPreviousDay() {
		LocalDate localDate = getCurrentState().getDate().minusDays(1);
		Intrinsics.checkNotNullExpressionValue(localDate, "minusDays(...)");
		selectDate(localDate);
	}

	/**
	 * Starts the load first and then publishes DateSelected. Because the load result arrives
	 * through the main-thread scheduler, its Loaded or Done state comes after this one rather than
	 * being replaced by it.
	 */
	public final void selectDate(LocalDate localDate) {
		String firstLetter;
		fetchHeartRateAverage(localDate);
		MutableLiveData<HeartRateUiState> goalsLiveData = stateLiveData;
		HeartRateUiState currentState = getCurrentState();
		// True when the selected day is before today. For yesterday, the next day is today, which
		// is not after today, so the flag is true; for today it is false.
		boolean isAfter = !localDate.plusDays(1).isAfter(LocalDate.now());
		String dateString = localDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL));
		Intrinsics.checkNotNullExpressionValue(dateString, "format(...)");
		// Capitalize the first letter of the formatted date.
		if (dateString.length() > 0) {
			StringBuilder sb = new StringBuilder();
			char charAt = dateString.charAt(0);
			// Titlecasing uses the default locale; the rest of the formatted string is kept as it
			// is.
			if (Character.isLowerCase(charAt)) {
				Locale locale = Locale.getDefault();
				Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
				firstLetter = CharsKt.titlecase(charAt, locale);
			} else {
				firstLetter = String.valueOf(charAt);
			}
			sb.append((Object) firstLetter);
			String substring = dateString.substring(1);
			Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
			sb.append(substring);
			dateString = sb.toString();
		}
		goalsLiveData.setValue(new HeartRateUiState.DateSelected(currentState, isAfter, true, dateString, localDate));
	}

	/**
	 * Reads databaseDeviceManager, preferencesAccountManager and preferencesAppManager in that
	 * order and throws at the first missing one. If only preferencesAppManager is missing,
	 * userDevices has already been replaced before the throw.
	 */
	public final void loadPreferences() {
		List<UserDevice> devices;
		DatabaseDeviceManager deviceManager = this.databaseDeviceManager;
		if (deviceManager != null) {
			AccountProvider accountProvider = this.preferencesAccountManager;
			if (accountProvider != null) {
				Stream stream = deviceManager.getPhysicalDevices(accountProvider.getAccountId()).stream();
				// Each stored device of the account is mapped to a UserDevice, and the resulting
				// list replaces userDevices as a whole.
				devices = (List) stream.map(device -> LinkdataMapper.INSTANCE.toUserDevice((DatabaseUserDevice) device)).collect(Collectors.toList());
				Intrinsics.checkNotNullExpressionValue(devices, "collect(...)");
				this.userDevices = devices;
				PreferencesAppManager appManager = this.preferencesAppManager;
				if (appManager != null) {
					boolean is24Hour = appManager.is24HourFormat();
					// Settings is published before selectDate, so the DateSelected state that
					// follows receives it as the current state.
					stateLiveData.setValue(new HeartRateUiState.Settings(is24Hour, getHourLabels(is24Hour), 48));
					LocalDate localDate = LocalDate.now();
					Intrinsics.checkNotNullExpressionValue(localDate, "now(...)");
					selectDate(localDate);
					return;
				}
				Intrinsics.throwUninitializedPropertyAccessException("preferencesAppManager");
				throw null;
			}
			Intrinsics.throwUninitializedPropertyAccessException("preferencesAccountManager");
			throw null;
		}
		Intrinsics.throwUninitializedPropertyAccessException("databaseDeviceManager");
		throw null;
	}

	/**
	 * Has no members; the constructor that takes a marker delegates to the no-argument one.
	 */
	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public Companion() {
		}
	}
}
