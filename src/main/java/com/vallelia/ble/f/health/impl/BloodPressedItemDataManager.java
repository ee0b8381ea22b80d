/*
 * Stores many HealthBloodPressedItem rows per device and day in greenDAO. Reads and deletes AND a
 * DId match with either the Year/Month/Day columns or an inclusive Date range. The timestamp-based
 * find and delete turn year, month and day into a range through TimeUtil and reuse findByDateRange
 * and deleteByDateRange. Saves always insert new rows without merging, updates need the stored id,
 * and the batch forms run inside one greenDAO transaction.
 */
package com.vallelia.ble.f.health.impl;

import com.vallelia.ble.common.TimeUtil;
import com.vallelia.ble.data.manage.database.HealthBloodPressedItem;
import com.vallelia.ble.data.manage.database.HealthBloodPressedItemDao;
import com.vallelia.ble.f.health.api.BloodPressedItemAccess;
import com.vallelia.ble.storage.health.impl.base.BaseDataManager;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class BloodPressedItemDataManager extends BaseDataManager implements BloodPressedItemAccess {

    private static BloodPressedItemDataManager instance;

    private HealthBloodPressedItemDao getDao() {
        return getDaoSession().getHealthBloodPressedItemDao();
    }

    @Override
    public List<HealthBloodPressedItem> findByYear(long deviceId, int year) {
        QueryBuilder<HealthBloodPressedItem> qb = getDao().queryBuilder();
        qb.where(qb.and(HealthBloodPressedItemDao.Properties.DId.eq(deviceId),
                HealthBloodPressedItemDao.Properties.Year.eq(year)));
        qb.orderAsc(HealthBloodPressedItemDao.Properties.Date);
        return qb.list();
    }

    /**
     * The bounds from getMonthStartDate and getMonthEndDate are compared with ge and le, so rows
     * exactly on either bound are included.
     */
    @Override
    public List<HealthBloodPressedItem> findByMonth(long deviceId, int year, int month) {
        Date startDate = getMonthStartDate(year, month);
        Date endDate = getMonthEndDate(year, month);
        QueryBuilder<HealthBloodPressedItem> qb = getDao().queryBuilder();
        WhereCondition eqDeviceId = HealthBloodPressedItemDao.Properties.DId.eq(deviceId);
        Property date = HealthBloodPressedItemDao.Properties.Date;
        qb.where(qb.and(eqDeviceId, date.ge(startDate), date.le(endDate)));
        qb.orderAsc(date);
        return qb.list();
    }


    /**
     * Selects the same month by the Year and Month columns rather than by a Date range.
     */
    @Override
    public List<HealthBloodPressedItem> findByYearMonth(long deviceId, int year, int month) {
        QueryBuilder<HealthBloodPressedItem> qb = getDao().queryBuilder();
        qb.where(qb.and(HealthBloodPressedItemDao.Properties.DId.eq(deviceId),
                HealthBloodPressedItemDao.Properties.Year.eq(year),
                HealthBloodPressedItemDao.Properties.Month.eq(month)));
        qb.orderAsc(HealthBloodPressedItemDao.Properties.Date);
        return qb.list();
    }

    /**
     * Matches one calendar day by its columns and orders by Date, so the day's entries come back
     * in time order.
     */
    @Override
    public List<HealthBloodPressedItem> findByDay(long deviceId, int year, int month, int day) {
        QueryBuilder<HealthBloodPressedItem> qb = getDao().queryBuilder();
        qb.where(qb.and(HealthBloodPressedItemDao.Properties.DId.eq(deviceId),
                HealthBloodPressedItemDao.Properties.Year.eq(year),
                HealthBloodPressedItemDao.Properties.Month.eq(month),
                HealthBloodPressedItemDao.Properties.Day.eq(day)));
        qb.orderAsc(HealthBloodPressedItemDao.Properties.Date);
        return qb.list();
    }

    /**
     * Builds start and end with TimeUtil from year, month and day, then returns the result of
     * findByDateRange for that span: a list of every entry in it.
     */
    @Override
    public List<HealthBloodPressedItem> findByDateTime(long deviceId, int year, int month, int day, int hour, int minute, int second) {
        Date start = TimeUtil.getStartDate(year, month, day);
        Date end = TimeUtil.getEndDate(year, month, day);
        return findByDateRange(deviceId, start, end);
    }

    /**
     * The DId condition comes first in the AND, so the caller's conditions only narrow results
     * within this device.
     */
    @Override
    public List<HealthBloodPressedItem> findByConditions(long deviceId, WhereCondition condition, WhereCondition... conditions) {
        QueryBuilder<HealthBloodPressedItem> qb = getDao().queryBuilder();
        qb.where(qb.and(HealthBloodPressedItemDao.Properties.DId.eq(deviceId),
                condition,
                conditions));
        qb.orderAsc(HealthBloodPressedItemDao.Properties.Date);
        return qb.list();
    }

    /**
     * Both ends are inclusive; when start is after end, no row can satisfy both comparisons and
     * the list is empty.
     */
    @Override
    public List<HealthBloodPressedItem> findByDateRange(long deviceId, Date start, Date end) {
        QueryBuilder<HealthBloodPressedItem> qb = getDao().queryBuilder();
        WhereCondition eqDeviceId = HealthBloodPressedItemDao.Properties.DId.eq(deviceId);
        Property date = HealthBloodPressedItemDao.Properties.Date;
        qb.where(qb.and(eqDeviceId, date.ge(start), date.le(end)));
        qb.orderAsc(date);
        return qb.list();
    }

    /**
     * Delete counterpart of findByDateTime: removes everything in the TimeUtil range built for
     * that date.
     */
    @Override
    public void deleteByDateTime(long deviceId, int year, int month, int day,
                                 int hour, int minute, int second) {

        Date start = TimeUtil.getStartDate(year, month, day);
        Date end = TimeUtil.getEndDate(year, month, day);
        deleteByDateRange(deviceId, start, end);
    }

    /**
     * Column-based delete. executeDeleteWithoutDetachingEntities leaves loaded objects in
     * greenDAO's identity scope, so they can outlive their rows.
     */
    @Override
    public void deleteByDay(long deviceId, int year, int month, int day) {
        QueryBuilder<HealthBloodPressedItem> qb = getDao().queryBuilder();
        qb.where(qb.and(HealthBloodPressedItemDao.Properties.DId.eq(deviceId),
                HealthBloodPressedItemDao.Properties.Year.eq(year),
                HealthBloodPressedItemDao.Properties.Month.eq(month),
                HealthBloodPressedItemDao.Properties.Day.eq(day)))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * Always inserts without a lookup, so saving the same reading twice stores two rows.
     */
    @Override
    public void saveRecord(long deviceId, HealthBloodPressedItem healthBloodPressedItem) {
        if (healthBloodPressedItem == null) return;
        healthBloodPressedItem.setDId(deviceId);
        getDao().insert(healthBloodPressedItem);
    }

    /**
     * Skips objects without a BloodPressedItemId, because greenDAO update finds the row by its
     * key.
     */
    @Override
    public void updateRecord(long deviceId, HealthBloodPressedItem healthHeartRateItem) {
        if (healthHeartRateItem == null || healthHeartRateItem.getBloodPressedItemId() == null) return;
        healthHeartRateItem.setDId(deviceId);
        getDao().update(healthHeartRateItem);
    }

    /**
     * Uses the same inclusive bounds as findByDateRange, so it removes exactly the rows that query
     * would return for the device.
     */
    @Override
    public void deleteByDateRange(long deviceId, Date start, Date end) {
        QueryBuilder<HealthBloodPressedItem> qb = getDao().queryBuilder();
        WhereCondition eqDeviceId = HealthBloodPressedItemDao.Properties.DId.eq(deviceId);
        Property date = HealthBloodPressedItemDao.Properties.Date;
        qb.where(qb.and(eqDeviceId, date.ge(start), date.le(end)))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * A null or empty list is ignored.
     */
    @Override
    public void updateRecords(long deviceId, List<HealthBloodPressedItem> healthHeartRateItems) {
        if (healthHeartRateItems == null || healthHeartRateItems.size() <= 0) return;
        for (HealthBloodPressedItem healthHeartRateItem : healthHeartRateItems) {
            // If any item lacks an id, the method returns and nothing is written. Items checked
            // before it already have DId set in memory.
            if (healthHeartRateItem.getBloodPressedItemId() == null) {
                return;
            }
            healthHeartRateItem.setDId(deviceId);
        }
        // updateInTx runs every update in one transaction, so a failing row rolls back the whole
        // batch.
        getDao().updateInTx(healthHeartRateItems);
    }

    /**
     * Sets DId on each item, then inserts the whole list with insertInTx in a single transaction.
     * A null or empty list does nothing.
     */
    @Override
    public void saveRecords(long deviceId, List<HealthBloodPressedItem> healthHeartRateItems) {
        if (healthHeartRateItems == null || healthHeartRateItems.size() <= 0) return;
        for (HealthBloodPressedItem healthHeartRateItem : healthHeartRateItems) {
            healthHeartRateItem.setDId(deviceId);
        }
        getDao().insertInTx(healthHeartRateItems);
    }


    private BloodPressedItemDataManager() {
    }

    /**
     * Synchronized lazy creation of the shared instance.
     */
    public synchronized static BloodPressedItemDataManager getInstance() {
        if (instance == null) {
            instance = new BloodPressedItemDataManager();
        }
        return instance;
    }
}
