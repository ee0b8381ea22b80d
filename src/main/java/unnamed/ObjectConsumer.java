/*
 * It has a single abstract method, so a lambda can implement it; receivers must cast the value
 * themselves.
 */
package unnamed;

/**
 * Callback that takes one untyped value and returns nothing.
 */
public interface ObjectConsumer
{
	
	void invoke(Object value);
}
