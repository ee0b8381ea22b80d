package unnamed;

import kotlin.jvm.internal.Reflection;

public abstract class PropertyReference extends CallableReference implements TypeMapper {

    public PropertyReference(Object o, Class<?> ownerClass, String str, String str2, int i) {
        super(o, ownerClass, str, str2, i);
    }

    /**
     * Calls the receiver's accessor but always returns null.
     */
    @Override
    public Accessor.Kind getAccessor() {
        ((TypeMapper) getReceiver()).getAccessor();
        return null;
    }

    @Override
    public FunctionRef toKProperty() {
        return Reflection.function(this);
    }

    /**
     * Single-argument invocation reads the property value of the receiver.
     */
    @Override
    public Object invoke(Object receiver) {
        return get(receiver);
    }
}
