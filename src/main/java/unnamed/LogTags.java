/*
 * Stateless holder reached through its single INSTANCE; the private constructor allows no other
 * instance.
 */
package unnamed;

/**
 * The application's log tags, registered with {@link com.torrodex.decathlonconnect.log.Logger} once
 * the bug reporter is built: until then the logger sends nothing.
 */
public final class LogTags {
    public static final LogTags INSTANCE = new LogTags();

    private LogTags() {
    }
}
