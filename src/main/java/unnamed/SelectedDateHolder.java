/*
 * Lazily created process-wide singleton around one Date; getInstance locks on the class and the
 * accessors on the instance, so threads see each other's writes.
 */
package unnamed;

import java.util.Date;

/**
 * The date the daily screens show, shared by the dashboard, the details screens and their period
 * pages: moving through dates on one screen moves them all. Starts at now.
 */
public final class SelectedDateHolder {

    private static SelectedDateHolder instance;

    private Date date = new Date();

    private SelectedDateHolder() {
    }

    public static synchronized SelectedDateHolder getInstance() {
        if (instance == null) {
            instance = new SelectedDateHolder();
        }
        return instance;
    }

    public synchronized Date getDate() {
        return date;
    }

    /**
     * Stores the given Date itself, so later changes to that object reach every reader.
     */
    public synchronized void setDate(Date date) {
        this.date = date;
    }
}
