/*
 * Answers three yes-or-no questions about an RxJava Disposable: dispose, expired, cancelled.
 */
package unnamed;


import io.reactivex.disposables.Disposable;
public interface DisposalPolicy {
    boolean shouldDispose(Disposable disposable);

    boolean isExpired(Disposable disposable);
    boolean isCancelled(Disposable disposable);
}
