/*
 * A channel send entry that carries an onUndelivered callback. The callback runs with the element
 * and the continuation's context when the entry is dropped.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DeliveryJob<E> extends SendElement<E> {
   public final Function1<E, Unit> onUndelivered;

   public DeliveryJob(E element, CancellableContinuation<? super Unit> cont, Function1<? super E, Unit> onUndelivered) {
      super(element, cont);
      this.onUndelivered = (Function1<E, Unit>) onUndelivered;
   }

   @Override
   public void undeliveredElement() {
      OnUndeliveredElementKt.callUndeliveredElement(this.onUndelivered, this.getPollResult(), this.cont.getContext());
   }

   @Override
   public boolean remove() {
      // The callback runs only when this call actually unlinked the entry, so a repeated remove()
      // does not report the element twice.
      boolean removed = super.remove();
      if (!removed) {
         return false;
      } else {
         this.undeliveredElement();
         return true;
      }
   }
}
