/*
 * A forwarding base for a gRPC client stream. Each ClientStreamApi method here calls delegate()
 * and passes its argument through unchanged, so a subclass overrides only the calls it wants to
 * alter. delegate() is called again on every method rather than stored, so a subclass may return a
 * different stream at different times. toString reports the delegate under the key delegate.
 */
package unnamed;

import io.grpc.Status;
import io.grpc.internal.ClientStreamListener;

import java.io.InputStream;

public abstract class DelegatingClientStream implements ClientStreamApi
{
    @Override
    public void cancel(final Status status) {
        this.delegate().cancel(status);
    }
    
    /**
     * Called on every forwarded operation. A null return makes each of those calls throw
     * NullPointerException.
     */
    public abstract ClientStreamApi delegate();
    
    @Override
    public void flush() {
        this.delegate().flush();
    }
    
    @Override
    public void halfClose() {
        this.delegate().halfClose();
    }
    
    @Override
    public void request(final int n) {
        // n is passed on as given, and its sign is not checked here.
        this.delegate().request(n);
    }
    
    @Override
    public void setAuthority(final String authority) {
        this.delegate().setAuthority(authority);
    }
    
    @Override
    public void setCompressor(final StreamCompressor compressor) {
        this.delegate().setCompressor(compressor);
    }
    
    @Override
    public void setDeadline(final StreamDeadline deadline) {
        this.delegate().setDeadline(deadline);
    }
    
    @Override
    public void setDecompressor(final StreamEncoder decompressor) {
        this.delegate().setDecompressor(decompressor);
    }
    
    @Override
    public void setMaxInboundMessageSize(final int maxInboundMessageSize) {
        this.delegate().setMaxInboundMessageSize(maxInboundMessageSize);
    }
    
    @Override
    public void setMaxOutboundMessageSize(final int maxOutboundMessageSize) {
        this.delegate().setMaxOutboundMessageSize(maxOutboundMessageSize);
    }
    
    @Override
    public void setMessageCompression(final CompressionMode messageCompression) {
        this.delegate().setMessageCompression(messageCompression);
    }
    
    @Override
    public void setMessagesAvailable(final boolean messagesAvailable) {
        this.delegate().setMessagesAvailable(messagesAvailable);
    }
    
    @Override
    public void start(final ClientStreamListener clientStreamListener) {
        // The listener goes to the delegate unwrapped, so its events bypass this class unless
        // start is overridden.
        this.delegate().start(clientStreamListener);
    }
    
    @Override
    public String toString() {
        // Includes the delegate's own string form, so nested wrappers print as a chain of delegate
        // entries.
        return ToStringHelpers.toStringHelper(this).add("delegate", this.delegate()).toString();
    }
    
    @Override
    public void writePayload(final InputStream inputStream) {
        this.delegate().writePayload(inputStream);
    }
}
