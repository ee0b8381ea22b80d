/*
 * Fragment listing the entries from Disclaimers.getAll in a ListView and reporting clicks on
 * clickable entries to the host through Callbacks. While shown it replaces the host toolbar title
 * with a report-data string, saving the old title in initViews and restoring it in onDestroy.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.instabug.library.R;

public class DisclaimerFragment extends BaseFragment {

    public TitleHost listener;
    public DisclaimerAdapter adapter;
    public ListView listView;
    public Callbacks callbacks;
    public CharSequence disclaimerText = "";

    public static DisclaimerFragment newInstance() {
        return new DisclaimerFragment();
    }

    /**
     * Does nothing while callbacks is null, so clicks are ignored when the host did not qualify in
     * onAttach.
     */
    private void notifyItemSelected(Disclaimer item) {
        if (callbacks != null) {
            callbacks.onDisclaimerSelected(item);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both references are assigned only when the host activity is a TitleHost; otherwise they
        // stay null and the fragment neither reports clicks nor touches the title. A failed cast
        // is rethrown with a message naming the required interface.
        if (getHostActivity() instanceof TitleHost) {
            try {
                callbacks = (Callbacks) context;
                listener = (TitleHost) getContext();
            } catch (ClassCastException e) {
                throw new ClassCastException(
                        context.toString() + " must implement DisclaimerFragment.Callbacks");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears items already in the menu, so the host's options are hidden on this screen.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listener != null) {
            // Runs before onDetach clears listener, so the saved title can still be restored.
            listener.setToolbarTitle(String.valueOf(disclaimerText));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public int getLayout() {
        return R.layout.instabug_lyt_disclaimer;
    }

    @Override
    public void initViews(View view, Bundle bundle) {
        // The adapter is built only when a context exists, and the list is wired only when both
        // the ListView and the adapter exist.
        if (getHostActivity() != null) {
            ActivityHelper.prepare(getHostActivity());
        }
        if (getContext() != null) {
            adapter = new DisclaimerAdapter(getContext(), Disclaimers.getAll());
        }
        listView = (ListView) findViewById(R.id.instabug_disclaimer_list);
        if (listView != null && adapter != null) {
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                    if (adapter != null) {
                        Disclaimer item = adapter.getItem(i);
                        // Non-clickable entries are shown but produce no callback.
                        if (item.isClickable()) {
                            notifyItemSelected(item);
                        }
                    }
                }
            });
        }
        // Remember the current title so it can be restored in onDestroy.
        if (listener != null) {
            disclaimerText = listener.getToolbarTitle();
            listener.setToolbarTitle(getLocalizedString(R.string.ib_str_report_data));
        }
    }

    public interface Callbacks {

        void onDisclaimerSelected(Disclaimer item);
    }
}
