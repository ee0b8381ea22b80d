/*
 * Shows one of three battery icons, chosen from a level on a 0 to 100 style scale.
 */
package com.torrodex.decathlonconnect.views.imageviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.torrodex.decathlonconnect.R;

public class BatteryView extends AppCompatImageView {

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A level of 75 or more gives the full icon, 35 to 74 the half icon, and anything below 35,
     * negatives included, the low icon. For example, 74 shows half and 34 shows low, while null
     * shows full.
     */
    public void setBatteryLevel(Integer batteryLevel){
        if (batteryLevel!=null) {
            if (batteryLevel >= 75) {
                this.setImageResource(R.drawable.icon_battery_full);
            } else if (batteryLevel < 75 && batteryLevel >= 35) {
                this.setImageResource(R.drawable.icon_battery_half);
            } else {
                this.setImageResource(R.drawable.icon_battery_low);
            }
        }else {
            this.setImageResource(R.drawable.icon_battery_full);
        }
    }
}
