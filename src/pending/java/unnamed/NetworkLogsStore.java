/*
 * Keeps network log entries in step with a feature flag and supplies them to reports. A
 * FeaturesFetchedState event is posted to the store's operation queue. There it either initializes
 * storage when the flag is on, or runs a delete selector through the batcher when it is off;
 * initStorage itself also does nothing while the flag is off. Report contribution is submitted as
 * a task that aggregates stored entries into a JSON array and writes it into the report state. The
 * storage location comes from the launch directory handed to the directory provider.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.instabug.library.model.State;

import java.util.concurrent.Future;

import org.json.JSONArray;

/**
 * Data holder store that holds the network logs data.
 */
public final class NetworkLogsStore
	extends HubDataStore
	implements ReportContributor, DataStoreEventListener {

	/**
	 * Shared factory; the null argument selects the marker constructor, which only delegates to
	 * the no-argument one.
	 */
	public static final Factory companion = new Factory(null);

	public final String label;

	/**
	 * This will provide the storage location that this data store is responsible for.
	 */
	public final Directory launchDirectoryProvider = input -> {
		LaunchDirectory launchDirectory = (LaunchDirectory) input;
		return extractLaunchDirectory(launchDirectory);
	};

	/**
	 * Constructor for the NetworkLogsStore class.
	 *
	 * @param executor executor for the store
	 * @param batcher  batcher for the store
	 */
	public NetworkLogsStore(TaskExecutor executor,
							ConsentCallbacks batcher) {
		// Arguments are checked in a helper because the super call must come first. A null
		// executor or batcher throws before the base constructor receives it.
		super(requireParam(executor, "executor"), requireParam(batcher, "batcher"));
		this.label = "Network logs";
	}

	// Checks a constructor argument before it reaches the super constructor.
	private static <T> T requireParam(T value, String name) {
		Intrinsics.checkNotNullParameter(value, name);
		return value;
	}

	private static final StoreDirectory extractLaunchDirectory(LaunchDirectory launchDirectory) {
		Intrinsics.checkNotNullParameter(launchDirectory, "launchDirectory");
		return launchDirectory.getFile();
	}

	private final boolean isFeatureEnabled() {
		// The flag is read on every call rather than cached, so each check sees the current
		// feature state.
		return Clock.isEnabled("NETWORK_LOGS");
	}

	/**
	 * Initializes the storage when the feature is enabled, otherwise deletes the stored data.
	 */
	private final void applyFeatureState() {
		Object result;
		try {
			// self stays null when the feature is off, which sends control into the deletion
			// branch.
			NetworkLogsStore self = null;
			if (isFeatureEnabled()) {
				self = this;
			}
			Unit unit;
			if (self != null) {
				DebugLog.info("[Hub] " + getStoreName() + "feature is enabled, initializing", null, 1, null);
				self.initStorage();
				unit = Unit.INSTANCE;
			} else {
				DebugLog.info("[Hub] " + getStoreName() + " feature is disabled, deleting ...", null, 1, null);
				unit = NetworkLogsStore.this.execute(getBatcher(), new Selector());
			}
			result = Outcome.of(unit);
		} catch (Throwable error) {
			// Any failure, including one from initStorage, is wrapped in a failed Outcome and
			// passed to ResultUtils.reportFailure instead of propagating.
			result = Outcome.of(Outcomes.failure(error));
		}
		ResultUtils.reportFailure(result, "[Hub] Error while handing " + getStoreName() + " feature state changes.", false, null, 6, null);
	}

	public static final void refreshFeature(NetworkLogsStore self) {
		self.applyFeatureState();
	}

	/**
	 * Contributes the stored network logs to the given report.
	 */
	@Override
	public Future contributeToReport(final State report, final SpanSelector spanSelector) {
		Intrinsics.checkNotNullParameter(report, "report");
		Intrinsics.checkNotNullParameter(spanSelector, "spanSelector");
		final class ReportContribution extends Lambda implements NoArgFunction {
			public ReportContribution() {
				super(0);
			}

			@Override
			public final Boolean run() {
				Object result;
				NetworkLogsStore store = NetworkLogsStore.this;
				SpanSelector selector = spanSelector;
				State state = report;
				try {
					DebugLog.debug("[Hub] " + store.getStoreName() + " is being asked to contribute to report", null, 1, null);
					JSONArray cachedRequests = (JSONArray) store.aggregate(new JsonArrayCollector(), selector);
					boolean contributed = false;
					if (cachedRequests != null) {
						DebugLog.info("[Hub] Found " + cachedRequests.length() + " logs in " + store.getStoreName() + " for report contribution", null, 1, null);
						String printableReducedNetworks = cachedRequests.toString();
						// contributed is true only when the JSON text is non-null and X0 returns
						// non-null. Otherwise the branch below writes "[]", so the report gets a
						// value even when nothing is stored.
						contributed = printableReducedNetworks != null && state.X0(printableReducedNetworks) != null;
					}
					if (!contributed) {
						DebugLog.debug("[Hub] Contribution from " + store.getStoreName() + " to report produced null, falling back to default.", null, 1, null);
						state.X0(new JSONArray().toString());
					}
					result = Outcome.of(Boolean.TRUE);
				} catch (Throwable error) {
					// A thrown error becomes a failed Outcome, which is passed to
					// ResultUtils.getOrDefault with false as the default.
					result = Outcome.of(Outcomes.failure(error));
				}
				return (Boolean) ResultUtils.getOrDefault(result, false , "[Hub] " + NetworkLogsStore.this.getStoreName() + " store wasn't able to contribute to report.", false, null, 12, null);
			}
		}
		return submit(new ReportContribution());
	}

	@Override // DataStoreEventListener
	public void onDataStoreEvent(final SdkStateKey event) {
		Intrinsics.checkNotNullParameter(event, "event");
		final class EventForwarder extends Lambda implements NoArgFunction {
			public EventForwarder() {
				super(0);
			}

			public final void forward() {
				DebugLog.debug("[Hub] " + NetworkLogsStore.this.getStoreName() + " data store received event " + event, null, 1, null);
				// Only FeaturesFetchedState triggers a refresh; every other event is just logged.
				if (event instanceof SdkStateKey.FeaturesFetchedState) {
					NetworkLogsStore.refreshFeature(NetworkLogsStore.this);
				}
			}

			@Override
			public Object run() {
				forward();
				return Unit.INSTANCE;
			}
		}
		// The handling is posted as an operation rather than run inline in this method.
		postOperation(new EventForwarder());
	}

	/**
	 * Initializes the storage only when the feature is enabled.
	 */
	@Override
	public void initStorage() {
		// Storage is never created while the feature is disabled, whoever calls this.
		if (!isFeatureEnabled()) {
			return;
		}
		super.initStorage();
	}

	@Override
	public String getQueueName() {
		return "dh-network-logs-store-exec";
	}

	@Override
	public String getStoreName() {
		return this.label;
	}

	@Override
	public Directory getStorage() {
		return launchDirectoryProvider;
	}

	public static final class Factory {

		public Factory() {
		}

		public Factory(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}

		/**
		 * Creates the batcher for this store.
		 */
		public final ConsentCallbacks createBatcher(Scalable limitsApplier) {
			Intrinsics.checkNotNullParameter(limitsApplier, "limitsApplier");
			// Passes a fixed limit of 100 together with the given limits applier.
			return new LimitingBatcher(100, limitsApplier);
		}
	}
}
