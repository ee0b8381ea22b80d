/*
 * Contract whose slice takes a raw List and an int batchSize and returns a raw List.
 */
package unnamed;

import java.util.List;

public interface MeasureListSlicer {

    List slice(List list, int batchSize);
}
