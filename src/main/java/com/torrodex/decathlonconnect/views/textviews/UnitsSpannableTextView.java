/*
 * Turns measured values into styled text with a unit label: distance, duration, speed, pace,
 * energy, heart rate, power, weight, percentage, altitude and pool length. Most paths do the same
 * three things: pick a unit label from resources based on a unit-system code (1 gives imperial
 * labels, other values metric labels), format the number in a fixed locale, then pass both to
 * buildSpannable. The static helpers return a Spannable that other code can use without a view,
 * while the instance setters put the result into this view with setText. setSpeed chooses between
 * the speed, swimming-speed and pace formatters according to the sport.
 */
package com.torrodex.decathlonconnect.views.textviews;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.model.Sports;
import com.torrodex.decathlonconnect.utils.speed.SpeedUnit;

import dec.geo.sdk.businesslayer.config.data.SdkSwimmingStroke;

import java.util.Arrays;
import java.util.Locale;

import unnamed.DurationParts;
import unnamed.UnitFormatter;
import unnamed.SpannableBuilder;
import unnamed.FormattedSpeed;
import unnamed.SpeedCalculator;

/**
 * UnitsSpannableTextView is a [AppCompatTextView] that displays values with their associated units.
 */
public class UnitsSpannableTextView extends AppCompatTextView {
    /**
     * Each instance starts with 5 dp of start and end padding and no vertical padding; setPaddings
     * can overwrite this later.
     */
    public UnitsSpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyPadding(context);
    }

    /**
     * Unit system 1 gives miles above 1609.34 m and feet otherwise; unit system 0 gives kilometres
     * above 1000 m and metres otherwise. With canUseKmOrMile false, the small unit is used. The
     * comparisons are strict, so exactly 1000 m stays in metres. Example: 5000 m in system 0 with
     * precision gives "5.0" kilometres; 800 m in system 1 gives 800 / 0.3048 = 2624.67, shown as
     * "2624.7" feet.
     */
    public static Spannable formatDistance(Context context, long meter, int unitSystem, boolean isPreferedUnit, boolean usePrecision, boolean canUseKmOrMile, boolean useAnotherStyle) {
        float unitValue;
        int unitLabelResId;
        if (unitSystem == 1) {
            if (canUseKmOrMile && meter > 1609.34f) {
                unitValue = meter / 1609.34f;
                unitLabelResId = R.string.params_unit_distance_label_mile;
            } else {
                unitValue = meter / 0.3048f;
                unitLabelResId = R.string.params_unit_distance_label_feet;
            }
        } else if (unitSystem == 0) {

            if (canUseKmOrMile && meter > 1000f) {
                unitValue = meter / 1000f;
                unitLabelResId = R.string.params_unit_distance_label_kilometer;
            } else {
                unitValue = meter;
                unitLabelResId = R.string.params_unit_distance_label_meter;
            }
        } else {
            unitValue = meter;
            unitLabelResId = 0;
        }

        String unitLabel = context.getString(unitLabelResId);
        String text;
        // Without precision, the int cast truncates rather than rounds: 5600 m in kilometres gives
        // "5". Locale.US keeps a dot separator in the string that is handed to localizeDecimal
        // with the unit system.
        if (!usePrecision) {
            text = String.format(Locale.US, "%d", (int) unitValue);
        } else {
            text = String.format(Locale.US, "%.1f", unitValue);
        }

        UnitFormatter unitFormatter = UnitFormatter.getInstance();
        text = unitFormatter.localizeDecimal(text, unitSystem);

        return buildSpannable(isPreferedUnit, useAnotherStyle, context, text, unitLabel);
    }

    /**
     * The shared last step for most formatters here: the Subtitle1 text appearance is set only
     * when useAnotherStyle is true, and isPreferedUnit is passed through as the builder's bold
     * flag.
     */
    public static Spannable buildSpannable(boolean isPreferedUnit, boolean useAnotherStyle, Context context, String text, String unitLabel) {
        SpannableBuilder spannableBuilder = new SpannableBuilder();
        if (useAnotherStyle) {
            spannableBuilder.setTextAppearance(R.style.TextAppearance_Vitamin_Subtitle1);
        }
        return spannableBuilder
                .setText(text)
                .setUnit(unitLabel)
                .setBold(isPreferedUnit)
                .build(context);
    }

    /**
     * The string is built from right to left by inserting at index 0: minutes first, then the hour
     * label and hours, then the day label and days. The minute label is passed separately as the
     * unit. Example: 1 day, 2 h and 5 min give "1", day label, "02", hour label, "05".
     */
    public static Spannable formatDuration(Context context, long seconds, boolean isSubTitleExist) {
        int[] ddhhms = DurationParts.toDayHourMinute(seconds);
        int day = ddhhms[0];
        int hour = ddhhms[1];
        int minute = ddhhms[2];

        StringBuilder duration = new StringBuilder();

        // Minutes and hours are zero-padded only when a larger part exists. Otherwise %2d pads
        // with a space that trim later removes, so 0 days, 0 h and 7 min give "7".
        if (day > 0 || hour > 0) duration.insert(0, String.format(Locale.US, "%02d", minute));
        else duration.insert(0, String.format(Locale.US, "%2d", minute));

        //HH
        if (hour > 0 || day > 0) {
            duration.insert(0, context.getString(R.string.params_unit_time_label_hour));
            if (day > 0) duration.insert(0, String.format(Locale.US, "%02d", hour));
            else duration.insert(0, String.format(Locale.US, "%2d", hour));
        }

        //DD
        if (day > 0) {
            duration.insert(0, context.getString(R.string.params_unit_time_label_day))
                    .insert(0, String.format(Locale.US, "%d", day));
        }
        String durationText = duration.toString().trim();
        return buildSpannable(false, isSubTitleExist, context, durationText, context.getString(R.string.params_unit_time_label_minute));
    }

    /**
     * Unlike the other formatters, this uses the device's default locale, and hours are not
     * padded: parts 1, 2 and 5 give "1:02:05".
     */
    public static String formatDurationHHmmss(long seconds) {
        int[] hms = DurationParts.toHourMinuteSecond(seconds);
        int hour = hms[0];
        int minute = hms[1];
        int second = hms[2];

        return String.format(Locale.getDefault(), "%d:%02d:%02d", hour, minute, second);
    }


    private void applyPadding(Context context) {
        // 5 dp is converted to pixels using the display density, giving 10 px at density 2.0.
        int defaultPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics());
        setPadding(defaultPadding, 0, defaultPadding, 0);
    }

    public void setWeightValue(double weightInGrams, int unitsPreference, boolean useAnotherStyle) {
        String unit;
        if (unitsPreference == 1) {
            unit = getResources().getString(R.string.params_unit_weight_label_pound);
        } else {
            unit = getResources().getString(R.string.params_unit_weight_label_kilogram);
        }
        // The value is printed with one decimal in Locale.ROOT exactly as received; only the label
        // depends on unitsPreference (1 gives pounds, anything else kilograms).
        String valueText = String.format(Locale.ROOT, "%.1f", weightInGrams);
        setText(buildSpannable(false, useAnotherStyle, getContext(), valueText, unit));
    }

    public final Spannable formatSpeed(float kmPerHour, int metricOrImperial, int kmh, boolean isSubTitleExist) {
        String unitLabel;
        String text;
        // With unit system 1, the km/h input is first scaled by 0.62137276 to get miles per hour,
        // and this scaled value feeds both display modes.
        if (metricOrImperial == 1) kmPerHour *= 0.62137276f;
        // kmh equal to 0 shows speed with one decimal. Any other value shows pace: 60 divided by
        // the speed gives minutes per unit, and the fractional part becomes seconds by truncation.
        // Example: 9.6 km/h gives 6.25 min, shown as 6'15".
        if (kmh == 0) {
            unitLabel = getResources().getString(R.string.params_unit_speed_label_km_h);
            if (metricOrImperial == 1) {
                unitLabel = getResources().getString(R.string.params_unit_speed_label_mph);
            }
            text = String.format(Locale.US, "%.1f", kmPerHour);
        } else {
            unitLabel = getResources().getString(R.string.params_unit_speed_label_short_min_km);
            if (metricOrImperial == 1) {
                unitLabel = getResources().getString(R.string.params_unit_speed_label_short_min_mile);
            }
            // formula to manage allure
            float timeInMinutes = (float) 60 / kmPerHour;
            int minutes = (int) ((timeInMinutes));
            int seconds = (int) (((timeInMinutes) - minutes) * 60);

            // Under one minute, only seconds are shown, padded to width two: 80 km/h gives 0.75
            // min, shown as " 45"".
            if (minutes > 0)
                text = String.format(Locale.US, "%2d'%02d\"", minutes, seconds);
            else text = String.format(Locale.US, "%2d\"", seconds);
        }
        return buildSpannable(false, isSubTitleExist, getContext(), text, unitLabel);
    }

    public final Spannable formatSpeedUnit(float mPerHour, int unitSystem, boolean isSubTitleExist) {
        Context context = getContext();
        // The input is tagged as metres per hour (SpeedUnit.M_H), and SpeedCalculator supplies
        // both the value text and its unit.
        FormattedSpeed formattedSpeed = SpeedCalculator.format(context, mPerHour, SpeedUnit.M_H, unitSystem);
        return buildSpannable(false, isSubTitleExist, getContext(), formattedSpeed.getValue(), formattedSpeed.getUnit());

    }


    /**
     * The input is taken as metres per hour. Dividing by the metres in one yard, mile or kilometre
     * gives units per hour, and 3600 times the multiplier divided by that gives seconds per unit,
     * or per 100 yards for imperial swimming. Example: 10000 m/h in metric gives 10 km/h and 360
     * s, shown as 6'00"; 2743.2 m/h for an imperial swim gives 3000 yd/h and 120 s, shown as
     * 2'00".
     */
    public final Spannable formatPace(float distancePerHour, int unitSystem, Sports.Sport sport, boolean isSubTitleExist) {
        boolean isSwimSport = Arrays.asList(Sports.swimmingSports).contains(sport);
        String unitLabel;
        float divider;
        float multiplier;
        if (unitSystem == 1) {
            if (isSwimSport) {
                unitLabel = getResources().getString(R.string.params_unit_distance_label_pace_yard);
                divider = distancePerHour / (0.9144f);
                multiplier = 100f;
            } else {
                unitLabel = getResources().getString(R.string.params_unit_speed_label_short_min_mile);
                divider = distancePerHour / (1609.34f);
                multiplier = 1f;
            }
        } else {
            unitLabel = getResources().getString(R.string.params_unit_speed_label_short_min_km);
            divider = distancePerHour / (1000f);
            multiplier = 1f;
        }

        // formula to manage allure
        float timeInSeconds = 3600 * multiplier / divider;
        int minutes = (int) ((timeInSeconds / 60));
        int seconds = (int) ((timeInSeconds - (minutes * 60)));
        String text;
        if (minutes > 0)
            text = String.format(Locale.US, "%2d'%02d\"", minutes, seconds);
        else text = String.format(Locale.US, "%2d\"", seconds);
        return buildSpannable(false, isSubTitleExist, getContext(), text, unitLabel);
    }

    public void setPercentOrDash(double percentage, boolean isSubTitleExist) {
        // Only an exact zero shows the dash, and it is set as plain text with no unit span.
        if (percentage != 0) setPercent(percentage, isSubTitleExist);
        else setText("--");
    }

    public void setPercent(double percentage, boolean isSubTitleExist) {
        String unit = "%";

        // Locale.ROOT keeps a dot separator: 12.345 gives "12.3" with a "%" unit.
        String valueText = String.format(Locale.ROOT, "%.1f", percentage);
        setText(buildSpannable(false, isSubTitleExist, getContext(), valueText, unit));
    }

    public void setPaddings(int start, int top, int end, int bottom) {
        setPadding(start, top, end, bottom);
    }

    public void setCadence(int rpm, boolean isSubTitleExist) {
        String unit = getResources().getString(R.string.params_unit_cadence_label_rpm);
        setText(buildSpannable(false, isSubTitleExist, getContext(), String.format(Locale.US, "%d", rpm), unit));
    }

    public void setFrequency(int hz, boolean isSubTitleExist) {
        String unit = getResources().getString(R.string.params_unit_frequency_label_hz);
        setText(buildSpannable(false, isSubTitleExist, getContext(), String.format(Locale.US, "%d", hz), unit));
    }

    public void setHeartRate(float bpm, boolean isSubTitleExist) {
        // The cast truncates, so 142.9 bpm is shown as "142".
        String text = String.valueOf((int) bpm);
        String unit = getResources().getString(R.string.params_unit_hr_label_bpm);
        setText(buildSpannable(false, isSubTitleExist, getContext(), text, unit));
    }

    public void setPower(int watt, boolean isSubTitleExist) {
        String unit = getResources().getString(R.string.params_unit_power_label_watt);
        setText(buildSpannable(false, isSubTitleExist, getContext(), String.format(Locale.US, "%d", watt), unit));
    }

    /**
     * In every branch the input is metres per hour. Swimming sports are checked first and go to
     * formatSpeedUnit. Running sports go to formatPace only when pace is preferred. Everything
     * else is divided by 1000 into km/h for formatSpeed, where speedUnit picks speed or pace
     * display.
     */
    public void setSpeed(Sports.Sport sport, float speed, int unitSystem, int speedUnit, boolean isRunPaceUnitPreferred, boolean isSubTitleExist) {
        Spannable formatString;
        if (Arrays.asList(Sports.swimmingSports).contains(sport)) {
            formatString = formatSpeedUnit(speed, unitSystem, isSubTitleExist);
        } else if (Arrays.asList(Sports.runningSports).contains(sport) && isRunPaceUnitPreferred) {
            formatString = formatPace(speed, unitSystem, sport, isSubTitleExist);
        } else {
            speed = speed / 1000f;
            formatString = formatSpeed(speed, unitSystem, speedUnit, isSubTitleExist);
        }
        setText(formatString);
    }

    public void setFormatedNumber(long num) {
        StringBuilder builder = new StringBuilder();
        builder.append(num);

        // Only one space is inserted, before the last three digits: 12345 becomes "12 345".
        if (builder.length() > 3) builder.insert(builder.length() - 3, " ");

        setText(builder.toString());
    }

    public void setTextDurationBasicHHmmss(long seconds) {
        // Plain text with no unit span or style.
        setText(formatDurationHHmmss(seconds));

    }

    public void setTextDurationFromSecondsWithSuffix(long seconds) {

        // Passing true always applies the subtitle text appearance.
        setText(formatDuration(getContext(), seconds, true));

    }

    public void setTextStrokeStyle(int swimmingMainStroke) {
        int res;
        // Any stroke that is not one of the five listed cases falls through to the unknown label.
        final SdkSwimmingStroke stroke = SdkSwimmingStroke.fromId(swimmingMainStroke);
        switch (stroke) {
            case FREESTYLE:
                res = R.string.activity_details_mainstroke_freestyle;
                break;
            case BACKSTROKE:
                res = R.string.activity_details_mainstroke_backstroke;
                break;
            case BREASTSTROKE:
                res = R.string.activity_details_mainstroke_breaststroke;
                break;
            case BUTTERFLY:
                res = R.string.activity_details_mainstroke_butterfly;
                break;
            case MEDLEY:
                res = R.string.activity_details_mainstroke_medley;
                break;
            default:
                res = R.string.unknown;
        }
        setText(getResources().getString(res));
    }

    public void setUnitLessIntegerValue(int value) {
        String valueText = String.format(Locale.US, "%d", value);
        setText(valueText);
    }

    public void setEnergy(long kcal, boolean isSubTitleExist) {
        // Negative energy is clamped so that "0" is shown instead of a minus value.
        if (kcal < 0) kcal = 0;
        String unit = getResources().getString(R.string.params_unit_energy_label_kcal);
        setText(buildSpannable(false, isSubTitleExist, getContext(), String.format(Locale.US, "%d", kcal), unit));
    }

    public void setDistance(long meter, int unitSystem, boolean isSubTitleExist) {
        // Always uses one decimal, lets kilometres or miles replace the small unit, and never sets
        // bold; the subtitle flag becomes the style switch.
        setDistanceFormatted(meter, unitSystem, true, true, isSubTitleExist);
    }

    public void setDistanceFormatted(long meter, int unitSystem, boolean usePrecision, boolean canUseKmOrMile, boolean useAnotherStyle) {
        setText(formatDistance(getContext(), meter, unitSystem, false, usePrecision, canUseKmOrMile, useAnotherStyle));

    }

    public void setDistanceInUnit(int value, int unitSystem, boolean isSubTitleExist) {
        String unit;
        if (unitSystem == 1) {
            unit = getResources().getString(R.string.params_unit_distance_label_mile);
        } else {
            unit = getResources().getString(R.string.params_unit_distance_label_meter);
        }
        // The value is printed as given; unit system 1 labels it as miles and anything else as
        // metres.
        setText(buildSpannable(false, isSubTitleExist, getContext(), String.valueOf(value), unit));
    }

    public void setPace(Sports.Sport sport, float secondsPerKm, int unitSystem, boolean isSubTitleExist) {
        String unit;
        boolean isSwimSport = Arrays.asList(Sports.swimmingSports).contains(sport);
        if (unitSystem == 1) {
            if (isSwimSport)
                unit = getResources().getString(R.string.params_unit_distance_label_pace_yard);
            else
                unit = getResources().getString(R.string.params_unit_speed_label_short_min_mile);
        } else {
            unit = getResources().getString(R.string.params_unit_speed_label_short_min_km);
        }
        // The input is split into whole minutes and seconds, both truncated: 330.7 gives 5 and 30,
        // shown as 5'30". The unit system and the sport only choose the label.
        int minutes = (int) (secondsPerKm / 60);
        int seconds = (int) ((secondsPerKm - (minutes * 60)));

        String text;
        if (minutes > 0)
            text = String.format(Locale.US, "%2d'%02d\"", minutes, seconds);
        else text = String.format(Locale.US, "%2d\"", seconds);

        setText(buildSpannable(false, isSubTitleExist, getContext(), text, unit));
    }

    /**
     * An elevation in meters, shown like a distance (meters or feet, or km/miles when allowed).
     */
    public void setElevation(int meter, int unitSystem, boolean usePrecision, boolean canUseKmOrMile, boolean useAnotherStyle) {
        setDistanceFormatted(meter, unitSystem, usePrecision, canUseKmOrMile, useAnotherStyle);
    }

    /**
     * A climb in meters, shown in meters or feet.
     */
    public void setElevationGain(int meter, int unitSystem, boolean isSubTitleExist) {
        setAltitude(meter, unitSystem, isSubTitleExist);
    }

    /**
     * A swimming pool length in meters, shown in meters or yards.
     */
    public void setPoolLength(Double meter, int unitSystem, boolean isSubTitleExist) {
        // A null pool length is shown as 0. In imperial, metres are multiplied by 1.09361 to get
        // yards and rounded to the nearest whole number: 25 m gives 27.34, shown as 27.
        double value = meter == null ? 0 : meter;
        String unit;
        if (unitSystem == 1) {
            unit = getResources().getString(R.string.params_unit_distance_label_yard);
            value *= 1.09361;
        } else {
            unit = getResources().getString(R.string.params_unit_distance_label_meter);
        }
        setText(buildSpannable(false, isSubTitleExist, getContext(), String.valueOf(Math.round(value)), unit));
    }

    public void setAltitude(double meter, int unitSystem, boolean isSubTitleExist) {
        String unit;
        if (unitSystem == 1) {
            unit = getResources().getString(R.string.params_unit_distance_label_feet);
            // 3.28084 feet per metre, then truncated by the int cast: 100 m gives 328.08, shown as
            // 328 feet.
            meter *= 3.28084f;
        } else {
            unit = getResources().getString(R.string.params_unit_distance_label_meter);
        }
        String valueText = String.valueOf((int) meter);
        setText(buildSpannable(false, isSubTitleExist, getContext(), valueText, unit));
    }
}
