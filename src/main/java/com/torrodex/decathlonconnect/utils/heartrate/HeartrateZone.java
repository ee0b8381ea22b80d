/*
 * Pairs two HeartrateZoneField entries as bounds with a colour resource to draw each zone in; the
 * boundary values themselves are held by those fields, not here.
 */
package com.torrodex.decathlonconnect.utils.heartrate;

import com.torrodex.decathlonconnect.R;

/**
 * Heart-rate zones, from the lightest to the hardest. Each zone runs from its lower field up to
 * its upper field, so neighbouring zones share a boundary.
 */
public enum HeartrateZone {
  /**
   * Declaration order is zone order: ordinal() runs from 0 for WARM_UP to 4 for HARD. Each zone's
   * lower field is the upper field of the zone before it.
   */
  WARM_UP(HeartrateZoneField.WARM_UP_MIN, HeartrateZoneField.WARM_UP_MAX_FAT_BURN_MIN, R.color.decathlonconnect_blue_0082C3),
  FAT_BURN(HeartrateZoneField.WARM_UP_MAX_FAT_BURN_MIN, HeartrateZoneField.FAT_BURN_MAX_ENDURANCE_MIN, R.color.colorGreen02BE8A),
  ENDURANCE(HeartrateZoneField.FAT_BURN_MAX_ENDURANCE_MIN, HeartrateZoneField.ENDURANCE_MAX_RESISTANCE_MIN, R.color.colorYellowF6B334),
  RESISTANCE(HeartrateZoneField.ENDURANCE_MAX_RESISTANCE_MIN, HeartrateZoneField.RESISTANCE_MAX_HARD_MIN, R.color.colorOrangeE66430),
  /**
   * HARD_MAX closes the last zone and starts no other.
   */
  HARD(HeartrateZoneField.RESISTANCE_MAX_HARD_MIN, HeartrateZoneField.HARD_MAX, R.color.colorRedE20C18);

  private final HeartrateZoneField lowerField;
  private final HeartrateZoneField upperField;
  private final int colorRes;

  HeartrateZone(HeartrateZoneField lowerField, HeartrateZoneField upperField, int colorRes) {
    this.lowerField = lowerField;
    this.upperField = upperField;
    this.colorRes = colorRes;
  }

  public final HeartrateZoneField getLowerField() {
    return this.lowerField;
  }

  public final HeartrateZoneField getUpperField() {
    return this.upperField;
  }

  public final int getColorRes() {
    return this.colorRes;
  }
}
