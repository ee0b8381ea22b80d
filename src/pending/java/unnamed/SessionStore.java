/*
 * Read-write contract for a session's id, its start time and a managed list of data summaries.
 */
package unnamed;

public interface SessionStore {

    String getSessionId();

    void setSessionId(String sessionId);

    long getStartTime();

    void setStartTime(long startTime);

    ManagedList<DataSummary> getCallback();

    void setCallback(ManagedList<DataSummary> dataSources);
}
