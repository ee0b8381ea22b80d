/*
 * Lists inclusive and strict before and after date comparisons; allValues returns them in
 * declaration order.
 */
package com.torrodex.decathlonconnect.dependencies.network.ws.utils;

public enum StdDateQueryType {
  BEFORE, AFTER, STRICTLY_BEFORE, STRICTLY_AFTER;

  public static final StdDateQueryType[] allValues() {
    return new StdDateQueryType[]{BEFORE, AFTER, STRICTLY_BEFORE, STRICTLY_AFTER};
  }
}
