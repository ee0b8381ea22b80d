/*
 * Builds the sleep sessions of a reference day from activity summaries, and reads or stores a
 * daily sleep objective. groupSleepSessions copies the laps of summaries that start yesterday, on
 * the reference day or tomorrow into three lists and sorts each by session start. It then trims
 * today's tail and merges yesterday's trailing sessions into today's first session according to
 * session type. Finally it keeps only type 1 sessions and has fillSleepGaps insert filler events
 * where consecutive events fall on different days. The objective methods key each day by the
 * number dateToKey builds, and callers share one lazily created instance through getInstance.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import com.torrodex.decathlonconnect.log.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

import org.apache.commons.lang3.time.DateUtils;

public class SleepDataHelper {
    public static SleepDataHelper instance;

    /**
     * Orders events ascending by getElapsedNanos plus getEndTime scaled by 1000. Equal sums
     * compare as 0, so the stable Collections.sort keeps their input order.
     */
    public class SleepEventComparator implements Comparator<TransferStats> {
        public SleepEventComparator() {
        }

        @Override // java.util.Comparator
        public int compare(TransferStats o1, TransferStats o2) {
            long date1 = o1.getElapsedNanos() + (o1.getEndTime() * 1000);
            long date2 = o2.getElapsedNanos() + (o2.getEndTime() * 1000);
            if (date1 < date2) {
                return -1;
            }
            return date1 > date2 ? 1 : 0;
        }
    }

    public class SleepSessionComparator implements Comparator<MeasureEntry> {
        public SleepSessionComparator() {
        }

        @Override // java.util.Comparator
        public int compare(MeasureEntry o1, MeasureEntry o2) {
            // The offset is widened to long before multiplying, so a large offset cannot overflow
            // int before it is added to the start time.
            long date1 = o1.getPeriod().getStartTime() + (((long) o1.getPeriod().getOffsetSeconds()) * 1000);
            long date2 = o2.getPeriod().getStartTime() + (((long) o2.getPeriod().getOffsetSeconds()) * 1000);
            if (date1 < date2) {
                return -1;
            }
            return date1 > date2 ? 1 : 0;
        }
    }

    public static SleepDataHelper getInstance() {
        if (instance == null) {
            instance = new SleepDataHelper();
        }
        return instance;
    }

    /**
     * Builds a new list of MeasureEntry copies, so adding to or removing from the result leaves
     * the caller's list as it was.
     */
    public List<MeasureEntry> copySessions(List<MeasureEntry> origList) {
        List<MeasureEntry> newList = new ArrayList<>();
        for (MeasureEntry orig : origList) {
            newList.add(new MeasureEntry(orig));
        }
        return newList;
    }

    public List<MeasureEntry> groupSleepSessions(List<ActivitySummary> measures, Date dateRef) {
        Date yesterdayRef = CalendarPeriods.previousDay(dateRef);
        Date tomorrowRef = CalendarPeriods.nextDay(dateRef);
        List<MeasureEntry> todaysSessions = new ArrayList<>();
        List<MeasureEntry> yesterdayNightSessions = new ArrayList<>();
        List<MeasureEntry> tomorrowMorningSessions = new ArrayList<>();
        // Laps from measures that DateUtils.isSameDay pairs with none of the three reference days are
        // ignored.
        for (ActivitySummary m : measures) {
            if (DateUtils.isSameDay(m.getStartDate(), dateRef)) {
                todaysSessions.addAll(copySessions(m.getLaps()));
            } else if (DateUtils.isSameDay(m.getStartDate(), yesterdayRef)) {
                yesterdayNightSessions.addAll(copySessions(m.getLaps()));
            } else if (DateUtils.isSameDay(m.getStartDate(), tomorrowRef)) {
                tomorrowMorningSessions.addAll(copySessions(m.getLaps()));
            }
        }
        // Every bucket is sorted by session start, because the trim and merge steps below rely on
        // index 0 being the earliest session and the last index the latest.
        Collections.sort(todaysSessions, new SleepSessionComparator());
        Collections.sort(yesterdayNightSessions, new SleepSessionComparator());
        Collections.sort(tomorrowMorningSessions, new SleepSessionComparator());
        // With no sessions on the reference day the result is empty, whatever yesterday or
        // tomorrow hold.
        if (todaysSessions.isEmpty()) {
            return todaysSessions;
        }
        // Read before the trim. The trim only removes from the end, so this still describes
        // today's first session unless the trim empties the list, and the next empty check catches
        // that case.
        int todayFirstType = todaysSessions.get(0).getType();
        if (!tomorrowMorningSessions.isEmpty()) {
            // A session of type 3 or 0 ends the search without a match
            int index = -1;
            for (int k = 0; k < tomorrowMorningSessions.size(); k++) {
                int type = tomorrowMorningSessions.get(k).getType();
                if (type == 3 || type == 0) {
                    break;
                }
                if (type == 1) {
                    index = k;
                    break;
                }
            }
            // Holds the index of today's last type 1 session, found by scanning backward; it stays
            // -1 if a type 3 or 0 session comes first.
            int todayLastType = -1;
            for (int k = todaysSessions.size() - 1; k >= 0; k--) {
                int type = todaysSessions.get(k).getType();
                if (type == 3 || type == 0) {
                    break;
                }
                if (type == 1) {
                    todayLastType = k;
                    break;
                }
            }
            if (!(index == -1 || todayLastType == -1)) {
                // Removes the session at todayLastType and every session after it. With 5 sessions
                // and todayLastType 3, endSize is 4 and size is 1, so the loop runs twice and
                // drops indices 4 and 3. With todayLastType 0 the list empties.
                int endSize = todaysSessions.size() - 1;
                int size = endSize - todayLastType;
                for (int k = 0; k <= size; k++) {
                    todaysSessions.remove(todaysSessions.size() - 1);
                }
            }
        }
        if (todaysSessions.isEmpty()) {
            return todaysSessions;
        }
        if (!yesterdayNightSessions.isEmpty()) {
            int yesterdayLastType = yesterdayNightSessions.get(yesterdayNightSessions.size() - 1).getType();
            if (todayFirstType == 1) {
                // Walking backward and prepending each session's events keeps them in time order
                // without a sort. The walk stops at the first yesterday session whose type is
                // neither 2 nor 1.
                int k = yesterdayNightSessions.size() - 1;
                while (k >= 0) {
                    int type = yesterdayNightSessions.get(k).getType();
                    if (type == 2 || type == 1) {
                        todaysSessions.get(0).getEvents().addAll(0, yesterdayNightSessions.get(k).getEvents());
                        k--;
                    } else {
                        k = -1;
                    }
                }
            } else if (todayFirstType == 2 && todaysSessions.size() > 1) {
                int todaySecondType = todaysSessions.get(1).getType();
                // Today starts with type 2 then type 1, and yesterday ends with type 1. The type 2
                // session is removed, and its events plus those of yesterday's last session are
                // prepended to the new first session, then re-sorted by event time.
                if (todaySecondType == 1 && yesterdayLastType == 1) {
                    MeasureEntry firstMorningSession = todaysSessions.remove(0);
                    todaysSessions.get(0).getEvents().addAll(0, firstMorningSession.getEvents());
                    todaysSessions.get(0).getEvents().addAll(0, yesterdayNightSessions.get(yesterdayNightSessions.size() - 1).getEvents());
                    Collections.sort(todaysSessions.get(0).getEvents(), new SleepEventComparator());
                } else if (yesterdayLastType == 2 && yesterdayNightSessions.size() > 1 && yesterdayNightSessions.get(yesterdayNightSessions.size() - 2).getType() == 1 && todaySecondType == 1) {
                    MeasureEntry firstMorningSession = todaysSessions.remove(0);
                    todaysSessions.get(0).getEvents().addAll(0, firstMorningSession.getEvents());
                    todaysSessions.get(0).getEvents().addAll(0, yesterdayNightSessions.get(yesterdayNightSessions.size() - 1).getEvents());
                    todaysSessions.get(0).getEvents().addAll(0, yesterdayNightSessions.get(yesterdayNightSessions.size() - 2).getEvents());
                    Collections.sort(todaysSessions.get(0).getEvents(), new SleepEventComparator());
                }
            }
        }
        // Only type 1 sessions survive. Type 2 sessions that were not merged, and every other
        // type, are dropped here.
        List<MeasureEntry> finalSleepSessions = new ArrayList<>();
        for (MeasureEntry sleepSession : todaysSessions) {
            if (sleepSession.getType() == 1) {
                finalSleepSessions.add(sleepSession);
            }
        }
        Collections.sort(finalSleepSessions, new SleepSessionComparator());
        fillSleepGaps(finalSleepSessions);
        return finalSleepSessions;
    }

    public Calendar secondsToCalendar(long secondsOfDay) {
        // Clamps to a valid time of day: 30600 gives 08:30, 90000 gives hour 25 clamped to 23 and
        // minute 0, and negative input gives 00:00. Date and seconds keep the current time.
        int hour = (int) Math.min(Math.max(secondsOfDay / 3600, 0), 23);
        int minute = (int) Math.min(Math.max((secondsOfDay % 3600) / 60, 0), 59);
        Calendar h = Calendar.getInstance();
        h.set(Calendar.HOUR_OF_DAY, hour);
        h.set(Calendar.MINUTE, minute);
        return h;
    }

    /**
     * Modifies the given sessions' event lists in place.
     */
    public void fillSleepGaps(List<MeasureEntry> finalSleepSessions) {
        for (int i = 0; i < finalSleepSessions.size(); i++) {
            // Walks pairs from the end, so inserting at j shifts only events already visited and
            // leaves the pairs at lower indices untouched.
            for (int j = finalSleepSessions.get(i).getEvents().size() - 1; j >= 1; j--) {
                TransferStats sleepEvent1 = finalSleepSessions.get(i).getEvents().get(j - 1);
                TransferStats sleepEvent2 = finalSleepSessions.get(i).getEvents().get(j);
                Calendar cal1 = Calendar.getInstance(Locale.getDefault());
                cal1.setTimeInMillis(sleepEvent1.getElapsedNanos());
                Calendar cal2 = Calendar.getInstance(Locale.getDefault());
                cal2.setTimeInMillis(sleepEvent2.getElapsedNanos());
                // Both values are read as epoch milliseconds and compared by calendar day in the
                // default time zone. A first event whose end time already reaches 86400 gets no
                // filler.
                if (!DateUtils.isSameDay(cal1.getTime(), cal2.getTime()) && sleepEvent1.getEndTime() < 86400) {
                    // For example, a first event ending at 84600 gets a filler from 84600 to
                    // 86400. The filler takes the second event's sent count and the first event's
                    // elapsed value.
                    TransferStats midnightEvent = new TransferStats();
                    midnightEvent.setStartTime(sleepEvent1.getEndTime());
                    midnightEvent.setEndTime(86400);
                    midnightEvent.setSentCount(sleepEvent2.getSentCount());
                    midnightEvent.setElapsedNanos(sleepEvent1.getElapsedNanos());
                    finalSleepSessions.get(i).getEvents().add(j, midnightEvent);
                }
            }
        }
    }

    public Completable fetchSleepObjective(long sleepObjective) {
        Logger.debug("SleepWrapper", "sleepObjective=" + sleepObjective);
        // The objective is always stored under the key of the current date, not a caller-given
        // date.
        return SleepObjectiveRepository.getInstance().saveObjective(dateToKey(Calendar.getInstance().getTime()), sleepObjective);
    }

    public long fetchSleepGoal(final DatabaseUserManager userDb, final AccountProvider accountProvider, Date dateRef) {
        long key = dateToKey(dateRef);
        Logger.debug("SleepWrapper", "key=" + key);
        // Maps a found record through readEndTime. Any error from the lookup or mapping goes to
        // sleepGoalFallback, and blockingGet holds the calling thread until a value arrives.
        return (Long) SleepObjectiveRepository.getInstance().findByKey(key)
                .map(DatabaseMeasureHistory::readEndTime)
                .onErrorResumeNext(throwable -> sleepGoalFallback(userDb, accountProvider, throwable))
                .blockingGet();
    }

    public static SingleSource sleepGoalFallback(DatabaseUserManager userDb, AccountProvider accountProvider, Throwable throwable) throws Exception {
        // Only a NoSuchElementException tries the user's stored objective, which is used when
        // positive. A null config, a non-positive objective or any other error gives 28800.
        if (throwable instanceof NoSuchElementException) {
            UserMeasures userConfig = userDb.getUserMeasures(accountProvider.getKey()).blockingGet();
            if (userConfig != null && userConfig.readSleepObjective() > 0L) {
                return Single.just(Long.valueOf(userConfig.readSleepObjective()));
            }
        }
        return Single.just(28800L);
    }

    /**
     * Concatenates year, zero-padded month and zero-padded day in the default time zone: Calendar
     * field 1 is YEAR, field 2 is the zero-based MONTH (hence +1), and field 5 is DAY_OF_MONTH.
     * For example, month 3 and day 5 append 0305 after the year.
     */
    public final long dateToKey(Date date) {
        Calendar h = Calendar.getInstance();
        h.setTime(date);
        StringBuilder key = new StringBuilder();
        key.append(h.get(1));
        int month = h.get(2) + 1;
        if (month <= 9) {
            key.append('0');
        }
        key.append(month);
        int day = h.get(5);
        if (day <= 9) {
            key.append('0');
        }
        key.append(day);
        return Long.parseLong(key.toString());
    }
}
