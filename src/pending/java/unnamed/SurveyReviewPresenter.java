/*
 * Drives a survey view. The presenter holds one Survey, changes the answer selection on its
 * questions, and tells the view returned by presenterRef.get() what to show, skipping the call
 * when that returns null. For review-eligible surveys the constructor requests an in-app review in
 * the background and keeps the result in reviewInfo, which showGoogleReview needs before it can
 * launch the review flow. showNextStep picks the next step: the second question, the NPS view plus
 * the review, or a plain refresh.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SurveyReviewPresenter extends BasePresenter {

    public Survey survey;
    /**
     * Stays null until the review request succeeds; showGoogleReview does nothing while it is
     * null.
     */
    public ReviewRequest reviewInfo = null;

    public SurveyReviewPresenter(SurveyView view, Survey survey) {
        super(view);
        this.survey = survey;
        // Request Google Play In-App Review
        if (survey.isReviewEligible() && view.getHost() != null && ((Fragment) view.getHost()).p3() != null) {
            InAppReview.requestReview(((Fragment) view.getHost()).p3(), new ReviewRequestCallback() {
                @Override
                public void onSuccess(ReviewRequest reviewInfo) {
                    SurveyReviewPresenter.this.reviewInfo = reviewInfo;
                    Logger.info("IBG-Surveys", "Google Play In-app review task succeeded");
                }

                @Override
                public void onFailure(Exception exception) {
                    Logger.error("IBG-Surveys", "Requesting Google Play In-app review failed", exception);
                }
            });
        }
    }

    public void dismissSurvey() {
        SurveyView view = presenterRef.get();
        if (view != null && survey != null) {
            view.dismiss(survey);
        }
    }

    /**
     * Selects the first answer of the first question and refreshes the view; with no questions or
     * no answers, nothing changes and there is no refresh.
     */
    public void selectFirstAnswer() {
        List<SurveyQuestion> questions = survey.getQuestions();
        if (questions != null && !questions.isEmpty()) {
            ArrayList<String> answers = questions.get(0).getAnswers();
            if (answers != null && !answers.isEmpty()) {
                questions.get(0).selectAnswer(answers.get(0));

                SurveyView view = presenterRef.get();
                if (view != null) {
                    view.refresh(survey);
                }
            }
        }
    }

    /**
     * Needs at least two questions, at least two answers on the first and at least two on the
     * second; only then is the second question's second answer selected and the view advanced.
     */
    public void selectSecondAnswer() {
        List<SurveyQuestion> questions = survey.getQuestions();
        if (questions != null && questions.size() >= 2) {
            ArrayList<String> answers = survey.getQuestions().get(0).getAnswers();
            if (answers != null && answers.size() >= 2) {
                if (survey.getQuestions().get(1).getAnswers() == null || survey.getQuestions().get(1).getAnswers().size() < 2) {
                    return;
                }
                survey.getQuestions().get(1).selectAnswer(survey.getQuestions().get(1).getAnswers().get(1));

                SurveyView view = presenterRef.get();
                if (view != null) {
                    view.showNextStep(survey);
                }
            }
        }
    }

    /**
     * Pre-selects the first question's first answer, then branches. Example: with review support
     * available and the survey not eligible, it shows the second question; available and eligible,
     * it shows the NPS view and then the review; unavailable, it calls selectFirstAnswer, which
     * selects that same answer again and refreshes.
     */
    public void showNextStep() {
        if (survey.getQuestions() != null && !survey.getQuestions().isEmpty()) {
            ArrayList<String> answers = survey.getQuestions().get(0).getAnswers();
            if (answers != null && !answers.isEmpty()) {
                survey.getQuestions().get(0).selectAnswer(answers.get(0));
            }
        }

        if (ReviewSupport.isAvailable()) {
            if (!survey.isReviewEligible()) {
                showSecondQuestion();
            } else {
                showNpsSurvey();
                showGoogleReview();
            }
        } else {
            selectFirstAnswer();
        }
    }

    /**
     * With two or more questions and answers on the first, the second question's first answer is
     * selected, but if that question has no answers the method returns before markCompleted. With
     * fewer than two questions, the survey is marked completed directly.
     */
    public void completeSurvey() {
        List<SurveyQuestion> questions = survey.getQuestions();
        if (questions != null && questions.size() >= 2) {
            ArrayList<String> answers = survey.getQuestions().get(0).getAnswers();
            if (answers != null && !answers.isEmpty()) {
                if (survey.getQuestions().get(1).getAnswers() == null || survey.getQuestions().get(1).getAnswers().size() == 0) {
                    return;
                }
                survey.getQuestions().get(1).selectAnswer(survey.getQuestions().get(1).getAnswers().get(0));
            }
        }
        survey.markCompleted();
        SurveyView view = presenterRef.get();
        if (view != null) {
            view.showCompletion(survey);
        }
    }

    public void showGoogleReview() {
        BaseView view = presenterRef.get();
        // The launch needs the view, a reviewInfo from the earlier request and the host fragment's
        // p3() value; if any is missing, the review is skipped without a log.
        if (view != null && reviewInfo != null && view.getHost() != null && ((Fragment) view.getHost()).p3() != null) {
            InAppReview.launchReview(((Fragment) view.getHost()).p3(), reviewInfo, new ReviewLaunchCallback() {
                @Override
                public void onSuccess(ReviewLaunchResult result) {
                    Logger.info("IBG-Surveys", "Google Play In-app review ready to show");
                }

                @Override
                public void onFailure(Exception exception) {
                    Logger.error("IBG-Surveys", "Showing Google Play In-app review failed", exception);
                }
            });
        }
    }

    /**
     * Selects the second answer of the first question, when it has at least two, before notifying
     * the view.
     */
    public void answerLastQuestion() {
        ArrayList<SurveyQuestion> questions = survey.getQuestions();
        if (questions != null && !questions.isEmpty()) {

            SurveyQuestion surveyQuestion = survey.getQuestions().get(0);
            if (surveyQuestion != null && surveyQuestion.getAnswers() != null && surveyQuestion.getAnswers().size() >= 2) {
                surveyQuestion.selectAnswer(surveyQuestion.getAnswers().get(1));

                SurveyView view = presenterRef.get();
                if (view != null) {
                    view.answerLast(survey);
                }
            }
        }
    }

    /**
     * Shows the first question's id with its first two answers; with fewer than two answers, or no
     * view, nothing is shown.
     */
    public void showAnswerQuestion() {
        if (survey == null) {
            return;
        }
        List<SurveyQuestion> questions = survey.getQuestions();
        if (questions != null && !questions.isEmpty()) {
            SurveyQuestion surveyQuestion = survey.getQuestions().get(0);

            SurveyView view = presenterRef.get();
            if (view == null || surveyQuestion == null) { return; }
            ArrayList<String> answers = surveyQuestion.getAnswers();
            if (answers == null || answers.size() < 2) { return; }
            view.showAnswer(null, surveyQuestion.getId(), answers.get(0), answers.get(1));
        }
    }

    /**
     * Works like showAnswerQuestion but for the question at index 1, so at least two questions are
     * required.
     */
    public void showSecondQuestion() {
        ArrayList<SurveyQuestion> questions = survey.getQuestions();
        if (questions != null && questions.size() >= 2) {
            SurveyQuestion surveyQuestion = questions.get(1);

            SurveyView view = presenterRef.get();
            if (view == null || surveyQuestion == null) { return; }
            ArrayList<String> answers = surveyQuestion.getAnswers();
            if (answers == null || answers.size() < 2) { return; }
            view.showSecondAnswer(null, surveyQuestion.getId(), answers.get(0), answers.get(1));
        }
    }

    public void showNpsSurvey() {
        SurveyView view = presenterRef.get();
        if (view != null && survey != null) {
            view.showNps(survey);
        }
    }
}
