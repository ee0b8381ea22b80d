/*
 * Abstract collection whose size() always delegates to count(), which subclasses implement; size
 * cannot be overridden.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;

public abstract class SizedCollection<E> extends AbstractCollection<E> implements Collection<E>, CollectionMarker {

   @Override
   public final int size() {
      return this.count();
   }

   public abstract int count();
}
