/*
 * Shows the device notification settings by hosting one notification fragment under a toolbar
 * whose title comes from resources. onCreate lazily inflates the view binding, routes the toolbar
 * back click to this activity, and adds the fragment with the launch extras as its arguments. On
 * back, the activity reports RESULT_OK when the fragment's toggle state is ENABLED and
 * RESULT_CANCELED otherwise, then goes back.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.notifications;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.views.buttons.ToggleState;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectToolbarLeftTitleAndBack;

import kotlin.LazyThreadSafetyMode;

import unnamed.ActivityDeviceNotificationsBinding;
import unnamed.BaseActivity;
import unnamed.NotificationsFragment;
import kotlin.Lazy;
import kotlin.LazyKt;
public final class DeviceNotificationsActivity
    extends BaseActivity implements DecathlonConnectToolbarLeftTitleAndBack.LeftTitleBackListener {

    public static final Companion companion = new Companion();

    public static final class Companion {
        public Companion() {
        }

    }

    public NotificationsFragment fragment;

    /**
     * LazyThreadSafetyMode.NONE means no locking: the first getBinding call inflates the layout
     * and later calls return that same binding, which holds only while all calls come from the
     * main thread.
     */
    public final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> ActivityDeviceNotificationsBinding.inflate(getLayoutInflater()));

    @Override
    public void onBackClicked() {
        NotificationsFragment notificationsFragment = this.fragment;
        // The result reports whether notifications ended up enabled. The fragment must already be
        // created in onCreate.
        setResult(notificationsFragment.getToggleState() == ToggleState.ENABLED ? RESULT_OK : RESULT_CANCELED);
        // setResult has to come before onBackPressed, because the result is taken when the
        // activity finishes.
        onBackPressed();
    }

    public final ActivityDeviceNotificationsBinding getBinding() {
        return (ActivityDeviceNotificationsBinding) this.binding.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        String title = getResources().getString(R.string.device_setting_notification);
        getBinding().toolbar.setTitle(title);
        getBinding().toolbar.setClickListener(this);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        this.fragment = new NotificationsFragment();
        // If the launching intent had no extras, the fragment simply gets no arguments.
        this.fragment.setArguments(getIntent().getExtras());
        // A failed transaction is logged and swallowed, leaving the screen without the fragment
        // while this.fragment still points at the unattached instance that onBackClicked queries.
        try {
            fragmentTransaction.replace(R.id.fragment_notifications_holder, this.fragment, "NotificationsFragment");
            fragmentTransaction.commit();
        } catch (Exception ex) {
            Logger.logError("DeviceNotificationsActivity", "onCreate() transaction failed", ex);
        }
    }
}
