/*
 * Computes the next ovulation date from a period start and a cycle length in days.
 */
package unnamed;

import java.time.LocalDate;

/**
 * The ovulation of the cycle that starts on the given period date: LUTEAL_PHASE_DAYS before the
 * period that ends it. A date already past moves on by whole cycles until it is today or later
 * (a cycle length of 0, as a watch where none was written reads back, leaves it as it is).
 */
public final class OvulationCalculator {

    public static final int LUTEAL_PHASE_DAYS = 14;

    public LocalDate calculate(LocalDate menstrualDate, int cycleLength) {
        LocalDate today = LocalDate.now();
        LocalDate ovulation = menstrualDate.plusDays(cycleLength - LUTEAL_PHASE_DAYS);
        // With a period 40 days ago and cycleLength 28, the first guess is 26 days ago, and one
        // step of 28 lands 2 days ahead. A guess equal to today also ends the loop.
        while (cycleLength > 0 && ovulation.isBefore(today)) {
            ovulation = ovulation.plusDays(cycleLength);
        }
        return ovulation;
    }
}
