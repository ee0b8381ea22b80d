/*
 * Base for lite message builders that maps the generic mergeFrom entry points onto abstract typed
 * hooks. A whole byte array becomes a buffer merge from offset 0 over its full length, with or
 * without an extension registry. A MessageLite is checked against the class of the default
 * instance before it goes to mergeMessage. Subclasses do the parsing and merging.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzkn;

public abstract class AbstractMessageBuilder<MessageType extends AbstractMessageLite<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>> implements MessageLiteBuilder {
    @Override
    public final MessageLiteBuilder mergeFrom(byte[] bytes) throws zzkn {
        return mergeFromBuffer(bytes, 0, bytes.length);
    }
    @Override
    public final MessageLiteBuilder mergeFrom(final MessageLite message) {
        // The check uses the default instance's runtime class, so the cast below cannot fail, and
        // a null message fails isInstance and is rejected too.
        if (!this.getDefaultInstanceForType().getClass().isInstance(message)) {
            throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
        }
        return mergeMessage((MessageType) message);
    }

    public abstract BuilderType mergeMessage(MessageType message);

    @Override
    public final MessageLiteBuilder mergeFrom(final byte[] array, final ExtensionRegistryLite extensionRegistryLite) throws zzkn {
        return this.mergeFromBufferWithRegistry(array, 0, array.length, extensionRegistryLite);
    }

    public abstract BuilderType mergeFromBuffer(byte[] bytes, int off, final int n) throws zzkn;

    public abstract BuilderType mergeFromBufferWithRegistry(byte[] bytes, int off, final int n, final ExtensionRegistryLite extensionRegistry) throws zzkn;
}
