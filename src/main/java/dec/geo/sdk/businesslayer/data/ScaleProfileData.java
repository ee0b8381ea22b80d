/*
 * Holds a stored user profile read from the scale: slot index, flag, gender, age and height.
 * setValue hands each ConfigPayloadIdentifier and raw value to setCommonValue, which casts integer
 * payloads directly and decodes height from a hex string.
 */
package dec.geo.sdk.businesslayer.data;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.utils.bytes.BytesStringUtils;
import dec.geo.sdk.utils.logger.SdkLog;

public class ScaleProfileData extends Data {

    private String TAG = ScaleProfileData.class.getSimpleName();

    int index;
    int flag;
    String flagStr;

    /**
     * The boxed fields stay null until their payload arrives.
     */
    Integer gender;//0 if female, 1 if male
    Integer age;
    Integer height;

    public ScaleProfileData() {
    }
    
    /**
     * Decodes two bytes, low byte first, into a 12-bit signed mantissa times ten to a 4-bit signed
     * exponent taken from the top nibble of the second byte.
     */
    private float toSFloat(byte[] bytes) {
        int exponent =  toInt(bytes[1]) >> 4;
        int mantissaMSB = (toInt(bytes[1]) & 0x0F) << 8;
        int mantissa = mantissaMSB | toInt(bytes[0]);
        return (float) ( unsignedToSigned(mantissa,12) * Math.pow(10,unsignedToSigned(exponent,4)));

    }

    private int toInt(byte b) {
        return b & 0xff;
    }

    /**
     * Reads the low size bits as two's complement, e.g. 0xFFF with size 12 gives -(2048 - 2047) =
     * -1.
     */
    private int unsignedToSigned(int unsigned, int size) {
        if ((unsigned & (1 << size-1)) != 0) {
            unsigned = -((1 << (size-1))-(unsigned & ((1 << (size-1)) - 1)));
        }
        return unsigned;
    }

    public Integer getAge() {
        return age;
    }

    public Integer getGender() {
        return gender;
    }

    public Integer getHeight() {
        return height;
    }

    public int getIndex() {
        return index;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setCommonValue(ConfigPayloadIdentifier payload, Object value) {
        switch (payload){
            case INDEX:
                index = (Integer) value;
                break;
            case FLAG:
                flag = (Integer) value;
                // No leading zeros are added, so flag 5 becomes "101".
                flagStr = Integer.toBinaryString(flag);
                break;
            case AGE:
                age = ((Integer) value).intValue();
                break;
            case GENDER:
                gender = ((Integer) value).intValue();
                break;
            case HEIGHT:
                // Every 'd' digit becomes '0' before parsing. The parsed number is then divided by
                // 10 with integer division, so 1547 becomes 154.
                value = ((String) value).replace('d', '0');
                height = (BytesStringUtils.hexStringToInteger((String) value))/10;
                SdkLog.d(TAG,"h="+height);

                break;
            default:
                SdkLog.e(TAG,"unknown payload : "+payload.name() +" value: "+value.toString());
        }
    }

    @Override
    public void setValue(final ConfigPayloadIdentifier payload, final Object value)
    {
        setCommonValue(payload,value);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(index);
        sb.append(" - ");
        sb.append("G:");
        // Any gender other than 1 prints as F.
        sb.append(((gender==1)?"M":"F"));
        sb.append(" - ");
        sb.append("A:");
        sb.append(age);
        sb.append(" - ");
        sb.append("H:");
        sb.append(height);
        return sb.toString();
    }

    @Override
    public void setResponseFrameID(Integer responseFrameID) throws NoSuchMethodError {
    }
}
