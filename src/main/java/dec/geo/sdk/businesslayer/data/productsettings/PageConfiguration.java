/*
 * Holds a sport index and up to five pages of metrics, keyed by page number. setCommonValue builds
 * it one decoded payload value at a time and creates each page on first use. getHmValues flattens
 * it back into a map keyed by payload identifier names. The parcel code writes the sport index as
 * an ordinal, followed by a Bundle of pages. The P1_METRIC to P5_METRIC values all live in page 1,
 * in slots 1 to 5, which are also the keys of page 1's up, middle and bottom metrics.
 */
package dec.geo.sdk.businesslayer.data.productsettings;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.data.Data;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.HashMap;
import java.util.Objects;

import androidx.collection.SparseArrayCompat;

public class PageConfiguration extends Data implements Parcelable {
    /**
     * Lowest page number; the pages filled here run from Page.METRIC_1 (1) to Page.METRIC_5 (5).
     */
    public static final int MIN_PAGE_INDEX = 1;
    private SportIndex sportIndex;
    /**
     * Maps page number to page. setCommonValue only uses keys 1 to 5, while setPage accepts any
     * position.
     */
    private SparseArrayCompat<Page> pages = new SparseArrayCompat<>();

    private static String TAG = "PageConfiguration";

    public PageConfiguration() {
    }

    // The response frame ID is not kept for page configurations
    @Override
    public void setResponseFrameID(Integer responseFrameID) throws NoSuchMethodError {
    }

    /**
     * Field order must match writeToParcel: the sport index int first, then the Bundle. -1 means
     * no sport index; any other value indexes SportIndex.values(), so reordering SportIndex
     * constants changes what stored parcels decode to.
     */
    public PageConfiguration(Parcel in) {
        int tmpSportIndex = in.readInt();
        sportIndex = tmpSportIndex == -1 ? null : SportIndex.values()[tmpSportIndex];
        Bundle bundle = in.readBundle(getClass().getClassLoader());
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                int id = Integer.parseInt(key);
                Page page = bundle.getParcelable(key);
                pages.put(id, page);
            }
        }
    }

    /**
     * Lets Android rebuild configurations from a Parcel through the Parcel constructor.
     */
    public static final Creator<PageConfiguration> CREATOR = new Creator<PageConfiguration>() {
        @Override
        public PageConfiguration createFromParcel(Parcel in) {
            return new PageConfiguration(in);
        }

        @Override
        public PageConfiguration[] newArray(int size) {
            return new PageConfiguration[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        PageConfiguration that = (PageConfiguration) obj;
        // Sport indexes are enum constants compared by reference. Pages are compared by their
        // string form, which nests each Page's own string form.
        return (getSportIndex() == that.getSportIndex())
                && Objects.equals(getPages().toString(), that.getPages().toString());
    }

    /**
     * Only pages that exist contribute keys. Up, middle and bottom entries hold SportsMetric
     * objects, but the P1_METRIC to P5_METRIC entries hold each metric's configuration ID.
     */
    public HashMap<String, Object> getHmValues() {
        HashMap<String, Object> values = new HashMap<>();
        Page p1 = pages.get(Page.METRIC_1);
        Page p2 = pages.get(Page.METRIC_2);
        Page p3 = pages.get(Page.METRIC_3);
        Page p4 = pages.get(Page.METRIC_4);
        Page p5 = pages.get(Page.METRIC_5);

        // HashMap accepts a null value, so an unset sport index still appears as a key.
        values.put(ConfigPayloadIdentifier.SPORT_INDEX.name(), sportIndex);
        // pages
        if (p1 != null) {
            // Slots 1 to 3 of page 1 are read twice: here as objects, and again below as
            // configuration IDs under P1_METRIC to P3_METRIC.
            values.put(ConfigPayloadIdentifier.P1_UP_METRIC.name(), p1.getUpMetric());
            values.put(ConfigPayloadIdentifier.P1_MIDDLE_METRIC.name(), p1.getMiddleMetric());
            values.put(ConfigPayloadIdentifier.P1_BOTTOM_METRIC.name(), p1.getBottomMetric());

            // Each slot is checked first because a page built from up, middle and bottom values
            // alone has no slots 4 and 5.
            if(p1.getMetric(Page.METRIC_1) != null) {
                values.put(ConfigPayloadIdentifier.P1_METRIC.name(), p1.getMetric(Page.METRIC_1).getConfigurationID());
            }
            if(p1.getMetric(Page.METRIC_2) != null) {
                values.put(ConfigPayloadIdentifier.P2_METRIC.name(), p1.getMetric(Page.METRIC_2).getConfigurationID());
            }

            if(p1.getMetric(Page.METRIC_3) != null) {
                values.put(ConfigPayloadIdentifier.P3_METRIC.name(), p1.getMetric(Page.METRIC_3).getConfigurationID());
            }

            if(p1.getMetric(Page.METRIC_4) != null) {
                values.put(ConfigPayloadIdentifier.P4_METRIC.name(), p1.getMetric(Page.METRIC_4).getConfigurationID());
            }

            if(p1.getMetric(Page.METRIC_5) != null) {
                values.put(ConfigPayloadIdentifier.P5_METRIC.name(), p1.getMetric(Page.METRIC_5).getConfigurationID());
            }
        }
        // Pages 2 to 5 export only their up, middle and bottom metrics; their slots 4 and 5 are
        // not exported.
        if (p2 != null) {
            values.put(ConfigPayloadIdentifier.P2_UP_METRIC.name(), p2.getUpMetric());
            values.put(ConfigPayloadIdentifier.P2_MIDDLE_METRIC.name(), p2.getMiddleMetric());
            values.put(ConfigPayloadIdentifier.P2_BOTTOM_METRIC.name(), p2.getBottomMetric());
        }
        if (p3 != null) {
            values.put(ConfigPayloadIdentifier.P3_UP_METRIC.name(), p3.getUpMetric());
            values.put(ConfigPayloadIdentifier.P3_MIDDLE_METRIC.name(), p3.getMiddleMetric());
            values.put(ConfigPayloadIdentifier.P3_BOTTOM_METRIC.name(), p3.getBottomMetric());
        }
        if (p4 != null) {
            values.put(ConfigPayloadIdentifier.P4_UP_METRIC.name(), p4.getUpMetric());
            values.put(ConfigPayloadIdentifier.P4_MIDDLE_METRIC.name(), p4.getMiddleMetric());
            values.put(ConfigPayloadIdentifier.P4_BOTTOM_METRIC.name(), p4.getBottomMetric());
        }
        if (p5 != null) {
            values.put(ConfigPayloadIdentifier.P5_UP_METRIC.name(), p5.getUpMetric());
            values.put(ConfigPayloadIdentifier.P5_MIDDLE_METRIC.name(), p5.getMiddleMetric());
            values.put(ConfigPayloadIdentifier.P5_BOTTOM_METRIC.name(), p5.getBottomMetric());
        }


        return values;
    }

    public SparseArrayCompat<Page> getPages() {
        return pages;
    }

    @Override
    public int hashCode() {
        return Objects.hash(getSportIndex(), getPages());
    }

    @Override
    public void setValue(ConfigPayloadIdentifier payloadID, Object value) {

    }

    @Override
    public void setCommonValue(ConfigPayloadIdentifier payloadID, Object value) {
        // Every payload value is expected to be an Integer; any other type throws
        // ClassCastException here, before the switch.
        Integer intValue = (Integer) value;
        switch (payloadID) {
            case SPORT_INDEX:
                // The raw ID is mapped through SportIndex.getSportIndexById before it is stored.
                setSportIndex(SportIndex.getSportIndexById(intValue));
                break;
            case FRAME_ID:
                setResponseFrameID(intValue);
                break;
            case P1_UP_METRIC:
                // Pages are created on first use so their fields can arrive in any order. For
                // example, P2_MIDDLE_METRIC 7 on an empty configuration creates page 2 and sets
                // its slot 2 to new SportsMetric(7). A later value for the same slot replaces it.
                if (pages.get(Page.METRIC_1) == null) {
                    pages.put(Page.METRIC_1, new Page());
                }
                pages.get(Page.METRIC_1).setUpMetric(new SportsMetric(intValue));
                break;
            case P1_MIDDLE_METRIC:
                if (pages.get(Page.METRIC_1) == null) {
                    pages.put(Page.METRIC_1, new Page());
                }
                pages.get(Page.METRIC_1).setMiddleMetric(new SportsMetric(intValue));
                break;
            case P1_BOTTOM_METRIC:
                if (pages.get(Page.METRIC_1) == null) {
                    pages.put(Page.METRIC_1, new Page());
                }
                pages.get(Page.METRIC_1).setBottomMetric(new SportsMetric(intValue));
                break;
            case P2_UP_METRIC:
                if (pages.get(Page.METRIC_2) == null) {
                    pages.put(Page.METRIC_2, new Page());
                }
                pages.get(Page.METRIC_2).setUpMetric(new SportsMetric(intValue));
                break;
            case P2_MIDDLE_METRIC:
                if (pages.get(Page.METRIC_2) == null) {
                    pages.put(Page.METRIC_2, new Page());
                }
                pages.get(Page.METRIC_2).setMiddleMetric(new SportsMetric(intValue));
                break;
            case P2_BOTTOM_METRIC:
                if (pages.get(Page.METRIC_2) == null) {
                    pages.put(Page.METRIC_2, new Page());
                }
                pages.get(Page.METRIC_2).setBottomMetric(new SportsMetric(intValue));
                break;
            case P3_UP_METRIC:
                if (pages.get(Page.METRIC_3) == null) {
                    pages.put(Page.METRIC_3, new Page());
                }
                pages.get(Page.METRIC_3).setUpMetric(new SportsMetric(intValue));
                break;
            case P3_MIDDLE_METRIC:
                if (pages.get(Page.METRIC_3) == null) {
                    pages.put(Page.METRIC_3, new Page());
                }
                pages.get(Page.METRIC_3).setMiddleMetric(new SportsMetric(intValue));
                break;
            case P3_BOTTOM_METRIC:
                if (pages.get(Page.METRIC_3) == null) {
                    pages.put(Page.METRIC_3, new Page());
                }
                pages.get(Page.METRIC_3).setBottomMetric(new SportsMetric(intValue));
                break;
            case P4_UP_METRIC:
                if (pages.get(Page.METRIC_4) == null) {
                    pages.put(Page.METRIC_4, new Page());
                }
                pages.get(Page.METRIC_4).setUpMetric(new SportsMetric(intValue));
                break;
            case P4_MIDDLE_METRIC:
                if (pages.get(Page.METRIC_4) == null) {
                    pages.put(Page.METRIC_4, new Page());
                }
                pages.get(Page.METRIC_4).setMiddleMetric(new SportsMetric(intValue));
                break;
            case P4_BOTTOM_METRIC:
                if (pages.get(Page.METRIC_4) == null) {
                    pages.put(Page.METRIC_4, new Page());
                }
                pages.get(Page.METRIC_4).setBottomMetric(new SportsMetric(intValue));
                break;
            case P5_UP_METRIC:
                if (pages.get(Page.METRIC_5) == null) {
                    pages.put(Page.METRIC_5, new Page());
                }
                pages.get(Page.METRIC_5).setUpMetric(new SportsMetric(intValue));
                break;
            case P5_MIDDLE_METRIC:
                if (pages.get(Page.METRIC_5) == null) {
                    pages.put(Page.METRIC_5, new Page());
                }
                pages.get(Page.METRIC_5).setMiddleMetric(new SportsMetric(intValue));
                break;
            case P5_BOTTOM_METRIC:
                if (pages.get(Page.METRIC_5) == null) {
                    pages.put(Page.METRIC_5, new Page());
                }
                pages.get(Page.METRIC_5).setBottomMetric(new SportsMetric(intValue));
                break;
            // P1_METRIC to P5_METRIC all target page 1, slots 1 to 5. So P1_METRIC and
            // P1_UP_METRIC write the same entry and the one applied last wins; the same holds for
            // slots 2 and 3 with the middle and bottom values.
            case P1_METRIC:
                if (pages.get(Page.METRIC_1) == null) {
                    pages.put(Page.METRIC_1, new Page());
                }
                // Uses setMetric rather than the named setters so that slots 4 and 5 can be
                // reached.
                pages.get(Page.METRIC_1).setMetric(Page.METRIC_1, new SportsMetric(intValue));
                break;
            case P2_METRIC:
                if (pages.get(Page.METRIC_1) == null) {
                    pages.put(Page.METRIC_1, new Page());
                }
                pages.get(Page.METRIC_1).setMetric(Page.METRIC_2, new SportsMetric(intValue));
                break;
            case P3_METRIC:
                if (pages.get(Page.METRIC_1) == null) {
                    pages.put(Page.METRIC_1, new Page());
                }
                pages.get(Page.METRIC_1).setMetric(Page.METRIC_3, new SportsMetric(intValue));
                break;
            case P4_METRIC:
                if (pages.get(Page.METRIC_1) == null) {
                    pages.put(Page.METRIC_1, new Page());
                }
                pages.get(Page.METRIC_1).setMetric(Page.METRIC_4, new SportsMetric(intValue));
                break;
            case P5_METRIC:
                if (pages.get(Page.METRIC_1) == null) {
                    pages.put(Page.METRIC_1, new Page());
                }
                pages.get(Page.METRIC_1).setMetric(Page.METRIC_5, new SportsMetric(intValue));
                break;
            // Unhandled identifiers are logged and ignored, leaving the configuration unchanged.
            default:
                SdkLog.e(TAG, "unknown payload ID : " + payloadID.name() + " value is : " + intValue);
        }
    }

    /**
     * Replaces any page already stored at that position.
     */
    public void setPage(int position, Page page) {
        this.pages.put(position, page);
    }


    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PageConfiguration{");
        sb.append(", sportIndex=").append(sportIndex);
        sb.append(", pages=").append(pages);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public SportIndex getSportIndex() {
        return sportIndex;
    }

    public void setSportIndex(SportIndex sportIndex) {
        this.sportIndex = sportIndex;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null sport index is written as -1, which the Parcel constructor turns back into null.
        dest.writeInt(this.sportIndex == null ? -1 : this.sportIndex.ordinal());
        Bundle bundle = new Bundle();
        // Pages go into the Bundle under their page number as a decimal string, the form the
        // Parcel constructor parses back with Integer.parseInt.
        for (int index = 0; index < pages.size(); index++) {
            int id = pages.keyAt(index);
            Page page = pages.valueAt(index);
            bundle.putParcelable(String.valueOf(id), page);
        }
        dest.writeBundle(bundle);
    }
}
