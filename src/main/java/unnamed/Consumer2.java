package unnamed;

/**
 * Callback that takes one untyped value and returns nothing.
 */
public interface Consumer2
{
	
	void invoke(Object value);
}
