/*
 * Holds the schema description of a protobuf-lite message: its default instance, whether it uses
 * the message-set wire format, its syntax, its field descriptors and an int array named
 * checkInitialized. Everything sits in public fields and the getters return it as stored, so the
 * arrays handed out are the same instances held here.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.FieldInfo;
import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.shaded.protobuf.ProtoSyntax;

public final class MessageInfoImpl
        implements
        MessageInfo2 {
    public MessageLite defaultInstance;
    public boolean messageSetWireFormat;
    public int[] checkInitialized;
    public FieldInfo[] fields;
    public ProtoSyntax syntax;

    @Override
    public boolean isMessageSetWireFormat() { return this.messageSetWireFormat; }

    @Override
    public MessageLite getDefaultInstance() { return this.defaultInstance; }

    @Override
    public ProtoSyntax getSyntax() { return this.syntax; }

    public int[] getCheckInitialized() {
        return this.checkInitialized;
    }

    public FieldInfo[] getFields() {
        return this.fields;
    }
}
