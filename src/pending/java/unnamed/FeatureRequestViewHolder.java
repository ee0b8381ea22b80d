/*
 * Binds one feature-request row. The constructor looks up the row's child views once, and the
 * setters then fill them; each setter returns quietly if its view was not found in the layout.
 * setStatus maps the value from request.A() to a label, a tint and the vote button's enabled
 * state. setVoteClickListener changes the request model in place on each click, redraws the vote
 * area through updateVoteState and then notifies the listener, which the static getListener also
 * exposes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.ui.custom.IbFrRippleView;
import com.instabug.library.InstabugColorTheme;

public class FeatureRequestViewHolder {

    //Views
    public final TextView voteText;
    public final ImageView voteIcon;
    public final TextView titleText;
    public final TextView voteCount;
    public final TextView commentCount;
    public final TextView statusText;
    public final TextView dateText;

    public final IbFrRippleView voteButton;
    public final FeatureRequestListener listener;
    public final View itemView;

    /**
     * Any findViewById here returns null when the inflated layout lacks that id; this is why every
     * setter checks its view before use.
     */
    public FeatureRequestViewHolder(View itemView, FeatureRequestListener listener) {
        this.itemView = itemView;
        this.listener = listener;
        voteText = itemView.findViewById(R.id.instabug_txt_feature_request_vote_txt);
        voteIcon = itemView.findViewById(R.id.instabug_txt_feature_request_vote_icon);
        titleText = itemView.findViewById(R.id.instabug_txt_feature_request_title);
        voteCount = itemView.findViewById(R.id.instabug_txt_feature_request_vote_count);
        commentCount = itemView.findViewById(R.id.instabug_txt_feature_request_comment_count);
        statusText = itemView.findViewById(R.id.instabug_txt_feature_request_status);
        dateText = itemView.findViewById(R.id.instabug_txt_feature_request_date);
        voteButton = itemView.findViewById(R.id.ib_btn_fr_vote);
    }

    /**
     * Static accessor that returns the same object as the public listener field.
     */
    public static FeatureRequestListener getListener(FeatureRequestViewHolder viewHolder) {
        return viewHolder.listener;
    }

    /**
     * Passes the decimal string of the count to NumberFormatter, for example "1500" for 1500.
     */
    public void setCommentCount(int commentCount) {
        if (this.commentCount != null)
            this.commentCount.setText(NumberFormatter.format(String.valueOf(commentCount)));
    }

    /**
     * The raw long is formatted together with the row's context, so DateFormatter can use that
     * context's settings.
     */
    public void setDate(long date) {
        if (dateText != null)
            dateText.setText(DateFormatter.format(itemView.getContext(), date));
    }

    /**
     * Each case sets the enabled state explicitly, so a later call overwrites whatever an earlier
     * call left. Completed is the only case that disables voting. A value not listed in the switch
     * leaves the text, tint and button unchanged.
     */
    public void setStatus(com.instabug.featuresrequest.models.b request) {
        if (statusText == null || voteButton == null) return;

        switch (request.A()) {
            case Open:
                statusText.setText(R.string.ib_feature_rq_status_open);
                applyStatusColor(request, this, itemView.getContext(), R.color.ib_fr_color_opened);
                voteButton.setEnabled(true);
                break;

            case MaybeLater:
                statusText.setText(R.string.ib_feature_rq_status_maybe_later);
                applyStatusColor(request, this, itemView.getContext(), R.color.ib_fr_color_maybe_later);
                voteButton.setEnabled(true);
                break;

            case Planned:
                statusText.setText(R.string.ib_feature_rq_status_planned);
                applyStatusColor(request, this, itemView.getContext(), R.color.ib_fr_color_planned);
                voteButton.setEnabled(true);
                break;

            case InProgress:
                statusText.setText(R.string.ib_feature_rq_status_inprogress);
                applyStatusColor(request, this, itemView.getContext(), R.color.ib_fr_color_in_progress);
                voteButton.setEnabled(true);
                break;

            case Completed:
                statusText.setText(R.string.ib_feature_rq_status_completed);
                applyStatusColor(request, this, itemView.getContext(), R.color.ib_fr_color_completed);
                voteButton.setEnabled(false);
                break;
        }
    }

    /**
     * The colour string from request.a() wins over the resource; Color.parseColor throws
     * IllegalArgumentException on a string it cannot parse. This method does not null-check
     * viewHolder.statusText, and it relies on setStatus having checked it first.
     */
    public final void applyStatusColor(com.instabug.featuresrequest.models.b request,
                                                          FeatureRequestViewHolder viewHolder,
                                                          Context context,
                                                          int defualtColorRes) {
        if (request.a() != null) {
            TintUtils.setTintColor(viewHolder.statusText, Color.parseColor(request.a()));
        } else {
            @ColorInt int statusColor = ColorUtils.resolveColor(context, defualtColorRes);
            TintUtils.setTintColor(viewHolder.statusText, statusColor);
        }
    }

    /**
     * voted must be non-null, because the if unboxes it. When voted is true, the icon and text are
     * white on a button tinted with the theme's primary colour. When it is false, the button is
     * white, and the icon and text colours depend on whether the light theme is active.
     */
    public void updateVoteState(final Boolean voted) {
        if (voteIcon == null || voteText == null || voteCount == null) return;

        voteIcon.setImageDrawable(DrawableUtils.getDrawable(itemView.getContext(), R.drawable.ibg_fr_ic_vote_arrow));
        @ColorInt int textColor;
        if (voted) {
            voteIcon.setColorFilter(ColorUtils.resolveColor(itemView.getContext(), R.color.ib_fr_white));
            TintUtils.setTintColor(voteButton, ThemeManager.getInstance().getPrimaryColor());
            
            voteCount.setTextColor(ColorUtils.resolveColor(itemView.getContext(), android.R.color.white));
            voteText.setTextColor(ColorUtils.resolveColor(itemView.getContext(), android.R.color.white));
        } else {
            TintUtils.setTintColor(voteButton, ColorUtils.resolveColor(itemView.getContext(), android.R.color.white));

            if (ContextHolder3.getColorTheme() == InstabugColorTheme.InstabugColorThemeLight) {
                voteIcon.setColorFilter(ColorUtils.resolveColor(itemView.getContext(), R.color.ib_fr_color_ptr_loading_txt));
                voteCount.setTextColor(ColorUtils.resolveColor(itemView.getContext(), R.color.ib_fr_color_ptr_loading_txt));
                voteText.setTextColor(ColorUtils.resolveColor(itemView.getContext(), R.color.ib_fr_color_ptr_loading_txt));
            } else {
                voteIcon.setColorFilter(ColorUtils.resolveColor(itemView.getContext(), R.color.ib_fr_vote_text_dark));

                // In the non-light theme both voteCount and voteText end up with the colour
                // resolved from the instabug_fr_text_color attribute.
                textColor = AttributeUtils.resolveAttr(itemView.getContext(), R.attr.instabug_fr_text_color);

                voteCount.setTextColor(AttributeUtils.resolveAttr(itemView.getContext(), R.attr.instabug_fr_text_color));
                voteText.setTextColor(textColor);
            }
        }
    }

    /**
     * The title is read as HTML. From Android N onward the compact mode is used, which separates
     * block elements with single line breaks; older versions use the one-argument overload.
     */
    public void setTitle(String title) {
        if (titleText == null) return;
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            titleText.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_COMPACT));
        else
            titleText.setText(Html.fromHtml(title));
    }

    public void setVoteCount(int voteCount) {
        if (this.voteCount != null)
            this.voteCount.setText(NumberFormatter.format(String.valueOf(voteCount)));
    }

    /**
     * The click handler branches on request.E() and changes the request before redrawing, so
     * updateVoteState draws the new state. For example, with x() at 5 and E() true, 4 goes to l()
     * and false goes to j(). The handler never calls setVoteCount, so the shown number changes
     * only when setVoteCount is called again.
     */
    public void setVoteClickListener(final com.instabug.featuresrequest.models.b request) {
        if (voteButton == null) return;
        voteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // update list items UI upvotes
                if (request.E()) {
                    request.l(request.x() - 1);
                    request.j(false);
                    updateVoteState(request.E());
                    ((IbFrRippleView) view).setRippleColor(Color.parseColor("#888888"));
                    listener.onRequestUnvoted(request);
                } else {
                    request.j(true);
                    request.l(request.x() + 1);
                    ((IbFrRippleView) view).setRippleColor(Color.parseColor("#ffffff"));
                    updateVoteState(request.E());
                    // The listener always receives the request after it has been changed.
                    listener.onRequestVoted(request);
                }
            }
        });
    }

}
