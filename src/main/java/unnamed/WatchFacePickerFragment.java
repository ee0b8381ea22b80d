/*
 * Shows up to three watch faces from an activity-scoped view model, each as an image with a title,
 * and forwards taps back to the view model. onCreateView collects the image and title views in
 * matching order and observes the face list. Each time the list is emitted, bindWatchFaces sets
 * the titles, loads the images once each image view is laid out, and attaches click handlers that
 * select a face by its style id.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.torrodex.decathlonconnect.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class WatchFacePickerFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Get view
        final View view = inflater.inflate(R.layout.view_dktc_rounded_watch_faces, container, false);

        // Find view
        final ImageView[] imageViews = new ImageView[]{view.findViewById(R.id.im_watch_face_main_picture),
                view.findViewById(R.id.im_watch_face_second_picture),
                view.findViewById(R.id.im_watch_face_third_picture)};
        final TextView[] textViews = new TextView[]{view.findViewById(R.id.tv_watch_face_main_title),
                view.findViewById(R.id.tv_watch_face_second_title),
                view.findViewById(R.id.tv_watch_face_third_title)};

        if (getActivity() != null) {
            final WatchFacesViewModel viewModel = ViewModelProviders.of(getActivity()).get(WatchFacesViewModel.class);

            // Bound to this fragment's view lifecycle, and the view model is scoped to the host
            // activity. Nothing is observed when there is no host.
            viewModel.getWatchFaces().observe(getViewLifecycleOwner(), watchFaces -> bindWatchFaces(imageViews, textViews, viewModel, watchFaces));
        }
        return view;
    }

    /**
     * Index i pairs the i-th face with the i-th image and title views, so the list must hold no
     * more entries than the arrays do; a shorter list leaves the remaining slots unchanged.
     */
    public static void bindWatchFaces(ImageView[] imageViews, TextView[] titleViews,
                                       final WatchFacesViewModel viewModel, final List watchFaces) {
        for (int i = 0; i < watchFaces.size(); i++) {
            final WatchFace watchFace = (WatchFace) watchFaces.get(i);
            final ImageView imageView = imageViews[i];
            titleViews[i].setText(watchFace.getTitleRes());
            // Posting defers loading until the image view has been measured, because loadImage
            // resizes the image to the view's current width and height.
            imageView.post(() -> loadImage(watchFace, imageView));
            // The first slot gets no click listener, so only faces at index 1 and 2 can be
            // selected by tapping.
            if (i > 0) {
                imageView.setOnClickListener(view -> onWatchFaceClick(viewModel, watchFace, view));
            }
        }
    }

    public static void loadImage(WatchFace watchFace, ImageView imageView) {
        Picasso.get().load(watchFace.getImageRes())
                .resize(imageView.getWidth(), imageView.getHeight())
                .centerCrop()
                .into(imageView);

    }

    /**
     * Only the face's style id reaches the view model; the clicked view is not used.
     */
    public static void onWatchFaceClick(WatchFacesViewModel viewModel, WatchFace watchFace, View view) {
        viewModel.selectWatchFace(watchFace.getStyleId());
    }

}
