/*
 * Implements a function defined by the interpreted program. It stores parameter names and body
 * statements together with the context in which it was created. apply makes a child of that stored
 * context and binds each parameter to an argument evaluated in the caller's context. It then runs
 * the body statements in order in the child until one yields a ReturnValue.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class UserFunction extends BaseFunction {
    public final List<String> paramNames;
    public final List<EvaluableValue> body;
    public EvalContext scope;

    public UserFunction(String name, List<EvaluableValue> parameters, List<EvaluableValue> statements, EvalContext evalContext) {
        super(name);
        this.paramNames = new ArrayList();
        this.scope = evalContext;
        if (!parameters.isEmpty()) {
            for (EvaluableValue evaluableValue : parameters) {
                // Each parameter arrives as a value, and only its string form is kept as the name
                // to bind.
                this.paramNames.add(evaluableValue.stringValue());
            }
        }
        this.body = new ArrayList(statements);
    }

    @Override // unnamed.BaseFunction
    public final EvaluableValue apply(EvalContext evalContext, List<EvaluableValue> arguments) {
        // The child comes from the stored defining scope, not from the caller's, so the body
        // resolves names from where the function was created.
        EvalContext childScope = this.scope.createChild();
        for (int i = 0; i < this.paramNames.size(); i++) {
            // With parameters (a, b) and one argument, b is bound to UNDEFINED, and arguments
            // beyond the parameter count are never evaluated.
            if (i < arguments.size()) {
                childScope.assign(this.paramNames.get(i), evalContext.evaluate(arguments.get(i)));
            } else {
                childScope.assign(this.paramNames.get(i), EvaluableValue.UNDEFINED);
            }
        }
        for (EvaluableValue evaluableValue : this.body) {
            EvaluableValue result = childScope.evaluate(evaluableValue);
            if (result instanceof FunctionCall) {
                // A FunctionCall result is a pending call, so it is evaluated to obtain its value.
                result = childScope.evaluate(result);
            }
            if (result instanceof ReturnValue) {
                return ((ReturnValue) result).getValue();
            }
        }
        // A body that ends without a ReturnValue gives UNDEFINED.
        return EvaluableValue.UNDEFINED;
    }

    @Override // unnamed.EvaluableValue
    public final EvaluableValue copy() {
        return new UserFunction(this);
    }

    /**
     * The name and body lists are copied, but the scope object is shared, so both functions run in
     * children of the same context.
     */
    public UserFunction(UserFunction userFunction) {
        super(userFunction.name);
        this.paramNames = new ArrayList(userFunction.paramNames.size());
        this.paramNames.addAll(userFunction.paramNames);
        this.body = new ArrayList(userFunction.body.size());
        this.body.addAll(userFunction.body);
        this.scope = userFunction.scope;
    }
}
