/*
 * Singleton provider of schema info for message classes that derive from GeneratedMessageBase.
 * isSupported checks assignability. messageInfoFor fetches the class's default instance and asks
 * its dynamicMethod for the MessageSchemaInfo. An unsupported class raises
 * IllegalArgumentException, and any failure while fetching is wrapped in a RuntimeException naming
 * the class.
 */
package unnamed;

public final class MessageInfoFactory implements MessageInfoProvider {
    public static final MessageInfoFactory INSTANCE = new MessageInfoFactory();

    public static MessageInfoFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final boolean isSupported(Class<?> clazz) {
        return GeneratedMessageBase.class.isAssignableFrom(clazz);
    }

    @Override
    public final MessageSchemaInfo messageInfoFor(Class<?> clazz) {
        if (!GeneratedMessageBase.class.isAssignableFrom(clazz)) {
            String s = clazz.getName();
            // Both branches produce the same prefix; a non-empty class name is appended to it.
            throw new IllegalArgumentException(s.length() != 0 ? "Unsupported message type: ".concat(s) : new String("Unsupported message type: "));
        }

        try {
            // A result that is not a MessageSchemaInfo fails the cast with an exception that the
            // catch below wraps.
            return (MessageSchemaInfo) GeneratedMessageBase.getDefaultInstance(clazz.asSubclass(
                    GeneratedMessageBase.class)).dynamicMethod(3, null, null);
        } catch (Exception e) {
            String s = clazz.getName();
            throw new RuntimeException(s.length() != 0 ? "Unable to get message info for ".concat(s) : new String("Unable to get message info for "), e);
        }
    }
}
