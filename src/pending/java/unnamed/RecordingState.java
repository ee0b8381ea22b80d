/*
 * Lazily created singleton that stores width and height and forwards duration, session id, name,
 * tag and timestamp to Sdk.getInstance. When no Sdk instance exists, the forwarding calls do
 * nothing, or return -1 or null.
 */
package unnamed;

public class RecordingState {
    public static RecordingState instance = null;
    /**
     * A value of -1 marks a dimension that has not been set; getInstance creates the object with
     * both dimensions at -1.
     */
    public int height = -1;
    public int width = -1;

    public RecordingState() {
    }

    public static RecordingState getInstance() {
        if (instance == null) {
            instance = new RecordingState();
        }
        return instance;
    }

    public void setWidth(int i) {
        width = i;
    }

    public void setHeight(int i) {
        height = i;
    }

    public long getDuration() {
        // Sdk.getInstance is read twice, once for the null check and once for the call.
        if (Sdk.getInstance() == null) return -1;
        return Sdk.getInstance().getDuration();
    }

    public void setDurationMillis(long durationMillis) {
        if (Sdk.getInstance() == null) return;
        Sdk.getInstance().setDurationMillis(durationMillis);
    }

    public static String getSessionId() {
        if (Sdk.getInstance() == null) return null;
        return Sdk.getInstance().getSessionId();
    }

    public static void setName(String str) {
        if (Sdk.getInstance() == null) return;
        Sdk.getInstance().setName(str);
    }

    public static void setTag(String str) {
        if (Sdk.getInstance() == null) return;
        Sdk.getInstance().setTag(str);
    }

    public static void setTimestamp(long j) {
        if (Sdk.getInstance() == null) return;
        Sdk.getInstance().setTimestamp(j);
    }
}
