/*
 * When the session pair changes, drains pending messages from the DAO one batch at a time. Each
 * message is saved into the store under the id of either the new or the previous pair, and the
 * listener's count for that id goes up by one. After each batch, deleteMessages is called with the
 * batch size. The loop ends when a batch is null or empty.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Executor;

public class RetryDispatcher implements PairListener {

    public final MessageStore store;
    public final MessageDao dao;
    public final SessionConfig config;
    public final MetaDataCache listener;

    public RetryDispatcher(MessageStore store, MessageDao dao, SessionConfig config, Executor executor, MetaDataCache listener) {
        this.store = store;
        this.dao = dao;
        this.config = config;
        this.listener = listener;
    }

    @Override
    public void onPairChanged(SessionRequest previous, SessionRequest newPair){
        long timeout = config.getBatchTimeout();

        List<PendingMessage> messages;
        do {
            messages = loadBatch(timeout);

            // A null batch ends the loop without calling markProcessed.
            if (messages != null) {
                for (PendingMessage message : messages) {
                    if (shouldRetry(message)) {
                        dispatchMessage(message, newPair);
                    } else {
                        dispatchMessage(message, previous);
                    }
                }

                // Only the batch size is passed, not the messages themselves. The loop stops only
                // once loadMessages returns null or an empty list.
                markProcessed(messages);
            }

        } while (messages != null && messages.size() > 0);
    }

    public List loadBatch(long timeout) {
        return dao.loadMessages(timeout);
    }

    public void dispatchMessage(PendingMessage message, SessionRequest pair) {
        // pair must be non-null, because its id keys the saved message.
        store.save(pair.getId(), message);
        if (listener != null) {
            // Adds 1 per saved message; skipped when no listener was given.
            listener.incrementCount(pair.getId(), 1);
        }
    }

    public void markProcessed(List messages) {
        dao.deleteMessages(messages.size());
    }

    public boolean shouldRetry(PendingMessage message) {
        // True exactly when isProcessed is false, whatever isValid returns. Such messages go to
        // the new pair, and processed ones go to the previous pair.
        return (!message.isProcessed() && message.isValid()) ||
                (!message.isProcessed() && !message.isValid());
    }
}
