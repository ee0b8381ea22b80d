/*
 * Static null checks used while building and filling an injection graph. Each one throws on null,
 * and the three require methods return their argument so they can wrap an expression.
 */
package unnamed;

public final class InjectionPreconditions {

    /**
     * Checks that the Builder type to be built is not null.
     *
     * @param builderType the Builder type to check.
     * @throws IllegalStateException if the provided builder type is null.
     */
    public static <T> void checkBuilderRequirement(T builderType, Class<T> clazz) {
        if (builderType == null) {
            // Uses the class's canonical name: HomeTabHolderModule.class gives
            // "unnamed.HomeTabHolderModule must be set".
            throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
        }
    }

    /**
     * Checks that the argument is not null.
     *
     * @param object the object to check
     * @throws NullPointerException if the object is {@code null}
     */
    public static <T> T requireNonNullObject(T object) {
        if (object == null) {
            // Thrown with no message, unlike requireNonNullWithMessage.
            throw new NullPointerException();
        }
        return object;
    }

    /**
     * Checks the argument is non-null. If the argument is null, a NPE is thrown with the given
     * message.
     */
    public static <T> T requireNonNullWithMessage(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    /**
     * Checks that the returned provided instance is not null.
     *
     * @throws NullPointerException if it is.
     */
    public static <T> T requireNonNullProvided(T provided) {
        if (provided == null) {
            // Thrown when a provision method hands back null for a value not marked nullable.
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }
}
