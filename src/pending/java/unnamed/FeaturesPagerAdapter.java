/*
 * Pager adapter with exactly two pages whose fragments come from featureSource. getCount is fixed
 * at 2, so the provider must supply positions 0 and 1.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class FeaturesPagerAdapter extends BaseFragmentPagerAdapter {
    public FeatureFragmentProvider featureSource;

    public FeaturesPagerAdapter(FragmentManager fm, FeatureFragmentProvider featureSource) {
        super(fm);
        this.featureSource = featureSource;
    }

    @Override
    public Fragment getItem(int position) {
        return featureSource.getFragment(position);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String str = "";
        // Position 0 gives the all-features title and 1 the user's own; any other position gets an
        // empty title.
        switch (position) {
            case 0:
                str= "Features";
                break;
            case 1:
                str= "My features";
                break;
            default:
                str= "";
                break;
        }
        return str;
    }
}
