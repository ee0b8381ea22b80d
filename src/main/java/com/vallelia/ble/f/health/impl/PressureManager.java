/*
 * Keeps one daily pressure row per device and calendar day in a greenDAO database, through
 * BaseDataManager's session. Reads always filter on the device id and then on either the stored
 * Year, Month and Day columns or an inclusive Date interval, returning rows by ascending Date.
 * saveRecord looks the day up with findByDay, then inserts when nothing is found. Otherwise it
 * copies the stored row's Id onto the incoming record and lets updateRecord overwrite the row. The
 * shared manager comes from getInstance.
 */
package com.vallelia.ble.f.health.impl;

import com.vallelia.ble.data.manage.database.HealthPressure;
import com.vallelia.ble.data.manage.database.HealthPressureDao;
import com.vallelia.ble.storage.health.impl.base.BaseDataManager;
import com.vallelia.ble.f.health.api.base.DailyRecordAccess;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 压力数据 管理 类
 *
 */
public class PressureManager extends BaseDataManager implements DailyRecordAccess<HealthPressure> {
    /**
     * Lazily built shared instance, assigned only within getInstance.
     */
    private static PressureManager pressureManager;

    /**
     * Looks the DAO up from the session on each use rather than storing it.
     */
    private HealthPressureDao getPressureDao() {
        return getDaoSession().getHealthPressureDao();
    }

    @Override
    public HealthPressure findByDay(long deviceId, int year, int month, int day) {
        QueryBuilder<HealthPressure> qb = getPressureDao().queryBuilder();
        WhereCondition condition = qb.and(HealthPressureDao.Properties.DId.eq(deviceId),
                HealthPressureDao.Properties.Year.eq(year), HealthPressureDao.Properties.Month.eq(month),
                HealthPressureDao.Properties.Day.eq(day));
        qb.where(condition);
        qb.orderAsc(HealthPressureDao.Properties.Date);
        // unique returns null when the day has no row and throws when more than one row matches,
        // which saveRecord also relies on.
        return qb.unique();
    }

    @Override
    public List<HealthPressure> findByYearMonth(long deviceId, int year, int month) {
        // The filter uses the per-row Year and Month columns, in contrast to findByMonth's
        // Date-range filter.
        QueryBuilder<HealthPressure> qb = getPressureDao().queryBuilder();
        WhereCondition condition = qb.and(HealthPressureDao.Properties.DId.eq(deviceId),
                HealthPressureDao.Properties.Year.eq(year), HealthPressureDao.Properties.Month.eq(month));
        qb.where(condition);
        qb.orderAsc(HealthPressureDao.Properties.Date);
        return qb.list();
    }

    @Override
    public List<HealthPressure> findByYear(long deviceId, int year) {
        QueryBuilder<HealthPressure> qb = getPressureDao().queryBuilder();
        WhereCondition condition = qb.and(HealthPressureDao.Properties.DId.eq(deviceId),
                HealthPressureDao.Properties.Year.eq(year));
        qb.where(condition);
        qb.orderAsc(HealthPressureDao.Properties.Date);
        return qb.list();
    }

    @Override
    public void deleteByDay(long deviceId, int year, int month, int day) {
        QueryBuilder<HealthPressure> qb = getPressureDao().queryBuilder();

        WhereCondition condition =
                qb.and(HealthPressureDao.Properties.DId.eq(deviceId), HealthPressureDao.Properties.Year.eq(year), HealthPressureDao.Properties.Month.eq(month), HealthPressureDao.Properties.Day.eq(day));
        // The SQL delete bypasses the session cache, so pressure entities loaded earlier stay
        // attached with stale data.
        qb.where(condition).buildDelete().executeDeleteWithoutDetachingEntities();

    }

    @Override
    public List<HealthPressure> findByMonth(long deviceId, int year, int month) {

        // The base class supplies the bounds, and ge/le below keep both of them inclusive.
        Date startDate = getMonthStartDate(year, month);
        Date endDate = getMonthEndDate(year, month);
        QueryBuilder<HealthPressure> qb = getPressureDao().queryBuilder();

        WhereCondition condition =
                qb.and(HealthPressureDao.Properties.DId.eq(deviceId), HealthPressureDao.Properties.Date.ge(startDate), HealthPressureDao.Properties.Date.le(endDate));
        qb.where(condition);
        qb.orderAsc(HealthPressureDao.Properties.Date);
        return qb.list();
    }

    @Override
    public void updateRecord(long deviceId, HealthPressure oneDayPressure) {
        // A record without an Id cannot be matched to a row, so it is skipped silently, as is a
        // null argument.
        if (null == oneDayPressure || null == oneDayPressure.getId()) {
            return;
        }
        oneDayPressure.setDId(deviceId);
        getPressureDao().update(oneDayPressure);
    }

    @Override
    public List<HealthPressure> findByConditions(long deviceId, WhereCondition conditionFirst, WhereCondition... conditions) {
        QueryBuilder<HealthPressure> qb = getPressureDao().queryBuilder();
        // The caller's conditions are ANDed after the device filter and can only narrow what this
        // device's rows return.
        WhereCondition condition = qb.and(HealthPressureDao.Properties.DId.eq(deviceId),
                conditionFirst, conditions);
        qb.where(condition);
        qb.orderAsc(HealthPressureDao.Properties.Date);
        return qb.list();
    }


    @Override
    public void saveRecord(long deviceId, HealthPressure oneDayPressure) {
        if (null == oneDayPressure) {
            return;
        }
        // Example: when a day already has a stored row, the new record takes that row's Id and
        // replaces its contents, keeping a single row for that device and day.
        HealthPressure oldOneDayPressure = findByDay(deviceId, oneDayPressure.getYear(), oneDayPressure.getMonth(), oneDayPressure.getDay());
        if (null == oldOneDayPressure) {
            // The device argument overwrites any DId already set on the record before insert.
            oneDayPressure.setDId(deviceId);
            getPressureDao().insert(oneDayPressure);
        } else {
            oneDayPressure.setId(oldOneDayPressure.getId());
            updateRecord(deviceId, oneDayPressure);
        }
    }

    private PressureManager() {
        super();
    }


    /**
     * Synchronized lazy creation keeps a single instance across threads.
     */
    public static synchronized PressureManager getInstance() {
        if (null == pressureManager) {
            pressureManager = new PressureManager();
        }
        return pressureManager;
    }
}
