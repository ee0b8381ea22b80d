/*
 * Screen for choosing a watchface or uploading a custom wallpaper to a connected device. onCreate
 * injects the use cases and SDK manager, passes them with the device from the launching intent to
 * the lazily created view model, and then asks it to load watchfaces. When the content stub
 * inflates, an adapter and two observers bind view model state to the list, the action button and
 * a shared progress dialog. The action button opens wallpaper options whose results pass through
 * the permission, gallery, document and file-path launchers, ending with the returned file being
 * uploaded.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.watchface.ido;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

import java.io.File;

import unnamed.ActionListBinding;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.AnalyticsParam;
import unnamed.Client;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import unnamed.IntentResultContract;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.jvm.internal.Reflection;
import unnamed.GenericSettingsActivity;
import unnamed.ScreenInjector;
import unnamed.ScreenState;
import unnamed.SdkManager;
import unnamed.WatchfaceDownloader;
import kotlin.Unit;
import unnamed.DevicePictureUpdater;
import unnamed.WatchFaceIdoAdapter;
import unnamed.WallpaperDialogs;
import unnamed.WatchfaceProgressDialogFragment;
import unnamed.WatchfaceSettingsViewModel;

public final class IDOWatchfaceSettingsActivity extends GenericSettingsActivity<ScreenState> {
    
    public static final Companion Companion = new Companion(null);

    public final int layoutId = R.layout.activity_settings_watchface_ido;

    /**
     * Resolved on the first getViewModel call from this activity's own view model store, its
     * default factory and its default creation extras (the extras producer is null). Later calls
     * reuse the instance held in that store.
     */
    public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(WatchfaceSettingsViewModel.class), 
        new ViewModelStoreProvider(this), new DefaultFactoryProvider(this), 
        new CreationExtrasProvider(null, this));

    /**
     * Receives the crop step's result, which carries a "path" extra; both the gallery flow and the
     * document flow start that step with this launcher.
     */
    public final ActivityResultLauncher<Intent> filePathLauncher;
    public final ActivityResultLauncher<Intent> documentPickerLauncher;
    public final ActivityResultLauncher<String> permissionLauncher;
    public final ActivityResultLauncher<Intent> galleryLauncher;
    /**
     * Holds the file path from takePictureToFile or from the options dialog's PathSetter.
     * onGalleryResult reads it, so it must be set before the gallery launcher returns.
     */
    public String selectedPath = "";
    /**
     * Label logged in onDestroy. WatchfaceListObserver sets it to "wallpaper" or to "watchface"
     * plus a 1-based index; it stays empty when no settings state was ever delivered.
     */
    public String selectedName = "";

    /**
     * These four fields are filled by the screen injector in onCreate. Their getters throw an
     * uninitialized-property exception while a field is still null.
     */
    public WatchfaceDownloader selectWatchfaceUseCase;

    public DevicePictureUpdater uploadWallpaperUseCase;

    public Client fetchWatchfaceInfoDetailUseCase;

    public SdkManager geonauteSdkManager;

    public IDOWatchfaceSettingsActivity() {
        super();
        // All four launchers are registered in the constructor because AndroidX accepts
        // registerForActivityResult only before the activity is started. Each callback passes this
        // activity to a static handler.
        ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new IntentResultContract(), 
            result -> onFilePicked(this, result)
        );
        Intrinsics.checkNotNullExpressionValue(activityResultLauncher, "registerForActivityResult(...)");
        this.filePathLauncher = activityResultLauncher;

        ActivityResultLauncher<Intent> docLauncher = registerForActivityResult(
            new IntentResultContract(), 
            result -> onDocumentPicked(this, result)
        );
        Intrinsics.checkNotNullExpressionValue(docLauncher, "registerForActivityResult(...)");
        this.documentPickerLauncher = docLauncher;

        ActivityResultLauncher<String> permLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), 
            granted -> onPermissionResult(this, granted)
        );
        Intrinsics.checkNotNullExpressionValue(permLauncher, "registerForActivityResult(...)");
        this.permissionLauncher = permLauncher;

        ActivityResultLauncher<Intent> galLauncher = registerForActivityResult(
            new IntentResultContract(), 
            result -> onGalleryResult(this, result)
        );
        Intrinsics.checkNotNullExpressionValue(galLauncher, "registerForActivityResult(...)");
        this.galleryLauncher = galLauncher;
    }

    @Override
    public WatchfaceSettingsViewModel getViewModel() {
        return (WatchfaceSettingsViewModel) viewModel.getValue();
    }

    @Override
    public int getLayoutResId() {
        return layoutId;
    }

    @Override
    public int getTitleResId() {
        return R.string.settings_section_watchface_dial;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection has to come first, because the getters passed to initialize below throw while
        // their fields are still null.
        Application app = getApplication();
        ScreenInjector injector = null;
        // If the application is not a DecathlonConnectApplication or has no injector, injection is
        // skipped, and the getters below then throw as soon as a device extra is present.
        DecathlonConnectApplication decathlonApp = app instanceof DecathlonConnectApplication dConnect ? dConnect : null;
        if (decathlonApp != null) {
            injector = decathlonApp.getScreenInjector();
        }
        if (injector != null) {
            injector.inject(this);
        }

        Intent intent = getIntent();
        if (intent != null) {
            // The key must match the one written by Companion.newIntent. A missing extra, or one
            // of another type, skips initialize, but loadWatchfaces still runs after
            // super.onCreate.
            Object userDeviceObj = intent.getSerializableExtra("USER_DEVICE_SDK_EXTRA");
            if (userDeviceObj != null) {
                UserDeviceSdk userDevice = userDeviceObj instanceof UserDeviceSdk ud ? ud : null;
                if (userDevice != null) {
                    getViewModel().initialize(userDevice, getFetchWatchfaceInfoDetailUseCase(), 
                        getSelectWatchfaceUseCase(), getUploadWallpaperUseCase(), 
                        getGeonauteSdkManager());
                }
            }
        }

        // The view model is prepared before super.onCreate. The binding's background colour and
        // the watchface load happen only after super.onCreate returns.
        super.onCreate(savedInstanceState);
        getBinding().container.setBackgroundColor(ContextCompat.getColor(this, R.color.tempGrayRecords));
        getViewModel().loadWatchfaces();
    }

    @Override
    public void onViewStubInflated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ActionListBinding binding = ActionListBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");

        // This dialog instance is shared: WatchfaceListObserver shows it when the state reports a
        // finished upload, and DialogDismissObserver dismisses it when progress reports
        // completion.
        WatchfaceProgressDialogFragment uploadProgressDialog = new WatchfaceProgressDialogFragment();

        binding.actionButton.setListenerAction(v -> onActionClicked(this, v));

        WatchfaceSettingsViewModel vm = getViewModel();
        // The wallpaper ratio is read once, at bind time. Item taps go through
        // WatchfaceSelectionObserver to selectWatchface on the same view model.
        WatchFaceIdoAdapter adapter = new WatchFaceIdoAdapter(
            vm.getWallpaperRatio(), 
            new WatchfaceSelectionObserver(vm)
        );

        binding.watchFaceList.setAdapter(adapter);

        // Both observers are tied to this activity as lifecycle owner, so LiveData stops
        // delivering to them once the activity is destroyed.
        vm.getSettingsState().observe(this, new FunctionObserver(
            new WatchfaceListObserver(uploadProgressDialog, this, binding, adapter, vm)
        ));

        vm.getUploadProgress().observe(this, new FunctionObserver(
            new DialogDismissObserver(uploadProgressDialog, vm)
        ));
    }

    @Override
    public void onDestroy() {
        // Logs the last selection label through the inherited crashReporter before the base class
        // finishes destroying the screen.
        crashReporter.logEvent("watchface_chosen", new AnalyticsParam(
            "selected", selectedName
        ));
        super.onDestroy();
    }

    /**
     * When the permission is granted, takePictureToFile is given the gallery launcher, and the
     * path it returns is stored for the later gallery result. When the permission is refused, a
     * denial dialog is shown instead.
     */
    public static final void onPermissionResult(IDOWatchfaceSettingsActivity activity, boolean granted) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (granted) {
            activity.selectedPath = WallpaperDialogs.takePictureToFile(activity, activity.galleryLauncher);
        } else {
            WallpaperDialogs.showPermissionDeniedDialog(activity);
        }
    }

    /**
     * Any result other than RESULT_OK is ignored. On success, the stored selectedPath is sent to
     * the crop step as a "path" source instead of the result's data, and the crop result comes
     * back through filePathLauncher.
     */
    public static final void onGalleryResult(IDOWatchfaceSettingsActivity activity, ActivityResult result) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (result.getResultCode() == Activity.RESULT_OK) {
            WallpaperDialogs.launchCropWallpaperWithDefaults(activity, activity.filePathLauncher, 
                activity.getViewModel().getUserDeviceSdk(), "path", activity.selectedPath, false, 16, null);
        }
    }

    /**
     * Sends the picked document's URI string to the same crop step as a "uri" source. A cancelled
     * result, missing data or a missing URI leaves nothing started.
     */
    public static final void onDocumentPicked(IDOWatchfaceSettingsActivity activity, ActivityResult result) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent != null) {
                Uri it = intent.getData();
                if (it != null) {
                    WallpaperDialogs.launchCropWallpaperWithDefaults(activity, activity.filePathLauncher, 
                        activity.getViewModel().getUserDeviceSdk(), "uri", it.toString(), false, 16, null);
                }
            }
        }
    }

    /**
     * Both wallpaper flows end here. The crop result's "path" extra becomes the File handed to
     * uploadWallpaper, and a cancelled result or missing extra uploads nothing.
     */
    public static final void onFilePicked(IDOWatchfaceSettingsActivity activity, ActivityResult result) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent != null) {
                String pathExtra = intent.getStringExtra("path");
                if (pathExtra != null) {
                    activity.getViewModel().uploadWallpaper(new File(pathExtra));
                }
            }
        }
    }

    public static final void onActionClicked(IDOWatchfaceSettingsActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.requestWallpaperPick();
    }

    /**
     * PathSetter and WatchfaceListObserver call these setters to update the values read by
     * onGalleryResult and onDestroy.
     */
    public static final void setSelectedPath(IDOWatchfaceSettingsActivity activity, String path) {
        activity.selectedPath = path;
    }

    public static final void setSelectedName(IDOWatchfaceSettingsActivity activity, String name) {
        activity.selectedName = name;
    }

    /**
     * Each of these four getters returns its injected field, or throws Kotlin's
     * uninitialized-property exception naming the field when it is null.
     */
    public final SdkManager getGeonauteSdkManager() {
        SdkManager sdkManager = geonauteSdkManager;
        if (sdkManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("geonauteSdkManager");
            return null;
        }
        return sdkManager;
    }

    public final WatchfaceDownloader getSelectWatchfaceUseCase() {
        WatchfaceDownloader selectWatchfaceIDOUseCase = selectWatchfaceUseCase;
        if (selectWatchfaceIDOUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectWatchfaceIDOUseCase");
            return null;
        }
        return selectWatchfaceIDOUseCase;
    }

    public final DevicePictureUpdater getUploadWallpaperUseCase() {
        DevicePictureUpdater uploadWallpaperIDOUseCase = uploadWallpaperUseCase;
        if (uploadWallpaperIDOUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uploadWallpaperIDOUseCase");
            return null;
        }
        return uploadWallpaperIDOUseCase;
    }

    public final Client getFetchWatchfaceInfoDetailUseCase() {
        Client client = fetchWatchfaceInfoDetailUseCase;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fetchWatchfaceInfoDetailForIDOUseCase");
            return null;
        }
        return client;
    }

    /**
     * The options dialog receives all three pick launchers and a PathSetter, through which it can
     * store a chosen path before the gallery result arrives.
     */
    public final void requestWallpaperPick() {
        WallpaperDialogs.showWallpaperOptionsDialog(this, documentPickerLauncher, galleryLauncher, 
            permissionLauncher, new PathSetter());
    }

    /**
     * Static entry point for callers; it delegates to Companion.newIntent.
     */
    public static final Intent createSettingsIntent(Context context, UserDeviceSdk userDeviceSdk) {
        return Companion.newIntent(context, userDeviceSdk);
    }

    /**
     * Callback that writes the given path string into the enclosing activity's selectedPath; a
     * null argument fails the parameter check.
     */
    private final class PathSetter extends Lambda<Unit> implements Function1<String, Unit> {
        PathSetter() {
            super(1);
        }

        @Override
        public Unit invoke(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            setSelectedPath(IDOWatchfaceSettingsActivity.this, it);
            return Unit.INSTANCE;
        }
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds the launch intent, storing the device under the same key that onCreate reads. A
         * null context or a null device fails the parameter check before the intent is created.
         */
        public final Intent newIntent(Context context, UserDeviceSdk userDeviceSdk) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(userDeviceSdk, "userDeviceSdk");
            Intent intent = new Intent(context, IDOWatchfaceSettingsActivity.class);
            intent.putExtra("USER_DEVICE_SDK_EXTRA", userDeviceSdk);
            return intent;
        }
    }
}
