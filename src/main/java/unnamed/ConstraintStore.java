/*
 * Contract for a list of SdkEvent entries that can be added to, cleared, reset or replaced.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface ConstraintStore {
    void addAllEntries(Collection collection);

    void addEntry(SdkEvent sdkEvent);

    void clear();

    List getList();

    void reset();

    void setList(List list);
}
