/*
 * Parcelable holder for the settings of a filter dialog: an int type, a selected position and a
 * list of FilterItemEntity. Android rebuilds it through CREATOR, which calls the Parcel
 * constructor, and writeToParcel is its mirror image.
 */
package com.live.fox.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FilterDialogEntity implements Parcelable {
    private int type;
    private List<FilterItemEntity> filterItems;
    private int position;

    public FilterDialogEntity() {
    }

    /**
     * Reads must follow the exact order writeToParcel writes (type, then position, then the list).
     * Any reordering or new field has to change both methods together, or values land in the wrong
     * field.
     */
    protected FilterDialogEntity(Parcel in) {
        type = in.readInt();
        position = in.readInt();
        filterItems = in.createTypedArrayList(FilterItemEntity.CREATOR);
    }

    public static final Creator<FilterDialogEntity> CREATOR = new Creator<FilterDialogEntity>() {
        @Override
        public FilterDialogEntity createFromParcel(Parcel in) {
            return new FilterDialogEntity(in);
        }

        @Override
        public FilterDialogEntity[] newArray(int size) {
            return new FilterDialogEntity[size];
        }
    };

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<FilterItemEntity> getFilterItems() {
        return filterItems;
    }

    public void setFilterItems(List<FilterItemEntity> filterItems) {
        this.filterItems = filterItems;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(position);
        // writeTypedList writes each item through the FilterItemEntity's own writeToParcel. It is
        // read back with createTypedArrayList and the same CREATOR.
        dest.writeTypedList(filterItems);
    }
}
