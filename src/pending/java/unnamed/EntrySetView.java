/*
 * Shows the entries of a BuilderMap as a set view that reads and removes through the backing map
 * but refuses additions. Membership, size, emptiness, iteration, clear and single-entry removal go
 * straight to the map. Bulk removeAll and retainAll call checkIsMutable on the map first and then
 * hand over to the base class.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class EntrySetView<K, V> extends EntrySetBase<Map.Entry<K, V>, K, V>{
  public final BuilderMap<K, V> backing;

  public EntrySetView(BuilderMap<K, V> backing) {
    Intrinsics.checkNotNullParameter(backing, "backing");
    this.backing = backing;
  }

  @Override
  public boolean add(Map.Entry<K, V> element) {
    Intrinsics.checkNotNullParameter(element, "element");
    // The null check comes first, so a null element fails on that check instead of with
    // UnsupportedOperationException.
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean addAll(Collection<? extends Map.Entry<K, V>> elements) {
    Intrinsics.checkNotNullParameter(elements, "elements");
    throw new UnsupportedOperationException();
  }

  @Override
  public void clear() {
    // Clearing the view empties the backing map itself.
    this.backing.clear();
  }

  @Override
  public boolean containsEntry(Map.Entry<? extends K, ? extends V> element) {
    Intrinsics.checkNotNullParameter(element, "element");
    return (this.backing.containsEntry(element));
  }

  @Override
  public boolean containsAll(Collection<? extends Object> elements) {
    Intrinsics.checkNotNullParameter(elements, "elements");
    return backing.containsAllEntries(elements);
  }

  @Override
  public boolean isEmpty() {
    return backing.isEmpty();
  }

  @Override
  public Iterator<Map.Entry<K, V>> iterator() {
    return backing.entriesIterator();
  }

  @Override
  public boolean removeEntry(Map.Entry obj) {
    Intrinsics.checkNotNullParameter(obj, "element");
    return backing.removeEntry(obj);
  }

  @Override
  public boolean removeAll(Collection<? extends Object> elements) {
    Intrinsics.checkNotNullParameter(elements, "elements");
    // The map is checked before any element is looked at, so even an empty collection goes through
    // checkIsMutable.
    backing.checkIsMutable();
    return super.removeAll(elements);
  }

  @Override
  public boolean retainAll(Collection<? extends Object> elements) {
    Intrinsics.checkNotNullParameter(elements, "elements");
    backing.checkIsMutable();
    return super.retainAll(elements);
  }

  @Override
  public int getSize() {
    return backing.size();
  }

}
