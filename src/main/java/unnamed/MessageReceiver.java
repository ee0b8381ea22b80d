package unnamed;

import java.util.List;

/**
 * Implementations return the list that results from handling the incoming batch.
 */
public interface MessageReceiver {

    /**
     * Receives a list of newly arrived messages and returns a resulting list.
     */
    public abstract List onNewMessagesReceived(List list);
}
