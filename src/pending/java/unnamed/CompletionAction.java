/*
 * An action that, when run, disables the gate, hands the stored request to the target, and then
 * runs an optional follow-up action, always in that order.
 */
package unnamed;

public final class CompletionAction implements Action {

    public final RequestTarget target;
    public final Gate gate;
    public final Request request;
    public final Action next;

    public CompletionAction(RequestTarget mediaBrowser, Gate socketWrapper, Request dispatchAction, Action runnable) {
        target = mediaBrowser;
        gate = socketWrapper;
        request = dispatchAction;
        next = runnable;
    }

    @Override
    public final void run() {
        RequestTarget mediaBrowser = target;
        Gate socketWrapper = gate;
        Request dispatchAction = request;
        Action runnable = next;
        socketWrapper.setEnabled(false);
        mediaBrowser.accept(dispatchAction);
        // A null follow-up is allowed and is skipped.
        if (runnable != null) {
            runnable.run();
        }
    }
}
