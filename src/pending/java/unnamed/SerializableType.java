package unnamed;

/**
 * Pairs a Loader with the Class of a ConfigProvider subtype. Instances come from create() or from
 * subclasses, and both fields are fixed at construction.
 */
public abstract class SerializableType<SerializationT extends ConfigProvider> {

    public interface SerializationTypeBound<SerializationT extends ConfigProvider> {
    }

    @SuppressWarnings("ValidClassTypeParameter")
    public static <SerializationT extends ConfigProvider> SerializableType<SerializationT>
            create(
                    SerializationTypeBound<SerializationT> bound,
                    Loader loader,
                    Class<SerializationT> serializationType) {
        // The class is abstract, so create() returns an anonymous subclass. The bound parameter
        // fixes the type argument and is not stored.
        return new SerializableType<SerializationT>(loader, serializationType) {};
    }

    public final Loader loader;

    public final Class<SerializationT> serializationType;

    public SerializableType(
            Loader loader,
            Class<SerializationT> serializationType) {
        this.loader = loader;
        this.serializationType = serializationType;
    }

    public final Loader getLoader() {
        return loader;
    }

    public final Class<SerializationT>
            getSerializationType() {
        return serializationType;
    }
}
