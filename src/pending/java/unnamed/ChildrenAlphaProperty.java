/*
 * Animatable alpha property for a ViewGroup that stores its value in a view tag and copies it onto
 * each current child. Reading gives back the stored value, or 1.0 when none was ever set.
 */
package unnamed;

import android.util.Property;
import android.view.ViewGroup;

public class ChildrenAlphaProperty extends Property<ViewGroup, Float> {
    public static final Property<ViewGroup, Float> CHILDREN_ALPHA = new ChildrenAlphaProperty("childrenAlpha");

    public ChildrenAlphaProperty(String name) {
        super(Float.class, name);
    }

    @Override
    public Float get(ViewGroup viewGroup) {
        Float tag = (Float) viewGroup.getTag(ViewTagIds.CHILDREN_ALPHA_TAG);
        // With no stored tag the children count as fully opaque.
        return tag != null ? tag : Float.valueOf(1.0f);
    }

    @Override
    public void set(ViewGroup viewGroup, Float value) {
        float alpha = value;
        // The float is autoboxed to a Float here, which is what get casts the tag back to.
        viewGroup.setTag(ViewTagIds.CHILDREN_ALPHA_TAG, alpha);
        int childCount = viewGroup.getChildCount();
        // Only the children present now are changed; a child added later keeps its own alpha.
        for (int i = 0; i < childCount; i++) {
            viewGroup.getChildAt(i).setAlpha(alpha);
        }
    }
}
