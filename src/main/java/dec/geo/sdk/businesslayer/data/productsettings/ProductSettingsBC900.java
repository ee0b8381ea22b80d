/*
 * Holds a device settings record that adds an integer index and a page layout to the settings it
 * inherits. It moves that record through three paths: a string-keyed map from getHmValues,
 * per-identifier updates through setCommonValue, and Android Parcel marshalling. Pages are added
 * one at a time with addPage, which creates the layout on first use, or the whole layout is
 * replaced with setPageConfiguration. The Parcel constructor must read this class's fields in the
 * order writeToParcel writes them, after the parent has consumed its own share.
 */
package dec.geo.sdk.businesslayer.data.productsettings;

import android.os.Parcel;
import android.os.Parcelable;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.HashMap;
import java.util.Objects;

import androidx.collection.SparseArrayCompat;

/**
 * This class contain all settings for BC900 and its pages
 */
public class ProductSettingsBC900 extends ProductSettingsOnCoach500 {

    // Constants -----------------------------------------------------------------------------------
    private static final String TAG = "ProductSettingsBC900";

    // Static
    public static final Parcelable.Creator<ProductSettingsBC900> CREATOR = new Parcelable.Creator<ProductSettingsBC900>() {
        @Override
        public ProductSettingsBC900 createFromParcel(Parcel source) {
            return new ProductSettingsBC900(source);
        }

        @Override
        public ProductSettingsBC900[] newArray(int size) {
            return new ProductSettingsBC900[size];
        }
    };

    // Instance variables --------------------------------------------------------------------------
    private int index = 0;
    /**
     * Null until addPage, setPageConfiguration or the Parcel constructor supplies one.
     */
    private PageConfiguration pageConfiguration;

    // Constructors --------------------------------------------------------------------------------
    public ProductSettingsBC900() {
    }

    /**
     * On the first call the layout is created with its sport index set to BIKING; later calls
     * reuse it, so a layout installed through setPageConfiguration keeps its own sport index.
     */
    public void addPage(int pageID, Page page) {
        if (this.pageConfiguration == null) {
            this.pageConfiguration = new PageConfiguration();
            this.pageConfiguration.setSportIndex(SportIndex.BIKING);
        }
        this.pageConfiguration.setPage(pageID, page);

    }

    /**
     * Check if the current object equals to another one
     *
     * @param o Another object
     * @return Equals or not
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ProductSettingsBC900 that = (ProductSettingsBC900) o;

        if (this.index != that.index) {
            return false;
        }
        if (!this.getUnits().equals(that.getUnits())) {
            return false;
        }
        if (this.getLapConfiguration() != that.getLapConfiguration()) {
            return false;
        }
        if (this.getLapData() != that.getLapData()) {
            return false;
        }
        if (this.getPauseConfiguration() != that.getPauseConfiguration()) {
            return false;
        }
        if (this.getTemperatureFormat() != that.getTemperatureFormat()) {
            return false;
        }
        if (!this.pauseConfigurationByte.equals(that.pauseConfigurationByte)) {
            return false;
        }

        // Objects.equals treats two null layouts as equal, and a null layout against a non-null
        // one as different.
        return Objects.equals(this.pageConfiguration, that.pageConfiguration);
    }

    // Getters/Setters -----------------------------------------------------------------------------

    @Override
    public HashMap<String, Object> getHmValues() {
        // Built fresh on each call without the parent's map, so it holds only these six keys;
        // temperature format and pages are not included.
        HashMap<String, Object> hm = new HashMap<>();
        hm.put(ConfigPayloadIdentifier.INDEX.name(), index);
        hm.put(ConfigPayloadIdentifier.UNITS_BYTE.name(), unitsByte);
        hm.put(ConfigPayloadIdentifier.LANGUAGE.name(), getLanguage());
        hm.put(ConfigPayloadIdentifier.PAUSE_CONFIGURATION_BYTE.name(), pauseConfigurationByte);
        hm.put(ConfigPayloadIdentifier.LAP_CONFIGURATION.name(), getLapConfiguration());
        hm.put(ConfigPayloadIdentifier.LAP_DATA.name(), getLapData());

        return hm;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Throws NullPointerException while no page layout has been set.
     */
    public SparseArrayCompat<Page> getPages() {
        return pageConfiguration.getPages();
    }

    /**
     * Override method hashCode
     *
     * @return Object identifier
     */
    @Override
    public int hashCode() {
        // Every value folded in here is also compared by equals, so equal objects get equal
        // hashes; page layout and lap data are compared but not hashed. For example, index 1 and
        // units 2 give 31 * 1 + 2 = 33 before the lap configuration step.
        int result = this.index;
        result = 31 * result + this.getUnits();
        result = 31 * result + this.getLapConfiguration();
        result = 31 * result + this.getPauseConfiguration();
        result = 31 * result + this.pauseConfigurationByte.hashCode();
        result = 31 * result + this.getTemperatureFormat();
        return result;
    }

    @Override
    public void setCommonValue(ConfigPayloadIdentifier payloadID, Object value) {

        // value must be non-null, since each handled case logs value.toString(). It must also be
        // the boxed type its case casts to: Long for LAP_DATA and Integer for the others. Any
        // other identifier goes to the parent's handling.
        switch (payloadID) {

            case INDEX:
                Integer tempIndex = (Integer) value;
                SdkLog.d(TAG, "INDEX : " + value.toString());
                this.setIndex(tempIndex);
                break;

            case TEMPERATURE_FORMAT:
                Integer tempTemperatureFormat = (Integer) value;
                SdkLog.d(TAG, "TEMPERATURE_FORMAT : " + value.toString());
                this.setTemperatureFormat(tempTemperatureFormat);
                break;

            case PAUSE_CONFIGURATION:
                Integer tempPauseConfiguration = (Integer) value;
                SdkLog.d(TAG, "PAUSE_CONFIGURATION : " + value.toString());
                this.setPauseConfiguration(tempPauseConfiguration);
                break;

            case LAP_CONFIGURATION:
                Integer tempLapConfiguration = (Integer) value;
                SdkLog.d(TAG, "LAP_CONFIGURATION : " + value.toString());
                this.setLapConfiguration(tempLapConfiguration);
                break;

            case LAP_DATA:
                Long tempLapData = (Long) value;
                SdkLog.d(TAG, "LAP_DATA : " + value.toString());
                this.setLapData(tempLapData);
                break;

            default:
                super.setCommonValue(payloadID, value);
        }
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public PageConfiguration getPageConfiguration() {
        return pageConfiguration;
    }

    public void setPageConfiguration(PageConfiguration pageConfiguration) {
        this.pageConfiguration = pageConfiguration;
    }

    /**
     * Override method toString for ProductSettings class
     *
     * @return String
     */
    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        // The parent's text comes first, then this class's block; the page layout prints through
        // its own toString, or as null.
        sb.append(super.toString());
        sb.append("ProductSettingsBC900{\n");
        sb.append("index=");
        sb.append(index);
        sb.append("\nlapConfiguration=");
        sb.append(this.getLapConfiguration());
        sb.append("\ngetLapData=");
        sb.append(this.getLapData());
        sb.append("\npauseConfiguration=");
        sb.append(this.getPauseConfiguration());
        sb.append("\npauseConfigurationByte=");
        sb.append(this.pauseConfigurationByte);
        sb.append("\ntemperatureFormat=");
        sb.append(this.getTemperatureFormat());
        sb.append("\npagesConfiguration=");
        sb.append(this.getPageConfiguration());
        sb.append("\n}");
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent data goes first, then index, then the page layout. The Parcel constructor reads
        // in the same order, so changing one side alone misaligns every later field.
        super.writeToParcel(dest, flags);

        dest.writeInt(this.index);
        // writeParcelable accepts a null layout, and it reads back as null.
        dest.writeParcelable(this.pageConfiguration, flags);

    }

    public ProductSettingsBC900(Parcel in) {
        super(in);

        this.index = in.readInt();
        // PageConfiguration's class loader lets readParcelable find that type's creator.
        this.pageConfiguration = in.readParcelable(PageConfiguration.class.getClassLoader());

    }

}
