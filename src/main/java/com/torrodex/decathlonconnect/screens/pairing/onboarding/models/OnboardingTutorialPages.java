/*
 * Lists the three onboarding tutorial pages in their declared order, each pairing a drawable
 * resource id with a string resource id.
 */
package com.torrodex.decathlonconnect.screens.pairing.onboarding.models;

import com.torrodex.decathlonconnect.R;

public enum OnboardingTutorialPages {
    FIRST(R.drawable.onboarding_dashboard, R.string.onboarding_steps_first),
    SECOND(R.drawable.onboarding_product, R.string.onboarding_steps_second),
    THIRD(R.drawable.onboarding_select, R.string.onboarding_steps_third);

    private final int imageResId;
    private final int textResId;

    /**
     * resid becomes the image id and contentDes the text id; both are fixed per constant.
     */
    OnboardingTutorialPages(int resid, int contentDes) {
        this.imageResId = resid;
        this.textResId = contentDes;
    }

    public final int getImageResId() {
        return imageResId;
    }

    public final int getTextResId() {
        return textResId;
    }
}
