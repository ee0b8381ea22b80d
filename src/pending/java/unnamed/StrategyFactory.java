/*
 * Each create call returns a new DefaultStrategy as the Strategy.
 */
package unnamed;

public final class StrategyFactory {
    public final Strategy create() {
        return new DefaultStrategy();
    }
}
