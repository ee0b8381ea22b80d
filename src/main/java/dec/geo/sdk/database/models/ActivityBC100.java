/*
 * One row of activity_bc_100; it holds only the file id, which is the primary key.
 */
package dec.geo.sdk.database.models;

public class ActivityBC100 {

    public long fileId;

    public ActivityBC100(long fileId) {
        this.fileId = fileId;
    }
}
