/*
 * An Observable that carries a key fixed once at construction.
 */
package unnamed;

import io.reactivex.Observable;

public abstract class KeyedObservable<K, T> extends Observable<T> {

    public final K key;


    public KeyedObservable(K key) {

        this.key = key;

    }

}
