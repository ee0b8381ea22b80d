/*
 * Declares the operations a card backend supplies for CardView2: radius, elevation, maximum
 * elevation, background colour, padding and minimum size. Each is read or written through the card
 * passed in.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.annotation.Nullable;

public interface CardViewBackend {
    void setRadius(CardView2 cardView, float radius);

    float getRadius(CardView2 cardView);

    void recalculatePadding(CardView2 cardView);

    void updatePadding(CardView2 cardView);

    float getElevation(CardView2 cardView);

    ColorStateList getBackgroundColor(CardView2 cardView);

    float getMaxElevation(CardView2 cardView);

    void setElevation(CardView2 cardView, float elevation);

    float getMinWidth(CardView2 cardView);

    void invalidateShadow(CardView2 cardView);

    float getMinHeight(CardView2 cardView);

    /**
     * The only method that takes no CardView2, so its setup is not tied to a particular card.
     */
    void initializeStatic();

    /**
     * Receives the initial colour, radius, elevation and maximum elevation for a card in one call.
     */
    void initialize(CardView2 cardView,
                    Context context,
                    ColorStateList backgroundColor,
                    float radius,
                    float elevation,
                    float maxElevation);

    void setBackgroundColor(CardView2 cardView, @Nullable ColorStateList color);

    void setMaxElevation(CardView2 cardView, float maxElevation);
}
