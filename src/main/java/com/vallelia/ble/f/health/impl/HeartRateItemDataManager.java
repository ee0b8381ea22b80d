/*
 * Keeps any number of HealthHeartRateItem rows per device and day in greenDAO. Each query and
 * delete ANDs a DId match with either the Year/Month/Day columns or an inclusive Date range, and
 * lists are ordered by Date. findByDateTime and deleteByDateTime turn year, month and day into a
 * TimeUtil range and delegate to the range methods. Saves insert without checking for existing
 * rows, updates need HeartRateDataId, and batch calls run in greenDAO transactions.
 */
package com.vallelia.ble.f.health.impl;

import com.vallelia.ble.common.TimeUtil;
import com.vallelia.ble.data.manage.database.HealthHeartRateItem;
import com.vallelia.ble.data.manage.database.HealthHeartRateItemDao;
import com.vallelia.ble.f.health.api.HeartRateItemAccess;
import com.vallelia.ble.storage.health.impl.base.BaseDataManager;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class HeartRateItemDataManager extends BaseDataManager implements HeartRateItemAccess {

    /**
     * Set once by getInstance and shared by every caller afterwards.
     */
    private static HeartRateItemDataManager instance;

    private HealthHeartRateItemDao getDao() {
        return getDaoSession().getHealthHeartRateItemDao();
    }

    /**
     * Filters on the stored Year column and returns the rows in ascending Date order.
     */
    @Override
    public List<HealthHeartRateItem> findByYear(long deviceId, int year) {
        QueryBuilder<HealthHeartRateItem> qb = getDao().queryBuilder();
        qb.where(qb.and(HealthHeartRateItemDao.Properties.DId.eq(deviceId),
                HealthHeartRateItemDao.Properties.Year.eq(year)));
        qb.orderAsc(HealthHeartRateItemDao.Properties.Date);
        return qb.list();
    }

    /**
     * Month bounds come from BaseDataManager and are checked with ge and le, so readings stamped
     * exactly at the start or end bound are returned.
     */
    @Override
    public List<HealthHeartRateItem> findByMonth(long deviceId, int year, int month) {
        Date startDate = getMonthStartDate(year, month);
        Date endDate = getMonthEndDate(year, month);
        QueryBuilder<HealthHeartRateItem> qb = getDao().queryBuilder();
        WhereCondition eqDeviceId = HealthHeartRateItemDao.Properties.DId.eq(deviceId);
        Property date = HealthHeartRateItemDao.Properties.Date;
        qb.where(qb.and(eqDeviceId, date.ge(startDate), date.le(endDate)));
        qb.orderAsc(date);
        return qb.list();
    }


    /**
     * Uses the Year and Month columns, where findByMonth compares the Date column instead.
     */
    @Override
    public List<HealthHeartRateItem> findByYearMonth(long deviceId, int year, int month) {
        QueryBuilder<HealthHeartRateItem> qb = getDao().queryBuilder();
        qb.where(qb.and(HealthHeartRateItemDao.Properties.DId.eq(deviceId),
                HealthHeartRateItemDao.Properties.Year.eq(year),
                HealthHeartRateItemDao.Properties.Month.eq(month)));
        qb.orderAsc(HealthHeartRateItemDao.Properties.Date);
        return qb.list();
    }

    /**
     * A calendar-day column match, sorted by Date so the entries read in time order.
     */
    @Override
    public List<HealthHeartRateItem> findByDay(long deviceId, int year, int month, int day) {
        QueryBuilder<HealthHeartRateItem> qb = getDao().queryBuilder();
        qb.where(qb.and(HealthHeartRateItemDao.Properties.DId.eq(deviceId),
                HealthHeartRateItemDao.Properties.Year.eq(year),
                HealthHeartRateItemDao.Properties.Month.eq(month),
                HealthHeartRateItemDao.Properties.Day.eq(day)));
        qb.orderAsc(HealthHeartRateItemDao.Properties.Date);
        return qb.list();
    }

    /**
     * The span comes from TimeUtil.getStartDate and getEndDate for the given year, month and day,
     * and findByDateRange supplies the list.
     */
    @Override
    public List<HealthHeartRateItem> findByDateTime(long deviceId, int year, int month, int day, int hour, int minute, int second) {
        Date start = TimeUtil.getStartDate(year, month, day);
        Date end = TimeUtil.getEndDate(year, month, day);
        return findByDateRange(deviceId, start, end);
    }

    /**
     * Caller conditions are ANDed behind the DId match, so they cannot widen the result beyond
     * this device; the varargs array may be empty.
     */
    @Override
    public List<HealthHeartRateItem> findByConditions(long deviceId, WhereCondition condition, WhereCondition... conditions) {
        QueryBuilder<HealthHeartRateItem> qb = getDao().queryBuilder();
        qb.where(qb.and(HealthHeartRateItemDao.Properties.DId.eq(deviceId),
                condition,
                conditions));
        qb.orderAsc(HealthHeartRateItemDao.Properties.Date);
        return qb.list();
    }

    /**
     * Inclusive range on Date, sorted ascending; a reversed range yields an empty list.
     */
    @Override
    public List<HealthHeartRateItem> findByDateRange(long deviceId, Date start, Date end) {
        QueryBuilder<HealthHeartRateItem> qb = getDao().queryBuilder();
        WhereCondition eqDeviceId = HealthHeartRateItemDao.Properties.DId.eq(deviceId);
        Property date = HealthHeartRateItemDao.Properties.Date;
        qb.where(qb.and(eqDeviceId, date.ge(start), date.le(end)));
        qb.orderAsc(date);
        return qb.list();
    }

    /**
     * Removes every row that findByDateTime would return for the same arguments.
     */
    @Override
    public void deleteByDateTime(long deviceId, int year, int month, int day,
                                 int hour, int minute, int second) {

        Date start = TimeUtil.getStartDate(year, month, day);
        Date end = TimeUtil.getEndDate(year, month, day);
        deleteByDateRange(deviceId, start, end);
    }

    /**
     * The delete skips detaching entities, so HealthHeartRateItem objects greenDAO already cached
     * for that day may remain reachable from its identity scope.
     */
    @Override
    public void deleteByDay(long deviceId, int year, int month, int day) {
        QueryBuilder<HealthHeartRateItem> qb = getDao().queryBuilder();
        qb.where(qb.and(HealthHeartRateItemDao.Properties.DId.eq(deviceId),
                HealthHeartRateItemDao.Properties.Year.eq(year),
                HealthHeartRateItemDao.Properties.Month.eq(month),
                HealthHeartRateItemDao.Properties.Day.eq(day)))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * Plain insert with DId forced to deviceId; no duplicate check is made.
     */
    @Override
    public void saveRecord(long deviceId, HealthHeartRateItem healthHeartRateItem) {
        if (healthHeartRateItem == null) return;
        healthHeartRateItem.setDId(deviceId);
        getDao().insert(healthHeartRateItem);
    }

    /**
     * Does nothing when HeartRateDataId is null, because greenDAO update needs the key to locate
     * the row.
     */
    @Override
    public void updateRecord(long deviceId, HealthHeartRateItem healthHeartRateItem) {
        if (healthHeartRateItem == null || healthHeartRateItem.getHeartRateDataId() == null) return;
        healthHeartRateItem.setDId(deviceId);
        getDao().update(healthHeartRateItem);
    }

    /**
     * Bounds are inclusive, matching findByDateRange, and only rows of this device are removed.
     */
    @Override
    public void deleteByDateRange(long deviceId, Date start, Date end) {
        QueryBuilder<HealthHeartRateItem> qb = getDao().queryBuilder();
        WhereCondition eqDeviceId = HealthHeartRateItemDao.Properties.DId.eq(deviceId);
        Property date = HealthHeartRateItemDao.Properties.Date;
        qb.where(qb.and(eqDeviceId, date.ge(start), date.le(end)))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * Null or empty input returns at once.
     */
    @Override
    public void updateRecords(long deviceId, List<HealthHeartRateItem> healthHeartRateItems) {
        if (healthHeartRateItems == null || healthHeartRateItems.size() <= 0) return;
        for (HealthHeartRateItem healthHeartRateItem : healthHeartRateItems) {
            // A single item without an id stops the whole batch before any write, even though
            // earlier items already had DId assigned.
            if (healthHeartRateItem.getHeartRateDataId() == null) {
                return;
            }
            healthHeartRateItem.setDId(deviceId);
        }
        // All updates share one transaction, so an exception from any row leaves the table
        // unchanged.
        getDao().updateInTx(healthHeartRateItems);
    }

    /**
     * Each item gets DId before insertInTx writes the list as one transaction; null or empty input
     * is ignored.
     */
    @Override
    public void saveRecords(long deviceId, List<HealthHeartRateItem> healthHeartRateItems) {
        if (healthHeartRateItems == null || healthHeartRateItems.size() <= 0) return;
        for (HealthHeartRateItem healthHeartRateItem : healthHeartRateItems) {
            healthHeartRateItem.setDId(deviceId);
        }
        getDao().insertInTx(healthHeartRateItems);
    }


    private HeartRateItemDataManager() {
    }

    /**
     * Synchronized so concurrent first calls still produce one instance.
     */
    public synchronized static HeartRateItemDataManager getInstance() {
        if (instance == null) {
            instance = new HeartRateItemDataManager();
        }
        return instance;
    }
}
