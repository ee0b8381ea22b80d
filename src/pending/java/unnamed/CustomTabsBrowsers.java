/*
 * Lists the installed browsers and picks one, preferring browsers that offer a Custom Tabs
 * service. getBrowsers asks the package manager for activities that handle a generic http VIEW
 * intent. It keeps those whose filter accepts both http and https and names no host. It adds a
 * plain BrowserPackage for each one, plus a custom-tabs entry when the package exposes that
 * service, and moves the system default to the front. findBrowser walks this ordered list using
 * the caller's matcher.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CustomTabsBrowsers {

   /**
    * An http URI with an empty host matches the filters of general web browsers rather than apps
    * tied to particular sites.
    */
   public static final Intent BROWSER_INTENT =
      new Intent()
         .setAction(Intent.ACTION_VIEW)
         .addCategory(Intent.CATEGORY_BROWSABLE)
         .setData(Uri.fromParts("http", "", null));

   public static List<BrowserPackage> getBrowsers(Context context) {
      final PackageManager pm = context.getPackageManager();

      List<BrowserPackage> browsers = new ArrayList<>();

      int flags;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         // On M and above, MATCH_ALL returns every handler, not only those marked as default.
         // GET_RESOLVED_FILTER fills ResolveInfo.filter, which isBrowsableWebIntent reads.
         flags = PackageManager.MATCH_ALL | PackageManager.GET_RESOLVED_FILTER;
      } else {
         flags = PackageManager.GET_RESOLVED_FILTER;
      }

      // Flags 0 ask for the single activity the system would choose; a null result leaves the
      // default package unset, so no entry is moved to the front.
      ResolveInfo defaultViewHandlerInfo = pm.resolveActivity(BROWSER_INTENT, 0);

      String defaultViewHandlerPackageName = null;
      if (defaultViewHandlerInfo != null) {
         defaultViewHandlerPackageName = defaultViewHandlerInfo.activityInfo.packageName;
      }

      List<ResolveInfo> resolvedActivityList = pm.queryIntentActivities(BROWSER_INTENT, flags);

      for (ResolveInfo info : resolvedActivityList) {
         if (!isBrowsableWebIntent(info)) {
            continue;
         }

         try {
            // A package removed between the query and this call throws NameNotFoundException, and
            // that browser is skipped.
            PackageInfo packageInfo = pm.getPackageInfo(info.activityInfo.packageName, PackageManager.GET_SIGNATURES);

            BrowserPackage pkg;
            // The default browser goes first; its plain entry follows its custom tabs entry.
            int defaultIndex = 0;

            if (hasCustomTabsService(pm, info.activityInfo.packageName)) {
               pkg = new BrowserPackage(packageInfo, true);

               if (info.activityInfo.packageName.equals(defaultViewHandlerPackageName)) {
                  browsers.add(0, pkg);

                  // For a default package that has the service, the list starts [its custom-tabs
                  // entry, its plain entry, ...], so the plain entry goes in at index 1.
                  defaultIndex = 1;
               } else {
                  browsers.add(pkg);
               }
            }

            pkg = new BrowserPackage(packageInfo, false);

            if (info.activityInfo.packageName.equals(defaultViewHandlerPackageName)) {
               // A default package without the service keeps defaultIndex 0, so its plain entry
               // goes first.
               browsers.add(defaultIndex, pkg);
            } else {
               browsers.add(pkg);
            }
         } catch (PackageManager.NameNotFoundException e) {
            // ignored
         }
      }

      return browsers;
   }

   public static boolean hasCustomTabsService(PackageManager pm, String packageName) {
      Intent serviceIntent = new Intent();

      serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
      serviceIntent.setPackage(packageName);

      return pm.resolveService(serviceIntent, 0) != null;
   }

   public static boolean isBrowsableWebIntent(ResolveInfo info) {
      if (info.filter != null) {
         if (info.filter.hasAction(Intent.ACTION_VIEW)
            && info.filter.hasCategory(Intent.CATEGORY_BROWSABLE)
            && info.filter.schemesIterator() != null) {
            // A filter that lists authorities serves only certain hosts, so it does not count as a
            // general browser.
            if (info.filter.authoritiesIterator() != null) {
               return false;
            } else {
               boolean hasHttp = false;
               boolean hasHttps = false;

               Iterator<String> schemesIterator = info.filter.schemesIterator();
               while (schemesIterator.hasNext()) {
                  final String next = schemesIterator.next();

                  hasHttp |= "http".equals(next);
                  hasHttps |= "https".equals(next);

                  // Returns as soon as both schemes have been seen; a filter with only http, or
                  // only https, is rejected.
                  if (hasHttp && hasHttps) {
                     return true;
                  }
               }

               return false;
            }
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   public static BrowserPackage findBrowser(Context context, BrowserMatcher matcher) {
      final List<BrowserPackage> browsers = getBrowsers(context);

      BrowserPackage fallback = null;

      for (BrowserPackage browser : browsers) {
         if (!matcher.matches(browser)) {
            continue;
         }

         // Given the list order, a matching default browser with custom tabs beats the others.
         // Only the first matching plain entry is kept as the fallback, and null is returned when
         // nothing matches.
         if (browser.hasCustomTabs) {
            return browser;
         } else if (fallback == null) {
            // Keep looking, but remember this.
            fallback = browser;
         }
      }

      return fallback;
   }
}
