/*
 * Binds one UserRecord into a list row. Title and description strings are looked up by resource
 * name, built from the record type, and from the data type when the type is "all". The value is
 * formatted and a unit chosen according to the data type. The icon falls back from the record type
 * to the data type to a generic drawable. Missing resources are logged, and the row shows the key
 * or an empty unit instead.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import android.text.format.DateUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.model.Sports;
import com.torrodex.decathlonconnect.data.model.UserRecordDataTypes;
import com.torrodex.decathlonconnect.data.model.records.UserRecordTypes;
import com.torrodex.decathlonconnect.log.Logger;

import org.jetbrains.annotations.NotNull;

import java.util.Arrays;

public final class RecordViewHolder extends RecyclerView.ViewHolder {

    public static final class Companion {
        public Companion() {
        }
    }

    @NotNull
    public static final Companion Companion = new Companion();

    @NotNull
    public static final String TAG;

    @NotNull
    public final RecordItemBinding binding;

    static {
        TAG = RecordViewHolder.class.getSimpleName();
    }

    public RecordViewHolder(@NotNull View view) {
        super(view);
        this.binding = RecordItemBinding.bind(view);
    }

    public final int getStringId(String name) {
        // Resolves a string resource by name; getIdentifier returns 0 when nothing matches, which
        // every caller here treats as missing.
        return this.binding.getRoot().getContext().getResources().getIdentifier(name, "string", "com.torrodex.decathlonconnect");
    }

    public final void bindRecord(@NotNull UserRecord record) {
        String key;
        int unitId;
        String title;
        // For type "all" the data type becomes part of the key, giving the form
        // sports.generic.record.<dataType>.all; other types use sports.generic.record.<type>.
        if (Intrinsics.areEqual(record.getType(), "all")) {
            key = "sports.generic.record." + record.getDataType() + "." + record.getType();
        } else {
            key = "sports.generic.record." + record.getType();
        }
        int titleId = getStringId(key + ".title");
        int descriptionId = getStringId(key);
        if (titleId == 0) {
            Logger.logError(TAG, "No translation found for : " + key + ".title", null);
        }
        if (descriptionId == 0) {
            Logger.logError(TAG, "No translation found for : " + key, null);
        }
        Sports.Sport sport = Sports.findByCode(record.getSportId(), Sports.Sport.UNKNOWN);
        UserRecordDataTypes.DataType defaultType = UserRecordDataTypes.instance.fromId(record.getDataType(), UserRecordDataTypes.DataType.UNKNOWN);
        // Without a translation the title shows the raw key plus ".title", so a gap is visible on
        // screen as well as in the log.
        if (titleId > 0) {
            title = this.binding.getRoot().getContext().getString(titleId);
        } else {
            title = key + ".title";
        }
        String sportName = this.binding.getRoot().getContext().getString(sport.getNameResId());
        // without a translation the description falls back to the key
        String description = key;
        // The description string takes the sport name as its format argument, so it is used only
        // when both the resource and a non-empty sport name exist.
        if (descriptionId > 0 && !Intrinsics.areEqual(sportName, "")) {
            description = this.binding.getRoot().getContext().getString(descriptionId, sportName);
        }
        String value = String.valueOf(record.getValue());
        int dataType = record.getDataType();
        if (dataType == UserRecordDataTypes.DataType.SPEED_AVG.getId()) {
            if (record.getSportId() == Sports.Sport.SWIMMING_POOL.getCode()) {
                unitId = getStringId("params.unit.distance.label.pace");
                // Pool swimming shows 360000 divided by the stored value as elapsed time; a value
                // of 3000 gives 120 seconds, shown as 02:00.
                value = DateUtils.formatElapsedTime(360000 / record.getValue());
            } else {
                unitId = getStringId("params.unit.speed.label.km_h");
                StringCompanionObject companion = StringCompanionObject.INSTANCE;
                // Other sports show the value divided by 1000 with one decimal in km/h; 12345
                // becomes 12.3, using the default locale's separator.
                value = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(record.getValue() / 1000.0f)}, 1));
            }
        } else if (dataType == UserRecordDataTypes.DataType.DURATION.getId()) {
            // The unit depends on size: 3600 or more is hours, 60 or more is minutes, less is
            // seconds; the value is formatted as elapsed time, so 3725 shows as 1:02:05.
            if (record.getValue() >= 3600) {
                unitId = getStringId("params.unit.time.label.hours");
            } else if (record.getValue() >= 60) {
                unitId = getStringId("params.unit.time.label.minute");
            } else {
                unitId = getStringId("params.unit.time.label.second");
            }
            value = DateUtils.formatElapsedTime(record.getValue());
        } else if (dataType == UserRecordDataTypes.DataType.DISTANCE.getId()) {
            // 1000 or more is shown in kilometres with one decimal (1500 gives 1.5); smaller
            // values stay in whole metres.
            if (record.getValue() >= 1000) {
                unitId = getStringId("params.unit.distance.label.kilometer");
                StringCompanionObject companion = StringCompanionObject.INSTANCE;
                value = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(record.getValue() / 1000.0f)}, 1));
            } else {
                unitId = getStringId("params.unit.distance.label.meter");
                value = String.valueOf(record.getValue());
            }
        } else {
            // Calories use kcal, ascent and descent use metres and maximum heart rate uses bpm;
            // any other data type gets unit 0, which leads to an empty unit text and an error log.
            if (dataType == UserRecordDataTypes.DataType.CALORIES.getId()) {
                unitId = getStringId("params.unit.energy.label.kcal");
            } else if (dataType != UserRecordDataTypes.DataType.ASCENT.getId() && dataType != UserRecordDataTypes.DataType.DESCENT.getId()) {
                if (dataType == UserRecordDataTypes.DataType.HR_MAX.getId()) {
                    unitId = getStringId("params.unit.hr.label.bpm");
                } else {
                    unitId = 0;
                }
            } else {
                unitId = getStringId("params.unit.distance.label.meter");
            }
        }
        String unit = unitId > 0 ? this.binding.getRoot().getContext().getResources().getString(unitId) : "";
        UserRecordTypes.UserRecordType recordType = UserRecordTypes.INSTANCE.findById(record.getType());
        int iconRes = recordType.getIconId();
        // The icon falls back from the record type's icon to the data type's icon to a generic
        // record icon, each level used only when the previous one is 0.
        if (iconRes == 0) {
            iconRes = defaultType.getIconId();
            if (iconRes == 0) {
                iconRes = R.drawable.ic_record_unknown;
            }
        }
        if (unitId == 0) {
            Logger.logError(TAG, "Unit translation not found for UserRecord : " + record, null);
        }
        this.binding.recordIcon.setImageResource(iconRes);
        this.binding.recordTitle.setText(title);
        this.binding.recordDescription.setText(description);
        this.binding.recordValue.setText(value);
        this.binding.recordUnit.setText(unit);
    }
}
