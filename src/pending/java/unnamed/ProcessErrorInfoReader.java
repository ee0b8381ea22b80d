/*
 * Looks up this app's own process among the processes the ActivityManager reports in an error
 * state, and shortens that entry's long message for reporting.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ProcessErrorInfoReader {

    public ActivityManager.ProcessErrorStateInfo getCurrentProcessErrorState() {
        Context context = AppContextProvider.getContext();
        ActivityManager.ProcessErrorStateInfo currentProcessError = null;

        // With no context available, or no process in an error state, the result is null.
        if (context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.ProcessErrorStateInfo> result = am.getProcessesInErrorState();

            if (result != null) {
                try {
                    for (ActivityManager.ProcessErrorStateInfo info : result) {
                        // Entries are matched by process id; if several match, the last one in the
                        // list wins.
                        if (info.pid == android.os.Process.myPid()) {
                            currentProcessError = info;
                        }
                    }
                } catch (Exception e) {
                    // errors while reading the list are ignored
                }
            }
        }

        return currentProcessError;
    }

    public String getLongMessage(ActivityManager.ProcessErrorStateInfo state) {
        String longMessage = "";
        if (state.longMsg != null) {
            // Messages of 200 or more characters are cut to their first 199 characters; shorter
            // ones are kept whole, and a null message gives an empty string.
            if (state.longMsg.length() >= 200) {
                longMessage = state.longMsg.substring(0, 199);
            }else{
                longMessage = state.longMsg;
            }

        }

        return longMessage;
    }
}
