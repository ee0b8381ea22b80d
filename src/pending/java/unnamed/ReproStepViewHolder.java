/*
 * RecyclerView holder for one reproduction step. bind stores the step, builds a numbered title and
 * fills whichever of the title, subtitle, screenshot and delete views exist. It then routes clicks
 * on the row and on the delete button to the listener. bind must run before any click, because
 * onClick reads the step and title that bind saves.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.instabug.bug.R;
import com.instabug.library.InstabugCustomTextPlaceHolder;

/**
 * The holder of the repro step with screenshot.
 */
public class ReproStepViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Each view is null when the layout lacks its id, and every use below checks for that.
     */
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView screenshotView;
    public final ImageView deleteButton;
    public final ReproStepListener listener;
    /**
     * Set by bind and read by onClick and buildDeleteDescription; null until the first bind.
     */
    public ReproStep step;
    public String title;

    /**
     * Build an instance of {@link ReproStepViewHolder}.
     *
     * @param itemView the root layout.
     * @param listener invokes the registered listener methods.
     */
    public ReproStepViewHolder(View itemView, ReproStepListener listener) {
        super(itemView);
        titleView = itemView.findViewById(R.id.ib_bug_repro_step_title);
        subtitleView = itemView.findViewById(R.id.ib_bug_repro_step_sub_title);
        screenshotView = itemView.findViewById(R.id.ib_bug_repro_step_screenshot);
        deleteButton = itemView.findViewById(R.id.ib_bug_repro_step_delete);

        this.listener = listener;
    }

    /**
     * Returns an empty description when there is no delete button; otherwise formats the localized
     * string with the current title and the given subtitle.
     */
    public final String buildDeleteDescription(String subtitle) {
        if (deleteButton == null) {
            return "";
        }

        return deleteButton.getContext().getString(
                R.string.ibg_bug_visited_screen_delete_btn_content_description,
                title,
                subtitle
        );
    }

    /**
     * Bind the data item (model) to the holder.
     *
     * @param step the model that will provide the data to bind.
     */
    public void bind(ReproStep step) {
        this.step = step;
        int stepNumber = step.getNumber();
        // The "%s%s" pattern joins the placeholder text and the number with no separator, so "Step
        // " and 3 give "Step 3".
        title = String.format("%s%s",
                CustomTextPlaceHolder.getText(itemView.getContext(),
                        InstabugCustomTextPlaceHolder.Key.REPRO_STEPS_LIST_ITEM_NUMBERING_TITLE,
                        R.string.IBGReproStepsListItemName), stepNumber);
        // A null screen name becomes an empty subtitle rather than the text "null".
        String subtitle = "";
        if (step.getScreenName() != null) {
            subtitle = step.getScreenName();
        }

        //Check if mandatory components in the layout are not missing.
        if (titleView != null)
            titleView.setText(title);
        if (subtitleView != null)
            subtitleView.setText(subtitle);
        if (screenshotView != null)
            screenshotView.setImageBitmap(step.getScreenshot());

        itemView.setOnClickListener(this);

        if (deleteButton != null) {
            final String description = buildDeleteDescription(subtitle);
            deleteButton.setContentDescription(description);
            deleteButton.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == itemView) {
            // Falls back to the title when the step has no screen name, so the listener always
            // receives a name.
            String viewedActivityName = step.getScreenName() != null ? step.getScreenName() : title;
            ViewedScreen viewedScreen =
                    new ViewedScreen(
                            title,
                            step.getScreenshotUri(),
                            viewedActivityName
                    );
            listener.onStepClicked(viewedScreen);
        } else if (view.getId() == R.id.ib_bug_repro_step_delete) {
            // getAdapterPosition can return NO_POSITION (-1) when the holder is not bound to an
            // adapter at click time.
            listener.onStepDeleted(getAdapterPosition(), step);
        }
    }
}
