/*
 * Holds the settings for one device model on top of the inherited coach settings, adding an index
 * value and one page configuration per sport. Values come in through setCommonValue, keyed by
 * ConfigPayloadIdentifier, or through the plain setters, and getHmValues turns them back into a
 * map keyed by name. The object crosses process boundaries as a Parcelable. writeToParcel appends
 * the index and a Bundle of page configurations after the parent's data, and the Parcel
 * constructor reads them back in exactly that order.
 */
package dec.geo.sdk.businesslayer.data.productsettings;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;

import java.util.Collection;
import java.util.HashMap;
import java.util.Objects;

public class ProductSettingsOnMove900 extends ProductSettingsOnCoach500 {

    /**
     * Set through setCommonValue with INDEX or through setIndex. It takes part in equality,
     * hashing, the parcel and the exported value map.
     */
    private int index;

    /**
     * Keyed by sport, so each sport holds at most one page configuration.
     */
    private HashMap<SportIndex, PageConfiguration> hmPageConfiration;


    public ProductSettingsOnMove900() {
        super();
        hmPageConfiration = new HashMap<>();
    }

    public void addNewSportPageConfiguration(PageConfiguration pageconfiguration) {
        // A configuration for a sport that is already present replaces the earlier one rather than
        // adding a second entry.
        hmPageConfiration.put(pageconfiguration.getSportIndex(), pageconfiguration);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProductSettingsOnMove900)) return false;

        ProductSettingsOnMove900 that = (ProductSettingsOnMove900) o;

        // Compares the inherited setting fields directly instead of calling super.equals, then
        // compares the index and the page map.
        if (index != that.index) return false;
        if (this.getTimeFormat() != that.getTimeFormat()) return false;
        if (unitsByte != that.unitsByte) return false;
        if (this.getLanguage() != that.getLanguage()) return false;
        if (watchFaceByte != that.watchFaceByte) return false;
        if (configurationByte != that.configurationByte) return false;
        if (fitnessGoalIndicator != that.fitnessGoalIndicator)
            return false;
        // fitnessGoalValue is compared by its int value, so two distinct boxed objects holding the
        // same number match.
        if (fitnessGoalValue.intValue() != that.fitnessGoalValue.intValue()) return false;
        if (this.getDailyHR() != that.getDailyHR()) return false;

        // Objects.equals treats two null maps as equal and otherwise delegates to HashMap.equals,
        // which compares entries regardless of order.
        return Objects.equals(hmPageConfiration, that.hmPageConfiration);

    }

    @Override
    public HashMap<String, Object> getHmValues() {
        // A new map is built on each call, keyed by the identifier constant names. Time format and
        // page configurations are not part of it.
        HashMap<String, Object> hm = new HashMap<String, Object>();

        hm.put(ConfigPayloadIdentifier.INDEX.name(), index);
        hm.put(ConfigPayloadIdentifier.UNITS_BYTE.name(), unitsByte);
        hm.put(ConfigPayloadIdentifier.LANGUAGE.name(), this.getLanguage());
        hm.put(ConfigPayloadIdentifier.WATCH_FACE_BYTE.name(), watchFaceByte);
        hm.put(ConfigPayloadIdentifier.CONFIGURATION_BYTE.name(), configurationByte);
        hm.put(ConfigPayloadIdentifier.FITNESS_GOAL_INDICATOR.name(), fitnessGoalIndicator);
        hm.put(ConfigPayloadIdentifier.FITNESS_GOAL_VALUE.name(), fitnessGoalValue);
        hm.put(ConfigPayloadIdentifier.DAILY_HR.name(), this.getDailyHR());

        return hm;
    }

    public Collection<PageConfiguration> getPageConfigs() {
        // Returns a view backed by the map, so sports added later show up in it.
        return hmPageConfiration.values();
    }

    @Override
    public int hashCode() {
        // Only the page map and the index feed the hash. Since equals requires both to match,
        // equal objects still get equal hashes.
        int result = hmPageConfiration != null ? hmPageConfiration.hashCode() : 0;
        result = 31 * result + index;
        return result;
    }

    @Override
    public void setCommonValue(ConfigPayloadIdentifier identifier, Object value) {
        // Only INDEX is handled here, and for it value must be a non-null Integer, because it is
        // cast and unboxed. Every other identifier is passed to the parent.
        switch (identifier) {
            case INDEX:
                index = (Integer) value;
                break;
            default:
                super.setCommonValue(identifier, value);
        }

    }

    @Override
    public String toString() {
        // The output starts with the parent's text, followed by one labelled line per setting read
        // through the getters.
        return super.toString() + "\n" +
                "ProductSettingsOnMove900{" + "\n" +
                "Units=" + this.getUnits() + "\n" +
                "Language=" + this.getLanguage() + "\n" +
                "Watch Face=" + this.getWatchFaceStyle() + "\n" +
                "date display=" + this.getWatchFaceDate() + "\n" +
                "gauge display=" + this.getWatchFaceActivityGauge() + "\n" +
                "Alarm activated=" + this.isAlarmActivated() + "\n" +
                "Call notifications activated=" + this.getCallNotificationActivated() + "\n" +
                "Social notifications activated=" + this.isSocialNotificationActivated() + "\n" +
                "News notifications activated=" + this.isNewsNotificationActivated() + "\n" +
                "Agenda notifications activated=" + this.isAgendaNotificationActivated() + "\n" +
                "Jogging goal activated=" + this.isJoggingGoalActivated() + "\n" +
                "No notification during sport activiated=" + this.isSportNoNotification() + "\n" +
                "Auto silent mode activated=" + this.isAutoSilentMode() + "\n" +
                "Time format=" + this.getTimeFormat() + "\n" +
                "dailyHR=" + this.getDailyHR() + "\n" +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first, then the index, then the Bundle. The Parcel constructor
        // below reads in the same order, so any change here must be mirrored there.
        super.writeToParcel(dest, flags);
        dest.writeInt(index);

        Bundle b = new Bundle();
        for (SportIndex key : hmPageConfiration.keySet()) {
            // Each entry is stored under its enum constant name, for example RUNNING, which the
            // reader turns back into the key with SportIndex.valueOf.
            b.putParcelable(key.name(), hmPageConfiration.get(key));
        }
        dest.writeBundle(b);
    }

    public ProductSettingsOnMove900(Parcel in) {
        super(in);
        index = in.readInt();
        // This class's loader is passed so the Bundle can recreate the PageConfiguration objects
        // it holds.
        Bundle b = in.readBundle(getClass().getClassLoader());
        hmPageConfiration = new HashMap<>();
        for (String key : b.keySet()) {
            hmPageConfiration.put(SportIndex.valueOf(key), (PageConfiguration) b.getParcelable(key));
        }
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<ProductSettingsOnMove900> CREATOR = new Parcelable.Creator<ProductSettingsOnMove900>() {
        public ProductSettingsOnMove900 createFromParcel(Parcel in) {
            return new ProductSettingsOnMove900(in);
        }

        public ProductSettingsOnMove900[] newArray(int size) {
            return new ProductSettingsOnMove900[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public int getIndex() {
        return index;
    }

    public HashMap<SportIndex, PageConfiguration> getPageConfigurations() {
        // Returns the live map, so changes made through it alter this object.
        return hmPageConfiration;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPageConfigurations(HashMap<SportIndex, PageConfiguration> hmPageConfiration) {
        // Stores the given map itself, not a copy.
        this.hmPageConfiration = hmPageConfiration;
    }

}
