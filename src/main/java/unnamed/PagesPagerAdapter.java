/*
 * Supplies the fragments of a ViewPager. getCount follows the size of the page list, and getItem
 * makes a fresh fragment that knows only its index.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import dec.geo.sdk.businesslayer.data.productsettings.Page;

import java.util.List;

/**
 * The pager of the page configuration screen: one PageImageFragment per page of the list it is
 * given (the presenter's own list, so it follows pages added or removed after a notify call).
 */
public class PagesPagerAdapter extends FragmentStatePagerAdapter {

    public final List<Page> pages;

    public PagesPagerAdapter(FragmentManager fragmentManager, List<Page> pages) {
        // Only the shown fragment reaches RESUMED; the others stop at STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = pages;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        PageImageFragment fragment = new PageImageFragment();
        Bundle arguments = new Bundle();
        // Only the position travels in the arguments, not the Page itself. That is why fragments
        // are rebuilt on every notify: after the first page is removed, index 0 stands for what
        // was the second page.
        arguments.putInt("com.torrodex.decathlonconnect.extra.PAGE_INDEX", position);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    /**
     * A page inserted or removed shifts the pages after it, so every page fragment is made again
     * on a notify call.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
