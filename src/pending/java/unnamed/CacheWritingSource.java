/*
 * Passes reads from an upstream BufferedSource through to the caller while copying each chunk into
 * a cache sink. End of stream closes the cache sink, which completes the entry. A read error, or a
 * close that discard cannot finish, aborts the CacheRequest instead. cacheRequestClosed lets only
 * one of these outcomes happen.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class CacheWritingSource implements Source {
    /**
     * Set once the cache entry is closed or aborted, so neither step runs twice.
     */
    public boolean cacheRequestClosed;

    public final CacheRequest cacheRequest;

    public final BufferedSink cacheSink;

    public final BufferedSource source;

    public CacheWritingSource(BufferedSource source, CacheRequest cacheRequest, BufferedSink cacheSink) {
        this.source = source;
        this.cacheRequest = cacheRequest;
        this.cacheSink = cacheSink;
    }

    @Override
    public void close() throws IOException {
        // When discard returns false within the 100 ms limit, the unfinished entry is aborted; the
        // upstream source is closed in every case.
        if (!this.cacheRequestClosed && !ListUtils.discard(this, 100, TimeUnit.MILLISECONDS)) {
            this.cacheRequestClosed = true;
            this.cacheRequest.abort();
        }
        this.source.close();
    }

    @Override
    public Timeout getTimeout() {
        return this.source.getTimeout();
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        long bytesRead;
        try {
            bytesRead = this.source.read(sink, byteCount);
        } catch (IOException e) {
            if (!this.cacheRequestClosed) {
                this.cacheRequestClosed = true;
                this.cacheRequest.abort();
            }
            throw e;
        }
        if (bytesRead == -1L) {
            if (!this.cacheRequestClosed) {
                this.cacheRequestClosed = true;
                this.cacheSink.close();
            }
            return -1L;
        }
        // Copies the bytes just read into the cache
        sink.copyTo(this.cacheSink.buffer(), sink.size() - bytesRead, bytesRead);
        // Pushes completed segments on to the cache as they fill, instead of holding the whole
        // body.
        this.cacheSink.emitCompleteSegments();
        return bytesRead;
    }
}
