/*
 * Shows an in-app review dialog by starting PlayCoreDialogWrapperActivity with the review's
 * confirmation intent and a result receiver, and returns a task tied to that receiver.
 * prepareReview supplies, through the held launcher, the ReviewRequest type that requestReview
 * takes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

public final class PlayCoreDialogRequester implements InAppReviewer {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ContextWrapperHolder launcher;

    public PlayCoreDialogRequester(ContextWrapperHolder contextWrapper) {
        this.launcher = contextWrapper;
    }

    @Override
    public final Observable2<Void> requestReview(Activity activity, ReviewRequest reviewRequest) {
        if (reviewRequest.isSkipped()) {
            // A skipped request returns an already finished task with a null result and starts no
            // activity.
            return TaskFactory.forResult(null);
        }
        Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
        intent.putExtra("confirmation_intent", reviewRequest.getConfirmationIntent());
        // Passes the calling activity's decor-view system UI visibility flags to the wrapper under
        // window_flags.
        intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
        TaskCompletion<Void> taskCompletion = new TaskCompletion<>();
        // The receiver gets the main-looper handler and the same taskCompletion whose task is
        // returned below.
        intent.putExtra("result_receiver", new ReviewResultReceiver(this, this.mainHandler, taskCompletion));
        activity.startActivity(intent);
        return taskCompletion.getTask();
    }

    @Override
    public final Observable2<ReviewRequest> prepareReview() {
        return this.launcher.request();
    }
}
