/*
 * Immutable value that pairs an int generation id with a non-null w hint, with equality, hashing
 * and text all based on both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.paging.w;

public final class GenerationalViewportHint {
   public final int generationId;
   public final w hint;

   public GenerationalViewportHint(int generationId, w hint) {
      // A null hint is rejected here, and hashCode depends on this because it calls
      // hint.hashCode() without a null check.
      Checks.checkParameterNotNull(hint, "hint");
      this.generationId = generationId;
      this.hint = hint;
   }

   public final int generationId() {
      return this.generationId;
   }

   public final w hint() {
      return this.hint;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GenerationalViewportHint)) {
         return false;
      } else {
         GenerationalViewportHint that = (GenerationalViewportHint)other;
         // The int ids are compared first, and the hint's equality runs only when the ids match.
         if (this.generationId != that.generationId) {
            return false;
         } else {
            return Intrinsics.areEqual(this.hint, that.hint);
         }
      }
   }

   public int hashCode() {
      // For example, id 2 with a hint that hashes to 5 gives 2 * 31 + 5 = 67, so equal objects
      // share a hash.
      return this.generationId * 31 + this.hint.hashCode();
   }

   public String toString() {
      return "GenerationalViewportHint(generationId=" + this.generationId + ", hint=" + this.hint + ")";
   }
}
