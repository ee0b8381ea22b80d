/*
 * Applies a fetched GdprStatus to the view model. Both consent flags are saved to the terms
 * preferences, then the user either completes authorization or is sent to the terms screen.
 */
package com.torrodex.decathlonconnect.screens.firstconnection;

import unnamed.AppLogger;
import kotlin.jvm.functions.Function1;
import unnamed.GdprStatus;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class GdprStatusHandler extends Lambda implements Function1 {
   public final CguCheckObserver observer;
   public final ConnectionViewModel model;

   public final void handleGdprStatus(GdprStatus status) {
      AppLogger.debug(this.observer, "gdprStatus->" + status);
      // The preferences are written before branching, so later checks of those preferences see the
      // fetched values even when the screen is shown.
      ConnectionViewModel.getCguPreferences(this.model).setCguValidated(status.getCguConsent());
      ConnectionViewModel.getCguPreferences(this.model).setPrivacyNoticeValidated(status.getPrivacyConsent());
      if (status.isAccepted()) {
         ConnectionViewModel.completeAuthorization(this.model);
      } else {
         // The status itself supplies the screen index to open.
         ConnectionViewModel.showCguScreen(this.model, status.getScreenIndex());
      }

   }

   @Override
   public Object invoke(Object value) {
      this.handleGdprStatus((GdprStatus)value);
      return Unit.INSTANCE;
   }

   public GdprStatusHandler(CguCheckObserver observer, ConnectionViewModel model) {
      super(1);
      this.observer = observer;
      this.model = model;
   }
}
