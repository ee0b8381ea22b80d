/*
 * The handle an observer receives in onSubscribe, used to cancel or schedule work.
 */
package unnamed;

/**
 * Implementers are told to run at a time or to drop what is pending.
 */
public interface FlowableSubscription {
    void cancel();

    void schedule(long time);
}
