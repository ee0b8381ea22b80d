/*
 * Completes a pending task when an install request result arrives. After the base onResult runs,
 * it reads the confirmation PendingIntent and the review no-op flag from the Bundle and passes
 * both to completion as an InstallConfirmation.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.RemoteException;

public final class RequestInstallCallback extends TaskCallback {

    public final String requestId;

    public RequestInstallCallback(ContextWrapperHolder contextWrapperHolder,
                                  TaskCompletion completionRef,
                                  String requestId) {
        super(contextWrapperHolder, new CallbackTag("OnRequestInstallCallback"), completionRef);
        this.requestId = requestId;
    }

    @Override
    public final void onResult(Bundle bundle) throws RemoteException {
        super.onResult(bundle);

        // A missing key gives a null intent, and getBoolean defaults to false; a value of another
        // type fails the cast.
        PendingIntent intent = (PendingIntent) bundle.get("confirmation_intent");
        boolean isNoOp = bundle.getBoolean("is_review_no_op");

        completion.setResult(new InstallConfirmation(intent, isNoOp));
    }
}
