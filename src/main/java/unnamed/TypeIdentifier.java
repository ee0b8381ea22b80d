package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class TypeIdentifier {
    /**
     * Shared across all instances so ids are unique for the life of the process.
     */
    public static final AtomicLong SEQUENCE = new AtomicLong();
    public final long id;
    public final String typeName;
    public final String qualifier;

    public TypeIdentifier(String typeName, String qualifier, long id) {
        com.google.common.base.Preconditions.checkNotNull(typeName, "typeName");
        // Empty type names are rejected.
        com.google.common.base.Preconditions.checkArgument(!typeName.isEmpty(), "empty type");
        this.typeName = typeName;
        this.qualifier = qualifier;
        this.id = id;
    }

    public static TypeIdentifier of(Class<?> type, String qualifier) {
        return create(typeNameOf(type), qualifier);
    }

    public static TypeIdentifier create(String typeName, String qualifier) {
        return new TypeIdentifier(typeName, qualifier, nextId());
    }

    public static String typeNameOf(Class<?> type) {
        String typeName = com.google.common.base.Preconditions.checkNotNull(type, "type").getSimpleName();
        if (!typeName.isEmpty()) {
            return typeName;
        }
        // Anonymous classes have an empty simple name; the name without its package is used, e.g.
        // "a.b.Outer$1" becomes "Outer$1".
        return type.getName().substring(type.getPackage().getName().length() + 1);
    }

    public static long nextId() {
        return SEQUENCE.incrementAndGet();
    }

    /**
     * Returns the unique id associated with this type id.
     *
     * @return the unique id
     */
    public long getId() {
        return id;
    }

    /**
     * Returns the type name followed by the serial id in angle brackets.
     */
    public String key() {
        // Example: typeName "Foo" with id 7 gives "Foo<7>".
        return typeName + "<" + id + ">";
    }

    /**
     * Renders the key, followed by ": (qualifier)" when a qualifier is set.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(key());
        if (qualifier != null) {
            builder.append(": (").append(qualifier).append(')');
        }
        return builder.toString();
    }
}
