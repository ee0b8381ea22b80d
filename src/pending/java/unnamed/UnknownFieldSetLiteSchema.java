/*
 * Adapts UnknownFieldStore objects, held in each GeneratedMessageBase's unknownFields field, to
 * the unknown-field schema contract. Each Object argument is cast to the expected store or message
 * type, so a wrong type fails with ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class UnknownFieldSetLiteSchema extends UnknownFieldSchemaBase {
  @Override
  public final void addVarint(Object message, int fieldNumber, long value) {
    UnknownFieldStore unknownFieldSet = (UnknownFieldStore)message;
    // The tag is the field number shifted left three bits, which leaves wire type 0 (varint) in
    // the low bits. For example, field 5 gives tag 40.
    unknownFieldSet.storeField(fieldNumber << 3, value);
  }

  @Override
  public final Object newInstance() {
    return UnknownFieldStore.newInstance();
  }

  @Override
  public final void setUnknownFields(Object message, Object unknownFields) {
    ((GeneratedMessageBase)message).unknownFields = (UnknownFieldStore)unknownFields;
  }

  @Override
  public final Object getUnknownFields(Object message) {
    return ((GeneratedMessageBase)message).unknownFields;
  }

  @Override
  public final void makeImmutable(Object message) {
    UnknownFieldStore unknownFieldSet = ((GeneratedMessageBase)message).unknownFields;
    unknownFieldSet.makeImmutable();
  }

  @Override
  public final Object merge(Object unknownsMessage, Object unknownsChildren) {
    // When the child fields equal the default instance, the message's own store is returned
    // unchanged and no merged store is built.
    UnknownFieldStore mainUnknownFields = UnknownFieldStore.getDefaultInstance();
    UnknownFieldStore unknownFieldsToBeLevelled = (UnknownFieldStore)unknownsChildren;
    return unknownFieldsToBeLevelled.equals(mainUnknownFields)
        ? unknownsMessage
        : UnknownFieldStore.merge((UnknownFieldStore)unknownsMessage, unknownFieldsToBeLevelled);
  }

  @Override
  public final int getSerializedSize(Object msg) {
    UnknownFieldStore unknownFieldSetLite = (UnknownFieldStore)msg;
    return unknownFieldSetLite.getSerializedSize();
  }

  @Override
  public final int getSerializedSizeAsMessageSet(Object msg) {
    UnknownFieldStore unknownFieldSetLite = (UnknownFieldStore)msg;
    return unknownFieldSetLite.getSerializedSizeAsMessageSet();
  }

  @Override
  public final void writeTo(Object msg, FieldWriter writer) throws IOException {
    UnknownFieldStore unknownFieldSetLite = (UnknownFieldStore)msg;
    unknownFieldSetLite.writeTo(writer);
  }
}
