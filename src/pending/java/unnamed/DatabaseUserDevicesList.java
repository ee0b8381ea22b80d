package unnamed;

public class DatabaseUserDevicesList
        extends d17
        implements SurveyDataSource {

    /**
     * Stores the answer in the selected-answer slot, which peekFirst reads back.
     */
    public final void assignFirst(UserDeviceSdk2 answer) {
        this.setSelectedAnswer(answer);
    }

    /**
     * Stores the answer in the current-question slot, which peekSecond reads back.
     */
    public final void assignSecond(UserDeviceSdk2 answer) {
        this.setCurrentQuestion(answer);
    }

    public final void assignItems(ManagedList<UserDeviceSdk2> items) {
        this.setQuestionQueue(items);
    }

    public final UserDeviceSdk2 peekFirst() {
        return this.getSelectedAnswer();
    }

    public final UserDeviceSdk2 peekSecond() {
        return this.getCurrentQuestion();
    }

    public final ManagedList<UserDeviceSdk2> peekItems() {
        return this.getQuestionQueue();
    }

    public final String peekTitle() {
        return this.getTitle();
    }

    /**
     * Throws if the queue was replaced with null through assignItems or setQuestionQueue.
     */
    public final boolean hasItems() {
        return !this.getQuestionQueue().isEmpty();
    }

    public String title;
    public UserDeviceSdk2 first;
    public UserDeviceSdk2 second;
    public ManagedList<UserDeviceSdk2> items;

    @Override
    public String getTitle() {
        return this.title;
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
    public ManagedList getQuestionQueue() {
        return this.items;
    }

    @Override
    public void setQuestionQueue(ManagedList queue) {
        this.items = queue;
    }

    @Override
    public void setSurveyTitle(String title) {
        this.title = title;
    }

    public DatabaseUserDevicesList() {
        this(null);
        if (this instanceof ModelProxy) {
            ((ModelProxy) this).initializeProxy();
        }
    }

    public DatabaseUserDevicesList(String title) {
        super();
        // The proxy is initialised before the title and queue are set, so the overridable setters
        // below run on an initialised proxy.
        if (this instanceof ModelProxy) {
            ((ModelProxy) this).initializeProxy();
        }
        this.setSurveyTitle(title);
        // The queue starts empty rather than null, so hasItems and peekItems work before any items
        // are assigned.
        this.setQuestionQueue(new ManagedList());
    }

}
