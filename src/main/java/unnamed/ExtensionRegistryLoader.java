/*
 * Supplies an empty protobuf extension registry, preferring the full ExtensionRegistry when that
 * class can be loaded at runtime and falling back to the lite registry otherwise. The class lookup
 * runs once, during static initialization. getExtensionRegistry then calls a static method on that
 * class by reflection, and any failure in the call yields null, which triggers the lite fallback.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

import java.lang.reflect.Method;

/**
 * Provides an empty extension registry, using the full ExtensionRegistry class when it is present.
 */
public final class ExtensionRegistryLoader {

    /**
     * The {@code Class<com.google.protobuf.ExtensionRegistry>} object, or null if the class is not
     * available.
     */
    public static final Class<?> extensionRegistryClass = findExtensionRegistryClass();

    /**
     * Get the empty extension registry.
     *
     * @return {@link ExtensionRegistryLite#EMPTY_REGISTRY_LITE} if ExtensionRegistry is not available.
     */
    public static ExtensionRegistryLite getExtensionRegistry() {
        ExtensionRegistryLite theRegistry = invokeStaticRegistryMethod("getEmptyRegistry");
        if (theRegistry == null) {
            theRegistry = ExtensionRegistryLite.getEmptyRegistry();
        }
        return theRegistry;
    }

    public static final ExtensionRegistryLite invokeStaticRegistryMethod(String methodName) {
        ExtensionRegistryLite result = null;
        // When the class lookup returned null, reflection is skipped entirely and the caller sees
        // null.
        if (extensionRegistryClass != null) {
            try {
                // Static no-argument method on ExtensionRegistry
                Method method = extensionRegistryClass.getDeclaredMethod(methodName);
                // The method is static, so the receiver passed to invoke is null; a result of
                // another type fails the cast, and the catch turns that into null.
                result = (ExtensionRegistryLite) method.invoke(null);
            } catch (Exception e) {
                result = null;
            }
        }
        return result;
    }

    /**
     * Find the ExtensionRegistry class.
     *
     * @return The Class class, or null if not present.
     */
    public static Class<?> findExtensionRegistryClass() {
        try {
            // The class is looked up by name at runtime, so a missing class yields null rather
            // than an error.
            return Class.forName("com.google.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
