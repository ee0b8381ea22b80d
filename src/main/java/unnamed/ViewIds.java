/*
 * Exposes one view identifier from the generated R class as a static constant.
 */
package unnamed;

import com.torrodex.decathlonconnect.R;

public final class ViewIds {

    public static final int viewId = R.id.invitation_token_view;
}
