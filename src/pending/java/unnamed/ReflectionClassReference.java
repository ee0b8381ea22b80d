package unnamed;

public final class ReflectionClassReference implements ll0 {
    public final Class<?> jClass;
    public final String moduleName;

    public ReflectionClassReference(Class<?> jClass, String moduleName) {
        u44.g(jClass, "jClass");
        u44.g(moduleName, "moduleName");
        this.jClass = jClass;
        this.moduleName = moduleName;
    }

    @Override
    public Class<?> a() {
        return this.jClass;
    }

    /**
     * Equality and hash use only the class. moduleName is ignored, so references to one class with
     * different module names are equal.
     */
    @Override
    public boolean equals(Object other) {
        return (other instanceof ReflectionClassReference) && u44.b(a(), ((ReflectionClassReference) other).a());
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
