/*
 * Reports the processor count the JVM sees, through Runtime.availableProcessors.
 */
package unnamed;

public final class CpuUtils {
    public static int getCpuCount() {
        return Runtime.getRuntime().availableProcessors();
    }
}
