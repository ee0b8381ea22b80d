/*
 * A Sink wrapper that reports the first IOException from write, flush or close through a callback
 * instead of throwing it. After that failure it stops calling the delegate: writes discard their
 * bytes, and flush and close return at once.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import java.io.EOFException;
import java.io.IOException;

public class ErrorHandlingSink extends ForwardingSink {

    public final Function1<IOException, Unit> onException;
    /**
     * Set by the first caught IOException and never cleared.
     */
    public boolean failed;

    public ErrorHandlingSink(Sink delegate, Function1<? super IOException, Unit> onException) {
        super(delegate);
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        Intrinsics.checkNotNullParameter(onException, "onException");
        this.onException = (Function1<IOException, Unit>) onException;
    }

    @Override
    public void write(Buffer source, long j) throws EOFException {
        Intrinsics.checkNotNullParameter(source, "source");
        if (failed) {
            // Skipping removes the bytes from source, so to the caller they look written, as they
            // would after a real write.
            source.skip(j);
            return;
        }
        try {
            super.write(source, j);
        } catch (IOException e) {
            failed = true;
            // Once failed is set, every method returns before reaching the delegate, so the
            // callback runs at most once.
            onException.invoke(e);
        }
    }

    @Override
    public void close() {
        if (failed) {
            // After a failure the delegate is never closed.
            return;
        }
        try {
            super.close();
        } catch (IOException e) {
            failed = true;
            onException.invoke(e);
        }
    }

    @Override
    public void flush() {
        if (failed) {
            return;
        }
        try {
            super.flush();
        } catch (IOException e) {
            failed = true;
            onException.invoke(e);
        }
    }
}
