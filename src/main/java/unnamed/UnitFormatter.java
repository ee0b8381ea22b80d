/*
 * Converts and formats distances, heights, weights, speeds and paces for display, choosing metric
 * or imperial by an int unit code. Conversions are plain float multiplications. The Int variants
 * round half up by adding 0.5 before the int cast, while a few display paths truncate instead.
 * Label getters fetch localized strings from resources, and the speed and pace helpers join
 * numbers to those labels. One lazily created instance is shared through getInstance.
 */
package unnamed;

import android.content.Context;

import com.torrodex.decathlonconnect.R;
import com.github.mikephil.charting.utils.Utils;

import java.util.Locale;

/**
 * Unit code 1 selects imperial units throughout (pounds, feet, inches, miles). Any other code
 * falls back to metric.
 */
public class UnitFormatter {
    /**
     * Set lazily by getInstance. The formatter keeps no other state, so any instance behaves the
     * same.
     */
    public static UnitFormatter instance;

    private static final float KG_TO_LB = 2.2046225F;


    /**
     * Multiplies by the miles-per-kilometre factor, so 10 km gives about 6.214 miles.
     */
    public float kmToMiles(float km) {
        return km * 0.621371F;
    }

    public int kmToMilesInt(long km) {
        // Adding 0.5 before truncating rounds non-negative values to the nearest integer. For
        // example, 10 km gives 6.21 + 0.5, which becomes 6.
        return (int)(kmToMiles((float)km) + 0.5F);
    }

    /**
     * No rounding: 10 m gives about 32.81 ft, and callers round or truncate it themselves.
     */
    public float metersToFeet(float meters) {
        return meters * 3.28084F;
    }

    public int cmToInches(int cm) {
        // For example, 180 cm gives 70.87 + 0.5, which becomes 71 inches.
        return (int)(0.3937008F * (float)cm + 0.5F);
    }

    public float milesToKm(float miles) {
        return 1.60934F * miles;
    }

    /**
     * Rounds half up like kmToMilesInt: 3 miles gives 4.83 + 0.5, which becomes 5.
     */
    public int milesToKmInt(long miles) {
        return (int)(this.milesToKm((float)miles) + 0.5F);
    }

    public float toCentimeters(int inches) {
        return 2.54F * (float)inches + 0.5F;
    }

    public String getWeightLabel(Context context, int unit) {
        String label;
        if (unit == 1) {
            label = context.getString(R.string.params_unit_weight_label_pound);
        } else {
            label = context.getString(R.string.params_unit_weight_label_kilogram);
        }

        return label;
    }

    /**
     * The weight text is used as given, with no conversion; only the label depends on unit. For
     * example, "70" with unit 0 gives "70 " followed by the kilogram label.
     */
    public String formatWeightWithUnit(Context context, String weight, int unit) {
        StringBuilder builder = new StringBuilder();
        StringBuilder withWeight = builder.append(weight).append(" ");
        String label;
        if (unit == 1) {
            label = context.getString(R.string.params_unit_weight_label_pound);
        } else {
            label = context.getString(R.string.params_unit_weight_label_kilogram);
        }

        return withWeight.append(label).toString();
    }


    public String formatHeight(Context context, int unit, int[] ints) {

        // Imperial with two entries shows feet and inches. Imperial with one entry shows 0 inches.
        // Metric uses only the first entry. An empty array throws.
        return unit == 1 && ints.length == 2 ? context.getString(R.string.params_unit_height_compound_imperial, ints[0], ints[1]) : (unit == 1 ? context.getString(R.string.params_unit_height_compound_imperial, ints[0], 0) : context.getString(R.string.params_unit_height_compound_metric_centimeter, ints[0]));
    }

    /**
     * The number is not converted, only labelled with the inch or centimetre format, so callers
     * pass it already in the chosen unit.
     */
    public String formatCompoundDistance(Context context, int value, int unit) {


        return unit == 1 ? context.getString(R.string.params_unit_distance_compound_imperial_inches, value) : context.getString(R.string.params_unit_height_compound_metric_centimeter, value);
    }


    public String getHeightUnitLabel(Context context, int unit) {

        return unit == 1 ? context.getString(R.string.params_unit_distance_label_feet) : context.getString(R.string.params_unit_distance_label_centimeter);
    }

    public String getInchLabel(Context context, int unit) {

        // Metric has no inch label, so null is returned.
        return unit == 1 ? context.getString(R.string.params_unit_distance_label_inch) : null;
    }

    /**
     * Power, heart rate and cadence need no unit conversion; the number is joined to its localized
     * label by a single space.
     */
    public String formatPower(Context context, long watts) {


        return watts +" "+context.getString(R.string.params_unit_power_label_watt);
    }

    public String formatHeartRate(Context context, int bpm) {
        return bpm +" "+context.getString(R.string.params_unit_hr_label_bpm);
    }

    public String formatCadence(Context context, int rpm) {
        return rpm+" "+context.getString( R.string.params_unit_cadence_label_rpm);
    }

    /**
     * Metric shows the metres as a whole number, and imperial converts them to feet. The label
     * comes from getDistanceUnitLabel, so it always matches the number.
     */
    public String formatDistance(Context context, long meters, int unit) {
        StringBuilder builder = new StringBuilder();
        if (unit == 1) {
            // Feet are truncated, not rounded: 10 m gives 32.8, shown as 32.
            builder.append(String.format("%d", (int)this.metersToFeet(meters)));
        } else {
            builder.append(meters);
        }

        return builder.append(" ").append(this.getDistanceUnitLabel(context, unit)).toString();
    }

    public String getDistanceUnitLabel(Context context, int unit) {

        return unit == 1 ? context.getString(R.string.params_unit_distance_label_feet) : context.getString(R.string.params_unit_distance_label_meter);
    }

    public String getDistanceLabel(Context context, int unit) {
        String label;
        if (unit == 1) {
            label = context.getString(R.string.params_unit_distance_label_feet);
        } else {
            label = context.getString(R.string.params_unit_distance_label_meter);
        }

        return label;
    }


    /**
     * Rounds half up: 80 kg gives 176.37 + 0.5, which becomes 176 lb.
     */
    public int kgToLb(int kg) {
        return (int)(2.2046225F * (float)kg + 0.5F);
    }

    /**
     * Expects kilometres: 10 with unit 1 gives about 6.214.
     */
    public final float applyDistanceUnit(float distance, int unit) {
        switch (unit) {
            case 1:
                return kmToMiles(distance);
            default:
                return distance;
        }
    }

    public double convertMetersToUnit(int meters, int unit) {
        // For example, 5000 m gives 5.0 km, or about 3.107 for unit 1.
        float km = (float)meters / 1000.0F;
        return unit == 1 ? (double)kmToMiles(km) : (double)km;
    }

    /**
     * No rounding, unlike applyWeightUnitInt: 70 with unit 1 gives about 154.32.
     */
    public float applyWeightUnit(float value, int unit) {
        float result;
        if (unit == 1) {
            result = value * KG_TO_LB;
        } else {
            result = value;
        }

        return result;
    }

    public int applyWeightUnitInt(int value, int unit) {
        // For example, 70 kg gives 154.3 + 0.5, which becomes 154 lb.
        return unit == 1 ? (int)(value * KG_TO_LB + 0.5f) : value;
    }


    // Style 0 uses a decimal comma, style 1 a decimal point
    public String localizeDecimal(String value, int decimalStyle) {
        // The swap covers every matching character in the string, so a value holding both, such as
        // "1,234.5" under style 0, becomes "1,234,5".
        switch (decimalStyle) {
            case 0:
                return value.replace('.', ',');
            case 1:
                return value.replace(',', '.');
            default:
                return value;
        }
    }

    public String formatSpeed(Context context, float value, int speedMode, int decimalStyle) {


        if (speedMode == 0) {
            // formatNumber gives one decimal digit, and localizeDecimal then sets the separator by
            // decimalStyle. The km/h label is used whatever the distance unit.
            return localizeDecimal(Utils.formatNumber(value, 1, true), decimalStyle) + " " + context.getString(R.string.params_unit_speed_label_km_h);
        } else {
            if (speedMode == 1) {
                // In mode 1 the value is taken as seconds: 330 gives " 5'30\"", with the minutes
                // padded to width 2. Other modes return an empty string.
                int minutes = (int)(value / 60.0f);
                // The float remainder keeps the fraction until the cast, so 330.7 gives 5 minutes
                // and 30 seconds, with the fraction of a second dropped.
                int seconds = (int)(value % 60.0f);
                String pace = String.format("%2d'%02d\"", minutes, seconds );
                return localizeDecimal(pace, decimalStyle);
            }
            return "";
        }
    }

    /**
     * Only unit codes 0 and 1 get labels here. Any other unit, or any speed mode other than 0 or
     * 1, gives an empty string instead of falling back to metric.
     */
    public String getSpeedUnitLabel(Context context, int unit, int speedMode) {
        if(speedMode == 0) {
            if(unit == 0) {
                return context.getString(R.string.params_unit_speed_label_km_h);
            } else {
                return  unit == 1 ? context.getString(R.string.params_unit_speed_label_mph) : "";
            }
        } else if(speedMode == 1) {
            if(unit == 0){
                return  context.getString(R.string.params_unit_speed_label_short_min_km);
            } else {
                return unit == 1 ? context.getString(R.string.params_unit_speed_label_short_min_mile) : "";
            }
        } else {
            return "";
        }

    }

    /**
     * Pace unit 0 only converts the distance unit, and 1 turns a speed into minutes per unit. Any
     * other code gives 0.
     */
    public float convertPace(float pace, int distanceUnit, int paceUnit) {
        switch (paceUnit) {
            case 0:
                // The value is multiplied by the km-to-miles factor when distanceUnit is 1, which
                // suits a speed: 10 km/h becomes about 6.21 mph.
                return this.applyDistanceUnit(pace, distanceUnit);
            case 1:
                return this.paceFromSpeed(pace, distanceUnit);
            default:
                return 0.0F;
        }
    }

    public String formatPace(Context context, float pace, int unit, boolean roundMinutes, boolean withUnit) {

        StringBuilder builder = new StringBuilder();
        // Pace is in decimal minutes: 5.5 gives 5 minutes 30 seconds. With rounding, 30 seconds or
        // more rounds the minutes up, and the minutes-only format leaves the seconds argument
        // unused.
        int minutes = (int)pace;
        int seconds = (int)((pace - (float)minutes) * 60.0F);
        // Below one minute only seconds are shown, padded to width 2, so 0.1 gives " 6\"" and the
        // rounding flag has no effect.
        if (minutes > 0) {
            String format;
            int shownMinutes;
            if (roundMinutes) {
                if (seconds >= 30) {
                    shownMinutes = minutes + 1;
                } else {
                    shownMinutes = minutes;
                }

                format = "%2d'";

            } else {
                shownMinutes = minutes;
                format = "%2d'%02d\"";
            }

            // Locale.US keeps ASCII digits whatever the device locale. The minutes are
            // space-padded, so 5.5 without rounding gives " 5'30\"".
            builder.append(String.format(Locale.US, format, Integer.valueOf(shownMinutes), Integer.valueOf(seconds)));
        } else {
            builder.append(String.format(Locale.US, "%2d\"", Integer.valueOf(seconds)));
        }

        // The label is appended with no space, straight after the closing mark, and any code other
        // than 1 gets the per-kilometre label.
        if (withUnit) {
            if (unit == 1) {
                builder.append(context.getString(R.string.params_unit_speed_label_short_min_mile));

            } else {
                builder.append(context.getString(R.string.params_unit_speed_label_short_min_km));

            }
        }

        return builder.toString();
    }



    /**
     * Speed per hour becomes minutes per unit: 12 km/h gives 5.0 min/km. A speed of 0 gives
     * Infinity.
     */
    public final float paceFromSpeed(float speed, int unit) {
        if (unit == 1) {
            // Converting to mph first makes the result minutes per mile: 12 km/h is about 7.46
            // mph, which gives about 8.05.
            speed = this.kmToMiles(speed);
        }

        return 60.0F / speed;
    }

    /**
     * Created on the first call and reused afterwards.
     */
    public static UnitFormatter getInstance() {
        if (instance == null) {
            instance = new UnitFormatter();
        }

        return instance;
    }

    public int lbToKg(int lb) {
        // For example, 154 lb gives 69.85 + 0.5, which becomes 70 kg.
        return (int)((float)lb / 2.2046225F + 0.5F);
    }

    /**
     * No rounding: 100 m gives about 109.36 yards.
     */
    public float metersToYards(float meters) {
        return 1.09361F * meters;
    }

    public String getYardLabel(Context context, int unit) {

        return unit == 1 ? context.getString(R.string.params_unit_distance_label_yard) : context.getString(R.string.params_unit_distance_label_meter);
    }

    public String getMileLabel(Context context, int unit) {

        return unit == 1 ? context.getString(R.string.params_unit_distance_label_mile) : context.getString(R.string.params_unit_distance_label_kilometer);
    }

}
