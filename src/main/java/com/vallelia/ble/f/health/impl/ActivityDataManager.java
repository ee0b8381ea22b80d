/*
 * Stores and reads HealthActivity rows through greenDAO, each tied to a device id and identified
 * by a year-to-second timestamp. Every query ANDs a DId match with either the stored
 * Year/Month/Day columns or a Date range built from BaseDataManager bounds. saveRecord is an
 * upsert: it looks up the exact timestamp with findByDateTime, then either inserts or takes over
 * the found ActivityId and goes through updateRecord. One lazily created instance is shared by all
 * callers.
 */
package com.vallelia.ble.f.health.impl;

import com.vallelia.ble.data.manage.database.HealthActivity;
import com.vallelia.ble.data.manage.database.HealthActivityDao;
import com.vallelia.ble.f.health.api.TimedDataAccess;
import com.vallelia.ble.storage.health.impl.base.BaseDataManager;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class ActivityDataManager extends BaseDataManager implements TimedDataAccess<HealthActivity> {

    /**
     * Created on first use in getInstance and never replaced afterwards.
     */
    private static ActivityDataManager instance;

    @Override
    public List<HealthActivity> findByYear(long deviceId, int year) {
        QueryBuilder<HealthActivity> qb = getDao().queryBuilder();
        qb.where(qb.and(HealthActivityDao.Properties.DId.eq(deviceId),
                HealthActivityDao.Properties.Year.eq(year)));
        // Ascending Date order returns the year's rows chronologically.
        qb.orderAsc(HealthActivityDao.Properties.Date);
        return qb.list();
    }

    /**
     * Matches all seven calendar fields exactly. greenDAO's unique() returns null when nothing
     * matches and throws when more than one row does, so saveRecord depends on at most one row per
     * device and second.
     */
    @Override
    public HealthActivity findByDateTime(long deviceId, int year, int month, int day, int hour, int minute, int second) {
        QueryBuilder<HealthActivity> qb = getDao().queryBuilder();
        qb.where(qb.and(HealthActivityDao.Properties.DId.eq(deviceId),
                HealthActivityDao.Properties.Year.eq(year),
                HealthActivityDao.Properties.Month.eq(month),
                HealthActivityDao.Properties.Day.eq(day),
                HealthActivityDao.Properties.Hour.eq(hour),
                HealthActivityDao.Properties.Minute.eq(minute),
                HealthActivityDao.Properties.Second.eq(second)));
        return qb.unique();
    }

    /**
     * Fetched from getDaoSession() on each call instead of being cached in a field.
     */
    private HealthActivityDao getDao() {
        return getDaoSession().getHealthActivityDao();
    }

    /**
     * Selects the month by comparing the Date column with getMonthStartDate and getMonthEndDate,
     * where findByYearMonth matches the Year and Month columns instead. Because of ge and le, both
     * bounds are inclusive.
     */
    @Override
    public List<HealthActivity> findByMonth(long deviceId, int year, int month) {
        Date startDate = getMonthStartDate(year, month);
        Date endDate = getMonthEndDate(year, month);
        QueryBuilder<HealthActivity> qb = getDao().queryBuilder();
        WhereCondition eqDeviceId = HealthActivityDao.Properties.DId.eq(deviceId);
        Property date = HealthActivityDao.Properties.Date;
        qb.where(qb.and(eqDeviceId, date.ge(startDate), date.le(endDate)));
        qb.orderAsc(date);
        return qb.list();
    }

    /**
     * Matches the Year, Month and Day columns, and applies no ordering, unlike the year and month
     * queries.
     */
    @Override
    public List<HealthActivity> findByDay(long deviceId, int year, int month, int day) {
        QueryBuilder<HealthActivity> qb = getDao().queryBuilder();
        qb.where(qb.and(HealthActivityDao.Properties.DId.eq(deviceId),
                HealthActivityDao.Properties.Year.eq(year),
                HealthActivityDao.Properties.Month.eq(month),
                HealthActivityDao.Properties.Day.eq(day)));
        return qb.list();
    }

    /**
     * The device filter is always ANDed ahead of the caller's conditions, so those conditions can
     * only narrow results within one device. conditions may be empty.
     */
    @Override
    public List<HealthActivity> findByConditions(long deviceId, WhereCondition condition, WhereCondition... conditions) {
        QueryBuilder<HealthActivity> qb = getDao().queryBuilder();
        qb.where(qb.and(HealthActivityDao.Properties.DId.eq(deviceId),
                condition,
                conditions));
        return qb.list();
    }

    /**
     * Column-based counterpart of findByMonth, ordered by Date.
     */
    @Override
    public List<HealthActivity> findByYearMonth(long deviceId, int year, int month) {
        QueryBuilder<HealthActivity> qb = getDao().queryBuilder();
        qb.where(qb.and(HealthActivityDao.Properties.DId.eq(deviceId),
                HealthActivityDao.Properties.Year.eq(year),
                HealthActivityDao.Properties.Month.eq(month)));
        qb.orderAsc(HealthActivityDao.Properties.Date);
        return qb.list();
    }

    /**
     * executeDeleteWithoutDetachingEntities leaves greenDAO's identity scope alone, so objects
     * already loaded for the deleted rows can still be returned from its cache.
     */
    @Override
    public void deleteByDateTime(long deviceId, int year, int month, int day, int hour, int minute, int second) {
        QueryBuilder<HealthActivity> qb = getDao().queryBuilder();
        qb.where(qb.and(HealthActivityDao.Properties.DId.eq(deviceId),
                HealthActivityDao.Properties.Year.eq(year),
                HealthActivityDao.Properties.Month.eq(month),
                HealthActivityDao.Properties.Day.eq(day),
                HealthActivityDao.Properties.Hour.eq(hour),
                HealthActivityDao.Properties.Minute.eq(minute),
                HealthActivityDao.Properties.Second.eq(second)))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * Removes every row of that calendar day for the device, with the same no-detach behavior as
     * deleteByDateTime.
     */
    @Override
    public void deleteByDay(long deviceId, int year, int month, int day) {
        QueryBuilder<HealthActivity> qb = getDao().queryBuilder();
        qb.where(qb.and(HealthActivityDao.Properties.DId.eq(deviceId),
                HealthActivityDao.Properties.Year.eq(year),
                HealthActivityDao.Properties.Month.eq(month),
                HealthActivityDao.Properties.Day.eq(day)))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * Example: if this device already has a row at the same year, month, day, hour, minute and
     * second with ActivityId 7, the argument takes id 7 and overwrites that row. With no match it
     * is inserted, and null input does nothing.
     */
    @Override
    public void saveRecord(long deviceId, HealthActivity healthActivity) {
        if (healthActivity == null) return;
        HealthActivity existHActivity = findByDateTime(deviceId, healthActivity.getYear(), healthActivity.getMonth(),
                healthActivity.getDay(), healthActivity.getHour(), healthActivity.getMinute(), healthActivity.getSecond());
        if (existHActivity == null) {
            healthActivity.setDId(deviceId);
            getDao().insert(healthActivity);
        } else {
            // The copied id is what lets update find the existing row; updateRecord ignores
            // objects without one.
            healthActivity.setActivityId(existHActivity.getActivityId());
            updateRecord(deviceId, healthActivity);
        }
    }

    @Override
    public void updateRecord(long deviceId, HealthActivity healthActivity) {
        // greenDAO update locates the row by key, so an object with no ActivityId is skipped. DId
        // is always overwritten with deviceId first.
        if (healthActivity == null || healthActivity.getActivityId() == null) return;
        healthActivity.setDId(deviceId);
        getDao().update(healthActivity);
    }


    private ActivityDataManager() {
    }

    /**
     * Synchronized so that simultaneous first calls still create only one instance.
     */
    public synchronized static ActivityDataManager getInstance() {
        if (instance == null) {
            instance = new ActivityDataManager();
        }
        return instance;
    }
}
