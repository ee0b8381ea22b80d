/*
 * Interface for a receiver that takes batches of ZoneSection events and can be cleared.
 */
package unnamed;

import java.util.List;

public interface EventSink {
    void addEvents(List<ZoneSection> list);

    void clear();
}
