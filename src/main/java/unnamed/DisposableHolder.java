/*
 * Single-method contract for any object that can be handed a Disposable to hold.
 */
package unnamed;


import io.reactivex.disposables.Disposable;
public interface DisposableHolder {
    void addDisposable(Disposable disposable);
}
