/*
 * Holds a public list of face file names plus three int values for count, size and version; the
 * list is null until set.
 */
package com.vallelia.ble.watch.custom.model;

import java.util.List;

/**
 * Watch faces stored on the watch and the room left.
 */
public class WatchPlateFileInfo {
    public List<String> fileNameList;
    public int availableCount;
    public int fileMaxSize;
    public int version;
}
