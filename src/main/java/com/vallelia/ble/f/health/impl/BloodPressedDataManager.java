/*
 * Keeps one HealthBloodPressed row per device and calendar day in greenDAO. saveRecord looks the
 * day up with findByDay, then inserts, or adopts the stored BloodPressedId and updates, so
 * repeated saves for a day overwrite the row instead of adding one. Each query ANDs a DId match
 * with either the Year/Month/Day columns or a Date range from BaseDataManager. List results come
 * back in ascending Date order.
 */
package com.vallelia.ble.f.health.impl;

import com.vallelia.ble.data.manage.database.HealthBloodPressed;
import com.vallelia.ble.data.manage.database.HealthBloodPressedDao;
import com.vallelia.ble.f.health.api.BloodPressedAccess;
import com.vallelia.ble.storage.health.impl.base.BaseDataManager;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class BloodPressedDataManager extends BaseDataManager implements BloodPressedAccess {

    private static BloodPressedDataManager instance;

    private HealthBloodPressedDao getDao() {
        return getDaoSession().getHealthBloodPressedDao();
    }

    /**
     * unique() returns null for an empty day and throws if the device has two rows for that day,
     * which saving through saveRecord avoids creating.
     */
    @Override
    public HealthBloodPressed findByDay(long deviceId, int year, int month, int day) {
        QueryBuilder<HealthBloodPressed> qb = getDao().queryBuilder();
        qb.where(qb.and(HealthBloodPressedDao.Properties.DId.eq(deviceId),
                HealthBloodPressedDao.Properties.Year.eq(year),
                HealthBloodPressedDao.Properties.Month.eq(month),
                HealthBloodPressedDao.Properties.Day.eq(day)));
        return qb.unique();
    }

    /**
     * Matches the Year and Month columns; findByMonth selects the same month through Date bounds.
     */
    @Override
    public List<HealthBloodPressed> findByYearMonth(long deviceId, int year, int month) {
        QueryBuilder<HealthBloodPressed> qb = getDao().queryBuilder();
        qb.where(qb.and(HealthBloodPressedDao.Properties.DId.eq(deviceId),
                HealthBloodPressedDao.Properties.Year.eq(year),
                HealthBloodPressedDao.Properties.Month.eq(month)));
        qb.orderAsc(HealthBloodPressedDao.Properties.Date);
        return qb.list();
    }

    @Override
    public List<HealthBloodPressed> findByYear(long deviceId, int year) {
        QueryBuilder<HealthBloodPressed> qb = getDao().queryBuilder();
        qb.where(qb.and(HealthBloodPressedDao.Properties.DId.eq(deviceId),
                HealthBloodPressedDao.Properties.Year.eq(year)));
        qb.orderAsc(HealthBloodPressedDao.Properties.Date);
        return qb.list();
    }

    /**
     * Leaves greenDAO's identity scope untouched, so objects loaded earlier for the deleted day
     * may still come back from its cache.
     */
    @Override
    public void deleteByDay(long deviceId, int year, int month, int day) {
        QueryBuilder<HealthBloodPressed> qb = getDao().queryBuilder();
        qb.where(qb.and(HealthBloodPressedDao.Properties.DId.eq(deviceId),
                HealthBloodPressedDao.Properties.Year.eq(year),
                HealthBloodPressedDao.Properties.Month.eq(month),
                HealthBloodPressedDao.Properties.Day.eq(day)))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }


    /**
     * Because of ge and le, rows lying exactly on either bound are included.
     */
    @Override
    public List<HealthBloodPressed> findByMonth(long deviceId, int year, int month) {
        Date startDate = getMonthStartDate(year,month);
        Date endDate = getMonthEndDate(year,month);
        QueryBuilder<HealthBloodPressed> qb = getDao().queryBuilder();
        WhereCondition eqDeviceId = HealthBloodPressedDao.Properties.DId.eq(deviceId);
        Property date = HealthBloodPressedDao.Properties.Date;
        qb.where(qb.and(eqDeviceId,date.ge(startDate),date.le(endDate)));
        qb.orderAsc(date);
        return qb.list();
    }

    /**
     * Needs a BloodPressedId; without one the call does nothing. DId is overwritten with deviceId
     * before the row is written.
     */
    @Override
    public void updateRecord(long deviceId, HealthBloodPressed healthHeartRate) {
        if (healthHeartRate == null || healthHeartRate.getBloodPressedId() == null)
            return;
        healthHeartRate.setDId(deviceId);
        getDao().update(healthHeartRate);
    }

    /**
     * The caller's conditions are ANDed after the device filter, and the extra array may be empty.
     */
    @Override
    public List<HealthBloodPressed> findByConditions(long deviceId, WhereCondition condition, WhereCondition... conditions) {
        QueryBuilder<HealthBloodPressed> qb = getDao().queryBuilder();
        qb.where(qb.and(HealthBloodPressedDao.Properties.DId.eq(deviceId),
                condition,
                conditions));
        qb.orderAsc(HealthBloodPressedDao.Properties.Date);
        return qb.list();
    }

    /**
     * Example: saving a reading for day 12 of month 3 when BloodPressedId 5 already holds that day
     * copies 5 onto the argument and updates, replacing the stored fields. With no stored row the
     * argument is inserted, and null input is ignored.
     */
    @Override
    public void saveRecord(long deviceId, HealthBloodPressed healthBloodPressed) {
        if(healthBloodPressed == null){
            return;
        }
        HealthBloodPressed save = findByDay(deviceId, healthBloodPressed.getYear(), healthBloodPressed.getMonth(), healthBloodPressed.getDay());
        if(save == null){
            // Setting DId before the insert ties the new row to deviceId rather than to whatever
            // the object held.
            healthBloodPressed.setDId(deviceId);
            getDao().insert(healthBloodPressed);
        }else{
            healthBloodPressed.setBloodPressedId(save.getBloodPressedId());
            updateRecord(deviceId,healthBloodPressed);
        }
    }

    private BloodPressedDataManager() {
    }

    /**
     * Lazy singleton accessor, synchronized so only one instance is created.
     */
    public synchronized static BloodPressedDataManager getInstance() {
        if (instance == null) {
            instance = new BloodPressedDataManager();
        }
        return instance;
    }
}
