/*
 * A process-wide registry for key and parameter serializers and parsers, kept as one bo7 object in
 * an AtomicReference. Reads take whatever object is current, with no lock. Each register method
 * builds a new bo7 through bo7.b, starting from the current one with one entry added, and then
 * swaps it in. getPrimitive either parses a key through the registry or wraps it in se4 when its
 * serialization is not supported.
 */
package unnamed;

import com.google.crypto.tink.internal.TinkBugException;

import java.security.GeneralSecurityException;
import java.util.concurrent.atomic.AtomicReference;

public final class KeyRegistry {
    public static final KeyRegistry INSTANCE = new KeyRegistry();
    /**
     * The starting registry comes from a builder that has had no entries added.
     */
    public final AtomicReference<bo7> registry = new AtomicReference<>(new bo7.b().e());

    public static KeyRegistry getInstance() {
        return INSTANCE;
    }

    public <SerializationT extends zn7> boolean isSerializationSupported(SerializationT configuration) {
        return this.registry.get().e(configuration);
    }

    public <SerializationT extends zn7> qa4 parseKey(SerializationT configuration, il7 access) throws GeneralSecurityException {
        return this.registry.get().f(configuration, access);
    }

    /**
     * A null access is rejected before any lookup. When wrapping an unsupported key in se4 fails,
     * the checked error is rethrown as Tink's TinkBugException.
     */
    public qa4 getPrimitive(vn6 key, il7 access) throws GeneralSecurityException {
        if (access == null) {
            throw new NullPointerException("access cannot be null");
        }
        if (!isSerializationSupported(key)) {
            try {
                return new se4(key, access);
            } catch (GeneralSecurityException e2) {
                throw new TinkBugException("Creating a LegacyProtoKey failed", e2);
            }
        }
        return parseKey(key, access);
    }

    /**
     * synchronized makes the read, build and set happen as one step across registrations;
     * otherwise two concurrent registrations could build on the same base and one of them would be
     * lost.
     */
    public synchronized <SerializationT extends zn7> void registerKeySerializer(za4<SerializationT> serializer) throws GeneralSecurityException {
        bo7 newRegistry = new bo7.b(this.registry.get()).f(serializer).e();
        this.registry.set(newRegistry);
    }

    public synchronized <KeyT extends qa4, SerializationT extends zn7> void registerKeyParser(ab4<KeyT, SerializationT> parser) throws GeneralSecurityException {
        bo7 newRegistry = new bo7.b(this.registry.get()).g(parser).e();
        this.registry.set(newRegistry);
    }

    public synchronized <SerializationT extends zn7> void registerParametersSerializer(n66<SerializationT> serializer) throws GeneralSecurityException {
        bo7 newRegistry = new bo7.b(this.registry.get()).h(serializer).e();
        this.registry.set(newRegistry);
    }

    public synchronized <ParametersT extends k66, SerializationT extends zn7> void registerParametersParser(o66<ParametersT, SerializationT> parser) throws GeneralSecurityException {
        bo7 newRegistry = new bo7.b(this.registry.get()).i(parser).e();
        this.registry.set(newRegistry);
    }
}
