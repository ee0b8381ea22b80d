/*
 * Part of the backend stand-in (Backend): a user's stats and records, computed from the activities
 * the account holds. Stats sum each summary value (dataSummaries, by datatype) per sport over each
 * year, month (yyyyMM) and the whole life ("all"), and count the activities of each sport. A record
 * ("all") is the greatest summary value of a datatype among the activities of a sport.
 */
package serverstandin;

import java.time.Instant;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Stats {

    private Stats() {
    }

    static JsonObject of(List<JsonObject> activities) {
        Map<String, Map<String, Map<String, Long>>> yearly = new TreeMap<>();
        Map<String, Map<String, Map<String, Long>>> monthly = new TreeMap<>();
        Map<String, Map<String, Map<String, Long>>> lifely = new TreeMap<>();
        Map<String, Long> sports = new TreeMap<>();
        for (JsonObject activity : activities) {
            Instant start = Listing.instant(Backend.text(activity, "startdate", null));
            String sport = Listing.last(Backend.text(activity, "sport", ""));
            if (start == null || sport.isEmpty()) {
                continue;
            }
            ZonedDateTime at = start.atZone(Listing.ZONE);
            sports.merge(sport, 1L, Long::sum);
            for (Map<String, Map<String, Long>> period : Arrays.asList(
                    yearly.computeIfAbsent(String.valueOf(at.getYear()), key -> new TreeMap<>()),
                    monthly.computeIfAbsent(String.format("%04d%02d", at.getYear(), at.getMonthValue()), key -> new TreeMap<>()),
                    lifely.computeIfAbsent("all", key -> new TreeMap<>()))) {
                Map<String, Long> sums = period.computeIfAbsent(sport, key -> new TreeMap<>());
                for (Map.Entry<String, Double> value : summaries(activity).entrySet()) {
                    sums.merge(value.getKey(), Math.round(value.getValue()), Long::sum);
                }
            }
        }
        Gson gson = new Gson();
        JsonObject stats = new JsonObject();
        stats.add("yearlySumup", gson.toJsonTree(yearly));
        stats.add("monthlySumup", gson.toJsonTree(monthly));
        stats.add("lifelySumup", gson.toJsonTree(lifely));
        JsonObject answer = new JsonObject();
        answer.add("stats", stats);
        answer.add("sports", gson.toJsonTree(sports));
        return answer;
    }

    static List<JsonObject> records(Backend.Account account, List<JsonObject> activities) {
        Map<String, JsonObject> best = new LinkedHashMap<>();
        for (JsonObject activity : activities) {
            String sport = Listing.last(Backend.text(activity, "sport", ""));
            for (Map.Entry<String, Double> value : summaries(activity).entrySet()) {
                String key = sport + "/" + value.getKey();
                JsonObject held = best.get(key);
                long rounded = Math.round(value.getValue());
                if (held == null || rounded > held.get("value").getAsLong()) {
                    JsonObject record = new JsonObject();
                    record.addProperty("user", "/v2/users/" + account.id);
                    record.addProperty("datatype", "/v2/datatypes/" + value.getKey());
                    record.addProperty("activity", "/v2/activities/" + Backend.text(activity, "id", ""));
                    record.addProperty("sport", "/v2/sports/" + sport);
                    record.addProperty("type", "all");
                    record.addProperty("value", rounded);
                    best.put(key, record);
                }
            }
        }
        List<JsonObject> records = new ArrayList<>(best.values());
        for (int i = 0; i < records.size(); i++) {
            records.get(i).addProperty("id", i + 1);
        }
        return records;
    }

    /** The numeric summary values of an activity, by datatype. */
    private static Map<String, Double> summaries(JsonObject activity) {
        Map<String, Double> values = new LinkedHashMap<>();
        JsonElement summaries = activity.get("dataSummaries");
        if (summaries != null && summaries.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : summaries.getAsJsonObject().entrySet()) {
                if (entry.getValue().isJsonPrimitive() && entry.getValue().getAsJsonPrimitive().isNumber()) {
                    values.put(entry.getKey(), entry.getValue().getAsDouble());
                }
            }
        }
        return values;
    }
}
