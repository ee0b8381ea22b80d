/*
 * Bean with two private path strings, a source and an output, each null until its setter runs; the
 * getters and setters only read and write the fields, with no checks on the paths.
 */
package com.vallelia.ble.protocol.model;

/**
 * Source picture and output file of a wallpaper made for the watch.
 */
public class WallpaperFileCreateConfig {
    private String sourceFilePath;
    private String outFilePath;

    public String getSourceFilePath() {
        return sourceFilePath;
    }

    public void setSourceFilePath(String sourceFilePath) {
        this.sourceFilePath = sourceFilePath;
    }

    public String getOutFilePath() {
        return outFilePath;
    }

    public void setOutFilePath(String outFilePath) {
        this.outFilePath = outFilePath;
    }
}
