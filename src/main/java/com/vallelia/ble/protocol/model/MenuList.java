/*
 * Two shapes of a menu: items holds only item values, while DeviceReturnInfo pairs each value with
 * its index and adds show-count limits; both lists are null until assigned.
 */
package com.vallelia.ble.protocol.model;

import java.util.List;

/**
 * Menu items of the watch, as item values in display order.
 */
public class MenuList {
    public List<Integer> items;

    /** Menu of the watch as it reports it: its limits and the items shown, in order. */
    public static class DeviceReturnInfo {
        public int minShowNum;
        public int maxShowNum;
        public int currentShowNum;
        public int maxNum;
        public List<Item> items;

        /**
         * One reported menu entry, giving its position and its item value.
         */
        public static class Item {
            public int index;
            public int value;
        }
    }
}
