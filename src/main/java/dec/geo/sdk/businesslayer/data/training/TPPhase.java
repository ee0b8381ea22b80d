package dec.geo.sdk.businesslayer.data.training;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.data.Data;
import dec.geo.sdk.utils.bytes.BytesStringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import java.util.Arrays;
import io.reactivex.Observable;

/**
 * Data structure associated with the training plan.
 * Corresponds to the phases.
 *
 */
public class TPPhase extends Data {

    private int index;

    public enum Logotype {WARM_UP (0, "WARM UP"), WALKING (1, "WALKING"), RUNNING (2, "RUNNING"), COOL_DOWN (3, "COOL DOWN");

        Logotype(int index, String name) {
            this.index = index;
            this.name = name;
        }

        private int index;
        private String name;

        /**
         * Getter to obtain instance of logotype.Use index.
         *
         * @param index represents the index to obtain appropriate logotype.
         */
        public static Logotype getLogotypeById(int index) {
            // This is a linear search over the four values. It returns null for an unknown index,
            // so callers must check for null.
            for (Logotype logotype : values())
            if (logotype.index == index) return logotype;
            return null;
        }

        public int getID() {
            return index;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Generate the list of payloads according to the description message.
     * For the unicity of the return type,the return type is a HashMap.
     * The STRING payload will be surrounded by the STRING_LENGTH payload.
     *
     * @return Observable emitting one HashMap<String, Object> per chunk
     */
    public Observable<HashMap<String, Object>> getHmValuesForDescription() {

        // The description is sent as ASCII bytes split into fixed 17-byte pieces, each piece
        // paired with its own STRING_LENGTH.
        byte[] byteStr = BytesStringUtils.stringToAsciiByteArray(description);

        int length = byteStr.length;
        final int chunk = 17;
        // Worked example: a 40-byte description gives 2 full chunks of 17 bytes and a remainder of
        // 6 bytes (40 % 17).
        final int orphans = byteStr.length % chunk;
        final int chunks = (orphans > 0) ? (length / chunk) : (length / chunk);

        // Nothing is sent until the Observable is subscribed, and the bytes were computed once
        // above, so every subscriber gets the same chunks.
        return Observable.create(sub ->
        {
            HashMap<String, Object> hmTs;
            // Any exception while chunking is sent to the subscriber through onError instead of
            // being thrown to the caller.
            try {
// iterate over chunks first
                for (int i = 0; i < (chunks); i++) {
                    hmTs = new HashMap<>();
                    hmTs.put(ConfigPayloadIdentifier.STRING_LENGTH.name(), 17);
                    hmTs.put(ConfigPayloadIdentifier.STRING.name(),
                            BytesStringUtils.byteArrayToHexString(Arrays.copyOfRange(byteStr, chunk * i, (chunk * (i + 1))), false));
                    sub.onNext(hmTs);
                }
// and then with orphans
                if (orphans > 0) {
                    hmTs = new HashMap<>();
                    hmTs.put(ConfigPayloadIdentifier.STRING_LENGTH.name(), orphans);
                    hmTs.put(ConfigPayloadIdentifier.STRING.name(),
                            BytesStringUtils.byteArrayToHexString(Arrays.copyOfRange(byteStr, chunks * chunk, (chunks * chunk) + orphans + 1), false));
                    sub.onNext(hmTs);
                }
                sub.onComplete();
            } catch (Exception ex) {
                sub.onError(ex);
            }
        });
    }

    /**
     * This builds the same chunks as getHmValuesForDescription, but eagerly and in a list. Keep
     * the two methods splitting the string the same way.
     */
    public List<HashMap<String, Object>> getHmValuesForDescriptionList() {
        byte[] byteStr = BytesStringUtils.stringToAsciiByteArray(description);
        HashMap<String, Object> hmTs;
        List<HashMap<String, Object>> listTs = new ArrayList<>();
        int length = byteStr.length;
        final int chunk = 17;
        final int orphans = byteStr.length % chunk;
        final int chunks = orphans > 0 ? (length / chunk) : (length / chunk);
// iterate over chunks first
        for (int i = 0; i < (chunks); i++) {
            hmTs = new HashMap<>();
            hmTs.put(ConfigPayloadIdentifier.STRING_LENGTH.name(), 17);
            hmTs.put(ConfigPayloadIdentifier.STRING.name(),BytesStringUtils.byteArrayToHexString(Arrays.copyOfRange(byteStr, chunk * i, (chunk * (i + 1))), false));
            listTs.add(hmTs);
        }
// and then with orphans
        if (orphans > 0) {
            hmTs = new HashMap<>();
            hmTs.put(ConfigPayloadIdentifier.STRING_LENGTH.name(), orphans);
            hmTs.put(ConfigPayloadIdentifier.STRING.name(),BytesStringUtils.byteArrayToHexString(Arrays.copyOfRange(byteStr, chunks * chunk,(chunks * chunk) + orphans + 1), false));
            listTs.add(hmTs);
        }
        return listTs;
    }

    /**
     * NONE uses ID 255 rather than the next number in sequence. getZoneUnitById only finds a unit
     * whose ID matches exactly.
     */
    public enum ZoneUnit { SPEED (0, "SPEED"), HEART_RATE (1, "HEART_RATE"), NONE (255, "NONE");

        ZoneUnit(int index, String name) {
            this.index = index;
            this.name = name;
        }

        private int index;
        private String name;

        /**
         * Getter to obtain instance of zone unit. Uses by index.
         *
         * @param index represents index to obtain appropriate zone unit.
         */
        public static ZoneUnit getZoneUnitById(int index) {
            // It returns null when no unit has this ID.
            for (ZoneUnit zoneUnit : values())
                if (zoneUnit.index == index) return zoneUnit;
            return null;
        }

        public int getID() {
            return index;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Duration of the phase.
     */
    private int duration;
    /**
     * Type of logotype.
     * @see Logotype
     */
    private Logotype logotype;
    /**
     * Maximum value of the unit.
     */
    private int zoneMax;
    /**
     * Minimum value of the unit.
     */
    private int zoneMin;
    /**
     * Associated unit of measure.
     * @see ZoneUnit
     */
    private ZoneUnit zoneUnit;
    /**
     * Description of the phase.
     */
    private String description = "";

    /**
     * Constructs an instance of TPPhase, corresponds to the phase.
     *Sets the index of the phase.
     * @param index corresponding to the index of the current phase.
     */
    public TPPhase(int index) {
        // Only the index is set here. The logotype and zone unit stay null and the description
        // stays empty until their setters are called.
        this.index = index;
    }

    /**
     * Gets the payloads associated with the phase.
     *
     * @return HashMap of the phase values
     */
    public HashMap<String, Object> getHmValuesForPhase() {
        // The logotype and zone unit are put in as enum objects, not as their IDs, and either can
        // be null if it was never set.
        HashMap<String, Object> hmTs;
        hmTs = new HashMap<>();
        hmTs.put(ConfigPayloadIdentifier.INDEX.name(), index);
        hmTs.put(ConfigPayloadIdentifier.LOGOTYPE.name(), logotype);
        hmTs.put(ConfigPayloadIdentifier.DURATION.name(), duration);
        hmTs.put(ConfigPayloadIdentifier.ZONE_UNIT.name(), zoneUnit);
        hmTs.put(ConfigPayloadIdentifier.ZONE_MIN.name(), zoneMin);
        hmTs.put(ConfigPayloadIdentifier.ZONE_MAX.name(), zoneMax);
        return hmTs;
    }

    /**
     * Gets the description of the phase.
     *
     * @return String that corresponding of the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Gets the duration of the phase.
     *
     * @return int that corresponds of the duration
     */
    public int getDuration() {
        return duration;
    }

    /**
     * Gets the index of the phase.
     *
     * @return int that corresponds of the index
     */
    public int getIndex() {
        return index;
    }

    /**
     * Gets the max. value of the unit.
     *
     * @return int that corresponding of the max. value of the unit
     */
    public int getZoneMax() {
        return zoneMax;
    }

    /**
     * Gets the min. value of the unit.
     *
     * @return int that corresponding of the min. value of the unit
     */
    public int getZoneMin() {
        return zoneMin;
    }

    /**
     * Fills the data structure with the common values.
     * 
     * @param id is the payload identifier
     * @param payloadValue is the value of the payload
     */
    @Override
    public void setCommonValue(ConfigPayloadIdentifier id, Object payloadValue) {

    }

    /**
     * Sets the description for phase.
     * @param description phase
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Sets the duration of the phase. 
     * @param duration of the phase
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Sets the index of the phase.
     * @param index corresponds the index of phase
     */
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Sets the logotype of phase.
     * @param logotype of phase
     */
    public void setLogotype(Logotype logotype) {
        this.logotype = logotype;
    }
    
    /**
     * Sets the response frame .Able to ensure that the message received is 
     * the correct answer.
     * 
     * @param idFrame is the ID frame of the current message
     */
    @Override
    public void setResponseFrameID(Integer idFrame) throws NoSuchMethodError {

    }

    /**
     * Sets the values of this object corresponding to a payload.
     * 
     * @param id is the payload identifier
     * @param payloadValue value of the payload
     */
    @Override
    public void setValue(ConfigPayloadIdentifier id, Object payloadValue) {


    }

    /**
     * Sets the max. value of the unit.
     * @param zoneMax the max value of unit
     */
    public void setZoneMax(int zoneMax) {
        this.zoneMax = zoneMax;
    }

    /**
     * Sets the min. value of the unit.
     * @param zoneMin the min value of unit
     */
    public void setZoneMin(int zoneMin) {
        this.zoneMin = zoneMin;
    }

    /**
     * Sets the unit (speed or heart).
     * @param zoneUnit of the phase
     */
    public void setZoneUnit(ZoneUnit zoneUnit) {
        this.zoneUnit = zoneUnit;
    }

    /**
     * Returns a string representation of the object.
     * 
     * @return a string representation of the object.
     */
    @Override
    public String toString() {
        return "";
    }

}
