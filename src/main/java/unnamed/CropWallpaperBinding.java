/*
 * Binds the crop-wallpaper layout's views to typed fields. inflate builds the layout, optionally
 * adds it to a parent, then hands the root to bind, which looks up each required child by ID and
 * constructs the binding. bind checks the four children in a fixed order and stops at the first
 * one missing, so the error names that view. The root is cast to ConstraintLayout, so the layout's
 * root must be one.
 */
package unnamed;



import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.canhub.cropper.CropImageView;
import com.torrodex.decathlonconnect.R;

public final class CropWallpaperBinding implements ViewBinding
{
	public final ConstraintLayout rootView;
	
	public final ImageView          btBack;
	public final ImageView          btCrop;
	public final ImageView          btRotate;
	public final CropImageView      cropImageView;
	
	public CropWallpaperBinding(final ConstraintLayout rootView, final ImageView btBack, final ImageView btCrop,
								 final ImageView btRotate, final CropImageView cropImageView) {
		this.rootView = rootView;
		this.btBack = btBack;
		this.btCrop = btCrop;
		this.btRotate = btRotate;
		this.cropImageView = cropImageView;
	}
	
	@Override
	public ConstraintLayout getRoot() {
		return this.rootView;
	}
	
	public static CropWallpaperBinding bind(final View rootView) {
		// id tracks the view being looked up; when a lookup returns null the nested ifs fall
		// through with id still naming that view, and the exception message reports it.
		int id = R.id.bt_back;
		final ImageView btBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.bt_back);
		if (btBack != null) {
			id = R.id.bt_crop;
			final ImageView btCrop = (ImageView) ViewBindings.findChildViewById(rootView, R.id.bt_crop);
			if (btCrop != null) {
				id = R.id.bt_rotate;
				final ImageView btRotate = (ImageView) ViewBindings.findChildViewById(rootView, R.id.bt_rotate);
				if (btRotate != null) {
					id = R.id.crop_image_view;
					final CropImageView cropImageView = (CropImageView) ViewBindings.findChildViewById(rootView, R.id.crop_image_view);
					if (cropImageView != null) {
						return new CropWallpaperBinding((ConstraintLayout) rootView, btBack, btCrop, btRotate, cropImageView);
					}
				}
			}
		}
		final String resourceName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	
	public static CropWallpaperBinding inflate(final LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}
	
	public static CropWallpaperBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
											   final boolean attachToParent) {
		// Inflation always passes false for attach, so the addView below is the one place the view
		// joins the parent; with attachToParent true, parent must be non-null or addView throws a
		// NullPointerException.
		final View inflate = inflater.inflate(R.layout.activity_crop_wallpaper, parent, false);
		if (attachToParent) {
			parent.addView(inflate);
		}
		return bind(inflate);
	}
}
