/*
 * A survey question screen that shows a thank-you image, a title and a message. createFragment
 * builds a RateUsSurveyFragment with the survey's first question in its arguments, and onCreate
 * reads that question back. initViews binds and tints the views and schedules the entrance
 * animations. updateTexts fills the title and message from the survey, with fallbacks. The
 * fragment instance is retained across configuration changes.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.instabug.survey.R;

import java.io.Serializable;

public abstract class RateUsFragment extends BaseQuestionFragment {

    public ImageView thanksImage;
    public TextView titleView;
    public static RateUsSurveyFragment createFragment(Survey survey, QuestionCallback listener) {

        final RateUsSurveyFragment f = new RateUsSurveyFragment();

        Bundle args = new Bundle();
        // Only the first question is passed, so an empty question list fails here, and the cast
        // requires the question object to be Serializable.
        args.putSerializable("question", (Serializable) survey.getQuestions().get(0));

        f.setArguments(args);

        // The listener is held by the fragment object, not stored in the arguments Bundle.
        f.setQuestionCallback(listener);

        return f;
    }

    private void startEntranceAnimations() {
        // Without a context no animations load, so none of the views animate.
        if (getContext() == null) return;

        final Animation imageAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ib_srv_anim_fade_in_scale);
        final Animation titleAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ib_srv_anim_fly_in);
        final Animation qstnAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ib_srv_anim_fly_in);

        // The offsets stagger the starts: the image begins at 0, the title at 300 ms and the
        // question text at 400 ms.
        titleAnimation.setStartOffset(300);
        qstnAnimation.setStartOffset(400);

        // Without a title view nothing is scheduled, so the image and the question text do not
        // animate either.
        if (titleView != null) {
            // Animations wait for a layout pass so views have their sizes; the listener removes
            // itself so they run only once.
            final TextView title = titleView;
            title.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    title.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    startAnimations(imageAnimation, titleAnimation, qstnAnimation);
                }
            });
        }
    }

    public Drawable wrapDrawable(Drawable drawable) {
        return DrawableUtils.wrap(drawable);
    }

    /**
     * Each view is checked on its own, so a view missing from the layout just skips its animation.
     */
    public final void startAnimations(Animation imageAnimation, Animation titleAnim, Animation qstnAnim) {
        if (thanksImage != null)
            thanksImage.startAnimation(imageAnimation);

        if (titleView != null)
            titleView.startAnimation(titleAnim);

        if (questionTextView != null)
            questionTextView.startAnimation(qstnAnim);
    }

    public int getImageTintColor() {
        return ThemeSettings.getPrimaryColor();
    }

    public int getTitleTextColor() {
        return ThemeSettings.getPrimaryColor();
    }

    @Override
    public String getAnswer() {
        // question stays null until onCreate reads it from the arguments.
        if (question == null)
            return null;
        return question.getAnswer();
    }

    public void updateTexts() {
        // Does nothing until the survey, the question text view and the question are all set.
        if (survey != null && questionTextView != null && question != null) {
            // The title falls back to the built-in thanks string. The message falls back to the
            // question's title, and if both are null the question text is left unchanged.
            if (survey.getThankYouTitle() != null) {
                if (titleView != null)
                    titleView.setText(survey.getThankYouTitle());
            } else if (titleView != null)
                titleView.setText(R.string.instabug_custom_survey_thanks_title);

            if (survey.getThankYouMessage() != null)
                questionTextView.setText(survey.getThankYouMessage());
            else if (question.getTitle() != null)
                questionTextView.setText(question.getTitle());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps fields such as question across configuration changes.
        setRetainInstance(true);

        if (getArguments() != null) {
            question = (Question) getArguments().getSerializable("question");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With accessibility on, focus moves to the thanks container.
        if (AccessibilityUtils.isAccessibilityEnabled()) {
            final View root = findView(R.id.thanks_container_layout);
            if (root != null) root.requestFocus();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.survey_rate_us_fragment;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);

        titleView =  view.findViewById(R.id.txt_rate_us_title);
        questionTextView =  view.findViewById(R.id.txt_rate_us_question);

        thanksImage =  view.findViewById(R.id.instabug_img_thanks);

        final Context c = getContext();

        if (thanksImage != null) {
            // Both the tint and the title color default to the theme's primary color; subclasses
            // can override getImageTintColor and getTitleTextColor.
            thanksImage.setColorFilter(getImageTintColor());

            if (c != null) {
                Drawable d = ContextResources.getDrawable(c, R.drawable.ibg_survey_ic_thanks_background);
                // The background goes through wrapDrawable, which subclasses may override.
                if (d != null)
                    thanksImage.setBackgroundDrawable(wrapDrawable(d));
            }
        }

        if (titleView != null)
            titleView.setTextColor(getTitleTextColor());

        // Runs last so that all three views are bound before the layout listener fires.
        startEntranceAnimations();
    }

}
