/*
 * ViewPager adapter that builds one page per MeasureEntry, each page a sleep bar graph drawn in
 * 12- or 24-hour format.
 */
package unnamed;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.graphs.SleepBarGraph;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for night view pager.
 */
public class SleepSessionPagerAdapter extends PagerAdapter {
    public Context context;
    public List<MeasureEntry> sessions;
    public boolean is24hFormat;

    public SleepSessionPagerAdapter(Context context, boolean is24hFormat) {
        this.context = context;
        this.sessions = new ArrayList<>();
        this.is24hFormat = is24hFormat;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return sessions.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returns POSITION_NONE, so on every notifyDataSetChanged the pager destroys and rebuilds
        // all pages instead of keeping existing ones.
        return -2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        MeasureEntry session = sessions.get(position);

        // Inflated without a parent, then attached to the container below. The returned view is
        // the page key that isViewFromObject and destroyItem expect.
        View viewContainer = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.adapter_dailydetails_night_item, null);

        SleepBarGraph sleepGraph = (SleepBarGraph) viewContainer.findViewById(R.id.sleepbargraph_home_dailydetails_night_periodday_graph);
        sleepGraph.resetChart();
        sleepGraph.setIs24hFormat(is24hFormat);
        sleepGraph.setSession(session);
        container.addView(viewContainer);
        return viewContainer;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Replaces the list without notifying the pager, so callers must call notifyDataSetChanged
     * afterwards for the pages to change.
     */
    public void setSessions(List<MeasureEntry> sessions) {
        this.sessions = sessions;
    }
}
