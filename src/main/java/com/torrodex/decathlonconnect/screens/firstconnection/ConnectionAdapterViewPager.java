/*
 * Feeds a four-page introductory carousel through a RecyclerView adapter. Each page shows an
 * image, a title and a body text taken from resource ids held by ConnectionPageEnum.
 * onCreateViewHolder inflates a page binding and wraps its three views in a holder;
 * onBindViewHolder maps the adapter position to an enum constant and loads its resources through
 * the activity. The item count follows the number of enum constants, while fromPosition is
 * hand-written for positions 0 to 3, so adding a constant also needs a new branch there.
 */
package com.torrodex.decathlonconnect.screens.firstconnection;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrodex.decathlonconnect.R;

import unnamed.ConnectionPageItemBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionAdapterViewPager extends RecyclerView.Adapter<ConnectionAdapterViewPager.ConnectionPageViewHolder> {

  /**
   * Activity used to resolve the title and body string resources while binding.
   */
  public final Activity context;

  public ConnectionAdapterViewPager(Activity context) {
    super();
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
  }

  @Override
  public void onBindViewHolder(ConnectionPageViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");

    ConnectionPageEnum cpe = ConnectionPageEnum.Companion.fromPosition(position);
    // fromPosition gives null outside 0 to 3; the holder is then left untouched, so a recycled
    // holder would keep the page it showed before.
    if (cpe != null) {
      holder.getImageView().setImageResource(cpe.getImageRes());
      Context context = this.context;
      holder.getTitleView().setText(context.getString(cpe.getTitleRes()));
      holder.getContentView().setText(context.getString(cpe.getContentRes()));
    }

  }

  @Override
  public ConnectionPageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // attachToRoot is false because the RecyclerView attaches the item view itself; the parent is
    // passed so the item's layout params are resolved against it.
    ConnectionPageItemBinding binding = ConnectionPageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n            Lay\u2026          false\n        )");
    return new ConnectionPageViewHolder(binding);
  }

  @Override
  public int getItemCount() {
    // values().length keeps the count tied to the enum: four constants give four pages.
    return ConnectionPageEnum.values().length;
  }

  public static final class ConnectionPageViewHolder extends RecyclerView.ViewHolder {

    public final ImageView imageView;

    public final TextView titleView;

    public final TextView contentView;

    public ConnectionPageViewHolder(ConnectionPageItemBinding itemBinding) {
      // The binding's root becomes the item view; the three child views are cached so each bind
      // reuses them without another lookup.
      super(itemBinding.getRoot());
      Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
      ImageView imageView = itemBinding.image;
      Intrinsics.checkNotNullExpressionValue(imageView, "itemBinding.image");
      this.imageView = imageView;
      TextView titleView = itemBinding.txtTitle;
      Intrinsics.checkNotNullExpressionValue(titleView, "itemBinding.txtTitle");
      this.titleView = titleView;
      TextView contentView = itemBinding.txtContent;
      Intrinsics.checkNotNullExpressionValue(contentView, "itemBinding.txtContent");
      this.contentView = contentView;
    }

    public final TextView getContentView() {
      return this.contentView;
    }

    public final ImageView getImageView() {
      return this.imageView;
    }

    public final TextView getTitleView() {
      return this.titleView;
    }
  }

  public enum ConnectionPageEnum {

    FIRST(R.drawable.background_welcome_products, R.string.welcome_carousel_title1, R.string.welcome_carousel_text1),
    SECOND(R.drawable.background_welcome_care_product, R.string.welcome_carousel_title2, R.string.welcome_carousel_text2),
    THIRD(R.drawable.background_welcome_data, R.string.welcome_carousel_title3, R.string.welcome_carousel_text3),
    FOUR(R.drawable.background_welcome_one_account, R.string.welcome_carousel_title4, R.string.welcome_carousel_text4);

    public static final ConnectionPageCompanion Companion = new ConnectionPageCompanion(null);

    private final int content;

    private final int image;

    private final int title;

    /**
     * Parameter order is image, title, content, matching the constant declarations above.
     */
    ConnectionPageEnum(int image, int title, int content) {
      this.image = image;
      this.title = title;
      this.content = content;
    }

    public static final ConnectionPageEnum[] allValues() {
      return new ConnectionPageEnum[]{FIRST, SECOND, THIRD, FOUR};
    }

    public final int getContentRes() {
      return this.content;
    }

    public final int getImageRes() {
      return this.image;
    }

    public final int getTitleRes() {
      return this.title;
    }

    public static final class ConnectionPageCompanion {

      public ConnectionPageCompanion() {
      }

      /**
       * Maps 0 to FIRST, 1 to SECOND, 2 to THIRD, 3 to FOUR, and anything else, such as -1 or 4,
       * to null.
       */
      public final ConnectionPageEnum fromPosition(int position) {
        if (position == 0) {
          return FIRST;
        }
        if (position == 1) {
          return SECOND;
        }
        if (position == 2) {
          return THIRD;
        }
        return position != 3 ? null : FOUR;
      }

      public /* synthetic */ ConnectionPageCompanion(DefaultConstructorMarker marker) {
        this();
      }
    }
  }
}
