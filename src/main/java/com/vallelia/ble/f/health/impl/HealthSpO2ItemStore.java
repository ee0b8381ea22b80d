/*
 * Stores SpO2 measurement items for a device in the greenDAO database, where many items may share
 * a day. Every query filters on the device id and returns items in ascending Date order. Month,
 * day and date-time lookups and deletes are all turned into inclusive Date ranges and routed
 * through findByDateRange or deleteByDateRange. Day queries and deletes can also match on the
 * stored Year, Month and Day fields. Writes stamp the device id onto each item before inserting or
 * updating, and lists are written in a single transaction.
 */
package com.vallelia.ble.f.health.impl;

import com.vallelia.ble.common.TimeUtil;
import com.vallelia.ble.data.manage.database.HealthSpO2Item;
import com.vallelia.ble.data.manage.database.HealthSpO2ItemDao;
import com.vallelia.ble.f.health.api.base.ItemRecordAccess;
import com.vallelia.ble.storage.health.impl.base.BaseDataManager;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;
import org.greenrobot.greendao.query.QueryBuilder;

public class HealthSpO2ItemStore extends BaseDataManager implements
    ItemRecordAccess<HealthSpO2Item> {

  private static HealthSpO2ItemStore instance;

  private HealthSpO2ItemStore() {
  }

  /**
   * A new DAO lookup on every call. Nothing is cached in the store.
   */
  private HealthSpO2ItemDao spO2ItemDao() {
    return getDaoSession().getHealthSpO2ItemDao();
  }

  /**
   * Synchronized lazy singleton, so the first concurrent callers share one instance.
   */
  public static synchronized HealthSpO2ItemStore getInstance() {
    if (instance == null) {
      instance = new HealthSpO2ItemStore();
    }
    return instance;
  }

  @Override
  public List<HealthSpO2Item> findByYear(long deviceId, int year) {
    QueryBuilder<HealthSpO2Item> queryBuilder = spO2ItemDao().queryBuilder();
    queryBuilder.where(queryBuilder.and(HealthSpO2ItemDao.Properties.DId.eq(deviceId),
        HealthSpO2ItemDao.Properties.Year.eq(year)));
    // Ascending by Date, so results come out in measurement order rather than insertion order.
    queryBuilder.orderAsc(HealthSpO2ItemDao.Properties.Date);
    return queryBuilder.list();
  }

  @Override
  public List<HealthSpO2Item> findByMonth(long deviceId, int year, int month) {
    // The month bounds from the base class are used as an inclusive range on the Date column.
    return findByDateRange(deviceId, getMonthStartDate(year, month), getMonthEndDate(year, month));
  }

  @Override
  public List<HealthSpO2Item> findByYearMonth(long deviceId, int year, int month) {
    QueryBuilder<HealthSpO2Item> queryBuilder = spO2ItemDao().queryBuilder();
    queryBuilder.where(queryBuilder
        .and(HealthSpO2ItemDao.Properties.DId.eq(deviceId), HealthSpO2ItemDao.Properties.Year.eq(year),
            HealthSpO2ItemDao.Properties.Month.eq(month)));
    queryBuilder.orderAsc(HealthSpO2ItemDao.Properties.Date);
    return queryBuilder.list();
  }

  @Override
  public List<HealthSpO2Item> findByDay(long deviceId, int year, int month, int day) {
    QueryBuilder<HealthSpO2Item> queryBuilder = spO2ItemDao().queryBuilder();
    // Matches the stored Year, Month and Day fields, not the Date column. Items whose fields and
    // Date disagree can therefore appear here but not in findByDateTime.
    queryBuilder.where(queryBuilder.and(HealthSpO2ItemDao.Properties.DId.eq(deviceId),
        HealthSpO2ItemDao.Properties.Year.eq(year),
        HealthSpO2ItemDao.Properties.Month.eq(month),
        HealthSpO2ItemDao.Properties.Day.eq(day)));
    queryBuilder.orderAsc(HealthSpO2ItemDao.Properties.Date);
    return queryBuilder.list();
  }

  // Only the day is used; the time of day is ignored.
  @Override
  public List<HealthSpO2Item> findByDateTime(long deviceId, int year, int month, int day, int hour,
      int minute, int second) {
    // The day's first and last instants come from TimeUtil and are passed on as an inclusive
    // range.
    Date startDate = TimeUtil.getStartDate(year, month, day);
    Date endDate = TimeUtil.getEndDate(year, month, day);
    return findByDateRange(deviceId, startDate, endDate);
  }

  @Override
  public List<HealthSpO2Item> findByConditions(long deviceId, WhereCondition condition,
      WhereCondition... conditions) {
    QueryBuilder<HealthSpO2Item> queryBuilder = spO2ItemDao().queryBuilder();
    // The device condition comes first. Extra conditions can only narrow the results, and they
    // keep the same Date ordering.
    queryBuilder.where(
        queryBuilder.and(HealthSpO2ItemDao.Properties.DId.eq(deviceId), condition, conditions));
    queryBuilder.orderAsc(HealthSpO2ItemDao.Properties.Date);
    return queryBuilder.list();
  }

  @Override
  public List<HealthSpO2Item> findByDateRange(long deviceId, Date startDate, Date endDate) {
    QueryBuilder<HealthSpO2Item> queryBuilder = spO2ItemDao().queryBuilder();
    queryBuilder.where(queryBuilder.and(HealthSpO2ItemDao.Properties.DId.eq(deviceId),
        HealthSpO2ItemDao.Properties.Date.ge(startDate), HealthSpO2ItemDao.Properties.Date.le(
            endDate)));
    queryBuilder.orderAsc(HealthSpO2ItemDao.Properties.Date);
    return queryBuilder.list();
  }

  @Override
  public void saveRecord(long deviceId, HealthSpO2Item item) {
    // Always inserts a new row. Unlike the daily stores, there is no check for an existing item on
    // the same day.
    if (item != null) {
      item.setDId(deviceId);
      spO2ItemDao().insert(item);
    }
  }

  @Override
  public void updateRecord(long deviceId, HealthSpO2Item item) {
    if (item != null) {
      item.setDId(deviceId);
      // The device id is set before update, so a caller's item is also moved onto this device if
      // it belonged elsewhere.
      spO2ItemDao().update(item);
    }
  }

  @Override
  public void saveRecords(long deviceId, List<HealthSpO2Item> list) {
    // Null or empty lists are a no-op. Otherwise every item gets the device id before insertInTx
    // writes them all in one transaction.
    if (list != null && list.size() > 0) {
      for (HealthSpO2Item healthSpO2Item : list) {
        healthSpO2Item.setDId(deviceId);
      }
      spO2ItemDao().insertInTx(list);
    }
  }

  @Override
  public void updateRecords(long deviceId, List<HealthSpO2Item> list) {
    if (list != null && list.size() > 0) {
      for (HealthSpO2Item healthSpO2Item : list) {
        healthSpO2Item.setDId(deviceId);
      }
      // Items are matched by their own primary keys inside one transaction.
      spO2ItemDao().updateInTx(list);
    }
  }

  // Only the day is used; the time of day is ignored.
  @Override
  public void deleteByDateTime(long deviceId, int year, int month, int day, int hour, int minute,
      int second) {
    Date sDate = TimeUtil.getStartDate(year, month, day);
    Date eDate = TimeUtil.getEndDate(year, month, day);
    deleteByDateRange(deviceId, sDate, eDate);
  }

  @Override
  public void deleteByDay(long deviceId, int year, int month, int day) {
    QueryBuilder<HealthSpO2Item> queryBuilder = spO2ItemDao().queryBuilder();
    // Deletes by the stored date fields. Loaded entities stay attached to the session cache.
    queryBuilder.where(queryBuilder
        .and(HealthSpO2ItemDao.Properties.DId.eq(deviceId),
            HealthSpO2ItemDao.Properties.Year.eq(year),
            HealthSpO2ItemDao.Properties.Month.eq(month),
            HealthSpO2ItemDao.Properties.Day.eq(day))).buildDelete().executeDeleteWithoutDetachingEntities();
  }

  @Override
  public void deleteByDateRange(long deviceId, Date sDate, Date eDate) {
    QueryBuilder<HealthSpO2Item> queryBuilder = spO2ItemDao().queryBuilder();
    // Both bounds are inclusive, so items stamped exactly at sDate or eDate are removed too.
    queryBuilder.where(queryBuilder.and(
        HealthSpO2ItemDao.Properties.DId.eq(deviceId),
        HealthSpO2ItemDao.Properties.Date.ge(sDate),
        HealthSpO2ItemDao.Properties.Date.le(eDate))).buildDelete().executeDeleteWithoutDetachingEntities();
  }

}
