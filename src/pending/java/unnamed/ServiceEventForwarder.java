/*
 * Presenter that relays service callbacks to the ServiceListener reached through viewReference.
 * That reference and its target may be null, so every path checks both before using them. onEvent
 * picks a branch by codes 160, 161 and 164 and ignores any other code. Before text or an event is
 * shown, onSessionsActive is called whenever SessionRegistry holds at least one session.
 */
package unnamed;

public class ServiceEventForwarder extends BasePresenter implements ServiceEventCallback {

    public ServiceEventForwarder(ServiceListener serviceListener) {
        super(serviceListener);
    }

    @Override
    public void onPrimaryAction() {
        // The two actions go to static handlers and never touch the listener.
        PrimaryActionHandler.handle();
    }

    @Override
    public void onSecondaryAction() {
        SecondaryActionHandler.handle();
    }

    @Override
    public void onEvent(int reason) {
        // Code 160 only announces active sessions; it shows nothing.
        if (reason == 160) {
            notifyActive();
        } else if (reason == 161) {
            if (viewReference == null) {
                return;
            }
            ServiceListener h = (ServiceListener) viewReference.get();
            if (h != null) {
                // Code 161 re-shows the listener's own text through forwardText, which also
                // repeats the session notice.
                if (h.getText() != null)
                    forwardText(h.getText());
            }
        } else if (reason == 164) {
            if (viewReference == null) {
                return;
            }
            ServiceListener h = (ServiceListener) viewReference.get();
            if (h != null) {
                // Code 164 needs both text and event data; if either is missing nothing is shown
                // and no session notice is sent.
                if (h.getText() == null || h.getEventData() == null)
                    return;
                forwardEvent(h.getText(), h.getEventData());
            }
        }
    }

    @Override
    public void onText(String strTTS) {
        forwardText(strTTS);
    }

    public final void forwardEvent(String strTTS, EventData data) {
        ServiceListener listener = null;
        if (viewReference != null) {
            listener = (ServiceListener) viewReference.get();
        }
        // The session notice comes before showEvent, so the listener already knows sessions are
        // active when it displays the event.
        if (hasActiveSessions() && listener != null) {
            listener.onSessionsActive();
        }
        if (listener != null) {
            listener.showEvent(strTTS, data);
        }
    }

    private void forwardText(String strTTS) {
        ServiceListener listener = null;
        if (viewReference != null) {
            listener = (ServiceListener) viewReference.get();
        }
        if (hasActiveSessions() && listener != null) {
            listener.onSessionsActive();
        }
        if (listener != null) {
            listener.showText(strTTS);
        }
    }

    public final boolean hasActiveSessions() {
        // Reads the registry on every call instead of caching, so each check reflects the current
        // session count.
        return SessionRegistry.getSessions().size() > 0;
    }

    private void notifyActive() {
        if (hasActiveSessions()) {
            if (viewReference == null) {
                return;
            }
            ServiceListener listener = (ServiceListener) viewReference.get();
            if (listener != null) {
                listener.onSessionsActive();
            }
        }
    }
}
