/*
 * Bottom-sheet dialog showing details of additional data processing, taken from a view model
 * supplied by the consent SDK. Callers use show with an activity, and showFragment registers the
 * dialog through that activity's fragment manager. onCreate fetches the SDK instance and builds
 * the model. setupDialog fills the title and two optional descriptions from the model and
 * configures the sheet. Both click handlers notify the model through onClose before dismissing. If
 * the SDK is not ready, or the model is absent or uninitialized, the dialog dismisses itself.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.q;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.exceptions.DidomiNotReadyException;

public class ConsentDetailsDialog extends BottomSheetDialogFragment {

   /**
    * Must be set through setActivity before showFragment, which reads it.
    */
   public androidx.fragment.app.j activity;
   /**
    * Assigned in onCreate. It stays null when the SDK is not ready or no activity is found, a case
    * setupDialog checks.
    */
   public FormattedValueItem processingInfo;
   public NestedScrollView scrollView;

   public final android.view.View.OnClickListener onPrimaryClickListener = this::handlePrimaryClick;
   public final android.view.View.OnClickListener onSecondaryClickListener = this::handleSecondaryClick;

   private void handlePrimaryClick(View view) {
      // The model is told about the close before the sheet goes away.
      processingInfo.onClose(null);
      dismiss();
   }

   private void handleSecondaryClick(View view) {
      processingInfo.onClose(null);
      dismiss();
   }

   public static void show(androidx.fragment.app.j activityName) {
      final ConsentDetailsDialog detailsDialog = new ConsentDetailsDialog();
      detailsDialog.setActivity(activityName);
      detailsDialog.showFragment();
   }

   @Override
   public void setupDialog(@NonNull final Dialog dialog, int style) {
      super.setupDialog(dialog, style);

      final View contentView = View.inflate(getContext(), LayoutIds.additionalDataProcessingDetail, null);
      // Bails out before any content is set, so nothing below runs against a missing or
      // uninitialized model.
      if (processingInfo == null || !processingInfo.isInitialized()) {
         Logger4.d("Additional data processing not initialized, abort.");
         dismiss();
         return;
      }

      ViewStyler.apply(contentView, processingInfo.getStyle());

      ((TextView) contentView.findViewById(DetailViewIds.title)).setText(processingInfo.getTitle());

      TextView textView = contentView.findViewById(DetailViewIds.description);
      String text = processingInfo.getDescription();
      // Empty or null text hides the view instead of leaving a blank gap.
      if (TextUtils.isEmpty(text)) {
         textView.setVisibility(View.GONE);
      } else {
         textView.setText(text);
      }

      textView = contentView.findViewById(DetailViewIds.secondaryDescription);
      text = processingInfo.getSecondaryDescription();
      if (TextUtils.isEmpty(text)) {
         textView.setVisibility(View.GONE);
      } else {
         textView.setText(text);
      }

      final ImageButton dismissButton = contentView.findViewById(DetailViewIds.closeButton);
      // The close button uses the secondary handler.
      dismissButton.setOnClickListener(onSecondaryClickListener);

      scrollView = contentView.findViewById(DetailViewIds.scrollView);

      dialog.setContentView(contentView);

      BottomSheetBehavior<?> behavior = BottomSheetBehavior.B((View) dialog.findViewById(DetailViewIds.bottomSheet));
      behavior.f0(BottomSheetBehavior.STATE_EXPANDED);
      behavior.Y(false);
      behavior.b0(5000);
   }

   public final void setActivity(androidx.fragment.app.j activity) {
      this.activity = activity;
   }

   public void showFragment() {
      q manager = activity.q();
      manager.e(this, "io.didomi.dialog.ADDITIONAL_DATA_PROCESSING_DETAIL");
      manager.k();
   }

   @Override
   public void onCancel(@NonNull DialogInterface dialog) {
      super.onCancel(dialog);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      try {
         final Didomi instance = Didomi.A();
         final androidx.fragment.app.e activity = p3();
         // When no activity comes back, processingInfo is left unset, and setupDialog later
         // dismisses the dialog.
         if (activity == null) {
            return;
         }
         final ConsentViewModelFactory viewModelFactory = ConsentViewModelFactory.create(instance.t(), instance.z(), instance.B());
         processingInfo = (FormattedValueItem) viewModelFactory.getModel(activity);
      } catch (DidomiNotReadyException ex) {
         // The SDK throws this when it is not initialized, and the fragment logs and dismisses
         // instead of failing.
         Log.i("Didomi", "Trying to create fragment when SDK is not ready; abort.");
         dismiss();
      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
   }

   @Override
   public void onResume() {
      super.onResume();
      // scrollView exists only after setupDialog has run, and each resume scrolls the content back
      // to the top.
      if (scrollView != null) {
         scrollView.scrollTo(0, 0);
      }
   }
}
