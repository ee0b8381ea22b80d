/*
 * Lets a child page switch its parent screen's period tab by index.
 */
package unnamed;

/**
 * A parent screen whose period tab a child page can move.
 */
public interface PeriodTabHost {

    void selectPeriodTab(int tab);
}
