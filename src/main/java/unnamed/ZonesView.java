/*
 * On each load hideLoading comes first, then onEmptyState or showZones, which onEmptyResult may
 * precede.
 */
package unnamed;

import java.util.List;

/**
 * View of the zones tab of the sport details screen, driven by ZonesPresenter.
 */
public interface ZonesView {

    void hideLoading();

    void onEmptyState();

    void onEmptyResult();

    void showZones(List<ZoneSection> zones);
}
