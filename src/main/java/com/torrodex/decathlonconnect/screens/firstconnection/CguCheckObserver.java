/*
 * Routes the end of an upstream Completable to one of three outcomes on a ConnectionViewModel:
 * completing authorization, showing the terms screen, or fetching the consent status and letting
 * GdprStatusHandler decide. Every read and action goes through the view model's static accessors.
 */
package com.torrodex.decathlonconnect.screens.firstconnection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.AppLogger;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

public final class CguCheckObserver implements CompletableObserver {
   public final ConnectionViewModel model;

   public CguCheckObserver(ConnectionViewModel model) {
      this.model = model;
   }

   /**
    * Adapts the Function1 to the lambda that subscribe takes; a null function throws before invoke
    * is reached.
    */
   public static final void invokeSubscriber(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      function.invoke(value);
   }

   @Override
   public void onComplete() {
      AppLogger.debug(this, "authorizeUser isCGUPreferenceExists=" + ConnectionViewModel.getCguPreferences(this.model).hasValidatedTerms() + " hasUserValidatedCGU=" + ConnectionViewModel.getCguPreferences(this.model).isTermsValidated());
      // Both flags true completes authorization; hasValidatedTerms true with isTermsValidated
      // false resets the validation and opens the terms screen at index 0.
      if (ConnectionViewModel.getCguPreferences(this.model).hasValidatedTerms()) {
         if (ConnectionViewModel.getCguPreferences(this.model).isTermsValidated()) {
            ConnectionViewModel.completeAuthorization(this.model);
         } else {
            ConnectionViewModel.resetCguValidation(this.model);
            ConnectionViewModel.showCguScreen(this.model, 0);
         }
      } else {
         // The previous request is disposed first so its late result cannot reach the view model;
         // the new one runs on the io scheduler, delivers on the main thread, and its Disposable
         // is kept for the next round.
         Disposable disposable = ConnectionViewModel.getGdprDisposable(this.model);
         if (disposable != null) {
            disposable.dispose();
         }

         ConnectionViewModel viewModel = this.model;
         Single gdprStatusSingle = ConnectionViewModel.getUserRepository(viewModel).getGdprStatus().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
         Function1 handler = new GdprStatusHandler(this, this.model);
         ConnectionViewModel.setGdprDisposable(viewModel, gdprStatusSingle.subscribe(value -> invokeSubscriber(handler, value)));
      }

   }

   @Override
   public void onError(Throwable e) {
      Intrinsics.checkNotNullParameter(e, "e");
      // Errors skip the terms checks and go to the view model's intent-URL error path.
      AppLogger.logError(this, "checkIntentUrl error", e);
      ConnectionViewModel.onIntentUrlError(this.model);
   }

   @Override
   public void onSubscribe(Disposable d) {
      Intrinsics.checkNotNullParameter(d, "d");
      AppLogger.debug(this, "checkIntentUrl subscribed");
   }
}
