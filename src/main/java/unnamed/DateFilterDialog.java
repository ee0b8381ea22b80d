/*
 * Bottom sheet that narrows the activity list by date, either to one day or to a start–end span
 * held in the fragment's FilterCriteria. onCreate reads today's date and the oldest activity date
 * from the arguments, onInflate binds the content view, and onViewCreated wires the clicks and
 * mirrors the current criteria. Each date field opens a DatePickerDialog bounded by the oldest
 * date and now. The set callbacks clamp the pick, keep start before end by swapping, and push the
 * result to the activity-scoped view model with ActivityFilter.DATE. The toggle converts between
 * the two modes and the action button clears everything.
 */
package unnamed;


import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.fragment.app.FragmentViewModelLazyKt;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewStub;
import android.widget.DatePicker;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.listsportactivities.paging.list.filter.data.ActivityFilter;

import java.text.DateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.Locale;

public final class DateFilterDialog extends BaseBottomSheetFragment {

    /**
     * Holds newInstance, which builds the dialog with its arguments.
     */
    public static final Companion INSTANCE = new Companion(null);
    /**
     * Null until onInflate runs; getBinding fails before then.
     */
    public FragmentDatesFilterDialogContentBinding binding;
    /**
     * Today's date, filled in by onCreate and used as the picker's starting selection when the
     * criteria hold no date for that field.
     */
    public int defaultDay;
    public int defaultMonth;
    public int defaultYear;
    /**
     * Short date style in the default locale, used by formatDate for every text field.
     */
    public final DateFormat dateFormat;
    /**
     * Lower bound for the pickers and for clampDate; null when no oldest date was passed.
     */
    public Date oldestDate;
    /**
     * True shows the start/end layout and false shows the single-date layout; every switch also
     * sets modeToggle to the same value.
     */
    public boolean rangeMode;
    /**
     * The store comes from the host activity, so this dialog shares the view model instance with
     * the activity's other users. No extras producer is given, so the activity's default creation
     * extras are used.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeSportsListActivitiesViewModel.class), new ActivityViewModelStoreProvider(this), new ViewModelCreationExtrasProvider(null, this), new ViewModelFactoryProvider(this));

    public DateFilterDialog() {
        // Passes the title and the content layout to the base bottom sheet.
        super(R.string.sports_list_filter_criteria_date, R.layout.fragment_dates_filter_dialog_content);
        // Style 3 is DateFormat.SHORT.
        DateFormat dateInstance = DateFormat.getDateInstance(3, Locale.getDefault());
        Intrinsics.checkNotNullExpressionValue(dateInstance, "getDateInstance(...)");
        this.dateFormat = dateInstance;
        this.rangeMode = true;
    }

    /**
     * A single date takes priority over a span. When neither a single date nor both bounds are
     * set, the views keep their current state.
     */
    private final void refreshViews() {
        Date singleDate = getFilterCriteria().getDate();
        Date startDate = getFilterCriteria().getTimeSpanStart();
        Date endDate = getFilterCriteria().getTimeSpanEnd();
        if (singleDate != null) {
            getBinding().modeToggle.setChecked(false);
            this.rangeMode = false;
            getBinding().singleDateText.setText(formatDate(singleDate));
            getBinding().singleDateLayout.setVisibility(View.VISIBLE);
            getBinding().rangeDatesLayout.setVisibility(View.GONE);
            return;
        }
        // A half-set span, such as a start with no end, is not shown at all.
        if (startDate == null || endDate == null) {
            return;
        }
        getBinding().modeToggle.setChecked(true);
        this.rangeMode = true;
        getBinding().startDateText.setText(formatDate(startDate));
        getBinding().endDateText.setText(formatDate(endDate));
        getBinding().singleDateLayout.setVisibility(View.GONE);
        getBinding().rangeDatesLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The picker month is zero-based, so month 0 becomes January. Picking a single date clears
     * both span bounds, so only one mode is stored, and the filter is always reported as active.
     */
    public static final void onSingleDateSet(DateFilterDialog dialog, DatePicker datePicker, int year, int month, int dayOfMonth) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        LocalDate localDate = LocalDate.of(year, month + 1, dayOfMonth);
        Intrinsics.checkNotNullExpressionValue(localDate, "of(...)");
        Date date = DateConversions.toDate(localDate);
        dialog.getBinding().singleDateText.setText(dialog.formatDate(date));
        dialog.getFilterCriteria().setDate(date);
        dialog.getFilterCriteria().setTimeSpanStart(null);
        dialog.getFilterCriteria().setTimeSpanEnd(null);
        dialog.getViewModel().updateFilter(ActivityFilter.DATE, true, dialog.getFilterCriteria());
    }

    /**
     * The pick is first clamped to the range from the oldest date to today, and any single date is
     * dropped because the user is now in range mode.
     */
    public static final void onEndDateSet(DateFilterDialog dialog, DatePicker datePicker, int year, int month, int dayOfMonth) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        LocalDate localDate = LocalDate.of(year, month + 1, dayOfMonth);
        Intrinsics.checkNotNullExpressionValue(localDate, "of(...)");
        Date clampedDate = dialog.clampDate(DateConversions.toDate(localDate));
        dialog.getFilterCriteria().setDate(null);
        // The normal case applies when no start exists yet or when the end is on or after the
        // start.
        if (dialog.getFilterCriteria().getTimeSpanStart() == null || !clampedDate.before(dialog.getFilterCriteria().getTimeSpanStart())) {
            // The end is widened to the end of the picked day, so activities later that day still
            // match.
            dialog.getFilterCriteria().setTimeSpanEnd(DateConversions.toEndDate(DateConversions.toLocalDate(clampedDate)));
            dialog.getBinding().endDateText.setText(dialog.formatDate(clampedDate));
        } else {
            // The picked end lies before the start: swap the two bounds
            dialog.getFilterCriteria().setTimeSpanEnd(dialog.getFilterCriteria().getTimeSpanStart());
            dialog.getFilterCriteria().setTimeSpanStart(clampedDate);
            dialog.getBinding().startDateText.setText(dialog.formatDate(dialog.getFilterCriteria().getTimeSpanStart()));
            dialog.getBinding().endDateText.setText(dialog.formatDate(dialog.getFilterCriteria().getTimeSpanEnd()));
        }
        FilterCriteria criteria;
        // When a start exists, the shared criteria are sent as they are.
        if (dialog.getFilterCriteria().getTimeSpanStart() != null) {
            criteria = dialog.getFilterCriteria();
        } else {
            // No start yet: filter from the oldest activity date up to the chosen end
            Date date = dialog.oldestDate;
            Date endDate = dialog.getFilterCriteria().getTimeSpanEnd();
            // The start becomes oldestDate unless the end is at or before it, in which case the
            // start stays null. The range is built in a separate FilterCriteria, so the stored
            // start stays empty.
            Date startDate = (endDate == null || date == null || endDate.after(date)) ? date : null;
            criteria = new FilterCriteria(null, startDate, dialog.getFilterCriteria().getTimeSpanEnd(), null);
        }
        // The active flag comes from the stored criteria, while the criteria sent may be the
        // substitute built above.
        dialog.getViewModel().updateFilter(ActivityFilter.DATE, dialog.getFilterCriteria().hasFilters(), criteria);
    }

    /**
     * Mirrors onEndDateSet, with two differences: the start is stored without end-of-day widening,
     * and a missing end is filled in.
     */
    public static final void onStartDateSet(DateFilterDialog dialog, DatePicker datePicker, int year, int month, int dayOfMonth) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        LocalDate localDate = LocalDate.of(year, month + 1, dayOfMonth);
        Intrinsics.checkNotNullExpressionValue(localDate, "of(...)");
        Date clampedDate = dialog.clampDate(DateConversions.toDate(localDate));
        dialog.getFilterCriteria().setDate(null);
        // The normal case applies when no end exists or when the start is on or before the end.
        if (dialog.getFilterCriteria().getTimeSpanEnd() == null || !clampedDate.after(dialog.getFilterCriteria().getTimeSpanEnd())) {
            dialog.getFilterCriteria().setTimeSpanStart(clampedDate);
            dialog.getBinding().startDateText.setText(dialog.formatDate(clampedDate));
        } else {
            // The picked start lies after the end: swap the two bounds
            dialog.getFilterCriteria().setTimeSpanStart(dialog.getFilterCriteria().getTimeSpanEnd());
            dialog.getFilterCriteria().setTimeSpanEnd(clampedDate);
            dialog.getBinding().startDateText.setText(dialog.formatDate(dialog.getFilterCriteria().getTimeSpanStart()));
            dialog.getBinding().endDateText.setText(dialog.formatDate(dialog.getFilterCriteria().getTimeSpanEnd()));
        }
        // criteria is the same object as the stored criteria, so filling in the end below changes
        // the stored state too.
        FilterCriteria criteria = dialog.getFilterCriteria();
        Date endDate = dialog.getFilterCriteria().getTimeSpanEnd();
        if (endDate == null) {
            // An open span closes at the current moment. After this the end is never null, so the
            // flag below depends only on whether a start is set.
            endDate = new Date();
        }
        criteria.setTimeSpanEnd(endDate);
        dialog.getViewModel().updateFilter(ActivityFilter.DATE, (dialog.getFilterCriteria().getTimeSpanStart() == null || dialog.getFilterCriteria().getTimeSpanEnd() == null) ? false : true, dialog.getFilterCriteria());
    }

    /**
     * Static bridges that forward the lambdas in bindClickListeners to the instance methods.
     */
    public static final void onToggleClicked(DateFilterDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.toggleMode();
    }

    public static final void onSingleDateClicked(DateFilterDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.showSingleDatePicker();
    }

    public static final void onStartDateClicked(DateFilterDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.showStartDatePicker();
    }

    public static final void onEndDateClicked(DateFilterDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.showEndDatePicker();
    }

    @Override
    public void onActionClicked(View filterCriteriaView) {
        Intrinsics.checkNotNullParameter(filterCriteriaView, "view");
        // Resets the dialog to range mode with empty fields. The view model is notified, with an
        // inactive flag and null criteria, only when something was actually set.
        this.rangeMode = true;
        getBinding().modeToggle.setChecked(true);
        getBinding().singleDateLayout.setVisibility(View.GONE);
        getBinding().rangeDatesLayout.setVisibility(View.VISIBLE);
        getBinding().singleDateText.getText().clear();
        getBinding().startDateText.getText().clear();
        getBinding().endDateText.getText().clear();
        if (getFilterCriteria().hasFilters()) {
            getFilterCriteria().setDate(null);
            getFilterCriteria().setTimeSpanStart(null);
            getFilterCriteria().setTimeSpanEnd(null);
            getViewModel().updateFilter(ActivityFilter.DATE, false, null);
        }
    }

    // Keeps a picked date between the oldest activity date and today
    public final Date clampDate(Date selected) {
        // A date after the end of today becomes today, as produced by DateConversions.toDate. A
        // date before oldestDate becomes oldestDate. Any other date is returned as is, which also
        // covers a null oldestDate. For example, with oldestDate on March 1, a pick of February 20
        // becomes March 1.
        Date date = this.oldestDate;
        LocalDate now = LocalDate.now();
        Intrinsics.checkNotNullExpressionValue(now, "now(...)");
        if (selected.after(DateConversions.toEndDate(now))) {
            LocalDate today = LocalDate.now();
            Intrinsics.checkNotNullExpressionValue(today, "now(...)");
            return DateConversions.toDate(today);
        }
        return (date == null || !selected.before(date)) ? selected : date;
    }

    public final SpannableStringBuilder formatDate(Date date) {
        // Returns null for a null date, and setText(null) then shows an empty field.
        return date != null ? new SpannableStringBuilder(this.dateFormat.format(date)) : null;
    }

    public final FragmentDatesFilterDialogContentBinding getBinding() {
        FragmentDatesFilterDialogContentBinding fragmentDatesFilterDialogContentBinding = this.binding;
        // Throws NullPointerException if onInflate has not supplied a view.
        Intrinsics.checkNotNull(fragmentDatesFilterDialogContentBinding);
        return fragmentDatesFilterDialogContentBinding;
    }

    public final HomeSportsListActivitiesViewModel getViewModel() {
        return (HomeSportsListActivitiesViewModel) this.viewModel.getValue();
    }

    /**
     * Opens the picker at the stored end date, or at today when none is set. LocalDate months are
     * converted back to the picker's zero-based month.
     */
    public final void showEndDatePicker() {
        Date endDate = getFilterCriteria().getTimeSpanEnd();
        int day = this.defaultDay;
        int month = this.defaultMonth;
        int year = this.defaultYear;
        if (endDate != null) {
            LocalDate localDate = DateConversions.toLocalDate(endDate);
            if (localDate != null) {
                int monthValue = localDate.getMonthValue() - 1;
                int localYear = localDate.getYear();
                day = localDate.getDayOfMonth();
                month = monthValue;
                year = localYear;
            }
        }
        final DatePickerDialog datePickerDialog = new DatePickerDialog(requireContext(),
                (picker, pickedYear, pickedMonth, pickedDay) -> onEndDateSet(this, picker, pickedYear, pickedMonth, pickedDay),
                year, month, day);
        DatePicker datePicker = datePickerDialog.getDatePicker();
        Date date = this.oldestDate;
        // With no oldest date, the earliest allowed pick is the epoch, and the latest is always
        // the current moment.
        if (date == null) {
            date = new Date(0L);
        }
        datePicker.setMinDate(date.getTime());
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }

    /**
     * Same steps as showEndDatePicker, but seeded from the single date and answered by
     * onSingleDateSet.
     */
    public final void showSingleDatePicker() {
        Date singleDate = getFilterCriteria().getDate();
        int day = this.defaultDay;
        int month = this.defaultMonth;
        int year = this.defaultYear;
        if (singleDate != null) {
            LocalDate localDate = DateConversions.toLocalDate(singleDate);
            if (localDate != null) {
                int monthValue = localDate.getMonthValue() - 1;
                int localYear = localDate.getYear();
                day = localDate.getDayOfMonth();
                month = monthValue;
                year = localYear;
            }
        }
        final DatePickerDialog datePickerDialog = new DatePickerDialog(requireContext(),
                (picker, pickedYear, pickedMonth, pickedDay) -> onSingleDateSet(this, picker, pickedYear, pickedMonth, pickedDay),
                year, month, day);
        DatePicker datePicker = datePickerDialog.getDatePicker();
        Date date = this.oldestDate;
        if (date == null) {
            date = new Date(0L);
        }
        datePicker.setMinDate(date.getTime());
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }

    /**
     * Same steps as showEndDatePicker, but seeded from the span start and answered by
     * onStartDateSet.
     */
    public final void showStartDatePicker() {
        Date startDate = getFilterCriteria().getTimeSpanStart();
        int day = this.defaultDay;
        int month = this.defaultMonth;
        int year = this.defaultYear;
        if (startDate != null) {
            LocalDate localDate = DateConversions.toLocalDate(startDate);
            if (localDate != null) {
                int monthValue = localDate.getMonthValue() - 1;
                int localYear = localDate.getYear();
                day = localDate.getDayOfMonth();
                month = monthValue;
                year = localYear;
            }
        }
        final DatePickerDialog datePickerDialog = new DatePickerDialog(requireContext(),
                (picker, pickedYear, pickedMonth, pickedDay) -> onStartDateSet(this, picker, pickedYear, pickedMonth, pickedDay),
                year, month, day);
        DatePicker datePicker = datePickerDialog.getDatePicker();
        Date date = this.oldestDate;
        if (date == null) {
            date = new Date(0L);
        }
        datePicker.setMinDate(date.getTime());
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }

    public final void toggleMode() {
        // Flips the mode and carries the current choice across.
        boolean enabled = !this.rangeMode;
        this.rangeMode = enabled;
        if (enabled) {
            Date singleDate = getFilterCriteria().getDate();
            // In range mode, a former single date becomes the start and the end is set to now.
            if (singleDate != null) {
                getFilterCriteria().setTimeSpanStart(singleDate);
                getFilterCriteria().setTimeSpanEnd(new Date());
                getBinding().startDateText.setText(formatDate(singleDate));
            }
            getFilterCriteria().setDate(null);
            getBinding().singleDateText.getText().clear();
            getBinding().singleDateLayout.setVisibility(View.GONE);
            getBinding().rangeDatesLayout.setVisibility(View.VISIBLE);
            getBinding().modeToggle.setChecked(true);
        } else {
            Date startDate = getFilterCriteria().getTimeSpanStart();
            // In single mode, a former start becomes the single date and the end is dropped.
            if (startDate != null) {
                getFilterCriteria().setDate(startDate);
                getBinding().singleDateText.setText(formatDate(startDate));
            }
            getFilterCriteria().setTimeSpanStart(null);
            getFilterCriteria().setTimeSpanEnd(null);
            getBinding().startDateText.getText().clear();
            getBinding().endDateText.getText().clear();
            getBinding().singleDateLayout.setVisibility(View.VISIBLE);
            getBinding().rangeDatesLayout.setVisibility(View.GONE);
            getBinding().modeToggle.setChecked(false);
        }
        // Sends an update only when a date remains set, so toggling an empty filter notifies
        // nothing.
        if (getFilterCriteria().hasFilters()) {
            getViewModel().updateFilter(ActivityFilter.DATE, true, getFilterCriteria());
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final DateFilterDialog newInstance(FilterCriteria filterCriteria, Date oldestDate) {
            Bundle bundle = new Bundle();
            // These keys match the ones onCreate reads. A null oldest date is written as
            // Long.MIN_VALUE.
            bundle.putParcelable("FilterBottomSheetDialogDatesFilterCriterion", filterCriteria);
            bundle.putLong("FilterBottomSheetDialogDatesFilterOldestActivityDate", oldestDate != null ? oldestDate.getTime() : Long.MIN_VALUE);
            DateFilterDialog dateFilterDialog = new DateFilterDialog();
            dateFilterDialog.setArguments(bundle);
            return dateFilterDialog;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Long storedTime;
        super.onCreate(savedInstanceState);
        // The picker defaults are recomputed on every creation, so they always reflect the current
        // day.
        LocalDate now = LocalDate.now();
        this.defaultDay = now.getDayOfMonth();
        // DatePickerDialog expects a zero-based month
        this.defaultMonth = now.getMonthValue() - 1;
        this.defaultYear = now.getYear();
        Bundle arguments = getArguments();
        if (arguments != null) {
            storedTime = Long.valueOf(arguments.getLong("FilterBottomSheetDialogDatesFilterOldestActivityDate", Long.MIN_VALUE));
        } else {
            storedTime = null;
        }
        // Long.MIN_VALUE marks a missing oldest activity date
        Long oldestTime = (storedTime == null || storedTime.longValue() != Long.MIN_VALUE) ? storedTime : null;
        // For example, a stored value of Long.MIN_VALUE yields a null oldestDate, and any other
        // value yields a Date at that epoch-millisecond time.
        this.oldestDate = oldestTime != null ? new Date(oldestTime.longValue()) : null;
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        // Creates the view binding from the inflated stub content; a null view leaves binding
        // null.
        this.binding = inflated != null ? FragmentDatesFilterDialogContentBinding.bind(inflated) : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Both calls go through getBinding, so onInflate must have provided a view before this
        // point.
        bindClickListeners();
        refreshViews();
    }

    /**
     * Each date field opens its own picker, and the toggle button switches modes.
     */
    public final void bindClickListeners() {
        getBinding().toggleButton.setOnClickListener(view -> onToggleClicked(this, view));
        getBinding().singleDateText.setOnClickListener(view -> onSingleDateClicked(this, view));
        getBinding().startDateText.setOnClickListener(view -> onStartDateClicked(this, view));
        getBinding().endDateText.setOnClickListener(view -> onEndDateClicked(this, view));
    }
}
