/*
 * Sum-up tab of the sport details screen: activity measures appear in a two-column grid through
 * ActivityDataAdapter and user records in a second list, both inside a scroll view. The presenter
 * gets this view in onCreate, is started on each onResume and is destroyed in onDestroyView. It is
 * fed activity link data from the activity-scoped SportsDetailsViewModel, and results come back
 * through showActivityData, showRecords and the loading methods. The host can register a
 * RecordCountListener, block touches on the scroll view, and ask for posted scrolls to the top or
 * to the records area.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.sumup;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.data.model.Sports;
import com.torrodex.decathlonconnect.data.model.sport.SportData;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.SportsDetailsViewModel;

import java.util.List;

import javax.inject.Inject;

import unnamed.BaseFragment;
import unnamed.SportRecordAdapter;
import unnamed.SportDetailsTab;
import unnamed.SumUpPresenter;
import unnamed.SumUpView;
import unnamed.PreferencesAppManager;
import unnamed.UserRecord;

public class SumUpFragment extends BaseFragment implements
        SumUpView,
      SportDetailsTab {
   //------------------------------------------------------------------------
   // STATICS
   //------------------------------------------------------------------------
   public static final String TAG = SumUpFragment.class.getSimpleName();

   //------------------------------------------------------------------------
   // INTERFACES
   //------------------------------------------------------------------------

   public interface RecordCountListener {
      /**
       * Receives the size of the list passed to showRecords, only when the records list is bound
       * and a listener is set.
       */
      void onCountChanged(int count);
   }

   //------------------------------------------------------------------------
   // FIELDS
   //------------------------------------------------------------------------

   // VIEWS
   @BindView(R.id.rv_sumup_records)
   RecyclerView rvRecords;

   @BindView(R.id.cl_sumup_records_container)
   ConstraintLayout clRecordsContainer;

   @BindView(R.id.sv_sumup_container)
   NestedScrollView svSumupContainer;

   @BindView(R.id.viewAdapter_sumup_items)
   RecyclerView viewAdapterSumUpItems;

   @BindView(R.id.progressBar_sumup_initial_loading)
   ProgressBar loadingBar;

   // DATA
   @Inject
   public SumUpPresenter presenter;

   /**
    * Handed to ActivityDataAdapter so values are formatted in the user's unit system.
    */
   @Inject
   public PreferencesAppManager unitSettings;

   // RECYCLERVIEVWS ADAPTERS
   public ActivityDataAdapter adapter;

   // BUTTERKNIFE
   public Unbinder unbinder;

   // TOUCH MANAGEMENT
   public boolean touchEnabled = true;

   // LISTENER TO NOTIFY WHEN RECORDS HAVE BEEN LOADED
   public RecordCountListener listener;

   //------------------------------------------------------------------------
   // OVERRIDEN JAVA METHODS
   //------------------------------------------------------------------------

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      ((DecathlonConnectApplication) getActivity().getApplication()).getAppComponent()
            .inject(this);

      // Set the presenter
      presenter.setView(this);
   }

   @Nullable
   @Override
   public View onCreateView(@NonNull LayoutInflater inflater,
                            @Nullable ViewGroup container,
                            @Nullable Bundle savedInstanceState) {
      // Inflate
      View result = inflater.inflate(R.layout.fragment_sport_details_sumup, container, false);

      // Bind views
      unbinder = ButterKnife.bind(this, result);

      // Create Recyclerview Adapter
      this.adapter = new ActivityDataAdapter(unitSettings);

      // Setup items recyclerview and adapter
      viewAdapterSumUpItems.setHasFixedSize(true);
      // Fixed size tells RecyclerView that content changes do not alter its own size, so updates
      // need not relayout the parent.
      rvRecords.setHasFixedSize(true);

      // Allow or block touch events according to the touch enabled flag
      svSumupContainer.setOnTouchListener(this::shouldInterceptTouch);

      // Two columns, matching the left/right pairing that ActivityDataAdapter.setData arranges.
      viewAdapterSumUpItems.setLayoutManager(new GridLayoutManager(getActivity(), 2));
      viewAdapterSumUpItems.setAdapter(adapter);
      return result;
   }

   /**
    * When view destroyed, unbind views and destroy the presenter
    */
   @Override
   public void onDestroyView() {

      // Unbinding nulls the bound views, which is why showRecords, the loading methods and the
      // scroll requests check them for null.
      unbinder.unbind();

      presenter.destroy();

      super.onDestroyView();
   }

   @Override
   public void onResume() {
      super.onResume();
      // Started on every resume, while destroy happens only in onDestroyView.
      presenter.start();

      if (getActivity() != null) {
         // Link data from the activity-scoped view model is forwarded to the presenter; the
         // fragment, not its view, is the lifecycle owner here.
         ViewModelProviders.of(getActivity()).get(SportsDetailsViewModel.class).getActivityLinkdata()
                 .observe(this, this::onActivityLinkdata);
      }
   }

   //------------------------------------------------------------------------
   // IMPLEMENTED INTERFACES
   //------------------------------------------------------------------------

   @Override
   public void showActivityData(List<Pair<SportData, Double>> data, Sports.Sport sport) {
      // adapter is only created in onCreateView, so data that arrives earlier is dropped.
      if (adapter != null) {
         adapter.setData(data, sport);
         // A full refresh is needed, since setData may sort and reorder every row.
         adapter.notifyDataSetChanged();
      }
   }

   @Override
   public void showRecords(List<UserRecord> recordListWithConfetties) {
      if (rvRecords != null) {
         // A new adapter on each call replaces any records shown before.
         SportRecordAdapter adapter = new SportRecordAdapter(recordListWithConfetties);
         rvRecords.setAdapter(adapter);
         adapter.notifyDataSetChanged();
         // The records container becomes visible once records arrive and is not hidden again here.
         clRecordsContainer.setVisibility(View.VISIBLE);

         // inform the listener that the records have been filled
         if (listener != null) {
            listener.onCountChanged(recordListWithConfetties.size());
         }
      }
   }

   @Override
   public void hideLoading() {
      // The visibility checks make repeated calls no-ops; a null bar, before onCreateView or after
      // onDestroyView, is ignored.
      if (loadingBar != null && loadingBar.getVisibility() == View.VISIBLE) {
         loadingBar.setVisibility(View.GONE);
      }
   }

   @Override
   public void showLoading() {
      if (loadingBar != null && loadingBar.getVisibility() == View.GONE) {
         loadingBar.setVisibility(View.VISIBLE);
      }
   }

   /**
    * Tab visibility changes need no handling here; both methods only satisfy SportDetailsTab.
    */
   @Override
   public void onTabShown() {
   }

   @Override
   public void onTabHidden() {
   }

   @Override
   public int getFragmentType() {
      // Fixed tab type; SplitsFragment returns 2.
      return 0;
   }

   //------------------------------------------------------------------------
   // METHODS - PUBLIC
   //------------------------------------------------------------------------

   public void scrollToRecordsArea() {
      if (svSumupContainer != null) {
         // Posted so the scroll runs after work already queued on the view, such as pending
         // layout, and the grid's bottom is then measured.
         svSumupContainer.post(this::scrollToRecordsAreaNow);
      } else {
         // Logs instead of throwing; the exception is created only to carry a stack trace.
         Logger.logError(TAG, "scrollToRecordsArea() : svSumupContainer is null", new IllegalStateException());
      }
   }

   public void scrollToTop() {
      if (svSumupContainer != null) {
         svSumupContainer.post(this::scrollToTopNow);
      } else {
         Logger.logError(TAG, "scrollToTop() : svSumupContainer is null ", new IllegalStateException());
      }
   }

   /**
    * Holds a single listener that each call replaces; null stops notifications.
    */
   public void setListener(RecordCountListener listener) {
      this.listener = listener;
   }

   public void setTouchEnabled(boolean touchEnabled) {
      this.touchEnabled = touchEnabled;
   }

   //------------------------------------------------------------------------
   // METHODS - ANDROID
   //------------------------------------------------------------------------

   private boolean shouldInterceptTouch(View view, MotionEvent motionEvent) {
      // Returning true consumes the event, so the scroll view does not scroll while touchEnabled
      // is false.
      return !touchEnabled;
   }

   //------------------------------------------------------------------------
   // METHODS - PRIVATE
   //------------------------------------------------------------------------

   private void onActivityLinkdata(IActivityLinkdata activityLinkData) {
      // Each new link data value is passed straight to the presenter.
      presenter.setActivityLinkdata(activityLinkData);
   }

   private void scrollToRecordsAreaNow() {
      // Scrolls 20 pixels below the grid's bottom edge in its parent; a grid ending at 800 scrolls
      // to y = 820.
      svSumupContainer.smoothScrollTo(0, viewAdapterSumUpItems.getBottom() + 20);
   }

   private void scrollToTopNow() {
      svSumupContainer.smoothScrollTo(0, 0);
   }
}
