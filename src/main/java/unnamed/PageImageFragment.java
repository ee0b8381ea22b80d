/*
 * Shows a preview picture for one page, chosen by how many of that page's metrics are not
 * disabled. The page index comes from the fragment arguments. The pages list is observed on a
 * PagesConfigurationsViewModel that is obtained lazily through the provider objects in the
 * viewModel field. Each time the list changes, the page at that index is counted again and the
 * image is replaced. The observer is tied to the view lifecycle, so it stops when the view is
 * destroyed.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.torrodex.decathlonconnect.R;

import dec.geo.sdk.businesslayer.data.productsettings.BikeReferenceMetric;
import dec.geo.sdk.businesslayer.data.productsettings.Page;

import java.util.List;

public final class PageImageFragment extends Fragment {
    // Preview image for a page showing the given number of values, or 0 when there is none.
    public final int imageResourceFor(int visibleValues) {
        // Nested conditionals map 1 to 5 onto the matching drawables; e.g. 3 gives screen3values,
        // while 0 or anything above 5 gives 0.
        return visibleValues != 1 ? visibleValues != 2 ? visibleValues != 3 ? visibleValues != 4 ? visibleValues != 5 ? 0 : R.drawable.screen5values : R.drawable.screen4values : R.drawable.screen3values : R.drawable.screen2values : R.drawable.screen1values;
    }

    public int pageIndex;
    /**
     * Created on the first getViewModel call, not when the fragment is constructed.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PagesConfigurationsViewModel.class), new ActivityViewModelStoreProvider(this), new ViewModelCreationExtrasProvider(null, this), new ViewModelFactoryProvider(this));

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_page_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        final FragmentPageImageBinding binding = FragmentPageImageBinding.bind(view);

        final Bundle arguments = this.getArguments();
        // Without arguments no observer is registered, and the image stays as the layout defines
        // it.
        if (arguments != null) {
            this.pageIndex = arguments.getInt("com.torrodex.decathlonconnect.extra.PAGE_INDEX");
            getViewModel().pages.observe(
                    getViewLifecycleOwner(),
                    new FunctionObserver(new Function1() {
                        public final void onPagesChanged(List pages) {
                            // An index beyond the current list is ignored, and the last image
                            // shown stays.
                            if (PageImageFragment.this.pageIndex < pages.size()) {
                                Page page = (Page) pages.get(PageImageFragment.this.pageIndex);
                                int n = page.getMetrics().size();
                                int visibleCount = 0;

                                // Count the metrics that are not disabled
                                for (int i = 0; i < n; ++i) {
                                    // Example: four metrics with one set to DISABLED give a count
                                    // of 3.
                                    if (page.getMetrics().valueAt(i).getConfigurationID() != BikeReferenceMetric.DISABLED.getMetricId()) {
                                        ++visibleCount;
                                    }
                                }

                                binding.imageView.setImageResource(PageImageFragment.this.imageResourceFor(visibleCount));
                            }
                        }

                        @Override
                        public Object invoke(Object pages) {
                            this.onPagesChanged((List) pages);
                            return Unit.INSTANCE;
                        }
                    })
            );
        }

    }

    public final PagesConfigurationsViewModel getViewModel() {
        return (PagesConfigurationsViewModel) this.viewModel.getValue();
    }
}
