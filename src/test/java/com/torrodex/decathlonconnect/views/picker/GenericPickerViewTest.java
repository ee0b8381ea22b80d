/*
 * Checks that the generic picker accepts only indexes inside its displayed values and reports each
 * accepted change as old and new index, starting from 0.
 */
package com.torrodex.decathlonconnect.views.picker;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GenericPickerViewTest {

    @Test
    public void pickerKeepsItsValueInsideTheDisplayedValuesAndReportsChanges() {
        GenericPickerView picker = new GenericPickerView(RuntimeEnvironment.getApplication(), null);
        List<String> changes = new ArrayList<>();
        picker.setOnValueChangedListener((view, oldVal, newVal) -> changes.add(oldVal + ">" + newVal));

        picker.refreshDisplayedValues(new String[] {"5000", "7500", "10000"});
        picker.setValue(2);
        // Index 9 is past the last of three values, so it is expected to be ignored with no change
        // reported. The value stays 2, so the next call reports 2>1.
        picker.setValue(9);
        picker.setValue(1);

        // Index 1 of the three displayed values is 7500.
        assertEquals("7500", picker.getContentByCurrValue());
        assertEquals(List.of("0>2", "2>1"), changes);
    }
}
