package dec.geo.sdk.businesslayer.data.training;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.data.Data;
import dec.geo.sdk.utils.bytes.BytesStringUtils;

import java.util.HashMap;
import java.util.SortedMap;
import java.util.TreeMap;

import java.util.Arrays;
import io.reactivex.Observable;

/**
 * Training plan identified by its trainingID and title, holding its weeks.
 *
 */
public class TrainingPlan extends Data
{

    /**
     * Signature of the end-of-data frame.
     */
    private static String endOfDataFrame = "ffffffffffffffffffffffffffffffffffffffff";

    /**
     * Identity of the training.
     */
    private String trainingID;
    /**
     * Title of training plan.
     */
    private String title;
    /**
     * Weeks of training plan.
     */
    private SortedMap<Integer, TPWeek> weekArr;

    /**
     * Create an instance of TrainingPlan with an empty title and an empty
     * SortedMap of weeks.
     */
    public TrainingPlan()
    {
        title = "";
        // Weeks are kept sorted by week index, so getHmValuesForWeeks emits them in ascending
        // order.
        weekArr = new TreeMap<>();
    }

    /**
     * Adds a week to the plan, keyed by its week index.
     *
     * @param tpw TPWeek
     */
    public void addWeek(TPWeek tpw)
    {
        // A week whose index is already present replaces the earlier week with that index.
        weekArr.put(tpw.getWeekIndex(), tpw);
    }

    /**
     * Gets the HashMap{@code <String, Object>} payloads of the title, one per chunk.
     *
     * @return Observable of HashMap{@code <String, Object>}.
     */
    public Observable<HashMap<String, Object>> getHmValuesForTitle()
    {
        // The title uses 17-byte chunks, sent in byte order, followed by any shorter remainder.
        // For example, a 34-byte title gives exactly two chunks and no remainder chunk.
        byte[] byteStr = BytesStringUtils.stringToAsciiByteArray(title);

        int length = byteStr.length;
        final int chunk = 17;
        final int orphans = byteStr.length % chunk;
        final int chunks = orphans > 0 ? (length / chunk) : (length / chunk);
        return Observable.create(obs -> {
            HashMap<String, Object> hmTs;
            try
            {
                for (int i = 0; i < chunks; i++)
                {
                    {
                        hmTs = new HashMap<>();
                        hmTs.put(ConfigPayloadIdentifier.STRING_LENGTH.name(), chunk);
                        hmTs.put(ConfigPayloadIdentifier.STRING.name(), BytesStringUtils.byteArrayToHexString(
                                Arrays.copyOfRange(byteStr, chunk * i, ((i + 1) * chunk)), false));
                        obs.onNext(hmTs);
                    }
                }
                if (orphans > 0)
                {
                    hmTs = new HashMap<>();
                    hmTs.put(ConfigPayloadIdentifier.STRING_LENGTH.name(), orphans);
                    hmTs.put(ConfigPayloadIdentifier.STRING.name(), BytesStringUtils.byteArrayToHexString(
                            Arrays.copyOfRange(byteStr, chunks * chunk, (chunks * chunk) + orphans + 1), false));
                    obs.onNext(hmTs);
                }
                obs.onComplete();
            } catch (Exception ex)
            {
                obs.onError(ex);

            }
        });
    }

    /**
     * Gets the HashMap{@code <String, Object>} payloads of the weeks in the training plan.
     *
     * @return Observable of HashMap{@code <String, Object>}.
     */
    public Observable<HashMap<String, Object>> getHmValuesForWeeks()
    {

        return Observable.create(obs -> {
            try
            {
                // Each week contributes only its index map. The sessions have to be sent
                // separately through TPWeek.
                for (TPWeek week : weekArr.values())
                {
                    obs.onNext(week.getHmValuesForWeekIndex());
                }
                obs.onComplete();
            } catch (Exception e)
            {
                obs.onError(e);
            }

        });
    }

    /**
     * Gets the instance of week from the index of week.
     *
     * @param weekId
     * @return the week, or null if none.
     */
    public TPWeek getWeekByIndex(int weekId)
    {
        // It returns null when there is no week with this index.
        return weekArr.get(weekId);
    }

    /**
     * @return the title.
     */
    public String getTitle()
    {
        return title;
    }

    /**
     * @return the trainingID.
     */
    public String getTrainingID()
    {
        return trainingID;
    }

    /**
     * @return the weekArr.
     */
    public SortedMap<Integer, TPWeek> getWeekArr()
    {
        return weekArr;
    }

    /**
     * Fill the data structure with the common values.
     *
     * @param id          is the payload identifier
     * @param payloadValue value of the payload
     */
    @Override
    public void setCommonValue(ConfigPayloadIdentifier id, Object payloadValue)
    {
    }

    /**
     * Sets the response frame ID.
     *
     * @param responseFrameId
     */
    @Override
    public void setResponseFrameID(Integer responseFrameId) throws NoSuchMethodError
    {
    }

    /**
     * Sets the title with specified String.
     * @param title title of training plan
     */
    public void setTitle(String title)
    {
        this.title = title;
    }

    /**
     * Sets the trainingID with specified String.
     * @param trainingID training plan ID
     */
    public void setTrainingID(String trainingID)
    {
        this.trainingID = trainingID;
    }

    /**
     * Sets the values of this object corresponding to a payload.
     *
     * @param id          is the payload identifier
     * @param payloadValue value of the payload
     */
    @Override
    public void setValue(ConfigPayloadIdentifier id, Object payloadValue)
    {

    }

    /**
     * Sets the weeks for the training plan.
     * @param weekArr weeks of the training plan
     */
    public void setWeekArr(SortedMap<Integer, TPWeek> weekArr)
    {
        // The given map is stored as it is and is not copied. Passing null makes later calls to
        // addWeek and getHmValuesForWeeks fail.
        this.weekArr = weekArr;
    }

    /**
     * Returns a string representation of the object.
     *
     * @return a string representation of the object.
     */
    @Override
    public String toString()
    {
        return "";
    }

    /**
     * Gets the HashMap{@code <String, Object>} containing the end frame of training plan.
     *
     * @return HashMap{@code <String, Object>}.
     */
    public static HashMap<String, Object> getHmValuesForEndFrame(){
        HashMap<String, Object> hmTs;
        hmTs = new HashMap<>();
        // The end signature is sent as a hex string made only of 'f' characters. It marks the end
        // of the training plan data.
        hmTs.put(ConfigPayloadIdentifier.END_SIG.name(), endOfDataFrame);
        return hmTs;
    }
    
    
}
