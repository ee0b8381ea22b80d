/*
 * Wraps a Single source so that a given action runs when the subscriber disposes, before the
 * upstream subscription is disposed. Each subscription creates one DoOnDisposeObserver, which
 * keeps the action in its own atomic reference. Success and error pass straight to the downstream
 * observer. The observer takes the place of the upstream Disposable for the downstream, so
 * disposal goes through it first.
 */
package unnamed;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.disposables.Disposable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleDoOnDispose<T> extends Single<T> {

	public final SingleSource<T> source;
	public final Action disposeAction;
	
	public SingleDoOnDispose(SingleSource<T> upstream, Action disposeAction) {
		super();
		this.source = upstream;
		this.disposeAction = disposeAction;
	}
	
	@Override
	public void subscribeActual(SingleObserver<? super T> observer) {
		source.subscribe(new DoOnDisposeObserver<T>(observer, disposeAction));
	}
	
	public static final class DoOnDisposeObserver<T>
		extends AtomicReference<Action> implements SingleObserver<T>, Disposable {
		
		public final SingleObserver<? super T> downstream;
		
		public Disposable upstream;
		
		public DoOnDisposeObserver(SingleObserver<? super T> actual, Action disposeAction) {
			this.downstream = actual;
			// lazySet is enough here because the observer has not been shared with any other
			// thread yet.
			lazySet(disposeAction);
		}

		@Override
		public void onSubscribe(Disposable d) {
			// validate rejects a second onSubscribe and disposes the new Disposable, so only the
			// first upstream is kept.
			if (DisposableHelper.validate(this.upstream, d)) {
				this.upstream = d;
				
				downstream.onSubscribe(this);
			}
		}

		@Override
		public void dispose() {
			// getAndSet(null) lets the action run at most once, even with repeated or concurrent
			// dispose calls. Later calls do nothing, and they do not dispose the upstream again.
			Action action = getAndSet(null);
			if (action != null) {
				try {
					action.run();
				} catch (Throwable ex) {
					// Fatal errors are rethrown. Other errors go to the global RxJava error
					// handler, so the upstream is still disposed.
					Exceptions.throwIfFatal(ex);
					RxJavaPlugins.onError(ex);
				}
				
				upstream.dispose();
			}
		}

		@Override
		public boolean isDisposed() {
			// Reports the upstream state, so it needs onSubscribe to have set upstream first.
			return upstream.isDisposed();
		}

		@Override
		public void onSuccess(T t) {
			downstream.onSuccess(t);
		}

		@Override
		public void onError(Throwable e) {
			downstream.onError(e);
		}
	}

}
