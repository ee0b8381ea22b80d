/*
 * Renders a share card for an activity summary and saves it as a JPEG in the app's cache folder.
 * The constructor inflates the card layout once; build fills it in a fixed order (background,
 * logo, title, then the metrics) and saveImage measures it at 400 by 400, draws it to a bitmap and
 * writes it under a name derived from the title. Activities with track data get distance, speed
 * and duration, and all others get duration and calories. Every setter skips any view it cannot
 * find.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.model.Sports;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.utils.speed.SpeedUnit;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Builds a shareable image of a sport activity and saves it to the cache folder.
 */
public final class SportImageBuilder {
    public final ActivitySummary activity;
    public final Context context;

    /**
     * May be null, in which case the layout's own background image stays.
     */
    public final Bitmap background;
    public final View shareView;
    /**
     * Selects units: formatDistance treats 0 and 1 as separate cases, 0 giving meters and 1 giving
     * feet for short distances.
     */
    public final int unitSystem;
    public static final Companion companion = new Companion(null);
    private static final String TAG = "SportImageBuilder";


    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    public SportImageBuilder(
            Context context,
            ActivitySummary activity,
            int unitSystem,
            Bitmap background) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.context = context;
        this.activity = activity;
        this.unitSystem = unitSystem;
        this.background = background;
        // Inflated against a throwaway LinearLayout with attachToRoot false, so the view stays
        // detached and is later measured and drawn off screen.
        View viewInflate = LayoutInflater.from(context).inflate(
                R.layout.view_share_sport_image,
                new LinearLayout(context),
                false);

        Intrinsics.checkNotNullExpressionValue(viewInflate, "inflate(...)");
        this.shareView = viewInflate;
    }

    /**
     * The view is filled before saveImage because rendering captures whatever it shows at that
     * moment. May return null if the cache folder cannot be created, and throws
     * FileNotFoundException if the image file cannot be opened.
     */
    public final File build() throws FileNotFoundException {
        setBackgroundImage();
        setLogo();
        setTitle();

        // Track data picks the set of metrics here and the logo in setLogo.
        if (activity.hasTrackData()) {
            fillRunMetrics();
        } else {
            fillGenericMetrics();
        }

        return saveImage();
    }

    public final void fillRunMetrics() {
        int distance = activity.getDistance();
        setDistance(distance);

        // A null pair (average speed zero or less) skips setCadence, so the cadence container
        // keeps the visibility set in the layout.
        Pair<String, String> speedFormat = formatSpeed();
        if (speedFormat != null) {
            setCadence(speedFormat.getFirst(), speedFormat.getSecond());
        }

        setDuration(activity.getDuration());
    }

    public final void fillGenericMetrics() {
        setDuration(activity.getDuration());
        setCalories(activity.getCalories());
    }

    public final Bitmap renderToBitmap(View view) {
        view.setLayoutParams(new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Both specs are EXACTLY 400, so the card is measured at 400 by 400 whatever the
        // wrap_content params set above.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        view.measure(widthMeasureSpec, heightMeasureSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        // ARGB_8888 uses 4 bytes per pixel: 400 * 400 * 4 = 640,000 bytes for the card.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
        Canvas canvas = new Canvas(bitmap);
        // Ensure the layout updates before drawing
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());


        // The view was laid out at the origin, so it fills the bitmap from its top-left corner.
        view.draw(canvas);
        return bitmap;
    }

    public final Pair<String, String> formatSpeed() {
        Pair<String, String> result;
        // Cycling goes to formatRunSpeed, swimming to formatSpeedBySystem and every other sport to
        // formatSpeedDefault; each returns null when the average speed is not positive.
        if (Sports.isCycling(activity.getSportId())) {
            result = formatRunSpeed();
        } else if (Sports.isSwimming(activity.getSportId())) {
            result = formatSpeedBySystem();
        } else {
            result = formatSpeedDefault();
        }
        return result;
    }

    public final Pair<String, String> formatRunSpeed() {
        float averageSpeed = activity.getAverageSpeed();
        if (averageSpeed > 0) {
            // The average speed is converted from M_H to KM_H before convertPace applies the unit
            // system.
            float km_h = SpeedCalculator.convert(
                    averageSpeed,
                    SpeedUnit.M_H,
                    SpeedUnit.KM_H
            );

            float pace = UnitFormatter.getInstance().convertPace(km_h, this.unitSystem, 0);

            // Locale.US keeps a dot as the decimal separator on any device, rounding to one place,
            // so 12.345 becomes "12.3".
            String formatted = String.format(Locale.US, "%.1f", pace);

            String unitLabel = UnitFormatter.getInstance().getSpeedUnitLabel(this.context, this.unitSystem, 0);

            return new Pair<>(formatted, unitLabel);
        }
        return null;
    }

    public final Pair<String, String> formatSpeedBySystem() {
        String formatted;

        String unitLabel;
        float averageSpeedMS = activity.getAverageSpeed();
        if (averageSpeedMS > 0) {
            // The number and its unit suffix both come from this one call.
            FormattedSpeedPair formattedSpeedPair = SpeedCalculator.formatWithSuffix(
                    this.context,
                    averageSpeedMS,
                    SpeedUnit.M_H,
                    this.unitSystem
            );
            formatted = formattedSpeedPair.getFormatted();
            unitLabel = formattedSpeedPair.getSuffix();
        } else {
            return null;
        }
        return new Pair<>(formatted, unitLabel);
    }

    public final Pair<String, String> formatDistance(int distanceMeters) {
        String formatted;
        String unitLabel;

        // Trace: unit system 0 with 850 m shows "850" with the meter label, while 1500 m falls to
        // the last branch; unit system 1 with 1000 m is under 1609.34 and shows feet; any other
        // unit system always takes the last branch.
        if (this.unitSystem == 0 && distanceMeters < 1000) {
            formatted = String.valueOf(distanceMeters);
            unitLabel = this.context.getString(R.string.params_unit_distance_label_meter);
        } else if (this.unitSystem == 1 && distanceMeters < 1609.34F) {
            // Distances under one mile are shown in feet
            float feet = UnitFormatter.getInstance().metersToFeet(distanceMeters);
            formatted = String.format(Locale.US, "%.1f", feet);
            unitLabel = this.context.getString(R.string.params_unit_distance_label_feet);
        } else {
            // The converted value is narrowed to float and shown with one decimal.
            float result = (float) UnitFormatter.getInstance().convertMetersToUnit(distanceMeters, this.unitSystem);

            formatted = String.format(
                    Locale.US,
                    "%.1f",
                    result);

            unitLabel = UnitFormatter.getInstance().getMileLabel(this.context, this.unitSystem);
        }

        return new Pair<>(formatted, unitLabel);
    }

    public final Pair<String, String> formatSpeedDefault() {
        float averageSpeedMS = activity.getAverageSpeed();
        if (averageSpeedMS > 0) {
            // An unknown sport id falls back to Sports.Sport.UNKNOWN, so formatting always has a
            // sport.
            Sports.Sport sport = Sports.findById(activity.getSportId(), Sports.Sport.UNKNOWN);
            Intrinsics.checkNotNullExpressionValue(sport, "findById(...)");
            String formatted = SpeedCalculator.formatForSport(averageSpeedMS, sport, this.unitSystem);
            String unitLabel = UnitFormatter.getInstance().getSpeedUnitLabel(this.context, this.unitSystem, 1);
            return new Pair<>(formatted, unitLabel);
        }
        return null;
    }

    /**
     * Joins the localized sport name and the slash-formatted start date into the share title
     * string, which saveImage also uses for the file name.
     */
    public final String buildTitle() {
        Sports.Sport sport = Sports.findById(activity.getSportId(), Sports.Sport.UNKNOWN);
        String sportName = this.context.getString(sport.getNameResId());
        Intrinsics.checkNotNullExpressionValue(sportName, "getString(...)");

        SimpleDateFormat dateFormat = DateFormatUtils.slashDateFormat();
        String dateString = dateFormat.format(activity.getStartDate());


        String title = this.context.getString(R.string.share_sport_title, sportName, dateString);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        return title;
    }

    public final File saveImage() throws FileNotFoundException {

        Bitmap bitmap = renderToBitmap(this.shareView);

        File fileToReturn;

        File cachePath = new File(this.context.getCacheDir(), "/shared_images/");
        // An existing folder is reused; if mkdir fails an error is logged and null returned, so
        // build's caller must handle null.
        if (!cachePath.exists()) {
            boolean mkdir = cachePath.mkdir();
            if (mkdir) {
                cachePath.mkdirs();
            } else {
                Logger.logError(TAG, "Cannon create cache folder", null);
                return null;
            }
        }

        // Every '/' in the title becomes '-', so the slash-formatted date does not add path
        // segments to the file name.
        String name = StringsK.replace$default(buildTitle(), '/', '-', false, 4, null) + ".jpg";
        // A later image with the same title overwrites this file.
        fileToReturn = new File(cachePath, name);

        // FileNotFoundException propagates from here when the file cannot be opened for writing.
        FileOutputStream fileOutputStream = new FileOutputStream(fileToReturn.toString());
        try {
            // JPEG at quality 100; on any throwable the stream is closed and the throwable
            // rethrown, and on success it is closed once below.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                // closeFinally closes the stream and adds any close failure to the original
                // throwable as suppressed, instead of replacing it.
                CloseableKt.closeFinally(fileOutputStream, th);
            }
        }
        CloseableKt.closeFinally(fileOutputStream, null);

        return fileToReturn;
    }

    public final void setBackgroundImage() {
        Bitmap bitmap = this.background;
        // Without a background bitmap the layout's own image is left as is.
        if (bitmap != null) {
            ImageView sportBackgroundImage = this.shareView.findViewById(R.id.share_image_background);
            if (sportBackgroundImage != null) {
                sportBackgroundImage.setImageBitmap(bitmap);
            }
        }
    }

    public final void setCadence(String value, String measureUnit) {
        ConstraintLayout cadenceContainer = this.shareView.findViewById(R.id.share_cadence_container);
        // The container is shown even when value is null; the texts are filled only for a non-null
        // value.
        if (cadenceContainer != null) {
            cadenceContainer.setVisibility(View.VISIBLE);
        }

        if (value != null) {
            TextView shareCadenceValue = this.shareView.findViewById(R.id.share_cadence_value);
            if (shareCadenceValue != null) {
                shareCadenceValue.setText(value);
            }
            TextView shareCadenceMetric = this.shareView.findViewById(R.id.share_cadence_metric);
            if (shareCadenceMetric != null) {
                // measureUnit must be non-null whenever value is non-null, or this line throws;
                // the label is upper-cased in the default locale.
                String measureUnitMetric = measureUnit.toUpperCase(Locale.getDefault());
                Intrinsics.checkNotNullExpressionValue(measureUnitMetric, "toUpperCase(...)");
                shareCadenceMetric.setText(measureUnitMetric);
            }
        }
    }

    public final void setDistance(int meters) {
        ConstraintLayout distanceContainer = this.shareView.findViewById(R.id.share_distance_container);
        if (distanceContainer != null) {
            distanceContainer.setVisibility(View.VISIBLE);
        }

        // A distance of zero or less shows the container but leaves its texts as set in the
        // layout.
        if (meters > 0) {
            Pair<String, String> distanceInfo = formatDistance(meters);
            TextView shareDistanceValue = this.shareView.findViewById(R.id.share_distance_value);
            if (shareDistanceValue != null) {
                shareDistanceValue.setText(distanceInfo.getFirst());
            }

            TextView shareDistanceMetric = this.shareView.findViewById(R.id.share_distance_metric);
            if (shareDistanceMetric != null) {
                String unitLabel = distanceInfo.getSecond().toUpperCase(Locale.getDefault());
                Intrinsics.checkNotNullExpressionValue(unitLabel, "toUpperCase(...)");

                shareDistanceMetric.setText(unitLabel);
            }
        }
    }

    public final void setDuration(int durationSeconds) {
        TextView shareDurationValue = this.shareView.findViewById(R.id.share_duration_value);
        if (shareDurationValue != null) {
            // Here it is the value view itself that is made visible, since no container is looked
            // up.
            shareDurationValue.setVisibility(View.VISIBLE);
        }

        // A duration of zero or less leaves the value text as set in the layout.
        if (durationSeconds > 0) {
            String formattedDuration = TimeFormatter.formatHoursMinutesSeconds(durationSeconds);
            TextView shareDurationValue1 = this.shareView.findViewById(R.id.share_duration_value);
            if (shareDurationValue1 != null) {
                shareDurationValue1.setText(formattedDuration);
            }
        }
    }

    public final void setCalories(int calories) {
        ConstraintLayout caloriesContainer = this.shareView.findViewById(R.id.share_calories_container);
        if (caloriesContainer != null) {
            caloriesContainer.setVisibility(View.VISIBLE);
        }

        // Zero or negative calories show the container but write no value or unit.
        if (calories > 0) {
            TextView shareCaloriesValue = this.shareView.findViewById(R.id.share_calories_value);
            if (shareCaloriesValue != null) {
                shareCaloriesValue.setText(String.valueOf(calories));
            }
            TextView shareCaloriesMetric = this.shareView.findViewById(R.id.share_calories_metric);
            if (shareCaloriesMetric != null) {
                // The kcal label is read through the text view's context and upper-cased like the
                // other units.
                String caloriesUnit = shareCaloriesMetric.getContext().getText(
                        R.string.params_unit_energy_label_kcal).toString();

                String sharkCaloriesMetricValue = caloriesUnit.toUpperCase(Locale.getDefault());
                Intrinsics.checkNotNullExpressionValue(sharkCaloriesMetricValue, "toUpperCase(...)");
                shareCaloriesMetric.setText(sharkCaloriesMetricValue);
            }
        }
    }

    public final void setLogo() {
        // The blue logo goes with track data and the white one with all other activities.
        ImageView shareLogo = this.shareView.findViewById(R.id.share_decathlon_logo);
        if (shareLogo != null) {
            shareLogo.setImageResource(
                    this.activity.hasTrackData()
                            ? R.drawable.logo_share_blue
                            : R.drawable.logo_share_white
            );
        }
    }

    public final void setTitle() {
        TextView shareTitleText = this.shareView.findViewById(R.id.share_title);
        if (shareTitleText != null) {
            // Uses the same string that saveImage turns into the file name.
            shareTitleText.setText(buildTitle());
        }
    }


}
