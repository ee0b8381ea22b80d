/*
 * Base for suspend lambdas that report a fixed arity, given at construction, through the function
 * interface, on top of the continuation handling of ContinuationBase.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Reflection;

public abstract class ArityLambda extends ContinuationBase implements FunctionBase<Object> {

    public final int arity;

    public ArityLambda(int arity, Continuation<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return arity;
    }

    @Override
    public String toString() {
        // Without a completion the lambda is rendered by Kotlin reflection as a function
        // signature; once a completion is attached, the base continuation text is used.
        if (getCompletion() == null) {
            String rendered = Reflection.renderLambdaToString(this);
            return rendered;
        } else {
            return super.toString();
        }
    }

}
