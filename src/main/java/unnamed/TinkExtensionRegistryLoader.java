/*
 * Obtains a protobuf extension registry for the shaded protobuf used by Tink, preferring the full
 * ExtensionRegistry found by reflection and falling back to the lite one. The class lookup runs
 * once, in the static initialiser. Each factory call then invokes a named static no-argument
 * method on that class, and any missing class or reflective failure becomes null.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;

public final class TinkExtensionRegistryLoader {
    /**
     * Resolved once when the class loads; null when the full registry class is not on the
     * classpath.
     */
    public static final Class<?> registryClass = findRegistryClass();

    public static ExtensionRegistryLite loadEmptyRegistry() {
        ExtensionRegistryLite registry = invokeStaticFactory("getEmptyRegistry");
        // Falls back to the lite empty registry when the full registry class or its factory method
        // cannot be reached.
        return registry == null ? ExtensionRegistryLite.getEmptyRegistry() : registry;
    }

    public static final ExtensionRegistryLite invokeStaticFactory(String methodName) {
        Class<?> cls = registryClass;
        if (cls == null) {
            return null;
        }
        try {
            // Invoking with a null receiver works only for a static method. A missing, non-static
            // or throwing method, or a result of the wrong type, lands in the catch and yields
            // null.
            return (ExtensionRegistryLite) cls.getDeclaredMethod(methodName, new Class[0]).invoke(null, new Object[0]);
        } catch (Exception unused) {
            return null;
        }
    }

    public static Class<?> findRegistryClass() {
        try {
            return Class.forName("com.google.crypto.tink.shaded.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException unused) {
            return null;
        }
    }
}
