/*
 * Shows one day of heart-rate data as a bar chart of half-hour slots, with rest and max values,
 * that day's activities and buttons to step between days. onCreate injects the collaborators,
 * onCreateView inflates the binding, and onViewCreated hands the collaborators to the view model,
 * sets up the chart, wires the listeners and observes the view model's state. Each emitted state
 * goes through bindState, which updates the loading views, the texts, the next-day button and the
 * chart's axes and data. Rest and max values are kept in holders shared between the state observer
 * and the info button.
 */
package unnamed;



import kotlin.collections.ArraysKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Reflection;
import android.app.Activity;
import android.app.Application;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.core.content.ContextCompat;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.screens.hometabholder.HomeTabHolderActivity;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectGenericToolbar;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.renderer.DataRenderer;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

import kotlin.LazyThreadSafetyMode;

public final class DailyHeartRateFragment extends Fragment {
    /**
     * Holds only a factory method. The DefaultConstructorMarker constructor just delegates to the
     * no-argument one.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * This field and the four after it are filled by the injector in onCreate. Their getters throw
     * while they are still unset.
     */
    public PreferencesAppManager preferencesAppManager;

    public ActivityLinkDataMapper activityFilterConverter;

    public DailyHeartRateRepository fetchHeartRateWeightedAverageUseCase;

    public DatabaseDeviceManager databaseDeviceManager;

    public AccountProvider preferencesAccountManager;

    /**
     * Assigned in onCreateView. Read it through getBinding, which fails fast while it is null.
     */
    public DailyHeartRateBinding binding;

    /**
     * Resolved on the first getViewModel call, which gives the view model scoped to this
     * fragment's store.
     */
    public final Lazy viewModelLazy;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Builds the fragment with no arguments Bundle. All of its data comes from the view model.
         */
        public final DailyHeartRateFragment newInstance() {
            return new DailyHeartRateFragment();
        }

        public Companion() {
        }
    }

    public DailyHeartRateFragment() {
        // The view model store owner is resolved lazily from this fragment.
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // NONE skips locking, so the lazy must only be touched from one thread, in practice the
        // main thread where fragment callbacks run.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerSupplier(fragmentSupplier));
        // All three suppliers share ownerLazy, so the store, the extras and the factory all come
        // from the same owner.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HeartRateViewModel.class), new ViewModelStoreSupplier(ownerLazy), new CreationExtrasSupplier(null, ownerLazy), new ViewModelFactorySupplier(this, ownerLazy));
    }

    /**
     * Shared pattern for the injected fields: return the value if it is set, otherwise throw
     * UninitializedPropertyAccessException. The return null after the throw is never reached.
     */
    public final ActivityLinkDataMapper getActivityFilterConverter() {
        ActivityLinkDataMapper activityLinkDataMapper = this.activityFilterConverter;
        if (activityLinkDataMapper != null) {
            return activityLinkDataMapper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activityFilterConverter");
        return null;
    }

    /**
     * Throws NullPointerException if called before onCreateView has assigned the binding.
     */
    public final DailyHeartRateBinding getBinding() {
        DailyHeartRateBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        return currentBinding;
    }

    public final DatabaseDeviceManager getDatabaseDeviceManager() {
        DatabaseDeviceManager databaseDeviceManager = this.databaseDeviceManager;
        if (databaseDeviceManager != null) {
            return databaseDeviceManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("databaseDeviceManager");
        return null;
    }

    public final DailyHeartRateRepository getFetchHeartRateUseCase() {
        DailyHeartRateRepository dailyHeartRateRepository = this.fetchHeartRateWeightedAverageUseCase;
        if (dailyHeartRateRepository != null) {
            return dailyHeartRateRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fetchHeartRateWeightedAverageUseCase");
        return null;
    }

    public final AccountProvider getPreferencesAccountManager() {
        AccountProvider accountProvider = this.preferencesAccountManager;
        if (accountProvider != null) {
            return accountProvider;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preferencesAccountManager");
        return null;
    }

    public final PreferencesAppManager getPreferencesAppManager() {
        PreferencesAppManager preferencesAppManager = this.preferencesAppManager;
        if (preferencesAppManager != null) {
            return preferencesAppManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preferencesAppManager");
        return null;
    }

    public final HeartRateViewModel getViewModel() {
        return (HeartRateViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Sets fixed chart options once per view. Values that depend on the data are set later in
     * bindState.
     */
    public final void setupChart(BarChart chart) {
        // Installs the custom bar renderer with a grey and a white color. bindState later sets its
        // highlight offset, and it only does so when this renderer is in place.
        chart.setRenderer(new HighlightBarRenderer(chart, ContextCompat.getColor(requireContext(), R.color.vtmn_grey200), ContextCompat.getColor(requireContext(), R.color.vtmn_white), chart.getAnimator(), chart.getViewPortHandler()));
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(false);
        chart.setDrawGridBackground(false);
        chart.setPinchZoom(false);
        // Zoom and scaling are all turned off, so a drag or tap on the chart only moves the
        // highlight.
        chart.setScaleEnabled(false);
        chart.setExtraBottomOffset(15.0f);
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        // Tap and drag both highlight the whole bar, and each highlight reaches
        // ChartSelectionListener.
        chart.setHighlightFullBarEnabled(true);
        chart.setHighlightPerDragEnabled(true);
        chart.setHighlightPerTapEnabled(true);
        // An empty no-data text keeps the chart blank while data loads, instead of showing a
        // placeholder message.
        chart.setNoDataText("");
        chart.getAxisLeft().setDrawGridLines(true);
        chart.getAxisLeft().setGridColor(ContextCompat.getColor(chart.getContext(), R.color.vtmn_grey200));
        chart.getAxisLeft().setSpaceTop(15.0f);
        // These bounds only hold until the first bindState call, which resets the minimum to -15
        // or -5 and the maximum to the plot state's value.
        chart.getAxisLeft().setAxisMinimum(-12.0f);
        chart.getAxisLeft().setAxisMaximum(220.0f);
        chart.getAxisLeft().setDrawAxisLine(false);
        chart.getAxisLeft().setDrawLabels(true);
        // Aims for five labels on the left axis. The chart library may round this to fit the
        // range.
        chart.getAxisLeft().setLabelCount(5);
        chart.getAxisLeft().setYOffset(-7.0f);
        chart.getAxisLeft().setTextSize(12.0f);
        chart.getAxisLeft().setTypeface(FontUtils.getFont(chart.getContext(), R.font.roboto_family));
        chart.getAxisRight().setDrawGridLines(false);
        chart.getAxisRight().setSpaceTop(15.0f);
        chart.getAxisRight().setDrawAxisLine(false);
        chart.getAxisRight().setDrawLabels(false);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getXAxis().setDrawLabels(true);
        chart.getXAxis().setDrawGridLines(false);
        chart.getXAxis().setDrawAxisLine(true);
        chart.getXAxis().setAxisLineWidth(1.0f);
        chart.getXAxis().setAxisLineColor(ContextCompat.getColor(chart.getContext(), R.color.vtmn_black));
        chart.getXAxis().setAxisLineDashedLine(new DashPathEffect(ArraysKt.toFloatArray(new Float[]{Float.valueOf(5.0f), Float.valueOf(5.0f), Float.valueOf(5.0f)}), 0.0f));
        chart.getXAxis().setYOffset(10.0f);
        chart.getXAxis().setTextSize(12.0f);
        chart.getXAxis().setLabelCount(5);
        // Adds one x unit of padding at each end, so the first and last bars are not cut at the
        // chart edges.
        chart.getXAxis().setSpaceMin(1.0f);
        chart.getXAxis().setSpaceMax(1.0f);
        chart.getXAxis().setTypeface(FontUtils.getFont(chart.getContext(), R.font.roboto_family));
    }

    /**
     * Registers onGraphTouch so the scroll view behind the chart gives way while the user drags
     * across the bars.
     */
    public final void setupTouchListener(final DailyHeartRateBinding binding) {
        binding.heartRateGraph.setOnTouchListener((view, motionEvent) -> onGraphTouch(binding, view, motionEvent));
    }

    // Keeps the enclosing scroll container from stealing touches while the graph is pressed.
    public static final boolean onGraphTouch(DailyHeartRateBinding binding, View view, MotionEvent motionEvent) {
        // The "$binding" name matches the captured lambda variable, so the check reports a null
        // capture.
        Intrinsics.checkNotNullParameter(binding, "$binding");
        // Null events or views are ignored, though false is still returned.
        if (motionEvent != null && view != null) {
            int action = motionEvent.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                // On ACTION_DOWN the scroll view stops intercepting, so vertical movement during a
                // drag stays with the chart.
                binding.scrollView.requestDisallowInterceptTouchEvent(true);
            } else if (action == MotionEvent.ACTION_UP) {
                // Interception is allowed again on ACTION_UP so the page can scroll normally after
                // the finger lifts.
                binding.scrollView.requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false lets the chart still handle the event itself, which keeps tap and drag
        // highlighting working.
        return false;
    }

    /**
     * Applies one UI state to the views. The full-page and graph-only loading flags are handled
     * separately, so the graph can reload while the texts and list stay visible.
     */
    public final void bindState(HeartRateUiState state, Integer restHrValue, Integer maxHrValue, DailyHeartRateBinding binding, ActivitiesAdapter adapter) {
        BarChart heartRateGraph = binding.heartRateGraph;
        Intrinsics.checkNotNullExpressionValue(heartRateGraph, "heartRateGraph");
        HeartRatePlotState plotState = state.getPlotState();
        ProgressBar heartRateProgressBar = binding.heartRateProgressBar;
        Intrinsics.checkNotNullExpressionValue(heartRateProgressBar, "heartRateProgressBar");
        ViewVisibilityExtensions.setVisible(heartRateProgressBar, state.isLoading(), View.GONE);
        Group heartRateDataGroup = binding.heartRateDataGroup;
        Intrinsics.checkNotNullExpressionValue(heartRateDataGroup, "heartRateDataGroup");
        // The progress bar and the data group are driven by opposite flags, so exactly one of them
        // is visible at a time.
        ViewVisibilityExtensions.setVisible(heartRateDataGroup, !state.isLoading(), View.GONE);
        ProgressBar heartRateGraphProgressBar = binding.heartRateGraphProgressBar;
        Intrinsics.checkNotNullExpressionValue(heartRateGraphProgressBar, "heartRateGraphProgressBar");
        ViewVisibilityExtensions.setVisible(heartRateGraphProgressBar, state.isGraphLoading(), View.GONE);
        Group heartRateGraphDataGroup = binding.heartRateGraphDataGroup;
        Intrinsics.checkNotNullExpressionValue(heartRateGraphDataGroup, "heartRateGraphDataGroup");
        // This group alone is given View.INVISIBLE instead of View.GONE. In Android that keeps its
        // layout space while hidden, so the page does not shift while the graph reloads.
        ViewVisibilityExtensions.setVisible(heartRateGraphDataGroup, !state.isGraphLoading(), View.INVISIBLE);
        adapter.submitList(state.getActivities());
        binding.dateText.setText(state.getDateText());
        // A null rest or max value shows as "--" because the unit passed is empty.
        binding.restHeartRateValue.setText(formatValueWithUnit(restHrValue, ""));
        binding.maxHeartRateValue.setText(formatValueWithUnit(maxHrValue, ""));
        // Goes through the default-unit overload with bit 2 set, which turns the null unit into ""
        // before formatValueWithUnit calls length() on it.
        binding.heartRateValue.setText(formatValueWithDefaultUnit(this, plotState.getHeartRateValue(), null, 2, null));
        ImageButton nextButton = binding.nextDayButton;
        nextButton.setEnabled(state.canSelectNextDay());
        // A disabled next-day button is drawn at alpha 63 out of 255, about a quarter of full
        // opacity.
        nextButton.setImageAlpha(nextButton.isEnabled() ? 255 : 63);
        float axisMax = plotState.getAxisMaximum();
        heartRateGraph.getAxisLeft().setAxisMaximum(axisMax);
        // A deeper negative minimum leaves extra room below zero when the plot state asks for the
        // large bottom offset.
        heartRateGraph.getAxisLeft().setAxisMinimum(plotState.useLargeBottomOffset() ? -15.0f : -5.0f);
        DataRenderer renderer = heartRateGraph.getRenderer();
        HighlightBarRenderer highlightBarRenderer = renderer instanceof HighlightBarRenderer ? (HighlightBarRenderer) renderer : null;
        if (highlightBarRenderer != null) {
            // The renderer gets the same maximum as the axis, so its highlight lines up with the
            // current scale.
            highlightBarRenderer.setHighlightOffset(axisMax);
        }
        // A Settings state only refreshes the x-axis labels and returns early. The existing bar
        // data stays in place and is not animated again.
        if (state instanceof HeartRateUiState.Settings) {
            heartRateGraph.getXAxis().setValueFormatter(new IndexAxisValueFormatter(plotState.getLabels()));
            return;
        }
        // The 1000 ms animation starts before the data is set, so the new bars grow in from the
        // axis.
        heartRateGraph.animateY(1000);
        heartRateGraph.setData(plotState.getBarData());
        // notifyDataSetChanged makes the chart recompute its ranges from the new data, and
        // invalidate then redraws it.
        heartRateGraph.notifyDataSetChanged();
        heartRateGraph.invalidate();
    }

    /**
     * Examples: (72, "bpm") gives "72 bpm", (72, "") gives "72", (null, "") gives "--" and (null,
     * "bpm") gives "-- bpm". The unit must not be null, since length() is called on it.
     */
    public final String formatValueWithUnit(Integer num, String retrieved) {
        if (num != null && retrieved.length() > 0) {
            return num + " " + retrieved;
        }
        if (num != null) {
            return String.valueOf(num);
        }
        // Reached only when num is null.
        if (retrieved.length() <= 0) {
            return "--";
        }
        return "-- " + retrieved;
    }

    /**
     * Default-argument bridge: when bit 2 of mask is set, the given unit is ignored and an empty
     * one is used. The marker argument is not read.
     */
    public static String formatValueWithDefaultUnit(DailyHeartRateFragment fragment, Integer num, String unit, int mask, Object marker) {
        if ((mask & 2) != 0) {
            unit = "";
        }
        return fragment.formatValueWithUnit(num, unit);
    }

    // Each slot covers half an hour of the day, shown in the hour format the axis labels use.
    public final String formatTimeSlot(int slotIndex) {
        // The pattern follows the current state's 24-hour flag, so slot 3 reads "01:30 - 02:00" in
        // 24-hour mode and "01:30 AM - 02:00 AM" otherwise.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(getViewModel().getCurrentState().is24Hour ? "HH:mm" : "hh:mm a");
        // Slot index times 1800 seconds gives the slot's start, so slot 3 starts at 5400 s, which
        // is 01:30. An index below 0 or above 47 falls outside the day, and ofSecondOfDay then
        // throws DateTimeException.
        LocalTime startTime = LocalTime.ofSecondOfDay((long) slotIndex * 30 * 60);
        // The last slot ends at midnight, which LocalTime gives back as 00:00.
        LocalTime endTime = startTime.plusMinutes(30);
        return startTime.format(formatter) + " - " + endTime.format(formatter);
    }

    /**
     * Clears both the visible selection and the chart's own highlight state after a day change.
     */
    public final void clearHighlight(DailyHeartRateBinding binding) {
        binding.selectedValueGroup.setVisibility(View.GONE);
        Chart heartRateGraph = binding.heartRateGraph;
        // Resetting the touch listener's last highlight means the next tap on a bar in the same
        // position highlights it again instead of toggling it off.
        heartRateGraph.getOnTouchListener().setLastHighlighted(null);
        heartRateGraph.highlightValues(null);
    }

    /**
     * The listener gets this fragment so it can format selected values through the static helpers.
     */
    public final void setupSelectionListener(BarChart chart, DailyHeartRateBinding binding) {
        chart.setOnChartValueSelectedListener(new ChartSelectionListener(binding, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        DecathlonConnectApplication application = null;
        Application application2 = activity != null ? activity.getApplication() : null;
        if (application2 instanceof DecathlonConnectApplication) {
            application = (DecathlonConnectApplication) application2;
        }
        if (application != null) {
            ScreenInjector scopedInjector = application.getComponent();
            if (scopedInjector != null) {
                scopedInjector.inject(this);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing false leaves adding the root to the container to the fragment manager.
        this.binding = DailyHeartRateBinding.inflate(inflater, container, false);
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        final BarChart heartRateGraph = getBinding().heartRateGraph;
        Intrinsics.checkNotNullExpressionValue(heartRateGraph, "heartRateGraph");
        // Mutable holders shared by the state observer and the info-button listener. They stay
        // null until the first state arrives, so an early tap opens the dialog with null values.
        final ObjectRef<Integer> restHrRef = new ObjectRef<>();
        final ObjectRef<Integer> maxHrRef = new ObjectRef<>();
        getViewModel().init(getFetchHeartRateUseCase(), getPreferencesAppManager(), getActivityFilterConverter(), getDatabaseDeviceManager(), getPreferencesAccountManager());
        setupChart(heartRateGraph);
        Function1<ActivityListItem, Unit> function1 = new Function1<ActivityListItem, Unit>() {
            // Opens the tapped activity only when the host is HomeTabHolderActivity. Other hosts
            // ignore the click.
            public void onActivityClicked(ActivityListItem activity) {
                Intrinsics.checkNotNullParameter(activity, "");
                IActivityLinkdata map = activity.getLinkData();
                FragmentActivity fragmentActivity = DailyHeartRateFragment.this.getActivity();
                HomeTabHolderActivity activityTmp = fragmentActivity instanceof HomeTabHolderActivity ? (HomeTabHolderActivity) fragmentActivity : null;
                if (activityTmp != null) {
                    String databaseId = map.getDatabaseId();
                    HeartRateViewModel viewModel = DailyHeartRateFragment.this.getViewModel();
                    Intrinsics.checkNotNull(map);
                    String deviceId = viewModel.getDeviceId(map);
                    int sportId = map.getSportId();
                    // The last argument is true for every status except PENDING.
                    activityTmp.openSport(databaseId, deviceId, sportId, map.getStatus() != IActivityLinkdata.Status.PENDING);
                }
            }

            @Override // unnamed.Function1
            public Unit invoke(ActivityListItem activity) {
                onActivityClicked(activity);
                return Unit.INSTANCE;
            }
        };
        // The adapter gets the user's devices once, at creation. Later lists come from each state
        // through submitList in bindState.
        final ActivitiesAdapter adapter = new ActivitiesAdapter(getPreferencesAppManager(), getViewModel().getUserDevices(), function1);
        getBinding().activitiesList.setAdapter(adapter);
        DecathlonConnectGenericToolbar decathlonConnectGenericToolbar = getBinding().toolbar;
        decathlonConnectGenericToolbar.setTitle(getString(R.string.dailyhr_feature_title), DecathlonConnectGenericToolbar.TitlePosition.CENTER);
        decathlonConnectGenericToolbar.showBackArrow();
        decathlonConnectGenericToolbar.setClickListener(new DecathlonConnectGenericToolbar.ClickListener() {
            @Override // com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectGenericToolbar.ClickListener
            public void onLeftActionClicked() {
                // The back arrow behaves like the system back action of the hosting activity, if
                // there is one.
                ComponentActivity componentActivity = DailyHeartRateFragment.this.getActivity();
                if (componentActivity != null) {
                    componentActivity.onBackPressed();
                }
            }

            @Override // com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectGenericToolbar.ClickListener
            public void onRightActionClicked() {
            }
        });
        final DailyHeartRateFragment fragment = this;
        setupTouchListener(getBinding());
        setupSelectionListener(heartRateGraph, getBinding());
        // Reads the holders when the button is clicked, not when the listener is set, so the
        // dialog gets the latest values.
        getBinding().heartRateInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View button) {
                DailyHeartRateFragment.onInfoButtonClick(restHrRef, maxHrRef, fragment, button);
            }
        });
        // Both day buttons change the day first and then clear the highlight, so no selection from
        // the earlier day stays visible.
        getBinding().previousDayButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View button) {
                DailyHeartRateFragment.onPreviousDayClick(fragment, button);
            }
        });
        getBinding().nextDayButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View button) {
                DailyHeartRateFragment.onNextDayClick(fragment, button);
            }
        });
        // Observed with the view's lifecycle owner rather than the fragment, so the observer
        // matches the binding's lifetime.
        getViewModel().getState().observe(getViewLifecycleOwner(), new FunctionObserver(new Function1<HeartRateUiState, Unit>() {
            public final void onStateChanged(HeartRateUiState state) {
                Intrinsics.checkNotNullParameter(state, "state");
                HeartRatePlotState plot = state.getPlotState();
                ObjectRef<Integer> restHrValue = restHrRef;
                ObjectRef<Integer> maxHrValue = maxHrRef;
                // The holders are updated before bindState, so the info dialog and the texts use
                // the same values.
                restHrValue.element = plot.getRestHeartRate();
                maxHrValue.element = plot.getMaxHeartRate();
                DailyHeartRateFragment.this.bindState(state, restHrRef.element, maxHrRef.element, DailyHeartRateFragment.this.getBinding(), adapter);
            }

            @Override // unnamed.Function1
            public Unit invoke(HeartRateUiState dailyHeartRateState) {
                onStateChanged(dailyHeartRateState);
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Passes the latest rest and max values to the explanation dialog and shows it in the child
     * fragment manager.
     */
    public static final void onInfoButtonClick(ObjectRef restHrRef, ObjectRef maxHrRef, DailyHeartRateFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(restHrRef, "");
        Intrinsics.checkNotNullParameter(maxHrRef, "");
        Intrinsics.checkNotNullParameter(fragment, "");
        HeartRateExplanationDialog.Companion.newInstance((Integer) restHrRef.element, (Integer) maxHrRef.element).show(fragment.getChildFragmentManager(), "");
    }

    /**
     * The view argument is not used. Only the fragment's view model and binding are touched.
     */
    public static final void onPreviousDayClick(DailyHeartRateFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "");
        fragment.getViewModel().selectPreviousDay();
        fragment.clearHighlight(fragment.getBinding());
    }

    public static final void onNextDayClick(DailyHeartRateFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "");
        fragment.getViewModel().selectNextDay();
        fragment.clearHighlight(fragment.getBinding());
    }

    // Static accessors used by the listener and callback classes.
    public static final DailyHeartRateBinding getBinding(DailyHeartRateFragment fragment) {
        return fragment.getBinding();
    }

    public static final HeartRateViewModel getViewModel(DailyHeartRateFragment fragment) {
        return fragment.getViewModel();
    }

    /**
     * Static forms of instance methods, used by the listener and callback classes.
     */
    public static final void bindState(DailyHeartRateFragment fragment, HeartRateUiState state, Integer restHrValue, Integer maxHrValue, DailyHeartRateBinding binding, ActivitiesAdapter adapter) {
        fragment.bindState(state, restHrValue, maxHrValue, binding, adapter);
    }

    /**
     * ChartSelectionListener calls this with an empty unit.
     */
    public static final String formatValueWithUnit(DailyHeartRateFragment fragment, Integer num, String unit) {
        return fragment.formatValueWithUnit(num, unit);
    }

    public static final String formatTimeSlot(DailyHeartRateFragment fragment, int slotIndex) {
        return fragment.formatTimeSlot(slotIndex);
    }
}
