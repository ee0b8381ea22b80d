/*
 * Binds the views of the widget_night_card layout into final fields for typed access: a CardView
 * root holding deep, light and REM sleep panels, a circular sleep progress view and a header
 * widget. inflate expands the layout without attaching it, adds it to the parent only on request,
 * then hands the root to bind. bind looks up each required child by id and builds the binding only
 * when every lookup succeeds; otherwise it throws, naming the first absent id. The constructor
 * only stores references, so a validated set of views comes from bind or inflate.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailybasicday.v2.widgets.WidgetGenericHeader;
import com.torrodex.decathlonconnect.views.circleview.CircleProgressViewSleep;

public final class SleepCardBinding implements ViewBinding {
    /**
     * Same object as cardView, since bind passes the cast root view for both; getRoot returns this
     * one.
     */
    @NonNull
    public final CardView rootCard;

    @NonNull
    public final ConstraintLayout bodyPieChartContainer;

    @NonNull
    public final ConstraintLayout bodySleepDeep;

    @NonNull
    public final TextView bodySleepDeepDescription;

    @NonNull
    public final View bodySleepDeepIcon;

    @NonNull
    public final TextView bodySleepDeepValue;

    @NonNull
    public final ConstraintLayout bodySleepLight;

    @NonNull
    public final TextView bodySleepLightDescription;

    @NonNull
    public final View bodySleepLightIcon;

    @NonNull
    public final TextView bodySleepLightValue;

    @NonNull
    public final ConstraintLayout bodySleepRem;

    @NonNull
    public final TextView bodySleepRemDescription;

    @NonNull
    public final ConstraintLayout bodySleepRemFootnote;

    @NonNull
    public final View bodySleepRemIcon;

    @NonNull
    public final TextView bodySleepRemValue;

    @NonNull
    public final CircleProgressViewSleep sleepCircleProgress;

    @NonNull
    public final ConstraintLayout mainCardContainer;

    @NonNull
    public final ConstraintLayout sleepData;

    @NonNull
    public final TextView tvNoteRemStar;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final WidgetGenericHeader widgetNightHeader;

    /**
     * Stores references only, with no null checks; the non-null guarantee rests on bind checking
     * every lookup before calling here.
     */
    public SleepCardBinding(@NonNull CardView rootCard, @NonNull ConstraintLayout bodyPieChartContainer,
            @NonNull ConstraintLayout bodySleepDeep, @NonNull TextView bodySleepDeepDescription,
            @NonNull View bodySleepDeepIcon, @NonNull TextView bodySleepDeepValue,
            @NonNull ConstraintLayout bodySleepLight, @NonNull TextView bodySleepLightDescription,
            @NonNull View bodySleepLightIcon, @NonNull TextView bodySleepLightValue,
            @NonNull ConstraintLayout bodySleepRem, @NonNull TextView bodySleepRemDescription,
            @NonNull ConstraintLayout bodySleepRemFootnote, @NonNull View bodySleepRemIcon,
            @NonNull TextView bodySleepRemValue, @NonNull CircleProgressViewSleep sleepCircleProgress,
            @NonNull ConstraintLayout mainCardContainer, @NonNull ConstraintLayout sleepData,
            @NonNull TextView tvNoteRemStar, @NonNull CardView cardView,
            @NonNull WidgetGenericHeader widgetNightHeader) {
        this.rootCard = rootCard;
        this.bodyPieChartContainer = bodyPieChartContainer;
        this.bodySleepDeep = bodySleepDeep;
        this.bodySleepDeepDescription = bodySleepDeepDescription;
        this.bodySleepDeepIcon = bodySleepDeepIcon;
        this.bodySleepDeepValue = bodySleepDeepValue;
        this.bodySleepLight = bodySleepLight;
        this.bodySleepLightDescription = bodySleepLightDescription;
        this.bodySleepLightIcon = bodySleepLightIcon;
        this.bodySleepLightValue = bodySleepLightValue;
        this.bodySleepRem = bodySleepRem;
        this.bodySleepRemDescription = bodySleepRemDescription;
        this.bodySleepRemFootnote = bodySleepRemFootnote;
        this.bodySleepRemIcon = bodySleepRemIcon;
        this.bodySleepRemValue = bodySleepRemValue;
        this.sleepCircleProgress = sleepCircleProgress;
        this.mainCardContainer = mainCardContainer;
        this.sleepData = sleepData;
        this.tvNoteRemStar = tvNoteRemStar;
        this.cardView = cardView;
        this.widgetNightHeader = widgetNightHeader;
    }

    /**
     * Returns the card the binding was inflated or bound from, which is the view a caller adds to
     * or removes from a hierarchy.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootCard;
    }

    @NonNull
    public static SleepCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated card as the returned view, so bind receives the card
        // itself rather than the parent. A non-null parent still supplies layout params for the
        // root; a null parent gives it none.
        View root = inflater.inflate(R.layout.widget_night_card, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SleepCardBinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup in progress, so after a break it names the view that
        // was missing.
        int id;
        // Labeled block: the first failed lookup breaks out to the throw below and skips the
        // return, so the lookups run in this order and stop at the first absent view.
        missingId: {
            id = R.id.bodyPieChartContainer;
            // findChildViewById searches the descendants of rootView and returns null when no view
            // has the id; the result is cast to the declared type, so a view of another class
            // under this id fails with ClassCastException instead of the missing-id error.
            ConstraintLayout bodyPieChartContainer = ViewBindings.findChildViewById(rootView, id);
            if (bodyPieChartContainer == null) {
                break missingId;
            }

            id = R.id.bodySleepDeep;
            ConstraintLayout bodySleepDeep = ViewBindings.findChildViewById(rootView, id);
            if (bodySleepDeep == null) {
                break missingId;
            }

            id = R.id.bodySleepDeepDescription;
            TextView bodySleepDeepDescription = ViewBindings.findChildViewById(rootView, id);
            if (bodySleepDeepDescription == null) {
                break missingId;
            }

            id = R.id.bodySleepDeepIcon;
            View bodySleepDeepIcon = ViewBindings.findChildViewById(rootView, id);
            if (bodySleepDeepIcon == null) {
                break missingId;
            }

            id = R.id.bodySleepDeepValue;
            TextView bodySleepDeepValue = ViewBindings.findChildViewById(rootView, id);
            if (bodySleepDeepValue == null) {
                break missingId;
            }

            id = R.id.bodySleepLight;
            ConstraintLayout bodySleepLight = ViewBindings.findChildViewById(rootView, id);
            if (bodySleepLight == null) {
                break missingId;
            }

            id = R.id.bodySleepLightDescription;
            TextView bodySleepLightDescription = ViewBindings.findChildViewById(rootView, id);
            if (bodySleepLightDescription == null) {
                break missingId;
            }

            id = R.id.bodySleepLightIcon;
            View bodySleepLightIcon = ViewBindings.findChildViewById(rootView, id);
            if (bodySleepLightIcon == null) {
                break missingId;
            }

            id = R.id.bodySleepLightValue;
            TextView bodySleepLightValue = ViewBindings.findChildViewById(rootView, id);
            if (bodySleepLightValue == null) {
                break missingId;
            }

            id = R.id.bodySleepRem;
            ConstraintLayout bodySleepRem = ViewBindings.findChildViewById(rootView, id);
            if (bodySleepRem == null) {
                break missingId;
            }

            id = R.id.bodySleepRemDescription;
            TextView bodySleepRemDescription = ViewBindings.findChildViewById(rootView, id);
            if (bodySleepRemDescription == null) {
                break missingId;
            }

            id = R.id.bodySleepRemFootnote;
            ConstraintLayout bodySleepRemFootnote = ViewBindings.findChildViewById(rootView, id);
            if (bodySleepRemFootnote == null) {
                break missingId;
            }

            id = R.id.bodySleepRemIcon;
            View bodySleepRemIcon = ViewBindings.findChildViewById(rootView, id);
            if (bodySleepRemIcon == null) {
                break missingId;
            }

            id = R.id.bodySleepRemValue;
            TextView bodySleepRemValue = ViewBindings.findChildViewById(rootView, id);
            if (bodySleepRemValue == null) {
                break missingId;
            }

            // The layout id differs from the field name, so a missing circle view is reported as
            // circleprogressview_home_dailybasic_night_card and a rename of that id must be made
            // here.
            id = R.id.circleprogressview_home_dailybasic_night_card;
            CircleProgressViewSleep sleepCircleProgress = ViewBindings.findChildViewById(rootView, id);
            if (sleepCircleProgress == null) {
                break missingId;
            }

            id = R.id.mainCardContainer;
            ConstraintLayout mainCardContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainCardContainer == null) {
                break missingId;
            }

            id = R.id.sleep_data;
            ConstraintLayout sleepData = ViewBindings.findChildViewById(rootView, id);
            if (sleepData == null) {
                break missingId;
            }

            id = R.id.tv_note_rem_star;
            TextView tvNoteRemStar = ViewBindings.findChildViewById(rootView, id);
            if (tvNoteRemStar == null) {
                break missingId;
            }

            // The root is cast, not looked up, so it needs no null check; a root that is not a
            // CardView throws ClassCastException here instead of the missing-id error.
            CardView cardView = (CardView) rootView;

            // Checked after the root cast, so a layout whose root is the wrong type fails before
            // the header lookup is tried.
            id = R.id.widget_night_header;
            WidgetGenericHeader widgetNightHeader = ViewBindings.findChildViewById(rootView, id);
            if (widgetNightHeader == null) {
                break missingId;
            }

            // Reached only when all nineteen child lookups succeeded; the root fills two of the
            // twenty-one fields, rootCard and cardView.
            return new SleepCardBinding((CardView) rootView, bodyPieChartContainer, bodySleepDeep,
                    bodySleepDeepDescription, bodySleepDeepIcon, bodySleepDeepValue, bodySleepLight,
                    bodySleepLightDescription, bodySleepLightIcon, bodySleepLightValue, bodySleepRem,
                    bodySleepRemDescription, bodySleepRemFootnote, bodySleepRemIcon, bodySleepRemValue,
                    sleepCircleProgress, mainCardContainer, sleepData, tvNoteRemStar, cardView,
                    widgetNightHeader);
        }
        // Converts the numeric id into its package:type/entry resource name, so a missing
        // sleep_data view is reported by that name instead of a bare integer; an id unknown to
        // these resources throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException because the absent view would otherwise break the
        // non-null contract of the fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
