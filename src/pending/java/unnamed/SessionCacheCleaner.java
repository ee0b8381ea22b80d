/*
 * A one-argument Kotlin function object that ReplaySyncTask's default constructor gives to the
 * session replay rate limiter; each call deletes a session's on-disk directory, then its metadata
 * row, both keyed by the item's id.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Removes a session's files and its metadata; the rate limiter calls it with an Item.
 */
public final class SessionCacheCleaner extends Lambda implements Function1 {

    public final SessionFilesDirectory filesDirectory;
    public final ReplayMetadataHandler metadataHandler;

    public SessionCacheCleaner(SessionFilesDirectory filesDirectory, ReplayMetadataHandler metadataHandler) {
        super(1);
        this.filesDirectory = filesDirectory;
        this.metadataHandler = metadataHandler;
    }

    public final void deleteSession(Item metadata) {
        Intrinsics.checkNotNullParameter(metadata, "metadata");
        // The submitted deletion is not awaited before the metadata row is removed.
        filesDirectory.submit(new DeleteSessionAction(metadata.getId()));
        metadataHandler.delete(metadata.getId());
    }

    @Override
    public Object invoke(Object object) {
        deleteSession((Item) object);
        return Unit.INSTANCE;
    }
}
