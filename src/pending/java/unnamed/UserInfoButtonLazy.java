/*
 * Each invoke looks up the view under ViewIds.userInfoButton inside the captured view and casts it
 * to ImageButton. Nothing is cached between calls.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.view.View;
import android.widget.ImageButton;

public final class UserInfoButtonLazy extends Lambda<ImageButton> implements Action3<ImageButton> {
    public final View $view;

    public UserInfoButtonLazy(View view) {
        // The 0 passed to Lambda is the arity, matching invoke's lack of parameters.
        super(0);
        this.$view = view;
    }

    @Override // unnamed.Action3
    public final ImageButton invoke() {
        return (ImageButton) this.$view.findViewById(ViewIds.userInfoButton);
    }
}
