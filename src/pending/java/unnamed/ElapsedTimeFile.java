/*
 * Measures a log file's age from its stored timestamp and uses LogFile's own value when the
 * timestamp lookup returns -1.
 */
package unnamed;

import com.instabug.library.util.TimeUtils;

import java.io.File;

public class ElapsedTimeFile extends LogFile {
    public ElapsedTimeFile(File file) {
        super(file);
    }

    @Override
    public long getElapsedMillis() {
        long timestamp = LogFileHelper.getFileTimestamp(getFile());
        return timestamp == -1 ? super.getElapsedMillis() : TimeUtils.currentTimeMillis() - timestamp;
    }

}
