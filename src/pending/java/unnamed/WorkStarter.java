/*
 * Starts work by id with foreground info, returning a Void future.
 */
package unnamed;

import android.content.Context;

import java.util.UUID;

public interface WorkStarter {

    WorkFuture<Void> startWork(Context context, UUID id, ForegroundInfo info);
}
