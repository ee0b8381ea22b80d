/*
 * Singleton Kotlin function that unwraps an Optional of Boolean, returning the contained value
 * when present and false when empty.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Optional;

public final class OptionalBooleanMapper extends Lambda<Boolean> implements Function1<Optional<Boolean>, Boolean> {
   /**
    * Shared stateless instance, reused by every caller instead of allocating a mapper.
    */
   public static final OptionalBooleanMapper instance = new OptionalBooleanMapper();

   @Override
   public final Boolean invoke(Optional<Boolean> it) {
      Intrinsics.checkNotNullParameter(it, "it");
      Boolean bar;
      if (it.isPresent()) {
         Object value = it.get();
         Intrinsics.checkNotNullExpressionValue(value, "get(...)");
         bar = (Boolean)value;
      } else {
         bar = false;
      }

      return bar;
   }

   public OptionalBooleanMapper() {
      // Arity 1 tells the Kotlin Lambda base that invoke takes one argument.
      super(1);
   }
}
