/*
 * Fills one tutorial step's image, title and text from parallel arrays held by the hosting
 * TutorialsActivity. The step can be set at any time: setCurrentStep stores it and tries to show
 * it, and onViewCreated tries again once the views exist. Whichever of the two comes last paints
 * the screen.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.screens.generic.tutorials.TutorialsActivity;

/**
 * Shows one step of the device tutorial: its picture, title and text, taken from the tutorial
 * screen hosting it. A step set before the view exists is shown once it is created.
 */
public class TutorialsContentFragment extends Fragment {

    /**
     * Index into the host's titles, labels and drawables arrays; it starts at 0 until
     * setCurrentStep is called.
     */
    public int currentStep;
    public ImageView image;
    public TextView title;
    public TextView label;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tutorials_content, container, false);
        image = root.findViewById(R.id.tutorials_content_image);
        title = root.findViewById(R.id.tutorials_content_title);
        label = root.findViewById(R.id.tutorials_content_label);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showStep();
    }

    public void setCurrentStep(int step) {
        currentStep = step;
        showStep();
    }

    private void showStep() {
        // title stands in for all three views because onCreateView assigns them together. Under
        // any host other than TutorialsActivity nothing is shown.
        if (title == null || !(getActivity() instanceof TutorialsActivity)) {
            return;
        }
        TutorialsActivity tutorials = (TutorialsActivity) getActivity();
        // Each array is bounds-checked on its own, so a step past the end of one array leaves that
        // view's previous content while the others update.
        if (currentStep < tutorials.titles.length) {
            title.setText(tutorials.titles[currentStep]);
        }
        if (currentStep < tutorials.labels.length) {
            // a text naming the model, as the pairing instructions do, takes the step's title
            label.setText(getString(tutorials.labels[currentStep], title.getText()));
        }
        if (currentStep < tutorials.drawables.length) {
            image.setImageResource(tutorials.drawables[currentStep]);
        }
    }
}
