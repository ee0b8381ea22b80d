/*
 * Exercises FilterCriteria.excludeSports and the Parcelable round trip of criteria. excludeSports
 * returns new criteria whose sport ids are the chosen ids that also appear in the given list, with
 * the date carried over. Each test builds its own criteria, so no state is shared.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The sport filter of the activity list: once the sports bound to the user's activities are
 * known again, the filter keeps only the chosen sports among them, and stays on only if some are
 * left.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterCriteriaTest {

    @Test
    public void excludeSportsKeepsOnlyTheChosenSportsStillBoundToActivities() {
        Date day = new Date(0);
        // Arrays.asList is fixed-size, and the ArrayList copy gives the criteria a list that can
        // grow and shrink.
        FilterCriteria chosen = new FilterCriteria(day, null, null, new ArrayList<>(Arrays.asList(1, 2, 3)));

        // Chosen 1, 2, 3 against bound 2, 3, 4: 1 is dropped because it is no longer bound, and 4
        // is not added because it was never chosen, which leaves 2, 3 in the chosen order.
        FilterCriteria kept = chosen.excludeSports(Arrays.asList(2, 3, 4));

        assertEquals(Arrays.asList(2, 3), kept.getSportIds());
        assertEquals(day, kept.getDate());
        assertTrue(kept.hasSports());
        // 9 matches none of 1, 2, 3, so the list ends up empty and hasSports turns false.
        assertFalse(chosen.excludeSports(Arrays.asList(9)).hasSports());
    }

    @Test
    public void noSportChosenStaysOff() {
        // Null sport ids stay null rather than becoming an empty list.
        FilterCriteria kept = new FilterCriteria().excludeSports(Arrays.asList(1, 2));

        assertNull(kept.getSportIds());
        assertFalse(kept.hasSports());
    }

    @Test
    public void criteriaWithoutSportsLeaveTheRestOfTheParcelInPlace() {
        Parcel parcel = Parcel.obtain();
        new FilterCriteria(new Date(0), null, null, null).writeToParcel(parcel, 0);
        // The int written after the criteria proves that reading them back consumes exactly what
        // was written: if a null sport list were written and read unevenly, 7 would not be the
        // next value.
        parcel.writeInt(7);
        // Rewinds the parcel so CREATOR reads from the first byte.
        parcel.setDataPosition(0);

        FilterCriteria read = FilterCriteria.CREATOR.createFromParcel(parcel);

        assertNull(read.getSportIds());
        assertEquals(7, parcel.readInt());
        parcel.recycle();
    }
}
