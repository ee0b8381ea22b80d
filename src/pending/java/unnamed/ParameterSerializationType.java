/*
 * Pairs a parameters class with its serialization class so both can be read back through the
 * getters.
 */
package unnamed;

public abstract class ParameterSerializationType<ParametersT extends k66, SerializationT extends ConfigProvider> {
    public final Class<ParametersT> parametersClass;
    public final Class<SerializationT> serializationClass;

    /**
     * Declares no methods; it serves only as a typed argument to create.
     */
    public interface Creator<ParametersT extends k66, SerializationT extends ConfigProvider> {
    }

    /**
     * The type is abstract, so this returns an anonymous subclass that holds the two given
     * classes.
     */
    public static <ParametersT extends k66, SerializationT extends ConfigProvider> ParameterSerializationType<ParametersT, SerializationT> create(Creator<ParametersT, SerializationT> creator, Class<ParametersT> parametersT, Class<SerializationT> serializationT) {
        return new ParameterSerializationType<ParametersT, SerializationT>(parametersT, serializationT) {
        };
    }

    public ParameterSerializationType(Class<ParametersT> parametersT, Class<SerializationT> serializationT) {
        this.parametersClass = parametersT;
        this.serializationClass = serializationT;
    }

    public Class<ParametersT> getParametersClass() {
        return this.parametersClass;
    }

    public Class<SerializationT> getSerializationClass() {
        return this.serializationClass;
    }
}
