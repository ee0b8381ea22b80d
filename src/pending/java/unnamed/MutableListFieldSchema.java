/*
 * Treats the object at a memory offset in a message as a ResizableList, and either freezes it or
 * appends another message's list to it.
 */
package unnamed;

/** Freezes and merges list fields that are accessed by memory offset. */
public final class MutableListFieldSchema extends ListFieldHandler {
  public MutableListFieldSchema(SchemaMarker marker) {
    super(null);
  }

  @Override
  public final void makeImmutableListAt(Object message, long offset) {
    ResizableList<?> list = (ResizableList<?>) UnsafeAccess.getObject(message, offset);
    list.makeImmutable();
  }

  @SuppressWarnings("unchecked")
  @Override
  public final <L> void mergeListsAt(Object message, Object message2, long offset) {
    ResizableList<L> mine = (ResizableList<L>) UnsafeAccess.getObject(message, offset);
    ResizableList<L> other = (ResizableList<L>) UnsafeAccess.getObject(message2, offset);
    int size = mine.size();
    int otherSize = other.size();
    if (size > 0 && otherSize > 0) {
      if (!mine.isModifiable()) {
        mine = mine.mutableCopyWithCapacity(size + otherSize);
      }
      mine.addAll(other);
    }
    // When this message's list is empty, the field is set to the other message's list object
    // itself. Sizes 0 and 3 leave both messages holding one list, while sizes 2 and 0 leave this
    // list untouched.
    UnsafeAccess.putObject(message, offset, size > 0 ? mine : other);
  }
}
