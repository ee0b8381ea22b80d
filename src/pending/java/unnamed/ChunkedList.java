/*
 * Append-only list stored as a chain of arrays, each with capacity value slots plus one last slot
 * that links to the next chunk, so growing never copies values. add fills the tail chunk; once
 * size reaches capacity it links a new chunk and resets size to zero, so size counts only the
 * tail's entries. Both scans walk from head and stop scanning a chunk at its first null slot.
 */
package unnamed;

import io.reactivexport.internal.util.NotificationLite;

public class ChunkedList {
   public final Object[] head;
   public Object[] tail;
   public final int capacity;
   public int size;

   // Each chunk holds capacity values; its last slot links to the next chunk.
   public ChunkedList(int capacity) {
      this.head = this.tail = new Object[capacity + 1];
      this.capacity = capacity;
   }

   public interface Predicate extends ValuePredicate {
      @Override
      boolean test(Object value);
   }

   /**
    * Stops everything at the first value for which the predicate returns true.
    */
   public void forEachUntil(final Predicate predicate) {
      Object[] chunk = this.head;

      for(int count = this.capacity; chunk != null; chunk = (Object[])chunk[count]) {
         for(int index = 0; index < count; ++index) {
            Object value = chunk[index];
            if (value == null) {
               break;
            }

            if (predicate.test(value)) {
               return;
            }
         }
      }

   }

   public void add(Object value) {
      int count = this.capacity;
      int offset = this.size;
      if (offset == count) {
         // Example with capacity 2: the third add finds size 2, makes a 3-slot array, stores it in
         // tail[2] and writes the value at index 0.
         Object[] next = new Object[count + 1];
         this.tail[count] = next;
         this.tail = next;
         offset = 0;
      }

      this.tail[offset] = value;
      offset = offset + 1;
      this.size = offset;
   }

   public boolean contains(final EventObserver observer) {
      Object[] next;
      for(Object[] chunk = this.head; chunk != null; chunk = next) {
         int count = this.capacity;

         for(int index = 0; index < count; ++index) {
            Object value = chunk[index];
            if (value == null) {
               break;
            }

            // Returns true as soon as acceptFull accepts a value with the observer, and false
            // after every chunk is scanned.
            if (NotificationLite.acceptFull(value, observer)) {
               return true;
            }
         }

         next = (Object[])chunk[count];
      }

      return false;
   }

   public void setFirst(Object value) {
      // Overwrites slot 0 of the head chunk, whatever the size.
      this.head[0] = value;
   }
}
