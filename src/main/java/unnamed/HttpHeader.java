/*
 * Holds an immutable name/value pair whose two parts must be non-null; the Kotlin parameter checks
 * throw at construction otherwise. Equality and hashing both use name and value, so two headers
 * with equal parts behave as one key in hash-based maps and sets.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class HttpHeader {
   public final String name;
   public final String value;

   public HttpHeader(String name, String value) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(value, "value");
      this.name = name;
      this.value = value;
   }

   public final String getName() {
      return this.name;
   }

   public final String getValue() {
      return this.value;
   }

   @Override
   public String toString() {
      // Prints the prefix "Header", not the class name.
      return "Header(name=" + this.name + ", value=" + this.value + ')';
   }

   @Override
   public int hashCode() {
      // Name is weighted by 31, so swapping name and value gives a different hash.
      int result = this.name.hashCode();
      result = result * 31 + this.value.hashCode();
      return result;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof HttpHeader)) {
         return false;
      } else {
         HttpHeader header = (HttpHeader)other;
         if (!Intrinsics.areEqual(this.name, header.name)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.value, header.value);
         }
      }
   }
}
