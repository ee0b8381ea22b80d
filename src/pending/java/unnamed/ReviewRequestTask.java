/*
 * Asks the bound in-app review service for a review of this package and passes it a
 * RequestInstallCallback to signal the result. The superclass gets the second constructor
 * argument. The field keeps the third, which goes to the callback and is failed if the remote call
 * throws.
 */
package unnamed;

import android.os.RemoteException;

public final class ReviewRequestTask extends CompletableTask {
    public final ContextWrapperHolder manager;
    public final TaskCompletion taskCompletion;

    public ReviewRequestTask(ContextWrapperHolder manager, TaskCompletion taskCompletion, TaskCompletion other) {
        super(taskCompletion);
        this.manager = manager;
        this.taskCompletion = other;
    }

    @Override
    public final void requestReview() {
        try {
            ((InAppReviewService) manager.connection.getService()).requestInAppReview(
                ContextWrapperHolder.getPackageName(manager),
                ReviewRequestOptions.create(),
                    new RequestInstallCallback(
                            manager,
                            taskCompletion,
                            ContextWrapperHolder.getPackageName(manager)));
        } catch (RemoteException e) {
            // The failure is logged with the package name. It then reaches the waiting side
            // through the completion, wrapped in a RuntimeException.
            ContextWrapperHolder.getLogger().error(e, "error requesting in-app review for %s", ContextWrapperHolder.getPackageName(manager));
            taskCompletion.setException(new RuntimeException(e));
        }
    }
}
