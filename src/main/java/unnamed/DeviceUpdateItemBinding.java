/*
 * Gives typed access to the three views of the device_update_item layout. inflate creates the view
 * tree and hands it to bind, which finds the children by id and fails fast when one is absent;
 * getRoot returns the card that holds both child views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrodex.decathlonconnect.R;

/**
 * Binds the dashboard card telling that a device has an update to typed view fields; every field
 * is resolved once in bind and is never null afterwards.
 */
public final class DeviceUpdateItemBinding implements ViewBinding {
    @NonNull
    public final CardView rootCard;
    @NonNull
    public final ImageView deviceImage;
    @NonNull
    public final TextView deviceLabel;

    public DeviceUpdateItemBinding(@NonNull CardView rootCard, @NonNull ImageView deviceImage, @NonNull TextView deviceLabel) {
        this.rootCard = rootCard;
        this.deviceImage = deviceImage;
        this.deviceLabel = deviceLabel;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootCard;
    }

    @NonNull
    public static DeviceUpdateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so the root, not the parent, is returned while the
        // parent still supplies layout params; it is then added by hand when asked.
        View root = inflater.inflate(R.layout.device_update_item, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every required child by id and throws NullPointerException naming the first id that
     * is absent.
     */
    @NonNull
    public static DeviceUpdateItemBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets every failed lookup jump to one shared error path, with id
        // holding the id that was tried last.
        missingId: {
            id = R.id.deviceImage;
            ImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
            if (deviceImage == null) {
                break missingId;
            }

            id = R.id.deviceLabel;
            TextView deviceLabel = ViewBindings.findChildViewById(rootView, id);
            if (deviceLabel == null) {
                break missingId;
            }

            // The root itself must be a CardView, or the cast throws ClassCastException.
            return new DeviceUpdateItemBinding((CardView) rootView, deviceImage, deviceLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
