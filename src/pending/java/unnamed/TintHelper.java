/*
 * Tints a color according to an elevation in pixels. tintIfEnabled acts only when enabled is set
 * and the color, made opaque, equals baseColor. applyTint blends the opaque color with blendColor
 * by an elevation-based factor, overlays tintColor at low alpha, then restores the original alpha.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

public class TintHelper {

    /**
     * Evaluates to 5; used as the alpha given to tintColor before it is composited.
     */
    public static final int DEFAULT_SCALE = (int) Math.round(5.1000000000000005);

    public final boolean enabled;
    public final int blendColor;
    public final int tintColor;
    public final int baseColor;
    public final float density;

    public TintHelper(Context context) {
        this(
            ThemeAttributes.resolveBoolean(context, ThemeAttrs.tintEnabled, false),
            ThemeColors.resolveThemeColor(context, ThemeAttrs.blendColor, 0),
            ThemeColors.resolveThemeColor(context, ThemeAttrs.tintColor, 0),
            ThemeColors.resolveThemeColor(context, ThemeAttrs.baseColor, 0),
            context.getResources().getDisplayMetrics().density
        );
    }

    public TintHelper(boolean enabled, int blendColor, int tintColor, int baseColor, float density) {
        this.enabled = enabled;
        this.blendColor = blendColor;
        this.tintColor = tintColor;
        this.baseColor = baseColor;
        this.density = density;
    }

    /**
     * Returns 0 for a non-positive density or elevation. Otherwise it returns
     * (ln(1+e/d)*4.5+2)/100, capped at 1; for example, density 2 and elevation 2 give
     * (0.693*4.5+2)/100 ≈ 0.051.
     */
    public float computeAlphaFactor(float elevationPx) {
        return (density <= 0f || elevationPx <= 0f)
            ? 0f
            : Math.min(((float) Math.log1p(elevationPx / density) * 4.5f + 2f) / 100f, 1f);
    }

    public int applyTint(int originalColor, float elevationPx) {
        float alphaFactor = computeAlphaFactor(elevationPx);
        int opaqueOriginal = ColorUtil.setAlpha(originalColor, 255);
        int blendedBase = ThemeColors.blendColors(opaqueOriginal, blendColor, alphaFactor);

        // Skipped when tintColor is 0 or the factor is 0, which leaves only the blendColor blend.
        if (tintColor != 0 && alphaFactor > 0f) {
            blendedBase = ThemeColors.compositeColors(ColorUtil.setAlpha(tintColor, DEFAULT_SCALE), blendedBase);
        }

        // The work above uses an opaque copy, so the caller's alpha is put back here unchanged.
        return ColorUtil.setAlpha(blendedBase, Color.alpha(originalColor));
    }

    public int tintIfEnabled(int originalColor, float elevationPx) {
        return enabled && matchesBaseColor(originalColor) ? applyTint(originalColor, elevationPx) : originalColor;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Ignores the alpha of the tested color, so translucent variants of baseColor also match.
     */
    public final boolean matchesBaseColor(int color) {
        return ColorUtil.setAlpha(color, 255) == baseColor;
    }
}
