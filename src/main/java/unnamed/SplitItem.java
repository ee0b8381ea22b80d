package unnamed;

/**
 * One row of the splits screen: a distance split or a lap, with its texts ready for display.
 * Setters return the item so that it can be built in one chain.
 */
public class SplitItem {

    public String index;
    public String distanceText;
    public long distanceValue;
    public long pace;
    public long totalTime;
    public String timeText;
    public LapInfo lapInfo;
    public String paceText;
    public int color;
    public int colorLight;
    public String heartrateText;
    public int heartrateZoneColor;
    public String averagePaceText;
    public boolean showSpeed;
    public boolean lapDistanceVisible;
    public boolean poolMode;

    public SplitItem setIndex(String index) {
        this.index = index;
        return this;
    }

    public SplitItem setDistanceText(String distanceText) {
        this.distanceText = distanceText;
        return this;
    }

    public SplitItem setDistanceValue(long distanceValue) {
        this.distanceValue = distanceValue;
        return this;
    }

    public SplitItem setPace(long pace) {
        this.pace = pace;
        return this;
    }

    public SplitItem setTotalTime(long totalTime) {
        this.totalTime = totalTime;
        return this;
    }

    public SplitItem setTimeText(String timeText) {
        this.timeText = timeText;
        return this;
    }

    public SplitItem setLapInfo(LapInfo lapInfo) {
        this.lapInfo = lapInfo;
        return this;
    }

    public SplitItem setPaceText(String paceText) {
        this.paceText = paceText;
        return this;
    }

    public SplitItem setColor(int color) {
        this.color = color;
        return this;
    }

    public SplitItem setColorLight(int colorLight) {
        this.colorLight = colorLight;
        return this;
    }

    public SplitItem setHeartrateText(String heartrateText) {
        this.heartrateText = heartrateText;
        return this;
    }

    public SplitItem setHeartrateZoneColor(int heartrateZoneColor) {
        this.heartrateZoneColor = heartrateZoneColor;
        return this;
    }

    public SplitItem setAveragePaceText(String averagePaceText) {
        this.averagePaceText = averagePaceText;
        return this;
    }

    public SplitItem setShowSpeed(boolean showSpeed) {
        this.showSpeed = showSpeed;
        return this;
    }

    public SplitItem setLapDistanceVisible(boolean lapDistanceVisible) {
        this.lapDistanceVisible = lapDistanceVisible;
        return this;
    }

    public SplitItem setPoolMode(boolean poolMode) {
        this.poolMode = poolMode;
        return this;
    }
}
