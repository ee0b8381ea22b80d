/*
 * Adapter for the sum-up grid, with one cell per (SportData, Double) pair holding a label and a
 * formatted value. setData stores the caller's list and sport, sorts the list by level then order,
 * and may move one item to the end so that the left and right cells of a row line up by level.
 * onBindViewHolder picks the label string and the formatter for each SportData constant, passing
 * the sport and the unit system from PreferencesAppManager to the unit-aware formatters.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.sumup;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.model.Sports;
import com.torrodex.decathlonconnect.data.model.sport.SportData;
import com.torrodex.decathlonconnect.views.textviews.UnitsSpannableTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.PreferencesAppManager;

public class ActivityDataAdapter extends RecyclerView.Adapter<ActivityDataAdapter.ViewHolder> {
      /**
       * The list given to setData, kept by reference and sorted and reordered in place, so it must
       * be mutable and the caller sees the new order.
       */
      public List<Pair<SportData, Double>> data;

      /**
       * Used only by the pace and speed formatters; it stays null until setData is called.
       */
      public Sports.Sport sport = null;
      public LayoutInflater inflater = null;
      public PreferencesAppManager unitSettings = null;

      public ActivityDataAdapter(PreferencesAppManager settings) {
         this.data = new ArrayList<>();
         this.unitSettings = settings;
      }

      @Override
      public int getItemCount() {
         return (data != null) ? data.size() : 0;
      }

      @Override
      public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
         if(position < 0 || position > getItemCount()){
            return;
         }

         Pair<SportData, Double> item = data.get(position);

         // Any SportData constant not listed here leaves the cell's label and value untouched.
         switch (item.first) {
            case AVG_BIKING_CADENCE:
               holder.label.setText(R.string.daily_main_measure_bikingCadence);
               // intValue truncates toward zero, so a cadence of 87.9 is shown as 87; the same
               // applies to every intValue case below.
               holder.spannable.setCadence(item.second.intValue(), true);
               break;
            case AVG_ELEVATION:
               holder.label.setText(R.string.daily_main_measure_avgElevation);
               // All five elevation-style cases (average, descent, ascent, max and min) use the
               // same formatter call with the same flags and differ only in their label.
               holder.spannable.setElevation(item.second.intValue(), unitSettings.getUnitSystem(),
                     false, false, true);
               break;
            case AVG_HR:
               holder.label.setText(R.string.daily_main_measure_avgHR);
               holder.spannable.setHeartRate(item.second.longValue(), true);
               break;
            case AVG_PACE:
               holder.label.setText(R.string.daily_main_measure_avgPace);
               // The three pace cases share one formatter, which also receives the sport;
               // longValue drops any fraction.
               holder.spannable.setPace(sport, item.second.longValue(),
                     unitSettings.getUnitSystem(), true);
               break;
            case AVG_POWER:
               holder.label.setText(R.string.daily_main_measure_avgPower);
               holder.spannable.setPower(item.second.intValue(), true);
               break;
            case AVG_SPEED:
               holder.label.setText(R.string.daily_main_measure_avgSpeed);
               holder.spannable.setSpeed(sport, item.second.longValue(),
                     unitSettings.getUnitSystem(), 0, false, true);
               break;
            case AVG_STEP:
               holder.label.setText(R.string.daily_main_measure_AvgStepFreq);
               holder.spannable.setFormatedNumber(item.second.longValue());
               break;
            case AVG_STEP_CADENCE:
               holder.label.setText(R.string.daily_main_measure_avgCadence);
               holder.spannable.setCadence(item.second.intValue(), true);
               break;
            case CALORIE:
               holder.label.setText(R.string.daily_main_measure_calories);
               holder.spannable.setEnergy(item.second.longValue(), true);
               break;
            case DESCENT:
               holder.label.setText(R.string.daily_main_measure_descent);
               holder.spannable.setElevation(item.second.intValue(), unitSettings.getUnitSystem(),
                     false, false, true);
               break;
            case ASCENT:
               holder.label.setText(R.string.daily_main_measure_ascent);
               holder.spannable.setElevation(item.second.intValue(), unitSettings.getUnitSystem(),
                     false, false, true);
               break;
            case DISTANCE:
               holder.label.setText(R.string.daily_main_measure_distance);
               holder.spannable.setDistance(item.second.longValue(),
                     unitSettings.getUnitSystem(), true);
               break;
            case DURATION:
               holder.label.setText(R.string.daily_main_measure_duration);
               holder.spannable.setTextDurationBasicHHmmss(item.second.longValue());
               break;
            case LAP_NUMBER:
               holder.label.setText(R.string.daily_main_measure_lap_number);
               // Lap count is shown as bare integer text, so 12.0 becomes "12".
               holder.spannable.setText(String.valueOf(item.second.intValue()));
               break;
            case MAX_ELEVATION:
               holder.label.setText(R.string.daily_main_measure_maxElevation);
               holder.spannable.setElevation(item.second.intValue(), unitSettings.getUnitSystem(),
                     false, false, true);
               break;
            case MAX_SPEED:
               holder.label.setText(R.string.daily_main_measure_maxSpeed);
               holder.spannable.setSpeed(sport, item.second.longValue(),
                     unitSettings.getUnitSystem(), 0, false, true);
               break;
            case PACE:
               holder.label.setText(R.string.daily_main_measure_pace);
               holder.spannable.setPace(sport, item.second.longValue(),
                     unitSettings.getUnitSystem(), true);
               break;
            case POOL_LENGTH:
               holder.label.setText(R.string.daily_main_measure_poolLength);
               // This is the only case that passes the Double itself, so a fractional pool length
               // such as 12.5 is not truncated here.
               holder.spannable.setPoolLength(item.second,
                     unitSettings.getUnitSystem(), true);
               break;
            case STEP_NB:
               holder.label.setText(R.string.daily_main_measure_stepNumber);
               holder.spannable.setFormatedNumber(item.second.longValue());
               break;
            case ELEVATION_GAIN:
               holder.label.setText(R.string.daily_main_measure_elevationGain);
               holder.spannable.setElevationGain(item.second.intValue(), unitSettings.getUnitSystem(),
                     true);
               break;
            case MIN_ELEVATION:
               holder.label.setText(R.string.daily_main_measure_minElevation);
               holder.spannable.setElevation(item.second.intValue(), unitSettings.getUnitSystem(),
                     false, false, true);
               break;
            case MAX_PACE:
               holder.label.setText(R.string.daily_main_measure_maxPace);
               holder.spannable.setPace(sport, item.second.longValue(),
                     unitSettings.getUnitSystem(), true);
               break;
            case SWOLF:
               holder.label.setText(R.string.activity_details_swolf);
               holder.spannable.setUnitLessIntegerValue(item.second.intValue());
               break;
            case STROKE_STYLE:
               holder.label.setText(R.string.activity_details_mainstroke);
               // Stroke style arrives as a number and is converted to display text by the view.
               holder.spannable.setTextStrokeStyle(item.second.intValue());
               break;
         }
      }

      @Override
      public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         // The inflater is made from the first parent's context and reused for all later cells.
         if (this.inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
         }
         View cell = inflater.inflate(R.layout.view_item_sumup, parent, false);
         return new ViewHolder(cell);
      }

      public static class ViewHolder extends RecyclerView.ViewHolder {
         @BindView(R.id.units_spannable_sport_details)
         UnitsSpannableTextView spannable;

         @BindView(R.id.sport_details_label)
         TextView label;

         public ViewHolder(View cell) {
            super(cell);
            // Binds spannable and label through the ViewHolder's binding class, so both are set
            // before any onBindViewHolder call.
            ButterKnife.bind(this, cell);
         }
      }

      public void setData(List<Pair<SportData, Double>> data, Sports.Sport sport) {
         this.data = data;
         this.sport = sport;

         // Sort order
         Collections.sort(data, (o1, o2) -> {
            // Sorts by level, then by order within a level; for example (level 1, order 2), (level
            // 0, order 5), (level 1, order 1) becomes (0,5), (1,1), (1,2).
            final int level = Integer.compare(o1.first.getLevel(), o2.first.getLevel());
            return level == 0 ? Integer.compare(o1.first.getOrder(), o2.first.getOrder()) : level;
         });

         // Order amongst left / right
         for (int i = 1; i < data.size() - 1; i = i + 2) {
            Pair<SportData, Double> leftItem = data.get(i - 1);
            Pair<SportData, Double> rightItem = data.get(i);
            Pair<SportData, Double> nextLeftItem = data.get(i + 1);

            // When a row's right cell shares its level with the next row's left cell, the row's
            // left item moves to the end; levels [0, 1, 1] become [1, 1, 0], which puts both
            // level-1 items on the first row.
            if (rightItem.first.getLevel() == nextLeftItem.first.getLevel() && (i % 2 != 0)) {
               data.remove(leftItem);
               data.add(leftItem);
               // At most one item is moved per call.
               break;
            }
         }

      }


   }
