/*
 * Lazily created shared cm0 whose a() returns System.currentTimeMillis(), wall-clock milliseconds
 * since the Unix epoch.
 */
package unnamed;

public class WallClock implements cm0 {

    public static WallClock instance = null;

    public static WallClock getInstance() {
        if (instance == null) {
            instance = new WallClock();
        }
        return instance;
    }

    @Override
    public long a() {
        return System.currentTimeMillis();
    }
}
