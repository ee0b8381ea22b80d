/*
 * apply calls copy on the stored context, sets the given value under the fixed name on the
 * returned copy, and returns that copy.
 */
package unnamed;

public final class NamedEntryFactory implements ContextTransform {
    public final EvalContext factory;
    public final String name;

    public NamedEntryFactory(EvalContext factory, String name) {
        this.factory = factory;
        this.name = name;
    }

    @Override
    public final EvalContext apply(EvaluableValue value) {
        EvalContext copy = this.factory.copy();
        copy.set(this.name, value);
        return copy;
    }
}
