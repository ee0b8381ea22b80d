/*
 * Four swipe directions: up, down, left and right, in declaration order.
 */
package com.torrodex.decathlonconnect.utils.ui;

public enum OnSwipeListener$Direction {
    up, down, left, right;
    private OnSwipeListener$Direction() {
    }
}
