package unnamed;

/**
 * Implementations collect each disposable handed to them through addDisposable.
 */
public interface DisposableHolder {
    void addDisposable(Disposable disposable);
}
