package com.torrodex.decathlonconnect.screens.firstconnection;

import unnamed.ConnectionAction;
import io.reactivex.observers.DisposableCompletableObserver;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LoginClientExtensions;

/**
 * Runs once login completes: success fetches user info, failure reports the connection failure for
 * the action that was attempted.
 */
public final class LoginCompletionObserver extends DisposableCompletableObserver {
   public final ConnectionViewModel model;
   public final ConnectionAction action;

   public LoginCompletionObserver(ConnectionViewModel model, ConnectionAction action) {
      super();
      this.model = model;
      this.action = action;
   }

   @Override
   public void onComplete() {
      // mask 1: the second argument takes its default value
      LoginClientExtensions.fetchUserInfo(ConnectionViewModel.getLoginClient(this.model), null, new LoginResultHandler(this.model), 1, null);
   }

   @Override
   public void onError(Throwable e) {
      Intrinsics.checkNotNullParameter(e, "e");
      ConnectionViewModel.onConnectionFailed(this.model, this.action);
   }
}
