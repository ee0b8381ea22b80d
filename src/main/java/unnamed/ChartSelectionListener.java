/*
 * Listens for bar selection on the heart-rate chart and mirrors it in the fragment's
 * selected-value views. A selection fills in the bar's value and its time slot and shows the
 * group, and clearing the selection hides the group again. Text is built through the fragment's
 * static helpers, so this listener holds both the binding and the fragment.
 */
package unnamed;

import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public final class ChartSelectionListener implements OnChartValueSelectedListener {
    public final DailyHeartRateBinding binding;
    public final DailyHeartRateFragment fragment;

    public ChartSelectionListener(DailyHeartRateBinding binding, DailyHeartRateFragment dailyHeartRateFragment) {
        this.binding = binding;
        this.fragment = dailyHeartRateFragment;
    }

    @Override // com.github.mikephil.charting.listener.OnChartValueSelectedListener
    public void onNothingSelected() {
        // Hides the whole value-and-time group instead of blanking its texts.
        this.binding.selectedValueGroup.setVisibility(View.GONE);
    }

    @Override // com.github.mikephil.charting.listener.OnChartValueSelectedListener
    public void onValueSelected(Entry e, Highlight h) {
        // A null entry leaves the views as they are, so an earlier selection stays on screen.
        if (e != null) {
            DailyHeartRateBinding currentBinding = this.binding;
            DailyHeartRateFragment dailyHeartRateFragment = this.fragment;
            currentBinding.selectedValueGroup.setVisibility(View.VISIBLE);
            // The bar height is cut to an int before formatting with an empty unit, so 72.8 shows
            // as "72".
            currentBinding.selectedValueText.setText(DailyHeartRateFragment.formatValueWithUnit(dailyHeartRateFragment, Integer.valueOf((int) e.getY()), ""));
            // The entry's x value is the slot index, so x = 3 shows the 01:30 to 02:00 range.
            currentBinding.selectedTimeText.setText(DailyHeartRateFragment.formatTimeSlot(dailyHeartRateFragment, (int) e.getX()));
        }
    }
}
