/*
 * Keeps the two weight columns consistent and reports each change to the view model as an integer
 * index and decimal index pair. Both indices live in IntRefs shared with the sheet's creator, so
 * each callback combines the column that moved with the other column's last value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;

public final class WeightPickerListener implements DualNumberPickerSheet.OnValuesChangedListener {
   public final IntRef $integerIndex;
   public final UserSettingsViewModel $model;
   public final IntRef $decimalIndex;
   public final DualNumberPickerSheet $sheet;
   public final HomeSettingsFragment $fragment;

   public WeightPickerListener(IntRef integerIndex, UserSettingsViewModel model, IntRef decimalIndex, DualNumberPickerSheet sheet, HomeSettingsFragment fragment) {
      this.$integerIndex = integerIndex;
      this.$model = model;
      this.$decimalIndex = decimalIndex;
      this.$sheet = sheet;
      this.$fragment = fragment;
   }

   @Override
   public void onLeftValueChanged(int selectedIndex, String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.$integerIndex.element = selectedIndex;
      // the last integer value only allows the first decimal value
      if (selectedIndex == this.$model.getWeightIntegers().length - 1) {
         this.$decimalIndex.element = 0;
         // Arrays.asList gives a list view of the decimals so that the first element can be taken.
         this.$sheet.setRightValues(java.util.Arrays.asList(this.$fragment.getViewModel().getWeightDecimals()).subList(0, 1).toArray(new String[0]));
         this.$sheet.setRightValue(this.$decimalIndex.element);
      } else {
         this.$sheet.setRightValues(this.$fragment.getViewModel().getWeightDecimals());
         this.$sheet.setRightValue(this.$decimalIndex.element);
      }

      this.$model.updateWeight(this.$integerIndex.element, this.$decimalIndex.element);
   }

   @Override
   public void onRightValueChanged(int index, String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      // The decimal index is stored first, so a later left-column change reuses it.
      this.$decimalIndex.element = index;
      this.$model.updateWeight(this.$integerIndex.element, index);
   }
}
