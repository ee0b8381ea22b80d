/*
 * Realm-persisted record holding a title, two single UserDeviceSdk2 references and a RealmList of
 * them, reachable through the SurveyDataSource accessors and through final assign/peek wrappers
 * that forward to those same accessors. The first value maps to the selected answer, the second to
 * the current question, the items to the question queue, and the title to userLdid. Both
 * constructors inject the Realm object context for proxy instances, set the title, and start the
 * queue as a new empty RealmList.
 */
package unnamed;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class DatabaseUserDevicesList
        extends RealmObject
        implements SurveyDataSource {

    public final void assignFirst(UserDeviceSdk2 answer) {
        this.setSelectedAnswer(answer);
    }

    public final void assignSecond(UserDeviceSdk2 answer) {
        this.setCurrentQuestion(answer);
    }

    public final void assignItems(RealmList<UserDeviceSdk2> items) {
        this.setQuestionQueue(items);
    }

    public final UserDeviceSdk2 peekFirst() {
        return this.getSelectedAnswer();
    }

    public final UserDeviceSdk2 peekSecond() {
        return this.getCurrentQuestion();
    }

    public final RealmList<UserDeviceSdk2> peekItems() {
        return this.getQuestionQueue();
    }

    public final String peekTitle() {
        return this.getTitle();
    }

    /**
     * Reads through getQuestionQueue, so a queue replaced with null via assignItems throws
     * NullPointerException here instead of returning false.
     */
    public final boolean hasItems() {
        return !this.getQuestionQueue().isEmpty();
    }

    public String userLdid;
    public UserDeviceSdk2 first;
    public UserDeviceSdk2 second;
    public RealmList<UserDeviceSdk2> items;

    @Override
    public String getTitle() {
        return this.userLdid;
    }

    @Override
    public UserDeviceSdk2 getSelectedAnswer() {
        return this.first;
    }

    @Override
    public void setSelectedAnswer(UserDeviceSdk2 answer) {
        this.first = answer;
    }

    @Override
    public UserDeviceSdk2 getCurrentQuestion() {
        return this.second;
    }

    @Override
    public void setCurrentQuestion(UserDeviceSdk2 question) {
        this.second = question;
    }

    @Override
    public RealmList getQuestionQueue() {
        return this.items;
    }

    @Override
    public void setQuestionQueue(RealmList queue) {
        this.items = queue;
    }

    @Override
    public void setSurveyTitle(String title) {
        this.userLdid = title;
    }

    /**
     * Delegates with a null title, leaving no title but still an empty queue.
     */
    public DatabaseUserDevicesList() {
        this(null);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public DatabaseUserDevicesList(String title) {
        super();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setSurveyTitle(title);
        this.setQuestionQueue(new RealmList());
    }

}
