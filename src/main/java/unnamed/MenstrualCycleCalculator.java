/*
 * Projects the next period date from the last one and a cycle length, measured against the
 * device's current date.
 */
package unnamed;

import java.time.LocalDate;

/**
 * The next expected period: the last one moved on by whole cycles until it is today or later (a
 * cycle length of 0, as a watch where none was written reads back, gives the last one itself).
 */
public final class MenstrualCycleCalculator {

    public LocalDate calculate(LocalDate lastMenstrualDate, int cycleLength) {
        LocalDate today = LocalDate.now();
        LocalDate next = lastMenstrualDate.plusDays(cycleLength);
        // For example, a last period 40 days ago with cycle 28 first gives 12 days ago, then 16
        // days ahead; a negative length also skips the loop.
        while (cycleLength > 0 && next.isBefore(today)) {
            next = next.plusDays(cycleLength);
        }
        return next;
    }
}
