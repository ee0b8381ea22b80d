/*
 * Defines a source that receives a RetryEmitter on subscription and may throw.
 */
package unnamed;

public interface EmitterSource<T> {
    void subscribe(RetryEmitter<T> emitter) throws Exception;

}
