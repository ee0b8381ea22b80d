/*
 * Stores objects as JSON files in one app folder and reads them back as typed objects. init picks
 * the folder and must succeed before read or write do anything. write also needs
 * enableFileGeneration first, since isEnabled starts false. Each written file name carries a key
 * between underscores. readAllFiles parses every file in the folder and uses that key to choose
 * the Gson target type, so the key map it is given must match the names passed to write.
 */
package dec.geo.sdk.utils.logger.json_logger;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import dec.geo.sdk.utils.date.SimpleDateUtils;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public final class JsonFileManager {
    // Constants ------------------------------------------------------------------------------

    private static final String TAG = JsonFileManager.class.getName();

    private static final String SUB_JSON_FOLDER_NAME = "Activities_JSON";

    // Properties -----------------------------------------------------------------------------
    private static JsonFileManager instance;

    /**
     * Null until init finds or creates the folder; read and write both skip their work while it is
     * null.
     */
    private String rootFolderPath;

    private boolean isEnabled = false;


    // Methods --------------------------------------------------------------------------------
    private void findAndDeserializeFile(
            Map<String, Type> mapToMatchFileToBinding,
            List<Object> result,
            String fileName,
            JsonElement reader
    ) {
        // Only the first entry whose key matches is used, because the break below ends the scan. A
        // file yields at most one object, and a file with no matching key yields none.
        for (Map.Entry<String, Type> entry : mapToMatchFileToBinding.entrySet()) {
            // The key must be the whole name part between underscores, so "HealthSport" does not
            // take a "HealthSportV3" file.
            if (fileName.contains("_" + entry.getKey() + "_")) {
                try {
                    Object instance = new Gson().fromJson(reader, entry.getValue());
                    result.add(instance);
                } catch (Exception e) {
                    Log.e(TAG, "JSON Deserialization failed", e);
                }
                break;
            }
        }
    }

    /**
     * Lazily created shared instance, so the folder path and enabled flag set through it are seen
     * by every caller.
     */
    public static JsonFileManager getInstance() {
        if (instance == null) {
            instance = new JsonFileManager();
        }
        return instance;
    }

    public boolean init(Context context) {
        // getExternalFilesDir returns null when shared storage is unavailable; the internal files
        // dir is used instead.
        File rootFolder = context.getExternalFilesDir(null);
        if (rootFolder == null) {
            rootFolder = context.getFilesDir();
        }

        File root = new File(rootFolder.getPath() + File.separator + SUB_JSON_FOLDER_NAME);
        // An existing folder is reused; if mkdirs fails the path stays unset and init returns
        // false.
        if (root.exists()) {
            this.rootFolderPath = root.getPath();
        } else if (root.mkdirs()) {
            this.rootFolderPath = root.getPath();
        }

        return this.rootFolderPath != null;
    }

    public List<Object> readAllFiles(Map<String, Type> mapToMatchFileToBinding) {
        List<Object> result = new ArrayList<>();

        if (this.rootFolderPath != null) {
            try {
                File root = new File(this.rootFolderPath);

                // Each entry in the folder is parsed into a JSON tree first, then matched by its
                // name.
                for (File file : root.listFiles()) {
                    FileReader fr = new FileReader(file);
                    JsonElement reader = JsonParser.parseReader(fr);
                    this.findAndDeserializeFile(mapToMatchFileToBinding, result, file.getName(), reader);
                    fr.close();
                }
            } catch (IOException e) {
                Log.e(TAG, "");
            }
        }

        return result;
    }

    public void write(String fileName, Object data, String timeStamp) {
        if (this.isEnabled && this.rootFolderPath != null) {
            try {
                Gson gson = new Gson();

                File file = null;
                int index = 0;
                boolean fileExist = true;
                // Probes index 0, 1, 2 and so on until a free name is found, so a repeat write
                // never overwrites. If "..._HealthSport_123_0.json" exists, the next call writes
                // "..._HealthSport_123_1.json".
                while (fileExist) {
                    file = new File(this.rootFolderPath +
                            File.separator +
                            SimpleDateUtils.getCurrentDateTime() +
                            "_" +
                            fileName +
                            "_" +
                            timeStamp +
                            "_" +
                            index +
                            ".json");

                    fileExist = file.exists();
                    index++;
                }

                // try-with-resources closes the writer even when writing throws.
                try (Writer writer = new FileWriter(file)) {
                    writer.write(gson.toJson(data));

                    writer.flush();
                }
            } catch (IOException e) {
                Log.e(TAG, "JsonFileGenerator write failed (IO Exception)", e);
            } catch (Exception e) {
                Log.e(TAG, "JsonFileGenerator write failed", e);
            }
        }
    }

    public void enableFileGeneration() {
        this.isEnabled = true;
    }

    public void disableFileGeneration() {
        this.isEnabled = false;
    }
}
