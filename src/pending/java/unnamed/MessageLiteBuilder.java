/*
 * Merges the builder base and log-monitor contracts into one interface.
 */
package unnamed;

public interface MessageLiteBuilder extends MessageBuilderBase, LogMonitor {
}
