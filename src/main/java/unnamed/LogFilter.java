package unnamed;

/**
 * Filter that decides whether a log message is accepted.
 */
public interface LogFilter {

    /**
     * Returns whether the given string is accepted.
     *
     * @param msg the string to check
     * @return true if the string is accepted, false otherwise
     */
    boolean accept(String msg);
}
