/*
 * Implements the expression function internal.eventLogger. It evaluates exactly three arguments
 * (an event name, a numeric timestamp and a parameter map), converts them to Java values, and
 * records one event on the SpanTree before returning UNDEFINED.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class EventLoggerFunction extends BaseFunction {
   public final SpanTree logger;

   public EventLoggerFunction(SpanTree logger) {
      super("internal.eventLogger");
      this.logger = logger;
   }

   @Override
   public final EvaluableValue apply(EvalContext context, List<EvaluableValue> args) {
      EvalUtils.checkArgumentCount(this.name, 3, args);
      String eventName = context.evaluate(args.get(0)).asString();
      long timestamp = (long) EvalUtils.toInteger(context.evaluate(args.get(1)).asNumber());
      EvaluableValue paramsValue = context.evaluate(args.get(2));
      Map<String, Object> params = new HashMap<>();
      // A third argument that is not a MapValue is ignored, and the event is then logged with an
      // empty parameter map.
      if (paramsValue instanceof MapValue) {
         MapValue mapValue = (MapValue) paramsValue;
         Iterator<String> iterator = mapValue.keys().iterator();

         while (iterator.hasNext()) {
            String key = iterator.next();
            Object value = EvalUtils.toJavaObject(mapValue.get(key));
            // Entries whose value converts to null are dropped rather than stored as null keys.
            if (value != null) {
               params.put(key, value);
            }
         }
      }

      this.logger.addEvent(eventName, timestamp, params);
      return EvaluableValue.UNDEFINED;
   }
}
