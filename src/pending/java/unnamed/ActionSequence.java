/*
 * Runs a collection of action handlers one after another, starting each only when the previous one
 * reports back through its callback. The context a handler passes to onResult becomes the next
 * handler's input, while the connection settings and extras reach every handler unchanged. The
 * caller's callback receives the last context.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public class ActionSequence implements ActionHandler {

    public final Collection<ActionHandler> actions;

    /**
     * A null or empty collection is stored as null, which onAction treats as nothing to run.
     */
    public ActionSequence(Collection<ActionHandler> actions) {
        super();
        if ((actions == null) || (actions.size() == 0)) {
            actions = null;
        }
        this.actions = actions;
    }

    public static void continueWith(ActionSequence sequence, ActionContext<?> context, ConnectionSettings connectionSettings, ActionExtras extras, ActionCallback callback, Iterator<ActionHandler> iter) {
        sequence.dispatchFrom(
            context,
            connectionSettings,
            extras,
            callback,
            iter
        );
    }

    /**
     * Every step shares the same iterator. With handlers A and B and context c0, A gets c0 and
     * reports c1, B gets c1 and reports c2, and then callback receives c2. If a handler never
     * calls back, the chain stops there.
     */
    public final void dispatchFrom(ActionContext<?> context, ConnectionSettings connectionSettings, ActionExtras extras, ActionCallback callback, Iterator<ActionHandler> iter) {
        if (iter.hasNext()) {
            iter.next().onAction(
                context,
                connectionSettings,
                extras,
                new ActionCallback() {
                    public void onResult(ActionContext<?> o) {
                        continueWith(
                            ActionSequence.this,
                            o,
                            connectionSettings,
                            extras,
                            callback,
                            iter
                        );
                    }
                }
            );
        } else {
            callback.onResult(context);
        }
    }

    public void onAction(ActionContext<?> context, ConnectionSettings connectionSettings, ActionExtras extras, ActionCallback callback) {
        Collection<ActionHandler> actions = this.actions;
        if (actions != null) {
            dispatchFrom(
                context,
                connectionSettings,
                extras,
                callback,
                actions.iterator()
            );
        } else {
            callback.onResult(context);
        }
    }
}
