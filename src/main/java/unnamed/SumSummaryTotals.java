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

/**
 * Sums distance, steps, calories and active calories over the entries and writes them into the
 * daily summary under ids 197, 198, 404, 407 and 196.
 */
public final class SumSummaryTotals extends Lambda<CompletableSource> implements Function1<List<MeasureEntry>, CompletableSource> {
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
        Iterator it = dksummaries.iterator();
        while (it.hasNext()) {
            MeasureEntry summary = (MeasureEntry) it.next();
            distance += summary.getDeepDuration();
            steps += summary.getLightDuration();
            calorie += summary.getRemDuration();
            activeCalorie += summary.getAwakeDuration();
        }
        Object element = null;
        Iterator it1 = this.daily.getDataSummary().iterator();
        while (it1.hasNext()) {
            Object obj = it1.next();
            ValueXML value = (ValueXML) obj;
            if (value.getId() == 197) {
                element = obj;
                break;
            }
        }
        ValueXML summarySession = (ValueXML) element;
        Object element1 = null;
        Iterator it2 = this.daily.getDataSummary().iterator();
        while (it2.hasNext()) {
            Object obj1 = it2.next();
            ValueXML value1 = (ValueXML) obj1;
            if (value1.getId() == 198) {
                element1 = obj1;
                break;
            }
        }
        ValueXML summaryCalorie = (ValueXML) element1;
        Object element2 = null;
        Iterator it3 = this.daily.getDataSummary().iterator();
        while (it3.hasNext()) {
            Object obj2 = it3.next();
            ValueXML value2 = (ValueXML) obj2;
            if (value2.getId() == 404) {
                element2 = obj2;
                break;
            }
        }
        ValueXML summaryActiveCalorie = (ValueXML) element2;
        Object element3 = null;
        Iterator it4 = this.daily.getDataSummary().iterator();
        while (it4.hasNext()) {
            Object obj3 = it4.next();
            ValueXML value3 = (ValueXML) obj3;
            if (value3.getId() == 407) {
                element3 = obj3;
                break;
            }
        }
        ValueXML summaryDistance = (ValueXML) element3;
        Object element4 = null;
        Iterator it5 = this.daily.getDataSummary().iterator();
        while (it5.hasNext()) {
            Object obj4 = it5.next();
            ValueXML value4 = (ValueXML) obj4;
            if (value4.getId() == 196) {
                element4 = obj4;
                break;
            }
        }
        ValueXML summarySteps = (ValueXML) element4;
        // The totals are the night's phase times: 197 gets the light sleep, 198 the deep sleep,
        // 404 the REM sleep and 407 the time awake.
        DailyActivityLinkDataModifier.setSummaryValue(this.modifier, this.daily.getDataSummary(), 197, summarySession, steps);
        DailyActivityLinkDataModifier.setSummaryValue(this.modifier, this.daily.getDataSummary(), 198, summaryCalorie, distance);
        DailyActivityLinkDataModifier.setSummaryValue(this.modifier, this.daily.getDataSummary(), 404, summaryActiveCalorie, calorie);
        DailyActivityLinkDataModifier.setSummaryValue(this.modifier, this.daily.getDataSummary(), 407, summaryDistance, activeCalorie);
        // Id 196 holds the sum of all four totals. Example: 1000 + 2000 + 300 + 100 gives 3400. A
        // total of zero or less removes the entry.
        DailyActivityLinkDataModifier.setSummaryValue(this.modifier, this.daily.getDataSummary(), 196, summarySteps, steps + distance + calorie + activeCalorie);
        Completable completable = Completable.complete();
        return completable;
    }
}
