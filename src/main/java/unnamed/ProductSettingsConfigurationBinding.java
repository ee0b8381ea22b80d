/*
 * Binds the views of one settings screen layout to typed, final fields, so callers can reach each
 * row container, navigation button, switch, header, scroll view and toolbar without repeated
 * lookups. The inflate overloads load the layout and pass the resulting tree to bind, which is the
 * one place where lookups happen. bind resolves every required child by resource ID, casts it to
 * its declared type and passes all of them to the constructor, which only stores them. If any
 * required child is absent, bind stops at the first one in its lookup order and throws a
 * NullPointerException that carries that ID's resource name. The fields never change after
 * construction, so a binding stays tied to the one view tree it was built from.
 */
package unnamed;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonGoTo;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonSwitch;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectGenericToolbar;

/**
 * Implements the ViewBinding contract, whose getRoot returns the top-level view. Every other
 * public field is a direct reference into that same tree, so holding a binding keeps the whole
 * view hierarchy reachable.
 */
public final class ProductSettingsConfigurationBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout. bind casts the view it receives to ConstraintLayout, so
   * a layout whose root is another type fails with ClassCastException inside bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout alarmsGroup;

  @NonNull
  public final LinearLayout autoLapGroup;

  /**
   * The only child held as a plain View. bind needs no cast for it, and any view class that
   * carries this ID is accepted.
   */
  @NonNull
  public final View autoLapSeparator;

  /**
   * Rows with a toggle use SettingsButtonSwitch, while most other buttons here are
   * SettingsButtonGoTo. bind casts each view to its declared class, so changing a row's view type
   * in the layout also requires changing the field type here.
   */
  @NonNull
  public final SettingsButtonSwitch autoLapSwitch;

  @NonNull
  public final LinearLayout autoPauseGroup;

  @NonNull
  public final SettingsButtonSwitch autoPauseSwitch;

  @NonNull
  public final SettingsButtonGoTo automaticMotionGoToButton;

  @NonNull
  public final LinearLayout automaticMotionGroup;

  @NonNull
  public final LinearLayout caloriesGoalsGroup;

  /**
   * Same object as rootView. bind fills it by casting the root rather than by an ID lookup,
   * because the child lookup only searches below the root. A change made through either field
   * affects the same view.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final LinearLayout distanceGoalsGroup;

  @NonNull
  public final SettingsButtonGoTo doNotDisturbGoToButton;

  @NonNull
  public final LinearLayout doNotDisturbGroup;

  @NonNull
  public final SettingsButtonGoTo goToAlarms;

  @NonNull
  public final SettingsButtonGoTo goToAutoLap;

  @NonNull
  public final SettingsButtonGoTo goToCaloriesGoal;

  @NonNull
  public final SettingsButtonGoTo goToDistanceGoal;

  @NonNull
  public final SettingsButtonGoTo goToMenstrual;

  @NonNull
  public final SettingsButtonGoTo goToPagesConfigurations;

  @NonNull
  public final SettingsButtonGoTo goToSmartphoneNotificationsScreen;

  @NonNull
  public final SettingsButtonGoTo goToStepGoal;

  @NonNull
  public final SettingsButtonGoTo goToSystemUnit;

  @NonNull
  public final SettingsButtonGoTo goToTimeFormat;

  @NonNull
  public final SettingsButtonGoTo goToWatchFace;

  @NonNull
  public final SettingsButtonGoTo goToWatchFaceIdo;

  @NonNull
  public final SettingsButtonGoTo goToWrist;

  @NonNull
  public final SettingsButtonGoTo goalsGoTo;

  @NonNull
  public final LinearLayout goalsGroup;

  @NonNull
  public final SettingsButtonGoTo heartRateGoToButton;

  @NonNull
  public final LinearLayout heartRateGroup;

  @NonNull
  public final SettingsButtonGoTo languagesButton;

  @NonNull
  public final LinearLayout languagesGroup;

  /**
   * The field name differs from its layout ID, ll_general_settings_card. If either side is
   * renamed, the lookup in bind must be changed to match.
   */
  @NonNull
  public final LinearLayout generalSettingsCard;

  /**
   * Looked up under the ID ll_goals_card, not under a name that matches this field.
   */
  @NonNull
  public final LinearLayout goalsCard;

  @NonNull
  public final LinearLayout menstrualGroup;

  @NonNull
  public final SettingsButtonGoTo musicGoToButton;

  @NonNull
  public final LinearLayout musicGroup;

  @NonNull
  public final SettingsButtonGoTo pageShortcutsGoToButton;

  @NonNull
  public final LinearLayout pageShortcutsGroup;

  @NonNull
  public final LinearLayout pagesConfigurationGroup;

  /**
   * Looked up under the ID product_settings_configuration_scrollview, not under a name that
   * matches this field.
   */
  @NonNull
  public final NestedScrollView productSettingsScrollView;

  /**
   * Looked up under the ID product_settings_configuration_toolbar. Its declared class is the app's
   * own toolbar view, so the cast in bind ties this field to that exact type.
   */
  @NonNull
  public final DecathlonConnectGenericToolbar toolbar;

  @NonNull
  public final SettingsButtonGoTo sedentaryAlertGoToButton;

  @NonNull
  public final LinearLayout sedentaryAlertGroup;

  @NonNull
  public final LinearLayout smartphoneNotificationScreenGroup;

  @NonNull
  public final SettingsButtonGoTo speedUnitGoTo;

  @NonNull
  public final LinearLayout speedUnitGroup;

  @NonNull
  public final SettingsButtonGoTo sportsGoToButton;

  @NonNull
  public final LinearLayout sportsGroup;

  @NonNull
  public final LinearLayout stepGoalsGroup;

  @NonNull
  public final LinearLayout systemUnitGroup;

  /**
   * Section header. bind casts it to TextView, so any TextView subclass placed under this ID also
   * fits.
   */
  @NonNull
  public final TextView textViewHeaderGeneralSettings;

  @NonNull
  public final TextView textViewHeaderGoals;

  @NonNull
  public final LinearLayout timeFormatGroup;

  @NonNull
  public final LinearLayout watchfaceGroup;

  @NonNull
  public final LinearLayout watchfaceIdoGroup;

  @NonNull
  public final SettingsButtonGoTo weatherGoToButton;

  @NonNull
  public final LinearLayout weatherGroup;

  @NonNull
  public final LinearLayout wristGroup;

  public ProductSettingsConfigurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout alarmsGroup, @NonNull LinearLayout autoLapGroup,
      @NonNull View autoLapSeparator, @NonNull SettingsButtonSwitch autoLapSwitch,
      @NonNull LinearLayout autoPauseGroup, @NonNull SettingsButtonSwitch autoPauseSwitch,
      @NonNull SettingsButtonGoTo automaticMotionGoToButton,
      @NonNull LinearLayout automaticMotionGroup, @NonNull LinearLayout caloriesGoalsGroup,
      @NonNull ConstraintLayout contentRoot, @NonNull LinearLayout distanceGoalsGroup,
      @NonNull SettingsButtonGoTo doNotDisturbGoToButton,
      @NonNull LinearLayout doNotDisturbGroup, @NonNull SettingsButtonGoTo goToAlarms,
      @NonNull SettingsButtonGoTo goToAutoLap, @NonNull SettingsButtonGoTo goToCaloriesGoal,
      @NonNull SettingsButtonGoTo goToDistanceGoal, @NonNull SettingsButtonGoTo goToMenstrual,
      @NonNull SettingsButtonGoTo goToPagesConfigurations,
      @NonNull SettingsButtonGoTo goToSmartphoneNotificationsScreen,
      @NonNull SettingsButtonGoTo goToStepGoal, @NonNull SettingsButtonGoTo goToSystemUnit,
      @NonNull SettingsButtonGoTo goToTimeFormat, @NonNull SettingsButtonGoTo goToWatchFace,
      @NonNull SettingsButtonGoTo goToWatchFaceIdo, @NonNull SettingsButtonGoTo goToWrist,
      @NonNull SettingsButtonGoTo goalsGoTo, @NonNull LinearLayout goalsGroup,
      @NonNull SettingsButtonGoTo heartRateGoToButton, @NonNull LinearLayout heartRateGroup,
      @NonNull SettingsButtonGoTo languagesButton, @NonNull LinearLayout languagesGroup,
      @NonNull LinearLayout generalSettingsCard, @NonNull LinearLayout goalsCard,
      @NonNull LinearLayout menstrualGroup, @NonNull SettingsButtonGoTo musicGoToButton,
      @NonNull LinearLayout musicGroup, @NonNull SettingsButtonGoTo pageShortcutsGoToButton,
      @NonNull LinearLayout pageShortcutsGroup, @NonNull LinearLayout pagesConfigurationGroup,
      @NonNull NestedScrollView productSettingsScrollView,
      @NonNull DecathlonConnectGenericToolbar toolbar,
      @NonNull SettingsButtonGoTo sedentaryAlertGoToButton,
      @NonNull LinearLayout sedentaryAlertGroup,
      @NonNull LinearLayout smartphoneNotificationScreenGroup,
      @NonNull SettingsButtonGoTo speedUnitGoTo, @NonNull LinearLayout speedUnitGroup,
      @NonNull SettingsButtonGoTo sportsGoToButton, @NonNull LinearLayout sportsGroup,
      @NonNull LinearLayout stepGoalsGroup, @NonNull LinearLayout systemUnitGroup,
      @NonNull TextView textViewHeaderGeneralSettings, @NonNull TextView textViewHeaderGoals,
      @NonNull LinearLayout timeFormatGroup, @NonNull LinearLayout watchfaceGroup,
      @NonNull LinearLayout watchfaceIdoGroup, @NonNull SettingsButtonGoTo weatherGoToButton,
      @NonNull LinearLayout weatherGroup, @NonNull LinearLayout wristGroup) {
    // Assignments follow the parameter list one for one. Because the fields are final, adding a
    // field needs a parameter, an assignment here and a lookup in bind, or the class will not
    // compile.
    this.rootView = rootView;
    this.alarmsGroup = alarmsGroup;
    this.autoLapGroup = autoLapGroup;
    this.autoLapSeparator = autoLapSeparator;
    this.autoLapSwitch = autoLapSwitch;
    this.autoPauseGroup = autoPauseGroup;
    this.autoPauseSwitch = autoPauseSwitch;
    this.automaticMotionGoToButton = automaticMotionGoToButton;
    this.automaticMotionGroup = automaticMotionGroup;
    this.caloriesGoalsGroup = caloriesGoalsGroup;
    this.contentRoot = contentRoot;
    this.distanceGoalsGroup = distanceGoalsGroup;
    this.doNotDisturbGoToButton = doNotDisturbGoToButton;
    this.doNotDisturbGroup = doNotDisturbGroup;
    this.goToAlarms = goToAlarms;
    this.goToAutoLap = goToAutoLap;
    this.goToCaloriesGoal = goToCaloriesGoal;
    this.goToDistanceGoal = goToDistanceGoal;
    this.goToMenstrual = goToMenstrual;
    this.goToPagesConfigurations = goToPagesConfigurations;
    this.goToSmartphoneNotificationsScreen = goToSmartphoneNotificationsScreen;
    this.goToStepGoal = goToStepGoal;
    this.goToSystemUnit = goToSystemUnit;
    this.goToTimeFormat = goToTimeFormat;
    this.goToWatchFace = goToWatchFace;
    this.goToWatchFaceIdo = goToWatchFaceIdo;
    this.goToWrist = goToWrist;
    this.goalsGoTo = goalsGoTo;
    this.goalsGroup = goalsGroup;
    this.heartRateGoToButton = heartRateGoToButton;
    this.heartRateGroup = heartRateGroup;
    this.languagesButton = languagesButton;
    this.languagesGroup = languagesGroup;
    this.generalSettingsCard = generalSettingsCard;
    this.goalsCard = goalsCard;
    this.menstrualGroup = menstrualGroup;
    this.musicGoToButton = musicGoToButton;
    this.musicGroup = musicGroup;
    this.pageShortcutsGoToButton = pageShortcutsGoToButton;
    this.pageShortcutsGroup = pageShortcutsGroup;
    this.pagesConfigurationGroup = pagesConfigurationGroup;
    this.productSettingsScrollView = productSettingsScrollView;
    this.toolbar = toolbar;
    this.sedentaryAlertGoToButton = sedentaryAlertGoToButton;
    this.sedentaryAlertGroup = sedentaryAlertGroup;
    this.smartphoneNotificationScreenGroup = smartphoneNotificationScreenGroup;
    this.speedUnitGoTo = speedUnitGoTo;
    this.speedUnitGroup = speedUnitGroup;
    this.sportsGoToButton = sportsGoToButton;
    this.sportsGroup = sportsGroup;
    this.stepGoalsGroup = stepGoalsGroup;
    this.systemUnitGroup = systemUnitGroup;
    this.textViewHeaderGeneralSettings = textViewHeaderGeneralSettings;
    this.textViewHeaderGoals = textViewHeaderGoals;
    this.timeFormatGroup = timeFormatGroup;
    this.watchfaceGroup = watchfaceGroup;
    this.watchfaceIdoGroup = watchfaceIdoGroup;
    this.weatherGoToButton = weatherGoToButton;
    this.weatherGroup = weatherGroup;
    this.wristGroup = wristGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // When the binding comes from bind, this is the same instance as contentRoot, so callers may
    // use either one. It is the view a caller attaches to the screen.
    return rootView;
  }

  @NonNull
  public static ProductSettingsConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. With a null parent, the inflater
    // cannot build layout parameters for the root, so the root's own layout attributes from the
    // XML are not applied and the caller gets a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSettingsConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when attachToParent is true, so the inflater returns
    // the layout's own root rather than the parent. The parent is still used to build the root's
    // layout parameters, and the attaching is done by hand below so that bind always receives the
    // layout root.
    View root = inflater.inflate(R.layout.activity_home_product_settings_configuration_main, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly. With a null parent, this step throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a required view is missing, the error is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts a view tree already inflated from this layout and checks that every required child is
   * present. The argument must be a ConstraintLayout; otherwise the cast into contentRoot throws
   * ClassCastException, once the lookups before it have succeeded.
   */
  @NonNull
  public static ProductSettingsConfigurationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each null check jump straight past the return to the error code
    // below. id is declared outside the block so that, after the jump, it still holds the ID whose
    // lookup failed. Reaching the end of the block means every lookup succeeded, and the method
    // returns from inside it.
    missingId: {
      id = R.id.alarmsGroup;
      // findChildViewById searches the root's descendants and returns null when no view has this
      // ID. The cast applies to that result, so null passes through, but a view of another class
      // under this ID throws ClassCastException instead of reaching the missing-view error.
      LinearLayout alarmsGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (alarmsGroup == null) {
        break missingId;
      }

      id = R.id.autoLapGroup;
      LinearLayout autoLapGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (autoLapGroup == null) {
        break missingId;
      }

      id = R.id.autoLapSeparator;
      // No cast here, to match the plain View field type.
      View autoLapSeparator = ViewBindings.findChildViewById(rootView, id);
      if (autoLapSeparator == null) {
        break missingId;
      }

      id = R.id.autoLapSwitch;
      SettingsButtonSwitch autoLapSwitch = (SettingsButtonSwitch) ViewBindings.findChildViewById(rootView, id);
      if (autoLapSwitch == null) {
        break missingId;
      }

      id = R.id.autoPauseGroup;
      LinearLayout autoPauseGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (autoPauseGroup == null) {
        break missingId;
      }

      id = R.id.autoPauseSwitch;
      SettingsButtonSwitch autoPauseSwitch = (SettingsButtonSwitch) ViewBindings.findChildViewById(rootView, id);
      if (autoPauseSwitch == null) {
        break missingId;
      }

      id = R.id.automaticMotionGoToButton;
      SettingsButtonGoTo automaticMotionGoToButton = (SettingsButtonGoTo) ViewBindings.findChildViewById(rootView, id);
      if (automaticMotionGoToButton == null) {
        break missingId;
      }

      id = R.id.automaticMotionGroup;
      LinearLayout automaticMotionGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (automaticMotionGroup == null) {
        break missingId;
      }

      id = R.id.caloriesGoalsGroup;
      LinearLayout caloriesGoalsGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (caloriesGoalsGroup == null) {
        break missingId;
      }

      // Taken from the root by a cast, not by an ID lookup, so this step can never lead to the
      // missing-view error and does not change id.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      // Lookups follow the order of the ID names, and only the first null is reported. For
      // example, if both distanceGoalsGroup and wristGroup were absent, the error would name
      // distanceGoalsGroup, and wristGroup would never be searched for.
      id = R.id.distanceGoalsGroup;
      LinearLayout distanceGoalsGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (distanceGoalsGroup == null) {
        break missingId;
      }

      id = R.id.doNotDisturbGoToButton;
      SettingsButtonGoTo doNotDisturbGoToButton = (SettingsButtonGoTo) ViewBindings.findChildViewById(rootView, id);
      if (doNotDisturbGoToButton == null) {
        break missingId;
      }

      id = R.id.doNotDisturbGroup;
      LinearLayout doNotDisturbGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (doNotDisturbGroup == null) {
        break missingId;
      }

      id = R.id.goToAlarms;
      SettingsButtonGoTo goToAlarms = (SettingsButtonGoTo) ViewBindings.findChildViewById(rootView, id);
      if (goToAlarms == null) {
        break missingId;
      }

      id = R.id.goToAutoLap;
      SettingsButtonGoTo goToAutoLap = (SettingsButtonGoTo) ViewBindings.findChildViewById(rootView, id);
      if (goToAutoLap == null) {
        break missingId;
      }

      id = R.id.goToCaloriesGoal;
      SettingsButtonGoTo goToCaloriesGoal = (SettingsButtonGoTo) ViewBindings.findChildViewById(rootView, id);
      if (goToCaloriesGoal == null) {
        break missingId;
      }

      id = R.id.goToDistanceGoal;
      SettingsButtonGoTo goToDistanceGoal = (SettingsButtonGoTo) ViewBindings.findChildViewById(rootView, id);
      if (goToDistanceGoal == null) {
        break missingId;
      }

      id = R.id.goToMenstrual;
      SettingsButtonGoTo goToMenstrual = (SettingsButtonGoTo) ViewBindings.findChildViewById(rootView, id);
      if (goToMenstrual == null) {
        break missingId;
      }

      id = R.id.goToPagesConfigurations;
      SettingsButtonGoTo goToPagesConfigurations = (SettingsButtonGoTo) ViewBindings.findChildViewById(rootView, id);
      if (goToPagesConfigurations == null) {
        break missingId;
      }

      id = R.id.goToSmartphoneNotificationsScreen;
      SettingsButtonGoTo goToSmartphoneNotificationsScreen = (SettingsButtonGoTo) ViewBindings.findChildViewById(rootView, id);
      if (goToSmartphoneNotificationsScreen == null) {
        break missingId;
      }

      id = R.id.goToStepGoal;
      SettingsButtonGoTo goToStepGoal = (SettingsButtonGoTo) ViewBindings.findChildViewById(rootView, id);
      if (goToStepGoal == null) {
        break missingId;
      }

      id = R.id.goToSystemUnit;
      SettingsButtonGoTo goToSystemUnit = (SettingsButtonGoTo) ViewBindings.findChildViewById(rootView, id);
      if (goToSystemUnit == null) {
        break missingId;
      }

      id = R.id.goToTimeFormat;
      SettingsButtonGoTo goToTimeFormat = (SettingsButtonGoTo) ViewBindings.findChildViewById(rootView, id);
      if (goToTimeFormat == null) {
        break missingId;
      }

      id = R.id.goToWatchFace;
      SettingsButtonGoTo goToWatchFace = (SettingsButtonGoTo) ViewBindings.findChildViewById(rootView, id);
      if (goToWatchFace == null) {
        break missingId;
      }

      id = R.id.goToWatchFaceIdo;
      SettingsButtonGoTo goToWatchFaceIdo = (SettingsButtonGoTo) ViewBindings.findChildViewById(rootView, id);
      if (goToWatchFaceIdo == null) {
        break missingId;
      }

      id = R.id.goToWrist;
      SettingsButtonGoTo goToWrist = (SettingsButtonGoTo) ViewBindings.findChildViewById(rootView, id);
      if (goToWrist == null) {
        break missingId;
      }

      id = R.id.goalsGoTo;
      SettingsButtonGoTo goalsGoTo = (SettingsButtonGoTo) ViewBindings.findChildViewById(rootView, id);
      if (goalsGoTo == null) {
        break missingId;
      }

      id = R.id.goalsGroup;
      LinearLayout goalsGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (goalsGroup == null) {
        break missingId;
      }

      id = R.id.heartRateGoToButton;
      SettingsButtonGoTo heartRateGoToButton = (SettingsButtonGoTo) ViewBindings.findChildViewById(rootView, id);
      if (heartRateGoToButton == null) {
        break missingId;
      }

      id = R.id.heartRateGroup;
      LinearLayout heartRateGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (heartRateGroup == null) {
        break missingId;
      }

      id = R.id.languagesButton;
      SettingsButtonGoTo languagesButton = (SettingsButtonGoTo) ViewBindings.findChildViewById(rootView, id);
      if (languagesButton == null) {
        break missingId;
      }

      id = R.id.languagesGroup;
      LinearLayout languagesGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (languagesGroup == null) {
        break missingId;
      }

      // The ID differs from the field name here. The local variable keeps the field's name so that
      // the constructor call below matches it one for one.
      id = R.id.ll_general_settings_card;
      LinearLayout generalSettingsCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (generalSettingsCard == null) {
        break missingId;
      }

      id = R.id.ll_goals_card;
      LinearLayout goalsCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (goalsCard == null) {
        break missingId;
      }

      id = R.id.menstrualGroup;
      LinearLayout menstrualGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menstrualGroup == null) {
        break missingId;
      }

      id = R.id.musicGoToButton;
      SettingsButtonGoTo musicGoToButton = (SettingsButtonGoTo) ViewBindings.findChildViewById(rootView, id);
      if (musicGoToButton == null) {
        break missingId;
      }

      id = R.id.musicGroup;
      LinearLayout musicGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (musicGroup == null) {
        break missingId;
      }

      id = R.id.pageShortcutsGoToButton;
      SettingsButtonGoTo pageShortcutsGoToButton = (SettingsButtonGoTo) ViewBindings.findChildViewById(rootView, id);
      if (pageShortcutsGoToButton == null) {
        break missingId;
      }

      id = R.id.pageShortcutsGroup;
      LinearLayout pageShortcutsGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pageShortcutsGroup == null) {
        break missingId;
      }

      id = R.id.pagesConfigurationGroup;
      LinearLayout pagesConfigurationGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pagesConfigurationGroup == null) {
        break missingId;
      }

      // The ID follows a different naming style than the field, so renaming the field does not
      // change which view is found.
      id = R.id.product_settings_configuration_scrollview;
      NestedScrollView productSettingsScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (productSettingsScrollView == null) {
        break missingId;
      }

      id = R.id.product_settings_configuration_toolbar;
      // The cast names the app's own toolbar class, so a plain toolbar placed under this ID would
      // fail with ClassCastException rather than be bound.
      DecathlonConnectGenericToolbar toolbar = (DecathlonConnectGenericToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.sedentaryAlertGoToButton;
      SettingsButtonGoTo sedentaryAlertGoToButton = (SettingsButtonGoTo) ViewBindings.findChildViewById(rootView, id);
      if (sedentaryAlertGoToButton == null) {
        break missingId;
      }

      id = R.id.sedentaryAlertGroup;
      LinearLayout sedentaryAlertGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sedentaryAlertGroup == null) {
        break missingId;
      }

      id = R.id.smartphoneNotificationScreenGroup;
      LinearLayout smartphoneNotificationScreenGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (smartphoneNotificationScreenGroup == null) {
        break missingId;
      }

      id = R.id.speedUnitGoTo;
      SettingsButtonGoTo speedUnitGoTo = (SettingsButtonGoTo) ViewBindings.findChildViewById(rootView, id);
      if (speedUnitGoTo == null) {
        break missingId;
      }

      id = R.id.speedUnitGroup;
      LinearLayout speedUnitGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (speedUnitGroup == null) {
        break missingId;
      }

      id = R.id.sportsGoToButton;
      SettingsButtonGoTo sportsGoToButton = (SettingsButtonGoTo) ViewBindings.findChildViewById(rootView, id);
      if (sportsGoToButton == null) {
        break missingId;
      }

      id = R.id.sportsGroup;
      LinearLayout sportsGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sportsGroup == null) {
        break missingId;
      }

      id = R.id.stepGoalsGroup;
      LinearLayout stepGoalsGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (stepGoalsGroup == null) {
        break missingId;
      }

      id = R.id.systemUnitGroup;
      LinearLayout systemUnitGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (systemUnitGroup == null) {
        break missingId;
      }

      id = R.id.textViewHeaderGeneralSettings;
      // Cast to TextView only, so the header stays bound even if the layout swaps in a TextView
      // subclass.
      TextView textViewHeaderGeneralSettings = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewHeaderGeneralSettings == null) {
        break missingId;
      }

      id = R.id.textViewHeaderGoals;
      TextView textViewHeaderGoals = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewHeaderGoals == null) {
        break missingId;
      }

      id = R.id.timeFormatGroup;
      LinearLayout timeFormatGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (timeFormatGroup == null) {
        break missingId;
      }

      id = R.id.watchfaceGroup;
      LinearLayout watchfaceGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (watchfaceGroup == null) {
        break missingId;
      }

      id = R.id.watchfaceIdoGroup;
      LinearLayout watchfaceIdoGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (watchfaceIdoGroup == null) {
        break missingId;
      }

      id = R.id.weatherGoToButton;
      SettingsButtonGoTo weatherGoToButton = (SettingsButtonGoTo) ViewBindings.findChildViewById(rootView, id);
      if (weatherGoToButton == null) {
        break missingId;
      }

      id = R.id.weatherGroup;
      LinearLayout weatherGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (weatherGroup == null) {
        break missingId;
      }

      id = R.id.wristGroup;
      // Last lookup. If it succeeds, every required child has been found and the return below
      // runs.
      LinearLayout wristGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (wristGroup == null) {
        break missingId;
      }

      // The root is cast once more for the first argument, so rootView and contentRoot end up as
      // the same object. Arguments must stay in the constructor's parameter order, which the
      // compiler checks only by type.
      return new ProductSettingsConfigurationBinding((ConstraintLayout) rootView, alarmsGroup,
          autoLapGroup, autoLapSeparator, autoLapSwitch, autoPauseGroup, autoPauseSwitch,
          automaticMotionGoToButton, automaticMotionGroup, caloriesGoalsGroup, contentRoot,
          distanceGoalsGroup, doNotDisturbGoToButton, doNotDisturbGroup, goToAlarms, goToAutoLap,
          goToCaloriesGoal, goToDistanceGoal, goToMenstrual, goToPagesConfigurations,
          goToSmartphoneNotificationsScreen, goToStepGoal, goToSystemUnit, goToTimeFormat,
          goToWatchFace, goToWatchFaceIdo, goToWrist, goalsGoTo, goalsGroup, heartRateGoToButton,
          heartRateGroup, languagesButton, languagesGroup, generalSettingsCard, goalsCard,
          menstrualGroup, musicGoToButton, musicGroup, pageShortcutsGoToButton,
          pageShortcutsGroup, pagesConfigurationGroup, productSettingsScrollView, toolbar,
          sedentaryAlertGoToButton, sedentaryAlertGroup, smartphoneNotificationScreenGroup,
          speedUnitGoTo, speedUnitGroup, sportsGoToButton, sportsGroup, stepGoalsGroup,
          systemUnitGroup, textViewHeaderGeneralSettings, textViewHeaderGoals, timeFormatGroup,
          watchfaceGroup, watchfaceIdoGroup, weatherGoToButton, weatherGroup, wristGroup);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name,
    // in the form package:id/entry. For example, a missing autoLapSwitch is reported with a name
    // ending in id/autoLapSwitch rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see that type when the layout lacks a required
    // view, and no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
