/*
 * Fragment that shows an image, a title and a subtitle taken from its arguments bundle.
 * Companion.newInstance packs the three values under fixed keys. onCreateView inflates the
 * binding, fills the views from those keys when arguments exist, and returns the binding's root.
 * The binding is set in onCreateView and cleared in onDestroy; getBinding throws a
 * NullPointerException when called while it is null.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class ImageTextFragment extends BaseFragment
{
	public static final Companion Companion;
	public FragmentBinding binding;
	
	static {
		Companion = new Companion(null);
	}
	
	@Override
	public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup container,
	final Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
		// Inflated without attaching, because the fragment framework adds the returned root to the
		// container itself.
		this.binding = FragmentBinding.inflate(layoutInflater, container, false);
		final Bundle arguments = this.getArguments();
		if (arguments != null) {
			final FragmentBinding binding = this.getBinding();
			binding.ivImage
					.setImageDrawable(this.getResources().getDrawable(arguments.getInt("BUNDLE_DATA_IMAGE"), null));
			binding.tvTitle.setText(arguments.getString("BUNDLE_DATA_TITLE"));
			binding.tvSubtitle.setText(arguments.getString("BUNDLE_DATA_SUBTITLE"));
		}
		final LinearLayout root = this.getBinding().getRoot();
		Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
		return root;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// After this, any call to getBinding throws until onCreateView runs again.
		this.binding = null;
	}
	
	public final FragmentBinding getBinding() {
		final FragmentBinding binding = this.binding;
		Intrinsics.checkNotNull(binding);
		return binding;
	}
	
	public static final class Companion
	{
		public Companion(DefaultConstructorMarker marker) {
			this();
		}
		
		public final ImageTextFragment newInstance(final int imageResourceId, final String title,
		final String subtitle) {
			Intrinsics.checkNotNullParameter(title, "title");
			Intrinsics.checkNotNullParameter(subtitle, "subtitle");
			final ImageTextFragment imageTextFragment = new ImageTextFragment();
			final Bundle arguments = new Bundle();
			arguments.putInt("BUNDLE_DATA_IMAGE", imageResourceId);
			arguments.putString("BUNDLE_DATA_TITLE", title);
			arguments.putString("BUNDLE_DATA_SUBTITLE", subtitle);
			imageTextFragment.setArguments(arguments);
			return imageTextFragment;
		}
		
		public Companion() {
		}
	}
}
