/*
 * Merges EventSink2 and BaseContract into one type and adds no members of its own.
 */
package unnamed;

public interface ServiceContract extends EventSink2, BaseContract {
}
