/*
 * Mutable row model: public fields that chained setters fill. interval has no setter of its own
 * and is set on the field. CREATOR and writeToParcel handle the fields in one fixed order. lapInfo
 * travels as a presence flag followed by its two doubles only when present, and every boolean
 * travels as the int 1 or 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

/**
 * One row of the splits screen: a distance split or a lap, with its texts ready for display.
 * Setters return the item so that it can be built in one chain. Parcelable, so the splits tab
 * keeps its rows across a recreation.
 */
public class SplitItem implements Parcelable {

    /**
     * The reads must mirror writeToParcel field for field. A field added to one side but not the
     * other shifts every later read and corrupts the rest of the item.
     */
    public static final Parcelable.Creator<SplitItem> CREATOR = new Parcelable.Creator<SplitItem>() {
        @Override
        public SplitItem createFromParcel(Parcel in) {
            // The implicit no-argument constructor is used here, and the fields are then filled in
            // the written order.
            SplitItem item = new SplitItem();
            item.index = in.readString();
            item.distanceText = in.readString();
            item.distanceValue = in.readLong();
            item.pace = in.readLong();
            item.totalTime = in.readLong();
            item.timeText = in.readString();
            // A flag of 1 means latitude and then longitude follow; a flag of 0 leaves lapInfo
            // null, for which getSplit returns null.
            if (in.readInt() == 1) {
                item.lapInfo = new LapInfo(in.readDouble(), in.readDouble());
            }
            item.paceText = in.readString();
            item.color = in.readInt();
            item.colorLight = in.readInt();
            item.heartrateText = in.readString();
            item.heartrateZoneColor = in.readInt();
            item.averagePaceText = in.readString();
            // Any stored int other than 1 reads back as false.
            item.showSpeed = in.readInt() == 1;
            item.lapDistanceVisible = in.readInt() == 1;
            item.poolMode = in.readInt() == 1;
            item.interval = in.readInt() == 1;
            return item;
        }

        @Override
        public SplitItem[] newArray(int size) {
            return new SplitItem[size];
        }
    };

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
    /** A lap of an interval workout: its row shows its duration as the interval. */
    public boolean interval;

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

    /**
     * Where the split or lap ended, for its marker on the route map; null without a location.
     */
    public LatLng getSplit() {
        // A new LatLng is built on each call from the lap's latitude and longitude.
        return lapInfo == null ? null : new LatLng(lapInfo.latitude, lapInfo.longitude);
    }

    @Override
    public int describeContents() {
        // 0 means the parceled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(index);
        out.writeString(distanceText);
        out.writeLong(distanceValue);
        out.writeLong(pace);
        out.writeLong(totalTime);
        out.writeString(timeText);
        // The flag is written before the optional doubles, so the reader knows whether to consume
        // them.
        out.writeInt(lapInfo == null ? 0 : 1);
        if (lapInfo != null) {
            out.writeDouble(lapInfo.latitude);
            out.writeDouble(lapInfo.longitude);
        }
        out.writeString(paceText);
        out.writeInt(color);
        out.writeInt(colorLight);
        out.writeString(heartrateText);
        out.writeInt(heartrateZoneColor);
        out.writeString(averagePaceText);
        // Booleans are written as 1 or 0 and read back by comparing with 1.
        out.writeInt(showSpeed ? 1 : 0);
        out.writeInt(lapDistanceVisible ? 1 : 0);
        out.writeInt(poolMode ? 1 : 0);
        // interval is written last, matching the last read in CREATOR.
        out.writeInt(interval ? 1 : 0);
    }
}
