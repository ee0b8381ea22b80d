/*
 * Adds up the durations of the measure entries produced for a daily activity and writes the totals
 * into that daily's summary values. It uses setOrRemoveValue, so a positive total sets or adds its
 * entry and a zero total removes an existing one. It is the last step of each daily chain in
 * mergeWithDatabase, and it changes the daily activity in place.
 */
package unnamed;

import io.reactivex.CompletableSource;
import io.reactivex.Completable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.data.network.linkdata.ValueXML;

import java.util.Iterator;
import java.util.List;

public final class SumSummaryTotals extends Lambda<CompletableSource> implements Function1<List<MeasureEntry>, CompletableSource> {
    /**
     * The daily activity whose summary list receives the totals.
     */
    public final IActivityLinkdata daily;
    public final DailyActivityLinkDataModifier modifier;

    public SumSummaryTotals(IActivityLinkdata daily, DailyActivityLinkDataModifier modifier) {
        super(1);
        this.daily = daily;
        this.modifier = modifier;
    }

    @Override
    public final CompletableSource invoke(List<MeasureEntry> dksummaries) {
        Intrinsics.checkNotNullParameter(dksummaries, "it");
        long distance = 0;
        long steps = 0;
        long calorie = 0;
        long activeCalorie = 0;
        // Each total is a long summed over all entries. An empty list leaves every total at 0,
        // which removes the five summary entries if they exist.
        Iterator it = dksummaries.iterator();
        while (it.hasNext()) {
            MeasureEntry summary = (MeasureEntry) it.next();
            // The local names differ from the getters they sum: distance sums getDeepDuration,
            // steps sums getLightDuration, calorie sums getRemDuration and activeCalorie sums
            // getAwakeDuration.
            distance += summary.getDeepDuration();
            steps += summary.getLightDuration();
            calorie += summary.getRemDuration();
            activeCalorie += summary.getAwakeDuration();
        }
        Object sessionEntry = null;
        // Each id is found by a separate scan, and the first entry with that id is used. All five
        // lookups finish before any write, because setOrRemoveValue may remove entries or add new
        // ones.
        Iterator sessionIterator = this.daily.getDataSummary().iterator();
        while (sessionIterator.hasNext()) {
            Object entry = sessionIterator.next();
            ValueXML value = (ValueXML) entry;
            if (value.getId() == 197) {
                sessionEntry = entry;
                break;
            }
        }
        ValueXML summarySession = (ValueXML) sessionEntry;
        Object calorieEntry = null;
        Iterator calorieIterator = this.daily.getDataSummary().iterator();
        while (calorieIterator.hasNext()) {
            Object entry = calorieIterator.next();
            ValueXML value = (ValueXML) entry;
            if (value.getId() == 198) {
                calorieEntry = entry;
                break;
            }
        }
        ValueXML summaryCalorie = (ValueXML) calorieEntry;
        Object activeCalorieEntry = null;
        Iterator activeCalorieIterator = this.daily.getDataSummary().iterator();
        while (activeCalorieIterator.hasNext()) {
            Object entry = activeCalorieIterator.next();
            ValueXML value = (ValueXML) entry;
            if (value.getId() == 404) {
                activeCalorieEntry = entry;
                break;
            }
        }
        ValueXML summaryActiveCalorie = (ValueXML) activeCalorieEntry;
        Object distanceEntry = null;
        Iterator distanceIterator = this.daily.getDataSummary().iterator();
        while (distanceIterator.hasNext()) {
            Object entry = distanceIterator.next();
            ValueXML value = (ValueXML) entry;
            if (value.getId() == 407) {
                distanceEntry = entry;
                break;
            }
        }
        ValueXML summaryDistance = (ValueXML) distanceEntry;
        Object stepsEntry = null;
        Iterator stepsIterator = this.daily.getDataSummary().iterator();
        while (stepsIterator.hasNext()) {
            Object entry = stepsIterator.next();
            ValueXML value = (ValueXML) entry;
            if (value.getId() == 196) {
                stepsEntry = entry;
                break;
            }
        }
        ValueXML summarySteps = (ValueXML) stepsEntry;
        // The totals are the night's phase times: 197 gets the light sleep, 198 the deep sleep,
        // 404 the REM sleep and 407 the time awake.
        DailyActivityLinkDataModifier.setSummaryValue(this.modifier, this.daily.getDataSummary(), 197, summarySession, steps);
        DailyActivityLinkDataModifier.setSummaryValue(this.modifier, this.daily.getDataSummary(), 198, summaryCalorie, distance);
        DailyActivityLinkDataModifier.setSummaryValue(this.modifier, this.daily.getDataSummary(), 404, summaryActiveCalorie, calorie);
        DailyActivityLinkDataModifier.setSummaryValue(this.modifier, this.daily.getDataSummary(), 407, summaryDistance, activeCalorie);
        // Id 196 gets the sum of all four phases. For example, light 3600, deep 1800, REM 1200 and
        // awake 600 give 7200.
        DailyActivityLinkDataModifier.setSummaryValue(this.modifier, this.daily.getDataSummary(), 196, summarySteps, steps + distance + calorie + activeCalorie);
        return Completable.complete();
    }
}
