/*
 * Lifecycle callbacks for a survey screen, each receiving the survey question concerned.
 */
package unnamed;

public interface ScreenCallbacks {

    void onStart(SurveyQuestion surveyQuestion);

    void onResume(SurveyQuestion surveyQuestion);

    void onPause(SurveyQuestion surveyQuestion);

    void onStop(SurveyQuestion surveyQuestion);

}
