/*
 * Each item travels as four ints: icon, name and id, followed by selected as 1 or 0. The Parcel
 * constructor reads them back in that order. Only the selected flag can change after construction,
 * through setSelected.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.listsportactivities.paging.list.filter.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the sports filter sheet: the sport's icon and name, its sport id (the checkbox tag)
 * and whether it is selected. Handed to the sheet in its arguments, hence Parcelable.
 */
public final class SportItem implements Parcelable {
    public final int iconResId;
    public final int nameResId;
    public final int id;
    /**
     * The one mutable field, so the selection can change on the same item.
     */
    public boolean selected;

    public SportItem(int iconResId, int nameResId, int id, boolean selected) {
        this.iconResId = iconResId;
        this.nameResId = nameResId;
        this.id = id;
        this.selected = selected;
    }

    public SportItem(Parcel in) {
        // Java evaluates arguments left to right, so the reads follow the write order in
        // writeToParcel; any value other than 1 reads back as unselected.
        this(in.readInt(), in.readInt(), in.readInt(), in.readInt() == 1);
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getNameResId() {
        return nameResId;
    }

    public int getId() {
        return id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(iconResId);
        dest.writeInt(nameResId);
        dest.writeInt(id);
        dest.writeInt(selected ? 1 : 0);
    }

    public static final Creator<SportItem> CREATOR = new Creator<SportItem>() {
        @Override
        public SportItem createFromParcel(Parcel in) {
            return new SportItem(in);
        }

        @Override
        public SportItem[] newArray(int size) {
            return new SportItem[size];
        }
    };
}
