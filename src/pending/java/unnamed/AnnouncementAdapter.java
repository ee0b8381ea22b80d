/*
 * Shows the new features of one Announcement as RecyclerView rows, each inflated from
 * instabug_announcement_new_feature_item. Binding a row first sets the content container's
 * padding, then the title and description, then the image. When the announcement is text-only, the
 * image is hidden and the padding is zero. Otherwise the image shows an icon path resolved from
 * the announcement id and the feature's icon, or a placeholder when no path resolves.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.instabug.library.util.BitmapUtils;
import com.instabug.survey.R;

public class AnnouncementAdapter extends RecyclerView.Adapter {
    public final Announcement data;
    public final LayoutInflater inflater;

    public AnnouncementAdapter(Activity context, Announcement data) {
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    public static Announcement getData(AnnouncementAdapter adapter) {
        return adapter.data;
    }

    @Override
    public AnnouncementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AnnouncementViewHolder(this.inflater.inflate(R.layout.instabug_announcement_new_feature_item, parent, false));
    }

    /**
     * Returns null only when the feature list is null; there is no bounds check, so position must
     * be below the list size, which getItemCount keeps true for the positions a RecyclerView
     * passes.
     */
    public final NewFeature getItem(int position) {
        if (this.data.getNewFeatures() == null) {
            return null;
        }
        return (NewFeature) this.data.getNewFeatures().get(position);
    }

    public void bindItem(AnnouncementViewHolder viewHolder, int position) {
        NewFeature item = getItem(position);
        if (item == null) {
            return;
        }
        viewHolder.bind(item);
        if (this.data != null) {
            viewHolder.bindImage(item);
        }
    }

    @Override
    public int getItemCount() {
        Announcement announcement = this.data;
        // A null announcement or a null feature list gives zero rows, so getItem is never asked
        // for a position in those cases.
        if (announcement != null && announcement.getNewFeatures() != null) {
            return this.data.getNewFeatures().size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position, so an item's id changes if items are inserted or
        // removed before it.
        return position;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((AnnouncementViewHolder) holder, position);
    }

    public class AnnouncementViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout contentContainer;
        public final ImageView imageView;
        /**
         * These field initializers run after super(itemView), so itemView is already set when they
         * look up the title and description views.
         */
        public final TextView titleView = (TextView) this.itemView.findViewById(R.id.new_feature_title);
        public final TextView descriptionView = (TextView) this.itemView.findViewById(R.id.new_feature_description);

        public AnnouncementViewHolder(View itemView) {
            super(itemView);
            this.contentContainer = (LinearLayout) itemView.findViewById(R.id.feature_content_container);
            this.imageView = (ImageView) itemView.findViewById(R.id.new_feature_img);
        }

        public final void updatePadding() {
            // Padding is 0 for a text-only announcement or a missing container; otherwise it is
            // 16dp in pixels, for example 32px at a density of 2.0.
            int padding = (AnnouncementAdapter.this.data.isTextOnly() || this.contentContainer == null) ? 0 : DimensionUtils.convertDpToPx(this.itemView.getContext(), 16.0f);
            // When E returns 1, the padding goes in the right slot and the method returns; when it
            // returns 0, it goes in the left slot; any other value leaves the padding as it was.
            if (ViewCompat.E(this.itemView) == 1) {
                LinearLayout linearLayout = this.contentContainer;
                if (linearLayout != null) {
                    linearLayout.setPadding(0, 0, padding, 0);
                    return;
                }
            }
            if (ViewCompat.E(this.itemView) == 0) {
                LinearLayout linearLayout2 = this.contentContainer;
                if (linearLayout2 != null) {
                    linearLayout2.setPadding(padding, 0, 0, 0);
                }
            }
        }

        /**
         * Null title or description is shown as an empty string, so a recycled row never keeps
         * text from its previous item.
         */
        public void bind(NewFeature announcementItem) {
            updatePadding();
            TextView textView = this.titleView;
            if (textView != null) {
                textView.setText(announcementItem.getTitle() != null ? announcementItem.getTitle() : "");
            }
            TextView textView2 = this.descriptionView;
            if (textView2 != null) {
                textView2.setText(announcementItem.getDescription() != null ? announcementItem.getDescription() : "");
            }
        }

        public void bindImage(NewFeature item) {
            // Text-only case: horizontal padding is cleared, vertical padding is kept, and the
            // image is set to 8 (View.GONE). If the image view is missing, control falls through
            // to the next check, which then returns.
            if (AnnouncementAdapter.this.data != null && AnnouncementAdapter.this.data.isTextOnly()) {
                ImageView imageView = this.imageView;
                if (imageView != null) {
                    imageView.setPadding(0, imageView.getPaddingTop(), 0, this.imageView.getPaddingBottom());
                    this.imageView.setVisibility(8);
                    return;
                }
            }
            if (AnnouncementAdapter.this.data == null || AnnouncementAdapter.this.data.isTextOnly()) {
                return;
            }
            ImageView imageView2 = this.imageView;
            if (imageView2 != null) {
                // 0 is View.VISIBLE.
                imageView2.setVisibility(0);
                // The icon path depends on both the announcement id and the feature's icon; a null
                // result means no image is loaded and the placeholder is used directly.
                String imagePath = AnnouncementImageUrls.resolve(AnnouncementAdapter.this.data.getId(), item.getIcon());
                if (imagePath != null) {
                    BitmapUtils.y(imagePath, this.imageView, R.drawable.ibg_survey_ic_star_icon_placholder);
                    return;
                }
                this.imageView.setImageResource(R.drawable.ibg_survey_ic_star_icon_placholder);
            }
        }
    }
}
