/*
 * Contract for applying settings: reset, tags, an enabled switch and a flush.
 */
package unnamed;

import java.util.Set;

public interface SettingsApplier {
    void reset();

    void setTags(Set tags);

    void setEnabled(boolean enable);

    void flush();
}
