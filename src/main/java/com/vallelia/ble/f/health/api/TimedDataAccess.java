/*
 * Declares device-scoped find, save, update and delete operations for entities stamped down to the
 * second. A full year-to-second timestamp yields at most one record, while day, month and year
 * lookups return lists.
 */
package com.vallelia.ble.f.health.api;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public interface TimedDataAccess<T> {

    List<T> findByYear(long deviceId, int year);

    List<T> findByMonth(long deviceId, int year, int month);

    List<T> findByDay(long deviceId, int year, int month, int day);

    List<T> findByConditions(long deviceId, WhereCondition condition, WhereCondition... conditions);

    void deleteByDateTime(long deviceId, int year, int month, int day, int hour, int minute, int second);

    void updateRecord(long deviceId, T t);

    /**
     * Returns a single T rather than a list, so a device and full timestamp are expected to name
     * one row.
     */
    T findByDateTime(long deviceId, int year, int month, int day, int hour, int minute, int second);

    List<T> findByYearMonth(long deviceId, int year, int month);

    void deleteByDay(long deviceId, int year, int month, int day);

    void saveRecord(long deviceId, T t);

}
