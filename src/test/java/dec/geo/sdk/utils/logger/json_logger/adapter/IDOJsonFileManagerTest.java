/*
 * Writes five kinds of CW500 health records through the JSON file manager, reads every file back,
 * and checks the type of each record and one field value. Some records come back inside an
 * IDOContainer and others come back bare, so the test names each by its first item's class or by
 * its own class.
 */
package dec.geo.sdk.utils.logger.json_logger.adapter;

import static org.junit.Assert.assertEquals;

import com.vallelia.ble.data.manage.database.HealthActivityV3;
import com.vallelia.ble.data.manage.database.HealthHeartRateSecond;
import com.vallelia.ble.data.manage.database.HealthHeartRateSecondItem;
import com.vallelia.ble.data.manage.database.HealthSleepV3Item;
import com.vallelia.ble.data.manage.database.HealthSportV3;
import com.vallelia.ble.data.manage.database.HealthSportV3Item;
import com.vallelia.ble.data.manage.database.HealthSwimming;
import com.vallelia.ble.data.manage.database.HealthSwimmingDetail;

import dec.geo.sdk.utils.logger.json_logger.JsonFileManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A CW500 sync's records, logged as JSON files, read back as the records they were. */
@RunWith(RobolectricTestRunner.class)
public class IDOJsonFileManagerTest {

    @Test
    public void swimmingAndV3RecordsReadBackTyped() {
        // The shared JSON file manager is initialised with the app context and file generation is
        // enabled before any record is written.
        JsonFileManager.getInstance().init(RuntimeEnvironment.getApplication());
        JsonFileManager.getInstance().enableFileGeneration();
        IDOJsonFileManager files = new IDOJsonFileManager();

        HealthActivityV3 activity = new HealthActivityV3();
        activity.step = 4200;
        HealthSwimming swimming = new HealthSwimming();
        // Every list-bearing record gets exactly one item, so getItemList().get(0) below always
        // has an element to name.
        swimming.items = Collections.singletonList(new HealthSwimmingDetail());
        HealthSportV3 sport = new HealthSportV3();
        sport.items = Collections.singletonList(new HealthSportV3Item());
        HealthHeartRateSecond heartRate = new HealthHeartRateSecond();
        heartRate.items = Collections.singletonList(new HealthHeartRateSecondItem());
        // Sleep is written as a bare mutable list of items rather than as a wrapping record.
        List<HealthSleepV3Item> night = new ArrayList<>(Collections.singletonList(new HealthSleepV3Item()));
        files.writeHealthActivity(activity, "DEVICE");
        files.writeSwimming(swimming, "DEVICE");
        files.writeHealthSport(sport, "DEVICE");
        files.writeHealthHeartRate(heartRate, "DEVICE");
        files.writeHealthSleepV3(night, "DEVICE");

        List<Object> read = files.readAllJsonFiles();

        // Sorting the names makes the check independent of the order in which files are read back.
        List<String> types = read.stream().map(record -> record instanceof IDOJsonFileManager.IDOContainer
                ? ((IDOJsonFileManager.IDOContainer<?, ?>) record).getItemList().get(0).getClass().getSimpleName()
                : record.getClass().getSimpleName()).sorted().collect(Collectors.toList());
        // Five names for five writes means each write is read back once, with its own record type.
        assertEquals(List.of("HealthActivityV3", "HealthHeartRateSecondItem", "HealthSleepV3Item", "HealthSportV3Item", "HealthSwimmingDetail"), types);
        // The step count of 4200 must survive the write and read round trip on the activity
        // record.
        assertEquals(4200, read.stream().filter(HealthActivityV3.class::isInstance).map(HealthActivityV3.class::cast).findFirst().get().step);
    }
}
