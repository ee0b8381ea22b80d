/*
 * Describes one field of a FIT profile message: name, number, index, base type, scale, offset,
 * units, accumulation and dynamic flags, plus component and subfield lists. One constructor copies
 * another field or, given null, falls back to fixed defaults; the other builds a field from
 * explicit values with empty lists. Getters return the stored values, and getSubfield looks up a
 * subfield by position.
 */
package unnamed;

import com.garmin.fit.Profile$Type;

import java.util.ArrayList;

public class ProfileField extends FieldBase {

    public String name;
    public int number;
    public int index;
    public Profile$Type type;
    public double scale;
    public double offset;
    public String units;
    public boolean accumulated;
    public ArrayList<FieldComponent> components;
    public ArrayList<FieldDefinition> subfields;
    public boolean dynamic;

    public ProfileField(ProfileField field) {
        super(field);

        // A null source yields an unknown field: number 255, index 0, enum type, scale 1.0, offset
        // 0.0, empty units, false flags and fresh empty lists, including the attributes list of
        // the base.
        if (field == null) {
            this.name = "unknown";
            this.number = 255;
            this.index = 0;
            this.type = Profile$Type.ENUM;
            this.scale = 1.0;
            this.offset = 0.0;
            this.units = "";
            this.accumulated = false;
            this.attributes = new ArrayList<>();
            this.components = new ArrayList<>();
            this.subfields = new ArrayList<>();
            this.dynamic = false;
            return;
        }

        // Strings are copied with new String, so a source whose name or units is null makes this
        // constructor throw NullPointerException.
        this.name = new String(field.name);
        this.number = field.number;
        this.index = field.index;
        this.type = field.type;
        this.scale = field.scale;
        this.offset = field.offset;
        this.units = new String(field.units);
        this.accumulated = field.accumulated;
        // lists are shared with the source field, not copied
        this.components = field.components;
        this.subfields = field.subfields;
        this.dynamic = field.dynamic;
    }

    @Override
    public int getIndex() {
        return index;
    }

    public boolean isAccumulated() {
        return accumulated;
    }

    public int getNumber() {
        return number;
    }

    public void setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public double getOffset() {
        return offset;
    }

    @Override
    public double getScale() {
        return scale;
    }

    @Override
    public FieldDefinition getSubfield(int index) {
        // Negative positions or positions at or past the list size return null instead of
        // throwing; with two subfields, index 1 gives the second entry and index 2 gives null.
        if(index >= 0 && index < subfields.size()) {
            return subfields.get(index);
        }

        return null;
    }

    /**
     * Builds a field from explicit values; name and units are copied with new String, so null for
     * either throws NullPointerException, while components and subfields start empty and dynamic
     * starts false.
     */
    public ProfileField(String name, int number, int index, double scale, double offset, String units, boolean accumulated, Profile$Type type) {
        this.name = new String(name);
        this.number = number;
        this.index = index;
        this.type = type;
        this.scale = scale;
        this.offset = offset;
        this.units = new String(units);
        this.accumulated = accumulated;
        this.components = new ArrayList<>();
        this.subfields = new ArrayList<>();
        this.dynamic = false;
    }
}
