/*
 * A base class for values whose text form is their display text. Subclasses supply getDisplayText,
 * and toString returns it. The companion hands out the serializer named in the annotation, so
 * callers can get it without an instance.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Serialized through SerializableValueSerializer.
 */
@SerializableWith(
   with = SerializableValueSerializer.class
)
public abstract class SerializableValue extends ValueElement {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

   public SerializableValue(DefaultConstructorMarker marker) {
      this();
   }

   public SerializableValue() {
      super((DefaultConstructorMarker)null);
   }

   public abstract String getDisplayText();

   @Override
   public String toString() {
      // The display text is also the string form.
      return this.getDisplayText();
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final Serializer<SerializableValue> serializer() {
         return SerializableValueSerializer.INSTANCE;
      }

      public Companion() {
      }
   }
}
