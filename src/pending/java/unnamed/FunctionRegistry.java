package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.internal.measurement.zzbl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Class that maps calls to runtime functions. */
public final class FunctionRegistry {
  public final DefaultHandler defaultHandler;

  public final Map<String, FunctionHandler> handlers;

  public FunctionRegistry() {
    this.handlers = new HashMap<>();
    this.defaultHandler = new DefaultHandler();

    register(new LogicalFunctions());
    register(new ComparisonFunctions());
    register(new ControlFunctions());
    register(new MathFunctions());
    register(new ObjectFunctions());
    register(new StringFunctions());
    register(new VariableFunctions());
  }

  /**
   * Each function the handler declares is keyed by its string form; a name already registered is
   * overwritten, so the later registration in the constructor wins.
   */
  public final void register(FunctionHandler handler) {
    for (zzbl function : handler.functions) {
      this.handlers.put(function.b().toString(), handler);
    }
  }

  /**
   * Evaluates the given value. A function call goes to the handler registered for its name, or to
   * the default handler; any other value is returned unchanged.
   *
   * @param ctx Runtime context to use.
   * @param function Function to evaluate.
   * @return The result of evaluating the function.
   */
  public final EvaluableValue evaluate(EvalContext ctx, EvaluableValue function) {
    // ctx is required even when the value is not a function call and is returned unchanged.
    Intrinsics.checkNotNull(ctx);
    if (function instanceof FunctionCall) {
      FunctionCall functionCall = (FunctionCall) function;
      ArrayList<EvaluableValue> args = functionCall.getArguments();
      String name = functionCall.getName();
      // Names with no registered handler fall back to defaultHandler instead of failing.
      return (handlers.containsKey(name) ? handlers.get(name) : defaultHandler).evaluate(name, ctx, args);
    }

    return function;
  }
}
