/*
 * Rating fragment that shows one of two custom dialogs: a store-rating dialog or an app-rating
 * feedback dialog. Each is built with its own layout, title and button labels. The positive,
 * negative and dismiss callbacks of each dialog are forwarded to a matching method on the
 * presenter held by the base class. Nothing is forwarded while that presenter is null. Instances
 * are made through newInstance, which puts the survey into the fragment arguments.
 */
package unnamed;

import android.os.Bundle;

import com.instabug.survey.R;

public class StoreRatingDialogFragment extends BaseRatingFragment {
    /**
     * Stores the survey under the key KEY_SURVEY_ARGUMENT, so any code that reads the arguments
     * must use the same key.
     */
    public static StoreRatingDialogFragment newInstance(Survey survey) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_SURVEY_ARGUMENT", survey);
        StoreRatingDialogFragment fragment = new StoreRatingDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shows nothing when p3() returns null; otherwise the dialog uses the
     * instabug_custom_store_rating layout and the store-rating presenter callbacks.
     */
    @Override
    public void showStoreRatingDialog(String header, String title, String positiveButtonText, String negativeButtonText) {
        androidx.fragment.app.e activity = this.p3();
        if (activity != null) {
            new CustomRatingDialog.Builder(activity).setLayout(R.layout.instabug_custom_store_rating).setTitle(title).setPositiveButtonText(positiveButtonText).setNegativeButtonText(negativeButtonText).setListener(new CustomRatingDialog.Listener(){

                @Override
                public void onPositiveClick() {
                    // The presenter field is read when the button is clicked, not when the dialog
                    // is built. The call therefore goes to whatever presenter is set at click
                    // time, or to none if it is null.
                    RatingPresenter presenter = StoreRatingDialogFragment.this.presenter;
                    if (presenter != null) {
                        presenter.onStoreRatingPositive();
                    }
                }

                @Override
                public void onNegativeClick() {
                    RatingPresenter presenter = StoreRatingDialogFragment.this.presenter;
                    if (presenter != null) {
                        presenter.onStoreRatingNegative();
                    }
                }

                @Override
                public void onDismiss() {
                    RatingPresenter presenter = StoreRatingDialogFragment.this.presenter;
                    if (presenter != null) {
                        presenter.onStoreRatingDismissed();
                    }
                }
            }).show();
        }
    }

    /**
     * Same flow as showStoreRatingDialog, but with the app-rating feedback layout and the
     * onFeedback presenter callbacks, so the presenter can tell the two dialogs apart.
     */
    @Override
    public void showAppRatingFeedbackDialog(String header, String title, String positiveButtonText, String negativeButtonText) {
        androidx.fragment.app.e activity = this.p3();
        if (activity != null) {
            new CustomRatingDialog.Builder(activity).setLayout(R.layout.instabug_custom_app_rating_feedback).setTitle(title).setPositiveButtonText(positiveButtonText).setNegativeButtonText(negativeButtonText).setListener(new CustomRatingDialog.Listener(){

                @Override
                public void onPositiveClick() {
                    RatingPresenter presenter = StoreRatingDialogFragment.this.presenter;
                    if (presenter != null) {
                        presenter.onFeedbackPositive();
                    }
                }

                @Override
                public void onNegativeClick() {
                    RatingPresenter presenter = StoreRatingDialogFragment.this.presenter;
                    if (presenter != null) {
                        presenter.onFeedbackNegative();
                    }
                }

                @Override
                public void onDismiss() {
                    RatingPresenter presenter = StoreRatingDialogFragment.this.presenter;
                    if (presenter != null) {
                        presenter.onFeedbackDismissed();
                    }
                }
            }).show();
        }
    }

}
