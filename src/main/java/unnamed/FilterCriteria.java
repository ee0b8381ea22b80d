/*
 * Holds activity filter settings and tests activities against them: a single day or a start/end
 * span, plus an optional list of sport ids. A single date and the span bounds are mutually
 * exclusive. getEffectiveStart and getEffectiveEnd throw when both are set and otherwise return
 * whichever is present. merge and excludeSports derive new criteria. The Companion writes the
 * fields to an Android Parcel and reads them back in a fixed order, using minimum integer values
 * as null markers.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.DateFormat;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class FilterCriteria implements Parcelable {
    public List<Integer> sportIds;
    public Date timeSpanEnd;
    public Date timeSpanStart;
    public Date date;

    // Parcelable
    public static final Parcelable.Creator<FilterCriteria> CREATOR = new Parcelable.Creator<>() {
        @Override
        public final FilterCriteria createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return FilterCriteria.getCompanion().readFromParcel(parcel);
        }

        @Override
        public final FilterCriteria[] newArray(int i) {
            return new FilterCriteria[i];
        }
    };
    public static final Companion COMPANION = new Companion(null);

    /**
     * Invokes a Kotlin one-argument function and unboxes its Boolean result; a null result would
     * throw NullPointerException on unboxing.
     */
    public static final boolean testPredicate(Function1 predicate, Object value) {
        Intrinsics.checkNotNullParameter(predicate, "$tmp0");
        return (Boolean) predicate.invoke(value);
    }

    public FilterCriteria() {
        // Mask 15 sets bits 1, 2, 4 and 8, so every field defaults to null.
        this(null, null, null, null, 15, null);
    }

    public static final Companion getCompanion() {
        return COMPANION;
    }

    public Date getDate() {
        return this.date;
    }

    public final Date getEffectiveEnd() {
        if (!(getTimeSpanEnd() == null || getDate() == null)) {
            throw new IllegalArgumentException("timeSpanEnd and date are exclusive, when one is not null, the other must be null".toString());
        }
        Date date = getDate();
        return date == null ? getTimeSpanEnd() : date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final Date getEffectiveStart() {
        if (!(getTimeSpanStart() == null || getDate() == null)) {
            throw new IllegalArgumentException("timeSpanStart and date are exclusive, when one is not null, the other must be null".toString());
        }
        Date date = getDate();
        return date == null ? getTimeSpanStart() : date;
    }

    public List<Integer> getSportIds() {
        return this.sportIds;
    }

    public Date getTimeSpanEnd() {
        return this.timeSpanEnd;
    }

    public Date getTimeSpanStart() {
        return this.timeSpanStart;
    }

    public final boolean isEmpty() {
        // An empty sport list counts as no filter here, although matchesSportId rejects every
        // sport for an empty list.
        return getDate() == null && getTimeSpanStart() == null && getTimeSpanEnd() == null && (getSportIds() == null || getSportIds().isEmpty());
    }

    public final boolean matchesDate(Date date) {
        Intrinsics.checkNotNullParameter(date, "date");
        Date filterDate = getDate();
        Date timeSpanStart = getTimeSpanStart();
        Date timeSpanEnd = getTimeSpanEnd();
        boolean notAfterEnd = true;
        // A set day takes precedence over the span. Calendar days are compared by formatting both
        // dates with the same dot date format, so the time of day is ignored.
        if (filterDate != null) {
            DateFormat dotDateFormat = DateFormatUtils.dotDateFormat();
            return dotDateFormat.format(date).equals(dotDateFormat.format(filterDate));
        } else if (timeSpanStart == null || timeSpanEnd == null) {
            return true;
        } else {
            Instant instant = date.toInstant();
            ChronoUnit temporalUnit = ChronoUnit.DAYS;
            // Truncating an Instant to DAYS cuts at UTC midnight, and both bounds are inclusive.
            // With a span from the 10th to the 12th, a date late on the 12th UTC truncates to the
            // end day and matches.
            Instant dateDay = instant.truncatedTo(temporalUnit);
            Instant startDay = timeSpanStart.toInstant().truncatedTo(temporalUnit);
            boolean notBeforeStart = dateDay.isAfter(startDay) || dateDay.equals(startDay);
            Instant endDay = timeSpanEnd.toInstant().truncatedTo(temporalUnit);
            if (!dateDay.isBefore(endDay) && !dateDay.equals(endDay)) {
                notAfterEnd = false;
            }
            if (!notBeforeStart || !notAfterEnd) {
                return false;
            }
            return notAfterEnd;
        }
    }

    public final boolean matchesSportId(int i) {
        // A null list matches every sport; otherwise the id must be in the list, so an empty list
        // matches none.
        return !(getSportIds() != null && !getSportIds().contains(Integer.valueOf(i)));
    }

    public final boolean hasFilters() {
        return !isEmpty();
    }

    /**
     * Each field of this instance is kept when non-null and otherwise taken from the argument, one
     * field at a time. The result can therefore combine a date from one source with span bounds
     * from the other.
     */
    public final FilterCriteria merge(FilterCriteria activityFilterCriterion) {
        Intrinsics.checkNotNullParameter(activityFilterCriterion, "activityFilterCriterion");
        Date date = getDate();
        if (date == null) {
            date = activityFilterCriterion.getDate();
        }
        Date timeSpanStart = getTimeSpanStart();
        if (timeSpanStart == null) {
            timeSpanStart = activityFilterCriterion.getTimeSpanStart();
        }
        Date timeSpanEnd = getTimeSpanEnd();
        if (timeSpanEnd == null) {
            timeSpanEnd = activityFilterCriterion.getTimeSpanEnd();
        }
        List<Integer> sportIds = getSportIds();
        if (sportIds == null) {
            sportIds = activityFilterCriterion.getSportIds();
        }
        return new FilterCriteria(date, timeSpanStart, timeSpanEnd, sportIds);
    }

    public final FilterCriteria excludeSports(Collection<Integer> sportIds) {
        Intrinsics.checkNotNullParameter(sportIds, "sportIds");
        // The predicate is true for ids absent from the given collection, so removeIf keeps only
        // ids found in both. The list is changed in place and the same list object goes into the
        // copy, so this instance sees the change as well.
        List ownSportIds = getSportIds();
        if (ownSportIds != null) {
            ownSportIds.removeIf((id) -> testPredicate(new SportIdExclusionPredicate(sportIds), id));
        } else {
            ownSportIds = null;
        }
        // A copy of these criteria holding only the kept sport ids.
        return new FilterCriteria(getDate(), getTimeSpanStart(), getTimeSpanEnd(), ownSportIds);
    }

    public final boolean hasSports() {
        return getSportIds() != null && !getSportIds().isEmpty();
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setSportIds(List<Integer> sportIds) {
        this.sportIds = sportIds;
    }

    public void setTimeSpanEnd(Date date) {
        this.timeSpanEnd = date;
    }

    public void setTimeSpanStart(Date date) {
        this.timeSpanStart = date;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        COMPANION.writeToParcel(this, parcel, i);
    }

    public FilterCriteria(Date date, Date date2, Date date3, List<Integer> list) {
        this.date = date;
        this.timeSpanStart = date2;
        this.timeSpanEnd = date3;
        this.sportIds = list;
    }

    public FilterCriteria(Date date2, Date date3, Date date4, List list, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Each set bit in i replaces the matching argument with null: bit 1 is date, 2 is start, 4
        // is end and 8 is sports.
        this((i & 1) != 0 ? null : date2, (i & 2) != 0 ? null : date3, (i & 4) != 0 ? null : date4, (i & 8) != 0 ? null : list);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {}

        /**
         * Reads in the order writeToParcel writes: date, start, end, list size, int array.
         */
        public FilterCriteria readFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A long equal to Long.MIN_VALUE means null, so a date whose time is exactly
            // Long.MIN_VALUE reads back as null.
            Long l = null;
            Long dateMillis = Long.valueOf(parcel.readLong());
            if (dateMillis.longValue() == Long.MIN_VALUE) {
                dateMillis = null;
            }
            Date date = dateMillis != null ? new Date(dateMillis.longValue()) : null;
            Long startMillis = Long.valueOf(parcel.readLong());
            if (startMillis.longValue() == Long.MIN_VALUE) {
                startMillis = null;
            }
            Date timeSpanStart = startMillis != null ? new Date(startMillis.longValue()) : null;
            Long endMillis = Long.valueOf(parcel.readLong());
            if (endMillis.longValue() != Long.MIN_VALUE) {
                l = endMillis;
            }
            Date timeSpanEnd = l != null ? new Date(l.longValue()) : null;
            // A count of Integer.MIN_VALUE marks a null list. Otherwise the array is sized from
            // the count before readIntArray, which expects the length it finds in the parcel to
            // match.
            Integer sportCount = Integer.valueOf(parcel.readInt());
            if (sportCount.intValue() == Integer.MIN_VALUE) {
                sportCount = null;
            }
            int[] sportIdArray = null;
            if (sportCount != null) {
                sportIdArray = new int[sportCount.intValue()];
                parcel.readIntArray(sportIdArray);
            }
            return new FilterCriteria(date, timeSpanStart, timeSpanEnd, sportIdArray != null ? ArraysKt.toList(sportIdArray) : null);
        }

        public void writeToParcel(FilterCriteria filterCriteria, Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(filterCriteria, "<this>");
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            Date date = filterCriteria.getDate();
            parcel.writeLong(date != null ? date.getTime() : Long.MIN_VALUE);
            Date timeSpanStart = filterCriteria.getTimeSpanStart();
            parcel.writeLong(timeSpanStart != null ? timeSpanStart.getTime() : Long.MIN_VALUE);
            Date timeSpanEnd = filterCriteria.getTimeSpanEnd();
            parcel.writeLong(timeSpanEnd != null ? timeSpanEnd.getTime() : Long.MIN_VALUE);
            List<Integer> sportIds = filterCriteria.getSportIds();
            // A null list writes only the Integer.MIN_VALUE count and no array, which is why
            // readFromParcel skips the array read in that case.
            parcel.writeInt(sportIds != null ? sportIds.size() : Integer.MIN_VALUE);
            List<Integer> sportIdsToWrite = filterCriteria.getSportIds();
            if (sportIdsToWrite != null) {
                // writeIntArray adds its own length ahead of the elements, so a non-null list is
                // stored with its size twice.
                parcel.writeIntArray(CollectionsKt.toIntArray(sportIdsToWrite));
            }
        }
    }
}
