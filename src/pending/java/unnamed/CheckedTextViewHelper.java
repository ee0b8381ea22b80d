/*
 * Keeps the check mark drawable and its tint for a CheckedTextView. The tint list and tint mode
 * are stored along with flags that record whether each was ever set, and applyCheckMarkTint wraps
 * and mutates the view's current drawable so that only the flagged values are applied.
 * loadFromAttributes reads the check mark and tint from XML, preferring the compat check mark
 * attribute over the platform one and sending tint values through CheckedTextViewCompat. Each
 * setter applies the tint at once, while toggleSkipApply applies it only on every other call.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;

public class CheckedTextViewHelper {
    /**
     * Flipped by each toggleSkipApply call; the tint is applied only on the calls that switch it
     * on.
     */
    public boolean skipNextApply;
    public ColorStateList checkMarkTintList = null;
    public PorterDuff.Mode checkMarkTintMode = null;
    /**
     * The flags separate never set from set to null, so a null tint list passed to the setter
     * still counts as set and is applied.
     */
    public boolean hasCheckMarkTintList = false;
    public boolean hasCheckMarkTintMode = false;
    public final CheckedTextView view;

    public CheckedTextViewHelper(CheckedTextView view) {
        this.view = view;
    }

    public void applyCheckMarkTint() {
        Drawable mCheckMarkDrawable = CheckedTextViewCompat.getCheckMarkDrawable(view);
        // With no drawable, or with neither tint ever set, the drawable is left exactly as it is.
        if (mCheckMarkDrawable != null && (hasCheckMarkTintList || hasCheckMarkTintMode)) {
            // The drawable is wrapped and then mutated so that the tint changes stay with this
            // drawable and do not spread to others built from the same resource.
            mCheckMarkDrawable = DrawableCompat.wrap(mCheckMarkDrawable).mutate();
            if (hasCheckMarkTintList) {
                DrawableCompat.setTintList(mCheckMarkDrawable, checkMarkTintList);
            }
            if (hasCheckMarkTintMode) {
                DrawableCompat.setTintMode(mCheckMarkDrawable, checkMarkTintMode);
            }
            // A stateful tint needs the view's current state, such as checked, so the right color
            // shows now and not only after the next state change.
            if (mCheckMarkDrawable.isStateful()) {
                mCheckMarkDrawable.setState(view.getDrawableState());
            }
            // The tinted wrapper replaces the original drawable on the view.
            view.setCheckMarkDrawable(mCheckMarkDrawable);
        }
    }

    public ColorStateList getCheckMarkTintList() {
        return checkMarkTintList;
    }

    public PorterDuff.Mode getCheckMarkTintMode() {
        return checkMarkTintMode;
    }

    public void loadFromAttributes(AttributeSet attributeSet, int defaultStyleAttr) {
        // Reads the CheckedTextView attributes with the given default style attribute and no
        // default style resource (0).
        TintTypedArray typedArray = TintTypedArray.obtainStyledAttributes(
                view.getContext(), attributeSet, AppCompatStyleable.CheckedTextView, defaultStyleAttr, 0);
        View view = this.view;
        // Stores the attribute source data on the view, using the same styleable and style
        // arguments as the read above.
        ViewCompat.saveAttributeDataForStyleable(view, view.getContext(), AppCompatStyleable.CheckedTextView,
                attributeSet, typedArray.getWrappedTypeArray(), defaultStyleAttr, 0);
        try {
            boolean checkMarkSet = false;
            int checkMarkCompatId = AppCompatStyleable.CheckedTextView_checkMarkCompat;
            // The compat check mark wins when it loads; a NotFoundException is swallowed and
            // leaves checkMarkSet false, so the platform check mark is tried next.
            if (typedArray.hasValue(checkMarkCompatId)) {
                int resourceId = typedArray.getResourceId(checkMarkCompatId, 0);
                // A resource id of 0 means the attribute holds no resource reference, so nothing
                // is loaded.
                if (resourceId != 0) {
                    try {
                        CheckedTextView view2 = this.view;
                        view2.setCheckMarkDrawable(AppCompatResources.getDrawable(view2.getContext(), resourceId));
                        checkMarkSet = true;
                    } catch (Resources.NotFoundException e) {
                        // Fall back to the platform check mark attribute
                    }
                }
            }
            if (!checkMarkSet) {
                int checkMarkId = AppCompatStyleable.CheckedTextView_android_checkMark;
                if (typedArray.hasValue(checkMarkId)) {
                    int resourceId = typedArray.getResourceId(checkMarkId, 0);
                    if (resourceId != 0) {
                        CheckedTextView view3 = this.view;
                        view3.setCheckMarkDrawable(AppCompatResources.getDrawable(view3.getContext(), resourceId));
                    }
                }
            }
            int checkMarkTintId = AppCompatStyleable.CheckedTextView_checkMarkTint;
            if (typedArray.hasValue(checkMarkTintId)) {
                CheckedTextViewCompat.setCheckMarkTintList(this.view,
                        typedArray.getColorStateList(checkMarkTintId));
            }
            int checkMarkTintModeId = AppCompatStyleable.CheckedTextView_checkMarkTintMode;
            if (typedArray.hasValue(checkMarkTintModeId)) {
                // A missing int reads as -1, and null is passed to parseTintMode as its fallback
                // mode.
                CheckedTextViewCompat.setCheckMarkTintMode(this.view, DrawableUtils.parseTintMode(
                        typedArray.getInt(checkMarkTintModeId, -1), null));
            }
        } finally {
            // The finally block recycles the typed array even when loading a drawable throws.
            typedArray.recycle();
        }
    }

    public void toggleSkipApply() {
        // Trace: the first call sets the flag and applies, the second only clears it, and the
        // third applies again.
        if (skipNextApply) {
            skipNextApply = false;
        } else {
            skipNextApply = true;
            applyCheckMarkTint();
        }
    }

    public void setCheckMarkTintList(ColorStateList tint) {
        checkMarkTintList = tint;
        // The flag is set before applying, so applyCheckMarkTint uses this tint even when it is
        // null.
        hasCheckMarkTintList = true;
        applyCheckMarkTint();
    }

    public void setCheckMarkTintMode(PorterDuff.Mode tintMode) {
        checkMarkTintMode = tintMode;
        hasCheckMarkTintMode = true;
        applyCheckMarkTint();
    }

}
