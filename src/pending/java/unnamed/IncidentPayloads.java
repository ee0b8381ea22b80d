/*
 * Turns lists of incident records into "cd"-tagged payloads whose JSON maps a short code for each
 * incident type to the ids of that type's incidents. buildPayload runs groupByType, then
 * toIdLists, then toPayload, which calls toJson. buildPayloadsBySession first splits the incidents
 * by session id and builds one payload per session, and linkTo adds empty payloads for sessions
 * that lack one. The maps built here are LinkedHashMaps, so their keys keep the order in which
 * they first appear.
 */
package unnamed;

import com.instabug.commons.models.Incident;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class IncidentPayloads {
    /**
     * Example: A(FatalCrash, id "1"), B(ANR, id null) and C(FatalCrash, id "2") group to {"f": [A,
     * C], "anr": [B]}, then to the id lists {"f": ["1", "2"], "anr": []}, and the JSON becomes
     * {"f": ["1", "2"]}, because toJson drops the empty list.
     */
    public static final TypedPayload buildPayload(List incidents) throws JSONException {
        return toPayload(toIdLists(groupByType(incidents)));
    }

    /**
     * Each session's incidents go through buildPayload separately, so ids from different sessions
     * never share a payload; sessions keep their first-seen order.
     */
    public static final Map buildPayloadsBySession(List incidents) throws JSONException {
        Map bySession = groupBySession(incidents);
        Map payloads = new LinkedHashMap<>(MapHelpers.mapCapacity(bySession.size()));
        for (Map.Entry entry : (Set<Map.Entry>) bySession.entrySet()) {
            payloads.put(entry.getKey(), buildPayload((List) entry.getValue()));
        }
        return payloads;
    }

    /**
     * Incidents that share a session id end up in one list in input order; a null session id forms
     * its own group, since LinkedHashMap accepts null keys.
     */
    public static final Map groupBySession(List incidents) {
        Map bySession = new LinkedHashMap<>();
        for (Object incident : incidents) {
            String sessionId = ((IncidentInfo) incident).getSessionId();
            List group = (List) bySession.get(sessionId);
            if (group == null) {
                group = new ArrayList<>();
                bySession.put(sessionId, group);
            }
            group.add(incident);
        }
        return bySession;
    }

    /**
     * Groups are first built per enum value and then re-keyed by typeCode; because every code is
     * distinct, no group overwrites another.
     */
    public static final Map groupByType(List incidents) {
        Map byType = new LinkedHashMap<>();
        for (Object incident : incidents) {
            Incident.Type type = ((IncidentInfo) incident).getType();
            List group = (List) byType.get(type);
            if (group == null) {
                group = new ArrayList<>();
                byType.put(type, group);
            }
            group.add(incident);
        }
        // Re-key the groups by the short type code
        Map byCode = new LinkedHashMap<>(MapHelpers.mapCapacity(byType.size()));
        for (Map.Entry entry : (Set<Map.Entry>) byType.entrySet()) {
            byCode.put(typeCode((Incident.Type) entry.getKey()), entry.getValue());
        }
        return byCode;
    }

    /**
     * Any type outside the seven listed cases throws NoWhenBranchMatchedException, which
     * propagates out through groupByType and both payload builders.
     */
    public static final String typeCode(Incident.Type type) {
        switch (type) {
            case FatalCrash:
                return "f";
            case NonFatalCrash:
                return "nf";
            case ANR:
                return "anr";
            case BG_ANR:
                return "bg_anr";
            case FatalHang:
                return "fh";
            case NDKCrash:
                return "ndkc";
            case Termination:
                return "ats";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Every key is kept even when none of its incidents has an id, so a key can map to an empty
     * list at this stage.
     */
    public static final Map toIdLists(Map map) {
        Map idLists = new LinkedHashMap<>(MapHelpers.mapCapacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            List ids = new ArrayList<>();
            for (Object incident : (Iterable) entry.getValue()) {
                String id = ((IncidentInfo) incident).getId();
                // Incidents without an id are skipped
                if (id != null) {
                    ids.add(id);
                }
            }
            idLists.put(entry.getKey(), ids);
        }
        return idLists;
    }

    public static final TypedPayload toPayload(Map map) throws JSONException {
        return new TypedPayload("cd", toJson(map));
    }

    /**
     * Keys are cast to String, matching the codes from typeCode, and each non-empty id list
     * becomes a JSONArray.
     */
    public static final JSONObject toJson(Map map) throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            List ids = (List) entry.getValue();
            // Empty id lists are left out
            if (!ids.isEmpty()) {
                json.put((String) entry.getKey(), new JSONArray(ids));
            }
        }
        return json;
    }

    public static final Map linkTo(Map linkedSessions, List fullSessions) {
        // Sessions that have no linked payload get an empty one
        Iterable unlinked = CollectionHelpers.minus(fullSessions, linkedSessions.keySet());
        // The size hint only sets the initial capacity; the entries come from the unlinked
        // sessions alone.
        Map emptyPayloads = new LinkedHashMap<>(RangeHelpers.coerceAtLeast(
                MapHelpers.mapCapacity(CollectionHelpers.collectionSizeOrDefault(unlinked, 10)), 16));
        for (Object session : unlinked) {
            emptyPayloads.put(session, new TypedPayload("cd", new JSONObject()));
        }
        return MapHelpers.plus(emptyPayloads, linkedSessions);
    }
}
