/*
 * Binds one device card in a product list: it fills the name, image, battery, last-sync text,
 * firmware-update button, fast-fix status and recall card from the row's device, and wires their
 * clicks. A click on the settings area hands the device to the callback given at construction. The
 * update button opens a firmware dialog whose events either start a firmware upgrade through the
 * scheduler, with errors logged by FirmwareErrorLogger, or send a home host activity back to its
 * dashboard. The recall card logs an analytics event and opens the model's recall link. The view
 * binding is built once in the constructor and reused on every bind.
 */
package unnamed;

import io.reactivex.Completable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.functions.Action;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeService.UpgradeType;
import com.torrodex.decathlonconnect.screens.firmware.update.dialog.base.AbstractFirmwareUpdateDialogFragment.FirmwareUpdateDialogEvent;
import com.torrodex.decathlonconnect.screens.hometabholder.HomeTabHolderActivity;

import java.util.Date;

public final class ProductListDeviceViewHolder extends BaseProductListViewHolder {
   
   public static final Companion Companion = new Companion(null);
   public final BaseActivity activity;
   public final PreferencesAppManager preferencesManager;
   public final FirebaseAnalyticsManager analyticsManager;
   public final NotificationScheduler bluetoothStateCentralizer;
   /**
    * Receives the device when the settings area is clicked; the constructor narrows the
    * wildcard-typed consumer to this type with an unchecked cast.
    */
   public final Function1<UserDeviceSdk, Unit> onDeviceClick;
   public final ProductWithdrawalCardBinding binding;
   
   public ProductListDeviceViewHolder(View itemView, BaseActivity activity, PreferencesAppManager mPreferencesAppManager, FirebaseAnalyticsManager firebaseAnalyticsManager, NotificationScheduler bluetoothStateCentralizer, Function1<? super UserDeviceSdk, Unit> mOnDeviceClickConsumer) {
      super(itemView);
      Intrinsics.checkNotNullParameter(itemView, "itemView");
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(mPreferencesAppManager, "mPreferencesAppManager");
      Intrinsics.checkNotNullParameter(firebaseAnalyticsManager, "firebaseAnalyticsManager");
      Intrinsics.checkNotNullParameter(bluetoothStateCentralizer, "bluetoothStateCentralizer");
      Intrinsics.checkNotNullParameter(mOnDeviceClickConsumer, "mOnDeviceClickConsumer");
      this.activity = activity;
      preferencesManager = mPreferencesAppManager;
      analyticsManager = firebaseAnalyticsManager;
      this.bluetoothStateCentralizer = bluetoothStateCentralizer;
      onDeviceClick = (Function1<UserDeviceSdk, Unit>) mOnDeviceClickConsumer;
      // The binding is created once per holder here; bind() only updates the views it already
      // holds.
      ProductWithdrawalCardBinding viewBinding = ProductWithdrawalCardBinding.bind(itemView);
      Intrinsics.checkNotNullExpressionValue(viewBinding, "bind(...)");
      binding = viewBinding;
   }
   
   @Override
   public void bind(ProductListData productListData, boolean isFirstItem, boolean isLastItem) {
      Intrinsics.checkNotNullParameter(productListData, "productListData");
      ProductWithdrawalCardBinding binding = this.binding;
      Context context = binding.getRoot().getContext();
      UserDeviceSdk sdk = productListData.getDeviceSdk();
      if (sdk != null) {
         ConfigDeviceModel model = sdk.getAppModel();
         int iconRes = model.getImageRes();
         binding.nameText.setText(model.getDisplayName());
         binding.productImage.setImageResource(iconRes);
         // Battery and last-sync text are filled only for models other than SCALE700.
         if (sdk.getAppModel() != ConfigDeviceModel.SCALE700) {
            // A negative level is treated as unknown and leaves the battery text unchanged; a
            // level of 80 gives the formatted battery string followed by "%".
            if (sdk.getDeviceBatteryLevel() > -1) {
               this.binding.batteryText.setText(context.getString(R.string.device_battery_text, sdk.getDeviceBatteryLevel()) + "%");
            }
            TextView lastSyncText = binding.lastSyncText;
            Intrinsics.checkNotNull(context);
            // formatLastConnection falls back to a "--" placeholder when the device has no last
            // sync date.
            lastSyncText.setText(formatLastConnection(context, sdk.getDeviceLastSyncDate()));
         }
         View withdrawalCard = binding.productWithdrawalCard;
         Intrinsics.checkNotNullExpressionValue(withdrawalCard, "homeProductsWithdrawalCard");
         // The withdrawal card and its click listener below are both gated on the same
         // hasProductWithdrawal check.
         withdrawalCard.setVisibility(model.hasProductWithdrawal() ? View.VISIBLE : View.GONE);
         View updateButton = binding.updateButton;
         Intrinsics.checkNotNull(updateButton);
         // The update button shows only while the device reports it is not on the latest firmware.
         updateButton.setVisibility(!sdk.isDeviceLastFirmware() ? View.VISIBLE : View.GONE);
         // Each bind installs a new listener that captures this row's device, replacing the
         // previous row's listener.
         updateButton.setOnClickListener(view -> onFirmwareUpdateClick(sdk, view));
         // The fast-fix label is only filled and made visible for models that support fast fix.
         if (sdk.getAppModel().hasFastFix()) {
            Intrinsics.checkNotNull(context);
            updateFastfixLabel(sdk, context);
            View fastFixText = binding.fastFixText;
            Intrinsics.checkNotNullExpressionValue(fastFixText, "textviewFastfix");
            fastFixText.setVisibility(View.VISIBLE);
         }
         binding.settingsLayout.setOnClickListener(view -> onDeviceItemClick(sdk, view));
         if (model.hasProductWithdrawal()) {
            binding.productWithdrawalCard.setOnClickListener(view -> onRecallClick(context, model, view));
         }
      }
   }
   
   private void onFirmwareUpdateClick(UserDeviceSdk sdk, View view) {
      this.showFirmwareUpdateDialog(sdk);
   }
   
   private void onDeviceItemClick(UserDeviceSdk sdk, View it) {
      this.onDeviceClick.invoke(sdk);
   }
   
   private void onRecallClick(Context context, ConfigDeviceModel model, View it) {
      this.onRecallClick(context, model);
   }
   
   /**
    * Starts from the last-connection string with "--" and, when a date is given, replaces it with
    * the date formatted by the pattern the user's preference index selects from the date-format
    * array; a preference of 1 picks the second pattern. The index must lie within the array's
    * bounds or the lookup throws.
    */
   public final String formatLastConnection(Context context, Date lastConnection) {
      String lastConnectionText = context.getString(R.string.device_lastconnection_date,"--");
      Intrinsics.checkNotNullExpressionValue(lastConnectionText,"getString(...)");
      if (lastConnection != null) {
         String dateFormat = context.getResources().getStringArray(R.array.home_settings_main_date_format)[preferencesManager.getDateFormat()];
         Intrinsics.checkNotNullExpressionValue(dateFormat,"get(...)");
         String formattedDate = DateFormatUtils.formatDate(lastConnection, dateFormat);
         Intrinsics.checkNotNullExpressionValue(formattedDate,"getFormattedDateFromFormat(...)");
         lastConnectionText = context.getString(R.string.device_lastconnection_date, formattedDate);
         Intrinsics.checkNotNullExpressionValue(lastConnectionText,"getString(...)");
      }
      return lastConnectionText;
   }
   
   /**
    * Creates the dialog for this device, attaches the event listener, then shows it on the
    * activity's fragment manager without a tag.
    */
   public final void showFirmwareUpdateDialog(UserDeviceSdk sdk) {
      FirmwareUpdateAvailableDialogFragment dialog = FirmwareUpdateAvailableDialogFragment.Companion.newInstance(sdk);
      dialog.setListener(new Function1() {
         
         public final void onEvent(FirmwareUpdateDialogEvent firmwareUpdateDialogEvent) {
            Intrinsics.checkNotNullParameter(firmwareUpdateDialogEvent, "firmwareUpdateDialogEvent");
            if (firmwareUpdateDialogEvent == FirmwareUpdateDialogEvent.UPDATE_FIRMWARE) {
               // Requests a firmware-type upgrade using the dialog's context.
               Completable completable = ProductListDeviceViewHolder.this.bluetoothStateCentralizer.startFirmwareUpgrade(dialog.getContext(), sdk, true, UpgradeType.FIRMWARE,null, false);
               Action action = () -> {
               };
               Function1 function = FirmwareErrorLogger.instance;
               // Success needs no action, so the action is empty; any error goes to the shared
               // FirmwareErrorLogger instance.
               completable.subscribe(action, value -> function.invoke(value));
            } else if (firmwareUpdateDialogEvent == FirmwareUpdateDialogEvent.DASHBOARD) {
               // Only a HomeTabHolderActivity host can return to the dashboard; any other host, or
               // no activity at all, makes this event a no-op.
               FragmentActivity hostActivity = dialog.getActivity();
               HomeTabHolderActivity homeActivity;
               if (hostActivity instanceof HomeTabHolderActivity) {
                  homeActivity = (HomeTabHolderActivity) hostActivity;
               } else {
                  homeActivity = null;
               }
               if (homeActivity != null) {
                  homeActivity.returnToDashboardIfNeeded();
               }
            }
         }
         
         @Override
         public Object invoke(Object event) {
            // Function1 entry point: casts the event and returns Unit, so a non-event argument
            // fails the cast.
            this.onEvent((FirmwareUpdateDialogEvent) event);
            return Unit.INSTANCE;
         }
      });
      dialog.show(activity.getSupportFragmentManager(),null);
   }
   
   /**
    * Logs a recall_product event with source "settings", then opens the model's recall URL string
    * resource in an ACTION_VIEW intent started from the given context.
    */
   private void onRecallClick(Context context, ConfigDeviceModel model) {
      this.analyticsManager.logEvent("recall_product", new AnalyticsParam("source", "settings"));
      Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(context.getString(model.getRecallUrlResId())));
      context.startActivity(intent);
   }
   
   /**
    * Picks label and colour from whether DeviceEntityMapper judges the model's last fast-fix time
    * stale: stale gives the KO text in warning orange, otherwise the OK text in green. The same
    * colour then tints the text and its drawable.
    */
   public final void updateFastfixLabel(UserDeviceSdk sdk, Context context) {
      boolean fastfixOutdated = DeviceEntityMapper.COMPANION.isStale(sdk.getAppModel(), sdk.getLastFastFixDateInMillis());
      int fastfixLabel;
      int fastfixColor;
      if (fastfixOutdated) {
         fastfixLabel = R.string.home_product_settings_fastfix_KO;
         fastfixColor = R.color.orange_warning_banner;
      } else {
         fastfixLabel = R.string.home_product_settings_fastfix_OK;
         fastfixColor = R.color.colorGreen23A942;
      }
      TextView fastFixText = binding.fastFixText;
      fastFixText.setText(context.getString(fastfixLabel));
      fastFixText.setTextColor(ContextCompat.getColor(context, fastfixColor));
      // From API 23 the tint list applies to all four compound drawables, while the older path
      // below only touches index 0, the left one.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         fastFixText.setCompoundDrawableTintList(ColorStateList.valueOf(ContextCompat.getColor(context, fastfixColor)));
      } else {
         // Compound drawable tinting is unavailable before API 23, so tint the start drawable directly
         Drawable drawable = fastFixText.getCompoundDrawables()[0];
         // With no left drawable nothing is tinted; MULTIPLY scales the drawable's colours by the
         // chosen colour.
         if (drawable != null) {
            Intrinsics.checkNotNull(drawable);
            drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(context, fastfixColor),PorterDuff.Mode.MULTIPLY));
         }
      }
   }
   
   /**
    * Holds no members; the marker constructor only delegates to the no-argument one.
    */
   public static final class Companion {
   
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   
      public Companion() {}
   }
}
