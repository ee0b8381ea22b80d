/*
 * Static helpers that fill device product settings with defaults taken from the phone locale, the
 * user's current activity goal and app preferences. buildProductSettings is the main entry: it
 * checks which settings class it was given, edits that object in place and returns it, calling
 * getLanguageCode or getIdoLanguage to turn the locale's language into a device value.
 * applyDefaultIdoSettings resets one settings class to fixed defaults for a given device model,
 * using getDefaultQuickSports and enableQuickSport to fill the shortcut map. getSupportedOptions
 * answers per model without touching any settings.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.config.SupportedLanguage;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.data.model.settings.GOAL_TYPE;
import com.torrodex.decathlonconnect.log.Logger;

import dec.geo.sdk.businesslayer.data.productsettings.ProductSettings;
import dec.geo.sdk.businesslayer.data.productsettings.ProductSettingsBC900;
import dec.geo.sdk.businesslayer.data.productsettings.ProductSettingsOnCoach100;
import dec.geo.sdk.businesslayer.data.productsettings.ProductSettingsOnCoach500;
import dec.geo.sdk.businesslayer.data.productsettings.ProductSettingsOnMove200;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.IDOLang;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.ProductSettingsIDO;
import dec.geo.sdk.sdklayer.devices.SdkFamilyDeviceType;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class ProductSettingsFactory {
    /**
     * Delegates the lookup of a language code such as "fr" to IDOLang.getByLanguage.
     */
    public static IDOLang getIdoLanguage(String language) {
        return IDOLang.getByLanguage(language);
    }

    /**
     * Maps a two-letter language code to the language constant of one device family; any code not
     * listed, and any family not listed, gives English.
     */
    public static Integer getLanguageCode(SdkFamilyDeviceType sdkFamilyDeviceType, String language) {
        // Switching on a null family or a null language throws NullPointerException, as Java's
        // enum and string switches do.
        switch (sdkFamilyDeviceType) {
            // This family has no "zh" case, so "zh" falls through to English here, while the next
            // two families handle it.
            case ONCOACH900:
                switch (language) {
                    case "de":
                        return ProductSettingsOnCoach500.LANGUAGE_GERMAN;
                    case "es":
                        return ProductSettingsOnCoach500.LANGUAGE_SPANISH;
                    case "fr":
                        return ProductSettingsOnCoach500.LANGUAGE_FRENCH;
                    case "hu":
                        return ProductSettingsOnCoach500.LANGUAGE_HUNGARIAN;
                    case "it":
                        return ProductSettingsOnCoach500.LANGUAGE_ITALIAN;
                    case "nl":
                        return ProductSettingsOnCoach500.LANGUAGE_NETHERLANDS;
                    case "pl":
                        return ProductSettingsOnCoach500.LANGUAGE_POLISH;
                    case "pt":
                        return ProductSettingsOnCoach500.LANGUAGE_PORTUGESE;
                    case "ru":
                        return ProductSettingsOnCoach500.LANGUAGE_RUSSIAN;
                    case "za":
                        return ProductSettingsOnCoach500.LANGUAGE_CHINESE;
                    default:
                        return ProductSettingsOnCoach500.LANGUAGE_ENGLISH;
                }
            case KIPRUN:
                switch (language) {
                    case "de":
                        return ProductSettingsOnCoach500.LANGUAGE_GERMAN;
                    case "es":
                        return ProductSettingsOnCoach500.LANGUAGE_SPANISH;
                    case "fr":
                        return ProductSettingsOnCoach500.LANGUAGE_FRENCH;
                    case "hu":
                        return ProductSettingsOnCoach500.LANGUAGE_HUNGARIAN;
                    case "it":
                        return ProductSettingsOnCoach500.LANGUAGE_ITALIAN;
                    case "nl":
                        // Dutch uses a family-specific constant here and in the next family,
                        // unlike the first branch.
                        return ProductSettingsOnCoach500.LANGUAGE_DUTCH_10;
                    case "pl":
                        return ProductSettingsOnCoach500.LANGUAGE_POLISH;
                    case "pt":
                        return ProductSettingsOnCoach500.LANGUAGE_PORTUGESE;
                    case "ru":
                        return ProductSettingsOnCoach500.LANGUAGE_RUSSIAN;
                    case "za":
                        return ProductSettingsOnCoach500.LANGUAGE_CHINESE;
                    case "zh":
                        return ProductSettingsOnCoach500.LANGUAGE_CHINESE_TRADITIONAL_11;
                    default:
                        return ProductSettingsOnCoach500.LANGUAGE_ENGLISH;
                }
            case BC:
                switch (language) {
                    case "de":
                        return ProductSettingsOnCoach500.LANGUAGE_GERMAN;
                    case "es":
                        return ProductSettingsOnCoach500.LANGUAGE_SPANISH;
                    case "fr":
                        return ProductSettingsOnCoach500.LANGUAGE_FRENCH;
                    case "hu":
                        return ProductSettingsOnCoach500.LANGUAGE_HUNGARIAN;
                    case "it":
                        return ProductSettingsOnCoach500.LANGUAGE_ITALIAN;
                    case "nl":
                        return ProductSettingsOnCoach500.LANGUAGE_DUTCH_16;
                    case "pl":
                        return ProductSettingsOnCoach500.LANGUAGE_POLISH;
                    case "pt":
                        return ProductSettingsOnCoach500.LANGUAGE_PORTUGESE;
                    case "ru":
                        return ProductSettingsOnCoach500.LANGUAGE_RUSSIAN;
                    case "za":
                        return ProductSettingsOnCoach500.LANGUAGE_CHINESE;
                    case "zh":
                        return ProductSettingsOnCoach500.LANGUAGE_CHINESE_TRADITIONAL_17;
                    default:
                        return ProductSettingsOnCoach500.LANGUAGE_ENGLISH;
                }
            // This family knows only six languages; for example "pl" or "ru" give English.
            case ONMOVE:
                switch (language) {
                    case "de":
                        return ProductSettingsOnMove200.LANGUAGE_GERMAN;
                    case "es":
                        return ProductSettingsOnMove200.LANGUAGE_SPANISH;
                    case "fr":
                        return ProductSettingsOnMove200.LANGUAGE_FRENCH;
                    case "it":
                        return ProductSettingsOnMove200.LANGUAGE_ITALIAN;
                    case "nl":
                        return ProductSettingsOnMove200.LANGUAGE_NETHERLAND;
                    case "pt":
                        return ProductSettingsOnMove200.LANGUAGE_PORTUGESE;
                    default:
                        return ProductSettingsOnMove200.LANGUAGE_ENGLISH;
                }
            default:
                return ProductSettingsOnMove200.LANGUAGE_ENGLISH;
        }
    }

    /**
     * The eight shortcuts that applyDefaultIdoSettings turns on; Arrays.asList makes the list
     * fixed-size.
     */
    public static List<ProductSettingsIDO.QuickSportType> getDefaultQuickSports() {
        return Arrays.asList(ProductSettingsIDO.QuickSportType.sport_type0_run, ProductSettingsIDO.QuickSportType.sport_type0_walk, ProductSettingsIDO.QuickSportType.sport_type0_by_bike, ProductSettingsIDO.QuickSportType.sport_type0_on_foot, ProductSettingsIDO.QuickSportType.sport_type1_treadmill, ProductSettingsIDO.QuickSportType.sport_type1_spinning, ProductSettingsIDO.QuickSportType.sport_type2_yoga, ProductSettingsIDO.QuickSportType.sport_type1_fitness);
    }

    /**
     * A model from one of the four listed families gets the one-element array {4}, except the one
     * model excluded by the check, which gets an empty array like every other family.
     */
    public static int[] getSupportedOptions(ConfigDeviceModel configDeviceModel) {
        switch (configDeviceModel.getDeviceType().getFamily()) {
            case ONCOACH900:
            case KIPRUN:
            case BC:
            case IDO:
                return configDeviceModel == ConfigDeviceModel.BC100 ? new int[0] : new int[]{4};
            default:
                return new int[0];
        }
    }

    /**
     * Does nothing unless the settings object is of the checked class; otherwise it overwrites
     * goals, activity switches, quick-sport shortcuts, time mode and language on that object in
     * place.
     */
    public static void applyDefaultIdoSettings(DeviceWatchSettings deviceWatchSettings, ConfigDeviceModel configDeviceModel) {
        if (deviceWatchSettings.getProductSettings() instanceof ProductSettingsIDO) {
            ProductSettingsIDO productSettingsIDO = (ProductSettingsIDO) deviceWatchSettings.getProductSettings();
            productSettingsIDO.setGoal(1, 5000);
            productSettingsIDO.setGoal(2, 1000);
            productSettingsIDO.setActivitySwitchSportWalkOnOff(0);
            // The run switch is on for every model but the two checked here, which get it off like
            // walking.
            if (configDeviceModel != ConfigDeviceModel.CW500M && configDeviceModel != ConfigDeviceModel.CW500S) {
                productSettingsIDO.setActivitySwitchSportRunOnOff(1);
            } else {
                productSettingsIDO.setActivitySwitchSportRunOnOff(0);
            }
            Map<ProductSettingsIDO.QuickSportType, Boolean> quickSportShortcuts = ((ProductSettingsIDO) deviceWatchSettings.getProductSettings()).getQuickSportShortcuts();
            // First every quick-sport type is put as FALSE, so each key is present; the next
            // loop's computeIfPresent then finds all eight defaults and sets them TRUE, leaving
            // the rest off.
            for (ProductSettingsIDO.QuickSportType quickSportType : ProductSettingsIDO.QuickSportType.values()) {
                quickSportShortcuts.put(quickSportType, Boolean.FALSE);
            }
            for (ProductSettingsIDO.QuickSportType quickSportType2 : getDefaultQuickSports()) {
                quickSportShortcuts.computeIfPresent(quickSportType2, (type, enabled) -> enableQuickSport(type, enabled));
            }
            productSettingsIDO.setUnitTimeMode(1);
            Locale locale = Locale.getDefault();
            // Flag set when the model lists the locale's language; for example, locale "de" with
            // "de" among the supported codes uses getIdoLanguage("de"), while an unlisted language
            // gives English.
            AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            for (SupportedLanguage supportedLanguage : configDeviceModel.getSupportedLanguages()) {
                // Compares the string form of each supported language code with Locale.getLanguage
                // and stops at the first match.
                if (supportedLanguage.getLanguageCode().toString().equals(locale.getLanguage())) {
                    atomicBoolean.set(true);
                    break;
                }
            }
            if (atomicBoolean.get()) {
                productSettingsIDO.setUnitLanguage(getIdoLanguage(locale.getLanguage()));
            } else {
                productSettingsIDO.setUnitLanguage(IDOLang.ENGLISH);
            }
        }
    }

    /**
     * computeIfPresent callback; it ignores both arguments and always returns TRUE.
     */
    public static Boolean enableQuickSport(ProductSettingsIDO.QuickSportType quickSportType, Boolean bool) {
        return Boolean.TRUE;
    }

    /**
     * Fills the given settings according to its runtime class and returns the same object; the
     * first instanceof branch that matches wins, and an object that none of them match comes back
     * unchanged. Goal data is read from GoalsHelper for the current date, and the language from
     * the default locale at call time.
     */
    public static ProductSettings buildProductSettings(ProductSettings productSettings, UserDeviceSdk userDeviceSdk, DatabaseUserManager databaseUserManager, AccountProvider accountProvider, PreferencesAppManager preferencesAppManager) {
        if (productSettings instanceof ProductSettingsOnCoach100) {
            ProductSettingsOnCoach100 productSettingsOnCoach100 = (ProductSettingsOnCoach100) productSettings;
            GoalData activityGoal = new GoalsHelper(databaseUserManager, accountProvider).getCurrentGoal(Calendar.getInstance().getTime());
            Logger.debug("ProductSettingsFactory", activityGoal.toString());
            // This settings class stores only a step objective, so any other goal type is replaced
            // by the steps type and its default value before the value is written.
            if (activityGoal.getGoalType() != GOAL_TYPE.STEPS) {
                activityGoal.setType(GOAL_TYPE.STEPS);
                activityGoal.setValue(GOAL_TYPE.STEPS.getDefaultValue());
            }
            productSettingsOnCoach100.setStepObjective((int) activityGoal.getValue());
            return productSettingsOnCoach100;
        } else if (productSettings instanceof ProductSettingsBC900) {
            ProductSettingsBC900 productSettingsBC900 = (ProductSettingsBC900) productSettings;
            productSettingsBC900.setLanguage(getLanguageCode(userDeviceSdk.getSdkDeviceType().getFamily(), Locale.getDefault().getLanguage()));
            // The units flag is true only when the preference's unit system equals 1.
            productSettingsBC900.setUnits(preferencesAppManager.getUnitSystem() == 1);
            return productSettingsBC900;
        } else if (productSettings instanceof ProductSettingsOnCoach500) {
            ProductSettingsOnCoach500 productSettingsOnCoach500 = (ProductSettingsOnCoach500) productSettings;
            GoalData activityGoal = new GoalsHelper(databaseUserManager, accountProvider).getCurrentGoal(Calendar.getInstance().getTime());
            Logger.debug("ProductSettingsFactory", activityGoal.toString());
            // The four listed goal types are copied with their own id and value; any other type
            // falls back to the steps id and the steps default value.
            switch (activityGoal.getGoalType()) {
                case STEPS:
                case DISTANCE:
                case ACTIVE_TIME:
                case CALORIES:
                    productSettingsOnCoach500.setFitnessGoalIndicator(activityGoal.getGoalType().getId());
                    productSettingsOnCoach500.setFitnessGoalValue((int) activityGoal.getValue());
                    break;
                default:
                    productSettingsOnCoach500.setFitnessGoalIndicator(GOAL_TYPE.STEPS.getId());
                    productSettingsOnCoach500.setFitnessGoalValue(GOAL_TYPE.STEPS.getDefaultValue());
                    break;
            }
            productSettingsOnCoach500.setLanguage(getLanguageCode(userDeviceSdk.getSdkDeviceType().getFamily(), Locale.getDefault().getLanguage()));
            return productSettingsOnCoach500;
        } else if (productSettings instanceof ProductSettingsOnMove200) {
            ProductSettingsOnMove200 productSettingsOnMove200 = (ProductSettingsOnMove200) productSettings;
            productSettingsOnMove200.setLanguage(getLanguageCode(userDeviceSdk.getSdkDeviceType().getFamily(), Locale.getDefault().getLanguage()));
            return productSettingsOnMove200;
        } else if (productSettings instanceof ProductSettingsIDO) {
            ProductSettingsIDO productSettingsIDO = (ProductSettingsIDO) productSettings;
            // Here the language goes through IDOLang directly, with no family switch as in the
            // other branches.
            productSettingsIDO.setUnitLanguage(getIdoLanguage(Locale.getDefault().getLanguage()));
            return productSettingsIDO;
        } else {
            return productSettings;
        }
    }
}
