/*
 * Lets the user pick a sleep goal on two number pickers, hours on the left and minutes on the
 * right, and keeps the goal as a count of seconds. On inflation it splits the current goal into
 * hours and minutes, selects the matching rows and registers itself as the pickers' change
 * listener. Each change rebuilds the seconds from the untouched part and the new value, and
 * notifies the listener only when the total differs.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import android.view.View;
import android.view.ViewStub;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.model.settings.GOAL_TYPE;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.views.picker.NumberPickerView;

import java.util.ArrayList;
import java.util.List;

public final class GoalsSleepBottomSheetDialog
    extends BaseGoalsDialog
    implements NumberPickerView.OnValueChangeListener {

  /**
   * Shared creator that builds a dialog and sets its goal and listener on it.
   */
  public static final Factory FACTORY = new Factory();

  /**
   * the hour range for picking
   */
  public final Integer[] hours = createHourValues();
  /**
   * the minute range for picking
   */
  public final Integer[] minutes = createMinuteValues();

  /**
   * Null until onInflate runs; read it through getBinding, which throws while it is still null.
   */
  public DialogBinding binding;

  public GoalsSleepBottomSheetDialog() {
    super(R.layout.fragment_goals_double_picker_dialog_content,
        GOAL_TYPE.SLEEP.getDefaultValue());
  }

  @Override
  public void onValueChange(NumberPickerView view, int previous, int next) {
    Logger.debug("GoalsSleepBottomSheetDialog", "Value changed : " + view + " / " + next);
    // Splitting drops seconds below a whole minute, so a goal of 27030 is written back as 27000.
    final long timeInSeconds = getGoalValue();
    final Pair<Integer, Integer> hoursAndMinutes = toHoursAndMinutes(timeInSeconds);
    int hours = hoursAndMinutes.getFirst();
    int minutes = hoursAndMinutes.getSecond();
    final Integer viewId = view != null ? view.getId() : null;
    // The picker value is a row index, used directly as hours or minutes because row i holds i; a
    // view with any other id changes neither part.
    if (viewId != null && viewId == R.id.pickerViewLeft) {
      hours = next;
    } else if (viewId != null && viewId == R.id.pickerViewRight) {
      minutes = next;
    }

    setGoalValue(toSeconds(hours, minutes));
    // Compared with the total read before the change, so the listener hears only real changes.
    if (getGoalValue() != timeInSeconds) {
      OnGoalChangedListener listener = getListener();
      if (listener != null) {
        listener.onGoalChanged(GOAL_TYPE.SLEEP, getGoalValue());
      }
    }
  }

  public final String[] formatHourLabels(Integer[] hourValues) {
    final List<String> hourLabels = new ArrayList<>();

    // Labels come from positions, not stored values; they agree because createHourValues puts i at
    // position i. Single digits get a leading zero, so 7 shows as 07.
    final IntIterator iterator = ArraysKt.getIndices(hourValues).iterator();
    while (iterator.hasNext()) {
      final int hour = iterator.nextInt();
      String hourLabel = String.valueOf(hour);
      if (hour < 10) {
        hourLabel = "0" + hourLabel;
      }

      hourLabels.add(hourLabel);
    }

    return hourLabels.toArray(new String[]{});
  }

  public final Integer[] createHourValues() {
    final List<Integer> hours = new ArrayList<>();
    for (int i = 0; i < 24; ++i) {
      hours.add(i);
    }

    return hours.toArray(new Integer[]{});
  }

  public final String[] formatMinuteLabels(Integer[] minuteValues) {
    final List<String> hourLabels = new ArrayList<>();
    final IntIterator iterator = ArraysKt.getIndices(minuteValues).iterator();
    while (iterator.hasNext()) {
      final int hour = iterator.nextInt();
      String hourLabel = String.valueOf(hour);
      if (hour < 10) {
        hourLabel = "0" + hourLabel;
      }
      hourLabels.add(hourLabel);
    }

    return hourLabels.toArray(new String[]{});
  }

  public final Integer[] createMinuteValues() {
    final List<Integer> minutes = new ArrayList<>();
    for (int i = 0; i < 60; ++i) {
      minutes.add(i);
    }

    return minutes.toArray(new Integer[]{});
  }

  public final DialogBinding getBinding() {
    final DialogBinding binding = this.binding;
    Intrinsics.checkNotNull(binding);
    return binding;
  }

  public final Pair<Integer, Integer> toHoursAndMinutes(long seconds) {
    // Integer division truncates: 27030 seconds gives 7 hours, the remaining 1830 seconds give 30
    // minutes, and the last 30 seconds are lost.
    final int hours = (int) (seconds / 3600L);
    final int minutes = (int) (seconds % 3600L / 60L);

    return new Pair<>(hours, minutes);
  }

  public final long toSeconds(int hours, int minutes) {
    // The long constants keep the arithmetic in long; 7 hours and 30 minutes give 27000.
    return hours * 3600L + minutes * 60L;
  }

  @Override
  public void onInflate(ViewStub stub, View inflated) {
    binding = inflated != null
        ? DialogBinding.bind(inflated)
        : null;

    final int hours = (int) (getGoalValue() / 3600L);
    final int minutes = (int) (getGoalValue() % 3600L / 60L);
    // indexOf returns -1 for a value not in the array, such as 25 hours from a 90000-second goal;
    // the clamp below turns that into row 0.
    int hoursIndex = ArraysKt.indexOf(this.hours, hours);
    int minutesIndex = ArraysKt.indexOf(this.minutes, minutes);
    // keep the indices inside the picker ranges
    hoursIndex = RangesKt.coerceAtMost(RangesKt.coerceAtLeast(hoursIndex, 0), this.hours.length - 1);
    minutesIndex = RangesKt.coerceAtMost(RangesKt.coerceAtLeast(minutesIndex, 0), this.minutes.length - 1);

    final NumberPickerView hourPicker = getBinding().pickerViewLeft;
    hourPicker.setDisplayedValues(formatHourLabels(this.hours));
    hourPicker.setValue(hoursIndex);
    hourPicker.setOnValueChangedListener(this);

    final NumberPickerView minutePicker = getBinding().pickerViewRight;
    minutePicker.setDisplayedValues(formatMinuteLabels(this.minutes));
    minutePicker.setValue(minutesIndex);
    minutePicker.setOnValueChangedListener(this);
  }

  public static final class Factory {

    public Factory() {
    }


    public final GoalsSleepBottomSheetDialog newInstance(
        BaseGoalsDialog.OnGoalChangedListener listener,
        long timeInSeconds) {
      // Fails before any dialog is created if listener is null.
      Intrinsics.checkNotNullParameter(listener, "listener");
      final GoalsSleepBottomSheetDialog fragment = new GoalsSleepBottomSheetDialog();

      // Replaces the sleep default passed by the constructor.
      fragment.setGoalValue(timeInSeconds);
      fragment.setListener(listener);

      return fragment;
    }
  }
}
