/*
 * Holds a user's body profile (sex, age, height, weight, resting and maximum heart rate, step
 * length and birth date) and moves it between three forms: a map keyed by ConfigPayloadIdentifier
 * names built by getHmValues, per-identifier updates through setCommonValue, and an Android
 * Parcel. The value constructor, the numeric setters and setCommonValue all pass each Integer
 * through oneByteCheck before storing it. The Parcel constructor and writeToParcel must list the
 * fields in the same order, and subclasses append their own fields after these. The birth date
 * travels only through the Parcel and toString, never through the map.
 */
package dec.geo.sdk.businesslayer.data.usersettings;

import android.os.Parcel;
import android.os.Parcelable;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.data.Data;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.HashMap;

public class UserSettings extends Data implements Parcelable {
    private static final String TAG = "UserSettings";
    /**
     * Null until a constructor, setMale, a Parcel or a GENDER update sets it.
     */
    private Boolean  isMale;
    private Integer  age;
    private Integer  height;
    private Integer  weight;
    private Integer  heartRateRest;
    private Integer  heartRateMax;
    private Integer  stepLength;
    /**
     * Primitive, so it is 0 by default; the value constructor does not take it, so only
     * setBirthDateInMillis or a Parcel sets it.
     */
    private long     birthDateInMillis;

    /**
     * Leaves every boxed field null and the birth date 0, for callers that fill it in later
     * through the setters or setCommonValue.
     */
    public UserSettings() {
    }

    /**
     * Each numeric argument goes through oneByteCheck before it is stored, and birthDateInMillis
     * stays 0.
     */
    public UserSettings(Boolean isMale, Integer  age, Integer  height, Integer  weight, Integer  heartRateRest, Integer heartRateMax, Integer  stepLength) {
        this.isMale = isMale;
        this.age = oneByteCheck(age);
        this.height = oneByteCheck(height);
        this.weight = oneByteCheck(weight);
        this.heartRateRest = oneByteCheck(heartRateRest);
        this.heartRateMax = oneByteCheck(heartRateMax);
        this.stepLength = oneByteCheck(stepLength);
    }

    /**
     * Reads in exactly the order writeToParcel writes; readValue returns null for a value that was
     * null when written, and the birth date comes last because it was written with writeLong.
     */
    public UserSettings(Parcel in) {
        isMale = (Boolean) in.readValue(Boolean.class.getClassLoader());
        age = (Integer) in.readValue(Integer.class.getClassLoader());
        height = (Integer) in.readValue(Integer.class.getClassLoader());
        weight = (Integer) in.readValue(Integer.class.getClassLoader());
        heartRateRest = (Integer) in.readValue(Integer.class.getClassLoader());
        heartRateMax = (Integer) in.readValue(Integer.class.getClassLoader());
        stepLength = (Integer) in.readValue(Integer.class.getClassLoader());
        birthDateInMillis = in.readLong();
    }


    /**
     * Does nothing: a frame id has no meaning for user settings and is ignored.
     */
    @Override
    public void setResponseFrameID(Integer minuteOfMonitor) throws NoSuchMethodError {
    }

    /**
     * Builds a new map on each call; gender is stored inverted, male as 0 and female as 1, which
     * matches setCommonValue where 1 means female; the Integer fields go in as they are, and the
     * birth date is left out.
     */
    public HashMap<String, Object> getHmValues() {
        HashMap<String, Object> mapReturn = new HashMap<>();
        mapReturn.put(ConfigPayloadIdentifier.GENDER.name(), ((!isMale) ? 1 : 0));
        mapReturn.put(ConfigPayloadIdentifier.AGE.name(), age);
        mapReturn.put(ConfigPayloadIdentifier.HEIGHT.name(), height);
        mapReturn.put(ConfigPayloadIdentifier.WEIGHT.name(), weight);
        mapReturn.put(ConfigPayloadIdentifier.HR_REST.name(), heartRateRest);
        mapReturn.put(ConfigPayloadIdentifier.HR_MAX.name(), heartRateMax);
        mapReturn.put(ConfigPayloadIdentifier.STEP_LENGTH.name(),stepLength);
        return mapReturn;
    }

    @Override
    public void setValue(ConfigPayloadIdentifier identifier, Object value) {
        // Only logs: values arriving here are dropped, and user settings are applied through
        // setCommonValue instead.
        SdkLog.d(TAG,"call to setValue");
    }

    @Override
    public void setCommonValue(ConfigPayloadIdentifier identifier, Object value) {
        SdkLog.d(TAG,"call to setCommonValue");

        // The cast runs for every identifier, so a value that is not an Integer fails here with a
        // ClassCastException before the switch is reached.
        Integer valueInt = (Integer) value;
        switch (identifier) {
            case GENDER:
                // 1 stands for female
                this.isMale = (valueInt != 1);
                SdkLog.d(TAG, TAG + " " + identifier.name() + " : " + this.isMale.toString());
                break;
            case AGE:
                this.age = oneByteCheck(valueInt);
                SdkLog.d(TAG, TAG + " " + identifier.name() + " : " + this.age);
                break;
            case HEIGHT:
                this.height = oneByteCheck(valueInt);
                SdkLog.d(TAG, TAG + " " + identifier.name() + " : " + this.height);
                break;
            case WEIGHT:
                this.weight = oneByteCheck(valueInt);
                SdkLog.d(TAG, TAG + " " + identifier.name() + " : " + this.weight);
                break;
            case HR_REST:
                this.heartRateRest = oneByteCheck(valueInt);
                SdkLog.d(TAG, TAG + " " + identifier.name() + " : " + this.heartRateRest);
                break;
            case HR_MAX:
                this.heartRateMax = oneByteCheck(valueInt);
                SdkLog.d(TAG, TAG + " " + identifier.name() + " : " + this.heartRateMax);
                break;
            case STEP_LENGTH:
                this.stepLength = oneByteCheck(valueInt);
                SdkLog.d(TAG, TAG + " " + identifier.name() + " : " + this.stepLength);
                break;
            default:
                // An identifier with no case here is logged as an error, and no field changes.
                SdkLog.e(TAG, "Unknown payload : " + value.toString());

        }


    }

    public Integer  getAge() {
        return age;
    }

    /**
     * The numeric setters go through oneByteCheck just like the constructor and setCommonValue, so
     * a value is checked the same way whichever path sets it.
     */
    public void setAge(Integer  age) {
        this.age = oneByteCheck(age);
    }

    public long getBirthDateInMillis() {
        return birthDateInMillis;
    }

    /**
     * Stored as given, without oneByteCheck, because it is a millisecond count and not a one-byte
     * value.
     */
    public void setBirthDateInMillis(long birthDateInMillis) {
        this.birthDateInMillis = birthDateInMillis;
    }

    public Integer  getHeartRateMax() {
        return heartRateMax;
    }

    public void setHeartRateMax(Integer  heartRateMax) {
        this.heartRateMax = oneByteCheck(heartRateMax);
    }

    public Integer  getHeartRateRest() {
        return heartRateRest;
    }

    public void setHeartRateRest(Integer  heartRateRest) {
        this.heartRateRest = oneByteCheck(heartRateRest);
    }

    public Integer  getHeight() {
        return height;
    }

    public void setHeight(Integer  height) {
        this.height = oneByteCheck(height);
    }

    public Boolean getMale() {
        return isMale;
    }

    /**
     * Stored as given; null is accepted here.
     */
    public void setMale(Boolean male) {
        isMale = male;
    }

    public Integer  getStepLength() {
        return stepLength;
    }

    public void setStepLength(Integer  stepLength) {
        this.stepLength = oneByteCheck(stepLength);
    }

    public Integer  getWeight() {
        return weight;
    }

    public void setWeight(Integer  weight) {
        this.weight = oneByteCheck(weight);
    }

    @Override
    public String toString() {
        return "UserSettings{" +
                "isMale=" + isMale +
                ", age=" + age +
                ", height=" + height +
                ", weight=" + weight +
                ", heartRateRest=" + heartRateRest +
                ", heartRateMax=" + heartRateMax +
                ", stepLength=" + stepLength +
                ", birthDateInMillis=" + birthDateInMillis +
                '}';
    }

    @Override
    public int describeContents() {
        // No special objects such as file descriptors are written, so no flags are needed.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire contract with the Parcel constructor, and writeValue tags each
        // value with its type so that nulls survive. Adding or moving a field needs the same
        // change in both places, and UserSettingsGeneric reads its own fields right after these.
        dest.writeValue(isMale);
        dest.writeValue(age);
        dest.writeValue(height);
        dest.writeValue(weight);
        dest.writeValue(heartRateRest);
        dest.writeValue(heartRateMax);
        dest.writeValue(stepLength);
        dest.writeLong(birthDateInMillis);
    }

    /**
     * Android rebuilds instances from a Parcel through this field, and it hands the Parcel to the
     * Parcel constructor.
     */
    public static final Creator<UserSettings> CREATOR = new Creator<UserSettings>() {
        @Override
        public UserSettings createFromParcel(Parcel in) {
            return new UserSettings(in);
        }

        @Override
        public UserSettings[] newArray(int size) {
            return new UserSettings[size];
        }
    };
}
