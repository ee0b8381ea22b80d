/*
 * Supplies the explanation dialog for adding a body composition: a title string resource and a
 * fixed list of expandable entries, exposed through the two overrides of BaseDialogFragment. The
 * constructor fills both final fields once, so each getter returns the same instance on every
 * call.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.List;

public final class BodyCompositionAddWidget extends BaseDialogFragment {

    public final int titleResId;

    public final List<ExpandableListItem> items;

    @Override
    public int getTitleResId() {
        return titleResId;
    }

    @Override
    public List<ExpandableListItem> getItems() {
        return items;
    }

    public BodyCompositionAddWidget() {
        titleResId = com.torrodex.decathlonconnect.R.string.widget_basic_body_add_body_composition_explanation_title;
        // Seven entries, in list order, pair a title with an explanation string: body composition,
        // weight, BMI, fat, muscle, bone and water mass. The trailing 4 and null take the
        // constructor's default third argument; only the BMI entry passes one, a layout resource.
        items = CollectionsKt.listOf(
                new ExpandableListItem(com.torrodex.decathlonconnect.R.string.widget_basic_body_add_body_composition_body_composition_title, com.torrodex.decathlonconnect.R.string.widget_basic_body_add_body_composition_body_composition_explanation, null, 4, null),
                new ExpandableListItem(com.torrodex.decathlonconnect.R.string.settings_section_personal_weight, com.torrodex.decathlonconnect.R.string.widget_basic_body_add_body_composition_weight_explanation, null, 4, null),
                new ExpandableListItem(com.torrodex.decathlonconnect.R.string.body_main_measure_bmi, com.torrodex.decathlonconnect.R.string.body_main_measure_bmi_explanation, com.torrodex.decathlonconnect.R.layout.view_body_more_info_bmi),
                new ExpandableListItem(com.torrodex.decathlonconnect.R.string.body_main_measure_fat_mass_short, com.torrodex.decathlonconnect.R.string.body_main_measure_fat_mass_explanation, null, 4, null),
                new ExpandableListItem(com.torrodex.decathlonconnect.R.string.body_main_measure_muscle_mass_short, com.torrodex.decathlonconnect.R.string.body_main_measure_muscle_mass_explanation, null, 4, null),
                new ExpandableListItem(com.torrodex.decathlonconnect.R.string.body_main_measure_bone_mass_short, com.torrodex.decathlonconnect.R.string.body_main_measure_bone_mass_explanation, null, 4, null),
                new ExpandableListItem(com.torrodex.decathlonconnect.R.string.body_main_measure_water_mass_short, com.torrodex.decathlonconnect.R.string.body_main_measure_water_mass_explanation, null, 4, null)
        );
    }
}
