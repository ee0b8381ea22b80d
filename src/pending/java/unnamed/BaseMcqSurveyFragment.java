/*
 * Base for multiple-choice survey question fragments. The question arrives serialized in the
 * arguments and is restored in onCreate. Once the views exist, the question is shown in a text
 * view with its choices laid out in a grid through an McqAdapter. Picking a choice writes the
 * answer into the question and notifies the survey listener, and getAnswer reads the adapter's
 * current selection back.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.instabug.survey.R;

public abstract class BaseMcqSurveyFragment extends BaseSurveyFragment implements AnswerAdapter.AnswerListener {
    public AnswerAdapter answerAdapter;
    public GridView gridView;

    /**
     * Always creates a McqSurveyFragment. The flag and the question travel in the arguments
     * bundle, while the listener is set directly on the instance and is not kept in the arguments.
     */
    public static BaseMcqSurveyFragment newInstance(boolean shouldChangeContainerHeight, SurveyQuestion surveyQuestion, SurveyListener surveyListener) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("question", surveyQuestion);
        bundle.putBoolean("should_change_container_height", shouldChangeContainerHeight);
        BaseMcqSurveyFragment mcqSurveyFragment = new McqSurveyFragment();
        mcqSurveyFragment.setArguments(bundle);
        mcqSurveyFragment.setSurveyListener(surveyListener);
        return mcqSurveyFragment;
    }

    @Override
    public void onAnswerSelected(View view, String answer) {
        SurveyQuestion surveyQuestion = this.question;
        // With no question loaded, the selection is ignored and the listener is not called.
        if (surveyQuestion != null) {
            surveyQuestion.setAnswer(answer);
            SurveyListener surveyListener = this.surveyListener;
            if (surveyListener != null) {
                surveyListener.onStop(this.question);
            }
        }
    }

    @Override
    public String getAnswer() {
        AnswerAdapter answerAdapter = this.answerAdapter;
        if (answerAdapter != null && answerAdapter.getSelectedAnswer() != null) {
            return this.answerAdapter.getSelectedAnswer();
        }
        // With no selection this returns null, first showing a short toast (duration 0) with the
        // missing-answer message if a context is still available.
        if (getContext() != null) {
            Toast.makeText(getContext(), getLocalizedString(R.string.instabug_str_error_survey_without_answer), 0).show();
        }
        return null;
    }

    public void bindQuestion(SurveyQuestion surveyQuestion) {
        // Needs a question, a host activity and the question text view found in onViewInitialized;
        // if any is missing, nothing is bound.
        if (surveyQuestion != null && getHostActivity() != null && this.questionTextView != null) {
            if (surveyQuestion.getQuestionText() != null) {
                this.questionTextView.setText(surveyQuestion.getQuestionText());
            }
            McqAdapter mcqAdapter = new McqAdapter(getHostActivity(), surveyQuestion, this);
            this.answerAdapter = mcqAdapter;
            GridView gridView = this.gridView;
            if (gridView != null) {
                gridView.setAdapter(mcqAdapter);
            }
            // Copies any answer the question already holds into the adapter, so a recreated view
            // shows the earlier choice.
            this.answerAdapter.setSelectedAnswer(surveyQuestion.getAnswer());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Retains the instance across configuration changes, so the restored question stays with
        // it.
        setRetainInstance(true);
        if (getArguments() != null) {
            this.question = (SurveyQuestion) getArguments().getSerializable("question");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        view.setFocusableInTouchMode(true);
        if (this.question != null) {
            bindQuestion(this.question);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.instabug_dialog_mcq_survey;
    }

    @Override
    public void onViewInitialized(View view, Bundle bundle) {
        super.onViewInitialized(view, bundle);
        this.questionTextView = (TextView) view.findViewById(R.id.instabug_text_view_question);
        this.gridView = (GridView) view.findViewById(R.id.instabug_survey_mcq_grid_view);
        onViewsBound();
    }
}
