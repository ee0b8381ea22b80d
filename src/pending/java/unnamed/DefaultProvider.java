/*
 * Singleton ValueFactory whose provide returns what DefaultValues.create produces on each call.
 */
package unnamed;

import java.util.List;

public final class DefaultProvider implements ValueFactory
{
	public static final ValueFactory INSTANCE;
	
	static {
		INSTANCE = new DefaultProvider();
	}
	
	@Override
	public final Object provide() {
		List list = CollectionsHolder.ITEMS;
		return DefaultValues.create();
	}
}
