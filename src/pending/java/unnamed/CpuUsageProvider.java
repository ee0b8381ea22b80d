/*
 * Exposes one field of a process stat file through ValueReader, defaulting to /proc/self/stat. It
 * returns null when the file is missing or unreadable, when its text cannot be read, or when it
 * has too few fields.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import java.io.File;
import java.util.List;

/**
 * Reads a CPU usage value of the current process from /proc/self/stat.
 */
public final class CpuUsageProvider implements ValueReader {

  public static final Companion Companion = new Companion(null);

  public static final File DEFAULT_STAT_FILE = new File("/proc/self/stat");

  public final File statFile;

  public CpuUsageProvider(File file) {
    Intrinsics.checkNotNullParameter(file, "statFile");
    statFile = file;
  }

  @Override
  public Double readValue() {
    Double num = null;
    if (FileAccess.exists(statFile) && FileAccess.canRead(statFile)) {
      String content = FileAccess.readText(statFile, null, 1, null);
      if (content == null) {
        return null;
      }
      List fields = StringsKt.x0(content, new char[]{' '}, false, 0, 6, null);
      // Index 13 is the fourteenth field, so at least fourteen entries must exist before it is
      // read.
      if (fields.size() > 13) {
        num = StringsKt.j((String) fields.get(13));
      }
    }
    return num;
  }

  public /* synthetic */ CpuUsageProvider(File file, int i, DefaultConstructorMarker defaultConstructorMarker) {
    // The lowest bit of the mask selects the default file, e.g. a mask of 1 ignores file and reads
    // /proc/self/stat.
    this((i & 1) != 0 ? DEFAULT_STAT_FILE : file);
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public Companion() {
    }
  }
}
