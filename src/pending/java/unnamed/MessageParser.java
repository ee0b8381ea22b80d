/*
 * Declares four ways to turn input into a MessageType, each throwing
 * InvalidProtocolBufferException on failure. All except parseFromStream also take an
 * extensionRegistry argument.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.l;

import java.io.InputStream;

public interface MessageParser<MessageType> {
  MessageType parseFromData(com.google.protobuf.f data, l extensionRegistry)
      throws InvalidProtocolBufferException;
  MessageType parseFromStream(InputStream input)
      throws InvalidProtocolBufferException;
  MessageType parseFromInput(com.google.protobuf.g input, l extensionRegistry)
      throws InvalidProtocolBufferException;
  MessageType parsePartialFromInput(com.google.protobuf.g input, l extensionRegistry)
      throws InvalidProtocolBufferException;
}
