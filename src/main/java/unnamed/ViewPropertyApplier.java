/*
 * Contract for applying a map of named property values to an Android View.
 */
package unnamed;

import android.view.View;

import java.util.Map;

public interface ViewPropertyApplier {

	void applyProperties(View view, Map<String, Object> properties);
}
