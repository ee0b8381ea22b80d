/*
 * Declares one callback that receives a DayStats value on each update.
 */
package unnamed;

public interface UpdateListener {

    void onUpdate(DayStats dayStats);

}
