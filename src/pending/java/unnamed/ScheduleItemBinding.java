/*
 * Binds a schedule item layout's views to typed fields. bind looks up twelve required children
 * under the given root in a fixed order and builds the binding only when all of them are found. If
 * one is missing, it throws NullPointerException naming that child's resource name. getRoot
 * returns the root, which must be a ConstraintLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrodex.decathlonconnect.R;

public final class ScheduleItemBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The two dividers stay plain Views and are never cast to a narrower type.
     */
    @NonNull
    public final View dividerDays;

    @NonNull
    public final View dividerTime;

    @NonNull
    public final TextView txtFri;

    @NonNull
    public final TextView txtHour;

    @NonNull
    public final TextView txtHourValue;

    @NonNull
    public final TextView txtMon;

    @NonNull
    public final TextView txtReccurence;

    @NonNull
    public final TextView txtSat;

    @NonNull
    public final TextView txtSun;

    @NonNull
    public final TextView txtThu;

    @NonNull
    public final TextView txtTue;

    @NonNull
    public final TextView txtWed;

    /**
     * Performs no null checks itself; bind ensures each argument was found before calling it.
     */
    public ScheduleItemBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerDays,
            @NonNull View dividerTime, @NonNull TextView txtFri, @NonNull TextView txtHour,
            @NonNull TextView txtHourValue, @NonNull TextView txtMon, @NonNull TextView txtReccurence,
            @NonNull TextView txtSat, @NonNull TextView txtSun, @NonNull TextView txtThu,
            @NonNull TextView txtTue, @NonNull TextView txtWed) {
        this.rootView = rootView;
        this.dividerDays = dividerDays;
        this.dividerTime = dividerTime;
        this.txtFri = txtFri;
        this.txtHour = txtHour;
        this.txtHourValue = txtHourValue;
        this.txtMon = txtMon;
        this.txtReccurence = txtReccurence;
        this.txtSat = txtSat;
        this.txtSun = txtSun;
        this.txtThu = txtThu;
        this.txtTue = txtTue;
        this.txtWed = txtWed;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScheduleItemBinding bind(@NonNull View rootView) {
        // Holds the id being looked up so the error after the block names the child that was not
        // found.
        int id;
        // Every failed lookup breaks out of this labeled block to the error code below; the block
        // is left otherwise only through the return.
        missingId: {
            id = R.id.divider_days;
            // Lookups run in a fixed order, so when txt_mon and txt_sun are both missing only
            // txt_mon is reported.
            View dividerDays = ChildViewFinder.findChildViewById(rootView, R.id.divider_days);
            if (dividerDays == null) {
                break missingId;
            }

            id = R.id.divider_time;
            View dividerTime = ChildViewFinder.findChildViewById(rootView, R.id.divider_time);
            if (dividerTime == null) {
                break missingId;
            }

            id = R.id.txt_fri;
            // A view with this id that is not a TextView throws ClassCastException instead of the
            // missing-view error.
            TextView txtFri = (TextView) ChildViewFinder.findChildViewById(rootView, R.id.txt_fri);
            if (txtFri == null) {
                break missingId;
            }

            id = R.id.txt_hour;
            TextView txtHour = (TextView) ChildViewFinder.findChildViewById(rootView, R.id.txt_hour);
            if (txtHour == null) {
                break missingId;
            }

            id = R.id.txt_hour_value;
            TextView txtHourValue = (TextView) ChildViewFinder.findChildViewById(rootView, R.id.txt_hour_value);
            if (txtHourValue == null) {
                break missingId;
            }

            id = R.id.txt_mon;
            TextView txtMon = (TextView) ChildViewFinder.findChildViewById(rootView, R.id.txt_mon);
            if (txtMon == null) {
                break missingId;
            }

            id = R.id.txt_reccurence;
            TextView txtReccurence = (TextView) ChildViewFinder.findChildViewById(rootView, R.id.txt_reccurence);
            if (txtReccurence == null) {
                break missingId;
            }

            id = R.id.txt_sat;
            TextView txtSat = (TextView) ChildViewFinder.findChildViewById(rootView, R.id.txt_sat);
            if (txtSat == null) {
                break missingId;
            }

            id = R.id.txt_sun;
            TextView txtSun = (TextView) ChildViewFinder.findChildViewById(rootView, R.id.txt_sun);
            if (txtSun == null) {
                break missingId;
            }

            id = R.id.txt_thu;
            TextView txtThu = (TextView) ChildViewFinder.findChildViewById(rootView, R.id.txt_thu);
            if (txtThu == null) {
                break missingId;
            }

            id = R.id.txt_tue;
            TextView txtTue = (TextView) ChildViewFinder.findChildViewById(rootView, R.id.txt_tue);
            if (txtTue == null) {
                break missingId;
            }

            id = R.id.txt_wed;
            TextView txtWed = (TextView) ChildViewFinder.findChildViewById(rootView, R.id.txt_wed);
            if (txtWed == null) {
                break missingId;
            }

            // The root is cast only after every child was found, so a wrong root type fails with
            // ClassCastException at this point.
            return new ScheduleItemBinding((ConstraintLayout) rootView, dividerDays, dividerTime,
                    txtFri, txtHour, txtHourValue, txtMon, txtReccurence, txtSat, txtSun, txtThu,
                    txtTue, txtWed);
        }
        // getResourceName gives the package-qualified name, so a missing txt_wed produces a
        // message ending in "id/txt_wed".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
