/*
 * Bottom-sheet dialog fragment that shows a resting and a maximum heart rate value.
 * Companion.newInstance packs both values into the fragment arguments and maps null to 0.
 * onViewCreated reads them back, and formatValue turns 0 into blank text, so a missing value shows
 * as nothing. The sheet opens fully expanded, and its close button dismisses it.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torrodex.decathlonconnect.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class HeartRateExplanationDialog extends BottomSheetDialogFragment {

   public static final Companion Companion = new Companion(null);

   public final String formatValue(Integer value) {
      // Zero gives blank text and any other value its decimal text, e.g. 0 shows nothing and 58
      // shows "58".
      return value != null && value.intValue() == 0 ? "" : value + "";
   }

   public static final void dismissOnClick(HeartRateExplanationDialog dialog, View view) {
      Intrinsics.checkNotNullParameter(dialog, "");
      dialog.dismiss();
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme);
      // The sheet starts fully expanded, and with collapse skipped, swiping down hides it instead
      // of stopping at a peek height.
      bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
      bottomSheetDialog.getBehavior().setSkipCollapsed(true);
      return (Dialog) bottomSheetDialog;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Uses the same bottom-sheet theme that onCreateDialog passes to the dialog.
      setStyle(0, R.style.AppBottomSheetDialogTheme);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      return inflater.inflate(R.layout.fragment_heart_rate_explanation, container, false);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      FragmentHeartRateExplanationBinding bind = FragmentHeartRateExplanationBinding.bind(view);
      Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
      Bundle arguments = getArguments();
      // Without arguments, the two value texts keep whatever the layout defines.
      if (arguments != null) {
         // getInt returns 0 for a missing key, so an absent value also renders as blank text.
         bind.restValueText.setText(formatValue(Integer.valueOf(arguments.getInt("heart_rate_rest_value_key"))));
         bind.maxValueText.setText(formatValue(Integer.valueOf(arguments.getInt("heart_rate_max_value_key"))));
      }
      bind.closeButton.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                       dismissOnClick(HeartRateExplanationDialog.this,view);
                                                    }
                                              });
   }

   public static final class Companion {
      public Companion() {
      }

      /**
       * Delegates to the no-argument constructor.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final HeartRateExplanationDialog newInstance(Integer heartRateRestValue, Integer heartRateMaxValue) {
         HeartRateExplanationDialog heartRateExplanationDialog = new HeartRateExplanationDialog();
         Bundle bundle = new Bundle();
         // Null becomes 0, which formatValue shows as blank, e.g. newInstance(null, 190) yields an
         // empty rest text and "190" as the max text.
         bundle.putInt("heart_rate_rest_value_key", heartRateRestValue != null ? heartRateRestValue.intValue() : 0);
         bundle.putInt("heart_rate_max_value_key", heartRateMaxValue != null ? heartRateMaxValue.intValue() : 0);
         heartRateExplanationDialog.setArguments(bundle);
         return heartRateExplanationDialog;
      }
   }
}
