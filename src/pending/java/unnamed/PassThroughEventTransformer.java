package unnamed;

/**
 * Returns each event as is; all instances are equal, with a matching constant hash.
 */
public final class PassThroughEventTransformer<T> implements EventTransformer<T> {
    @Override
    public T transform(T event) {
        NullChecks.checkParameter(event, "event");
        return event;
    }

    @Override
    public boolean equals(Object any) {
        return any instanceof PassThroughEventTransformer;
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
