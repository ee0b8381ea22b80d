/*
 * Checks Sports.findByCode: a known code maps to its sport, a shared code gives the first match,
 * and an unmatched code such as -5 returns the default passed in.
 */
package com.torrodex.decathlonconnect.data.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SportsTest {

    @Test
    public void sportCodesResolveWithAFallbackForUnknownCodes() {
        assertEquals(Sports.Sport.RUNNING, Sports.findByCode(121, Sports.Sport.UNKNOWN));
        // code 274 is shared by both swimming sports: the pool comes first
        assertEquals(Sports.Sport.SWIMMING_POOL, Sports.findByCode(274, Sports.Sport.UNKNOWN));
        assertEquals(Sports.Sport.UNKNOWN, Sports.findByCode(-5, Sports.Sport.UNKNOWN));
    }
}
