/*
 * A public array of index/type pairs; items stays null until an array is assigned, so it must be
 * created before use.
 */
package com.vallelia.ble.protocol.model;

/**
 * Order of the sport modes on the watch: index (from 1) and sport type of each.
 */
public class SportModeSort {
    public SportModeSortItem[] items;

    public static class SportModeSortItem {
        public int index;
        public int type;
    }
}
