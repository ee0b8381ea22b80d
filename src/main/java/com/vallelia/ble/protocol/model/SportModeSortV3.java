/*
 * Holds a count, num, and a list of index/type pairs as separate fields, so nothing ties num to
 * the list's size.
 */
package com.vallelia.ble.protocol.model;

import java.util.List;

/**
 * Order of the sport modes on a V3 watch.
 */
public class SportModeSortV3 {
    public int num;
    public List<SportModeSortItemV3> item;

    public static class SportModeSortItemV3 {
        public int index;
        public int type;
    }
}
