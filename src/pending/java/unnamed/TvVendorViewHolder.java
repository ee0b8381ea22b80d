/*
 * View holder for one vendor row in a TV list. bind fills the name, shows or hides the switch as
 * the model decides, sets a label from the switch state and installs a D-pad key listener on the
 * row. Switch changes go to onVendorSwitchChanged and key events to handleVendorKey. Both are
 * static, so each lambda captures only the vendor, listener and model from the last bind.
 * ViewHolderFactory inflates the row layout and builds the holder.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.didomi.sdk.switchlibrary.RMSwitch;

public final class TvVendorViewHolder extends ci8 {

	/**
	 * The null argument only selects the marker constructor.
	 */
	public static final TvVendorViewHolder.ViewHolderFactory factory = new TvVendorViewHolder.ViewHolderFactory(null);
	/**
	 * Kept so that bind can install the key listener on the whole row, not on one child view.
	 */
	public final View rootView;

	public TvVendorViewHolder(View rootView, FocusListener focusListener) {
		super(rootView, focusListener);
		// The null checks come after the super call because Java requires the superclass
		// constructor to run first.
		Intrinsics.checkNotNullParameter((Object) rootView, "rootView");
		Intrinsics.checkNotNullParameter((Object) focusListener, "focusListener");
		this.rootView = rootView;
	}

	public static final void onVendorSwitchChanged(ValueListener valueListener,
			final VendorItem vendor,
			VendorListViewModel vm,
			RMSwitch dialog,
			boolean isChecked) {
		// Vendor and model must be non-null, while valueListener may be null; the $ in the check
		// messages marks captured lambda variables.
		Intrinsics.checkNotNullParameter((Object) vendor, "$vendor");
		Intrinsics.checkNotNullParameter((Object) vm, "$model");
		// Without a listener, neither the change notification nor vm.b0() happens.
		if (valueListener != null) {
			valueListener.onItemChanged(vendor, isChecked);
			vm.b0();
		}

	}

	public static final boolean handleVendorKey(final VendorListViewModel vendorListViewModel, final ValueListener valueListener, final VendorItem vendorItem, final View view, final int keyCode, final KeyEvent keyEvent) {
		Intrinsics.checkNotNullParameter(vendorListViewModel, "$model");
		Intrinsics.checkNotNullParameter(vendorItem, "$vendor");
		// Key codes 19 and 20 are the D-pad up and down keys, and action 1 is key release.
		if (keyCode == 19 && keyEvent.getAction() == 1 || keyCode == 20 && keyEvent.getAction() == 1) {
			vendorListViewModel.setAllSelected(true);
		}
		// Left key (21) has no action check, so onCleared fires on both press and release.
		if (keyCode == 21 && valueListener != null) {
			valueListener.onCleared();
		}
		boolean b = false;
		// Right key (22) on release: if allSelected, it notifies the model and listener and
		// consumes the event; otherwise it only sets allSelected.
		if (keyCode == 22) {
			// Example: releasing right while allSelected is false sets it to true and returns
			// false. The next release finds it true, calls c0 and W with the vendor, tells the
			// listener and returns true.
			if (keyEvent.getAction() == 1) {
				if (vendorListViewModel.getAllSelected()) {
					vendorListViewModel.c0(vendorItem);
					vendorListViewModel.W(vendorItem);
					if (valueListener != null) {
						valueListener.onItem(vendorItem);
					}
					b = true;
				} else {
					vendorListViewModel.setAllSelected(true);
				}
			}
		}
		// Only the consuming right-key case returns true; every other key continues to default
		// handling.
		return b;
	}

	public final void bind(VendorItem vendor,
		boolean isChecked,
		ValueListener<VendorItem> valueListener,
		VendorListViewModel vm) {
		// Vendor and model are checked here, but valueListener may be null; both handlers below
		// guard against that.
		Intrinsics.checkNotNullParameter((Object) vendor, "vendor");
		Intrinsics.checkNotNullParameter((Object) vm, "model");
		this.h().setText((CharSequence) vendor.getName());
		this.g().m();
		// When hidden, the switch is INVISIBLE (4), which keeps its space, and the label is GONE
		// (8).
		if (vm.k0(vendor)) {
			this.f().setVisibility(0);
			this.g().setVisibility(0);
			this.g().setChecked(isChecked);
			// Registered again on every bind, so the switch callback acts on the vendor, listener
			// and model passed in this call.
			this.g().j((dialog, checked) -> 
				TvVendorViewHolder.onVendorSwitchChanged(valueListener, vendor, vm, dialog, checked)
			);
		} else {
			this.g().setVisibility(4);
			this.f().setVisibility(8);
		}
		// Uses the switch's current checked state; in the hidden branch this bind never sets it.
		this.f().setText(sd9.a.a(this.g().isChecked(), vm));
		// Replaced on every bind, so a recycled view acts on the vendor bound last.
		this.rootView.setOnKeyListener((v, keyCode, keyEvent) -> 
			TvVendorViewHolder.handleVendorKey(vm, valueListener, vendor, v, keyCode, keyEvent)
		);
	}

	public final View getRootView() {
		return this.rootView;
	}

	public static final class ViewHolderFactory {
		public ViewHolderFactory() {
		}

		public ViewHolderFactory(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}

		/**
		 * Both arguments must be non-null. Inflating against the parent lets the row take layout
		 * params from it, and the parent's context supplies the theme.
		 */
		public final TvVendorViewHolder create(ViewGroup parent, FocusListener focusListener) {
			Intrinsics.checkNotNullParameter(parent, "parent");
			Intrinsics.checkNotNullParameter(focusListener, "focusListener");
			// Not attached to parent here; the new view is returned unattached.
			View view = LayoutInflater.from(parent.getContext()).inflate(aw6.I, parent, false);
			TvVendorViewHolder.ViewHolderFactory factory = TvVendorViewHolder.factory;
			// Kotlin's check that inflate returned a non-null view before it reaches the
			// constructor.
			Intrinsics.checkNotNullExpressionValue(view, "view");
			return new TvVendorViewHolder(view, (FocusListener) focusListener);
		}
	}
}
