/*
 * Defines an abstract provider of an integer scale, with a shared Default built by
 * ClientConstants.DEFAULT_CLIENT and a Companion that forwards getScale to Default.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

public abstract class Scale {
   public static final Scale.Delegating Companion = new Scale.Delegating((DefaultConstructorMarker)null);
   public static final Scale Default = ClientConstants.DEFAULT_CLIENT.createDefault();

   public static final Scale getDefault() {
      return Default;
   }

   public abstract int getScale();

   public static final class Delegating extends Scale implements Serializable {
      /**
       * Ignores the marker argument, which Companion passes as null, and runs the no-argument
       * constructor.
       */
      public Delegating(DefaultConstructorMarker diagonal) {
         this();
      }

      @Override
      public int getScale() {
         // Reads Default on every call, so Companion always reports the same scale as Default.
         return Scale.getDefault().getScale();
      }

      public Delegating() {
      }
   }
}
