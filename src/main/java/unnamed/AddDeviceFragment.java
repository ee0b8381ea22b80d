/*
 * Builds the onboarding page list when the view is created. The fragment's layout is inflated
 * first, then one row per tutorial-page enum constant is inflated into the onboarding_pages
 * container, showing that constant's image and text. Rows follow the enum's declaration order, so
 * reordering the constants reorders the screen.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.screens.pairing.onboarding.models.OnboardingTutorialPages;

/**
 * First onboarding page: the steps of the app (dashboard, pairing, product selection), each with its picture.
 */
public class AddDeviceFragment extends BaseFragment<Object> {

    public static AddDeviceFragment newInstance() {
        return new AddDeviceFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding_add_device, container, false);
        LinearLayout pages = view.findViewById(R.id.onboarding_pages);
        for (OnboardingTutorialPages page : OnboardingTutorialPages.values()) {
            // Inflated with the container as parent but not attached, so the row gets the
            // container's layout params; addView below attaches it.
            View item = inflater.inflate(R.layout.item_onboarding_page, pages, false);
            ((ImageView) item.findViewById(R.id.onboarding_page_image)).setImageResource(page.getImageResId());
            ((TextView) item.findViewById(R.id.onboarding_page_text)).setText(page.getTextResId());
            pages.addView(item);
        }
        return view;
    }
}
