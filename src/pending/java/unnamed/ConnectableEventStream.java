/*
 * A base for a stream that begins emitting only when connect is called, with helpers that connect
 * on its behalf. autoConnect connects at once for a count of zero or less; otherwise it wraps this
 * stream in an AutoConnectStream holding the count. refCount wraps the result of toConnectable.
 * toConnectable replaces a SourceAware stream with a fresh wrapper around its source and returns
 * any other stream unchanged.
 */
package unnamed;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.functions.Functions;

public abstract class ConnectableEventStream<T> extends EventStream<T>
{
    public abstract void connect(final ValueConsumer<? super DisposableHandle> connection);
    
    public EventStream<T> autoConnect(final int numberOfSubscribers) {
        return this.autoConnect(numberOfSubscribers, Functions.h());
    }
    
    public EventStream<T> autoConnect(final int numberOfSubscribers, final ValueConsumer<? super DisposableHandle> connection) {
        // A count of zero or less connects immediately, before any subscriber arrives, and returns
        // this stream through the assembly hook.
        if (numberOfSubscribers <= 0) {
            this.connect(connection);
            return RxJavaPlugins.onAssembly(this);
        }
        return RxJavaPlugins.onAssembly(new AutoConnectStream<>(this, numberOfSubscribers, connection));
    }
    
    public EventStream<T> refCount() {
        return RxJavaPlugins.onAssembly(new RefCountStream<>(this.toConnectable()));
    }
    
    public final ConnectableEventStream<T> toConnectable() {
        // A SourceAware stream is rewrapped around its source, so refCount works on that new
        // connectable rather than on this object.
        if (this instanceof SourceAware) {
            return RxJavaPlugins.onAssembly(new ConnectableSourceWrapper<>(((SourceAware) this).getSource()));
        }
        return this;
    }
}
