/*
 * Reports the process's resident memory by reading a status file, /proc/self/status by default,
 * and taking the number from its VmRSS line. get returns null when the file is missing or
 * unreadable, when no line matches, or when the number does not parse as a double. Each call reads
 * the file again, so the value is current at each call.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ProcMemoryUsageProvider implements DoubleSupplier {

    public static final Companion Companion = new Companion(null);

    public static final File STATUS_FILE = new File("/proc/self/status");

    /**
     * Group 1 captures the digit run, the size in kB.
     */
    public static final TextRegex VM_RSS_REGEX = new TextRegex("VmRSS:\\s+(\\d+) kB");

    public final File statusFile;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public ProcMemoryUsageProvider(File statusFile) {
        Intrinsics.checkNotNullParameter(statusFile, "statusFile");
        this.statusFile = statusFile;
    }

    /**
     * Default-argument bridge: when bit 0 of i is set, the file argument is ignored and
     * STATUS_FILE is used.
     */
    public ProcMemoryUsageProvider(File file, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? STATUS_FILE : file);
    }

    // Resident set size from the status file, converted from kB to bytes.
    @Override
    public Double get() {
        Double d;
        Double d2 = null;
        if (FileUtils.exists(this.statusFile) && FileUtils.canRead(this.statusFile)) {
            Iterable lines = FileUtils.readLines(this.statusFile, null, 1, null);
            if (lines != null) {
                ArrayList<String> values = new ArrayList<>();
                // Gathers the captured value from every matching line, but only the first is used
                // below.
                for (String line : (Iterable<String>) lines) {
                    TextRegexMatch match = VM_RSS_REGEX.find(line);
                    String value;
                    List<String> groupValues;
                    if (match != null && (groupValues = match.getGroupValues()) != null) {
                        // Index 1 is the capture group; getOrNull yields null instead of throwing
                        // if it is absent.
                        value = (String) CollectionsKt.getOrNull(groupValues, 1);
                    } else {
                        value = null;
                    }
                    if (value == null) {
                        continue;
                    }
                    values.add(value);
                }
                String first = (String) CollectionsKt.firstOrNull(values);
                if (first != null) {
                    d = Strings.toDoubleOrNull(first);
                } else {
                    d = null;
                }
            } else {
                d = null;
            }
            if (d != null) {
                // A line "VmRSS:   2048 kB" gives 2048.0, then 2048 * 1000 = 2048000.0.
                d2 = d * 1000;
            }
        }
        return d2;
    }
}
