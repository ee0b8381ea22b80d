/*
 * Shows the faces as a three-column grid built in code, with no layout file. The grid is fed by
 * the activity-scoped WatchFacesViewModel: every new list emitted there rebuilds the adapter. Each
 * tap sends the tapped face's style id back through selectWatchFace.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrodex.decathlonconnect.views.watchfaceselector.WatchFaceAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The watch faces in the device's order, three a row, for the watches whose faces keep their
 * order (the presenter does not move the chosen one first). A tap picks that face in the host's
 * view model; the adapter highlights it.
 */
public class WatchFaceSelectorFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), 3));
        recyclerView.setHasFixedSize(false);
        // Scoping the view model to the activity lets this fragment share the list and the
        // selection with its host. Without an activity, no observer is registered and the grid
        // stays empty.
        if (getActivity() != null) {
            final WatchFacesViewModel viewModel = new ViewModelProvider(getActivity()).get(WatchFacesViewModel.class);
            // Observing with the view lifecycle owner removes the observer when the view is
            // destroyed, so a recreated view does not collect duplicate callbacks.
            viewModel.getWatchFaces().observe(getViewLifecycleOwner(), watchFaces -> showWatchFaces(recyclerView, viewModel, watchFaces));
        }
        return recyclerView;
    }

    public void showWatchFaces(RecyclerView recyclerView, final WatchFacesViewModel viewModel, final List<WatchFace> watchFaces) {
        // Each emission builds a whole new adapter over a copy of the list, so later changes to
        // the list object held by the view model do not reach the adapter's own list.
        WatchFaceAdapter adapter = new WatchFaceAdapter(requireContext(), new ArrayList<>(watchFaces));
        adapter.setClickListener((view, position) -> {
            // The position is checked against the list captured in this call. With three faces, a
            // position of 3 or -1 selects nothing.
            if (position >= 0 && position < watchFaces.size()) {
                viewModel.selectWatchFace(watchFaces.get(position).getStyleId());
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
