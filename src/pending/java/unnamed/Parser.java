/*
 * Builds a MessageType from one of two shaded protobuf argument types plus a second argument; both
 * methods throw InvalidProtocolBufferException when parsing fails.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.l;

public interface Parser<MessageType> {

    MessageType a(com.google.crypto.tink.shaded.protobuf.f input, l extensionRegistry)
            throws InvalidProtocolBufferException;

    MessageType b(com.google.crypto.tink.shaded.protobuf.g input, l extensionRegistry)
            throws InvalidProtocolBufferException;

}
