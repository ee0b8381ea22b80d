/*
 * Static helpers that read two things out of a ProductSettings: the do-not-disturb settings and
 * the automatic running and walking switches. Each one checks whether the instance is a
 * ProductSettingsIDO and casts it before reading.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.model.Sports;

import dec.geo.sdk.businesslayer.data.productsettings.ProductSettings;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.DndSettings;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.ProductSettingsIDO;

import java.util.ArrayList;

/**
 * Takes from a watch's settings what a settings page is opened with. Only IDO watches hold these
 * settings; for the others there is nothing to open the page with.
 */
public final class ProductSettingsExtractor {

    /**
     * The private constructor prevents instances, so only the static methods are reachable.
     */
    private ProductSettingsExtractor() {
    }

    /**
     * A null input also gives null, because instanceof is false for null.
     */
    public static DndSettings extractDndSettings(ProductSettings productSettings) {
        return productSettings instanceof ProductSettingsIDO ? ((ProductSettingsIDO) productSettings).getDndSettings() : null;
    }

    /**
     * Running and walking, each on when the watch's switch for it is 1.
     */
    public static AutomaticSports extractAutomaticMotionSettings(ProductSettings productSettings) {
        ArrayList<SportItem> items = new ArrayList<>();
        if (productSettings instanceof ProductSettingsIDO) {
            ProductSettingsIDO settings = (ProductSettingsIDO) productSettings;
            // A switch value other than 1, such as 0 or 2, gives an off item. A null or non-IDO
            // input still returns an AutomaticSports, built over an empty list.
            items.add(new SportItem(Sports.Sport.RUNNING, settings.getActivitySwitchSportRunOnOff() == 1));
            items.add(new SportItem(Sports.Sport.WALKING, settings.getActivitySwitchSportWalkOnOff() == 1));
        }
        return new AutomaticSports(items);
    }
}
