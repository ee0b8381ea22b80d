/*
 * Review flow: prepareReview emits a ReviewRequest, which requestReview then takes with an
 * Activity.
 */
package unnamed;

import android.app.Activity;

public interface InAppReviewer {
    Observable2<ReviewRequest> prepareReview();
    Observable2<Void> requestReview(Activity activity, ReviewRequest request);
}
