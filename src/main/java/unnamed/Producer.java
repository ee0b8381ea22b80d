/*
 * A Callable whose call is redeclared without a throws clause, so callers handle no checked
 * exception.
 */
package unnamed;

import java.util.concurrent.Callable;

public interface Producer<T> extends Callable<T> {

	@Override
	T call();
}
