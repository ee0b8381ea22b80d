/*
 * Runs a screen that edits a list of display pages, one per pager item, and the metric values on
 * the current page. It is a passive view for the injected presenter: every button, pager selection
 * and value edit goes to the presenter, and the presenter calls back through the view methods to
 * set visibilities, move the pager, refresh the lists, open the delete popup or finish. Both
 * adapters are built once from the presenter's pages and metrics, so later changes show only after
 * notifyDataSetChanged. Back and the toolbar back arrow both ask the presenter to save instead of
 * finishing directly.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pageConfigurations;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.views.navigation.SwipeableViewPager;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectGenericToolbar;

import unnamed.BaseActivity;
import unnamed.PageValuesAdapter;
import unnamed.PagesConfigurationsView;
import unnamed.PagesConfigurationsViewModel;
import unnamed.PagesContract;
import unnamed.PagesPagerAdapter;

public class PagesConfigurationsActivity extends BaseActivity implements PagesConfigurationsView {

    /**
     * ButterKnife fills these view fields in bind, through the generated binding class, and that
     * class's unbind sets them back to null.
     */
    @BindView(R.id.centralImage)
    public SwipeableViewPager mCentralPager;
    @BindView(R.id.previousScreen)
    public ImageButton previousScreen;
    @BindView(R.id.nextScreen)
    public ImageButton nextScreen;
    @BindView(R.id.leftAddScreen)
    public ImageView leftAddScreen;
    @BindView(R.id.rightAddScreen)
    public ImageView rightAddScreen;
    @BindView(R.id.recyclerView)
    public RecyclerView mValuesRecycler;
    @BindView(R.id.toolbar)
    public DecathlonConnectGenericToolbar mToolbar;
    @BindView(R.id.screenIndicator)
    public TextView mScreenIndicator;
    @BindView(R.id.deleteCurrentScreen)
    public ImageButton mTrash;
    @BindView(R.id.leftAddScreenContainer)
    public ConstraintLayout mLeftAddScreenContainer;
    @BindView(R.id.rightAddScreenContainer)
    public ConstraintLayout mRightAddScreenContainer;
    @BindView(R.id.removeValue)
    public ImageView removeValue;
    @BindView(R.id.addValue)
    public ImageView addValue;

    /**
     * Not assigned anywhere in this class, so the injection in onCreate must supply it before
     * setView uses it.
     */
    public PagesContract presenter;
    public PagerAdapter pagesAdapter;
    public PageValuesAdapter valuesAdapter;
    public PagesConfigurationsViewModel viewModel;
    /**
     * Tells onActivityResult that a result is the delete popup's answer.
     */
    public static final int REQ_CK_DELETE_CONFIRMATION = 0;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pages_configurations);
        // Must follow setContentView, because the binding looks the views up in the inflated
        // layout, and every listener set below uses these fields.
        ButterKnife.bind(this);

        DecathlonConnectApplication decathlonConnectApplication = ((DecathlonConnectApplication)getApplication());

        decathlonConnectApplication.getAppComponent().inject(this);
        presenter.setView(this);
        // The ViewModel is scoped to this activity, and refreshValues pushes the current pages
        // into it.
        viewModel = new ViewModelProvider(this).get(PagesConfigurationsViewModel.class);
        mToolbar.showBackArrow();
        mToolbar.setClickListener(new DecathlonConnectGenericToolbar.ClickListener() {
            @Override
            public void onLeftActionClicked() {
                presenter.saveConfiguration();
            }
            @Override
            public void onRightActionClicked() {
                // do nothing
            }
        });
        // Built once from the presenter's pages, so pages added or removed reach the pager only
        // through notifyDataSetChanged in navigateToScreen.
        pagesAdapter = new PagesPagerAdapter(getSupportFragmentManager(), presenter.getPages());
        mCentralPager.setAdapter(pagesAdapter);
        mCentralPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the presenter's page index in step with the pager, including moves made by
                // scrollLeft, scrollRight and setCurrentItem.
                presenter.setPageIndex(position);
            }
        });
        // The adapter reports an edit as (newValue, position), and onValueChanged passes it on in
        // the presenter's (position, value) order.
        valuesAdapter = new PageValuesAdapter(presenter.getMetrics(), this::onValueChanged);
        mValuesRecycler.setLayoutManager(new LinearLayoutManager(this));
        mValuesRecycler.setAdapter(valuesAdapter);
        // Runs only after both adapters are attached, so presenter callbacks made while loading,
        // such as navigateToScreen or refreshValues, find them set.
        presenter.loadPagesFromBundle(getIntent().getExtras());
        previousScreen.setOnClickListener(this::onPreviousScreenClick);
        nextScreen.setOnClickListener(this::onNextScreenClick);
        leftAddScreen.setOnClickListener(this::onLeftAddScreenClick);
        rightAddScreen.setOnClickListener(this::onRightAddScreenClick);
        removeValue.setOnClickListener(this::onRemoveValueClick);
        addValue.setOnClickListener(this::onAddValueClick);

        // With swiping locked, the page changes only through the arrow buttons and
        // navigateToScreen.
        mCentralPager.setSwipeLocked(true);
        mTrash.setOnClickListener(this::onDeleteClick);
    }

    private void onValueChanged(int newValue, int position) {
        presenter.setMetricConfigurationId(position, newValue);
    }

    @Override
    public void scrollLeft() {
        // arrowScroll moves one page in that direction, which fires onPageSelected and updates the
        // presenter's index.
        mCentralPager.arrowScroll(View.FOCUS_LEFT);
    }

    @Override
    public void scrollRight() {
        mCentralPager.arrowScroll(View.FOCUS_RIGHT);
    }

    private void onPreviousScreenClick(View v) {
        presenter.onPreviousScreenClick();
    }

    private void onNextScreenClick(View v) {
        presenter.onNextScreenClick();
    }

    private void onLeftAddScreenClick(View v) {
        presenter.showCurrentPage();
    }

    private void onRightAddScreenClick(View v) {
        presenter.showNextPage();
    }

    private void onRemoveValueClick(View v) {
        presenter.removeMetric();
    }

    private void onAddValueClick(View v) {
        presenter.addMetric();
    }

    private void onDeleteClick(View v){
        presenter.onDeleteClick();
    }

    @Override
    public void showDeleteConfirmation() {
        // The popup is a separate activity, and its answer comes back in onActivityResult under
        // REQ_CK_DELETE_CONFIRMATION.
        Intent intent = new Intent(this, PagesConfigurationsDeleteScreenPopup.class);
        startActivityForResult(intent, REQ_CK_DELETE_CONFIRMATION);
    }

    /**
     * The value is passed straight to setVisibility, so it must be one of View.VISIBLE, INVISIBLE
     * or GONE.
     */
    @Override
    public void setNextScreenVisibility(int visibility) {
        nextScreen.setVisibility(visibility);
    }

    @Override
    public void setPreviousScreenVisibility(int visibility) {
        previousScreen.setVisibility(visibility);
    }

    @Override
    public void setLeftAddScreenContainerVisibility(int visibility) {
        mLeftAddScreenContainer.setVisibility(visibility);
    }

    @Override
    public void setRightAddScreenContainerVisibility(int visibility) {
        mRightAddScreenContainer.setVisibility(visibility);
    }

    @Override
    public void setRemoveValueEnabled(boolean enabled) {
        removeValue.setEnabled(enabled);
    }

    @Override
    public void setAddValueEnabled(boolean enabled) {
        addValue.setEnabled(enabled);
    }

    @Override
    public void showUnknownValuesError() {
        // Back and outside taps can't dismiss the dialog, and OK has no listener, so closing it
        // just returns the user to editing.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setCancelable(false)
                .setPositiveButton(R.string.generic_button_ok, null)
                .setMessage(R.string.product_menu_pages_configurations_display_unknown_values_error)
                .create().show();
    }

    @Override
    public void navigateToScreen(int position) {
        // The adapter is refreshed first so the pager knows the new page count. Otherwise an index
        // past the old count would be clamped to the old last item.
        pagesAdapter.notifyDataSetChanged();
        mCentralPager.setCurrentItem(position);
    }

    @Override
    public void setScreenIndicator(int currentPosition, int pagesCount) {
        // The format string takes currentPosition, then pagesCount. For example, (2, 5) fills in 2
        // and then 5.
        mScreenIndicator.setText(getString(R.string.product_menu_pages_configurations_display_screen_indicator, currentPosition, pagesCount));
    }

    @Override
    public void setTrashVisibility(int visibility) {
        mTrash.setVisibility(visibility);
    }

    @Override
    public void refreshValues() {
        // Redraws the metric rows, then gives the ViewModel the presenter's current pages.
        valuesAdapter.notifyDataSetChanged();
        viewModel.updatePages(presenter.getPages());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A "no" or a back press on the popup returns RESULT_CANCELED, which leaves the pages as
        // they were.
        if (requestCode == REQ_CK_DELETE_CONFIRMATION && resultCode == RESULT_OK) {
            presenter.removeCurrentPage();
        }
    }

    @Override
    public void finishWithResult(Bundle bundle){
        Intent data = new Intent();
        // The bundle comes from the presenter and reaches the caller along with RESULT_OK.
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the screen closes only when the presenter calls finishWithResult
        // or closeScreen.
        presenter.saveConfiguration();
    }

    @Override
    public void closeScreen() {
        finish();
    }

    /**
     * The presenter has found no unknown value: the pages go back to the caller.
     */
    @Override
    public void confirmFinish() {
        presenter.saveConfiguration();
    }

    /**
     * Past the first page the previous one is shown; on the first page the pages go back to the
     * caller.
     */
    @Override
    public void confirmFinishOrShowPrevious() {
        // For example, on item 2 this moves to item 1, and only on item 0 are the pages saved.
        if (mCentralPager.getCurrentItem() > 0) {
            scrollLeft();
        } else {
            presenter.saveConfiguration();
        }
    }

}
