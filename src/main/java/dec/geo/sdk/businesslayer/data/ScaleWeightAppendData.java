/*
 * Holds the body-composition part of a scale reading: profile index, a flag byte whose bits mark
 * which values are present, a timestamp and four ratios. setValue passes each
 * ConfigPayloadIdentifier with its raw value to setCommonValue, which decodes hex strings into the
 * flag byte, into two-byte floats via toFloat, or into a Calendar. The has... methods test flag
 * bits, so FLAG must arrive first. The date must be set through UTC or setDate before
 * getFormattedDate or toString are called.
 */
package dec.geo.sdk.businesslayer.data;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.utils.bytes.BytesStringUtils;
import dec.geo.sdk.utils.logger.SdkLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ScaleWeightAppendData extends Data {

    private String TAG = ScaleWeightAppendData.class.getSimpleName();
    /**
     * Base added to every UTC value; the payload counts seconds from it.
     */
    private static long januaryFirst2010 = 1262304000000l;//in milliseconds

    byte flag;
    float basal,body,bone,muscle,visc,water;
    String flagStr;
    Calendar date;
    int index;

    public ScaleWeightAppendData() {
    }

    /**
     * Bit numbering follows BytesStringUtils.getBit.
     */
    private boolean getBit(int bitTested) {
        return BytesStringUtils.getBit(flag, bitTested);
    }
    
    /**
     * Takes two bytes, low byte first. The exponent is the top nibble of bytes[1] and the mantissa
     * is the low nibble of bytes[1] above bytes[0], both read as signed. For {0x2C, 0xF1}:
     * exponent 0xF gives -1, mantissa 0x12C gives 300, and the result is 300 × 10^-1 = 30.0.
     */
    private float toFloat(byte[] bytes) {
        int exponent =  toInt(bytes[1]) >> 4;
        int mantissaMSB = (toInt(bytes[1]) & 0x0F) << 8;
        int mantissa = mantissaMSB | toInt(bytes[0]);
        return (float) ( unsignedToSigned(mantissa,12) * Math.pow(10,unsignedToSigned(exponent,4)));

    }

    private int toInt(byte b) {
        return b & 0xff;
    }

    /**
     * Two's complement of the low size bits, e.g. 0xFFF with size 12 gives -1, while 0x7 with size
     * 4 stays 7.
     */
    private int unsignedToSigned(int unsigned, int size) {
        if ((unsigned & (1 << size-1)) != 0) {
            unsigned = -((1 << (size-1))-(unsigned & ((1 << (size-1)) - 1)));
        }
        return unsigned;
    }

    public float getBasalMetabolism() {
        return basal;
    }

    public float getBodyFatRatio() {
        return body;
    }

    public float getBodyWaterRatio() {
        return water;
    }

    public float getBonesDensity() {
        return bone;
    }

    public Calendar getDate() {
        return date;
    }

    public String getFormattedDate(String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.format(date.getTime());
    }

    public float getMuscleMassRatio() {
        return muscle;
    }

    public int getProfileNumber() {
        return index;
    }

    public float getVisceralFatLevel() {
        return visc;
    }

    /**
     * Returns false whatever the flag holds, as does hasVisceralFatLevel, so basal and visc are
     * never reported as present.
     */
    public boolean hasBasalMetabolism() {
        return false;
    }

    public boolean hasBatteryLevel() {
        return getBit(7);
    }

    public boolean hasBodyFatRatio() {
        return getBit(2);
    }

    public boolean hasBodyWaterRatio() {
        return getBit(3);
    }

    public boolean hasBonesDensity() {
        return getBit(6);
    }

    public boolean hasMuscleRatio() {
        return getBit(5);
    }

    public boolean hasProfileNumber() {
        return getBit(0);
    }

    public boolean hasVisceralFatLevel() {
        return false;
    }

    public void setBodyFatRatio(float ratio) {
        body = ratio;
    }

    public void setBodyWaterRatio(float ratio) {
        water = ratio;
    }

    public void setBoneDensity(float d) {
        bone = d;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public void setMuscleMassRatio(float ratio) {
        muscle = ratio;
    }

    public void setCommonValue(ConfigPayloadIdentifier payload, Object value) {
        switch (payload){
            case INDEX:
                index = (Integer) value;
                break;
            case FLAG:
                String flagStrHexa = (String) value;
                int flagValue = BytesStringUtils.hexStringToInteger((flagStrHexa));
                // Masking to 8 bits and padding to width 8 gives a fixed binary view, e.g. hex
                // "25" becomes "00100101".
                flagStr = Integer.toBinaryString(flagValue&0xFF);
                flagStr = String.format("%8s", flagStr).replace(' ', '0');

                // Only the first byte of the hex string is kept as the flag.
                flag = BytesStringUtils.hexStringToByteArray(flagStrHexa)[0];
                break;
            case UTC:
                // The payload is in seconds. Multiplying by 1000 gives the milliseconds Calendar
                // expects, e.g. 60 adds 60000 ms to the base.
                long timeInMillis = ((Long) value).longValue()*1000;
                date = Calendar.getInstance();
                date.setTimeInMillis(januaryFirst2010+timeInMillis);
                break;
            case BODY_FAT_RATIO:
                body = toFloat(BytesStringUtils.hexStringToByteArray((String) value));
                break;
            case BODY_WATER_RATIO:
                water = toFloat(BytesStringUtils.hexStringToByteArray((String) value));
                break;
            case MUSCLE_MASS_RATIO:
                muscle = toFloat(BytesStringUtils.hexStringToByteArray((String) value));
                break;
            case BONE_DENSITY:
                bone = toFloat(BytesStringUtils.hexStringToByteArray((String) value));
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
        sb.append(getFormattedDate("yyyy/M/d@h:mm:s(a)"));
        sb.append(" : #");
        sb.append(index);
        sb.append(" - F[");
        sb.append(flagStr);
        sb.append("]");
        sb.append(", Body fat ratio = ");
        sb.append(body);
        sb.append("%, Body water ratio = ");
        sb.append(water);
        sb.append(", Muscle mass ratio = ");
        sb.append(muscle);
        sb.append("%, Bones density = ");
        sb.append(bone);
        return sb.toString();
    }

    @Override
    public void setResponseFrameID(Integer responseFrameID) throws NoSuchMethodError {
    }
}
