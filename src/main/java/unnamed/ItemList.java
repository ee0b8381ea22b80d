/*
 * A raw List that can also write itself to a protobuf CodedOutputStream and copy itself.
 */
package unnamed;

import java.util.List;

public interface ItemList extends List {
    void writeTo(com.google.crypto.tink.shaded.protobuf.CodedOutputStream codedOutputStream);

    Object getItemAt(int index);

    List<?> getValues();

    ItemList copy();
}
