/*
 * Single shared instance that turns a pointer icon spec into an Android PointerIcon and applies it
 * to a view. The call is skipped when the view already has an equal icon.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.PointerIcon;
import android.view.View;

public final class PointerIconManager
{
    public static final PointerIconManager instance;
    
    static {
        instance = new PointerIconManager();
    }
    
    public final void setPointerIcon(final View view, PointerIconSpec pointerIconSpec) {
        Intrinsics.checkNotNullParameter(view, "view");
        PointerIcon systemIcon;
        // A custom spec supplies its own icon, an Android spec is looked up by type from the
        // view's context, and null or any other spec falls back to system icon type 1000.
        if (pointerIconSpec instanceof CustomPointerIcon) {
            systemIcon = ((CustomPointerIcon)pointerIconSpec).getPointerIcon();
        }
        else if (pointerIconSpec instanceof AndroidPointerIcon) {
            systemIcon = PointerIcon.getSystemIcon(view.getContext(), ((AndroidPointerIcon)pointerIconSpec).getType());
        }
        else {
            systemIcon = PointerIcon.getSystemIcon(view.getContext(), 1000);
        }
        // areEqual accepts nulls; the comparison avoids resetting an icon the view already shows.
        if (!Intrinsics.areEqual(view.getPointerIcon(), systemIcon)) {
            view.setPointerIcon(systemIcon);
        }
    }
}
