package com.torrodex.decathlonconnect.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SportsTest {

    @Test
    public void sportCodesResolveWithAFallbackForUnknownCodes() {
        assertEquals(Sports.Sport.RUNNING, Sports.findByCode(121, Sports.Sport.UNKNOWN));
        // code 274 is shared by both swimming sports: the pool comes first
        assertEquals(Sports.Sport.SWIMMING_POOL, Sports.findByCode(274, Sports.Sport.UNKNOWN));
        assertEquals(Sports.Sport.UNKNOWN, Sports.findByCode(-5, Sports.Sport.UNKNOWN));
    }

    @Test
    public void cyclingAndSwimmingAreToldByCode() {
        assertTrue(Sports.isCycling(381));
        assertTrue(Sports.isCycling(399));
        assertFalse(Sports.isCycling(121));
        assertTrue(Sports.isSwimming(274));
        assertFalse(Sports.isSwimming(381));
    }
}
