/*
 * Both fields are public and final, set once by the constructor. getFilePath returns the same
 * value as reading filePath, and version has no getter.
 */
package unnamed;

/**
 * A firmware file downloaded for a device: the version the server announced and the local path of the file.
 */
public final class FirmwareInfo {
    public final String version;
    public final String filePath;

    public FirmwareInfo(String version, String filePath) {
        this.version = version;
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
