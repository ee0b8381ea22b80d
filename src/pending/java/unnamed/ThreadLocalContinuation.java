/*
 * Coroutine continuation that, on resume, first restores any thread context saved for the current
 * thread, then resumes the wrapped uCont with uCont's context installed and undoes that in a
 * finally block. The constructor makes sure the context has an element under
 * CoroutineContextEmpty.INSTANCE. Unless uCont's interceptor is a DispatcherElement, it also
 * stores the context and its prior thread value in threadLocalContext for resumeWithValue to use.
 */
package unnamed;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ThreadLocalContinuation<T> extends ScopedCoroutine<T>
{
	public ThreadLocal<Pair<Dispatcher2, Object>>  threadLocalContext;
	
	public ThreadLocalContinuation(final Dispatcher2 context, final Continuation<? super T> uCont) {
		// If the context has nothing under CoroutineContextEmpty.INSTANCE, that element is added
		// before the context reaches the superclass; otherwise the context is passed as is.
		super((context.get(CoroutineContextEmpty.INSTANCE) != null) ? context : context
		        .plus(CoroutineContextEmpty.INSTANCE), uCont);
		this.threadLocalContext = new ThreadLocal<Pair<Dispatcher2, Object>>();
		if (!(uCont.getContext().get(CoroutineKeys.INTERCEPTOR) instanceof DispatcherElement)) {
			// The update is undone at once, so the current thread's state is left unchanged; the
			// returned old value is what gets saved for the restore in resumeWithValue.
			final Object updateThreadContext = ThreadContextUtils.updateThreadContext(context, null);
			ThreadContextUtils.restoreThreadContext(context, updateThreadContext);
			this.setThreadLocal(context, updateThreadContext);
		}
	}
	
	@Override
	public void resumeWithValue(final Object result) {
		final Pair<Dispatcher2, Object> pair = this.threadLocalContext.get();
		if (pair != null) {
			ThreadContextUtils.restoreThreadContext(pair.getFirst(), pair.getSecond());
			this.threadLocalContext.set(null);
		}
		final Object foldedResult = CompletionResults.recoverResult(result, this.uCont);
		final Continuation<T> uCont = this.uCont;
		final Dispatcher2 context = uCont.getContext();
		final Object updateThreadContext = ThreadContextUtils.updateThreadContext(context, null);
		ThreadLocalContinuation<?> updateResult = null;
		if (updateThreadContext != ThreadContextUtils.NO_THREAD_ELEMENTS) {
			updateResult = ContinuationContexts.updateUndispatchedCompletion(uCont, context, updateThreadContext);
		}
		try {
			this.uCont.resumeWith(foldedResult);
			Unit unit = Unit.INSTANCE;
		} finally {
			// With no updateUndispatchedCompletion result, the restore always runs. With one, it
			// runs only if that continuation still held a saved pair, which
			// clearThreadLocalIfPresent removes here.
			if (updateResult == null || updateResult.clearThreadLocalIfPresent()) {
				ThreadContextUtils.restoreThreadContext(context, updateThreadContext);
			}
		}
	}
	
	/**
	 * Returns true only if a pair was saved for this thread, and removes it so a second call
	 * returns false.
	 */
	public final boolean clearThreadLocalIfPresent() {
		final Pair<Dispatcher2, Object> pair = this.threadLocalContext.get();
		if (pair == null) {
			return false;
		}
		this.threadLocalContext.set(null);
		return true;
	}
	
	public final void setThreadLocal(final Dispatcher2 context, final Object oldValue) {
		this.threadLocalContext.set(PairFactory.of(context, oldValue));
	}
}
