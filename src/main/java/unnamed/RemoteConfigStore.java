/*
 * Persists a ConfigContainer as UTF-8 JSON in an app-private file named after the store. Instances
 * are reused through a static map keyed by that name. read, write and clear synchronize on the
 * instance, so calls through one shared instance do not interleave.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigStore {
    public final Context context;
    public final String fileName;
    public static final Map<String, RemoteConfigStore> INSTANCES = new HashMap();

    public RemoteConfigStore(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    public synchronized ConfigContainer read() throws IOException {
        FileInputStream inputSteam = null;
        ConfigContainer container;
        try {
            inputSteam = this.context.openFileInput(this.fileName);
            // Reads the file in a single call into a buffer sized by available().
            byte[] buffer = new byte[inputSteam.available()];
            inputSteam.read(buffer, 0, buffer.length);
            String fileContent = new String(buffer, "UTF-8");
            JSONObject fileContentJson = new JSONObject(fileContent);
            container = ConfigContainer.copyOf(fileContentJson);
        } catch (JSONException | FileNotFoundException e) {
            container = null;
            return container;
        } finally {
            if (inputSteam != null) {
                inputSteam.close();
            }

        }

        return container;
    }

    public synchronized Void write(ConfigContainer configContainer) throws IOException {
        // Mode 0 is MODE_PRIVATE, which replaces any existing file content.
        FileOutputStream outputStream = this.context.openFileOutput(this.fileName, 0);
        try {
            outputStream.write(configContainer.toString().getBytes("UTF-8"));
        } finally {
            outputStream.close();
        }

        return null;
    }

    public synchronized Void clear() {
        this.context.deleteFile(this.fileName);
        return null;
    }

    public String getFileName() {
        return this.fileName;
    }

    /**
     * persistenceKey also serves as the file name, and the context passed by the first caller for
     * a key is kept for every later call with that key.
     */
    public static synchronized RemoteConfigStore getInstance(Context context, String persistenceKey) {
        if (!INSTANCES.containsKey(persistenceKey)) {
            INSTANCES.put(persistenceKey, new RemoteConfigStore(context, persistenceKey));
        }

        return INSTANCES.get(persistenceKey);
    }
}
