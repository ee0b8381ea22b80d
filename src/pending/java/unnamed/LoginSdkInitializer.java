/*
 * Starts the login SDK in a fixed order. It checks that the login configuration has the LOGIN
 * type, starts AnalyticsSwitch and copies the five login parameters into the shared LoginConfig.
 * It then loads the Koin modules and records the client id for reporting, and starts event
 * tracking only when an analytics configuration is given. The modules must be loaded before the
 * EventTracker is resolved, because that lookup reads from the container. The Companion builds a
 * login configuration with exactly the keys that initialize reads.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.content.Context;

import com.torrodex.login.aiasdkconfig.AiaSdkConfigurationType;
import com.torrodex.login.config.Environment;
import com.torrodex.login.config.VitaminTheme;

import java.util.Locale;

public final class LoginSdkInitializer {
    public static final Companion Companion = new Companion(null);

    public final EventStream<TrackingEvent> initialize(Context applicationContext, Environment environment, VitaminTheme vitaminTheme, boolean isDebugMode, Locale locale, AiaSdkConfiguration loginConfiguration, AiaSdkConfiguration analyticsSwitchConfiguration, AiaSdkConfiguration analyticsConfiguration, Function1<? super TrackingEvent, Unit> onEventReceived) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        Intrinsics.checkNotNullParameter(environment, "environment");
        Intrinsics.checkNotNullParameter(vitaminTheme, "vitaminTheme");
        Intrinsics.checkNotNullParameter(loginConfiguration, "loginConfiguration");
        // sneakyThrow throws the Exception itself, so the outer throw is never reached and a
        // checked exception leaves a method that declares none.
        if (loginConfiguration.getType() != AiaSdkConfigurationType.LOGIN) {
            throw sneakyThrow(new Exception("AiaSdkConfiguration for login module is incorrect. Please use LoginSdk.getAiASdkConfiguration(...)\nIf you are already using this, please double check your AiaSdkConfiguration order in the init function\n"));
        }
        new AnalyticsSwitch().initialize("Member demo", "integrators_will_populate_this", applicationContext, environment, vitaminTheme, isDebugMode, locale, analyticsSwitchConfiguration);
        LoginConfig loginConfig = LoginConfig.INSTANCE;
        // Each login parameter must be present. A missing key gives null, and checkNotNull then
        // throws a NullPointerException, leaving LoginConfig holding only the keys already read.
        String clientId = (String) loginConfiguration.getParams().get("AUTH_CLIENT_ID");
        Intrinsics.checkNotNull(clientId);
        loginConfig.setClientId(clientId);
        String redirectScheme = (String) loginConfiguration.getParams().get("AUTH_REDIRECT_SCHEME");
        Intrinsics.checkNotNull(redirectScheme);
        loginConfig.setRedirectScheme(redirectScheme);
        String redirectHostLogin = (String) loginConfiguration.getParams().get("AUTH_REDIRECT_HOST_LOGIN");
        Intrinsics.checkNotNull(redirectHostLogin);
        loginConfig.setRedirectHostLogin(redirectHostLogin);
        String redirectHostLogout = (String) loginConfiguration.getParams().get("AUTH_REDIRECT_HOST_LOGOUT");
        Intrinsics.checkNotNull(redirectHostLogout);
        loginConfig.setRedirectHostLogout(redirectHostLogout);
        String bffApiKey = (String) loginConfiguration.getParams().get("AIA_BFF_API_KEY");
        Intrinsics.checkNotNull(bffApiKey);
        loginConfig.setBffApiKey(bffApiKey);
        // All four modules are loaded in one call, before the tracker lookup below needs them.
        KoinModuleLoader.loadModules(CollectionsKt.listOf(new KoinModule[]{SdkModules.getModule(), KoinModules.getAuthModule(), FeatureModules.getModule(), KoinModules.getDataModule()}));
        // Reads back the client id stored a few steps earlier, so this must follow setClientId.
        ReportingKeys.setKey("clientID", loginConfig.getClientId());
        EventStream<TrackingEvent> result = null;
        if (analyticsConfiguration != null) {
            // Resolved right away by resolve(), after the modules above were loaded, with no
            // qualifier and no parameter.
            EventTracker tracker = (EventTracker) new LazyKoinResolver(null, null).resolve();
            String eventTrackingEnabled = (String) analyticsConfiguration.getParams().get("EVENT_TRACKING_ENABLED");
            Intrinsics.checkNotNull(eventTrackingEnabled);
            // parseBoolean yields true only for "true" in any letter case; any other text, such as
            // "yes" or "1", turns tracking off rather than failing.
            boolean parseBoolean = Boolean.parseBoolean(eventTrackingEnabled);
            String apiTrackingEnabled = (String) analyticsConfiguration.getParams().get("API_TRACKING_ENABLED");
            Intrinsics.checkNotNull(apiTrackingEnabled);
            boolean parseBoolean2 = Boolean.parseBoolean(apiTrackingEnabled);
            String eventQueueSize = (String) analyticsConfiguration.getParams().get("EVENT_TRACKING_QUEUE_SIZE");
            Intrinsics.checkNotNull(eventQueueSize);
            // parseInt throws NumberFormatException for non-numeric text: "10" gives 10, but "ten"
            // aborts initialization after the modules were already loaded.
            int parseInt = Integer.parseInt(eventQueueSize);
            String apiQueueSize = (String) analyticsConfiguration.getParams().get("API_TRACKING_QUEUE_SIZE");
            Intrinsics.checkNotNull(apiQueueSize);
            result = tracker.startTracking(parseBoolean, parseBoolean2, parseInt, Integer.parseInt(apiQueueSize), onEventReceived);
        }
        // Null when no analytics configuration was passed; otherwise the stream returned by
        // startTracking.
        return result;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable is thrown unchanged; the declared
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            // Ignores its marker argument and delegates to the no-arg constructor; the static
            // field passes null.
            this();
        }

        /**
         * Builds a LOGIN-type configuration whose five keys are the ones initialize reads, so the
         * result passes both the type check and every checkNotNull there.
         */
        public final AiaSdkConfiguration createConfiguration(String loginAuthClientId, String loginAuthRedirectScheme, String loginAuthRedirectHostLogin, String loginAuthRedirectHostLogout, String aiaBffApiKey) {
            Intrinsics.checkNotNullParameter(loginAuthClientId, "loginAuthClientId");
            Intrinsics.checkNotNullParameter(loginAuthRedirectScheme, "loginAuthRedirectScheme");
            Intrinsics.checkNotNullParameter(loginAuthRedirectHostLogin, "loginAuthRedirectHostLogin");
            Intrinsics.checkNotNullParameter(loginAuthRedirectHostLogout, "loginAuthRedirectHostLogout");
            Intrinsics.checkNotNullParameter(aiaBffApiKey, "aiaBffApiKey");
            return new AiaSdkConfiguration(MapUtils2.mapOf(PairFactory.of("AUTH_CLIENT_ID", loginAuthClientId), PairFactory.of("AUTH_REDIRECT_SCHEME", loginAuthRedirectScheme), PairFactory.of("AUTH_REDIRECT_HOST_LOGIN", loginAuthRedirectHostLogin), PairFactory.of("AUTH_REDIRECT_HOST_LOGOUT", loginAuthRedirectHostLogout), PairFactory.of("AIA_BFF_API_KEY", aiaBffApiKey)), AiaSdkConfigurationType.LOGIN);
        }

        public Companion() {
        }
    }
}
