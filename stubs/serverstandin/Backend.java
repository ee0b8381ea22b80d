/*
 * Stand-in for the app's data services, with only the endpoints and fields its interfaces call:
 * the Sports-Tracking-Data API under /sportstrackingdata/ (ApiService), the body measures API under
 * /body/ (BodyMeasuresApi), the identity API /connect/identity (IdentityApi) and the IDO services
 * under /ido/ (WatchfaceService, WeatherApi). Each account's data answers only the access tokens
 * the sign-in stand-in issued for it (others get 401); what the app posts or puts is kept, with ids
 * given here, and lists, stats and records are computed from what is held. Times are held and
 * answered in the server's form (2026-12-15T01:08:58+00:00), whatever form they were sent in.
 * Starting data comes from a JSON file: {"accounts": [{"id", "sub", "claims", "activities", "user_measures",
 * "user_measure_goals", "user_devices", "user_storages", "measures"}], "firmware": [...]}, items in
 * the form the API answers them. Watch faces are the files of a folder (listed with id, name and the
 * url each is downloaded from); the weather is a forecast file; the A-GPS/EPO files
 * (/ido/agps/online.ubx, /ido/agps/agps.ubx, /ido/epo, epo.vendor.example's /EPO.DAT) are the files
 * of a folder named as the path's last segment; a sport's picture
 * (/sportstrackingdata/images/sports/<id>_<h|f>.png) is a plain grey square made here.
 */
package serverstandin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class Backend {

    private static final byte[] SPORT_PICTURE = picture();

    /** The Sports-Tracking-Data collections and the methods the app calls on a collection and on an item. */
    private static final Map<String, String[]> COLLECTIONS = new LinkedHashMap<>();

    static {
        COLLECTIONS.put("activities", new String[]{"GET POST", "GET PUT DELETE"});
        COLLECTIONS.put("user_measures", new String[]{"GET POST", "PUT"});
        COLLECTIONS.put("user_measure_goals", new String[]{"GET POST", "PUT"});
        COLLECTIONS.put("user_devices", new String[]{"GET POST", "PUT"});
        COLLECTIONS.put("user_storages", new String[]{"GET POST", "DELETE"});
    }

    /** One account: its ids, its identity claims and its data, by collection ("measures": the body measures). */
    public static final class Account {
        public final String id;
        public final String sub;
        final JsonObject claims;
        final Map<String, List<JsonObject>> data = new HashMap<>();

        Account(String id, String sub, JsonObject claims) {
            this.id = id;
            this.sub = sub;
            this.claims = claims;
        }

        /** What the account holds in a collection (e.g. "activities", "measures"), as the API answers it. */
        public synchronized List<JsonObject> get(String collection) {
            return data.computeIfAbsent(collection, name -> new ArrayList<>());
        }
    }

    private final List<Account> accounts = new ArrayList<>();
    private final List<JsonObject> firmware = new ArrayList<>();
    private final File watchfaces;
    private final File forecast;
    private final File agps;
    private long lastId;

    Backend(File data, File watchfaces, File forecast, File agps) throws IOException {
        this.watchfaces = watchfaces;
        this.forecast = forecast;
        this.agps = agps;
        JsonObject start = data == null ? new JsonObject() : JsonParser.parseString(read(data)).getAsJsonObject();
        for (JsonElement element : array(start, "firmware")) {
            firmware.add(element.getAsJsonObject());
            lastId = Math.max(lastId, number(element.getAsJsonObject().get("id")));
        }
        for (JsonElement element : array(start, "accounts")) {
            JsonObject given = element.getAsJsonObject();
            Account account = new Account(text(given, "id", UUID.randomUUID().toString()),
                    text(given, "sub", UUID.randomUUID().toString()),
                    given.has("claims") ? given.getAsJsonObject("claims") : new JsonObject());
            for (String collection : given.keySet()) {
                for (JsonElement item : array(given, collection)) {
                    account.get(collection).add(whole(item).getAsJsonObject());
                    lastId = Math.max(lastId, number(item.getAsJsonObject().get("id")));
                }
            }
            accounts.add(account);
        }
        if (accounts.isEmpty()) {
            accounts.add(new Account(UUID.randomUUID().toString(), UUID.randomUUID().toString(), new JsonObject()));
        }
        for (Account account : accounts) {
            for (List<JsonObject> items : account.data.values()) {
                for (JsonObject item : items) {
                    if (!item.has("id")) {
                        item.addProperty("id", ++lastId);
                    }
                }
            }
        }
    }

    /** The account the sign-in stand-in signs in. */
    public Account firstAccount() {
        return accounts.get(0);
    }

    Account account(String id) {
        for (Account account : accounts) {
            if (account.id.equals(id)) {
                return account;
            }
        }
        return null;
    }

    synchronized MockResponse answer(RecordedRequest request, Account account) {
        HttpUrl url = request.getRequestUrl();
        List<String> path = url.pathSegments();
        String method = request.getMethod();
        String body = request.getBody().readUtf8();
        if (path.get(0).equals("ido")) {
            return ido(request.getHeader("Host"), path.subList(1, path.size()), method);
        }
        if (String.valueOf(request.getHeader("Host")).startsWith("epo.vendor.example") && method.equals("GET")) {
            return file(agps, path.get(path.size() - 1));
        }
        if (path.size() == 4 && path.subList(0, 3).equals(Arrays.asList("sportstrackingdata", "images", "sports"))
                && path.get(3).matches("\\d+_[hf]\\.png") && method.equals("GET")) {
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(SPORT_PICTURE));
        }
        if (account == null) {
            return error(401);
        }
        if (path.equals(Arrays.asList("connect", "identity"))) {
            return identity(account, method, body);
        }
        if (path.get(0).equals("body")) {
            return bodyMeasures(account, url, path.subList(1, path.size()), method, body);
        }
        if (path.size() >= 3 && path.get(0).equals("sportstrackingdata") && path.get(1).equals("v2")) {
            return linkdata(account, url, path.subList(2, path.size()), method, body);
        }
        return error(404);
    }

    private MockResponse linkdata(Account account, HttpUrl url, List<String> path, String method, String body) {
        String name = path.get(0);
        if (path.size() == 1 && name.equals("me") && method.equals("GET")) {
            JsonObject me = new JsonObject();
            me.addProperty("id", account.id);
            return json(200, me);
        }
        if (path.size() == 1 && name.equals("firmware") && method.equals("GET")) {
            return json(200, Listing.page(firmware, url));
        }
        if (path.size() == 3 && name.equals("users") && method.equals("GET")) {
            if (!path.get(1).equals(account.id)) {
                return error(403);
            }
            if (path.get(2).equals("stats")) {
                return json(200, Stats.of(account.get("activities")));
            }
            if (path.get(2).equals("current_user_records")) {
                return json(200, Listing.page(Stats.records(account, account.get("activities")), url));
            }
        }
        String[] methods = COLLECTIONS.get(name);
        if (methods == null || path.size() > 2 || !Arrays.asList(methods[path.size() - 1].split(" ")).contains(method)) {
            return error(methods == null ? 404 : 405);
        }
        List<JsonObject> items = account.get(name);
        boolean activities = name.equals("activities");
        if (path.size() == 1 && method.equals("GET")) {
            JsonObject page = Listing.page(items, url);
            if (activities) {
                // the list holds each activity's stream (the day and night pages read it from
                // there), not its track
                for (JsonElement item : page.getAsJsonArray("hydra:member")) {
                    item.getAsJsonObject().remove("locations");
                }
            }
            return json(200, page);
        }
        if (path.size() == 1) {
            JsonObject item = new JsonObject();
            item.addProperty("id", ++lastId);
            item.addProperty("user", "/v2/users/" + account.id);
            item.addProperty("createdAt", now());
            items.add(item);
            return json(201, stored(item, parse(body).getAsJsonObject(), activities));
        }
        JsonObject item = find(items, path.get(1));
        if (item == null) {
            return error(404);
        }
        switch (method) {
            case "GET":
                return json(200, item);
            case "DELETE":
                items.remove(item);
                return new MockResponse().setResponseCode(204);
            default:
                return json(200, stored(item, parse(body).getAsJsonObject(), activities));
        }
    }

    /** Takes what was sent into the held item (its id, user and creation date stay) and answers it. */
    private static JsonObject stored(JsonObject item, JsonObject sent, boolean activity) {
        for (Map.Entry<String, JsonElement> field : sent.entrySet()) {
            if (!field.getKey().equals("id") && !field.getKey().equals("user") && !field.getKey().equals("createdAt")) {
                item.add(field.getKey(), field.getValue());
            }
        }
        item.addProperty("updatedAt", now());
        if (activity) {
            // the upload form's own keys; the held activity says whether it has a stream and a track
            item.remove("activityId");
            item.remove("timeActivityPrimaryKey");
            item.addProperty("datastreamFlag", hasEntries(item.get("datastream")));
            item.addProperty("trackFlag", hasEntries(item.get("locations")));
        }
        return item;
    }

    private MockResponse bodyMeasures(Account account, HttpUrl url, List<String> path, String method, String body) {
        List<JsonObject> measures = account.get("measures");
        if (path.equals(Arrays.asList("v1", "members", "me", "measures", "last")) && method.equals("GET")) {
            Map<String, JsonObject> last = new LinkedHashMap<>();
            for (JsonObject measure : measures) {
                JsonObject held = last.get(text(measure, "name", ""));
                if (held == null || Listing.compare(measure.get("measured_at"), held.get("measured_at")) > 0) {
                    last.put(text(measure, "name", ""), measure);
                }
            }
            return json(200, toArray(new ArrayList<>(last.values())));
        }
        if (!path.equals(Arrays.asList("v1", "members", "me", "measures"))) {
            return error(404);
        }
        if (method.equals("POST")) {
            JsonArray saved = new JsonArray();
            for (JsonElement element : parse(body).getAsJsonArray()) {
                // a measure sent with the id of a held one changes it
                JsonObject sent = element.getAsJsonObject();
                JsonObject measure = sent.has("id") && !sent.get("id").isJsonNull() ? find(measures, sent.get("id").getAsString()) : null;
                if (measure == null) {
                    measure = new JsonObject();
                    measure.addProperty("id", String.valueOf(++lastId));
                    measure.addProperty("created_at", now());
                    measures.add(measure);
                }
                for (Map.Entry<String, JsonElement> field : sent.entrySet()) {
                    if (!field.getKey().equals("id")) {
                        measure.add(field.getKey(), field.getValue());
                    }
                }
                String date = url.queryParameter("measured_at");
                if (date != null || !measure.has("measured_at")) {
                    measure.addProperty("measured_at", date != null ? Listing.serverTime(date) : now());
                }
                saved.add(measure.deepCopy());
            }
            return json(201, saved);
        }
        if (!method.equals("GET")) {
            return error(405);
        }
        List<JsonObject> found = new ArrayList<>();
        String names = url.queryParameter("names");
        Instant before = Listing.instant(url.queryParameter("measured_at_before"));
        Instant after = Listing.instant(url.queryParameter("measured_at_after"));
        for (JsonObject measure : measures) {
            Instant measured = Listing.instant(text(measure, "measured_at", null));
            if ((names == null || Arrays.asList(names.split(",")).contains(text(measure, "name", "")))
                    && (before == null || measured != null && !measured.isAfter(before))
                    && (after == null || measured != null && !measured.isBefore(after))) {
                found.add(measure);
            }
        }
        String sort = url.queryParameter("sort");
        if (sort != null) {
            Comparator<JsonObject> order = (a, b) -> Listing.compare(a.get(sort), b.get(sort));
            found.sort(sort.equals(url.queryParameter("desc")) ? order.reversed() : order);
        }
        String range = url.queryParameter("range");
        if (range != null && range.matches("\\d+-\\d+")) {
            int first = Integer.parseInt(range.split("-")[0]);
            int last = Integer.parseInt(range.split("-")[1]);
            found = found.subList(Math.min(first, found.size()), Math.min(last + 1, found.size()));
        }
        return json(200, toArray(found));
    }

    private static MockResponse identity(Account account, String method, String body) {
        if (method.equals("PATCH")) {
            for (Map.Entry<String, JsonElement> field : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                account.claims.add(field.getKey(), field.getValue());
            }
        } else if (!method.equals("GET")) {
            return error(405);
        }
        JsonObject identity = new JsonObject();
        identity.addProperty("sub", account.sub);
        identity.add("claims", account.claims);
        return json(200, identity);
    }

    private MockResponse ido(String host, List<String> path, String method) {
        if (!method.equals("GET")) {
            return error(405);
        }
        if (path.equals(Arrays.asList("watchface", "list"))) {
            JsonArray list = new JsonArray();
            File[] files = watchfaces == null ? null : watchfaces.listFiles(File::isFile);
            if (files != null) {
                Arrays.sort(files);
                for (File file : files) {
                    // id and name: the file's name without its extension (its archive is downloaded from the url)
                    String name = file.getName().replaceFirst("\\.[^.]*$", "");
                    JsonObject watchface = new JsonObject();
                    watchface.addProperty("id", name);
                    watchface.addProperty("name", name);
                    watchface.addProperty("url", HttpUrl.get("https://" + host + "/ido/watchface/file/").newBuilder()
                            .addPathSegment(file.getName()).toString());
                    list.add(watchface);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("watchfaces", list);
            return json(200, answer);
        }
        if (path.size() == 3 && path.subList(0, 2).equals(Arrays.asList("watchface", "file"))) {
            File file = watchfaces == null ? null : new File(watchfaces, path.get(2));
            if (file == null || !file.isFile()) {
                return error(404);
            }
            try {
                return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/zip")
                        .setBody(new okio.Buffer().write(Files.readAllBytes(file.toPath())));
            } catch (IOException e) {
                return error(500);
            }
        }
        if (path.equals(Arrays.asList("epo")) || path.size() == 2 && path.get(0).equals("agps")) {
            return file(agps, path.get(path.size() - 1));
        }
        if (path.equals(Arrays.asList("weather", "query"))) {
            JsonObject answer = new JsonObject();
            if (forecast == null || !forecast.isFile()) {
                answer.addProperty("message", "no forecast");
                answer.addProperty("status", 404);
                return json(404, answer);
            }
            try {
                answer.add("result", JsonParser.parseString(read(forecast)));
            } catch (IOException e) {
                return error(500);
            }
            answer.addProperty("message", "success");
            answer.addProperty("status", 200);
            return json(200, answer);
        }
        return error(404);
    }

    /** The file of the folder by its name, as it is (404 when there is none). */
    private static MockResponse file(File folder, String name) {
        File file = folder == null ? null : new File(folder, name);
        if (file == null || !file.isFile()) {
            return error(404);
        }
        try {
            return new MockResponse().setHeader("Content-Type", "application/octet-stream")
                    .setBody(new Buffer().write(Files.readAllBytes(file.toPath())));
        } catch (IOException e) {
            return error(500);
        }
    }

    /** The picture of every sport: a plain grey square (PNG). */
    private static byte[] picture() {
        BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(0x9E9E9E));
        graphics.fillRect(0, 0, 400, 400);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return png.toByteArray();
    }

    /** A sent body as it is held: a whole number without a fraction (5200.0 is held as 5200), a time in the server's form. */
    private static JsonElement parse(String body) {
        return whole(JsonParser.parseString(body));
    }

    private static String now() {
        return OffsetDateTime.now(ZoneOffset.UTC).format(Listing.SERVER_TIME);
    }

    private static JsonElement whole(JsonElement value) {
        if (value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : value.getAsJsonObject().entrySet()) {
                field.setValue(whole(field.getValue()));
            }
        } else if (value.isJsonArray()) {
            JsonArray array = value.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, whole(array.get(i)));
            }
        } else if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(Listing.serverTime(value.getAsString()));
        } else if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber()) {
            double number = value.getAsDouble();
            if (number == Math.rint(number) && Math.abs(number) < 1e15) {
                return new JsonPrimitive((long) number);
            }
        }
        return value;
    }

    static JsonObject find(List<JsonObject> items, String id) {
        for (JsonObject item : items) {
            if (item.has("id") && item.get("id").getAsString().equals(id)) {
                return item;
            }
        }
        return null;
    }

    static MockResponse json(int code, JsonElement body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString());
    }

    static MockResponse error(int code) {
        return new MockResponse().setResponseCode(code);
    }

    static String text(JsonObject object, String name, String fallback) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? fallback : value.getAsString();
    }

    private static boolean hasEntries(JsonElement value) {
        return value != null && (value.isJsonObject() && value.getAsJsonObject().size() > 0
                || value.isJsonArray() && value.getAsJsonArray().size() > 0);
    }

    private static long number(JsonElement id) {
        try {
            return id == null ? 0 : Long.parseLong(id.getAsString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonArray array(JsonObject object, String name) {
        return object.has(name) && object.get(name).isJsonArray() ? object.getAsJsonArray(name) : new JsonArray();
    }

    static JsonArray toArray(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item.deepCopy());
        }
        return array;
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
