/*
 * Binds a dashboard card that shows a device's product withdrawal notice. bind() reads the recall
 * URL resource from the ConfigDeviceModel and attaches a click handler only when that resource
 * exists. It then fills the card view through bindDeviceWithDefaults. A click logs an analytics
 * event, opens the URL with a VIEW intent, and then records the device in PreferencesAppManager,
 * in that order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.views.recall_product.ProductWithdrawalCardView;

public final class RecallProductViewHolder extends DashboardWidgetAdapter.DefaultViewHolder {
   public final WidgetProductWithdrawalCardBinding binding;

   public RecallProductViewHolder(View view) {
      super(view);
      Intrinsics.checkNotNullParameter(view, "view");
      // The binding is resolved once here from the row view, so every later bind() reuses the same
      // cardView.
      WidgetProductWithdrawalCardBinding binding = WidgetProductWithdrawalCardBinding.bind(view);
      Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
      this.binding = binding;
   }

   public static final void onProductWithdrawalClick(FirebaseAnalyticsManager firebaseAnalyticsManager, Context context, int urlResId, PreferencesAppManager preferencesAppManager, ConfigDeviceModel configDeviceModel, View view) {
      Intrinsics.checkNotNullParameter(firebaseAnalyticsManager, "$firebaseAnalyticsManager");
      Intrinsics.checkNotNullParameter(context, "$context");
      Intrinsics.checkNotNullParameter(preferencesAppManager, "$preferencesAppManager");
      Intrinsics.checkNotNullParameter(configDeviceModel, "$configDeviceModel");
      firebaseAnalyticsManager.logEvent("recall_product", new AnalyticsParam("source", "dashboard"));
      String url = context.getString(urlResId);
      Intrinsics.checkNotNullExpressionValue(url, "getString(...)");
      Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
      context.startActivity(intent);
      // The device is recorded only after startActivity returns, so if starting the activity
      // throws, the withdrawal is not added.
      preferencesAppManager.addProductWithdrawal(configDeviceModel);
   }

   public final void bind(Context context, PreferencesAppManager preferencesAppManager, FirebaseAnalyticsManager firebaseAnalyticsManager, ConfigDeviceModel configDeviceModel) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(preferencesAppManager, "preferencesAppManager");
      Intrinsics.checkNotNullParameter(firebaseAnalyticsManager, "firebaseAnalyticsManager");
      Intrinsics.checkNotNullParameter(configDeviceModel, "configDeviceModel");
      int urlResId = configDeviceModel.getRecallUrlResId();
      // A value of -1 marks a device without a recall URL, and in that case no click listener is
      // attached here.
      if (urlResId != -1) {
         this.binding.cardView.setOnClickListener(view -> onProductWithdrawalClick(firebaseAnalyticsManager, context, urlResId, preferencesAppManager, configDeviceModel, view));
      }

      ProductWithdrawalCardView widget = this.binding.cardView;
      Intrinsics.checkNotNullExpressionValue(widget, "widgetProductWithdrawalCard");
      // The card is filled from the device model whether or not a click listener was attached
      // above.
      ProductWithdrawalCardView.bindDeviceWithDefaults(widget, configDeviceModel, false, false, 6, null);
   }
}
