/*
 * A lazily created singleton that schedules surveys and announcements for display through
 * TaskDispatcher. For a survey, showSurvey dispatches a SurveyShowTask, which posts a
 * SurveyLaunchTask via Context2. That task rechecks the stored survey, requires a current activity
 * and a PromptManager, prepares hybrid surveys, marks a survey as active and starts
 * SurveyActivity. Announcements follow the same steps in one anonymous runnable that starts
 * AnnouncementActivity. Only the latest runnable of each kind is kept in a field, until
 * clearPendingRunnables drops both.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;
import com.instabug.survey.ui.SurveyActivity;

public class SurveyManager {

    public static SurveyManager instance = null;
    public Runnable surveyRunnable;
    public Runnable announcementRunnable;
    public boolean surveyActive = false;
    public boolean announcementActive = false;

    /**
     * Synchronized, so concurrent first callers still get a single instance.
     */
    public static synchronized SurveyManager getInstance() {
        if (instance == null) {
            instance = new SurveyManager();
        }
        return instance;
    }

    /**
     * Checks whether the survey with the given id can still be shown.
     *
     * @return boolean true if valid, otherwise false.
     */
    public static boolean checkSurveyAvailable(SurveyManager manager, long surveyId) {
        return manager.isSurveyAvailable(surveyId);
    }

    /**
     * Show the target survey. It checks that the survey is not
     * answered before and it's valid to be shown.
     */
    public void showSurvey(final Survey targetSurvey) {
        // Each call replaces the stored runnable, so only the most recent survey task is
        // referenced.
        surveyRunnable = new SurveyShowTask(this,targetSurvey);
        TaskDispatcher.getInstance().dispatch(surveyRunnable);
    }

    public void showAnnouncement(final Announcement announcement) {
        announcementRunnable = new Runnable() {
            @Override
            public void run() {
                // Uses the announcement's own isShowable, whereas surveys are looked up again by
                // id.
                if (!announcement.isShowable()) {
                    Logger3.log("IBG-Surveys", "this announcement " + announcement.getId() + " is answered and outdated");
                    return;
                }

                Activity context = ActivityTracker.getInstance().getCurrentActivity();
                // With no foreground activity or no PromptManager, the announcement is dropped
                // without showing and without any retry here.
                if ((context == null) || (PromptManager.getInstance() == null)) {
                    return;
                }

                // The prompt manager is notified and the screen state refreshed before the
                // activity is started.
                PromptManager.getInstance().onBeforeShow();
                ScreenState.update();

                announcement.onShow();
                // The active flag is set before the activity starts. Nothing in this class sets it
                // back to false.
                setAnnouncementActive(true);
                Intent intent = new Intent(context, AnnouncementActivity.class);
                // The announcement travels in the intent under the key "announcement".
                intent.putExtra("announcement", announcement);
                context.startActivity(intent);
            }
        };
        TaskDispatcher.getInstance().dispatch(announcementRunnable);
    }

    public void setAnnouncementActive(boolean isAnnouncementActive) {
        this.announcementActive = isAnnouncementActive;
    }

    /**
     * Drops both stored runnables without changing the active flags.
     */
    public void clearPendingRunnables(){
        surveyRunnable = null;
        announcementRunnable = null;
    }


    public static class SurveyShowTask implements Runnable {
        public final SurveyManager manager;
        public final Survey survey;
        public SurveyShowTask(SurveyManager manager, Survey survey){
            this.manager = manager;
            this.survey = survey;
        }
        @Override
        public synchronized void run() {
            Context2.post(new SurveyLaunchTask(this));
        }

        public static class SurveyLaunchTask implements Runnable {
            public final SurveyShowTask showTask;

            public SurveyLaunchTask(SurveyShowTask showTask) {
                this.showTask = showTask;
            }

            @Override
            public void run() {
                // Skip surveys that can no longer be shown
                if (!SurveyManager.checkSurveyAvailable(showTask.manager,showTask.survey.getId())) {
                    // Logged under the class's simple name, whereas announcements are logged under
                    // the "IBG-Surveys" tag.
                    Logger3.log(SurveyManager.class.getSimpleName(),
                            "this survey " + showTask.survey.getId()
                                    + " is answered and outdated");
                    return;
                }

                // A survey dropped here for lack of an activity or PromptManager is not retried by
                // this class.
                Activity context = ActivityTracker.getInstance().getCurrentActivity();
                if ((context == null) || (PromptManager.getInstance() == null)) {
                    return;
                }

                PromptManager.getInstance().onBeforeShow();
                ScreenState.update();

                // A survey is prepared only when it is hybrid, has at least one question and is
                // not yet prepared. For example, a hybrid survey with three unprepared questions
                // is prepared, and a later launch skips preparation once isPrepared reports true.
                boolean isHybridSurvey = showTask.survey.isHybrid() && showTask.survey.getQuestions() != null && showTask.survey.getQuestions().size() > 0 && !showTask.survey.isPrepared();

                if (isHybridSurvey) {
                    showTask.survey.prepare();
                }
                // The active flag is set before onShow and before the activity starts.
                showTask.manager.setSurveyActive(true);

                showTask.survey.onShow();

                Intent intent = new Intent(context, SurveyActivity.class);
                intent.putExtra("survey", showTask.survey);
                context.startActivity(intent);
                // Passing 0 for both the enter and exit animations shows the survey without a
                // transition.
                context.overridePendingTransition(0, 0);
            }
        }
    }

    /**
     * @param surveyId the target survey to be checked
     * @return boolean return true if the survey exists and can be shown, otherwise false
     */
    public final boolean isSurveyAvailable(long surveyId) {
        // Reads the stored copy by id, so availability reflects SurveyStore's state rather than
        // the Survey object that was passed to showSurvey.
        Survey survey = SurveyStore.getSurveyById(surveyId);

        // An id with no stored survey counts as unavailable.
        return survey != null && survey.isShowable();
    }

    /**
     * Sets whether a survey is currently being shown.
     *
     * @param surveyActive boolean, true if a survey is being shown, otherwise false.
     */
    public void setSurveyActive(boolean surveyActive) {
        this.surveyActive = surveyActive;
    }
}
