/*
 * Runs the first-connection screen, which has a tab pager and a connect button. When the network
 * is up, the button asks the injected ConnectionViewModel to connect. The activity renders the
 * model's state stream: CONNECTING and IDLE swap the button for a loader and back, while PAIRING,
 * DASHBOARD, BODY_SETUP, GDPR and IDENTITY each open the next screen. Account setup and the SDK
 * profile screen report back through result launchers. After account setup, the stored device
 * check chooses between home and pairing; after the profile, the view model is told to continue.
 * Dependencies are injected in onCreate, and their getters throw if called before that.
 */
package com.torrodex.decathlonconnect.screens.firstconnection;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.screens.generic.setup.AccountSetupActivity;
import com.torrodex.decathlonconnect.screens.generic.setup.BaseSetupActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.HomeTabHolderActivity;
import com.torrodex.decathlonconnect.screens.pairing.selectproduct.PairingSelectProductActivity;
import com.torrodex.login.ui.SDKCompleteProfileActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import javax.inject.Inject;

import kotlin.LazyThreadSafetyMode;

import unnamed.ActivityArgs;
import unnamed.ActivityConnectionBinding;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.AccountProvider;
import unnamed.ComponentBaseActivity;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import unnamed.ConnectionModule;
import unnamed.DatabaseDeviceManager;
import kotlin.jvm.internal.DefaultConstructorMarker;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function1;
import unnamed.IntentResultContract;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import io.reactivex.Single;
import kotlin.Unit;

public final class ConnectionActivity extends ComponentBaseActivity {

    /**
     * Kotlin reflection yields the simple class name, "ConnectionActivity".
     */
    public static final String TAG = Reflection.getOrCreateKotlinClass(ConnectionActivity.class).getSimpleName();
    public static final Companion Companion = new Companion(null);

    /**
     * The binding is inflated through ViewBindingProvider on the first getBinding call.
     * LazyThreadSafetyMode.NONE adds no locking, so that first read must come from a single
     * thread.
     */
    public final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingProvider(this));

    @Inject
    public DatabaseDeviceManager databaseDeviceManager;

    @Inject
    public AccountProvider preferencesAccountManager;

    @Inject
    public ConnectionViewModel viewModel;

    public Disposable disposable;

    /**
     * Both launchers are registered in the constructor because the Activity Result API allows
     * registration only before the activity reaches STARTED. They share one contract and differ
     * only in their callbacks.
     */
    public final ActivityResultLauncher<Intent> accountSetupLauncher;
    public final ActivityResultLauncher<Intent> sdkProfileLauncher;

    public ConnectionActivity() {
        final ConnectionActivity activity = this;

        ActivityResultLauncher<Intent> launcher = this.registerForActivityResult(new IntentResultContract(),
                result -> onAccountSetupResult(activity, result));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        this.accountSetupLauncher = launcher;

        ActivityResultLauncher<Intent> profileLauncher = this.registerForActivityResult(new IntentResultContract(),
                result -> onSdkProfileResult(activity, result));
        Intrinsics.checkNotNullExpressionValue(profileLauncher, "registerForActivityResult(...)");
        this.sdkProfileLauncher = profileLauncher;
    }

    public final ActivityConnectionBinding getBinding() {
        return (ActivityConnectionBinding)this.binding.getValue();
    }

    /**
     * Each of these getters returns the injected value, or throws
     * UninitializedPropertyAccessException naming the property if onCreate's injection has not run
     * yet. Because that call always throws, the return null after it is never reached.
     */
    public final DatabaseDeviceManager getDatabaseDeviceManager() {
        DatabaseDeviceManager manager = this.databaseDeviceManager;
        if (manager != null) {
            return manager;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("databaseDeviceManager");
            return null;
        }
    }

    public final AccountProvider getPreferencesAccountManager() {
        AccountProvider accountManager = this.preferencesAccountManager;
        if (accountManager != null) {
            return accountManager;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("preferencesAccountManager");
            return null;
        }
    }

    public final ConnectionViewModel getViewModel() {
        ConnectionViewModel model = this.viewModel;
        if (model != null) {
            return model;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            return null;
        }
    }

    /**
     * Driven by the view model: CONNECTING passes true and IDLE passes false.
     */
    private final void setConnecting(boolean isConnecting) {
        ActivityConnectionBinding retVal = getBinding();

        View connectionButtonConnect;
        connectionButtonConnect = retVal.connectionButtonConnect;
        Intrinsics.checkNotNullExpressionValue(connectionButtonConnect, "connectionButtonConnect");
        // The button and the loader are always shown one at a time.
        connectionButtonConnect.setVisibility(isConnecting ? View.GONE : View.VISIBLE);

        View groupLoader;
        groupLoader = retVal.groupLoader;
        Intrinsics.checkNotNullExpressionValue(groupLoader, "groupLoader");
        groupLoader.setVisibility(isConnecting ? View.VISIBLE : View.GONE);
    }

    /**
     * Here and in openInstructions, finish removes this screen, so going back from home or pairing
     * does not return to it.
     */
    public final void openHome() {
        this.startActivity(new Intent(this, HomeTabHolderActivity.class));
        this.finish();
    }

    public final void openInstructions() {
        Logger.debug(TAG, "checkIntentUrl completed");
        this.startActivity(new Intent(this, PairingSelectProductActivity.class));
        this.finish();
    }

    /**
     * Opens account setup on the height screen; its result arrives in onAccountSetupResult.
     */
    public final void openAccountSetup() {
        Intent intent = new Intent(this, AccountSetupActivity.class);
        intent.putExtra("EXTRA_SCREEN", BaseSetupActivity.SCREEN.HEIGHT);
        this.accountSetupLauncher.launch(intent);
    }

    /**
     * Opens the same setup activity on the terms screen, with the storage id the view model holds
     * when the GDPR state arrives. Its result also goes to onAccountSetupResult.
     */
    public final void openCguSetup(int storageId) {
        Intent intent = new Intent(this, AccountSetupActivity.class);
        intent.putExtra("EXTRA_SCREEN", BaseSetupActivity.SCREEN.CGU);
        intent.putExtra("com.torrodex.decathlonconnect.extra.CGU_STORAGE_ID", storageId);
        this.accountSetupLauncher.launch(intent);
    }

    public final void openSdkProfile() {
        Intent intent = new Intent(this, SDKCompleteProfileActivity.class);
        this.sdkProfileLauncher.launch(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate runs, so it already holds during the base class's onCreate.
        connectionEnabled = true;
        super.onCreate(savedInstanceState);
        this.setContentView(this.getBinding().getRoot());
        this.bindClickListeners();
        // Injection must come before observeState below, because getViewModel throws until the
        // view model is set. The click listener bound just above reads the view model only when
        // tapped.
        ConnectionComponent.builder().setDependencies(appComponent).setModule(new ConnectionModule()).build().inject(this);
        // Maps each emitted state to a navigation or a loader change, and any other state does
        // nothing. invoke casts the value and returns Unit so the renderer can be passed as a
        // Function1.
        final class ViewStateRenderer extends Lambda implements Function1 {
            public final void render(ConnectionViewModel.ViewState viewState) {
                Intrinsics.checkNotNullParameter(viewState, "viewState");
                switch (viewState) {
                    case PAIRING:
                        ConnectionActivity.navigateToPairing(ConnectionActivity.this);
                        break;
                    case DASHBOARD:
                        ConnectionActivity.navigateToDashboard(ConnectionActivity.this);
                        break;
                    case BODY_SETUP:
                        ConnectionActivity.navigateToBodySetup(ConnectionActivity.this);
                        break;
                    case GDPR:
                        ConnectionActivity.navigateToGdpr(ConnectionActivity.this, ConnectionActivity.this.getViewModel().getCguStorageId());
                        break;
                    case IDENTITY:
                        ConnectionActivity.navigateToIdentity(ConnectionActivity.this);
                        break;
                    case CONNECTING:
                        ConnectionActivity.updateConnecting(ConnectionActivity.this, true);
                        break;
                    case IDLE:
                        ConnectionActivity.updateConnecting(ConnectionActivity.this, false);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public Object invoke(Object o) {
                this.render((ConnectionViewModel.ViewState) o);
                return Unit.INSTANCE;
            }

            ViewStateRenderer() {
                super(1);
            }
        }
        this.getViewModel().observeState(this, new ViewStateRenderer());
        // The launching intent may request the no-connectivity dialog straight away.
        this.handleIntentExtras(this.getIntent());
        ConnectionAdapterViewPager pager = new ConnectionAdapterViewPager(this);
        ActivityConnectionBinding binding = this.getBinding();
        binding.viewpager.setAdapter(pager);
        // configureTab sets neither text nor icon, so the tabs carry no labels.
        new TabLayoutMediator(binding.tabLayout, binding.viewpager, (tab, position) -> configureTab(tab, position)).attach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Disposable current = this.disposable;
        if (current != null) {
            current.dispose();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Lets an instance that is already running show the dialog when it is relaunched with the
        // extra.
        this.handleIntentExtras(intent);
    }

    /**
     * The result code and data are not used. Whether the current account has a stored device
     * decides the next screen: true opens home and false opens pairing. Any error also opens
     * pairing, and because ErrorResultHandler returns true, onErrorComplete swallows the error so
     * subscribe sees none.
     */
    public static final void onAccountSetupResult(ConnectionActivity activity, ActivityResult result) {
        Single single = activity.getDatabaseDeviceManager().hasUserDevice(activity.getPreferencesAccountManager().getAccountId());
        Function1 resultHandler = new ConnectionResultHandler(activity);
        Completable completable = single.flatMapCompletable(o -> invokeResultHandler(resultHandler, o));
        // Failures fall back to the pairing screen
        Function1 errorHandler = new ErrorResultHandler(activity);
        completable.onErrorComplete(o -> invokeErrorHandler(errorHandler, o)).subscribe();
    }

    public static final void onSdkProfileResult(ConnectionActivity activity, ActivityResult result) {
        activity.getViewModel().onSdkProfileCompleted();
    }

    /**
     * These adapters cast the handlers' results to the types that flatMapCompletable and
     * onErrorComplete expect.
     */
    public static final CompletableSource invokeResultHandler(Function1 handler, Object o) {
        return (CompletableSource)handler.invoke(o);
    }

    public static final boolean invokeErrorHandler(Function1 handler, Object o) {
        return (Boolean)handler.invoke(o);
    }

    public static final void configureTab(TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(tab, "<anonymous parameter 0>");
    }

    public static final void navigateToDashboard(ConnectionActivity activity) {
        activity.openHome();
    }

    public static final void navigateToPairing(ConnectionActivity activity) {
        activity.openInstructions();
    }

    public static final void navigateToBodySetup(ConnectionActivity activity) {
        activity.openAccountSetup();
    }

    public static final void navigateToGdpr(ConnectionActivity activity, int cguStorageId) {
        activity.openCguSetup(cguStorageId);
    }

    public static final void navigateToIdentity(ConnectionActivity activity) {
        activity.openSdkProfile();
    }

    public static final void updateConnecting(ConnectionActivity activity, boolean isConnecting) {
        activity.setConnecting(isConnecting);
    }

    /**
     * Without a network connection the view model is not called and the error dialog is shown
     * instead.
     */
    public static final void onConnectClicked(ConnectionActivity activity, View it) {
        if (activity.isConnectionAvailable()) {
            ConnectionViewModel viewModel = activity.getViewModel();
            viewModel.connect(ActivityArgs.create(activity));
        } else {
            activity.showNetworkErrorDialog();
        }
    }

    public final void bindClickListeners() {
        final ConnectionActivity activity = this;
        this.getBinding().connectionButtonConnect.setOnClickListener(view -> onConnectClicked(activity, view));
    }

    public final void handleIntentExtras(Intent intent) {
        // The dialog appears only when the extra exists and is true; a false extra does nothing.
        if (intent != null && intent.hasExtra("EXTRA_SHOWNOCONNECTIVITY_DIALOG") && intent.getBooleanExtra("EXTRA_SHOWNOCONNECTIVITY_DIALOG", false)) {
            this.showNetworkErrorDialog();
        }
    }

    /**
     * Exposes TAG to callers that go through the Companion instance.
     */
    public static final class Companion {
        public Companion() {
        }

        public final String getTag() {
            return ConnectionActivity.TAG;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
