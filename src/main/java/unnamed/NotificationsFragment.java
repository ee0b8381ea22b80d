/*
 * Ties the watch's notifications switch, the per-app rows and the phone-calls switch to the device
 * and the view model. onCreate reads the device and builds the view model. onCreateView wires the
 * listeners. onViewCreated subscribes to the app list and phone state. Each onResume re-derives
 * the main switch and asks for a refresh. The two result launchers are field initialisers, so they
 * are registered before the fragment is created, as registerForActivityResult requires. Turning
 * the main switch on can detour through the explanation screen; every path that stores a choice
 * ends in saveNotifications.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DaggerAppComponent;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.platform.DeviceLinkingService;
import com.torrodex.decathlonconnect.platform.ServiceManagerType;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.notifications.explanations.NotificationExplanationActivity;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonSwitch;
import com.torrodex.decathlonconnect.views.buttons.ToggleState;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import kotlin.Unit;

/**
 * The notifications settings of a device, embedded by DeviceNotificationsActivity and by the
 * quick-settings step NotificationsSetupFragment. Its arguments carry the user device under
 * EXTRA_USER_DEVICE and, in quick settings, EXTRA_QUICKSETTINGS set to true.
 * Its switch turns the phone's notifications on the watch on or off; turning it on without the
 * app's notification access first asks for that access (NotificationExplanationActivity). Each
 * change is stored with the account's device. Under the switch, its view model
 * (NotificationSetupViewModel) lists the apps whose notifications may reach the watch, each with
 * its switch, "Other" last, and the phone calls' switch, which first asks for the permissions
 * calls need.
 */
public final class NotificationsFragment extends Fragment {

    /**
     * Argument key under which onCreate reads the serialized UserDeviceSdk.
     */
    public static final String EXTRA_USER_DEVICE = "com.torrodex.decathlonconnect.extra.USER_DEVICE";
    public static final String EXTRA_QUICKSETTINGS = "com.torrodex.decathlonconnect.extra.EXTRA_QUICKSETTINGS";

    /**
     * Stays null when the arguments carry no device; the switch then always shows off, saves
     * return early and the view model is never given a device.
     */
    private UserDeviceSdk userDevice;
    private SettingsButtonSwitch notificationsSwitch;
    /**
     * Supplies the device store, the account id and the audio manager used by onCreate and
     * saveNotifications.
     */
    private CoreComponent core;
    /**
     * Holds the database update of each save so that onDestroy can dispose any that is still
     * running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private NotificationSetupViewModel viewModel;
    /**
     * Emptied and refilled on every emission of the app list.
     */
    private LinearLayout appRows;
    private SettingsButtonSwitch phoneSwitch;

    /**
     * The explanation screen's result code is all that is read; it goes to onAccessResult.
     */
    private final ActivityResultLauncher<Intent> accessRequest = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> onAccessResult(result.getResultCode()));
    /**
     * The per-permission answers are not inspected: whatever the user chose, the view model
     * refreshes.
     */
    private final ActivityResultLauncher<String[]> phonePermissionRequest = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), granted -> viewModel.refreshNotificationStates());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // getSerializable also returns null for a missing key, so missing arguments and a missing
        // device both leave userDevice null.
        this.userDevice = arguments != null ? (UserDeviceSdk) arguments.getSerializable(EXTRA_USER_DEVICE) : null;
        // Both casts assume the application and its component types; any other type fails here
        // with ClassCastException.
        this.core = ((DaggerAppComponent.AppComponentImpl)
                ((DecathlonConnectApplication) requireActivity().getApplication()).appComponent()).coreComponent;
        // A new view model is made in every onCreate; nothing here keeps it across recreation.
        this.viewModel = new NotificationSetupViewModel(requireActivity().getApplication(), core.getAuthService(),
                core.getStoreService(), core.provideAudioManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        notificationsSwitch = view.findViewById(R.id.notifications_switch);
        notificationsSwitch.setListenerSwitch((switchView, on) -> onNotificationsSwitched(on));
        appRows = view.findViewById(R.id.notifications_apps);
        phoneSwitch = view.findViewById(R.id.notifications_phone_switch);
        phoneSwitch.setListenerSwitch((switchView, on) -> onPhoneSwitched(on));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view's lifecycle owner is passed, so the callbacks follow the view that appRows and
        // phoneSwitch belong to. The lambdas return Unit.INSTANCE because they implement Kotlin
        // function types.
        viewModel.observeNotifications(getViewLifecycleOwner(), apps -> {
            showApps(apps);
            return Unit.INSTANCE;
        });
        viewModel.observePhoneState(getViewLifecycleOwner(), state -> {
            // PENDING also shows the switch on; every other state shows it off.
            phoneSwitch.setSwitchState(state == ToggleState.ENABLED || state == ToggleState.PENDING);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The access may have been granted or withdrawn in the system settings meanwhile.
        notificationsSwitch.setSwitchState(getToggleState() == ToggleState.ENABLED);
        // The device is handed to the view model again on every resume, before the refresh;
        // without a device neither call happens.
        if (userDevice != null) {
            viewModel.setUserDevice(userDevice);
            viewModel.refreshNotificationStates();
        }
    }

    /**
     * One row per app of the view model's list, each switch storing its choice.
     */
    public void showApps(List<AppNotificationAllowedData> apps) {
        // Old rows are removed first, so repeated emissions replace the rows rather than adding to
        // them.
        appRows.removeAllViews();
        for (AppNotificationAllowedData app : apps) {
            SettingsButtonSwitch row = new SettingsButtonSwitch(requireContext());
            row.setSettingsButtonTitle(app.getName());
            row.setSwitchState(app.getAllowed());
            // Each listener captures its own app, so toggling a row writes only that row's tag.
            row.setListenerSwitch((switchView, on) -> viewModel.setNotificationAllowed(app.getTag(), on));
            appRows.addView(row);
        }
    }

    /**
     * Calls need the phone state, call log and contacts permissions: the missing ones are asked
     * for, and the view model takes the answer when it refreshes.
     */
    public void onPhoneSwitched(boolean on) {
        // The missing permissions are read on every toggle, whether it turns calls on or off.
        String[] missing = viewModel.getMissingPermissions();
        boolean rationale = false;
        // The flag is true if the system would show a rationale for any one missing permission;
        // with none missing it stays false.
        for (String permission : missing) {
            rationale |= shouldShowRequestPermissionRationale(permission);
        }
        // The view model is updated before any launch, so its state changes even when no request
        // follows.
        viewModel.updatePhonePermission(on, rationale);
        // Only turning on with something missing launches a request; for example, two of three
        // permissions missing means a request for those two.
        if (on && missing.length > 0) {
            phonePermissionRequest.launch(missing);
        }
    }

    @Override
    public void onDestroy() {
        // Disposing a save still in flight stops its completion and error callbacks from running
        // after the fragment is gone.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * ENABLED requires both the device's stored notifications flag and the app's notification
     * access (the listener the device linking service runs as); without a device it is DISABLED.
     */
    public ToggleState getToggleState() {
        // The check short-circuits: with no device, requireContext is never reached. A stored flag
        // of true with the access revoked still gives DISABLED.
        boolean enabled = this.userDevice != null && this.userDevice.isNotificationsActivated()
                && DeviceLinkingService.isNotificationListenerEnabled(requireContext());
        return enabled ? ToggleState.ENABLED : ToggleState.DISABLED;
    }

    public void onNotificationsSwitched(boolean on) {
        // Turning off never needs the access; turning on without it defers the save to
        // onAccessResult.
        if (on && !DeviceLinkingService.isNotificationListenerEnabled(requireContext())) {
            accessRequest.launch(new Intent(requireContext(), NotificationExplanationActivity.class));
        } else {
            saveNotifications(on);
        }
    }

    /**
     * The explanation screen answers RESULT_OK once the access is granted; otherwise the
     * notifications stay off.
     */
    public void onAccessResult(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            saveNotifications(true);
        } else {
            // Nothing is saved, so the stored flag keeps its previous value while the switch
            // returns to off.
            notificationsSwitch.setSwitchState(false);
        }
    }

    public void saveNotifications(boolean on) {
        // Without a device the switch moves but nothing is stored.
        if (userDevice == null) {
            return;
        }
        // The in-memory device is changed first, so the next getToggleState reflects the choice
        // even if the database write fails.
        userDevice.setNotificationsActivated(on);
        core.provideAudioManager().updateServiceState(ServiceManagerType.NOTIFICATION,
                on ? DeviceLinkingService.STATE_ENABLED : DeviceLinkingService.STATE_DISABLED);
        DatabaseDeviceManager devices = core.getAuthService();
        String accountId = core.getStoreService().getAccountId();
        // The stored row is found by account id and model name, mapped to the SDK type, given the
        // flag, mapped back and written. It is a different object from userDevice, so both receive
        // the flag.
        disposables.add(devices.findDeviceForUser(accountId, userDevice.getAppModel().name())
                .map(DeviceEntityMapper.COMPANION::toSdk)
                .flatMapCompletable(device -> {
                    device.setNotificationsActivated(on);
                    return devices.updateUserDevice(accountId, DeviceEntityMapper.COMPANION.toDatabase(device), device.getAppModel().name());
                })
                .subscribe(() -> { }, throwable -> Logger.logThrowable("NotificationsFragment", "saveNotifications()", throwable)));
    }
}
