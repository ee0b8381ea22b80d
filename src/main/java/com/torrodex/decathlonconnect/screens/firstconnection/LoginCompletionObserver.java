/*
 * Once the awaited Completable finishes, requests user information and hands the result to a
 * LoginResultHandler. On failure it reports a failed connection with the stored ActivityArgs.
 */
package com.torrodex.decathlonconnect.screens.firstconnection;

import unnamed.ActivityArgs;
import io.reactivex.observers.DisposableCompletableObserver;
import kotlin.jvm.internal.Intrinsics;

public final class LoginCompletionObserver extends DisposableCompletableObserver {
   public final ConnectionViewModel model;
   public final ActivityArgs action;

   public LoginCompletionObserver(ConnectionViewModel model, ActivityArgs action) {
      super();
      this.model = model;
      this.action = action;
   }

   @Override
   public void onComplete() {
      ConnectionViewModel.getLoginClient(this.model).getUserInformation(null, new LoginResultHandler(this.model));
   }

   @Override
   public void onError(Throwable e) {
      Intrinsics.checkNotNullParameter(e, "e");
      // The action is used only on this error path.
      ConnectionViewModel.onConnectionFailed(this.model, this.action);
   }
}
