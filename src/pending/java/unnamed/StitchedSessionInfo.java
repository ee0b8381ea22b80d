package unnamed;

/**
 * Interface extending SessionRequest to provide additional information about stitched sessions.
 */
public interface StitchedSessionInfo extends SessionRequest {

    /**
     * Whether this session leads a stitched session.
     */
    boolean isStitchedSessionLead();
}
