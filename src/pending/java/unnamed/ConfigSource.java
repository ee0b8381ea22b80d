/*
 * Supplies a raw list of entries together with a Config object.
 */
package unnamed;

import java.util.List;

public interface ConfigSource {

    List getEntries();

    Config getConfig();
}
