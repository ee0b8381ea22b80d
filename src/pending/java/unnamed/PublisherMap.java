/*
 * Transforms the items of a source publisher: subscribing wraps the downstream subscriber in a
 * MapSubscriber that holds the mapper, and subscribes that wrapper to the source.
 */
package unnamed;

public final class PublisherMap<T, U> extends PublisherBase<U> {
  public final MapFunction<? super T, ? extends U> mapper;
  public final SourcePublisher<T> source;
  
  public PublisherMap(SourcePublisher<T> source, MapFunction<? super T, ? extends U> mapper) {
    this.source = source;
    this.mapper = mapper;
  }
  
  @Override
  public void subscribeActual(DownstreamSubscriber<? super U> observer) {
    this.source.subscribe(new ObservableMap.MapSubscriber<>(observer, this.mapper));
  }
}
