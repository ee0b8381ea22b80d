/*
 * Declares device-scoped lookups, updates and saves for entities kept as one row per calendar day.
 * findByDay returns a single record, while month, year and condition queries return lists.
 */
package com.vallelia.ble.f.health.api.base;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public interface DailyRecordAccess<T> {

    T findByDay(long deviceId, int year, int month, int day);

    List<T> findByYear(long deviceId, int year);

    List<T> findByMonth(long deviceId, int year, int month);

    List<T> findByConditions(long deviceId, WhereCondition condition, WhereCondition... conditions);

    void updateRecord(long deviceId, T t);

    List<T> findByYearMonth(long deviceId, int year, int month);

    void deleteByDay(long deviceId, int year, int month, int day);

    void saveRecord(long deviceId, T t);


}
