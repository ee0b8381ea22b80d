/*
 * Holds a weight reading from the scale: weight and impedance as integer mantissas with
 * power-of-ten exponents, a timestamp, an optional profile index and weight difference, plus flag
 * and status bytes. setValue routes each ConfigPayloadIdentifier to setCommonValue, which converts
 * the raw value. getWeight and getImpedance combine mantissa and exponent on read. The has...
 * methods and isNormalMeasurement test bits of the flag byte.
 */
package dec.geo.sdk.businesslayer.data;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.utils.bytes.BytesStringUtils;
import dec.geo.sdk.utils.logger.SdkLog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ScaleWeightData extends Data {

    private String TAG = ScaleWeightData.class.getSimpleName();
    private static long januaryFirst2010 = 1262304000000l;//in milliseconds

    private byte flag, status;
    private String flagStr, statusStr;
    private int index;
    private int weight;
    private long impedance;
    /**
     * Stored in milliseconds, so getFormattedDate passes it to Date unchanged. It stays 0 until
     * UTC or setDate is called.
     */
    private long timeInMillis;
    private long weight_diff;
    private short weight_exp, impedance_exp;

    public ScaleWeightData() {
    }

    private boolean getBit(int bitTested) {
        return BytesStringUtils.getBit(flag, bitTested);
    }

    public String getFormattedDate(String pattern) {
        final SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        Date date = new Date();
        date.setTime(timeInMillis);
        return formatter.format(date);
    }

    public float getImpedance() {
        // Mantissa times 10 to the exponent, e.g. impedance 5000 with impedance_exp -1 gives
        // 500.0.
        return (float) (impedance * Math.pow(10,impedance_exp));
    }

    public float getWeight() {
        return (float) (weight * Math.pow(10,weight_exp));
    }

    public boolean hasImpedance() {
        return getBit(2);
    }

    public boolean hasProfileNumber() {
        return getBit(3);
    }

    public boolean hasStatus() {
        return getBit(4);
    }

    public boolean hasUTC() {
        return getBit(0);
    }

    public boolean hasWeightDiff() {
        return getBit(1);
    }

    public boolean isNormalMeasurement() {
        return getBit(7);
    }

    public void setCommonValue(ConfigPayloadIdentifier payload, Object value) {
        switch (payload){
            case INDEX:
                index = (Integer) value;
                break;
            case WEIGHT:
                weight = (Integer) value;
                break;
            case WEIGHT_EXP:
                // The value's text becomes the low hex byte under an ff high byte, and the short
                // cast makes the result negative: "fe" gives 0xfffe = 65534, then -2.
                weight_exp = (short) Integer.parseInt("ff"+value,16);
                break;
            case UTC:
                // Seconds after the base constant, turned into milliseconds, e.g. 60 gives the
                // base plus 60000.
                timeInMillis = januaryFirst2010+(((Long) value).longValue()*1000);
                break;
            case WEIGHT_DIFF:
                weight_diff = (Long) value;
                break;
            case IMPEDANCE:
                impedance = ((Integer) value).intValue();
                break;
            case IMPEDANCE_EXP:
                impedance_exp = (short) Integer.parseInt("ff"+value,16);
                break;
            case FLAG:
                String flagStrHexa = (String) value;
                int flagValue = BytesStringUtils.hexStringToInteger((flagStrHexa));
                flagStr = Integer.toBinaryString(flagValue&0xFF);
                flagStr = String.format("%8s", flagStr).replace(' ', '0');

                // flagStr is for display only; flag holds the first byte of the hex string and
                // drives getBit.
                flag = BytesStringUtils.hexStringToByteArray(flagStrHexa)[0];
                break;
            case STATUS:
                String statusStrHexa = (String) value;
                int statusValue = BytesStringUtils.hexStringToInteger((statusStrHexa));
                statusStr = Integer.toBinaryString(statusValue&0xFF);
                statusStr = String.format("%8s", statusStr).replace(' ', '0');

                status = BytesStringUtils.hexStringToByteArray(statusStrHexa)[0];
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

    public void setWeight(float weight) {
        // Stores hundredths with exponent -2 (0xfffe as a short), so getWeight returns the same
        // value: 72.5 becomes 7250 and reads back as 72.5. The int cast drops anything finer, so
        // 72.555 becomes 7255.
        this.weight = (int)(weight*100);
        this.weight_exp = (short)Integer.parseInt("fffe",16);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(getFormattedDate("yyyy/M/d@h:mm:s(a)"));
        sb.append(" : F[");
        sb.append(flagStr);
        sb.append("] N:");
        sb.append(((isNormalMeasurement())?"Yes":"No"));
        // Index and status are printed only when their flag bits mark them present.
        if(hasProfileNumber()) {
            sb.append(" - #");
            sb.append(index);
        }
        sb.append(" - W:");
        sb.append(getWeight());
        sb.append("kg - ");
        sb.append(" - ");
        if(hasStatus()) {
            sb.append("S[");
            sb.append(statusStr);
            sb.append("]");
        }
        return sb.toString();
    }

    public long getDate() {
        return timeInMillis;
    }

    public int getProfileNumber() {
        return index;
    }

    public int getStatus() {
        // The byte is sign-extended, so status 0x80 comes back as -128.
        return status;
    }

    public float getWeightDiff() {
        return weight_diff;
    }

    public void setDate(long date) {
        this.timeInMillis = date;
    }

    @Override
    public void setResponseFrameID(Integer responseFrameID) throws NoSuchMethodError {
    }
}
