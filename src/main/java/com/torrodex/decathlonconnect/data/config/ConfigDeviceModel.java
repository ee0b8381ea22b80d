/*
 * Maps each supported device model to its category, the SDK device type that drives it, a fixed
 * display name and an integer resource holding its model id, and answers the per-model capability
 * questions the app asks. Lookups run two ways: fromModel compares the resource id as a string,
 * and fromDeviceType returns the first constant with a given SDK type, so declaration order
 * matters where types repeat. Most capability flags are switches over the constant, its category
 * or its SDK type, and the SDK-family IDO check underlies bonding, name checks, background upgrade
 * and languages. Titles, tutorial texts and pictures come from the ConfigDeviceScanFamily whose
 * scan filter holds the model's SDK type.
 */
package com.torrodex.decathlonconnect.data.config;

import android.content.Context;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.model.settings.GOAL_TYPE;

import dec.geo.sdk.sdklayer.devices.SdkDeviceType;
import dec.geo.sdk.sdklayer.devices.SdkFamilyDeviceType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The device models the app supports: their category, the SDK device type that drives them, their
 * display name and the model id the Sports-Tracking-Data service stores for them. The model ids
 * are settings of the resources (res/values/config_device_models.xml), read through the context.
 */
public enum ConfigDeviceModel {
    /**
     * Several constants share an SDK type: KIPRUN550, KIPRUN900 and ONMOVE900 all use KIPRUN550,
     * and ONCOACH900 is driven by ONCOACH500. Checks that switch on sdkDeviceType therefore give
     * these constants the same answer, while checks that switch on the constant itself can tell
     * them apart.
     */
    ONCOACH100(ConfigDeviceCategory.ONCOACH, SdkDeviceType.ONCOACH100, "ONcoach 100", R.integer.model_id_oncoach100),
    ONCOACH900(ConfigDeviceCategory.ONCOACH, SdkDeviceType.ONCOACH500, "ONcoach 900", R.integer.model_id_oncoach900),
    ONCOACH900HR(ConfigDeviceCategory.ONCOACH, SdkDeviceType.ONCOACH500HR, "ONcoach 900 HR", R.integer.model_id_oncoach900hr),
    BC100(ConfigDeviceCategory.BIKECOMPUTER, SdkDeviceType.BC100, "BC100", R.integer.model_id_bc100),
    BC900(ConfigDeviceCategory.BIKECOMPUTER, SdkDeviceType.BC900, "BC900", R.integer.model_id_bc900),
    BC900LEV(ConfigDeviceCategory.BIKECOMPUTER, SdkDeviceType.BC900LEV, "BC900 LEV", R.integer.model_id_bc900lev),
    SCALE700(ConfigDeviceCategory.ONSCALE, SdkDeviceType.SCALE700, "Scale 700", R.integer.model_id_scale700),
    IDO_ID205L(ConfigDeviceCategory.IDO, SdkDeviceType.IDO, "CW 700 HR", R.integer.model_id_ido_id205l),
    KIPRUN500(ConfigDeviceCategory.KIPRUN, SdkDeviceType.KIPRUN500, "Kiprun GPS 500", R.integer.model_id_kiprun500),
    KIPRUN550(ConfigDeviceCategory.KIPRUN, SdkDeviceType.KIPRUN550, "Kiprun GPS 550", R.integer.model_id_kiprun550),
    KIPRUN900(ConfigDeviceCategory.KIPRUN, SdkDeviceType.KIPRUN550, "Kiprun GPS 900", R.integer.model_id_kiprun900),
    ONMOVE200(ConfigDeviceCategory.ONMOVE, SdkDeviceType.ONMOVE200, "ONmove 200", R.integer.model_id_onmove200),
    ONMOVE220(ConfigDeviceCategory.ONMOVE, SdkDeviceType.ONMOVE220, "ONmove 220", R.integer.model_id_onmove220),
    ONMOVE500(ConfigDeviceCategory.ONMOVE, SdkDeviceType.ONMOVE500, "ONmove 500 HR", R.integer.model_id_onmove500),
    ONMOVE900(ConfigDeviceCategory.KIPRUN, SdkDeviceType.KIPRUN550, "ONmove 900", R.integer.model_id_onmove900),
    CW900GPS(ConfigDeviceCategory.IDO, SdkDeviceType.CW900, "CW 900 HR GPS", R.integer.model_id_cw900gps),
    CW900GPS2(ConfigDeviceCategory.IDO, SdkDeviceType.CW900B, "CW 900 HR GPS 2", R.integer.model_id_cw900gps2),
    CW500M(ConfigDeviceCategory.IDO, SdkDeviceType.CW500M, "CW500 M", R.integer.model_id_cw500m),
    CW500S(ConfigDeviceCategory.IDO, SdkDeviceType.CW500S, "CW500 S", R.integer.model_id_cw500s);

    /**
     * Drives the checks that switch on category (goals, image, help page); it can differ from what
     * the name suggests, as ONMOVE900 sits in KIPRUN.
     */
    public final ConfigDeviceCategory category;
    public final SdkDeviceType sdkDeviceType;
    public final String displayName;
    /**
     * A resource id, not the model id itself; getModelId(Context) reads the integer from the
     * resources at each call.
     */
    public final int modelIdRes;

    ConfigDeviceModel(ConfigDeviceCategory category, SdkDeviceType sdkDeviceType, String displayName, int modelIdRes) {
        this.category = category;
        this.sdkDeviceType = sdkDeviceType;
        this.displayName = displayName;
        this.modelIdRes = modelIdRes;
    }

    /**
     * The model whose model id is the given one, or null when none is (or the id is null).
     */
    public static ConfigDeviceModel fromModel(Context context, String modelId) {
        // A null id returns before any resource is read.
        if (modelId == null) {
            return null;
        }
        for (ConfigDeviceModel model : values()) {
            // Only the candidate is trimmed, and the stored side is the decimal string of the
            // resource integer, so a resource of 42 matches " 42 " but not "042" or "42.0". The
            // resources are read once per constant on every call.
            if (model.getModelId(context).equals(modelId.trim())) {
                return model;
            }
        }
        return null;
    }

    /**
     * The first model driven by the given SDK device type, or null.
     */
    public static ConfigDeviceModel fromDeviceType(SdkDeviceType deviceType) {
        // First match in declaration order wins, so SdkDeviceType.KIPRUN550 always yields
        // KIPRUN550 and never KIPRUN900 or ONMOVE900; a type no constant uses gives null.
        for (ConfigDeviceModel model : values()) {
            if (model.sdkDeviceType == deviceType) {
                return model;
            }
        }
        return null;
    }

    public ConfigDeviceCategory getCategory() {
        return category;
    }

    public SdkDeviceType getSdkDeviceType() {
        return sdkDeviceType;
    }

    /**
     * Same field as getSdkDeviceType, as is getDeviceInfo below.
     */
    public SdkDeviceType getDeviceType() {
        return sdkDeviceType;
    }

    public SdkDeviceType getDeviceInfo() {
        return sdkDeviceType;
    }

    /**
     * Gives the resource integer as a decimal string, the form fromModel compares; getModelId()
     * without a context gives the constant name instead.
     */
    public String getModelId(Context context) {
        return String.valueOf(context.getResources().getInteger(modelIdRes));
    }

    /**
     * The model key saved with a device record: the constant's name, which valueOf reads back.
     */
    public String getModelId() {
        return name();
    }

    /**
     * Same string as getModelId() and getDeviceKey(): the constant name, e.g. "BC900LEV".
     */
    public String getIdentifier() {
        return name();
    }

    public String getDeviceKey() {
        return name();
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * The context is not used: both overloads and getFullName return the fixed constructor string,
     * not a localized resource.
     */
    public String getDisplayName(Context context) {
        return displayName;
    }

    public String getFullName(Context context) {
        return displayName;
    }

    public String getFamilyName() {
        // The name of the SDK type's family constant, so models sharing an SDK type share this
        // name.
        return sdkDeviceType.getFamily().name();
    }

    /**
     * The tag given to support tickets about this model.
     */
    public String getSupportTag() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isIdo() {
        // Decided by the SDK type's family, not by category. isFlagSet, requiresBonding,
        // requiresNameCheck, isBackgroundUpgrade, keepsFirmwareVersion, getSupportedLanguages and
        // isPairingFinishedRequired all derive from this one test.
        return sdkDeviceType.getFamily() == SdkFamilyDeviceType.IDO;
    }

    /**
     * Devices spoken to through a descriptor file of the generic protocol.
     */
    public boolean isGenericDevice() {
        // Any non-null file on the SDK type makes the model generic.
        return sdkDeviceType.getFile() != null;
    }

    /**
     * IDO devices are bonded and their name checked when they connect.
     */
    public boolean isFlagSet() {
        return isIdo();
    }

    public boolean requiresBonding() {
        return isIdo();
    }

    public boolean requiresNameCheck() {
        return isIdo();
    }

    public boolean matchesName(String deviceName) {
        // False when the name or the type's scan-name array is null; otherwise true when the name
        // begins with any listed scan name, so a listed "ABC" matches "ABC-1234" but not "XABC".
        return deviceName != null && sdkDeviceType.getAllScanName() != null
                && Arrays.stream(sdkDeviceType.getAllScanName()).anyMatch(deviceName::startsWith);
    }

    public boolean isBondingExempt(String deviceName) {
        // The device name is not read: only the IDO check decides.
        return !requiresBonding();
    }

    /**
     * GPS devices take the satellite almanac (EPO / fast fix) files.
     */
    public boolean isFastFixSupported() {
        // Listed per constant, not per SDK type, so a new constant gets false unless it is added
        // here.
        switch (this) {
            case ONCOACH900:
            case ONCOACH900HR:
            case BC100:
            case BC900:
            case BC900LEV:
            case KIPRUN500:
            case KIPRUN550:
            case KIPRUN900:
            case ONMOVE900:
            case CW900GPS:
            case CW900GPS2:
                return true;
            default:
                return false;
        }
    }

    public boolean hasFastFix() {
        return isFastFixSupported();
    }

    /**
     * Whether the device's settings are read back during a sync. The sync skips the read for
     * these models, so their product and user settings are pushed from local data instead.
     */
    public boolean isSyncSupported() {
        // The default is true, so a new constant has its settings read back unless it is listed
        // here.
        switch (this) {
            case ONCOACH100:
            case ONMOVE200:
            case ONMOVE220:
            case ONMOVE500:
            case SCALE700:
            case BC100:
                return false;
            default:
                return true;
        }
    }

    /**
     * ONmove watches have to be put in connect mode by hand before a sync.
     */
    public boolean isManualConnectSupported() {
        // Decided by the SDK family, so ONMOVE900, driven by KIPRUN550, is answered by that type's
        // family and not by its own name.
        return sdkDeviceType.getFamily() == SdkFamilyDeviceType.ONMOVE;
    }

    /**
     * IDO devices take their firmware upgrade in the background.
     */
    public boolean isBackgroundUpgrade() {
        return isIdo();
    }

    /**
     * IDO devices report their firmware version themselves on the next connection; the others keep
     * the version the upgrade installed.
     */
    public boolean keepsFirmwareVersion() {
        return !isIdo();
    }

    public List<SupportedLanguage> getSupportedLanguages() {
        // IDO models get every SupportedLanguage in enum order, the others an empty list. Neither
        // list can grow: Arrays.asList is fixed-size and emptyList is immutable.
        return isIdo() ? Arrays.asList(SupportedLanguage.values()) : Collections.emptyList();
    }

    /**
     * The rows the product settings screen shows for the model. Each type's row reads its own
     * settings class (OnCoach 900 settings, BC900 settings, IDO watch settings), so a model lists
     * only the types its settings class holds; the menstrual, page shortcut, music and heart-rate
     * pages are for the CW500 watches only.
     */
    public ProductSettingsType[] getSettingsTypes() {
        // Each call builds a new array, so callers may change it freely. Constants with no case
        // here (ONCOACH100, BC100, SCALE700, the Kiprun and ONmove models) get an empty array,
        // which also makes requiresLinking false for them.
        switch (this) {
            case ONCOACH900:
            case ONCOACH900HR:
                return new ProductSettingsType[]{ProductSettingsType.WRIST, ProductSettingsType.GOAL,
                        ProductSettingsType.SYSTEM_UNIT, ProductSettingsType.TIME_FORMAT, ProductSettingsType.SPEED_UNIT,
                        ProductSettingsType.LAP_CONFIGURATION, ProductSettingsType.PAUSE_CONFIGURATION,
                        ProductSettingsType.WATCH_FACE, ProductSettingsType.SMARTPHONE_NOTIFICATION_TOGGLE};
            case BC900:
            case BC900LEV:
                return new ProductSettingsType[]{ProductSettingsType.PAGES_CONFIGURATIONS};
            case IDO_ID205L:
            case CW900GPS:
            case CW900GPS2:
                return new ProductSettingsType[]{ProductSettingsType.ALARMS, ProductSettingsType.WRIST,
                        ProductSettingsType.STEP_GOAL, ProductSettingsType.DISTANCE_GOAL, ProductSettingsType.CALORIES_GOAL,
                        ProductSettingsType.SYSTEM_UNIT, ProductSettingsType.TIME_FORMAT, ProductSettingsType.SPORTS,
                        ProductSettingsType.WEATHER_FORECAST, ProductSettingsType.WATCH_FACE_IDO, ProductSettingsType.DO_NOT_DISTURB,
                        ProductSettingsType.AUTOMATIC_MOTION_RECOGNITION, ProductSettingsType.LANGUAGE, ProductSettingsType.SEDENTARY_ALERT};
            case CW500M:
            case CW500S:
                return new ProductSettingsType[]{ProductSettingsType.ALARMS, ProductSettingsType.WRIST,
                        ProductSettingsType.STEP_GOAL, ProductSettingsType.DISTANCE_GOAL, ProductSettingsType.CALORIES_GOAL,
                        ProductSettingsType.SYSTEM_UNIT, ProductSettingsType.TIME_FORMAT, ProductSettingsType.SPORTS,
                        ProductSettingsType.WEATHER_FORECAST, ProductSettingsType.WATCH_FACE_IDO, ProductSettingsType.DO_NOT_DISTURB,
                        ProductSettingsType.AUTOMATIC_MOTION_RECOGNITION, ProductSettingsType.LANGUAGE, ProductSettingsType.SEDENTARY_ALERT,
                        ProductSettingsType.MENSTRUAL, ProductSettingsType.PAGE_SHORTCUTS, ProductSettingsType.MUSIC,
                        ProductSettingsType.HEART_RATE};
            default:
                return new ProductSettingsType[0];
        }
    }

    /**
     * The goals the device can be given: the OnCoach trackers take one of four kinds, the IDO
     * watches keep a steps, a distance and a calories goal.
     */
    public GOAL_TYPE[] getSupportedGoalTypes() {
        // Switches on category, so ONCOACH100 gets the four OnCoach goals even though
        // getSettingsTypes lists no GOAL row for it, and every KIPRUN, ONMOVE, ONSCALE or
        // BIKECOMPUTER model gets none.
        switch (category) {
            case ONCOACH:
                return new GOAL_TYPE[]{GOAL_TYPE.STEPS, GOAL_TYPE.DISTANCE, GOAL_TYPE.ACTIVE_TIME, GOAL_TYPE.CALORIES};
            case IDO:
                return new GOAL_TYPE[]{GOAL_TYPE.STEPS, GOAL_TYPE.DISTANCE, GOAL_TYPE.CALORIES};
            default:
                return new GOAL_TYPE[0];
        }
    }

    /**
     * Whether the device is given the user's wrist and goals as its first settings right after pairing (through the
     * product settings connection screen).
     */
    public boolean requiresLinking() {
        // True exactly for the models whose list above holds WRIST: ONCOACH900, ONCOACH900HR,
        // IDO_ID205L, CW900GPS, CW900GPS2, CW500M and CW500S.
        return Arrays.asList(getSettingsTypes()).contains(ProductSettingsType.WRIST);
    }

    /**
     * Whether pairing ends on the screen that offers the device's first-use tutorials: the IDO watches.
     */
    public boolean isPairingFinishedRequired() {
        return isIdo();
    }

    /**
     * The picture of the device shown on its screens: one per kind of device (scale, bike
     * computer, watch or tracker).
     */
    public int getImageRes() {
        // Every category other than ONSCALE and BIKECOMPUTER (ONCOACH, IDO, KIPRUN, ONMOVE) falls
        // to the watch picture.
        switch (category) {
            case ONSCALE:
                return R.drawable.device_picture_scale;
            case BIKECOMPUTER:
                return R.drawable.device_picture_bike_computer;
            default:
                return R.drawable.device_picture_watch;
        }
    }

    /**
     * Models that take no product settings (the scale and the BC100): a sync does not write any
     * to them.
     */
    public boolean isProductSettingsDisabled() {
        // Per constant and separate from isSyncSupported; BC100 and SCALE700 are in both lists.
        switch (this) {
            case SCALE700:
            case BC100:
                return true;
            default:
                return false;
        }
    }

    /**
     * The help page of the device's kind, opened from its product page (string resource of the
     * URL).
     */
    public int getHelpUrlResId() {
        switch (category) {
            case ONSCALE:
                return R.string.url_help_scale;
            case BIKECOMPUTER:
                return R.string.url_help_bike_computer;
            default:
                return R.string.url_help_watch;
        }
    }

    /**
     * The support page opened when the firmware update needs the help of an expert (string
     * resource of the URL).
     */
    public int getSupportUrl() {
        // The same resource for every model.
        return R.string.url_support_firmware_update;
    }

    /**
     * The goal a newly paired device starts with: the first of its supported goals, steps for a device that takes
     * none (the goal type a stored goal falls back to).
     */
    public GOAL_TYPE getGoalType() {
        GOAL_TYPE[] goalTypes = getSupportedGoalTypes();
        // With the current lists every model ends at STEPS: ONCOACH and IDO list it first, and a
        // KIPRUN model has an empty list and falls back to it.
        return goalTypes.length > 0 ? goalTypes[0] : GOAL_TYPE.STEPS;
    }

    /**
     * Whether the device's activities can be deleted from it after their transfer: the models
     * whose SDK driver sends the delete-all-activities command (not the IDO watches, the BC100
     * or the scale).
     */
    public boolean canDeleteActivities() {
        // Switches on the SDK type, so ONCOACH900 counts through ONCOACH500, and KIPRUN900 and
        // ONMOVE900 count through KIPRUN550.
        switch (sdkDeviceType) {
            case ONCOACH100:
            case ONMOVE200:
            case ONMOVE220:
            case ONMOVE500:
            case ONCOACH500:
            case ONCOACH500HR:
            case KIPRUN500:
            case KIPRUN550:
            case BC900:
            case BC900LEV:
                return true;
            default:
                return false;
        }
    }

    /**
     * Whether the device lacks the automatic silent mode: only the models whose settings carry it
     * (the ONcoach 900 and the Kiprun / ONmove 900 watches) take it.
     */
    public boolean isSilentNotificationsUnsupported() {
        // False (silent mode taken) only for the ONCOACH500, ONCOACH500HR, KIPRUN500 and KIPRUN550
        // types, which covers ONCOACH900, ONCOACH900HR, KIPRUN500, KIPRUN550, KIPRUN900 and
        // ONMOVE900.
        switch (sdkDeviceType) {
            case ONCOACH500:
            case ONCOACH500HR:
            case KIPRUN500:
            case KIPRUN550:
                return false;
            default:
                return true;
        }
    }

    /**
     * Whether the app can install a firmware on the device: every model but the ONmove 200 / 220 /
     * 500 and the scale, whose SDK drivers take no firmware.
     */
    public boolean isUpgradable() {
        // Only four SDK types are excluded, so ONCOACH100 and BC100 count as upgradable.
        switch (sdkDeviceType) {
            case ONMOVE200:
            case ONMOVE220:
            case ONMOVE500:
            case SCALE700:
                return false;
            default:
                return true;
        }
    }

    /**
     * How the app offers the device's firmware updates: 0 not at all, 1 with the phone beside the
     * device, 2 in the background (see isBackgroundUpgrade).
     */
    public int getUpgradePolicy() {
        // For example, ONMOVE220 gives 0. An upgradable model whose SDK family is IDO gives 2, and
        // any other upgradable one, such as BC900, gives 1.
        if (!isUpgradable()) {
            return 0;
        }
        return isBackgroundUpgrade() ? 2 : 1;
    }

    /**
     * The page of the product's recall notice (string resource of the URL), -1 when the product
     * has none: no model of this list is recalled.
     */
    public int getRecallUrlResId() {
        // -1 is the no-notice marker that hasProductWithdrawal tests for; since every constant
        // returns it, that check is false for all of them.
        return -1;
    }

    /**
     * The product is recalled: it has a recall notice.
     */
    public boolean hasProductWithdrawal() {
        return getRecallUrlResId() != -1;
    }

    /**
     * Number of steps of the model's first-use tutorial, one per step title: one step, the
     * model's pairing instructions.
     */
    public int getFirstUseStepCount() {
        // Always 1, since getResFirstUseStepTitles builds a one-element array.
        return getResFirstUseStepTitles().length;
    }

    /**
     * String resources of the first-use tutorial steps' titles, one per step: the model's title.
     */
    public int[] getResFirstUseStepTitles() {
        // The title, label and drawable arrays each hold one element, so index i of one lines up
        // with index i of the others.
        return new int[]{getTitleResId()};
    }

    /**
     * String resources of the first-use tutorial steps' texts, one per step: the model's pairing
     * instructions (a text may name the model, given as its argument), the generic ones for the
     * models whose pairing shows only their name.
     */
    public int[] getResFirstUseStepLabels() {
        // Keyed by scan family, so CW900GPS2 shares the CW900GPS family's text. Families with no
        // case, such as KIPRUN550, BC900 or SCALE700, get the generic text.
        switch (getScanFamily()) {
            case CW900GPS:
            case CW500M:
            case CW500S:
                return new int[]{R.string.pairing_scan_specifics_cw900gps_label_message_instructions};
            case CW700:
                return new int[]{R.string.pairing_scan_specifics_cw700hr_label_message_instructions};
            case ONCOACH900:
            case ONCOACH900HR:
                return new int[]{R.string.pairing_scan_specifics_oc900_label_message_instructions};
            default:
                return new int[]{R.string.generic_error_label_message_instructions_1};
        }
    }

    /**
     * Drawable resources of the first-use tutorial steps' pictures, one per step: the picture of
     * the model's pairing instructions, the family's picture of its pairing screen where they show
     * none (the watches' instructions show it, the ONcoach 100's a video).
     */
    public int[] getResrFirstUseStepDrawables() {
        // BC900LEV scans under the BC900 family and so shows the BC900 tutorial picture. Families
        // with no case use their own scan picture, e.g. SCALE700 gets the scale picture.
        switch (getScanFamily()) {
            case ONCOACH900:
            case ONCOACH900HR:
                return new int[]{R.drawable.visual_oncoach900};
            case BC100:
                return new int[]{R.drawable.visual_gps100};
            case BC900:
                return new int[]{R.drawable.img_bc_900_tutorial};
            case KIPRUN500:
            case KIPRUN550:
                return new int[]{R.drawable.img_kiprun_tutorial};
            default:
                return new int[]{getScanFamily().getPictureResId()};
        }
    }

    /**
     * The model's title on its screens: the title of the pairing family that scans for its device
     * type.
     */
    public int getTitleResId() {
        // Every model's device type is scanned by one family.
        return getScanFamily().getTitleResId();
    }

    /**
     * The pairing family whose scan looks for the model's device type, null when none does.
     */
    public ConfigDeviceScanFamily getScanFamily() {
        // Returns the first family, in declaration order, whose filter holds the type. With the
        // current lists each SDK type sits in exactly one family, and every model's type is
        // covered.
        for (ConfigDeviceScanFamily family : ConfigDeviceScanFamily.values()) {
            if (family.getScanFilter().contains(sdkDeviceType)) {
                return family;
            }
        }
        return null;
    }
}
