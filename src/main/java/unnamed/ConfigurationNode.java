/*
 * A serializable tree node whose child nodes are exposed as a list.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public interface ConfigurationNode extends Serializable {
   List<ConfigurationNode> getConfigurations();
}
