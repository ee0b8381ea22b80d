/*
 * Builds one point-data CSV row and looks up values by header label, checking that each sits in
 * the column of its label. The header string is split on semicolons into labels, and the row is
 * split the same way so that the indexes line up.
 */
package dec.geo.sdk.utils;

import static org.junit.Assert.assertEquals;

import dec.geo.sdk.businesslayer.config.data.ConfigResponseFrameIdentifier;
import dec.geo.sdk.businesslayer.data.dataframe.PointData;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** A session's CSV export: each value of a frame's row stands under its own header label. */
public class CSVGeneratorUtilsTest {

    @Test
    public void aPointRowPutsLapAndCadenceUnderTheirLabels() {
        PointData point = new PointData();
        point.setCalories(12);
        point.setSpeed(95);
        point.setHeartrate(140);
        point.setLap(3);
        point.setCad(82);

        // The header is trimmed before splitting, so surrounding whitespace or a line ending does
        // not alter the first or last label.
        List<String> header = Arrays.asList(CSVGeneratorUtils.getCommonColumnHeader().trim().split(";"));
        // A split limit of -1 keeps trailing empty fields, so a row ending in blank columns still
        // has as many cells as the header has labels.
        String[] row = CSVGeneratorUtils.generateCsvString("2024-05-01", 7, "SPORT_SESSION", ConfigResponseFrameIdentifier.POINT_DATA, point, 30, 60)
                .trim().split(";", -1);

        // Equal counts mean a label's index in the header can be used directly as an index into
        // the row.
        assertEquals(header.size(), row.length);
        assertEquals("140", row[header.indexOf("HEART RATE")]);
        assertEquals("3", row[header.indexOf("LAP")]);
        assertEquals("82", row[header.indexOf("CAD")]);
        // The point's speed of 95 must not appear under BIKING SPEED, which stays empty for this
        // point row.
        assertEquals("", row[header.indexOf("BIKING SPEED")]);
    }
}
