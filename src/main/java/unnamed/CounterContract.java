/*
 * Contract for reading, setting, resetting and refreshing an integer count.
 */
package unnamed;

public interface CounterContract {
    int getCount();

    void refresh();

    void reset();

    void setCount(int i);
}
