/*
 * Five consecutive power zones, each bounded by two PowerZoneField values and tied to a color
 * resource. Every zone's max is the next zone's min, so the bounds chain from EASY_MIN up to
 * VERY_HARD_MAX without gaps between neighbours.
 */
package com.torrodex.decathlonconnect.utils.power;

import com.torrodex.decathlonconnect.R;

public enum PowerZone {
  EASY(PowerZoneField.EASY_MIN, PowerZoneField.STEADY_MIN, R.color.decathlonconnect_blue_0082C3),
  STEADY(PowerZoneField.STEADY_MIN, PowerZoneField.BRISK_MIN, R.color.colorGreen02BE8A),
  BRISK(PowerZoneField.BRISK_MIN, PowerZoneField.HARD_MIN, R.color.colorYellowF6B334),
  HARD(PowerZoneField.HARD_MIN, PowerZoneField.VERY_HARD_MIN, R.color.colorOrangeE66430),
  VERY_HARD(PowerZoneField.VERY_HARD_MIN, PowerZoneField.VERY_HARD_MAX, R.color.colorRedE20C18);

  private final PowerZoneField max;
  private final PowerZoneField min;
  private final int resColor;

  /**
   * Arguments come min first then max, the reverse of the field declaration order above.
   */
  PowerZone(PowerZoneField min, PowerZoneField max, int color) {
    this.min = min;
    this.max = max;
    this.resColor = color;
  }

  public final PowerZoneField getMax() {
    return this.max;
  }

  public final PowerZoneField getMin() {
    return this.min;
  }
}
