/*
 * Maps one session id to a directory under a parent and to fixed-name entries inside it: logs.txt,
 * logs-cp.txt, a screenshots folder and screenshots-cp.zip. clearSession hands this object to the
 * SessionDirectory default implementation.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.File;

/**
 * All paths live under parentDir/sessionId and are rebuilt on each call, not cached. sessionId is
 * used verbatim as the directory name.
 */
public final class SessionFiles implements SessionDirectory {
    public final String sessionId;

    public final File parentDir;

    public SessionFiles(String sessionId, File parent) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.sessionId = sessionId;
        this.parentDir = parent;
    }

    @Override
    public File getDirectory() {
        // new File only builds a path, so nothing here creates the directory; callers must create
        // it before writing into it.
        return new File(this.parentDir, this.sessionId);
    }

    public final File getLogsCopyFile() {
        return new File(getDirectory(), "logs-cp.txt");
    }

    public final File getLogsFile() {
        return new File(getDirectory(), "logs.txt");
    }

    /**
     * Unlike the other getters, this returns NonNullFile instead of File.
     */
    public final NonNullFile getScreenshotsDir() {
        return new NonNullFile(getDirectory(), "screenshots");
    }

    public final File getScreenshotsZipFile() {
        return new File(getDirectory(), "screenshots-cp.zip");
    }

    public void clearSession() {
        SessionDirectory.DefaultImpls.clearSession(this);
    }

    public final String getSessionId() {
        return this.sessionId;
    }
}
