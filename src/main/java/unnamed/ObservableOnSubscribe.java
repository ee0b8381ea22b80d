/*
 * Declares a one-method callback that receives an RxJava Emitter and may throw.
 */
package unnamed;

import io.reactivex.Emitter;

public interface ObservableOnSubscribe<T> {

    void subscribe(Emitter<T> listener) throws Exception;
}
