package com.vallelia.ble.command;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GpsCoordinateParserTest {

    @Test
    public void degreesAndMinutesBecomeDecimalDegrees() {
        assertEquals(113.375, GpsCoordinateParser.parseCoordinate("11322.5000E", "E"), 1e-9);
        assertEquals(48.87, GpsCoordinateParser.parseCoordinate("4852.2000N", "N"), 1e-9);
    }

    @Test
    public void otherHemisphereIsNegative() {
        assertEquals(-2.5, GpsCoordinateParser.parseCoordinate("230.0000W", "E"), 1e-9);
        assertEquals(-33.5, GpsCoordinateParser.parseCoordinate("3330.0000S", "N"), 1e-9);
    }

    @Test
    public void zeroOrMalformedCoordinatesGiveZero() {
        assertEquals(0, GpsCoordinateParser.parseCoordinate("0.0E", "E"), 0);
        assertEquals(0, GpsCoordinateParser.parseCoordinate("12.5N", "N"), 0);
        assertEquals(0, GpsCoordinateParser.parseCoordinate("12345N", "N"), 0);
    }
}
