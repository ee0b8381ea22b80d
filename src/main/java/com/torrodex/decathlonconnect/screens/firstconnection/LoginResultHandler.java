/*
 * Receives the outcome of the user information request and picks the next step on the view model,
 * using either the identity's sub value or the error.
 */
package com.torrodex.decathlonconnect.screens.firstconnection;

import com.torrodex.login.exception.DktLoginException;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.LoginResult;
import kotlin.Unit;

public final class LoginResultHandler extends Lambda implements Function2 {
   public final ConnectionViewModel model;

   public final void onLoginResult(LoginResult.IdentityResult result, DktLoginException error) {
      if (result != null) {
         ConnectionViewModel viewModel = this.model;
         // A sub the account store knows opens the next screen; an unknown one goes to
         // onUnknownAccount. With both arguments null, nothing happens.
         if (ConnectionViewModel.getAccountStore(viewModel).hasAccount(result.getIdentity().getSub())) {
            ConnectionViewModel.openNextScreen(viewModel);
         } else {
            ConnectionViewModel.onUnknownAccount(viewModel);
         }
      }
      if (error != null) {
         ConnectionViewModel.openNextScreen(this.model);
      }
   }

   @Override
   public Object invoke(Object value, Object error) {
      // Arguments of other types fail with ClassCastException; nulls pass through to the checks
      // above.
      this.onLoginResult((LoginResult.IdentityResult)value, (DktLoginException)error);
      return Unit.INSTANCE;
   }

   public LoginResultHandler(ConnectionViewModel model) {
      super(2);
      this.model = model;
   }
}
