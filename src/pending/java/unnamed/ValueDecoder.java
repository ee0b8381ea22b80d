/*
 * Interface for decoders that read a structure one element at a time, each read named by a
 * Descriptor and an element index. Defaults holds static fallback bodies that take the decoder as
 * their first argument.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public interface ValueDecoder {
    int decodeCollectionSize(Descriptor descriptor);
    Decoder decodeInlineElement(Descriptor descriptor, int index);

    boolean decodeBooleanElement(Descriptor descriptor, int index);
    byte decodeByte(Descriptor descriptor, int index);
    char decodeChar(Descriptor descriptor, int index);
    short decodeShort(Descriptor descriptor, int index);
    int decodeIntElement(Descriptor descriptor, int index);
    long decodeLong(Descriptor descriptor, int index);
    float decodeFloat(Descriptor descriptor, int index);
    double decodeDouble(Descriptor descriptor, int index);
    String decodeString(Descriptor descriptor, int index);

    int decodeElementIndex(Descriptor descriptor);

    <T> T decodeNullableSerializableElement(Descriptor descriptor, int index, Loader<? extends T> loader, T element);
    <T> T decodeSerializableElement(Descriptor descriptor, int index, Loader<? extends T> loader, T element);
    
    void endStructure(Descriptor descriptor);
    boolean decodeSequentially();
    SerializersModule getSerializersModule();

    public static final class Defaults {
        public static int decodeElementIndex(ValueDecoder $this, Descriptor descriptor) {
            Intrinsics.checkNotNullParameter(descriptor, "descriptor");
            // Returns -1 for any non-null descriptor; a null descriptor throws before the return.
            return -1;
        }

        public static boolean decodeSequentially(ValueDecoder $this) {
            return false;
        }

        public static Object decodeSerializableElementDefault(ValueDecoder $this, Descriptor _descriptor, int _index, Loader loader, Object _element, int _mask, Object _handler) {
            // A non-null handler is refused with UnsupportedOperationException.
            if (_handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: decodeSerializableElement");
            }
            // Bit 8 of the mask replaces the element with null before delegating: mask 8 passes
            // null, while mask 0 keeps the caller's element.
            if ((_mask & 8) != 0) _element = null;
            return $this.decodeSerializableElement(_descriptor, _index, loader, _element);
        }
    }
}
