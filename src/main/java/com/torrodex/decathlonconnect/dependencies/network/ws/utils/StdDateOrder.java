/*
 * Defines the two date sort directions, each carrying the upper-case text returned by
 * getTextValue.
 */
package com.torrodex.decathlonconnect.dependencies.network.ws.utils;

public enum StdDateOrder {

  ASC("ASC"),
  DESC("DESC");

  private final String textValue;

  StdDateOrder(String textValue) {
    this.textValue = textValue;
  }

  public static final StdDateOrder[] allValues() {
    return new StdDateOrder[]{ASC, DESC};
  }

  public final String getTextValue() {
    return this.textValue;
  }
}
