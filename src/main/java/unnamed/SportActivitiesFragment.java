/*
 * Screen showing the user's paged list of sport activities, with filter chips, a filter button, a
 * reload button and swipe gestures that schedule deletion. onCreate injects dependencies, hands
 * them to the view model and starts loading before any view exists. onViewCreated builds the two
 * adapters and subscribes to the view model's LiveData using the view lifecycle owner, so
 * callbacks stop when the view goes away and binding is set to null. Filter taps open bottom-sheet
 * dialogs, and row taps go through the presenter. Results from the detail and sport selection
 * screens come back through two launchers that trigger reloads.
 */
package unnamed;



import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.paging.CombinedLoadStates;
import androidx.paging.PagingData;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.data.network.linkdata.UserDevice;
import com.torrodex.decathlonconnect.screens.generic.sports.SportSelectionActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.HomeTabHolderActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.listsportactivities.paging.list.activity.data.ActivityFilterState;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.listsportactivities.paging.list.filter.data.ActivityFilter;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.SportDetailsActivity;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class SportActivitiesFragment extends BaseFragment implements ActivitiesView {

    /**
     * Empty companion holder; no members are declared on it.
     */
    public static final SportActivitiesFragment.Companion Companion = new SportActivitiesFragment.Companion((DefaultConstructorMarker)null);
    /**
     * These injected fields stay null unless the screen injector in onCreate fills them. Each
     * getter below throws UninitializedPropertyAccessException while its field is still null, so
     * any getter called before injection, or after injection was skipped, fails at once.
     */
    public ActivitiesPresenter presenter;
    public PreferencesAppManager appPreferences;
    public StatisticsSource activityFilterDataSource;
    public DatabaseUserManager databaseUserManager;
    public DatabaseDeviceManager databaseDeviceManager;
    public DatabaseActivitiesManager databaseActivitiesManager;
    public LinkdataRepository linkDataRequestsManager;
    public AccountProvider preferencesAccountManager;
    public DeleteActivityUseCase deleteActivityUseCase;
    public LatestActivityProvider findNewestActivityUseCase;
    public ActivityLinkDataRepository findOldestActivityUseCase;
    public SchedulerProvider fetchAndSaveSportsBoundToActivitiesUseCase;
    public FirebaseAnalyticsManager firebaseAnalyticsManager;
    /**
     * Non-null only between onCreateView and onDestroyView. Read it through getBinding, which
     * throws NullPointerException outside that window instead of returning null.
     */
    public SportActivitiesBinding binding;
    // View model shared with the host activity
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeSportsListActivitiesViewModel.class), new ActivityViewModelStoreProvider(this), new ViewModelCreationExtrasProvider(null, this), new ViewModelFactoryProvider(this));
    /**
     * Both launchers are registered in field initialisers, during construction. This meets the
     * AndroidX rule that registerForActivityResult must run before the fragment is created; moving
     * registration to a later point, such as a click handler, makes it throw.
     */
    public final ActivityResultLauncher<Intent> editActivityLauncher = createEditActivityLauncher();
    public final ActivityResultLauncher<Intent> importActivityLauncher = createImportActivityLauncher();

    public final StatisticsSource getActivityFilterDataSource() {
        StatisticsSource value = this.activityFilterDataSource;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityFilterDataSource");
        }

        return value;
    }

    /**
     * Use only while the view exists. Intrinsics.checkNotNull throws NullPointerException when
     * called before onCreateView or after onDestroyView.
     */
    public final SportActivitiesBinding getBinding() {
        SportActivitiesBinding value = this.binding;
        Intrinsics.checkNotNull(value);
        return value;
    }

    public final DatabaseActivitiesManager getDatabaseActivitiesManager() {
        DatabaseActivitiesManager value = this.databaseActivitiesManager;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("databaseActivitiesManager");
        }

        return value;
    }

    public final DatabaseDeviceManager getDatabaseDeviceManager() {
        DatabaseDeviceManager value = this.databaseDeviceManager;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("databaseDeviceManager");
        }

        return value;
    }

    public final DatabaseUserManager getDatabaseUserManager() {
        DatabaseUserManager value = this.databaseUserManager;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("databaseUserManager");
        }

        return value;
    }

    public final DeleteActivityUseCase getDeleteActivityUseCase() {
        DeleteActivityUseCase value = this.deleteActivityUseCase;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deleteActivityUseCase");
        }

        return value;
    }

    public final SchedulerProvider getFetchAndSaveSportsBoundToActivitiesUseCase() {
        SchedulerProvider value = this.fetchAndSaveSportsBoundToActivitiesUseCase;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fetchAndSaveSportsBoundToActivitiesUseCase");
        }

        return value;
    }

    public final LatestActivityProvider getFindNewestActivityUseCase() {
        LatestActivityProvider value = this.findNewestActivityUseCase;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("findNewestActivityUseCase");
        }

        return value;
    }

    public final ActivityLinkDataRepository getFindOldestActivityUseCase() {
        ActivityLinkDataRepository value = this.findOldestActivityUseCase;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("findOldestActivityUseCase");
        }

        return value;
    }

    public final FirebaseAnalyticsManager getFirebaseAnalyticsManager() {
        FirebaseAnalyticsManager value = this.firebaseAnalyticsManager;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalyticsManager");
        }

        return value;
    }

    public final LinkdataRepository getLinkDataRequestsManager() {
        LinkdataRepository value = this.linkDataRequestsManager;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("linkDataRequestsManager");
        }

        return value;
    }

    /**
     * A failure here reports the name mPreferencesAppManager, not the field name appPreferences,
     * which matters when reading a stack trace.
     */
    public final PreferencesAppManager getPreferencesAppManager() {
        PreferencesAppManager value = this.appPreferences;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPreferencesAppManager");
        }

        return value;
    }

    public final ActivitiesPresenter getPresenter() {
        ActivitiesPresenter value = this.presenter;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }

        return value;
    }

    public final AccountProvider getPreferencesAccountManager() {
        AccountProvider value = this.preferencesAccountManager;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferencesAccountManager");
        }

        return value;
    }

    /**
     * Resolved through the lazy delegate on first access, so the first call in onCreate creates or
     * fetches the instance, and later calls return that same one.
     */
    private final HomeSportsListActivitiesViewModel getViewModel() {
        return (HomeSportsListActivitiesViewModel)this.viewModel$delegate.getValue();
    }

    /**
     * The registered callback passes the fragment and the returned ActivityResult to onEditResult.
     * openActivityDetails launches it.
     */
    public final ActivityResultLauncher<Intent> createEditActivityLauncher() {
        ActivityResultLauncher<Intent> launcher = this.registerForActivityResult(new IntentResultContract(), result -> onEditResult(this, result));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        return launcher;
    }

    /**
     * The registered callback passes results to onImportResult. openSportSelection launches it.
     */
    public final ActivityResultLauncher<Intent> createImportActivityLauncher() {
        ActivityResultLauncher<Intent> launcher = this.registerForActivityResult(new IntentResultContract(), result -> onImportResult(this, result));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        return launcher;
    }

    /**
     * Subscribes five view model streams, each with the view lifecycle owner: active filters into
     * the filter adapter, unit formats into the activity adapter, paged items, whether any filter
     * is selected, and the list state. Binding to the view lifecycle keeps callbacks from reaching
     * binding after onDestroyView.
     */
    public final void observeViewModel(SportFilterAdapter filterAdapter, DeviceListAdapter activityAdapter) {
        this.getViewModel().getActiveFiltersLiveData().observe(this.getViewLifecycleOwner(), new FunctionObserver(new ActivityListObserver(filterAdapter)));
        this.getViewModel().getUnitFormatsLiveData().observe(this.getViewLifecycleOwner(), new FunctionObserver(new FilterUpdateObserver(activityAdapter)));
        LiveData liveData = this.getViewModel().getPagedActivitiesLiveData();
        LifecycleOwner owner = this.getViewLifecycleOwner();
        Function1 observer = new Function1() {
            @Override
            public Object invoke(Object value) {
                this.invoke((PagingData<DiffableItem>)value);
                return Unit.INSTANCE;
            }

            public final void invoke(PagingData<DiffableItem> it) {
                // Each new paging snapshot also refreshes the host's sync state, but only when the
                // host is a HomeTabHolderActivity. Any other host, or no host, skips that step and
                // still submits the data.
                HomeTabHolderActivity homeActivity = null;
                FragmentActivity hostActivity = SportActivitiesFragment.this.getHostActivity();
                if (hostActivity instanceof HomeTabHolderActivity) {
                    homeActivity = (HomeTabHolderActivity)hostActivity;
                }

                if (homeActivity != null) {
                    homeActivity.refreshSyncState();
                }

                DeviceListAdapter collector = activityAdapter;
                // Paging collection is tied to the view lifecycle, like the observer that
                // feeds it.
                Lifecycle lifecycle = SportActivitiesFragment.this.getViewLifecycleOwner().getLifecycle();
                Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
                // A null emission fails here with NullPointerException before submitData sees it.
                Intrinsics.checkNotNull(it);
                collector.submitData(lifecycle, it);
            }
        };
        liveData.observe(owner, new FunctionObserver(observer));
        liveData = this.getViewModel().getHasSelectedFiltersLiveData();
        owner = this.getViewLifecycleOwner();
        observer = new Function1() {
            @Override
            public Object invoke(Object value) {
                this.invoke((Boolean)value);
                return Unit.INSTANCE;
            }

            public final void invoke(Boolean hasSelectedFilters) {
                // The button background follows the flag: true gives the checked drawable, false
                // gives the unchecked one. A null flag fails at checkNotNull before the ternary
                // would unbox it.
                View filterButton = SportActivitiesFragment.bindingOf(SportActivitiesFragment.this).homeSportsFilterButton;
                Intrinsics.checkNotNull(hasSelectedFilters);
                filterButton.setBackgroundResource(hasSelectedFilters ? com.torrodex.decathlonconnect.R.drawable.ic_filter_checked : com.torrodex.decathlonconnect.R.drawable.ic_filter_unchecked);
            }
        };
        liveData.observe(owner, new FunctionObserver(observer));
        liveData = this.getViewModel().getListState();
        owner = this.getViewLifecycleOwner();
        observer = new Function1() {
            @Override
            public Object invoke(Object value) {
                this.invoke((ActivityFilterState)value);
                return Unit.INSTANCE;
            }

            public final void invoke(ActivityFilterState activityFilterState) {
                // Worked cases: FIRST_LOADING shows only the progress bar and hides both list and
                // coordinator. LOADING shows the progress bar and hides the list but keeps the
                // coordinator. FAILED and NO_ACTIVITY each show their own group with the list
                // shown and the coordinator hidden. NO_ACTIVITY_MATCHING_CRITERION shows the
                // empty-search group with list and coordinator shown. Any other state shows list
                // and coordinator and hides the progress bar and all three groups.
                boolean loading = ActivityFilterState.FIRST_LOADING == activityFilterState || ActivityFilterState.LOADING == activityFilterState;
                boolean failed = ActivityFilterState.FAILED == activityFilterState;
                boolean noActivity = ActivityFilterState.NO_ACTIVITY == activityFilterState;
                boolean noActivityMatching = ActivityFilterState.NO_ACTIVITY_MATCHING_CRITERION == activityFilterState;
                ProgressBar progressBar = SportActivitiesFragment.bindingOf(SportActivitiesFragment.this).homeSportsProgressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "homeSportsProgressBar");
                // The progress bar and the three groups pass GONE as the third argument, while the
                // list and the coordinator pass INVISIBLE.
                ViewVisibilityExtensions.setVisible(progressBar, loading, android.view.View.GONE);
                RecyclerView activityList = SportActivitiesFragment.bindingOf(SportActivitiesFragment.this).homeSportsActivityList;
                Intrinsics.checkNotNullExpressionValue(activityList, "homeSportsActivityList");
                boolean visible = !loading;
                byte hiddenVisibility = android.view.View.INVISIBLE;
                ViewVisibilityExtensions.setVisible(activityList, visible, hiddenVisibility);
                Group group = SportActivitiesFragment.bindingOf(SportActivitiesFragment.this).homeSportsEmptyGroup;
                Intrinsics.checkNotNullExpressionValue(group, "homeSportsEmptyGroup");
                ViewVisibilityExtensions.setVisible(group, noActivity, android.view.View.GONE);
                group = SportActivitiesFragment.bindingOf(SportActivitiesFragment.this).homeSportsErrorGroup;
                Intrinsics.checkNotNullExpressionValue(group, "homeSportsErrorGroup");
                ViewVisibilityExtensions.setVisible(group, failed, android.view.View.GONE);
                group = SportActivitiesFragment.bindingOf(SportActivitiesFragment.this).homeSportsEmptySearchGroup;
                Intrinsics.checkNotNullExpressionValue(group, "homeSportsEmptySearchGroup");
                ViewVisibilityExtensions.setVisible(group, noActivityMatching, android.view.View.GONE);
                CoordinatorLayout coordinatorLayout = SportActivitiesFragment.bindingOf(SportActivitiesFragment.this).homeSportsCoordinatorLayout;
                Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "homeSportsCoordinatorLayout");
                // The coordinator is hidden on first load, on failure and when there are no
                // activities at all. It stays visible during later reloads and when filters match
                // nothing.
                visible = ActivityFilterState.FIRST_LOADING != activityFilterState && !failed && !noActivity;
                ViewVisibilityExtensions.setVisible(coordinatorLayout, visible, hiddenVisibility);
                RecyclerView recyclerView = SportActivitiesFragment.bindingOf(SportActivitiesFragment.this).homeSportsActivityList;
                DefaultItemAnimator itemAnimator;
                // Item animations are turned off while reloading by setting a null animator. Every
                // other state installs a fresh DefaultItemAnimator, so animations come back as
                // soon as loading ends.
                if (ActivityFilterState.LOADING == activityFilterState) {
                    itemAnimator = null;
                } else {
                    itemAnimator = new DefaultItemAnimator();
                }

                recyclerView.setItemAnimator(itemAnimator);
            }
        };
        liveData.observe(owner, new FunctionObserver(observer));
    }

    /**
     * Connects the activity adapter to the list. Load-state changes are reported to the view
     * model, and an ItemTouchHelper turns swipes into scheduled deletions through
     * SwipeDeleteCallback.
     */
    public final void setupRecyclerView(DeviceListAdapter activityAdapter) {
        activityAdapter.addLoadStateListener(new Function1() {
            @Override
            public Object invoke(Object value) {
                this.invoke((CombinedLoadStates)value);
                return Unit.INSTANCE;
            }

            public final void invoke(CombinedLoadStates it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Each load-state change is sent together with the adapter's item count as read at
                // callback time. This lets the view model judge states such as an empty result
                // against what the adapter actually holds.
                SportActivitiesFragment.viewModelOf(SportActivitiesFragment.this).setLoadState(it, activityAdapter.getItemCount());
            }
        });
        Function1 onItemAction = new Function1() {
            @Override
            public Object invoke(Object value) {
                this.invoke((ActivityListItem)value);
                return Unit.INSTANCE;
            }

            public final void invoke(ActivityListItem it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // A swipe only schedules deletion. onActionClick, set up in onViewCreated, can
                // cancel it through cancelActivityDeletion.
                SportActivitiesFragment.viewModelOf(SportActivitiesFragment.this).scheduleActivityDeletion(it);
            }
        };
        // requireContext throws IllegalStateException when the fragment is not attached. Here it
        // runs from onViewCreated, where the fragment is attached.
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new SwipeDeleteCallback(activityAdapter, onItemAction, context));
        RecyclerView recyclerView = this.getBinding().homeSportsActivityList;
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(activityAdapter);
        // Attaching registers the helper's touch and swipe handling on this RecyclerView; without
        // it the callback never fires.
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Opens the dialog for the tapped filter kind, then logs one analytics event for that kind.
     * The event is logged after show, so if building or showing the dialog throws, nothing is
     * logged.
     */
    public final void userClickedOnFilter(ActivityFilter selectedFilter) {
        String analyticsEvent;
        switch (selectedFilter) {
            case SPORT:
                // The sport dialog starts from all sport items and the currently active sport
                // filter. Its tag lets the child fragment manager look it up again.
                SportsFilterDialogFragment sportsDialog = SportsFilterDialogFragment.Companion.newInstance(this.getViewModel().getSportItems(), this.getViewModel().getActiveFilter(ActivityFilter.SPORT));
                sportsDialog.show(this.getChildFragmentManager(), "sports_filter_bottomsheet");
                analyticsEvent = "filtered_activitylist_activities";
                break;
            case DATE:
                // The date dialog receives the active date filter and the last fetched date from
                // the view model.
                DateFilterDialog dateDialog = DateFilterDialog.INSTANCE.newInstance(this.getViewModel().getActiveFilter(ActivityFilter.DATE), this.getViewModel().getLastFetchedDate());
                dateDialog.show(this.getChildFragmentManager(), "date_filter_bottomsheet");
                analyticsEvent = "filtered_activitylist_date";
                break;
            // Any enum constant other than SPORT or DATE throws NoWhenBranchMatchedException. A
            // null argument throws NullPointerException at the switch before any branch runs.
            default:
                throw new NoWhenBranchMatchedException();
        }

        this.getFirebaseAnalyticsManager().logEvent(analyticsEvent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = this.getHostActivity();
        DecathlonConnectApplication application = null;
        Application hostApplication;
        if (activity != null) {
            hostApplication = activity.getApplication();
        } else {
            hostApplication = null;
        }

        // Injection runs only when the host application is DecathlonConnectApplication and returns
        // a non-null injector. Otherwise every injected field stays null, and getPresenter throws
        // on the next line.
        if (hostApplication instanceof DecathlonConnectApplication) {
            application = (DecathlonConnectApplication)hostApplication;
        }

        if (application != null) {
            ScreenInjector injector = application.getScreenInjector();
            if (injector != null) {
                injector.inject(this);
            }
        }

        // The presenter is attached first, then all dependencies are handed to the view model.
        // Only after that do initPagedActivities and the load calls run, so those calls happen
        // with every setter already applied.
        this.getPresenter().attachView(this);
        this.getViewModel().setActivityRepository(this.getDatabaseUserManager());
        this.getViewModel().setSportsRepository(this.getDatabaseActivitiesManager());
        this.getViewModel().setSportsSelectionManager(this.getLinkDataRequestsManager());
        this.getViewModel().setFindNewestActivityUseCase(this.getFindNewestActivityUseCase());
        this.getViewModel().setFindOldestActivityUseCase(this.getFindOldestActivityUseCase());
        this.getViewModel().setActivityFilterDataSourceFactory(this.getActivityFilterDataSource());
        this.getViewModel().setDeleteActivityUseCase(this.getDeleteActivityUseCase());
        this.getViewModel().setFetchAndSaveSportsBoundToActivitiesUseCase(this.getFetchAndSaveSportsBoundToActivitiesUseCase());
        this.getViewModel().setPreferencesAppManager(this.getPreferencesAppManager());
        this.getViewModel().setFirebaseAnalyticsManager(this.getFirebaseAnalyticsManager());
        // Loading starts here, before any view exists. LiveData keeps the latest value and
        // delivers it to observers that subscribe later in observeViewModel.
        this.getViewModel().initPagedActivities();
        this.getViewModel().loadSportsFilter();
        this.getViewModel().loadUnitFormats();
        this.getViewModel().refreshActivityList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself; attaching here as well would add it twice.
        this.binding = SportActivitiesBinding.inflate(inflater, container, false);
        ConstraintLayout root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // View model state is reset only when the fragment itself is destroyed, not when just its
        // view is torn down and rebuilt.
        this.getViewModel().resetState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view hierarchy. Observers registered with the view
        // lifecycle owner are removed when the view is destroyed, so none of them read the null
        // binding.
        this.binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Presenter start and stop are paired with onResume and onPause, so the presenter runs
        // only while the fragment is resumed.
        this.getPresenter().onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.getPresenter().start();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        LinkdataMapper mapper = LinkdataMapper.INSTANCE;
        // Devices of the current account are read by a direct call on the main thread, mapped to
        // UserDevice once, and handed to the adapter when it is constructed.
        List<DatabaseUserDevice> linkdataDevices = this.getDatabaseDeviceManager().getPhysicalDevices(this.getPreferencesAccountManager().getAccountId());
        Intrinsics.checkNotNullExpressionValue(linkdataDevices, "getPhysicalDevices(...)");
        List<UserDevice> userDevices = mapper.toUserDevices(linkdataDevices);
        this.getBinding().homeSportsToolbar.setTitle(this.getString(com.torrodex.decathlonconnect.R.string.sports_item_activities));
        ActivityViewHolderListener adapterContract = new ActivityViewHolderListener() {
            @Override
            public void onActivityClick(ActivityListItem itemSportActivity) {
                Intrinsics.checkNotNullParameter(itemSportActivity, "itemSportActivity");
                SportActivitiesFragment.this.getPresenter().openActivity(itemSportActivity.getLinkData());
            }

            @Override
            public void onActionClick(ActivityListItem itemSportActivity) {
                Intrinsics.checkNotNullParameter(itemSportActivity, "itemSportActivity");
                // The row action button cancels a deletion that a swipe scheduled.
                SportActivitiesFragment.viewModelOf(SportActivitiesFragment.this).cancelActivityDeletion(itemSportActivity);
            }
        };
        DeviceListAdapter activityAdapter = new DeviceListAdapter(adapterContract, userDevices);
        // The list, buttons and filter adapter are set up before observeViewModel subscribes, so
        // both adapters are in place when the first LiveData values arrive.
        this.setupRecyclerView(activityAdapter);
        // The reload button goes to onCloseClick and the filter button to onSearchClick. The
        // filter button's background is driven separately by the hasSelectedFilters observer.
        this.getBinding().homeSportsReloadButton.setOnClickListener(clickedView -> onCloseClick(this, clickedView));
        this.getBinding().homeSportsFilterButton.setOnClickListener(clickedView -> onSearchClick(this, clickedView));
        // Filter chip taps reach userClickedOnFilter through FilterClickFunction and
        // handleFilterSelected.
        SportFilterAdapter filterAdapter = new SportFilterAdapter(new FilterClickFunction(this));
        this.getBinding().homeSportsFilterList.setAdapter(filterAdapter);
        this.observeViewModel(filterAdapter, activityAdapter);
    }

    @Override
    public void openSportSelection(long activityToImportId) {
        // Tells the sport selection screen which activity to import and sets the flag to update
        // both cache and remote. Its result is handled by onImportResult.
        Intent intentSportSelection = new Intent(this.getContext(), SportSelectionActivity.class);
        intentSportSelection.putExtra("com.torrodex.decathlonconnect.extra.ACTIVITY_TO_IMPORT_ID", activityToImportId);
        intentSportSelection.putExtra("com.torrodex.decathlonconnect.extra.UPDATE_CACHE_AND_REMOTE", true);
        this.importActivityLauncher.launch(intentSportSelection);
    }

    @Override
    public void openActivityDetails(String ldActivityID, int position, String modelId) {
        Intrinsics.checkNotNullParameter(ldActivityID, "ldActivityID");
        // Uses the host activity as the intent context. The detail screen receives the activity id
        // and model id, and its result is handled by onEditResult.
        Intent intentOpenDetails = new Intent(this.getHostActivity(), SportDetailsActivity.class);
        intentOpenDetails.putExtra("com.torrodex.decathlonconnect.extra.EXISTING_ACTIVITY_ID", ldActivityID);
        intentOpenDetails.putExtra("com.torrodex.decathlonconnect.extra.MODEL_ID", modelId);
        this.editActivityLauncher.launch(intentOpenDetails);
    }

    /**
     * Static accessors that let the anonymous observers and listeners reach the binding and view
     * model. bindingOf throws the same NullPointerException as getBinding after onDestroyView.
     */
    public static final SportActivitiesBinding bindingOf(SportActivitiesFragment fragment) {
        return fragment.getBinding();
    }

    public static final HomeSportsListActivitiesViewModel viewModelOf(SportActivitiesFragment fragment) {
        return fragment.getViewModel();
    }

    /**
     * Acts only on RESULT_OK. For example, OK with ACTIVITY_ID in the data reloads both the list
     * and the sports filter. OK with no data, or data without that extra, reloads only the sports
     * filter. Any other result code does nothing.
     */
    public static final void onEditResult(SportActivitiesFragment fragment, ActivityResult result) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent activityHasEditedData = result.getData();
            if (activityHasEditedData != null && activityHasEditedData.hasExtra("com.torrodex.decathlonconnect.extra.ACTIVITY_ID")) {
                fragment.getViewModel().loadActivityList();
            }

            fragment.getViewModel().loadSportsFilter();
        }

    }

    /**
     * Refreshes the list only for RESULT_OK with data carrying both EXISTING_ACTIVITY_ID and
     * ACTIVITY_TO_IMPORT_ID. If either extra is missing, or the result is not OK, the list is left
     * as it is.
     */
    public static final void onImportResult(SportActivitiesFragment fragment, ActivityResult result) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent activityHasImportedData = result.getData();
            if (activityHasImportedData != null && activityHasImportedData.hasExtra("com.torrodex.decathlonconnect.extra.EXISTING_ACTIVITY_ID") && activityHasImportedData.hasExtra("com.torrodex.decathlonconnect.extra.ACTIVITY_TO_IMPORT_ID")) {
                fragment.getViewModel().refreshActivityList();
            }
        }

    }

    /**
     * Bound to homeSportsReloadButton in onViewCreated; each tap asks the view model to reload
     * activities.
     */
    public static final void onCloseClick(SportActivitiesFragment fragment, View v) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().reloadActivities();
    }

    /**
     * Bound to homeSportsFilterButton in onViewCreated; each tap calls reloadIfFiltersSelected on
     * the view model.
     */
    public static final void onSearchClick(SportActivitiesFragment fragment, View v) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().reloadIfFiltersSelected();
    }

    /**
     * Entry point used by FilterClickFunction; forwards the tapped filter to userClickedOnFilter.
     */
    public static final void handleFilterSelected(SportActivitiesFragment fragment, ActivityFilter selectedFilter) {
        fragment.userClickedOnFilter(selectedFilter);
    }

    /**
     * Holds no state or methods. The marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
