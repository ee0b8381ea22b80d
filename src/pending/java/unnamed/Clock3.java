/*
 * Time source whose shared SYSTEM instance reports SystemTime.elapsedMillis(). instance() always
 * returns that same object.
 */
package unnamed;

public abstract class Clock3 {
    public abstract long now();

    public static final Clock3 SYSTEM = new Clock3() {
        @Override
        public long now() {
            return SystemTime.elapsedMillis();
        }
    };

    public static Clock3 instance() {
        return SYSTEM;
    }
}
