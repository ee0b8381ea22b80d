/*
 * Part of the backend stand-in (Backend): the Sports-Tracking-Data API's collection answers. A list
 * keeps the items whose fields match the query (field=value, an IRI by its last part, a day by the
 * items on that day; field[]=a,b; date bounds field[after], [before], [strictly_after],
 * [strictly_before]), sorted by order[field], cut in pages of itemsPerPage (30) with a link to the
 * next page.
 */
package serverstandin;

import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.TemporalAccessor;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.HttpUrl;

final class Listing {

    static final ZoneId ZONE = ZoneId.systemDefault();
    private static final Pattern BOUND = Pattern.compile("(.+)\\[(after|before|strictly_after|strictly_before)]");
    private static final Pattern ORDER = Pattern.compile("order\\[(.+)]");
    private static final DateTimeFormatter DATE_TIME = new DateTimeFormatterBuilder()
            .append(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
            .optionalStart().appendOffset("+HH:MM", "Z").optionalEnd()
            .optionalStart().appendOffset("+HHMM", "Z").optionalEnd()
            .toFormatter();

    private Listing() {
    }

    static JsonObject page(List<JsonObject> items, HttpUrl url) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : items) {
            if (matches(item, url)) {
                found.add(item);
            }
        }
        for (String name : url.queryParameterNames()) {
            Matcher order = ORDER.matcher(name);
            if (order.matches()) {
                String field = order.group(1);
                Comparator<JsonObject> comparator = (a, b) -> compare(a.get(field), b.get(field));
                found.sort("DESC".equalsIgnoreCase(url.queryParameter(name)) ? comparator.reversed() : comparator);
            }
        }
        int page = Math.max(1, number(url.queryParameter("page"), 1));
        int size = Math.max(1, number(url.queryParameter("itemsPerPage"), 30));
        int from = Math.min((page - 1) * size, found.size());
        int to = Math.min(from + size, found.size());

        JsonObject view = new JsonObject();
        view.addProperty("@id", url.encodedPath() + "?page=" + page);
        if (to < found.size()) {
            view.addProperty("hydra:next", url.encodedPath() + "?page=" + (page + 1));
        }
        JsonObject answer = new JsonObject();
        answer.add("hydra:member", Backend.toArray(found.subList(from, to)));
        answer.addProperty("hydra:totalItems", found.size());
        answer.add("hydra:view", view);
        return answer;
    }

    private static boolean matches(JsonObject item, HttpUrl url) {
        for (String name : url.queryParameterNames()) {
            if (name.equals("page") || name.equals("itemsPerPage") || ORDER.matcher(name).matches()) {
                continue;
            }
            Matcher bound = BOUND.matcher(name);
            if (bound.matches()) {
                Instant value = instant(Backend.text(item, bound.group(1), null));
                Instant limit = instant(url.queryParameter(name));
                if (value == null || limit == null) {
                    return false;
                }
                int comparison = value.compareTo(limit);
                boolean inside;
                switch (bound.group(2)) {
                    case "after": inside = comparison >= 0; break;
                    case "before": inside = comparison <= 0; break;
                    case "strictly_after": inside = comparison > 0; break;
                    default: inside = comparison < 0; break;
                }
                if (!inside) {
                    return false;
                }
                continue;
            }
            String field = name.endsWith("[]") ? name.substring(0, name.length() - 2) : name;
            boolean any = false;
            for (String values : url.queryParameterValues(name)) {
                for (String value : String.valueOf(values).split(",")) {
                    any |= matches(item.get(field), value.trim());
                }
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    private static boolean matches(JsonElement field, String value) {
        if (field == null || field.isJsonNull()) {
            return false;
        }
        String text = field.isJsonPrimitive() ? field.getAsString() : field.toString();
        if (text.equals(value) || last(text).equals(last(value))) {
            return true;
        }
        Instant held = instant(text);
        Instant asked = instant(value);
        if (held == null || asked == null) {
            return false;
        }
        boolean day = value.matches("\\d{8}|\\d{4}-\\d{2}-\\d{2}");
        return day ? held.atZone(ZONE).toLocalDate().equals(asked.atZone(ZONE).toLocalDate()) : held.equals(asked);
    }

    /** Dates, then numbers, then texts; what is missing comes last. */
    static int compare(JsonElement a, JsonElement b) {
        if (a == null || a.isJsonNull() || b == null || b.isJsonNull()) {
            return (a == null || a.isJsonNull() ? 1 : 0) - (b == null || b.isJsonNull() ? 1 : 0);
        }
        String first = a.getAsString();
        String second = b.getAsString();
        Instant firstDate = instant(first);
        Instant secondDate = instant(second);
        if (firstDate != null && secondDate != null) {
            return firstDate.compareTo(secondDate);
        }
        try {
            return Double.compare(Double.parseDouble(first), Double.parseDouble(second));
        } catch (NumberFormatException e) {
            return first.compareTo(second);
        }
    }

    /** A date as the API and the app write it (a day alone is the start of that day here), or null. */
    static Instant instant(String text) {
        if (text == null) {
            return null;
        }
        try {
            if (text.matches("\\d{8}")) {
                return LocalDate.parse(text, DateTimeFormatter.BASIC_ISO_DATE).atStartOfDay(ZONE).toInstant();
            }
            if (text.matches("\\d{4}-\\d{2}-\\d{2}")) {
                return LocalDate.parse(text).atStartOfDay(ZONE).toInstant();
            }
            if (!text.matches("\\d{4}-\\d{2}-\\d{2}T.*")) {
                return null;
            }
            TemporalAccessor date = DATE_TIME.parseBest(text, OffsetDateTime::from, LocalDateTime::from);
            return date instanceof OffsetDateTime ? ((OffsetDateTime) date).toInstant()
                    : ((LocalDateTime) date).atZone(ZONE).toInstant();
        } catch (DateTimeException e) {
            return null;
        }
    }

    /** The server's form of a time: ISO 8601 to the second, its offset with a colon (2026-12-15T01:08:58+00:00). */
    static final DateTimeFormatter SERVER_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");

    /** A date and time given in any form the API or the app writes, in the server's form (the offset kept); other texts as they are. */
    static String serverTime(String text) {
        if (text == null || !text.matches("\\d{4}-\\d{2}-\\d{2}T.*")) {
            return text;
        }
        try {
            TemporalAccessor date = DATE_TIME.parseBest(text, OffsetDateTime::from, LocalDateTime::from);
            return (date instanceof OffsetDateTime ? (OffsetDateTime) date
                    : ((LocalDateTime) date).atZone(ZONE).toOffsetDateTime()).format(SERVER_TIME);
        } catch (DateTimeException e) {
            return text;
        }
    }

    static String last(String iri) {
        return iri.substring(iri.lastIndexOf('/') + 1);
    }

    private static int number(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
