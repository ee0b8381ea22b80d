/*
 * A view binding for the weight widget card. inflate creates the card layout and hands it to bind,
 * which looks up the header, weight and unit texts, pie chart, three stat views and two buttons
 * once and stores them for direct access.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailybasicday.v2.widgets.WidgetGenericHeader;
import com.torrodex.decathlonconnect.views.dashboard.DailyWidgetStatView;

/**
 * Binds the weight widget card to typed view fields; every field is resolved once in bind and is
 * never null afterwards.
 */
public final class WeightCardBinding implements ViewBinding {
    /**
     * The layout root itself, cast from the view given to bind; getRoot returns it.
     */
    @NonNull
    public final CardView rootCard;
    @NonNull
    public final WidgetGenericHeader header;
    @NonNull
    public final TextView weightText;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final PieChart chart;
    @NonNull
    public final DailyWidgetStatView fatMassView;
    @NonNull
    public final DailyWidgetStatView muscleMassView;
    @NonNull
    public final DailyWidgetStatView boneMassView;
    @NonNull
    public final Button weighingButton;
    @NonNull
    public final Button detailsButton;

    public WeightCardBinding(@NonNull CardView rootCard, @NonNull WidgetGenericHeader header, @NonNull TextView weightText, @NonNull TextView unitText, @NonNull PieChart chart, @NonNull DailyWidgetStatView fatMassView, @NonNull DailyWidgetStatView muscleMassView, @NonNull DailyWidgetStatView boneMassView, @NonNull Button weighingButton, @NonNull Button detailsButton) {
        this.rootCard = rootCard;
        this.header = header;
        this.weightText = weightText;
        this.unitText = unitText;
        this.chart = chart;
        this.fatMassView = fatMassView;
        this.muscleMassView = muscleMassView;
        this.boneMassView = boneMassView;
        this.weighingButton = weighingButton;
        this.detailsButton = detailsButton;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootCard;
    }

    @NonNull
    public static WeightCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even when attaching, because inflate with attach true returns the parent
        // rather than the new root, and bind needs the root. The parent still supplies the layout
        // parameters.
        View root = inflater.inflate(R.layout.widget_weight_card, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so parent must not be null in that case.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every required child by id and throws NullPointerException naming the first id that
     * is absent.
     */
    @NonNull
    public static WeightCardBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when a lookup fails and control leaves the block, id still
        // names that view.
        int id;
        // A labeled block. A break skips the return and goes straight to the error path, so the
        // views are checked in order and the first missing one, starting with the header, ends the
        // search.
        missingId: {
            id = R.id.header;
            // findChildViewById searches the views below rootView, not rootView itself. The result
            // is cast to the variable's type, so a view of another type under that id throws
            // ClassCastException.
            WidgetGenericHeader header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.weightText;
            TextView weightText = ViewBindings.findChildViewById(rootView, id);
            if (weightText == null) {
                break missingId;
            }

            id = R.id.unitText;
            TextView unitText = ViewBindings.findChildViewById(rootView, id);
            if (unitText == null) {
                break missingId;
            }

            id = R.id.chart;
            PieChart chart = ViewBindings.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }

            id = R.id.fatMassView;
            DailyWidgetStatView fatMassView = ViewBindings.findChildViewById(rootView, id);
            if (fatMassView == null) {
                break missingId;
            }

            id = R.id.muscleMassView;
            DailyWidgetStatView muscleMassView = ViewBindings.findChildViewById(rootView, id);
            if (muscleMassView == null) {
                break missingId;
            }

            id = R.id.boneMassView;
            DailyWidgetStatView boneMassView = ViewBindings.findChildViewById(rootView, id);
            if (boneMassView == null) {
                break missingId;
            }

            id = R.id.weighingButton;
            Button weighingButton = ViewBindings.findChildViewById(rootView, id);
            if (weighingButton == null) {
                break missingId;
            }

            id = R.id.detailsButton;
            Button detailsButton = ViewBindings.findChildViewById(rootView, id);
            if (detailsButton == null) {
                break missingId;
            }

            // Every lookup succeeded; rootView must be a CardView or this cast throws.
            return new WeightCardBinding((CardView) rootView, header, weightText, unitText, chart, fatMassView, muscleMassView, boneMassView, weighingButton, detailsButton);
        }
        // getResourceName turns the numeric id into its package:type/entry name; for example, a
        // missing chart is reported by its full chart id name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
