/*
 * Two shared sentinel token objects, distinct instances, each carrying its own label.
 */
package unnamed;

public final class DecisionTokens {
	public static final Object noDecision = new DecisionToken("NO_DECISION");

	public static final Object retryAtomic = new DecisionToken("RETRY_ATOMIC");
}
