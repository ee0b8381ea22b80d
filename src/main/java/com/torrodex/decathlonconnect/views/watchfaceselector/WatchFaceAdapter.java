/*
 * Shows a list of WatchFace items in a RecyclerView, each row inflated from
 * view_dktc_watch_face_item with an upper-cased title and a picture taken from the item's resource
 * ids. The adapter copies the given list when it is built, and each ViewHolder binds its views
 * with ButterKnife. On bind, a row is styled from the item's selected flag. A click reports the
 * adapter position to the listener and then flips the row between a selected style (taller image,
 * blue border, headline text) and a normal one, tracked per holder by normalState.
 */
package com.torrodex.decathlonconnect.views.watchfaceselector;

import com.google.android.material.color.MaterialColors;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrodex.decathlonconnect.R;

import java.util.ArrayList;

import unnamed.WatchFace;

/**
 * Adapter showing a list of WatchFaces, each with a title and a picture.
 * <p>
 * A clicked item is highlighted and reported to the click listener.
 */
public class WatchFaceAdapter extends RecyclerView.Adapter<WatchFaceAdapter.ViewHolder> {

    public Context context;

    /**
     * The constructor adds all entries of the given list here, so adding to or removing from the
     * caller's list later does not change the adapter.
     */
    public ArrayList<WatchFace> items = new ArrayList<>();

    /**
     * handleClick calls this on each item click, before the row changes its style.
     */
    public OnWatchFaceClickListener clickListener;

    public WatchFaceAdapter(Context context, ArrayList<WatchFace> items) {
        this.context = context;
        this.items.addAll(items);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // only to resolve the root's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.view_dktc_watch_face_item, parent, false);
        return new ViewHolder(view);
    }

    public void setClickListener(OnWatchFaceClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnWatchFaceClickListener {
        void onItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_watch_face_item_container)
        LinearLayout watchFaceItemContainer;

        @BindView(R.id.im_watch_face_item_picture)
        ImageView watchFaceItemPicture;

        @BindView(R.id.tv_watch_face_item_title)
        TextView wathFaceItemTitle;

        /**
         * True while the row shows the normal style; the two style methods keep it in step, and
         * applyState reads it to choose the opposite style on a click.
         */
        public boolean normalState = true;

        /**
         * Base image height in pixels for both styles: a selected row uses 90% of it (495) and a
         * normal row 70% (385).
         */
        public int itemHeight = 550;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            normalState = true;

        }

        public void bind(WatchFace item) {
            wathFaceItemTitle.setText(context.getResources().getString(item.getTitleRes()).toUpperCase());
            watchFaceItemPicture.setImageDrawable(context.getResources().getDrawable(item.getImageRes()));
            // The listener is set again on each bind because holders are reused for other
            // positions.
            watchFaceItemContainer.setOnClickListener(v -> handleClick(v));
            // Restyling on every bind also resets normalState, so a reused holder does not keep
            // the previous item's state.
            if (item.isSelected()) {
                applySelectedStyle(watchFaceItemContainer);
            } else {
                applyNormalStyle(watchFaceItemContainer);
            }
        }

        public final void handleClick(View v) {
            // getAdapterPosition gives the item's current index in the adapter.
            clickListener.onItemClick(v, getAdapterPosition());
            applyState(watchFaceItemContainer);
        }

        /**
         * Toggles this row only: a normal row becomes selected and a selected row becomes normal.
         * Other rows keep their style until they are bound again.
         */
        public void applyState(ViewGroup viewGroup) {
            if (normalState) {
                applySelectedStyle(viewGroup);
            } else {
                applyNormalStyle(viewGroup);
            }
        }

        public void applySelectedStyle(ViewGroup viewGroup) {
            // Relies on the container's child order: child 0 is the picture and child 1 is the
            // title.
            ImageView imageView = (ImageView) viewGroup.getChildAt(0);
            int itemHeightFinal = (int) (itemHeight * 0.9);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, itemHeightFinal);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            imageView.setLayoutParams(params);
            imageView.setBackground(context.getResources().getDrawable(R.drawable.background_blue_border));

            TextView textView = (TextView) viewGroup.getChildAt(1);
            // setTextAppearance(int) exists only from API 23 (M); on older versions the title
            // keeps its style and only the image changes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                textView.setTextAppearance(R.style.TextAppearance_Vitamin_Headline6);
                // Set after the appearance, because applying a text appearance can also replace
                // the text color.
                textView.setTextColor(MaterialColors.getColor(textView, R.attr.vtmnContentActive));
            }
            normalState = false;
        }

        public void applyNormalStyle(ViewGroup viewGroup) {
            ImageView imageView = (ImageView) viewGroup.getChildAt(0);
            int itemHeightFinal = (int) (itemHeight * 0.7);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, itemHeightFinal);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            imageView.setLayoutParams(params);
            imageView.setBackgroundColor(context.getResources().getColor(R.color.transparent));

            TextView textView = (TextView) viewGroup.getChildAt(1);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                textView.setTextAppearance(R.style.TextAppearance_Vitamin_Body_Regular_Text1);
            }
            normalState = true;
        }
    }
}
