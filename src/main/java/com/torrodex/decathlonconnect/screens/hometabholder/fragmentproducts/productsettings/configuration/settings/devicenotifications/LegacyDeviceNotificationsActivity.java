/*
 * Shows a device's notification switches and lets the presenter drive them. The product settings
 * arrive in the starting intent, are handed to the presenter on each resume, and go back as the
 * result on back. The presenter adds, clears, refreshes, disables and enables rows through the
 * view methods. These find each switch by the integer row id in its tag, and switch changes go
 * back to the presenter keyed by that id. Permissions are asked through Dexter only when an app
 * flag requires it, and a dialog can send the user to the system notification-listener settings.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.devicenotifications;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonSwitch;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectToolbarLeftTitleAndBack;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import dec.geo.sdk.businesslayer.data.productsettings.ProductSettings;

import java.util.List;

import androidx.core.content.ContextCompat;

import unnamed.AppFlags;
import unnamed.BaseActivity;
import unnamed.NotificationDialogs;
import unnamed.NotificationsView;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import unnamed.ProductNotificationsPresenter;

/**
 * Builds one switch row per notification type with a non-zero text, and gives each switch change
 * to the presenter using the row id kept in the view tag.
 */
public class LegacyDeviceNotificationsActivity extends BaseActivity
		implements NotificationsView, SettingsButtonSwitch.SwitchListener, DecathlonConnectToolbarLeftTitleAndBack.LeftTitleBackListener {

	/**
	 * Tag for the debug logs of back presses and permission results.
	 */
	public static final String logTag = LegacyDeviceNotificationsActivity.class.getSimpleName();

	@BindView (R.id.ll_notification_holder)
	public LinearLayout llNotificationHolder;
	@BindView (R.id.dktctoolbarsync_home_product_settings_toolbar)
	public DecathlonConnectToolbarLeftTitleAndBack dktctoolbarsyncHomeProductSettingsToolbar;

	/**
	 * Injected in onCreate before attachView; it must be set before any lifecycle or view callback
	 * uses it.
	 */
	public ProductNotificationsPresenter presenter;

	@Override
	public void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_settings_notifications);
		// Binding comes before the toolbar calls below, which use the bound views.
		ButterKnife.bind(this);

		((DecathlonConnectApplication) getApplication()).getAppComponent().inject(this);


		dktctoolbarsyncHomeProductSettingsToolbar
				.setTitle(getString(R.string.device_setting_notification));
		dktctoolbarsyncHomeProductSettingsToolbar.setClickListener(this);

		setSupportActionBar(dktctoolbarsyncHomeProductSettingsToolbar.getToolbar());
		// The view is attached last, once the layout and toolbar exist, so the presenter can add
		// rows straight away.
		presenter.attachView(this);
	}

	@Override
	public void onResume () {
		super.onResume();
		// Read on every resume, so the presenter is reset from the extras that started the screen
		// each time it comes back into view.
		ProductSettings productSettings = getIntent().getParcelableExtra("EXTRA_PRODUCT_SETTINGS");
		presenter.updateProductSettings(productSettings);
	}

	@Override
	public void onBackPressed () {
		Logger.debug(logTag, "Back button pressed");

		// The settings that were edited go back to the caller under the same extra key that was
		// used to pass them in.
		Intent intent = new Intent();
		intent.putExtra("EXTRA_PRODUCT_SETTINGS", presenter.getProductSettings());
		this.setResult(Activity.RESULT_OK, intent);

		finish();
		super.onBackPressed();
	}

	@Override
	public void clearNotificationRows () {
		// Removes each holder along with its divider and switch, so the next rows start from an
		// empty list.
		llNotificationHolder.removeAllViews();
	}

	@Override
	public void addNotificationRow (int labelId, int textResId, boolean isEnabled) {

		// A text resource of 0 means the row is skipped, and no view is added for it.
		if (textResId != 0) {

			// One holder per row, so every direct child of the list is a ViewGroup. The loops in
			// the refresh, disable and enable methods cast each child to ViewGroup and rely on
			// this.
			LinearLayout holdingLayout = new LinearLayout(this);
			holdingLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			holdingLayout.setOrientation(LinearLayout.VERTICAL);


			// This is a 2-pixel divider drawn above each switch. The holder stacks it and the
			// switch vertically.
			View view = new View(this);
			view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 2));
			view.setBackgroundColor(ContextCompat.getColor(this, R.color.colorLightGreyE6E6E6));


			// The tag carries the row id, read back when the switch changes
			SettingsButtonSwitch settingsButtonSwitch = new SettingsButtonSwitch(this);
			settingsButtonSwitch.setTag(labelId);

			settingsButtonSwitch.setSettingsButtonTitle(getString(textResId));
			settingsButtonSwitch.setListenerSwitch(this);

			// Row id 1 keeps the default padding, and every other row is indented. This matches
			// the enable and disable methods below, which never change row 1.
			if (labelId != 1) {
				settingsButtonSwitch.setTitleLeftPadding(75);
			}

			settingsButtonSwitch.setSwitchState(isEnabled);
			holdingLayout.addView(view);
			holdingLayout.addView(settingsButtonSwitch);
			llNotificationHolder.addView(holdingLayout);
		}
	}

	@Override
	public void refreshSwitch (int id) {

		// Each child of the holder is a layout containing a divider and a switch. Only the switch
		// carries an id tag.
		for (int c = 0; c < llNotificationHolder.getChildCount(); c++) {
			ViewGroup container = (ViewGroup) llNotificationHolder.getChildAt(c);
			for (int j = 0; j < container.getChildCount(); j++) {
				View notifications = container.getChildAt(j);
				if (notifications instanceof SettingsButtonSwitch) {
					// The tag is an Integer set in addNotificationRow, and it is read back here as
					// text. Every switch must have a numeric tag.
					int buttonId = Integer.valueOf(notifications.getTag().toString());
					if (buttonId == id) {
						((SettingsButtonSwitch) notifications).resetTextColor();
						// This stops at the first match, so at most one switch with a given id is
						// refreshed.
						return;
					}
				}
			}
		}
	}

	@Override
	public void disableNotificationRows () {

		// Same walk as refreshSwitch, but over every row and without stopping at a match.
		for (int c = 0; c < llNotificationHolder.getChildCount(); c++) {
			ViewGroup container = (ViewGroup) llNotificationHolder.getChildAt(c);
			for (int j = 0; j < container.getChildCount(); j++) {
				View notifications = container.getChildAt(j);
				if (notifications instanceof SettingsButtonSwitch) {
					int id = Integer.valueOf(notifications.getTag().toString());
					// Row 1 stays usable so it can be switched back on. Every row, including row
					// 1, is still shown as off.
					if (id != 1) {
						notifications.setEnabled(false);
						((SettingsButtonSwitch) notifications).setMutedStyle();
					}
					((SettingsButtonSwitch) notifications).setSwitchState(false);
				}
			}
		}
	}

	@Override
	public void enableNotificationRows () {
		// Rows are enabled again but keep their off state. The switch state is not restored here.
		for (int c = 0; c < llNotificationHolder.getChildCount(); c++) {
			ViewGroup container = (ViewGroup) llNotificationHolder.getChildAt(c);
			for (int j = 0; j < container.getChildCount(); j++) {
				View notifications = container.getChildAt(j);
				if (notifications instanceof SettingsButtonSwitch) {
					int id = Integer.valueOf(notifications.getTag().toString());
					// Example: after a disable, rows 1, 2 and 3 are all off, with 2 and 3 muted.
					// Enable makes 2 and 3 usable again with normal text, and all three stay off.
					if (id != 1) {
						notifications.setEnabled(true);
						((SettingsButtonSwitch) notifications).resetTextColor();
					}
				}
			}
		}
	}

	@Override
	public void onCheckedChange (View v, boolean isCli) {
		// The presenter gets the row id as a string, not as an int.
		presenter.onNotificationChanged(v.getTag().toString(), isCli);
	}

	@Override
	public void onBackClicked () {
		// The toolbar back arrow takes the same path as the system back, so the settings are
		// returned either way.
		onBackPressed();
	}

	@Override
	public Observable<Boolean> checkPermissions (String... permissions) {
		// When both flags are off, nothing is asked and permission counts as granted.
		if (AppFlags.runtimePermissions || AppFlags.notificationAccess) {
			// Observable.create defers the request until subscription, so each subscriber asks
			// again and gets one value followed by completion.
			return Observable.create(emitter -> requestPermissions(permissions, emitter));
		}
		return Observable.just(true);
	}

	private void requestPermissions (String[] permissions, ObservableEmitter<Boolean> emitter) throws Exception {
		Dexter.withActivity(this)
				.withPermissions(permissions)
				.withListener(new MultiplePermissionsListener() {
					@Override
					public void onPermissionsChecked (MultiplePermissionsReport report) {
						Logger.debug(logTag, "areAllPermissionsGranted" + report.areAllPermissionsGranted());
						// True only when every requested permission is granted; a single denial
						// gives false.
						emitter.onNext(report.areAllPermissionsGranted());
						emitter.onComplete();
					}

					@Override
					public void onPermissionRationaleShouldBeShown (List<PermissionRequest> permissions, PermissionToken token) {
						// The request goes on without showing any rationale, and the result still
						// arrives in onPermissionsChecked.
						token.continuePermissionRequest();
					}
				})
				.check();
	}

	@Override
	public void showSettingsDialog () {

		AlertDialog alertDialog = createSettingsDialog();
		alertDialog.show();
	}

	public final AlertDialog createSettingsDialog () {
		// The dialog gets two callbacks: one opens the system settings, the other reports the
		// cancel to the presenter.
		return NotificationDialogs.build(this, this::openNotificationSettings, this::onNotificationSettingsCancelled);
	}

	private void openNotificationSettings (DialogInterface dialog, int which) {

		// The presenter is told before leaving for the system notification-listener settings
		// screen.
		presenter.openSettings();
		// This system screen lists the apps allowed to read notifications.
		Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
		startActivity(intent);
	}

	private void onNotificationSettingsCancelled (DialogInterface dialog, int which) {
		presenter.cancelSettings();
	}

}
