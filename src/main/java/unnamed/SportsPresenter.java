/*
 * Single call that takes a map from each quick sport type to its on or off flag.
 */
package unnamed;

import dec.geo.sdk.businesslayer.data.productsettings.veryfit.ProductSettingsIDO.QuickSportType;

import java.util.Map;

/**
 * Saves the sport shortcuts' on/off states that SportsConfigurationAdapter's switches change.
 */
public interface SportsPresenter {
    void saveSportStates(Map<QuickSportType, Boolean> sportStates);
}
