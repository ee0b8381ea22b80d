/*
 * Immutable holder, with public final fields and matching getters. The arrays are kept by
 * reference, so a caller that changes one after construction changes what the picker reads.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.DoublePickerArgumentsType;

/**
 * What a two-column picker shows: the values of each column, the selected index of each, the unit
 * label, and whether both columns are built or only the right one is refreshed. A null column or
 * index means that column is left as it is.
 */
public final class DoublePickerArguments {
    public final String[] firstValues;
    /**
     * Integer, not int, so a column can be given no index; unboxing a null from here into an int
     * throws NullPointerException.
     */
    public final Integer firstSelectedIndex;
    public final String[] secondValues;
    public final Integer secondSelectedIndex;
    public final String label;
    public final DoublePickerArgumentsType type;

    public DoublePickerArguments(String[] firstValues, Integer firstSelectedIndex, String[] secondValues,
                                 Integer secondSelectedIndex, String label, DoublePickerArgumentsType type) {
        this.firstValues = firstValues;
        this.firstSelectedIndex = firstSelectedIndex;
        this.secondValues = secondValues;
        this.secondSelectedIndex = secondSelectedIndex;
        this.label = label;
        this.type = type;
    }

    /**
     * Returns the array itself, not a copy.
     */
    public String[] getFirstValues() {
        return firstValues;
    }

    public Integer getFirstSelectedIndex() {
        return firstSelectedIndex;
    }

    public String[] getSecondValues() {
        return secondValues;
    }

    public Integer getSecondSelectedIndex() {
        return secondSelectedIndex;
    }

    public String getLabel() {
        return label;
    }

    public DoublePickerArgumentsType getType() {
        return type;
    }
}
