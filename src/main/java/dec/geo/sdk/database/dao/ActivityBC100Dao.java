package dec.geo.sdk.database.dao;

import dec.geo.sdk.database.models.ActivityBC100;

import java.util.List;

/**
 * Data access object for SQL database interaction with the table activity_bc_100
 */
public interface ActivityBC100Dao {

    /**
     * Count activities matching the passed id.
     *
     * @param fileId the file id used to search activities and count results
     * @return number of matching items
     */
    int countById(long fileId);

    /**
     * Insert or Replace the activities
     * in the database. If an activity with the same id is already present
     * in the database, the activity is replaced.
     *
     * @param activities the activities to store
     */
    void insertActivities(List<ActivityBC100> activities);
}
