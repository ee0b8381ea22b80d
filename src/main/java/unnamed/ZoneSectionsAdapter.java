/*
 * Renders each zone section as one row of five coloured progress bars that show time spent per
 * zone. getItemViewType passes the section's type through unchanged. onCreateViewHolder builds a
 * heart-rate view for type 0, a power view for type 1 and a generic view for any other type.
 * onBindViewHolder fills the five bars from the section's values. Heart-rate sections store
 * percentages and derive times from the duration, power sections store times and derive
 * percentages from the total, and sections of any other type leave the bars untouched.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import android.content.Context;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.utils.heartrate.HeartrateZone;
import com.torrodex.decathlonconnect.utils.power.PowerZone;
import com.torrodex.decathlonconnect.views.progressbar.TimeInZoneProgressBar;
import com.torrodex.decathlonconnect.views.stats.TimeInZoneHRView;
import com.torrodex.decathlonconnect.views.stats.TimeInZonePowerView;
import com.torrodex.decathlonconnect.views.stats.TimeInZoneView;

import java.util.List;

public final class ZoneSectionsAdapter extends RecyclerView.Adapter<ZoneSectionsAdapter.ZoneViewHolder> {

    /**
     * Kept as the caller's list reference; getItemCount and getItemViewType read it directly, so
     * changes to the list need a matching notify call before they are redrawn.
     */
    public final List<ZoneSection> zoneSections;

    /**
     * Looks up the five bars and the root layout once, at creation, so binding only sets values;
     * every view type must contain all five bar ids, because the findViewById results are used
     * unchecked.
     */
    public static final class ZoneViewHolder extends RecyclerView.ViewHolder {

        public final TimeInZoneProgressBar blueBar;

        public final TimeInZoneProgressBar greenBar;

        public final TimeInZoneProgressBar orangeBar;


        public final TimeInZoneProgressBar redBar;

        public final TimeInZoneProgressBar yellowBar;

        public final ConstraintLayout rootLayout;

        public ZoneViewHolder(TimeInZoneView view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            blueBar = (TimeInZoneProgressBar) view.findViewById(R.id.zone_progress_blue);
            greenBar = (TimeInZoneProgressBar) view.findViewById(R.id.zone_progress_green);
            yellowBar = (TimeInZoneProgressBar) view.findViewById(R.id.zone_progress_yellow);
            orangeBar = (TimeInZoneProgressBar) view.findViewById(R.id.zone_progress_orange);
            redBar = (TimeInZoneProgressBar) view.findViewById(R.id.zone_progress_red);
            rootLayout = (ConstraintLayout) view.findViewById(R.id.root_fragment_zones);
        }

        public final TimeInZoneProgressBar getBlueBar() {
            return blueBar;
        }

        public final TimeInZoneProgressBar getGreenBar() {
            return greenBar;
        }

        public final TimeInZoneProgressBar getOrangeBar() {
            return orangeBar;
        }

        public final TimeInZoneProgressBar getYellowBar() {
            return yellowBar;
        }

        public final TimeInZoneProgressBar getRedBar() {
            return redBar;
        }
    }

    /**
     * A null list is rejected here, before it can be read.
     */
    public ZoneSectionsAdapter(List<ZoneSection> zoneSections) {
        super();
        Intrinsics.checkNotNullParameter(zoneSections, "zoneSections");
        this.zoneSections = zoneSections;
    }

    @Override
    public ZoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ZoneViewHolder holder;
        // Each view is created in code from the parent's context, without inflating a layout or
        // attaching it to the parent.
        if (viewType != 0) {
            if (viewType != 1) {
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                TimeInZoneView view = new TimeInZoneView(context);
                holder = new ZoneViewHolder(view);
            } else {
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                TimeInZonePowerView view = new TimeInZonePowerView(context);
                holder = new ZoneViewHolder(view);
            }
        } else {
            Context context = parent.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            TimeInZoneHRView view = new TimeInZoneHRView(context);
            holder = new ZoneViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ZoneViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The same position chose the holder's type through getItemViewType, so the holder matches
        // this section's type.
        ZoneSection section = zoneSections.get(position);
        int type = section.getType();
        int index = 0;
        // Types other than 0 and 1 bind nothing, so a recycled holder keeps whatever it showed
        // before.
        if (type != 0) {
            if (type == 1) {
                // power values are times; the progress is their share of the total
                int length = PowerZone.values().length;
                // getValues must have at least as many entries as PowerZone has constants, because
                // index walks both together and values[0] feeds the first zone.
                for (; index < length; index++) {
                    PowerZone zone = PowerZone.values()[index];
                    long time = section.getValues()[index];
                    // Percentage of the total: for example, 300 of a total of 1200 gives
                    // 300*100/1200 = 25.0; a zero total gives Infinity, or NaN when the time is
                    // also zero.
                    float progress = time * 100.0F / section.getTotal();
                    // Zones map in order to the blue, green, yellow, orange and red bars, and each
                    // bar gets its formatted time and its percentage.
                    switch (zone) {
                        case EASY:
                            holder.getBlueBar().setInfo(TimeFormatter.formatHoursMinutesSeconds(time));
                            holder.getBlueBar().setProgress(progress);
                            break;
                        case STEADY:
                            holder.getGreenBar().setInfo(TimeFormatter.formatHoursMinutesSeconds(time));
                            holder.getGreenBar().setProgress(progress);
                            break;
                        case BRISK:
                            holder.getYellowBar().setInfo(TimeFormatter.formatHoursMinutesSeconds(time));
                            holder.getYellowBar().setProgress(progress);
                            break;
                        case HARD:
                            holder.getOrangeBar().setInfo(TimeFormatter.formatHoursMinutesSeconds(time));
                            holder.getOrangeBar().setProgress(progress);
                            break;
                        case VERY_HARD:
                            holder.getRedBar().setInfo(TimeFormatter.formatHoursMinutesSeconds(time));
                            holder.getRedBar().setProgress(progress);
                            break;
                        default:
                            break;
                    }
                }
            }
        } else {
            // heart-rate values are percentages; the time is derived from the duration
            int length = HeartrateZone.values().length;
            for (; index < length; index++) {
                HeartrateZone zone = HeartrateZone.values()[index];
                // The stored value is read as a whole-number percentage and widened to float for
                // the bar.
                float progress = section.getValues()[index].longValue();
                // The time is that percentage of the duration, rounded to the nearest unit: for
                // example, 25 percent of 3600 gives 900.
                long time = MathKt.roundToLong(progress / 100.0F * section.getDuration());
                // Heart-rate zones fill the same five bars in the same colour order as the power
                // zones.
                switch (zone) {
                    case WARM_UP:
                        holder.getBlueBar().setInfo(TimeFormatter.formatHoursMinutesSeconds(time));
                        holder.getBlueBar().setProgress(progress);
                        break;
                    case FAT_BURN:
                        holder.getGreenBar().setInfo(TimeFormatter.formatHoursMinutesSeconds(time));
                        holder.getGreenBar().setProgress(progress);
                        break;
                    case ENDURANCE:
                        holder.getYellowBar().setInfo(TimeFormatter.formatHoursMinutesSeconds(time));
                        holder.getYellowBar().setProgress(progress);
                        break;
                    case RESISTANCE:
                        holder.getOrangeBar().setInfo(TimeFormatter.formatHoursMinutesSeconds(time));
                        holder.getOrangeBar().setProgress(progress);
                        break;
                    case HARD:
                        holder.getRedBar().setInfo(TimeFormatter.formatHoursMinutesSeconds(time));
                        holder.getRedBar().setProgress(progress);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return zoneSections.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The section type also serves as the view type, so view creation and binding branch on
        // the same 0 and 1 values.
        return zoneSections.get(position).getType();
    }
}
