/*
 * Stores per-measurement sport items for a device in the greenDAO database, where a day may hold
 * many items. Queries always filter by device id and sort ascending by Date. Month, date-time and
 * range requests become inclusive Date ranges through findByDateRange and deleteByDateRange, while
 * day and year requests match the stored Year, Month and Day fields. Inserts never check for
 * existing rows. Updates require each item's sport data id, and batch writes run in one
 * transaction.
 */
package com.vallelia.ble.f.health.impl;

import com.vallelia.ble.common.TimeUtil;
import com.vallelia.ble.data.manage.database.HealthSportItem;
import com.vallelia.ble.data.manage.database.HealthSportItemDao;
import com.vallelia.ble.f.health.api.SportItemAccess;
import com.vallelia.ble.storage.health.impl.base.BaseDataManager;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;
import org.greenrobot.greendao.query.QueryBuilder;

public class HealthSportItemStore extends BaseDataManager implements
    SportItemAccess {

  private static HealthSportItemStore instance;

  private HealthSportItemStore() {
  }

  /**
   * Fetches the DAO from the session on every call.
   */
  private HealthSportItemDao sportItemDao() {
    return getDaoSession().getHealthSportItemDao();
  }

  /**
   * Single shared instance, created on first use under the class lock.
   */
  public static synchronized HealthSportItemStore getInstance() {
    if (instance == null) {
      instance = new HealthSportItemStore();
    }
    return instance;
  }

  @Override
  public List<HealthSportItem> findByYear(long deviceId, int year) {
    QueryBuilder<HealthSportItem> queryBuilder = sportItemDao().queryBuilder();
    queryBuilder.where(queryBuilder.and(HealthSportItemDao.Properties.DId.eq(deviceId),
        HealthSportItemDao.Properties.Year.eq(year)));
    queryBuilder.orderAsc(
        HealthSportItemDao.Properties.Date);
    return queryBuilder.list();
  }

  @Override
  public List<HealthSportItem> findByMonth(long deviceId, int year, int month) {
    // The base class's month bounds become an inclusive Date range, and the results come back
    // sorted by Date.
    return findByDateRange(deviceId, getMonthStartDate(year, month), getMonthEndDate(year, month));
  }

  @Override
  public List<HealthSportItem> findByYearMonth(long deviceId, int year, int month) {
    QueryBuilder<HealthSportItem> queryBuilder = sportItemDao().queryBuilder();
    queryBuilder.where(
        queryBuilder.and(HealthSportItemDao.Properties.DId.eq(deviceId),
            HealthSportItemDao.Properties.Year.eq(year),
            HealthSportItemDao.Properties.Month.eq(month)));
    queryBuilder.orderAsc(HealthSportItemDao.Properties.Date);
    return queryBuilder.list();
  }

  @Override
  public List<HealthSportItem> findByDay(long deviceId, int year, int month, int day) {
    QueryBuilder<HealthSportItem> queryBuilder = sportItemDao().queryBuilder();
    // Uses the stored date fields rather than the Date column, so the result can differ from
    // findByDateTime for the same day.
    queryBuilder.where(
        queryBuilder.and(HealthSportItemDao.Properties.DId.eq(deviceId),
            HealthSportItemDao.Properties.Year.eq(year),
            HealthSportItemDao.Properties.Month.eq(month),
            HealthSportItemDao.Properties.Day.eq(day)));
    queryBuilder.orderAsc(HealthSportItemDao.Properties.Date);
    return queryBuilder.list();
  }

  // Only the day is used; the time of day is ignored.
  @Override
  public List<HealthSportItem> findByDateTime(long deviceId, int year, int month, int day, int hour,
      int minute, int second) {
    // The full day, from TimeUtil's start to its end, is searched as an inclusive range.
    Date startDate = TimeUtil.getStartDate(year, month, day);
    Date endDate = TimeUtil.getEndDate(year, month, day);
    return findByDateRange(deviceId, startDate, endDate);
  }

  @Override
  public List<HealthSportItem> findByConditions(long deviceId, WhereCondition condition,
      WhereCondition... conditions) {
    QueryBuilder<HealthSportItem> queryBuilder = sportItemDao().queryBuilder();
    // Caller conditions are ANDed with the device filter, so other devices' items never appear.
    queryBuilder
        .where(queryBuilder.and(HealthSportItemDao.Properties.DId.eq(deviceId), condition, conditions));
    queryBuilder.orderAsc(
        HealthSportItemDao.Properties.Date);
    return queryBuilder.list();
  }

  @Override
  public List<HealthSportItem> findByDateRange(long deviceId, Date startDate, Date endDate) {
    QueryBuilder<HealthSportItem> queryBuilder = sportItemDao().queryBuilder();
    queryBuilder.where(queryBuilder.and(HealthSportItemDao.Properties.DId.eq(deviceId),
        HealthSportItemDao.Properties.Date.ge(startDate), HealthSportItemDao.Properties.Date.le(
            endDate)));
    queryBuilder.orderAsc(
        HealthSportItemDao.Properties.Date);
    return queryBuilder.list();
  }

  @Override
  public void saveRecord(long deviceId, HealthSportItem item) {
    // Every call adds a new row. Saving the same item twice produces two rows.
    if (item != null) {
      item.setDId(deviceId);
      sportItemDao().insert(item);
    }
  }

  @Override
  public void saveRecords(long deviceId, List<HealthSportItem> list) {
    // A null or empty list does nothing. Otherwise device ids are stamped before insertInTx writes
    // the whole list in one transaction.
    if (list != null && list.size() > 0) {
      for (HealthSportItem healthSportItem : list) {
        healthSportItem.setDId(deviceId);
      }
      sportItemDao().insertInTx(list);
    }
  }

  @Override
  public void updateRecord(long deviceId, HealthSportItem item) {
    // Items with no sport data id are skipped, because update finds the row by that key.
    if (item != null && item.getSportDataId() != null) {
      item.setDId(deviceId);
      sportItemDao().update(item);
    }
  }

  @Override
  public void updateRecords(long deviceId, List<HealthSportItem> list) {
    // The device id is set inside the check loop, so items before the first one with no id keep
    // their new id even though nothing gets written.
    if (list != null && list.size() > 0) {
      for (HealthSportItem healthSportItem : list) {
        // The whole batch is skipped as soon as one item has no id.
        if (healthSportItem.getSportDataId() == null) {
          return;
        }
        healthSportItem.setDId(deviceId);
      }
      // All items are updated by primary key in a single transaction.
      sportItemDao().updateInTx(list);
    }
  }

  // Only the day is used; the time of day is ignored.
  @Override
  public void deleteByDateTime(long deviceId, int year, int month, int day, int hour, int minute,
      int second) {
    // The day's start and end come from TimeUtil and are deleted as an inclusive range.
    Date sDate = TimeUtil.getStartDate(year, month, day);
    Date eDate = TimeUtil.getEndDate(year, month, day);
    deleteByDateRange(deviceId, sDate, eDate);
  }

  @Override
  public void deleteByDay(long deviceId, int year, int month, int day) {
    QueryBuilder<HealthSportItem> queryBuilder = sportItemDao().queryBuilder();
    // Deletes by the stored Year, Month and Day fields. Cached entities are not detached.
    queryBuilder.where(
        queryBuilder.and(HealthSportItemDao.Properties.DId.eq(deviceId),
            HealthSportItemDao.Properties.Year.eq(year),
            HealthSportItemDao.Properties.Month.eq(month),
            HealthSportItemDao.Properties.Day.eq(day))).buildDelete().executeDeleteWithoutDetachingEntities();
  }

  @Override
  public void deleteByDateRange(long deviceId, Date sDate, Date eDate) {
    QueryBuilder<HealthSportItem> queryBuilder = sportItemDao().queryBuilder();
    // Both ends are inclusive. Deleted rows may remain as attached entities in the session cache.
    queryBuilder.where(queryBuilder.and(
        HealthSportItemDao.Properties.DId.eq(deviceId),
        HealthSportItemDao.Properties.Date.ge(sDate),
        HealthSportItemDao.Properties.Date.le(eDate))).buildDelete().executeDeleteWithoutDetachingEntities();
  }

}
