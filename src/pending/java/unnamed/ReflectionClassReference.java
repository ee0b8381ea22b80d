/*
 * A class reference backed only by a Java Class, with a module name kept alongside it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ReflectionClassReference implements ll0 {
    public final Class<?> jClass;
    public final String moduleName;

    public ReflectionClassReference(Class<?> jClass, String moduleName) {
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        Intrinsics.checkNotNullParameter(moduleName, "moduleName");
        this.jClass = jClass;
        this.moduleName = moduleName;
    }

    @Override
    public Class<?> a() {
        return this.jClass;
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hashCode use only the Java class and ignore moduleName. For example, two
        // references to String.class with different module names are equal.
        return (other instanceof ReflectionClassReference) && Intrinsics.areEqual(a(), ((ReflectionClassReference) other).a());
    }

    @Override
    public int hashCode() {
        return a().hashCode();
    }

    @Override
    public String toString() {
        return a().toString() + " (Kotlin reflection is not available)";
    }
}
