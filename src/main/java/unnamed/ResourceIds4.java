/*
 * Holds the generated resource id of the root_frame view as one constant.
 */
package unnamed;

import com.torrodex.decathlonconnect.R;

public final class ResourceIds4 {

  public static final int RESOURCE_ID = R.id.root_frame;
}
