/*
 * Exercises the static and INSTANCE helpers of ActivityXMLMethods on hand-built summaries,
 * measures and activities. The tests cover average speed and its fallbacks, value lookups that
 * tell a missing datatype from an unreadable one, sorting of activities and measures, and deleting
 * measures by time range or by listed times. summary builds ValueXML lists from id and value
 * string pairs. activity builds an interface proxy that holds one replaceable datastream.
 */
package com.torrodex.decathlonconnect.data.network.linkdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import unnamed.MeasureRecord;

public class ActivityXMLMethodsTest {

    /**
     * Arguments alternate id then value, so summary("5", "10000") is one ValueXML with id 5 and
     * value "10000"; an odd count throws ArrayIndexOutOfBoundsException and a non-numeric id
     * throws NumberFormatException.
     */
    private static List<ValueXML> summary(String... idValuePairs) {
        List<ValueXML> values = new ArrayList<>();
        for (int i = 0; i < idValuePairs.length; i += 2) {
            values.add(new ValueXML(Integer.parseInt(idValuePairs[i]), idValuePairs[i + 1]));
        }
        return values;
    }

    /** An activity record that only answers its start date, its id and its datastream. */
    private static IActivityLinkdata activity(String id, long startMillis, List<MeasureXML> datastream) {
        // A one-element array lets the proxy's lambda replace the list, which a captured local
        // could not, so a setDatastream is seen by later getDatastream calls.
        List<MeasureXML>[] stream = new List[]{datastream};
        return (IActivityLinkdata) Proxy.newProxyInstance(IActivityLinkdata.class.getClassLoader(),
                new Class<?>[]{IActivityLinkdata.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getStartDate": return new Date(startMillis);
                        case "getId": return id;
                        case "getDatastream": return stream[0];
                        case "setDatastream": stream[0] = (List<MeasureXML>) args[0]; return null;
                        // Any other interface method throws, so a test fails loudly if the code
                        // under test calls something the proxy does not answer.
                        default: throw new UnsupportedOperationException(method.getName());
                    }
                });
    }

    @Test
    public void averageSpeedComesFromDistanceAndDurationBeforeTheStoredAverage() {
        // 10 km in 30 min is 20 km/h, in meters per hour; the stored average (id 9) is ignored
        assertEquals(20000, ActivityXMLMethods.getActivityAverageSpeed(summary("5", "10000", "24", "1800", "9", "5000")));
        // without a duration the stored average is used
        assertEquals(5000, ActivityXMLMethods.getActivityAverageSpeed(summary("5", "10000", "9", "5000")));
        // With only calories (id 23), and no distance, duration or stored average, the speed is 0.
        assertEquals(0, ActivityXMLMethods.getActivityAverageSpeed(summary("23", "300")));
    }

    @Test
    public void averageSpeedErrorPaths() {
        // a zero duration gives no speed rather than a division by zero
        assertEquals(0, ActivityXMLMethods.getActivityAverageSpeed(summary("5", "10000", "24", "0")));
        // The duration is parsed as a whole number, so a decimal duration throws here instead of
        // reading as 0 like an unparsable summary value.
        assertThrows(NumberFormatException.class,
                () -> ActivityXMLMethods.getActivityAverageSpeed(summary("5", "10000", "24", "1800.5")));
    }

    @Test
    public void heartRateCaloriesAndSwolfTellMissingFromZero() {
        // Ids 4, 23 and 346 give heart rate, calories and swolf; id 29 holds the unparsable value
        // that getActivityStepsNumber reads.
        List<ValueXML> values = summary("4", "138", "23", "412", "346", "41", "29", "abc");
        assertEquals(138, ActivityXMLMethods.getAverageHeartrate(values));
        assertEquals(412, ActivityXMLMethods.getCalories(values));
        assertEquals(41, ActivityXMLMethods.getSwolf(values));
        assertEquals(412, ActivityXMLMethods.INSTANCE.getActivityCaloriesBurnt(values));
        // an unparsable summary value reads as 0
        assertEquals(0, ActivityXMLMethods.INSTANCE.getActivityStepsNumber(values));

        List<ValueXML> empty = summary();
        // The static getters return -1 for an absent id while the INSTANCE getters and
        // getActivityDistance return 0, so only the static ones tell missing from zero.
        assertEquals(-1, ActivityXMLMethods.getAverageHeartrate(empty));
        assertEquals(-1, ActivityXMLMethods.getCalories(empty));
        assertEquals(-1, ActivityXMLMethods.getSwolf(empty));
        assertEquals(0, ActivityXMLMethods.INSTANCE.getActivityCaloriesBurnt(empty));
        assertEquals(0, ActivityXMLMethods.getActivityDistance(empty));
    }

    @Test
    public void activitiesSortNewestFirstAndMeasuresByElapsedTime() {
        List<IActivityLinkdata> activities = new ArrayList<>(Arrays.asList(
                activity("old", 1_000L, null), activity("new", 3_000L, null), activity("mid", 2_000L, null)));
        // Sorts the list in place by start date, latest first.
        ActivityXMLMethods.sortActivitiesDescDate(activities);
        assertEquals("new", activities.get(0).getId());
        assertEquals("mid", activities.get(1).getId());
        assertEquals("old", activities.get(2).getId());

        MeasureXML late = new MeasureXML(60L, summary("1", "150"));
        MeasureXML early = new MeasureXML(10L, summary("1", "120"));
        MeasureXML sameAsLate = new MeasureXML(60L, summary("1", "151"));
        List<MeasureXML> measures = new ArrayList<>(Arrays.asList(late, early, sameAsLate));
        ActivityXMLMethods.sortActivityMeasures(measures);
        // The two measures at 60 keep their input order, late before sameAsLate, so the sort must
        // be stable.
        assertEquals(Arrays.asList(early, late, sameAsLate), measures);
    }

    @Test
    public void deletingAPeriodDropsTheMeasuresInsideItsBounds() {
        List<MeasureXML> stream = new ArrayList<>();
        for (long t : new long[]{0, 10, 20, 30, 40}) {
            stream.add(new MeasureXML(t, summary("1", "120")));
        }
        IActivityLinkdata activity = activity("a", 0L, stream);
        // The period covers 10 to 30 inclusive at both ends: measures at 10, 20 and 30 go, while 0
        // and 40 stay.
        MeasureRecord period = new MeasureRecord();
        period.setStartTime(10);
        period.setEndTime(30);

        ActivityXMLMethods.INSTANCE.deleteMeasureIfMatching(activity, period);
        assertEquals(2, activity.getDatastream().size());
        assertEquals(0L, activity.getDatastream().get(0).getElapsedTime());
        assertEquals(40L, activity.getDatastream().get(1).getElapsedTime());

        // Only times present in the stream are removed: 40 goes and 99 matches nothing, leaving
        // the measure at 0.
        ActivityXMLMethods.INSTANCE.deleteMeasuresIfMatching(activity, Arrays.asList(40L, 99L));
        assertEquals(1, activity.getDatastream().size());
    }
}
