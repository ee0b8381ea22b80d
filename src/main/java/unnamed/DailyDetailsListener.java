/*
 * Declares two callbacks: one with no arguments, one with the new position.
 */
package unnamed;

/**
 * Told when the data or the selected position of a daily details screen changes.
 */
public interface DailyDetailsListener {

    void onDataChanged();

    void onPositionChanged(int position);
}
