/*
 * Generic value source: get returns a V and newBuilder returns the nested Builder type.
 */
package unnamed;

public interface Provider<V> extends Tagged<V>, Action3<V> {
   public interface Builder<V> extends Invokable, Action3<V> {
   }

   V get();

   Builder<V> newBuilder();
}
