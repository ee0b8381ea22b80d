/*
 * A job that can report the CancellationException describing its cancellation.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface CancellableJob
extends BaseJob {
    public CancellationException cancellationException();
}
