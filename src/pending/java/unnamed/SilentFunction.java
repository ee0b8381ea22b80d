/*
 * A function named silent whose evaluation ignores its context and arguments and returns the
 * function object itself.
 */
package unnamed;

import java.util.List;

public final class SilentFunction extends BaseFunction
{
    public SilentFunction(final FunctionScope scope, final String name) {
        super("silent");
    }
    
    @Override
    public final EvaluableValue evaluate(final EvalContext evalContext, final List<EvaluableValue> list) {
        // Returning this makes the result of a call the function value.
        return this;
    }
}
