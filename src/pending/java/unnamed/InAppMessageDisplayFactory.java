/*
 * Holds eight collaborators given at construction and, for each in-app message, creates an
 * InAppMessageCallbacks. Each callbacks object receives those same shared instances plus the
 * message and the foreground event flow string, so every callbacks object made by one factory
 * shares its collaborators. The eventSink field holds the EventRecorder, and resourceLoader holds
 * the CampaignCache.
 */
package unnamed;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;

public class InAppMessageDisplayFactory {
    public final DisplayTracker displayTracker;
    public final ImpressionLogger impressionLogger;
    public final Clock clock;
    public final EventRecorder eventSink;
    public final CampaignCache resourceLoader;
    public final ActionHandler actionHandler;
    public final DismissHandler dismissHandler;
    public final SessionStore sessionStore;

    public InAppMessageDisplayFactory(DisplayTracker displayTracker, ImpressionLogger impressionLogger, Clock clock, EventRecorder eventRecorder, CampaignCache campaignCache, ActionHandler actionHandler, DismissHandler dismissHandler, SessionStore sessionStore) {
        this.displayTracker = displayTracker;
        this.impressionLogger = impressionLogger;
        this.clock = clock;
        this.eventSink = eventRecorder;
        this.resourceLoader = campaignCache;
        this.actionHandler = actionHandler;
        this.dismissHandler = dismissHandler;
        this.sessionStore = sessionStore;
    }

    public FirebaseInAppMessagingDisplayCallbacks createCallbacks(InAppMessage inAppMessage, String appForegroundEventFlow) {
        // Passes the shared collaborators in constructor order, with the per-message values last;
        // a new callbacks object is created on each call.
        return new InAppMessageCallbacks(this.displayTracker, this.impressionLogger, this.clock, this.eventSink, this.resourceLoader, this.actionHandler, this.dismissHandler, this.sessionStore, inAppMessage, appForegroundEventFlow);
    }
}
