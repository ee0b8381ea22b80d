package unnamed;

/**
 * One measure of an activity's data stream as the activity mapper computes it: its time span,
 * the rise of the counted value and of the distance over the previous measure, and the raw
 * readings of the measure.
 */
public class MeasureRecord {
    private long startTime;
    private long endTime;
    private long startOffset;
    private long timestamp;
    private int mode;
    private int deltaValue;
    private double distance;
    private double deltaDistance;
    private int intValue1;
    private int intValue2;
    private int intValue3;
    private int intValue4;
    private float floatValue1;
    private float floatValue2;
    private boolean boolValue;
    private boolean boolValue2;
    private boolean flagSet;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getStartOffset() {
        return startOffset;
    }

    public void setStartOffset(long startOffset) {
        this.startOffset = startOffset;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getDeltaValue() {
        return deltaValue;
    }

    public void setDeltaValue(int deltaValue) {
        this.deltaValue = deltaValue;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getDeltaDistance() {
        return deltaDistance;
    }

    public void setDeltaDistance(double deltaDistance) {
        this.deltaDistance = deltaDistance;
    }

    public int getIntValue1() {
        return intValue1;
    }

    public void setIntValue1(int intValue1) {
        this.intValue1 = intValue1;
    }

    public int getIntValue2() {
        return intValue2;
    }

    public void setIntValue2(int intValue2) {
        this.intValue2 = intValue2;
    }

    public int getIntValue3() {
        return intValue3;
    }

    public void setIntValue3(int intValue3) {
        this.intValue3 = intValue3;
    }

    public int getIntValue4() {
        return intValue4;
    }

    public void setIntValue4(int intValue4) {
        this.intValue4 = intValue4;
    }

    public float getFloatValue1() {
        return floatValue1;
    }

    public void setFloatValue1(float floatValue1) {
        this.floatValue1 = floatValue1;
    }

    public float getFloatValue2() {
        return floatValue2;
    }

    public void setFloatValue2(float floatValue2) {
        this.floatValue2 = floatValue2;
    }

    public boolean getBoolValue() {
        return boolValue;
    }

    public void setBoolValue(boolean boolValue) {
        this.boolValue = boolValue;
    }

    public boolean getBoolValue2() {
        return boolValue2;
    }

    public void setBoolValue2(boolean boolValue2) {
        this.boolValue2 = boolValue2;
    }

    public boolean isFlagSet() {
        return flagSet;
    }

    public void setFlagSet(boolean flagSet) {
        this.flagSet = flagSet;
    }
}
