/*
 * Contract that joins EventSource and EventSink. Handlers register by selector, by class or for
 * results, and each registration returns a SubscriptionHandle; dispatch takes a QueryBuilder2.
 */
package unnamed;

public interface ObservableFactory extends EventSource, EventSink {

    <E> SubscriptionHandle subscribeWith(DataSelector<E> dataSelector,
                                   EventHandler<E> lease);

    <E> SubscriptionHandle subscribeToClass(Class<E> clazz, EventHandler<E> lease);

    SubscriptionHandle subscribeToResult(EventHandler<EventEnvelope<?>> lease);

    void dispatch(QueryBuilder2 queryBuilder);
}
