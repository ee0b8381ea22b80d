/*
 * Displays an image-only in-app message: bindViews inflates the image layout, looks up the frame,
 * container, image and button, and wires click handling, after which the getters return those
 * views. Before bindViews runs, the getters return null.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;

import com.google.firebase.inappmessaging.display.internal.layout.FiamFrameLayout;
import com.google.firebase.inappmessaging.model.MessageType;

import java.util.Map;

public class InAppMessageView extends BaseView {

    public Button button;

    public ViewGroup container;

    public FiamFrameLayout frameLayout;

    public ImageView imageView;

    public InAppMessageView(ViewHostContext dependencyHolder, LayoutInflater inflater, InAppMessage inAppMessage) {
        super(dependencyHolder, inflater, inAppMessage);
    }

    @Override
    public View getContainerView() {
        return this.container;
    }

    @Override
    public ImageView getImageView() {
        return this.imageView;
    }

    @Override
    public ViewGroup getRootLayout() {
        return this.frameLayout;
    }

    @Override
    public ViewTreeObserver.OnGlobalLayoutListener bindViews(Map<ClickAction, View.OnClickListener> map, View.OnClickListener onClickListener) {
        View inflate = this.inflater.inflate(LayoutRes.imageLayout, null);
        this.frameLayout = (FiamFrameLayout) inflate.findViewById(ViewIds.frameLayout);
        this.container = (ViewGroup) inflate.findViewById(ViewIds.container);
        this.imageView = (ImageView) inflate.findViewById(ViewIds.image);
        this.button = (Button) inflate.findViewById(ViewIds.button);
        this.imageView.setMaxHeight(this.config.getMaxImageHeight());
        this.imageView.setMaxWidth(this.config.getMaxImageWidth());
        if (this.message.getMessageType().equals(MessageType.IMAGE_ONLY)) {
            // The cast relies on the message type check just above.
            ImageMessage imageMessage = (ImageMessage) this.message;
            // 8 is View.GONE and 0 is View.VISIBLE, so the image is hidden when there is no image
            // data or its URL is empty.
            this.imageView.setVisibility((imageMessage.getImageData() == null || TextUtils.isEmpty(imageMessage.getImageData().getImageUrl())) ? 8 : 0);
            // The image listener is looked up by the message's action; if the map has no entry,
            // the image gets a null listener.
            this.imageView.setOnClickListener(map.get(imageMessage.getAction()));
        }
        // Dismissing the frame and tapping the button run the same handler.
        this.frameLayout.setDismissListener(onClickListener);
        this.button.setOnClickListener(onClickListener);
        // No global layout listener is needed, so null is returned.
        return null;
    }
}
