/*
 * Checks how BodyHistoryUseCase.fetchMeasures puts Linkdata measures into a BodyMeasurements for
 * one day, and that an empty reply gives null. The repository is a subclass that returns a fixed
 * list. That leaves only the use case's mapping from datatype id to measure under test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.torrodex.decathlonconnect.data.network.linkdata.UserMeasureJSON;

import io.reactivex.Single;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The body details day page: which Linkdata datatype fills which body measure.
 */
@RunWith(RobolectricTestRunner.class)
public class BodyHistoryUseCaseTest {

    /**
     * The id goes into the datatype path "/v2/datatypes/<id>", and the mapping reads the id back
     * from there.
     */
    private static UserMeasureJSON measure(int datatypeId, float value) {
        UserMeasureJSON json = new UserMeasureJSON();
        json.setDatatype("/v2/datatypes/" + datatypeId);
        json.setValue(value);
        return json;
    }

    /**
     * The override ignores the dates and types it receives, so the requested types cannot filter
     * the reply.
     */
    private static BodyHistoryUseCase useCaseReturning(List<UserMeasureJSON> measures) {
        LinkdataRepository linkdata = new LinkdataRepository(null, null, null, null) {
            @Override
            public Single<List<UserMeasureJSON>> fetchMeasuresInRange(String startDate, String endDate, List<Integer> types) {
                return Single.just(measures);
            }
        };
        // The second constructor argument is null and is not reached on this path.
        return new BodyHistoryUseCase(linkdata, null);
    }

    @Test
    public void eachDatatypeFillsItsOwnMeasureWithBoneAt185AndWaterAt186() {
        // The types are requested in reverse order to the measures, so the match is made by
        // datatype, not by position.
        BodyMeasurements day = useCaseReturning(Arrays.asList(measure(181, 72500f), measure(182, 20f),
                measure(184, 40f), measure(185, 4f), measure(186, 55f)))
                .fetchMeasures(new Date(), new Date(), Arrays.asList(186, 185, 184, 182, 181)).blockingGet();

        // The weight of 72500 comes back as an integer, while the other measures are floats.
        assertEquals(72500, day.getWeight());
        assertEquals(20f, day.getFatMass(), 0f);
        assertEquals(40f, day.getMuscleMass(), 0f);
        assertEquals(4f, day.getBoneMass(), 0f);
        assertEquals(55f, day.getWaterMass(), 0f);
    }

    @Test
    public void aDayWithoutMeasuresGivesNothing() {
        // An empty reply gives null, not a BodyMeasurements with empty fields.
        assertNull(useCaseReturning(Collections.emptyList())
                .fetchMeasures(new Date(), new Date(), Collections.singletonList(181)).blockingGet());
    }
}
