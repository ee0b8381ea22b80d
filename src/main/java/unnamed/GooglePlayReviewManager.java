/*
 * Decides when to offer the in-app rating prompt and records the user's answer, keeping all state
 * in PreferencesAppManager. isRatingAvailable reads the rated flag, the dismissal time and the
 * successful-sync count. onRatingDismissed and openStore write to these same values, so they
 * change what later checks return.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.torrodex.decathlonconnect.log.Logger;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;

public final class GooglePlayReviewManager {
  public static final Companion Companion = new Companion(null);

  public final Context context;

  public final PreferencesAppManager preferencesManager;

  public GooglePlayReviewManager(Context context, PreferencesAppManager preferencesAppManager) {
    super();
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(preferencesAppManager, "preferencesAppManager");
    this.context = context;
    this.preferencesManager = preferencesAppManager;
  }

  public final Intent createViewIntent(String url) {
    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
    // A new task is needed because the context may not be an activity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    return intent;
  }

  /**
   * Returns true when the app is not rated, has no dismissal date and has at least 12 successful
   * syncs. With a dismissal date, both conditions must hold: 28 days must have passed and the
   * count must be back to 12 or more. For example, a dismissal 10 days ago with 15 syncs gives
   * false, and one 30 days ago with 12 syncs gives true.
   */
  public final boolean isRatingAvailable() {
    if (!AppConfig.INSTANCE.isRatingEnabled()) {
      Logger.debug("GooglePlayReviewManager", "isRatingAvailable() : Rating is disabled in conf");
      return false;
    }
    Logger.debug("GooglePlayReviewManager", "isRatingAvailable()" + "SyncSuccessNumber = " + this.preferencesManager.getSyncSuccessNumber() + "\n hasRatedApp = " + this.preferencesManager.hasRatedApp() + "\n dismissalDate = " + this.preferencesManager.getRatingDismissalDate() + "\n lastVersion = " + this.preferencesManager.getCurrentVersionCode() + "\n currentVersion = 1455001");
    if (this.preferencesManager.hasRatedApp() || this.preferencesManager.hasRatingDismissalDate() || this.preferencesManager.getSyncSuccessNumber() < 12) {
      // Reaching here without a dismissal date means the app was rated or has fewer than 12 syncs,
      // so the prompt stays hidden.
      if (!this.preferencesManager.hasRatingDismissalDate()) {
        return false;
      }

      Logger.debug("GooglePlayReviewManager", "Dismissal date = " + this.preferencesManager.getRatingDismissalDate());
      ZoneId zoneId = ZoneId.systemDefault();
      // 2419200 seconds = 28 days since the popup was dismissed
      if (LocalDateTime.now().toEpochSecond(zoneId.getRules().getOffset(Instant.now())) - this.preferencesManager.getRatingDismissalDate() < 2419200L
              || this.preferencesManager.getSyncSuccessNumber() < 12) {
        return false;
      }
    }

    return true;
  }

  /**
   * Resetting the sync count means that, besides the 28-day wait, 12 new successful syncs are
   * needed before the prompt returns.
   */
  public final void onRatingDismissed() {
    Logger.debug("GooglePlayReviewManager", "User dismissed review popup. Do not bother him/her/they for a while");
    this.preferencesManager.saveRatingDismissalDate();
    this.preferencesManager.resetSyncSuccessNumber();
  }

  /**
   * Removing the dismissal date after marking the app rated makes isRatingAvailable return false
   * from then on. The market scheme is tried first; only ActivityNotFoundException falls back to
   * the web URL, and that second launch is not guarded.
   */
  public final void openStore() {
    this.preferencesManager.setHasRatedApp(true);
    this.preferencesManager.removeRatingDismissalDate();

    try {
      Context context = this.context;
      context.startActivity(this.createViewIntent("market://details?id=" + context.getPackageName()));
    } catch (ActivityNotFoundException e) {
      Logger.logError("GooglePlayReviewManager", "Store activity not found : Opening Webview instead", e);
      Context context = this.context;
      context.startActivity(this.createViewIntent("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
    }
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
        this();
    }
  }
}
