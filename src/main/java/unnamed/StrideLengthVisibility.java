/*
 * Observer callback for device support. The Boolean pushed by the view model toggles both stride
 * length views, the separator first and then the row, so the two never disagree after a call.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the stride length row and its separator together when the device is supported; hidden
 * rows take no space.
 */
public final class StrideLengthVisibility extends Lambda implements Function1 {
   public final HomeSettingsBinding $binding;

   public StrideLengthVisibility(HomeSettingsBinding binding) {
      super(1);
      this.$binding = binding;
   }

   public final void applyVisibility(boolean visible) {
      View separator = this.$binding.strideLengthSeparator;
      Intrinsics.checkNotNullExpressionValue(separator, "settingsbuttonHomeSettin\u2026onalStrideLengthSeparator");
      separator.setVisibility(visible ? View.VISIBLE : View.GONE);
      View strideLength = this.$binding.personalStrideLength;
      Intrinsics.checkNotNullExpressionValue(strideLength, "settingsbuttonHomeSettin\u2026ersonalCustomStrideLength");
      strideLength.setVisibility(visible ? View.VISIBLE : View.GONE);
   }

   @Override
   public Object invoke(Object p1) {
      // The cast and unboxing need a non-null Boolean; a null would throw NullPointerException.
      this.applyVisibility(((Boolean)p1).booleanValue());
      return Unit.INSTANCE;
   }
}
