/*
 * Adds two TypeHandler-array accessors; Defaults.emptyArray ignores its argument and returns the
 * shared HandlerArrays.EMPTY.
 */
package unnamed;

public interface TypedArrayProvider<T> extends TypeHandler<T> {

   TypeHandler<?>[] getFirstArray();

   TypeHandler<?>[] getSecondArray();

   public static final class Defaults {
      public static <T> TypeHandler<?>[] emptyArray(TypedArrayProvider<T> provider) {
         return HandlerArrays.EMPTY;
      }
   }
}
