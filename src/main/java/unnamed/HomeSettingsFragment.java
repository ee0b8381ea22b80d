/*
 * Settings screen fragment that turns each settings row into an editor: tapping a row opens a
 * number picker sheet, a dual picker, a time dialog or an external activity. The chosen values
 * flow back through small listener objects into UserSettingsViewModel. The view model in turn
 * pushes state to the rows through the observers registered in bindViewModel, which update labels
 * and visibility. The binding lives only between onCreateView and onDestroyView. onViewCreated
 * wires observers before click listeners and then starts loading the favorite device. Results from
 * the stride length and zone activities return through two launchers registered at construction
 * and are unpacked from Intent extras before reaching the view model.
 */
package unnamed;



import io.reactivex.Completable;
import io.reactivex.Single;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.data.model.settings.GOAL_TYPE;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.screens.hometabholder.HomeTabHolderActivity;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectToolbarCenterTitle;

import java.time.LocalTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;

public final class HomeSettingsFragment extends BaseFragment implements DecathlonConnectToolbarCenterTitle.CenterTitleBackListener {
   public static final Companion Companion = new Companion(null);
   /**
    * Simple class name, used as the log tag and as the prefix of the bottom sheet tags passed to
    * show.
    */
   public static final String TAG;
   /**
    * Non-null only while the view exists: set in onCreateView and cleared in onDestroyView. Read
    * it through getBinding.
    */
   public HomeSettingsBinding binding;
   /**
    * Read through getViewModel, which throws while this field is still null.
    */
   public UserSettingsViewModel viewModel;
   /**
    * Registered as field initializers so that registration happens while the fragment is being
    * constructed. AndroidX requires registerForActivityResult before the fragment reaches the
    * created state; calling it later throws IllegalStateException.
    */
   public final ActivityResultLauncher<Intent> zoneCustomizerLauncher = this.createZoneCustomizerLauncher();
   public final ActivityResultLauncher<Intent> strideLengthLauncher = this.createStrideLengthLauncher();

   static {
      String simpleName = HomeSettingsFragment.class.getSimpleName();
      Intrinsics.checkNotNullExpressionValue(simpleName, "getSimpleName(...)");
      TAG = simpleName;
   }

   /**
    * Static accessors let the helper classes, which hold only the fragment, reach the matching
    * launcher and launch an Intent on it.
    */
   public static final ActivityResultLauncher<Intent> getZoneCustomizerLauncher(HomeSettingsFragment fragment) {
      return fragment.zoneCustomizerLauncher;
   }

   public static final ActivityResultLauncher<Intent> getStrideLengthLauncher(HomeSettingsFragment fragment) {
      return fragment.strideLengthLauncher;
   }

   /**
    * Static bridges used by the anonymous result callbacks to reach the instance handlers below.
    */
   public static final void applyStrideLengthResult(HomeSettingsFragment fragment, ActivityResult activityResult) {
      fragment.applyStrideLengthResult(activityResult);
   }

   public static final void applyZoneResult(HomeSettingsFragment fragment, ActivityResult activityResult) {
      fragment.applyZoneResult(activityResult);
   }
  
   /**
    * Needs a live binding, so calling it outside the view lifecycle throws.
    */
   public final void setToolbarTitle(String title) {
      this.getBinding().toolbar.setTitle(title);
   }
  
   /**
    * Wires each settings row to its editor. Most rows open a picker defined below. The stride
    * length row and the two zone rows instead wait for an Intent from the view model and hand it
    * to an activity-result launcher. The method needs both the binding and the view model, so it
    * runs from onViewCreated.
    */
   private final void bindClickListeners() {
      this.getBinding().toolbar.setBackButton(this);
      HomeSettingsBinding binding = this.getBinding();
      binding.dateFormat.setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
         public final void onClick(View view) {
            HomeSettingsFragment.this.showDateFormatSheet();
         }
      }));
      binding.timeFormat.setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
         public final void onClick(View view) {
            HomeSettingsFragment.this.showTimeFormatSheet();
         }
      }));
      binding.units.setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
         public final void onClick(View view) {
            HomeSettingsFragment.this.showUnitsSheet();
         }
      }));
      binding.height.setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
         public final void onClick(View view) {
            HomeSettingsFragment.this.showHeightSheet();
         }
      }));
      binding.weight.setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
         public final void onClick(View view) {
            HomeSettingsFragment.this.showWeightSheet();
         }
      }));
      binding.personalStrideLength.setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
         public final void onClick(View view) {
            // The view model supplies the Intent asynchronously. On success it is launched through
            // strideLengthLauncher, and the activity's result comes back in
            // applyStrideLengthResult.
            Single intentSingle = HomeSettingsFragment.this.getViewModel().getStrideLengthSingle();
            Function1 launcher = new StrideLengthCustomizerLauncher(HomeSettingsFragment.this);
            intentSingle.subscribe(intent -> launcher.invoke(intent));
         }
      }));
      binding.hrRest.setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
         public final void onClick(View view) {
            HomeSettingsFragment.this.showHrRestSheet();
         }
      }));
      binding.heartRate.setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
         public final void onClick(View view) {
            HomeSettingsFragment.this.showHeartRateSheet();
         }
      }));
      // This row takes a listener action instead of a click listener. It launches the heart rate
      // zones Intent through zoneCustomizerLauncher, so the result lands in applyZoneResult.
      binding.hrZones.setListenerAction(view -> {
         Single intentSingle = this.getViewModel().getHeartRateZonesSingle();
         Function1 launcher = new ZoneCustomizerRelay(this);
         intentSingle.subscribe(intent -> launcher.invoke(intent));
      });
      binding.powers.setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
         public final void onClick(View view) {
            HomeSettingsFragment.this.showPowersSheet();
         }
      }));
      // Builds its Intent from getPowerZonesSingle and sends it through the same zone launcher.
      // The result is therefore also handled by applyZoneResult, where the returned EXTRA_TYPE is
      // passed on to updateZones.
      binding.strideLength.setListenerAction(view -> {
         Single intentSingle = this.getViewModel().getPowerZonesSingle();
         Function1 launcher = new ZoneCustomizerLauncher(this);
         intentSingle.subscribe(intent -> launcher.invoke(intent));
      });
      binding.goalStep.setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
         public final void onClick(View view) {
            HomeSettingsFragment.this.showGoalStepSheet();
         }
      }));
      binding.sleepTime.setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
         public final void onClick(View view) {
            HomeSettingsFragment.this.showSleepTimePicker();
         }
      }));
   }
  
   /**
    * Single-column sheet pattern shared by the pickers below: build the sheet with the options and
    * the currently selected index from the view model, attach a listener that forwards the picked
    * index, then show it under a TAG-based tag.
    */
   public final void showDateFormatSheet() {
      UserSettingsViewModel viewModel = this.getViewModel();
      NumberPickerBottomSheet.Companion companion = NumberPickerBottomSheet.Companion;
      String string = this.getString(R.string.settings_section_main_settings_date_format);
      Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
      NumberPickerBottomSheet bottomSheet = companion.newInstance(string, viewModel.getDateFormatOptions(), viewModel.getDateFormatIndex());
      bottomSheet.setOnValueSelectedListener(new DateFormatSelectionListener(viewModel));
      // Shown on the activity's fragment manager rather than this fragment's child manager.
      bottomSheet.show(this.getActivityFragmentManager(), TAG + ".DateFormatBottomsheet");
   }
  
   public final void showTimeFormatSheet() {
      UserSettingsViewModel viewModel = this.getViewModel();
      NumberPickerBottomSheet.Companion companion = NumberPickerBottomSheet.Companion;
      String string = this.getString(R.string.settings_section_main_settings_time_format);
      Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
      NumberPickerBottomSheet bottomSheet = companion.newInstance(string, viewModel.getTimeFormats(), viewModel.getTimeFormatIndex());
      bottomSheet.setOnValueSelectedListener(new TimeFormatSelectionListener(viewModel));
      bottomSheet.show(this.getActivityFragmentManager(), TAG + ".TimeFormatBottomsheet");
   }
  
   public final void showUnitsSheet() {
      UserSettingsViewModel viewModel = this.getViewModel();
      NumberPickerBottomSheet.Companion companion = NumberPickerBottomSheet.Companion;
      String string = this.getString(R.string.settings_section_main_settings_units);
      Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
      NumberPickerBottomSheet bottomSheet = companion.newInstance(string, viewModel.getUnitTypes(), viewModel.getUnitIndex());
      bottomSheet.setOnValueSelectedListener(new UnitSelectionListener(viewModel));
      bottomSheet.show(this.getActivityFragmentManager(), TAG + ".UnitBottomsheet");
   }
  
   public final void showHeightSheet() {
      // Unit index 0 gets a single column of primary heights; any other unit index gets two
      // columns. For example, after the user picks unit index 1, tapping height opens
      // showHeightPicker.
      if (this.getViewModel().getUnitIndex() == 0) {
         this.showHeightSelector();
      } else {
         this.showHeightPicker();
      }
  
   }
  
   public final void showWeightSheet() {
      UserSettingsViewModel viewModel = this.getViewModel();
      DualNumberPickerSheet.Factory companion = DualNumberPickerSheet.FACTORY;
      String string = this.getString(R.string.settings_section_personal_weight);
      Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
      // Two columns of weight, integer parts on the left and decimal parts on the right, each
      // preselected from the view model. Both hint labels are empty strings.
      DualNumberPickerSheet sheet = companion.newInstance(string, viewModel.getWeightIntegers(), viewModel.getWeightIntegerIndex(), viewModel.getWeightDecimals(), viewModel.getWeightDecimalIndex(), "", "");
      // The IntRefs are seeded with the current view model indices. WeightPickerListener can then
      // combine a change in one column with the other column's current value when it calls
      // updateWeight.
      IntRef integerIndex = new IntRef();
      integerIndex.element = viewModel.getWeightIntegerIndex();
      IntRef decimalIndex = new IntRef();
      decimalIndex.element = viewModel.getWeightDecimalIndex();
      // The listener also gets the sheet and the fragment, so it can swap the right column's
      // values when the left selection changes.
      sheet.setListener(new WeightPickerListener(integerIndex, viewModel, decimalIndex, sheet, this));
      sheet.show(this.getActivityFragmentManager(), TAG + ".WeightBottomsheet");
   }
  
   public final void showGoalStepSheet() {
      UserSettingsViewModel viewModel = this.getViewModel();
      NumberPickerBottomSheet.Companion companion = NumberPickerBottomSheet.Companion;
      String string = this.getString(R.string.settings_section_goal_step);
      Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
      // Preselects the current STEPS goal index and shows the view model's steps label as the
      // hint.
      NumberPickerBottomSheet bottomSheet = companion.newInstanceWithHint(string, viewModel.getStepsGoals(), viewModel.getStepsGoalIndex(GOAL_TYPE.STEPS), false, viewModel.getStepsLabel());
      bottomSheet.setOnValueSelectedListener(new GoalStepSelectionListener(viewModel));
      bottomSheet.show(this.getActivityFragmentManager(), TAG + ".HRMaxBottomsheet");
   }
  
   public final void showHeightPicker() {
      UserSettingsViewModel viewModel = this.getViewModel();
      // The left column starts at the stored primary height. The right column starts at the view
      // model's default index.
      int mainIndex = viewModel.getPrimaryHeightIndex();
      int secondIndex = viewModel.getDefaultIndex();
      DualNumberPickerSheet.Factory companion = DualNumberPickerSheet.FACTORY;
      String string = this.getString(R.string.settings_section_personal_heigth);
      Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
      DualNumberPickerSheet bottomSheet = companion.newInstance(string, viewModel.getPrimaryHeights(), mainIndex, viewModel.getSecondaryHeights(), secondIndex, viewModel.getHeightMainHint(), viewModel.getHeightSecondHint());
      // Each column change is forwarded separately, so left and right updates reach the view model
      // as two distinct calls.
      bottomSheet.setListener(new HeightPickerListener(viewModel));
      bottomSheet.show(this.getActivityFragmentManager(), TAG + ".HeightBottomsheet");
   }
  
   public final void showHeightSelector() {
      UserSettingsViewModel viewModel = this.getViewModel();
      NumberPickerBottomSheet.Companion companion = NumberPickerBottomSheet.Companion;
      String string = this.getString(R.string.settings_section_personal_heigth);
      Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
      // Uses the same primary height list and index as the dual picker's left column, with the
      // main height hint.
      NumberPickerBottomSheet bottomSheet = companion.newInstanceWithHint(string, viewModel.getPrimaryHeights(), viewModel.getPrimaryHeightIndex(), false, viewModel.getHeightMainHint());
      bottomSheet.setOnValueSelectedListener(new HeightSelectionListener(viewModel));
      bottomSheet.show(this.getActivityFragmentManager(), TAG + ".HeightBottomsheet");
   }
  
   public final void showHrRestSheet() {
      UserSettingsViewModel viewModel = this.getViewModel();
      NumberPickerBottomSheet.Companion companion = NumberPickerBottomSheet.Companion;
      String string = this.getString(R.string.settings_section_hear_rate);
      Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
      // HR rest options are preselected from getHrRestIndex, with the bpm label as hint. The pick
      // goes to updateHrRest.
      NumberPickerBottomSheet bottomSheet = companion.newInstanceWithHint(string, viewModel.getHrRestOptions(), viewModel.getHrRestIndex(), false, viewModel.getBpmLabel());
      bottomSheet.setOnValueSelectedListener(new HrRestSelectionListener(viewModel));
      bottomSheet.show(this.getActivityFragmentManager(), TAG + ".HRRestBottomsheet");
   }
  
   public final void showHeartRateSheet() {
      UserSettingsViewModel viewModel = this.getViewModel();
      NumberPickerBottomSheet.Companion companion = NumberPickerBottomSheet.Companion;
      String string = this.getString(R.string.settings_section_hear_rate);
      Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
      // HR max options, also with the bpm label. The pick goes to updateHrMax.
      NumberPickerBottomSheet bottomSheet = companion.newInstanceWithHint(string, viewModel.getHrMaxOptions(), viewModel.getHrMaxIndex(), false, viewModel.getBpmLabel());
      bottomSheet.setOnValueSelectedListener(new HrMaxSelectionListener(viewModel));
      bottomSheet.show(this.getActivityFragmentManager(), TAG + ".HRMaxBottomsheet");
   }
  
   public final void showPowersSheet() {
      UserSettingsViewModel viewModel = this.getViewModel();
      NumberPickerBottomSheet.Companion companion = NumberPickerBottomSheet.Companion;
      String string = this.getString(R.string.settings_section_powers);
      Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
      // FTP options with the watt label. The picked index goes to updateFtp.
      NumberPickerBottomSheet bottomSheet = companion.newInstanceWithHint(string, viewModel.getFtpOptions(), viewModel.getFtpIndex(), false, viewModel.getWattLabel());
      bottomSheet.setOnValueSelectedListener(new PowersSelectionListener(viewModel));
      bottomSheet.show(this.getActivityFragmentManager(), TAG + ".HRMaxBottomsheet");
   }
  
   /**
    * Opens a platform TimePickerDialog at the stored sleep time, in 24-hour or 12-hour mode as the
    * view model reports. The chosen hour and minute become a LocalTime sent as a SLEEP goal
    * change. For example, picking 22:30 dispatches SLEEP with LocalTime 22:30.
    */
   public final void showSleepTimePicker() {
      UserSettingsViewModel viewModel = this.getViewModel();
      LocalTime sleepTime = viewModel.getSleepTime();
      boolean is24HourFormat = viewModel.is24HourFormat();
      TimePickerDialog timePickerDialog = new TimePickerDialog(this.getContext(), R.style.AppTheme_AlertDialogDecat, (TimePickerDialog.OnTimeSetListener)(new TimePickerDialog.OnTimeSetListener() {
         @Override
         public final void onTimeSet(TimePicker picker, int hourOfDay, int minuteOfHour) {
            LocalTime localTime = LocalTime.of(hourOfDay, minuteOfHour);
            GOAL_TYPE goalType = GOAL_TYPE.SLEEP;
            Intrinsics.checkNotNull(localTime);
            viewModel.onGoalChangedDispatch(goalType, localTime);
         }
      }), sleepTime.getHour(), sleepTime.getMinute(), is24HourFormat);
      timePickerDialog.show();
   }
  
   @Override
   public void onBackClicked() {
      // Assumes the host activity is HomeTabHolderActivity; the cast throws ClassCastException for
      // any other host. A detached fragment, whose activity is null, is skipped.
      ComponentActivity activity = (HomeTabHolderActivity)this.getActivity();
      if (activity != null) {
         activity.onBackPressed();
      }
  
   }
  
   /**
    * Returns the view model's back-press Completable without subscribing to it.
    */
   public Completable getSettingsFlow() {
      return this.getViewModel().handleBackPressed();
   }
  
   /**
    * Acts only on RESULT_OK (-1) with both data and extras present; any other result is ignored
    * without logging. Missing keys fall back to false, 0 and DEFAULT_DISTANCE_GOAL.
    */
   public final void applyStrideLengthResult(ActivityResult activityResult) {
      if (activityResult.getResultCode() == -1) {
         Intent data = activityResult.getData();
         if (data != null) {
            Bundle extras = data.getExtras();
            if (extras != null) {
               boolean success = extras.getBoolean("EXTRA_STRIDELENGTH_ENABLED", false);
               int strideLength = extras.getInt("EXTRA_STRIDELENGTH_COMPUTED_LENGTH", 0);
               int value = extras.getInt("EXTRA_STRIDELENGTH_DISTANCE", UserSettingsManager.DEFAULT_DISTANCE_GOAL);
               this.getViewModel().applyStrideLength(success, strideLength, value);
            }
         }
      }
  
   }
  
   /**
    * Unlike the stride length handler, this one logs a non-OK result code at debug level and
    * missing extras or zones at warning level.
    */
   public final void applyZoneResult(ActivityResult activityResult) {
      if (activityResult.getResultCode() == -1) {
         Intent data = activityResult.getData();
         Bundle extras;
         if (data != null) {
            extras = data.getExtras();
         } else {
            extras = null;
         }
  
         Integer type;
         if (extras != null) {
            // Bundle.getInt returns 0 when EXTRA_TYPE is absent, so type is non-null whenever
            // extras exist. Only missing extras or a missing EXTRA_ZONES parcel reach the warning
            // branch.
            type = extras.getInt("EXTRA_TYPE");
         } else {
            type = null;
         }
  
         Zones zones;
         if (extras != null) {
            zones = (Zones)extras.getParcelable("EXTRA_ZONES");
         } else {
            zones = null;
         }
  
         if (type != null && zones != null) {
            this.getViewModel().updateZones(type, zones);
         } else {
            Logger.warning(TAG, "Invalid extras in result data");
         }
      } else {
         Logger.debug(TAG, "Zones were not changed");
      }
  
   }
  
   /**
    * Called only from the field initializer, so registration happens during construction. The
    * callback goes through the static bridge to applyZoneResult.
    */
   public final ActivityResultLauncher<Intent> createZoneCustomizerLauncher() {
      ActivityResultLauncher<Intent> launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
         @Override
         public void onActivityResult(ActivityResult result) {
            HomeSettingsFragment.applyZoneResult(HomeSettingsFragment.this, result);
         }
      });
      Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
      return launcher;
   }
  
   /**
    * Same registration pattern as the zone launcher; results go to applyStrideLengthResult.
    */
   public final ActivityResultLauncher<Intent> createStrideLengthLauncher() {
      ActivityResultLauncher<Intent> launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
         @Override
         public void onActivityResult(ActivityResult result) {
            HomeSettingsFragment.applyStrideLengthResult(HomeSettingsFragment.this, result);
         }
      });
      Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
      return launcher;
   }
  
   /**
    * Throws NullPointerException before onCreateView and after onDestroyView, when binding is
    * null.
    */
   public final HomeSettingsBinding getBinding() {
      HomeSettingsBinding current = this.binding;
      Intrinsics.checkNotNull(current);
      return current;
   }
  
   /**
    * requireActivity throws IllegalStateException if the fragment is not attached.
    */
   public final FragmentManager getActivityFragmentManager() {
      FragmentManager supportFragmentManager = this.requireActivity().getSupportFragmentManager();
      Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
      return supportFragmentManager;
   }
  
   /**
    * Throws UninitializedPropertyAccessException while viewModel is null; the return after it is
    * not reached in that case.
    */
   public final UserSettingsViewModel getViewModel() {
      UserSettingsViewModel current = this.viewModel;
      if (current != null) {
         return current;
      }
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      return null;
   }
  
   /**
    * Each observer maps one view model stream to one piece of UI. Device support drives stride
    * length visibility, favorite device loaded drives the goals container, heart rate change
    * drives the zones row, the full settings state drives the row values, and saving state drives
    * the loading view.
    */
   public final void bindViewModel() {
      UserSettingsViewModel viewModel = this.getViewModel();
      HomeSettingsBinding binding = this.getBinding();
      // The observers are tied to this fragment's view lifecycle and write into the binding
      // captured here.
      viewModel.observeDeviceSupported(this.getViewLifecycleOwner(), new StrideLengthVisibility(binding));
      // Shows the activated or deactivated string as the stride length row value, depending on the
      // flag.
      viewModel.observeStrideLengthEnabled(this.getViewLifecycleOwner(), new Function1<Boolean, Unit>() {
         @Override
         public Unit invoke(Boolean enabled) {
            String text = HomeSettingsFragment.this.getString(enabled ? R.string.generic_settings_section_activated : R.string.generic_settings_section_deactivated);
            Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
            binding.personalStrideLength.setExpandableValue(text);
            return Unit.INSTANCE;
         }
      });
      viewModel.observeFavoriteDeviceLoaded(this.getViewLifecycleOwner(), new GoalsContainerVisibility(binding));
      viewModel.observeHeartRateChanged(this.getViewLifecycleOwner(), new HrZonesVisibility(binding));
      viewModel.observeSettingsState(this.getViewLifecycleOwner(), new SettingsStateBinder(binding));
      viewModel.observeSavingState(this.getViewLifecycleOwner(), new LoadingVisibility(binding));
   }
  
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // The binding must exist before onViewCreated, which reads it. attachToRoot is false because
      // the fragment returns the root view itself.
      this.binding = HomeSettingsBinding.inflate(inflater, container, false);
      // Builds the dependency component from the application's AppComponent plus
      // HomeSettingsModule and injects this fragment. The cast requires the Application object to
      // be of the imported application type.
      AppComponent.builder().setDependencies(((DecathlonConnectApplication) this.requireActivity().getApplication()).getAppComponent()).setModule(new HomeSettingsModule()).build().inject(this);
      ConstraintLayout root = this.getBinding().getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      return root;
   }
  
   @Override
   public void onDestroyView() {
      // After this line getBinding throws, so nothing may touch the binding once the view is gone.
      this.binding = null;
      super.onDestroyView();
   }
  
   @Override
   public void onResume() {
      super.onResume();
      Context context = this.getContext();
      // The title stays null when the fragment has no context, and setToolbarTitle passes that
      // null on.
      String txtToolbar = null;
      Resources resources;
      if (context != null) {
         resources = context.getResources();
      } else {
         resources = null;
      }
  
      if (resources != null) {
         txtToolbar = resources.getString(R.string.generic_button_settings);
      }
  
      this.setToolbarTitle(txtToolbar);
   }
  
   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Observers are bound before the click listeners, and both are bound before the load starts.
      this.bindViewModel();
      this.bindClickListeners();
      View loading = this.getBinding().pbLoading;
      Intrinsics.checkNotNullExpressionValue(loading, "pbLoading");
      // The loading view is shown before loadFavoriteDevice is called. Afterwards, only the saving
      // state observer (LoadingVisibility) changes it.
      loading.setVisibility(View.VISIBLE);
      this.getViewModel().loadFavoriteDevice();
   }
   
   /**
    * Empty companion holder; the DefaultConstructorMarker overload just delegates to the
    * no-argument constructor.
    */
   public static final class Companion {
      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }

      public Companion() {
      }
   }
}
