package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Static flag values and the model table, all fixed when the class loads.
 */
public final class WearableFeatureFlags {

  public static final Boolean FALSE;
  public static final Boolean TRUE;

  public static final Boolean ENABLED_BY_DEFAULT;
  public static final Map<String, Boolean> WEARABLE_MODELS;

  public static final Boolean DISABLED;
  public static final Boolean FLAG_F;
  public static final Boolean FLAG_G;
  public static final Boolean FLAG_H;
  public static final Boolean FLAG_I;
  public static final Boolean FLAG_J;
  public static final Long DEFAULT_TIMEOUT_MS;
  public static final Boolean FLAG_L;
  public static final Boolean FLAG_M;
  public static final Boolean FLAG_N;
  public static final Boolean FLAG_O;
  public static final Boolean FLAG_P;
  public static final Boolean FLAG_Q;
  public static final Boolean FLAG_R;
  public static final Boolean FLAG_S;
  public static final Boolean FLAG_T;
  public static final Boolean FLAG_U;
  public static final Boolean FLAG_V;
  /** Whether the watch's music switch is on while nothing has been saved for it. */
  public static final Boolean MUSIC_SWITCH_DEFAULT;
  static {
    FALSE = false;
    TRUE = true;

    ENABLED_BY_DEFAULT = TRUE;
    // Insertion order is kept; every listed model is mapped to TRUE.
    WEARABLE_MODELS =
        new LinkedHashMap<String, Boolean>() {
          {
            this.put("CW500S", TRUE);
            this.put("CW500M", TRUE);
            this.put("CW900GPS", TRUE);
            this.put("CW900GPS2", TRUE);
            this.put("IDO_ID205L", TRUE);
            this.put("KIPRUN550", TRUE);
            this.put("KIPRUN500", TRUE);
            this.put("ONMOVE500", TRUE);
            this.put("ONMOVE220", TRUE);
            this.put("ONMOVE200", TRUE);
            this.put("ONCOACH900HR", TRUE);
            this.put("ONCOACH900", TRUE);
            this.put("ONCOACH100", TRUE);
            this.put("SCALE700", TRUE);
            this.put("BC900", TRUE);
            this.put("BC900LEV", TRUE);
            this.put("BC100", TRUE);
          }
        };

    DISABLED = FALSE;
    // The flags form two chains: F, J, L, P, U and V end at FALSE; G, H, I, M, N, O, Q, R, S and T
    // end at TRUE.
    FLAG_F = DISABLED;
    FLAG_G = ENABLED_BY_DEFAULT;
    FLAG_H = FLAG_G;
    FLAG_I = FLAG_H;
    FLAG_J = FLAG_F;

    // One second in milliseconds.
    DEFAULT_TIMEOUT_MS = 1000L;

    FLAG_L = FLAG_J;
    FLAG_M = FLAG_I;
    FLAG_N = FLAG_M;
    FLAG_O = FLAG_N;
    FLAG_P = FLAG_L;
    FLAG_Q = FLAG_O;
    FLAG_R = FLAG_Q;
    FLAG_S = FLAG_R;
    FLAG_T = FLAG_S;
    FLAG_U = FLAG_P;
    FLAG_V = FLAG_U;
    MUSIC_SWITCH_DEFAULT = TRUE;
  }

  /** Whether the product selection screen offers to go on without pairing a product. */
  public static final Boolean skipPairing = ENABLED_BY_DEFAULT;

  /** How long the product settings success popups stay shown before closing themselves, in ms. */
  public static final Long PRODUCT_SETTINGS_DONE_POPUP_DISMISS_DELAY = 3000L;

  /** The product settings pages of the watches that are offered: all of them are. */
  public static final Boolean SEDENTARY_ALERT_ENABLED = ENABLED_BY_DEFAULT;
  public static final Boolean MENSTRUAL_ENABLED = ENABLED_BY_DEFAULT;
  public static final Boolean PAGES_CONFIGURATIONS_ENABLED = ENABLED_BY_DEFAULT;
  public static final Boolean SMARTPHONE_NOTIFICATIONS_ENABLED = ENABLED_BY_DEFAULT;

  /** Whether the app runs in debug mode (debug toasts of the notifications sent); off in this build. */
  public static final Boolean DEBUG_MODE = FALSE;

  /** Whether phone notifications and calls are passed on to the watch. */
  public static final Boolean NOTIFICATIONS_ENABLED = TRUE;

  /** Whether weighings are also written to Samsung Health; the app lists it among its connected services. */
  public static final Boolean ShowSamsungHealth = ENABLED_BY_DEFAULT;
}
