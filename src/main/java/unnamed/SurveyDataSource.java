/*
 * Holds one survey's state through paired getters and setters: a title, a queue of questions, the
 * current question and the selected answer.
 */
package unnamed;

import io.realm.RealmList;

public interface SurveyDataSource {

    String getTitle();

    void setSurveyTitle(String surveyTitle);

    void setCurrentQuestion(UserDeviceSdk2 currentQuestion);

    void setQuestionQueue(RealmList<UserDeviceSdk2> copy);

    RealmList<UserDeviceSdk2> getQuestionQueue();

    UserDeviceSdk2 getCurrentQuestion();

    void setSelectedAnswer(UserDeviceSdk2 selectedAnswer);

    UserDeviceSdk2 getSelectedAnswer();
}
