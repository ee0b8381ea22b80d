/*
 * Extends the user profile with handedness and a vma value, and adds both to the map, to
 * setCommonValue, to equality and to the Parcel after the base fields. The shorter constructors
 * fill the omitted values with 0 and pass everything through the full constructor, so all setup
 * runs in one place.
 */
package dec.geo.sdk.businesslayer.data.usersettings;

import android.os.Parcel;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;

import java.util.HashMap;

public class UserSettingsGeneric extends UserSettings {
    private static String TAG = "UserSettingsGeneric";
    private boolean isRightHanded;
    /**
     * Starts at 0 so that the no-arg constructor gives a non-null value; unlike the base numeric
     * fields, vma is stored without oneByteCheck.
     */
    private Integer vma = 0;

    public UserSettingsGeneric() {
    }

    public UserSettingsGeneric(Boolean isMale,
                               Integer  age,
                               Integer  height,
                               Integer  weight,
                               Integer  heartRateRest,
                               Integer  heartRateMax,
                               Integer  stepLength,
                               boolean isRightHanded,
                               Integer  vma) {
        super(isMale, age, height, weight, heartRateRest, heartRateMax, stepLength);
        this.isRightHanded = isRightHanded;
        this.vma = vma;

    }

    public UserSettingsGeneric(Boolean isMale, Integer  age, Integer  height, Integer  weight, Integer  heartRateRest, Integer  heartRateMax, Integer  stepLength, boolean isRightHanded) {
        // Same as the full constructor, with vma set to 0.
        this(isMale, age, height, weight, heartRateRest, heartRateMax, stepLength, isRightHanded, 0);
    }

    public UserSettingsGeneric(Boolean isMale, Integer  age, Integer  height, Integer  weight, boolean isRightHanded) {
        // Resting and maximum heart rate, step length and vma default to 0; the zeros for the base
        // fields still go through oneByteCheck in the base constructor.
        this(isMale, age, height, weight, 0, 0, 0, isRightHanded, 0);
    }

    @Override
    public HashMap<String, Object> getHmValues() {
        // Starts from the base map and adds two keys; handedness is inverted like gender, so
        // right-handed gives 0 and left-handed gives 1.
        HashMap<String, Object> mapReturn = super.getHmValues();
        mapReturn.put(ConfigPayloadIdentifier.RIGHT_HANDED.name(),((!isRightHanded) ? 1: 0));
        mapReturn.put(ConfigPayloadIdentifier.VMA.name(),vma);
        return mapReturn;
    }

    @Override
    public void setCommonValue(ConfigPayloadIdentifier identifier, Object value) {
        // Handles its two identifiers here and sends every other one to the base method, which
        // logs and sets the body fields.
        switch (identifier){
            case RIGHT_HANDED:
                // 0 stands for right-handed
                setRightHanded((int) value == 0);
                break;
            case VMA:
                setVma((Integer) value);
                break;
            default:
                super.setCommonValue(identifier, value);
        }
    }

    public boolean isRightHanded() {
        return isRightHanded;
    }

    public void setRightHanded(boolean rightHanded) {
        isRightHanded = rightHanded;
    }

    /**
     * The Integer is widened to long on return.
     */
    public long getVma() {
        return vma;
    }

    public void setVma(Integer vma) {
        this.vma = vma;
    }

    @Override
    public String toString() {
        return super.toString() +", UserSettingsGeneric{" +
                "isRightHanded=" + isRightHanded +
                ", vma=" + vma +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        // Compares handedness, sex, each numeric base field and vma; the birth date is not
        // compared.
        if (this == o) return true;
        if (!(o instanceof UserSettingsGeneric)) return false;

        UserSettingsGeneric that = (UserSettingsGeneric) o;

        if (this.isRightHanded != that.isRightHanded) return false;
        if (this.getMale() != that.getMale()) return false;
        if (this.getAge().intValue() != that.getAge().intValue()) return false;
        if (this.getHeight().intValue() != that.getHeight().intValue()) return false;
        if (this.getWeight().intValue() != that.getWeight().intValue()) return false;
        if (this.getHeartRateMax().intValue() != that.getHeartRateMax().intValue()) return false;
        if (this.getHeartRateRest().intValue() != that.getHeartRateRest().intValue()) return false;
        if (this.getStepLength().intValue() != that.getStepLength().intValue()) return false;
        return vma.equals(that.vma);
    }

    @Override
    public int hashCode() {
        // Uses only handedness and vma, both of which equals also compares, so equal objects get
        // equal hashes; objects that differ only in their body data share a hash.
        int result = (isRightHanded ? 1 : 0);
        result = 31 * result + vma.hashCode();
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Appends after the base fields: handedness as a single byte (1 or 0), then vma through
        // writeValue, in the order the Parcel constructor reads them.
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (isRightHanded ? 1 : 0));
        dest.writeValue(vma);
    }

    public UserSettingsGeneric(Parcel in) {
        // super(in) has to consume the base fields first, because the byte and vma follow them in
        // the Parcel.
        super(in);
        vma = 0;
        isRightHanded = in.readByte() != 0;
        vma = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Declared again so that unparceling builds a UserSettingsGeneric and reads the two extra
     * fields; the base CREATOR would build a plain UserSettings.
     */
    public static final Creator<UserSettingsGeneric> CREATOR = new Creator<UserSettingsGeneric>() {
        @Override
        public UserSettingsGeneric createFromParcel(Parcel in) {
            return new UserSettingsGeneric(in);
        }

        @Override
        public UserSettingsGeneric[] newArray(int size) {
            return new UserSettingsGeneric[size];
        }
    };
}
