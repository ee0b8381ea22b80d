/*
 * Public-field holder of cycle settings: a switch value, a period length and cycle, the last
 * period as year, month and day, three ovulation day counts and a notify flag, all ints starting
 * at 0.
 */
package com.vallelia.ble.protocol.model;

/**
 * Menstrual cycle settings; on_off is 0xAA when on, 0x55 when off.
 */
public class Menstrual {
    public int on_off;
    public int menstrual_length;
    public int menstrual_cycle;
    public int last_menstrual_year;
    public int last_menstrual_month;
    public int last_menstrual_day;
    public int ovulation_interval_day;
    public int ovulation_before_day;
    public int ovulation_after_day;
    public int notify_flag;
}
