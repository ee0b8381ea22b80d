/*
 * Turns crash and ANR incidents into ReportPayload objects. Each builder reads the incident's
 * details as JSON, takes its "error" object, and pulls text fields from it. The incident's type
 * becomes a label through typeLabel, and its state, when present, becomes a string map through
 * stateToMap. Any throwable, including checked JSON exceptions, is rethrown unchanged without
 * being declared.
 */
package unnamed;

import com.instabug.commons.models.Incident;
import com.instabug.library.model.State;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashReportMapper implements CrashReporter {

    /**
     * Maps the two crash types to fixed labels and falls back to the enum constant's name for any
     * other type.
     */
    public final String typeLabel(Incident.Type type) {
        String label;
        switch (type) {
            case NonFatalCrash:
                label = "Non-Fatal";
                break;
            case FatalCrash:
                label = "Crash";
                break;
            default:
                label = type.name();
                break;
        }
        return label;
    }

    /**
     * Parses the JSON text from l0 into a map, drops entries whose value is null, and turns the
     * rest into strings with String.valueOf, keeping key order. For example,
     * {"plan":"pro","count":3} gives {"plan":"pro","count":"3"}. It returns null when that text is
     * null or JsonUtils yields no map, and malformed JSON throws JSONException.
     */
    public final Map<String, String> stateToMap(State state) throws JSONException {
        String userData = state.l0();
        if (userData != null) {
            Map<String, Object> userDataMap = JsonUtils.toMap(new JSONObject(userData));
            if (userDataMap != null) {
                LinkedHashMap<String, Object> nonNullValues = new LinkedHashMap<>();
                for (Map.Entry<String, Object> entry : userDataMap.entrySet()) {
                    if (entry.getValue() != null) {
                        nonNullValues.put(entry.getKey(), entry.getValue());
                    }
                }
                Map<String, String> result = new LinkedHashMap<>(MapHelpers.mapCapacity(nonNullValues.size()));
                for (Map.Entry<String, Object> entry : nonNullValues.entrySet()) {
                    result.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
                return result;
            }
        }
        return null;
    }

    public final JSONObject getErrorObject(JSONObject object) {
        // optJSONObject gives null when the key is absent or its value is not an object, and both
        // builders treat that as having no error details.
        return object.optJSONObject("error");
    }

    @Override
    public ReportPayload createCrashReport(AnrIncident anr) {
        try {
            String details = anr.getDetails();
            Map<String, String> stateMap = null;
            JSONObject errorObject;
            String error;
            if (details != null && (errorObject = getErrorObject(new JSONObject(details))) != null) {
                error = getExceptionMessage(errorObject);
            } else {
                error = null;
            }
            // optString returns "" for a missing key, so a blank or empty exception string counts
            // as absent and leads to the fallback text below.
            if (error == null || StringHelpers.isBlank(error)) {
                error = null;
            }
            String stackTrace = error == null ? "Application Not Responding for at least 5000 ms." : error;
            String temporaryServerToken = anr.getTemporaryServerToken();
            String type = typeLabel(anr.getType());
            State state = anr.getState();
            if (state != null) {
                stateMap = stateToMap(state);
            }
            // The name slot is fixed to "ANRError" here, whereas crash reports take it from the
            // error's name field.
            return new ReportPayload(temporaryServerToken, "ANRError", type, stackTrace, stateMap);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public ReportPayload createCrashReportFromModel(com.instabug.crash.models.a crash) {
        try {
            String temporaryServerToken = String.valueOf(crash.z());
            String details = crash.n();
            JSONObject errorObject;
            if (details != null) {
                errorObject = getErrorObject(new JSONObject(details));
            } else {
                errorObject = null;
            }
            // message is null when there is no error object at all, but "" when the object simply
            // lacks a message key, because optString defaults to an empty string.
            String message = errorObject != null ? getMessage(errorObject) : null;
            String name;
            if (errorObject != null) {
                name = getName(errorObject);
            } else {
                name = null;
            }
            // A missing name becomes "", so the description passed on is never null.
            String description = name == null ? "" : name;
            String type = typeLabel(crash.a());
            State state = crash.y();
            Map<String, String> stateMap;
            if (state != null) {
                stateMap = stateToMap(state);
            } else {
                stateMap = null;
            }
            return new ReportPayload(temporaryServerToken, description, type, message, stateMap);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final String getExceptionMessage(JSONObject object) {
        return object.optString("exception");
    }

    public final String getMessage(JSONObject object) {
        return object.optString("message");
    }

    public final String getName(JSONObject object) {
        return object.optString("name");
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
        // The declared RuntimeException return type only lets callers write throw rethrow(...) so
        // the compiler sees the branch end.
        throw (T) thrown;
    }
}
