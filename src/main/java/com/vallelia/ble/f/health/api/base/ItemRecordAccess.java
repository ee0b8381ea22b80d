/*
 * Declares device-scoped access for entities that hold many rows per day, so every date lookup
 * returns a list, even the one taking a full timestamp. Batch save and update, and Date-range find
 * and delete, sit beside the single-row forms.
 */
package com.vallelia.ble.f.health.api.base;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * 一天保存多条数据的，查找方式根据日期进行操作
 * T 为 表示明细数据
 *
 * @param <T> 对应数据表
 */
public interface ItemRecordAccess<T> {

    List<T> findByYear(long deviceId, int year);

    List<T> findByMonth(long deviceId, int year, int month);

    List<T> findByDay(long deviceId, int year, int month, int day);

    List<T> findByConditions(long deviceId, WhereCondition condition, WhereCondition... conditions);

    void deleteByDateTime(long deviceId, int year, int month, int day, int hour, int minute, int second);

    void updateRecord(long deviceId, T t);

    void deleteByDateRange(long deviceId, Date start, Date end);

    void saveRecords(long deviceId, List<T> ts);

    List<T> findByYearMonth(long deviceId, int year, int month);

    List<T> findByDateTime(long deviceId, int year, int month, int day, int hour, int minute, int second);

    /**
     * Takes Date bounds instead of calendar fields, so callers can query spans that cross day or
     * month boundaries.
     */
    List<T> findByDateRange(long deviceId, Date start, Date end);

    void deleteByDay(long deviceId, int year, int month, int day);

    void saveRecord(long deviceId, T t);

    void updateRecords(long deviceId, List<T> ts);

}
