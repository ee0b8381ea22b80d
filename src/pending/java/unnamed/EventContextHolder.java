/*
 * Final class built from an EventContext; its constructor body is empty.
 */
package unnamed;

public final class EventContextHolder {

   public EventContextHolder(EventContext context) {
   }
}
