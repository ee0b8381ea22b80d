/*
 * Saves health records as JSON through the shared JsonFileManager and reads them all back. Records
 * with a header and a list of detail items are wrapped in an IDOContainer before writing, while
 * the two activity types are written bare. Each write passes the record's simple class name as the
 * file key. buildMapBindingFileNameToType maps the same names to matching Gson types, so a written
 * file reads back into the shape it was stored in. Reading sets a flag that blocks all writes
 * until resetReadingState is called.
 */
package dec.geo.sdk.utils.logger.json_logger.adapter;

import com.vallelia.ble.data.manage.database.HealthActivity;
import com.vallelia.ble.data.manage.database.HealthActivityV3;
import com.vallelia.ble.data.manage.database.HealthGpsItemV3;
import com.vallelia.ble.data.manage.database.HealthGpsV3;
import com.vallelia.ble.data.manage.database.HealthHeartRate;
import com.vallelia.ble.data.manage.database.HealthHeartRateItem;
import com.vallelia.ble.data.manage.database.HealthHeartRateSecond;
import com.vallelia.ble.data.manage.database.HealthHeartRateSecondItem;
import com.vallelia.ble.data.manage.database.HealthSleep;
import com.vallelia.ble.data.manage.database.HealthSleepItem;
import com.vallelia.ble.data.manage.database.HealthSleepV3;
import com.vallelia.ble.data.manage.database.HealthSleepV3Item;
import com.vallelia.ble.data.manage.database.HealthSport;
import com.vallelia.ble.data.manage.database.HealthSportItem;
import com.vallelia.ble.data.manage.database.HealthSportV3;
import com.vallelia.ble.data.manage.database.HealthSportV3Item;
import com.vallelia.ble.data.manage.database.HealthSwimming;
import com.vallelia.ble.data.manage.database.HealthSwimmingDetail;
import com.vallelia.ble.gps.database.HealthGps;
import com.vallelia.ble.gps.database.HealthGpsItem;

import dec.geo.sdk.utils.logger.json_logger.JsonFileManager;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.reflect.TypeToken;

public class IDOJsonFileManager {
    // Constructor --------------------------------------------------------------------------------
    public IDOJsonFileManager() {
        this.mIsReading = false;
        this.mJsonFileManager = JsonFileManager.getInstance();
    }

    // Internal Class -----------------------------------------------------------------------------
    public static class IDOContainer<T, U> {
        private T item;
        private List<U> itemList;

        public IDOContainer() {
        }

        public IDOContainer(T item, List<U> itemList) {
            this.item = item;
            this.itemList = itemList;
        }

        public T getItem() {
            return item;
        }

        public List<U> getItemList() {
            return itemList;
        }

        public void setItem(T item) {
            this.item = item;
        }

        public void setItemList(List<U> itemList) {
            this.itemList = itemList;
        }
    }

    private static IDOJsonFileManager mInstance;

    private final JsonFileManager mJsonFileManager;
    
    /**
     * Set by readAllJsonFiles and cleared only by resetReadingState; while true, every write call
     * is dropped without notice.
     */
    private boolean mIsReading;

    // Methods ------------------------------------------------------------------------------------
    private Map<String, Type> buildMapBindingFileNameToType() {
        Map<String, Type> mapToMatchFileToBinding = new HashMap<>();
        mapToMatchFileToBinding.put(HealthActivity.class.getSimpleName(),
                new TypeToken<HealthActivity>(){}.getType());
        mapToMatchFileToBinding.put(HealthSport.class.getSimpleName(),
                new TypeToken<IDOContainer<HealthSport, HealthSportItem>>(){}.getType());
        mapToMatchFileToBinding.put(HealthSleep.class.getSimpleName(),
                new TypeToken<IDOContainer<HealthSleep, HealthSleepItem>>(){}.getType());
        mapToMatchFileToBinding.put(HealthHeartRate.class.getSimpleName(),
                new TypeToken<IDOContainer<HealthHeartRate, HealthHeartRateItem>>(){}.getType());
        mapToMatchFileToBinding.put(HealthGps.class.getSimpleName(),
                new TypeToken<IDOContainer<HealthGps, HealthGpsItem>>(){}.getType());
        mapToMatchFileToBinding.put(HealthSwimming.class.getSimpleName(),
                new TypeToken<IDOContainer<HealthSwimming, HealthSwimmingDetail>>(){}.getType());
        mapToMatchFileToBinding.put(HealthActivityV3.class.getSimpleName(),
                new TypeToken<HealthActivityV3>(){}.getType());
        mapToMatchFileToBinding.put(HealthGpsV3.class.getSimpleName(),
                new TypeToken<IDOContainer<HealthGpsV3, HealthGpsItemV3>>(){}.getType());
        mapToMatchFileToBinding.put(HealthHeartRateSecond.class.getSimpleName(),
                new TypeToken<IDOContainer<HealthHeartRateSecond, HealthHeartRateSecondItem>>(){}.getType());
        mapToMatchFileToBinding.put(HealthSportV3.class.getSimpleName(),
                new TypeToken<IDOContainer<HealthSportV3, HealthSportV3Item>>(){}.getType());
        mapToMatchFileToBinding.put(HealthSleepV3.class.getSimpleName(),
                new TypeToken<IDOContainer<HealthSleepV3, HealthSleepV3Item>>(){}.getType());

        return mapToMatchFileToBinding;
    }

    public static IDOJsonFileManager getInstance() {
        if (mInstance == null) {
            mInstance = new IDOJsonFileManager();
        }
        return mInstance;
    }

    /**
     * A write that passes this check still needs JsonFileManager to be initialized and enabled, or
     * nothing is written.
     */
    private void write(String fileName, Object item, String timeStamp) {
        if (!this.mIsReading) {
            this.mJsonFileManager.write(fileName, item, timeStamp);
        }
    }

    /**
     * The flag is set before reading and stays set after this returns, so callers must call
     * resetReadingState when done to allow writes again.
     */
    public List<Object> readAllJsonFiles() {
        this.mIsReading = true;

        return this.mJsonFileManager.readAllFiles(this.buildMapBindingFileNameToType());
    }

    public void writeHealthActivity(HealthActivity healthActivity, String timeStamp) {
        // The runtime class name becomes the file key, so it must equal the key used for this type
        // in the binding map.
        this.write(healthActivity.getClass().getSimpleName(), healthActivity, timeStamp);
    }

    public void writeHealthGps(HealthGps item, List<HealthGpsItem> itemList, String timeStamp) {
        this.write(item.getClass().getSimpleName(), new IDOContainer<>(item, itemList), timeStamp);
    }

    public void writeHealthHeartRate(HealthHeartRate item, List<HealthHeartRateItem> itemList, String timeStamp) {
        this.write(item.getClass().getSimpleName(), new IDOContainer<>(item, itemList), timeStamp);
    }

    public void writeHealthSleep(HealthSleep item, List<HealthSleepItem> itemList, String timeStamp) {
        this.write(item.getClass().getSimpleName(), new IDOContainer<>(item, itemList), timeStamp);
    }

    /**
     * Uses the class literal for the key because there is no header instance to take the name
     * from.
     */
    public void writeHealthSleepV3(List<HealthSleepV3Item> itemList, String timeStamp) {
        // The container item is null: only the night's items of one day are written.
        this.write(HealthSleepV3.class.getSimpleName(), new IDOContainer<>(null, itemList), timeStamp);
    }

    public void writeHealthSport(HealthSport item, List<HealthSportItem> itemList, String timeStamp) {
        this.write(item.getClass().getSimpleName(), new IDOContainer<>(item, itemList), timeStamp);
    }

    public void writeSwimming(HealthSwimming swimming, String timeStamp) {
        // The swimming record supplies its own items field as the container list, so the header
        // and its details are written together.
        this.write(swimming.getClass().getSimpleName(), new IDOContainer<>(swimming, swimming.items), timeStamp);
    }

    /**
     * Overload for the V3 activity record, written bare like HealthActivity. Its key
     * "HealthActivityV3" is matched apart from "HealthActivity" by the underscore rule.
     */
    public void writeHealthActivity(HealthActivityV3 data, String timeStamp) {
        this.write(data.getClass().getSimpleName(), data, timeStamp);
    }

    public void writeHealthGps(HealthGpsV3 item, List<HealthGpsItemV3> itemList, String timeStamp) {
        this.write(item.getClass().getSimpleName(), new IDOContainer<>(item, itemList), timeStamp);
    }

    public void writeHealthHeartRate(HealthHeartRateSecond item, String timeStamp) {
        this.write(item.getClass().getSimpleName(), new IDOContainer<>(item, item.getItems()), timeStamp);
    }

    public void writeHealthSport(HealthSportV3 item, String timeStamp) {
        this.write(item.getClass().getSimpleName(), new IDOContainer<>(item, item.items), timeStamp);
    }

    public void resetReadingState() {
        this.mIsReading = false;
    }
}
