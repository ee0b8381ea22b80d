/*
 * Reports navigation destinations to an Analytics tracker while a lifecycle owner is active. On
 * ON_RESUME it passes itself to navController.p. On ON_PAUSE it reports the current route through
 * Analytics.b.c and passes itself to navController.X. Destination changes flow through
 * destinationFilter.accept and then trackDestination. The public fields are dereferenced without
 * null checks, so they must be set before any callback arrives.
 */
package com.datadog.android.compose;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.Analytics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DestinationFilter;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;
import unnamed.MapUtils2;
import unnamed.NavController;
import unnamed.NavDestination;

public final class ComposeNavigationObserver implements LifecycleEventObserver, NavController.OnDestinationChangedListener {
   public static final Companion companion = new Companion(null);
   public boolean includeArguments;
   public DestinationFilter<NavDestination> destinationFilter;
   public NavController navController;
   public Analytics eventTracker;

   @Override
   public void a(NavController controller, NavDestination destination, Bundle arguments) {
      Intrinsics.checkNotNullParameter(controller, "controller");
      Intrinsics.checkNotNullParameter(destination, "destination");

      // A destination rejected by the filter, or one whose s() is null, is not tracked.
      if (this.destinationFilter.accept(destination)) {
         String route = destination.s();
         if (route != null) {
            this.trackDestination(destination, route, arguments);
         }
      }
   }

   public final Map<String, Object> argumentsToMap(Bundle bundle) {
      if (bundle == null) {
         // A null bundle yields MapUtils2.e() instead of a new map.
         return MapUtils2.e();
      }
      // LinkedHashMap keeps entries in the bundle's key iteration order.
      Map<String, Object> result = new LinkedHashMap();
      Iterable keySet = bundle.keySet();
      Intrinsics.checkNotNullExpressionValue(keySet, "bundle.keySet()");
      for (String key : (Iterable<String>) keySet) {
         StringBuilder sb = new StringBuilder();
         // Each key gets this prefix; for example, key id becomes view.arguments.id and keeps the
         // same value.
         sb.append("view.arguments.");
         sb.append(key);
         String keyBundle = sb.toString();
         result.put(keyBundle, bundle.get(key));
      }
      return result;
   }

   @Override
   public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
      Intrinsics.checkNotNullParameter(source, "source");
      Intrinsics.checkNotNullParameter(event, "event");
      if (event == Lifecycle.Event.ON_RESUME) {
         NavController navController;
         navController = this.navController;
         navController.p(this);
      } else if (event == Lifecycle.Event.ON_PAUSE) {
         NavDestination currentDestination;
         currentDestination = this.navController.A();
         if (currentDestination != null) {
            String route = currentDestination.s();
            if (route != null) {
               com.datadog.android.compose.ComposeNavigationObserver eventTracker = this;
               // Sends the route with null and 2 as trailing arguments; it is skipped when there
               // is no current destination or its s() is null.
               Analytics.b.c(eventTracker.eventTracker, route, null, 2, null);
            }
         }
         NavController.OnDestinationChangedListener observer = this;
         navController.X(observer);
      }
   }

   public final void trackDestination(NavDestination destination, String name, Bundle arguments) {
      String rumName = this.destinationFilter.a(destination);

      // Falls back to the route passed in when the filter gives no name.
      if (rumName == null) {
         rumName = name;
      }
      // Argument values are sent only when includeArguments is true; otherwise MapUtils2.e() is
      // sent.
      eventTracker.c(name, rumName, includeArguments ? argumentsToMap(arguments) : MapUtils2.e());
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public Companion() {
      }
   }
}
