/*
 * Lazy holder that runs its initializer on the first getValue, caches the result, then drops the
 * initializer so whatever it captured can be garbage collected. Nothing here synchronizes, so two
 * threads calling getValue at the same time may both run the initializer.
 */
package unnamed;



import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public final class LazyValue<T> implements Lazy<T>, Serializable
{
	public Function0<? extends T> initializer;
	public Object                 value;
	
	public LazyValue(final Function0<? extends T> initializer) {
		Intrinsics.checkNotNullParameter(initializer, "initializer");
		this.initializer = initializer;
		// UNINITIALIZED_VALUE.INSTANCE marks "not computed", so a null result from the initializer
		// still counts as initialized.
		this.value = UNINITIALIZED_VALUE.INSTANCE;
	}
	
	public boolean isInitialized() {
		return this.value != UNINITIALIZED_VALUE.INSTANCE;
	}
	
	@Override
	public T getValue() {
		if (this.value == UNINITIALIZED_VALUE.INSTANCE) {
			final Function0<? extends T> initializer = this.initializer;
			Intrinsics.checkNotNull(initializer);
			this.value = initializer.invoke();
			this.initializer = null;
		}
		return (T) this.value;
	}
	
	@Override
	public String toString() {
		// toString never forces initialization; it prints the placeholder text until some getValue
		// call has run.
		return this.isInitialized() ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
	}
}
