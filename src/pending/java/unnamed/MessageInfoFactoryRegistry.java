/*
 * Chooses a Schema for a protobuf message class. The constructor composes two MessageInfo
 * factories, the generated one first and a reflectively loaded descriptor-based one second, and
 * createSchema picks a schema builder from whether the message is a message set, whether the class
 * extends GeneratedMessageLite, and whether its syntax value is 1.
 */
package unnamed;

import dagger.internal.Preconditions;
import java.lang.reflect.InvocationTargetException;

public final class MessageInfoFactoryRegistry implements MessageFactory {
    public static final MessageInfoFactory FALLBACK_FACTORY = new NullMessageInfoFactory();
    public final MessageInfoFactory messageInfoFactory;

    public MessageInfoFactoryRegistry() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        MessageInfoFactory messageInfoFactory;
        MessageInfoFactory[] messageInfoFactoryArr = new MessageInfoFactory[2];
        messageInfoFactoryArr[0] = GeneratedMessageInfoFactory.getInstance();
        try {
            // Loaded by name so construction still succeeds when that class is not on the
            // classpath; any exception, not only a missing class, falls back to FALLBACK_FACTORY.
            messageInfoFactory = (MessageInfoFactory) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", new Class[0]).invoke((Object) null, new Object[0]);
        } catch (Exception unused) {
            messageInfoFactory = FALLBACK_FACTORY;
        }
        messageInfoFactoryArr[1] = messageInfoFactory;
        CompositeMessageInfoFactory compositeFactory = new CompositeMessageInfoFactory(messageInfoFactoryArr);
        Preconditions.checkNotNull(compositeFactory, "messageInfoFactory");
        this.messageInfoFactory = compositeFactory;
    }

    public static boolean usesFirstSyntax(MessageInfo messageInfo) {
        return messageInfo.getSyntax() == 1;
    }

    @Override
    public final <T> Schema<T> createSchema(Class<T> cls) {
        SchemaUtil.checkMessageClass(cls);
        MessageInfo messageInfo = this.messageInfoFactory.messageInfoFor(cls);
        // Message sets get a message-set schema built only from unknown-field handling, an
        // extension registry and the default instance, in lite or full flavour.
        if (messageInfo.isMessageSet()) {
            if (GeneratedMessageLite.class.isAssignableFrom(cls)) {
                return MessageSetSchemas.newSchema(SchemaUtil.liteUnknownFields(), ExtensionRegistries.lite(), messageInfo.getDefaultInstance());
            }
            return MessageSetSchemas.newSchema(SchemaUtil.fullUnknownFields(), ExtensionRegistries.full(), messageInfo.getDefaultInstance());
        }
        // Four outcomes: lite with syntax 1 uses the lite extension registry; lite otherwise
        // passes null for it; full with syntax 1 uses the full registry; full otherwise passes
        // null and the unknown-field helper without extensions. A GeneratedMessageLite subclass
        // whose syntax is 2 takes the second.
        return GeneratedMessageLite.class.isAssignableFrom(cls)
                ? usesFirstSyntax(messageInfo) ? MessageSchemaFactory.newSchema(cls, messageInfo, ExtensionSchemas.lite(), SchemaSupports.lite(), SchemaUtil.liteUnknownFields(), ExtensionRegistries.lite(), ProtoSchemaLoader.lite())
                : MessageSchemaFactory.newSchema(cls, messageInfo, ExtensionSchemas.lite(), SchemaSupports.lite(), SchemaUtil.liteUnknownFields(), null, ProtoSchemaLoader.lite())
                : usesFirstSyntax(messageInfo) ? MessageSchemaFactory.newSchema(cls, messageInfo, ExtensionSchemas.full(), SchemaSupports.full(), SchemaUtil.fullUnknownFields(), ExtensionRegistries.full(), ProtoSchemaLoader.full())
                : MessageSchemaFactory.newSchema(cls, messageInfo, ExtensionSchemas.full(), SchemaSupports.full(), SchemaUtil.fullUnknownFieldsWithoutExtensions(), null, ProtoSchemaLoader.full());
    }
}
