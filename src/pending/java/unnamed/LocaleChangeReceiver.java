/*
 * Registers itself for system locale-change broadcasts when constructed, and on each one passes
 * the new default language code to the Didomi SDK instance through c0.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import io.didomi.sdk.Didomi;

import java.util.Locale;

public class LocaleChangeReceiver extends BroadcastReceiver {

  public LocaleChangeReceiver(Context context) {
    context.registerReceiver(
        this,
        new IntentFilter(Intent.ACTION_LOCALE_CHANGED)
    );
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Any exception, including one caused by a null action, is printed and then swallowed.
    try {
      if (intent.getAction().compareTo(Intent.ACTION_LOCALE_CHANGED) == 0) {
        String language = Locale.getDefault().getLanguage();
        Didomi.getInstance().c0(language);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
