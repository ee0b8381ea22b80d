/*
 * Abstract welcome screen for a survey that shows a title, a subtitle and a take-survey button,
 * then hands the survey to SurveyNavigator. newInstance stores the survey in the arguments,
 * onCreate reads it back and creates a WelcomeSurveyPresenter, and onViewCreated tells that
 * presenter the view is ready. bindViews finds the three views, makes this fragment the button's
 * click listener, tints the button with the subclass's getButtonTintColor, and fills in the texts.
 * A tap on the button runs takeSurvey, which opens the survey once its guards pass.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.survey.R;

public abstract class BaseWelcomeSurveyFragment extends BasePresenterFragment implements ActionListener, View.OnClickListener {
    public Button btnTakeSurvey;
    /**
     * Read from the "survey" argument in onCreate. It stays null when there are no arguments, and
     * takeSurvey then does nothing.
     */
    public SurveyData survey;
    public TextView tvTitle;
    public TextView tvSubtitle;


    /**
     * Always returns a DefaultWelcomeSurveyFragment. The survey travels as a Serializable under
     * the key "survey", which onCreate reads back.
     */
    public static BaseWelcomeSurveyFragment newInstance(SurveyData survey) {

        Bundle args = new Bundle();
        args.putSerializable("survey", survey);

        BaseWelcomeSurveyFragment fragment = new DefaultWelcomeSurveyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAction() {
        // Does nothing while p3() returns null; the footer is styled only when it is present.
        if (p3() == null) {
            return;
        }
        if (footer != null) {
            FooterStyler.applyStyle(footer);
            FooterStyler.applyColors(footer, R.color.pbi_footer_color_dark, R.color.pbi_footer_color_light);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            survey = (SurveyData) getArguments().getSerializable("survey");
        }
        // Created in every onCreate, so it exists before onViewCreated calls onViewReady on it.
        presenter = new WelcomeSurveyPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (tvTitle != null) {
            TextViewUtils.refresh(tvTitle);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (presenter != null) {
            ((WelcomeSurveyPresenter)presenter).onViewReady();
        }
    }

    public void takeSurvey() {
        // Each guard returns silently, so a tap made before these objects exist does nothing
        // instead of failing.
        if (p3() == null) {
            return;
        }

        if (survey == null){
            return;
        }

        if (p3().getSupportFragmentManager() == null) {
            return;
        }

        // Remove the fragment currently shown in the container before showing the survey
        Fragment welcomeFaq = p3().getSupportFragmentManager().j0(R.id.instabug_fragment_container);
        if (welcomeFaq != null) {
            p3().getSupportFragmentManager().q().u(0, 0).r(welcomeFaq).j();
        }
        SurveyNavigator.showSurvey(p3().getSupportFragmentManager(), survey);
    }

    @Override
    public void onClick(View v) {
        // Only the take-survey button is handled; bindViews registers this fragment as that
        // button's listener.
        if (v.getId() == R.id.ib_welcome_survey_take_survey) {
            takeSurvey();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.instabug_survey_fragment_welcome_dialog;
    }

    @Override
    public void bindViews(View rootView, Bundle savedInstanceState) {
        btnTakeSurvey = (Button) findViewById(R.id.ib_welcome_survey_take_survey);
        tvTitle = (TextView) findViewById(R.id.ib_welcome_survey_title);
        tvSubtitle = (TextView) findViewById(R.id.ib_welcome_survey_text);


        // Without a context the views are still found but get no listener, tint or texts, because
        // requireContext below would throw.
        if(getContext() == null){
            return;
        }

        if (btnTakeSurvey != null) {
            btnTakeSurvey.setOnClickListener(this);
            btnTakeSurvey.setTextColor(ColorResolver.getColor(requireContext(), android.R.color.white));
            TintHelper.applyTint(btnTakeSurvey, getButtonTintColor());
        }
        bindTexts();
    }

    /**
     * Tint colour for the take-survey button, supplied by each concrete subclass.
     */
    public abstract int getButtonTintColor();

    /**
     * Each text is resolved through CustomTextPlaceHolder with its own key and a value built from
     * a string resource; a view that was not found is skipped.
     */
    private void bindTexts(){
        if (tvTitle != null) {
            tvTitle.setText(
                    CustomTextPlaceHolder.resolve(
                            InstabugCustomTextPlaceHolder.Key.SURVEYS_WELCOME_SCREEN_TITLE,
                            h(R.string.instabug_survey_welcome_feedback)
                    )
            );
        }
        if (tvSubtitle != null) {
            tvSubtitle.setText(
                    CustomTextPlaceHolder.resolve(
                            InstabugCustomTextPlaceHolder.Key.SURVEYS_WELCOME_SCREEN_SUBTITLE,
                            h(R.string.instabug_survey_welcome_feedback_msg)
                    )
            );
        }
        if (btnTakeSurvey != null) {
            btnTakeSurvey.setText(
                    CustomTextPlaceHolder.resolve(
                            InstabugCustomTextPlaceHolder.Key.SURVEYS_WELCOME_SCREEN_BUTTON,
                            h(R.string.instabug_survey_welcome_button)
                    )
            );
        }
    }
}
