/*
 * One page of an onboarding pager. Its image, title and subtitle travel in the argument Bundle,
 * are read back in onCreate and are applied to views in setupViews. newInstanceWithPadding adds a
 * flag that gives the page layout fixed dp padding. When RtlChecker.isRtl reports true, the whole
 * page layout is turned 180 degrees.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.instabug.bug.R;

public class OnboardingPageFragment extends BaseFragment {

    public String title;
    public String subtitle;
    public int imageRes;
    // When true, pads the layout by 24dp at the top and 16dp on the other sides
    public boolean livePadding = false;

    public static OnboardingPageFragment newInstanceWithPadding(int imageRes, String title, String text, boolean livePadding) {
        OnboardingPageFragment fragment = newInstance(imageRes, title, text);
        // newInstance always sets arguments, so the flag joins the same Bundle under
        // "setLivePadding".
        if (fragment.getArguments() != null) {
            fragment.getArguments().putBoolean("setLivePadding", livePadding);
        }
        return fragment;
    }

    public static OnboardingPageFragment newInstance(int imageRes, String title, String text) {
        Bundle args = new Bundle();
        args.putInt("img", imageRes);
        args.putString("title", title);
        args.putString("subtitle", text);
        // Values go through arguments rather than fields so they survive the system recreating the
        // fragment.
        OnboardingPageFragment fragment = new OnboardingPageFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle orig) {
        super.onCreate(orig);
        // Without arguments the fields keep their defaults: null texts, image 0 and padding off.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            subtitle = getArguments().getString("subtitle");
            imageRes = getArguments().getInt("img");
            // getBoolean yields false when the key is absent, as it is for pages built with plain
            // newInstance.
            livePadding = getArguments().getBoolean("setLivePadding");
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ib_bug_reporting_lyt_onboarding_pager_fragment;
    }

    @Override
    public void setupViews(final View v, final Bundle orig) {
        TextView tvTitle = findViewById(R.id.ib_bg_tv_title);
        TextView tvSubtitle = findViewById(R.id.ib_bg_tv_subtitle);
        ImageView imgOnboarding = findViewById(R.id.ib_bg_img_onboarding);
        RelativeLayout parentLayout = findViewById(R.id.ib_bg_lyt_onboarding_pager_fragment);

        Context c = getContext();
        // A missing layout or a null context skips both the rotation and the padding, but the text
        // and image steps below still run.
        if (parentLayout != null && c != null) {
            if (RtlChecker.isRtl(z04.x(c))) {
                parentLayout.setRotation(180);
            }
            if (livePadding) {
                // Left, top, right and bottom are 16, 24, 16 and 16 dp.
                parentLayout.setPadding(
                        DimensionUtils.dpToPx(c, 16),
                        DimensionUtils.dpToPx(c, 24),
                        DimensionUtils.dpToPx(c, 16),
                        DimensionUtils.dpToPx(c, 16));
            }
        }
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        if (tvSubtitle != null) {
            tvSubtitle.setText(subtitle);
        }
        if (imgOnboarding != null) {
            // An exception while setting the image, colour or padding is caught and logged under
            // tag "IBG-BR", and the title and subtitle stay as already set.
            try {
                imgOnboarding.setImageResource(imageRes);
                imgOnboarding.setBackgroundColor(ThemeManager.getInstance().getPrimaryColor());
                // The negated pixel size of one dp is applied as padding on all four sides.
                int imageCornerRadiusPx = -DimensionUtils.dpToPx(c, 1);
                imgOnboarding.setPadding(imageCornerRadiusPx, imageCornerRadiusPx, imageCornerRadiusPx, imageCornerRadiusPx);
            } catch (Exception e) {
                Logger3.error("IBG-BR", "something went wrong" + e.getMessage());
            }
        }
    }
}
