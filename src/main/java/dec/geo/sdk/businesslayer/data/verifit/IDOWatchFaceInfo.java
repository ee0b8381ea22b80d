/*
 * Carries watch face slot data copied from the watch library's WatchPlateFileInfo: the installed
 * file names, the available count, the maximum file size and the version. Two arrays name the
 * built-in faces for two watch families. The class only holds data, and its getters and setters
 * store and return values unchanged.
 */
package dec.geo.sdk.businesslayer.data.verifit;

import com.vallelia.ble.watch.custom.model.WatchPlateFileInfo;

import java.util.ArrayList;
import java.util.List;

public class IDOWatchFaceInfo {
    /**
     * Names of the faces that come with each watch family; they are public arrays, so their
     * elements can be reassigned.
     */
    public static final String[] PREINSTALLED_WATCHFACE_CW900 = new String[]{"time_plate1", "time_plate2", "time_plate3"};
    public static final String[] PREINSTALLED_WATCHFACE_CW500 = new String[]{"local_1", "local_2", "local_3"};

    /**
     * Starts empty, so a default-constructed instance returns an empty list rather than null.
     */
    private List<String> fileNames = new ArrayList<>();
    private int count;
    private int fileMaxSize;
    private int version;

    public IDOWatchFaceInfo() {
    }

    public IDOWatchFaceInfo(WatchPlateFileInfo watchPlateFileInfo) {
        // The list is shared by reference, not copied, so later changes to the source list also
        // show here; count comes from availableCount.
        fileNames = watchPlateFileInfo.fileNameList;
        count = watchPlateFileInfo.availableCount;
        fileMaxSize = watchPlateFileInfo.fileMaxSize;
        version = watchPlateFileInfo.version;
    }

    public int getCount() {
        return count;
    }

    public int getFileMaxSize() {
        return fileMaxSize;
    }

    public List<String> getFileNames() {
        // Returns the stored list itself, so any edit a caller makes changes this object.
        return fileNames;
    }

    public int getVersion() {
        return version;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFileMaxSize(int fileMaxSize) {
        this.fileMaxSize = fileMaxSize;
    }

    public void setFileNames(List<String> fileNames) {
        this.fileNames = fileNames;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "IDOWatchFaceInfo{" +
                "fileNames=" + fileNames +
                ", count=" + count +
                ", fileMaxSize=" + fileMaxSize +
                ", version=" + version +
                '}';
    }
}
