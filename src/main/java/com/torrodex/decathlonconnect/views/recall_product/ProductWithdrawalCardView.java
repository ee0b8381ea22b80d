/*
 * Card that shows a product withdrawal notice with a title, a subtitle, an optional icon and an
 * optional device picture. The constructor inflates the binding and applies XML attributes.
 * bindDevice can later toggle the icon and picture and choose the picture from the device's scan
 * family. Click listeners go to the inner card view, not to this outer layout.
 */
package com.torrodex.decathlonconnect.views.recall_product;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceScanFamily;

import unnamed.AttrIdTable;
import unnamed.ViewProductWithdrawalCardBinding;
import unnamed.ViewVisibilityExtensions;

public final class ProductWithdrawalCardView extends ConstraintLayout {
    public final ViewProductWithdrawalCardBinding binding;

    public ProductWithdrawalCardView(final Context context, final AttributeSet set) {
        super(context, set);
        this.binding = ViewProductWithdrawalCardBinding.inflate(LayoutInflater.from(this.getContext()), this, true);
        this.applyAttributes(context, set);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Clicks register on the inner card, so a listener set here is not attached to this layout
        // itself.
        this.binding.productWithdrawalCard.setOnClickListener(listener);
    }

    public final void applyAttributes(Context context, AttributeSet attrs) {
        // With null attrs the layout keeps its inflated defaults.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIdTable.attrGroup114);
            final boolean showIcon = typedArray.getBoolean(2, false);
            final boolean showPicture = typedArray.getBoolean(1, false);
            // -1 marks an attribute that is not a resource reference.
            final int pictureResId = typedArray.getResourceId(0, -1);
            final int titleResId = typedArray.getResourceId(4, -1);
            String text;
            // A resource reference wins. A literal string gives -1 here, so the raw text is read
            // instead, and a missing attribute yields null text.
            if (titleResId != -1) {
                text = context.getString(titleResId);
            }
            else {
                text = typedArray.getString(4);
            }
            final int subtitleResId = typedArray.getResourceId(3, -1);
            String subtitle;
            if (subtitleResId != -1) {
                subtitle = context.getString(subtitleResId);
            }
            else {
                subtitle = typedArray.getString(3);
            }
            this.binding.productWithdrawalTitle.setText((CharSequence)text);
            this.binding.productWithdrawalSubtitle.setText((CharSequence)subtitle);
            // Hidden views are GONE, so they free their layout space.
            ViewVisibilityExtensions.setVisible(this.binding.productWithdrawalIcon, showIcon, View.GONE);
            ViewVisibilityExtensions.setVisible(this.binding.productWithdrawalDevicePicture, showPicture, View.GONE);
            if (pictureResId != -1) {
                this.binding.productWithdrawalDevicePicture.setImageResource(pictureResId);
            }
            // Recycled only after every attribute has been read.
            typedArray.recycle();
        }
    }

    /**
     * Default-argument helper: mask bit 2 forces showIcon true and bit 4 forces showPicture true.
     * For example, mask 6 shows both whatever was passed. marker is ignored.
     */
    public static void bindDeviceWithDefaults(final ProductWithdrawalCardView productWithdrawalCardView, final ConfigDeviceModel configDeviceModel, final boolean showIcon, final boolean showPicture, final int mask, final Object marker) {
        productWithdrawalCardView.bindDevice(configDeviceModel, (mask & 0x2) != 0x0 ? true : showIcon, (mask & 0x4) != 0x0 ? true : showPicture);
    }

    public final void bindDevice(final ConfigDeviceModel configDeviceModel, final boolean showIcon, final boolean showPicture) {
        // family is null for models without a scan family, leaving pictureRes null.
        final ConfigDeviceScanFamily family = ConfigDeviceScanFamily.Companion.fromDeviceModel(configDeviceModel);
        Integer pictureRes = null;
        if (family != null) {
            pictureRes = family.getPictureResId();
        }
        ViewVisibilityExtensions.setVisible(this.binding.productWithdrawalIcon, showIcon, View.GONE);
        ViewVisibilityExtensions.setVisible(this.binding.productWithdrawalDevicePicture, showPicture, View.GONE);
        // The image changes only when the picture is shown and a resource is known; otherwise the
        // earlier image, such as one from XML, stays.
        if (showPicture && pictureRes != null) {
            this.binding.productWithdrawalDevicePicture.setImageResource((int)pictureRes);
        }
    }
}
