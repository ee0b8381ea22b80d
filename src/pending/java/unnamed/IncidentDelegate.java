/*
 * Storage contract for incidents: fetch or delete by key lists, store or insert one, and update an
 * id's count per type.
 */
package unnamed;

import com.instabug.commons.models.Incident;

import java.util.List;

public interface IncidentDelegate {
    List getIncidents(List keys);

    void updateIncidentCount(String id, Incident.Type type, int count);

    void deleteIncidents(List keys);

    void storeIncident(String id, String sessionId, Incident.Type type, int count);

    void insertIncident(IncidentInfo incidentInfo);
}
