/*
 * Lists the zone sections of an activity in a RecyclerView. The fragment owns the items list and
 * gives it to the adapter once in onCreate. showZones refills that same list in place and notifies
 * the adapter, so the adapter always reads the current data. Activity details come from the view
 * model shared through the host activity and go to the presenter, which answers with showZones.
 * The presenter holds this view from onCreateView until onDestroyView.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.zones;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.SportsDetailsViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.PreferencesAppManager;
import unnamed.ZoneSection;
import unnamed.ZoneSectionsAdapter;
import unnamed.ZonesPresenter;
import unnamed.ZonesView;
import unnamed.SportDetailsTab;
import unnamed.BaseFragment;
import unnamed.ActivityDetails;

public class ZonesFragment extends BaseFragment implements ZonesView, SportDetailsTab {

    /**
     * Shared with the adapter and never reassigned; only cleared and refilled.
     */
    public final ArrayList<ZoneSection> items = new ArrayList<>();
    public PreferencesAppManager preferenceManager;
    @BindView(R.id.progressbar_dktctoolbar_loading)
    ProgressBar loading;
    @BindView(R.id.zonesRecycler)
    RecyclerView recycler;
    public ZonesPresenter presenter;
    public ZoneSectionsAdapter adapter;
    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DecathlonConnectApplication) getActivity().getApplication()).getAppComponent().inject(this);
        // Created once per fragment instance, so it outlives view recreation and is attached to
        // each new RecyclerView in onCreateView.
        adapter = new ZoneSectionsAdapter(items);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sport_details_zones, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Attached before the observer is registered, so the presenter has a view when the first
        // value arrives.
        presenter.setView(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recycler.setLayoutManager(mLayoutManager);
        recycler.setAdapter(adapter);
        if (getActivity() != null) {
            SportsDetailsViewModel sportsListViewModel =
                    ViewModelProviders.of(getActivity()).get(SportsDetailsViewModel.class);
            LiveData<ActivityDetails> activityLiveData =
                    sportsListViewModel.getActivityDetails(preferenceManager, presenter.getUserAge());
            // Tied to the view lifecycle, so the observer goes away with the view.
            activityLiveData.observe(getViewLifecycleOwner(), ZonesFragment.this::onSportChanged);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        presenter.setView(null);
        // The unbinder is null if the views were never bound.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public int getFragmentType() {
        return 3;
    }

    @Override
    public void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    @Override
    public void onEmptyState() {

    }

    @Override
    public void onEmptyResult() {

    }

    @Override
    public void showZones(List<ZoneSection> zones) {
        // Clearing before adding replaces the old sections instead of appending to them.
        items.clear();
        items.addAll(zones);
        // notifyDataSetChanged rebinds every row; the check skips this if the adapter has not been
        // created yet.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    // region listeners

    private void onSportChanged(ActivityDetails activity) {
        presenter.onSportActivityLoaded(activity);
    }
    // endregion
}
