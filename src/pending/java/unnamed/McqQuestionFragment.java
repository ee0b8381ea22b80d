/*
 * Shows a survey's first question as a multiple-choice screen. newInstance packs the survey and
 * that question into the fragment arguments, and onCreate reads the survey back. A chosen answer
 * is written onto the first question and the survey is re-rendered; a touch-driven scroll of the
 * list also re-renders. initViews sets up the loading view, the list, the theme-based fade overlay
 * and the grid container.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import com.instabug.library.InstabugColorTheme;
import com.instabug.survey.R;
import com.instabug.survey.ui.SurveyActivity;

import java.io.Serializable;

public class McqQuestionFragment extends BaseQuestionFragment {

    public View mcqFadeView;

    /**
     * Needs a survey with at least one question: get(0) throws on an empty list, and the cast
     * fails if the question is not Serializable.
     */
    public static McqQuestionFragment newInstance(Survey survey) {
        Bundle args = new Bundle();
        args.putSerializable("survey", survey);
        args.putSerializable("question", (Serializable) survey.getQuestions().get(0));
        McqQuestionFragment mcqQuestionFragment = new McqQuestionFragment();
        mcqQuestionFragment.setArguments(args);

        return mcqQuestionFragment;
    }

    @Override
    public void submitAnswer(View view, String shownAnswer) {
        // With no survey or no questions, the answer is dropped and nothing re-renders.
        if (survey != null && survey.getQuestions() != null && (survey.getQuestions().size() != 0)) {
            survey.getQuestions().get(0).setAnswer(shownAnswer);
            renderSurvey(survey, false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The survey comes only from the arguments, so without newInstance it stays as before.
        if (getArguments() != null)
            survey = (Survey) getArguments().getSerializable("survey");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (listView == null)
            return;

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Only the start of a finger drag re-renders, not flings or settling back to idle.
                if (survey != null && i == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    renderSurvey(survey, false);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);

        mcqFadeView = findViewById(R.id.survey_mcq_fade);


        // With no host activity, the rest of the setup is skipped, including the fade overlay and
        // the grid container.
        if (getHostActivity() == null) return;
        ((SurveyActivity) getHostActivity()).g4(true);
        if (loadingView != null)
            loadingView.setVisibility(View.VISIBLE);
        if (listView != null) {
            listView.setEnabled(true);
            listView.setVerticalScrollBarEnabled(false);
        }


        if (mcqFadeView == null)
            return;

        // Any theme other than light gets the dark fade.
        if (Clock.getColorTheme() == InstabugColorTheme.InstabugColorThemeLight) {
            mcqFadeView.setBackgroundResource(R.drawable.ibg_survey_mcq_fade_light);
        } else {
            mcqFadeView.setBackgroundResource(R.drawable.ibg_survey_mcq_fade_dark);
        }

        mcqFadeView.setVisibility(View.VISIBLE);

        // Reached only when the fade view exists.
        initGridContainer(R.id.instabug_survey_mcq_grid_container);
    }
}
