/*
 * Shows one activity's splits as a single-column list under a header and, when the host activity
 * is a SportDetailsView, adds a map marker for each located split. Summaries from the
 * activity-scoped SportsDetailsViewModel go to the presenter, and split lists come back through
 * onSplitsLoaded into the adapter and showSplits. The last list is kept in splits and replayed by
 * onTabShown. hostReady gates marker creation, and pendingSplits holds the added markers until
 * flushPendingSplits removes them.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.splits;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.SportsDetailsViewModel;
import com.torrodex.decathlonconnect.views.splits.SplitHeader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import unnamed.ActivitySummary;
import unnamed.BaseFragment;
import unnamed.SportDetailsTab;
import unnamed.SplitItem;
import unnamed.SplitAdapter;
import unnamed.SplitsView;
import unnamed.SportDetailsView;
import unnamed.ToolbarUtils;

/**
 * Fragment displaying a View components for Splits and Laps fields of a Sport
 */
public class SplitsFragment extends BaseFragment implements SplitsView, SportDetailsTab {

      // Views
      @BindView(R.id.sport_details_splits_recyclerview)
      RecyclerView splitsContainer;

      @BindView(R.id.progressbar_dktctoolbar_loading)
      ProgressBar progressBar;

      @BindView(R.id.sport_details_splits_header)
      SplitHeader header;

      // Data
      @Inject
      public SplitsPresenter presenter;
      public SplitAdapter adapter;
      public Unbinder unbinder;
      /**
       * Last split list shown; it is restored from the "splits" bundle key in onCreate, written
       * back in onSaveInstanceState and replayed by onTabShown.
       */
      public ArrayList<SplitItem> splits = new ArrayList<>();
      /**
       * Set by onTabShown and cleared by onTabHidden; while it is false, showSplits stores the
       * list but adds no markers.
       */
      public boolean hostReady = false;
      /**
       * Markers that showSplits added to the host; onCreate replaces the null with an empty list,
       * and the marker methods dereference it, so they depend on onCreate having run.
       */
      public List<Marker> pendingSplits = null;

      @Override
      public void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);

         ((DecathlonConnectApplication) getActivity().getApplication())
               .getAppComponent().inject(this);

         presenter.attachView(this);

         this.pendingSplits = new ArrayList<>();
         this.adapter = new SplitAdapter();

         // Restores the list saved by onSaveInstanceState; a key mapped to null yields an empty
         // list, and an absent key leaves splits empty because the list is only saved when it is
         // non-empty.
         if (savedInstanceState != null && savedInstanceState.containsKey("splits")) {
            ArrayList<SplitItem> splits = savedInstanceState.getParcelableArrayList("splits");
            this.splits.clear();
            this.splits.addAll(splits == null ? new ArrayList<>() : splits);
         }
      }

      @Nullable
      @Override
      public View onCreateView(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {
         // Inflate the layout
         View result = inflater.inflate(R.layout.fragment_sport_details_splits, container, false);
         unbinder = ButterKnife.bind(this, result);

         ToolbarUtils.applyTo(getActivity(), header);

         // Layout
         splitsContainer.setLayoutManager(new GridLayoutManager(result.getContext(), 1));
         splitsContainer.setAdapter(adapter);

         // Observe the sport details state
         if (getActivity() != null) {
            // The view model is scoped to the activity, so this tab reads the same summary as its
            // sibling tabs; tying the observer to the view lifecycle stops delivery after
            // onDestroyView.
            ViewModelProviders.of(getActivity()).get(SportsDetailsViewModel.class).activityLiveData
                    .observe(getViewLifecycleOwner(), this::onSportDetailsState);
         }
         return result;
      }

      @Override
      public void onResume() {
         super.onResume();
         presenter.resume();
      }

      @Override
      public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
         super.onViewStateRestored(savedInstanceState);
      }

      @Override
      public void onSaveInstanceState(@NonNull Bundle outState) {
         super.onSaveInstanceState(outState);
         if (!splits.isEmpty()) {
            outState.putParcelableArrayList("splits", splits);
         }
      }

      @Override
      public void onPause() {
         presenter.release();
         super.onPause();
      }

      @Override
      public void onDestroyView() {
         if (unbinder != null) unbinder.unbind();
         super.onDestroyView();
      }

      @Override
      public void onDestroy() {
         super.onDestroy();
         presenter.attachView(null);
      }

      @Override
      public int getFragmentType() {
         // Fixed tab type; SumUpFragment returns 0 for the same method.
         return 2;
      }

      @Override
      public void showLoading() {
         progressBar.setVisibility(View.VISIBLE);
      }

      @Override
      public void hideProgress() {
         progressBar.setVisibility(View.GONE);
      }

      @Override
      public void onTabShown() {
         hostReady = true;

         if (!splits.isEmpty()) {
            // A copy is passed because showSplits clears splits before adding the results; passing
            // splits itself would empty the list it copies from and add no markers.
            showSplits(new ArrayList<>(splits));
         }
      }

      @Override
      public void onTabHidden() {
         // Markers are removed first, and hostReady is then cleared so that later lists are only
         // stored.
         flushPendingSplits();
         hostReady = false;
      }

      @Override
      public void onSplitsLoaded(List<SplitItem> results, boolean isSwimming) {
         adapter.submitItems(results, false);

         showSplits(results);
      }

      public void showSplits(List<SplitItem> results) {
         // Flush any pending splits
         flushPendingSplits();

         // Ensure splits are saved and push them to the host if possible
         splits.clear();
         splits.addAll(results);

         // Splits go to the host only while the screen is visible; otherwise they are kept in
         // "splits" and pushed later by onTabShown.
         if (hostReady) {
            for (SplitItem item : results) {
               // Items without a LatLng get no marker; each marker is labelled with the item's
               // index string and recorded for later removal.
               if (item.getSplit() != null) {
                  LatLng split = item.getSplit();
                  String lapType = item.index;
                  if(getActivity() instanceof SportDetailsView) {
                     pendingSplits.add(((SportDetailsView) getActivity()).addSplitMarker(split, lapType));
                  }

               }
            }
         }
      }

      public void flushPendingSplits() {
         // Only runs when the activity is a SportDetailsView and something was added, so an empty
         // list never triggers a removeMarkers call.
         if((getActivity() instanceof SportDetailsView) && !pendingSplits.isEmpty()) {
            ((SportDetailsView) getActivity()).removeMarkers(pendingSplits);
            pendingSplits.clear();
         }
      }

      @Override
      public void setupHeader(boolean isRunning, boolean isInterval, boolean isSwimming, boolean hasSplits, boolean hasSpeed, boolean displayInterval, boolean isDuathlon) {
         // Pace and time titles are hidden, then shown again by the titles set below.
         header.hideSplitPaceAndTime();

         // Pace column title: interval when isInterval is set and the activity is not a duathlon,
         // else average speed if hasSpeed, else pace; for example isInterval true, isDuathlon true
         // and hasSpeed false give pace.
         if (isInterval && !isDuathlon) {
            header.setSplitPaceText(getString(R.string.daily_main_measure_interval));
         } else {
            header.setSplitPaceText(getString(hasSpeed ? R.string.daily_main_measure_avgSpeed : R.string.daily_main_measure_pace));
         }

         // The pace column is widened when speed is shown, the number column gets the laps and
         // splits labels with a toggle wired to onToggleClick, and the progress spacer is hidden
         // for duathlons.
         header.setSplitDistanceText(getString(R.string.daily_main_measure_distance))
               .setSplitTimeText(getString(R.string.daily_main_measure_laptime))
               .setSplitPaceWide(hasSpeed)
               .setSplitNumberValues(getString(R.string.activity_details_laps),
                     getString(R.string.activity_details_splits), isSwimming, isRunning, this::onToggleClick)
               .setProgressEmptySpaceVisible(!isDuathlon);

         if (displayInterval) {
            header.setSplitIntervalText(getString(R.string.daily_main_measure_interval));
         }
      }

      private void onToggleClick(View clickedView) {
         // The fragment keeps no toggle state itself; the presenter switches the split view.
         presenter.toggleSplitView();
      }

      private void onSportDetailsState(ActivitySummary state) {
         presenter.loadActivity(state);
      }
   }
