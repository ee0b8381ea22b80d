package unnamed;

/**
 * Notified when something has been canceled.
 */
public interface CancelListener {

    /**
     * Called when the underlying operation has been canceled.
     */
    void onCanceled();


}
