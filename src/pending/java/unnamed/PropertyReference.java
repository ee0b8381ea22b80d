/*
 * Adapts a callable reference to property use: accessor lookup is forwarded to the receiver, and
 * conversion goes through Kotlin's Reflection class.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;

public abstract class PropertyReference extends CallableReference implements TypeMapper {

    /**
     * All five arguments pass unchanged to CallableReference.
     */
    public PropertyReference(Object o, Class<?> ownerClass, String str, String str2, int i) {
        super(o, ownerClass, str, str2, i);
    }

    /**
     * Returns the receiver's accessor.
     */
    @Override
    public Accessor.Kind getAccessor() {
        // The receiver must implement TypeMapper, or this cast throws ClassCastException.
        return ((TypeMapper) getReceiver()).getAccessor();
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
